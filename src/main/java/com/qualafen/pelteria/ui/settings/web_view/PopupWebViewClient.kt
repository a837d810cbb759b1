package com.qualafen.pelteria.ui.settings.web_view

import android.webkit.WebView
import android.webkit.WebViewClient

class PopupWebViewClient : WebViewClient() {

    /**
     * Keeps every navigation in the popup inside its own WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView, urlString: String): Boolean {
        view.loadUrl(urlString)
        // Return false to let the WebView load this url
        return false
    }
}
