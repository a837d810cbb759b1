// Stand-in for Huawei's AppGallery install-referrer API (not served by any registry here), which
// Branch's SDK links against. Only the members Branch calls.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
