package auth.redirect;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import com.paypal.android.sdk.onetouch.core.Result;
import com.paypal.android.sdk.onetouch.core.config.ConfigManager;
import com.paypal.android.sdk.onetouch.core.config.OtcConfiguration;
import com.paypal.android.sdk.onetouch.core.config.Recipe;

/**
 * Opens the auth redirect in a browser and maps the browser's return to a logged outcome.
 */
public class AuthFlow {

    public static Intent resolveBrowserIntent(
      com.paypal.android.sdk.onetouch.core.base.ContextInspector store, ConfigManager router, com.paypal.android.sdk.onetouch.core.Request session) {

        OtcConfiguration deviceBrowsers = router.getConfig();
        String packageName = session.getBrowserSwitchUrl();

        Recipe resolver = session.getBrowserSwitchRecipe(deviceBrowsers);

        // Browsers are tried in the order resolver.getTargetPackagesInReversePriorityOrder() lists
        // them, and the first one accepted by Recipe.isValidBrowserTarget wins. If none is
        // accepted, the method returns null and logs no SwitchToBrowser event.
        for (String browser : (List<String>) resolver.getTargetPackagesInReversePriorityOrder()) {
            if (Recipe.isValidBrowserTarget(store.getContext(), packageName, browser)) {
                session.trackFpti(
                  store.getContext(), com.paypal.android.sdk.onetouch.core.fpti.TrackingPoint.SwitchToBrowser, resolver.getProtocol());

                return Recipe.getBrowserIntent(
                  store.getContext(), packageName, browser);
            }
        }
        return null;
    }

    public static Result handleResult(com.paypal.android.sdk.onetouch.core.base.ContextInspector store, com.paypal.android.sdk.onetouch.core.Request session, Uri returnUri) {
        // Each result kind logs its own event. Any kind other than these three logs nothing, and
        // the result is returned unchanged.
        Result redirectResult = session.parseBrowserResponse(returnUri);
        switch (redirectResult.getResultType()) {
            case Success:
                session.trackFpti(store.getContext(), com.paypal.android.sdk.onetouch.core.fpti.TrackingPoint.Return, null);
                break;
            case Cancel:
                session.trackFpti(store.getContext(), com.paypal.android.sdk.onetouch.core.fpti.TrackingPoint.Cancel, null);
                break;
            case Error:
                session.trackFpti(store.getContext(), com.paypal.android.sdk.onetouch.core.fpti.TrackingPoint.Error, null);
                break;
        }
        return redirectResult;
    }

}
