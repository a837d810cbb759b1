package auth.redirect;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import pd.f_2;
import rd.e_2;
import rd.g_2;
import rd.h_2;

/**
 * Opens the auth redirect in a browser and maps the browser's return to a logged outcome.
 */
public class AuthFlow {

    public static Intent resolveBrowserIntent(
      qd.a_2 store, e_2 router, pd.e_2 session) {

        g_2 deviceBrowsers = router.b();
        String packageName = session.f();

        h_2 resolver = session.e(deviceBrowsers);

        // Browsers are tried in the order resolver.e() lists them, and the first one accepted by
        // h_2.i wins. If none is accepted, the method returns null and logs no SwitchToBrowser
        // event.
        for (String browser : (List<String>) resolver.e()) {
            if (h_2.i(store.b(), packageName, browser)) {
                session.p(
                  store.b(), td.c_2.SwitchToBrowser, resolver.b());

                return h_2.a(
                  store.b(), packageName, browser);
            }
        }
        return null;
    }

    public static f_2 handleResult(qd.a_2 store, pd.e_2 session, Uri returnUri) {
        // Each result kind logs its own event. Any kind other than these three logs nothing, and
        // the result is returned unchanged.
        f_2 redirectResult = session.m(returnUri);
        switch (redirectResult.c()) {
            case Success:
                session.p(store.b(), td.c_2.Return, null);
                break;
            case Cancel:
                session.p(store.b(), td.c_2.Cancel, null);
                break;
            case Error:
                session.p(store.b(), td.c_2.Error, null);
                break;
        }
        return redirectResult;
    }

}
