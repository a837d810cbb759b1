// Stand-in for the Bolt consumer SDK's token callback: one of the two methods receives the outcome
// of CCConsumerApi.generateAccountForCard, on the main thread.
package com.bolt.consumersdk;

import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerError;

public interface CCConsumerTokenCallback {
  void onCCConsumerTokenResponse(CCConsumerAccount consumerAccount);

  void onCCConsumerTokenResponseError(CCConsumerError error);
}
