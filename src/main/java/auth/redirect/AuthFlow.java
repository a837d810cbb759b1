/*
 * Drives a browser-switch round trip for a Request. resolveBrowserIntent takes a recipe from the
 * current configuration, picks the first browser package it accepts, and builds the Intent that
 * opens the request's switch URL. handleResult turns the Uri the browser returns into a Result.
 * Both methods record tracking events on the same Request through trackFpti, so the expected
 * sequence is: resolve the Intent, launch it from the caller, then pass the returned Uri to
 * handleResult.
 */
package auth.redirect;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import com.paypal.android.sdk.onetouch.core.Result;
import com.paypal.android.sdk.onetouch.core.config.ConfigManager;
import com.paypal.android.sdk.onetouch.core.config.OtcConfiguration;
import com.paypal.android.sdk.onetouch.core.config.Recipe;

public class AuthFlow {

    public static Intent resolveBrowserIntent(
      com.paypal.android.sdk.onetouch.core.base.ContextInspector contextInspector, ConfigManager configManager, com.paypal.android.sdk.onetouch.core.Request request) {

        OtcConfiguration config = configManager.getConfig();
        String browserSwitchUrl = request.getBrowserSwitchUrl();

        // The recipe is derived from the OtcConfiguration just read. The same browserSwitchUrl is
        // passed to both the validity check and getBrowserIntent, so the Intent opens exactly the
        // URL that was checked.
        Recipe recipe = request.getBrowserSwitchRecipe(config);

        // Browsers are tried in the order recipe.getTargetPackagesInReversePriorityOrder() lists
        // them, and the first one accepted by Recipe.isValidBrowserTarget wins. If none is
        // accepted, the method returns null and logs no SwitchToBrowser event.
        for (String browser : (List<String>) recipe.getTargetPackagesInReversePriorityOrder()) {
            if (Recipe.isValidBrowserTarget(contextInspector.getContext(), browserSwitchUrl, browser)) {
                // The SwitchToBrowser event is logged at most once per call, just before the
                // Intent is returned, and it carries the recipe's protocol.
                request.trackFpti(
                  contextInspector.getContext(), com.paypal.android.sdk.onetouch.core.fpti.TrackingPoint.SwitchToBrowser, recipe.getProtocol());

                return Recipe.getBrowserIntent(
                  contextInspector.getContext(), browserSwitchUrl, browser);
            }
        }
        return null;
    }

    public static Result handleResult(com.paypal.android.sdk.onetouch.core.base.ContextInspector contextInspector, com.paypal.android.sdk.onetouch.core.Request request, Uri returnUri) {
        Result redirectResult = request.parseBrowserResponse(returnUri);
        // Each of the three handled result types logs its matching tracking point with a null
        // protocol. Any other type logs nothing. The parsed Result is returned unchanged in every
        // case.
        switch (redirectResult.getResultType()) {
            case Success:
                request.trackFpti(contextInspector.getContext(), com.paypal.android.sdk.onetouch.core.fpti.TrackingPoint.Return, null);
                break;
            case Cancel:
                request.trackFpti(contextInspector.getContext(), com.paypal.android.sdk.onetouch.core.fpti.TrackingPoint.Cancel, null);
                break;
            case Error:
                request.trackFpti(contextInspector.getContext(), com.paypal.android.sdk.onetouch.core.fpti.TrackingPoint.Error, null);
                break;
        }
        return redirectResult;
    }

}
