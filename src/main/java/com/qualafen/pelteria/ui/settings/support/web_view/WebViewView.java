package com.qualafen.pelteria.ui.settings.support.web_view;

/**
 * What the web view presenter shows: the page title and the page itself.
 */
public interface WebViewView {

    void showTitle(String title);

    void showUrl(String url);
}
