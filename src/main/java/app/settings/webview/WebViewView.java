/*
 * View side of the web view screen: it loads a URL and sets the screen title.
 */
package app.settings.webview;

public interface WebViewView {

    void loadUrl(String url, String analytics);

    void setTitle(String title);

}
