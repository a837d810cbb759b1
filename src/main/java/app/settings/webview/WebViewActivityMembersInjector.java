/*
 * Sets the activity's presenter field directly; because the activity lives in another package,
 * that field must be public.
 */
package app.settings.webview;

import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity;

public final class WebViewActivityMembersInjector {
  public static void injectPresenter(WebViewActivity instance, WebViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
