// Stand-in for the Bolt consumer SDK's error: the message of a failed tokenization.
package com.bolt.consumersdk.domain;

public class CCConsumerError {
  private final String responseMessage;

  public CCConsumerError(String responseMessage) {
    this.responseMessage = responseMessage;
  }

  public String getResponseMessage() {
    return responseMessage;
  }
}
