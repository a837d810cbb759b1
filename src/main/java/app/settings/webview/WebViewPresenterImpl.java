/*
 * Reads a URL and a title from a Bundle and passes them to the view.
 */
package app.settings.webview;

import android.os.Bundle;

public class WebViewPresenterImpl implements WebViewPresenter {

    private final WebViewView view;

    public WebViewPresenterImpl(WebViewView webViewView) {
        this.view = webViewView;
    }

    @Override
    public void loadFromExtras(Bundle extras) {
        // Missing keys give null from Bundle.getString, and a null bundle throws; the title is
        // also passed as loadUrl's second argument.
        String url = extras.getString("url_extra");
        String title = extras.getString("title_extra");
        view.loadUrl(url, title);
        view.setTitle(title);
    }

}
