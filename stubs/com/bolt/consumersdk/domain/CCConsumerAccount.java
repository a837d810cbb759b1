// Stand-in for the Bolt consumer SDK's tokenized account: the token the tokenizer returned with the
// card's expiration date (MMYY) and postal code.
package com.bolt.consumersdk.domain;

public class CCConsumerAccount {
  private final String token;
  private final String expirationDate;
  private final String postalCode;

  public CCConsumerAccount(String token, String expirationDate, String postalCode) {
    this.token = token;
    this.expirationDate = expirationDate;
    this.postalCode = postalCode;
  }

  public String getToken() {
    return token;
  }

  public String getExpirationDate() {
    return expirationDate;
  }

  public String getPostalCode() {
    return postalCode;
  }
}
