// Stand-in for the Bolt consumer SDK's card holder: the card edit texts copy their values in
// (digits only; expiration as MMYY), the app adds the postal code.
package com.bolt.consumersdk.domain;

public class CCConsumerCardInfo {
  private String cardNumber;
  private String expirationDate;
  private String cvv;
  private String postalCode;

  public String getCardNumber() {
    return cardNumber;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public String getExpirationDate() {
    return expirationDate;
  }

  public void setExpirationDate(String expirationDate) {
    this.expirationDate = expirationDate;
  }

  public String getCvv() {
    return cvv;
  }

  public void setCvv(String cvv) {
    this.cvv = cvv;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  /** A number of 12 to 19 digits and an MMYY date. */
  public boolean isCardValid() {
    return cardNumber != null && cardNumber.matches("\\d{12,19}")
        && expirationDate != null && expirationDate.matches("(0[1-9]|1[0-2])\\d\\d");
  }
}
