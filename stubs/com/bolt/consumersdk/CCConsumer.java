// Stand-in for the Bolt (CardPointe) consumer SDK's CCConsumer: the entry point whose api tokenizes a
// card. Own code written from the app's callers (getInstance().getApi().setEndPoint(url),
// generateAccountForCard(cardInfo, callback)); the SDK itself is served by no registry.
package com.bolt.consumersdk;

public final class CCConsumer {
  private static final CCConsumer INSTANCE = new CCConsumer();

  private final CCConsumerApi api = new CCConsumerApi();

  private CCConsumer() {}

  public static CCConsumer getInstance() {
    return INSTANCE;
  }

  public CCConsumerApi getApi() {
    return api;
  }
}
