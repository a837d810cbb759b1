/*
 * Hosts a single WebView screen driven by WebViewPresenter. onCreate injects, inflates the binding
 * and hands the launch extras to the presenter, while setTitle and loadUrl set up the toolbar and
 * the page. loadUrl resets the WebView and installs a chrome client that opens script-created
 * windows as popup WebViews in dialogs tracked in popupDialogs. It also installs a client that
 * catches the login, signup and logincallback hosts, shows a confirmation page and returns any
 * nonce query value as the activity result. Depending on the title, cookies are cleared before the
 * page loads.
 */
package com.qualafen.pelteria.ui.settings.web_view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.ActivityWebviewBinding
import app.settings.webview.WebViewPresenter
import app.settings.webview.WebViewView
import com.qualafen.pelteria.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import allalor.BaseActivity2

class WebViewActivity : BaseActivity2(),
        WebViewView {

    @Inject
    @JvmField
    var presenter: WebViewPresenter? = null

    private var _binding: ActivityWebviewBinding? = null
    /**
     * Throws if read before onCreate sets _binding.
     */
    private val binding get() = _binding!!
    /**
     * Set in onCreate and used to build popup WebViews and dialogs, so popups depend on onCreate
     * having run.
     */
    private var context: Context? = null
    /**
     * Maps each popup WebView to its dialog, so onCloseWindow can find the dialog and onDestroy
     * can dismiss any still open. Entries are removed in the dismiss listener.
     */
    private val popupDialogs = mutableMapOf<WebView, Dialog>()

    /**
     * Expires every cookie name reported for domain by setting it empty with Max-Age=0, then
     * flushes to storage. For example, "a=1; b=2" yields "a=; Max-Age=0" and "b=; Max-Age=0". It
     * returns without flushing when no cookies exist.
     */
    private fun clearCookiesForDomain(domain: String) {
        val cookieManager = CookieManager.getInstance()
        val cookies = cookieManager.getCookie(domain) ?: return

        for (cookie in cookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
            val parts = cookie.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // A segment such as "=" splits to two empty strings, which dropLastWhile removes, so
            // it is skipped.
            if (parts.isEmpty()) continue

            val name = parts[0].trim { it <= ' ' }
            cookieManager.setCookie(domain, "$name=; Max-Age=0")
        }

        cookieManager.flush()
    }

    /**
     * Clears host, and when it contains a dot also host minus its first character. For example,
     * ".webapp.example" also clears "webapp.example".
     */
    private fun clearCookiesForHost(host: String) {
        clearCookiesForDomain(host)
        if (host.contains(".")) {
            clearCookiesForDomain(host.substring(1))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter is set before anything uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        _binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        presenter!!.loadFromExtras(intent.extras)
    }

    /**
     * Sets an OK result with a "nonce" extra and closes, which also plays the slide-out animation
     * from the finish override.
     */
    private fun returnNonceResult(nonce: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("nonce", nonce)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun setTitle(title: String) {
        // The re-login title hides the toolbar entirely. Any other title becomes the action bar,
        // with an up arrow handled in onOptionsItemSelected.
        if (title == getString(R.string.re_login)) {
            binding.toolbar.visibility = View.GONE

        } else {
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.title = title
            setSupportActionBar(binding.toolbar)

            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun loadUrl(url: String, title: String) {
        // clear cache history
        binding.webView?.run {
            // Cache and back history are cleared on each load, and LOAD_NO_CACHE below makes the
            // page come from the network.
            clearCache(true)
            clearHistory()

            // set new settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Multiple-window support, together with letting scripts open windows, is what makes
            // onCreateWindow run for pages that open new windows.
            settings.setSupportMultipleWindows(true)
            settings.userAgentString = "Mobile"
            settings.javaScriptCanOpenWindowsAutomatically = true

            webChromeClient = WebChromeClient()
            webChromeClient = object : WebChromeClient() {

                // Builds a popup WebView inside a Dialog and hands it back through resultMsg.
                // Returning true tells the WebView the window was created.
                override fun onCreateWindow(webView: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                    val popupWebView = WebView(this@WebViewActivity.context!!)

                    popupWebView.settings.javaScriptEnabled = true
                    popupWebView.settings.domStorageEnabled = true
                    popupWebView.settings.setSupportZoom(true)
                    popupWebView.settings.builtInZoomControls = true
                    popupWebView.settings.builtInZoomControls = true
                    popupWebView.settings.userAgentString = "Mobile"

                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptThirdPartyCookies(popupWebView, true)

                    val dialog = Dialog(this@WebViewActivity.context!!)
                    dialog.setContentView(popupWebView)
                    popupDialogs[popupWebView] = dialog
                    // The single cleanup path, whether the dialog is closed by the user,
                    // onCloseWindow or onDestroy: it removes the map entry and destroys the popup
                    // WebView.
                    dialog.setOnDismissListener {
                        popupDialogs.remove(popupWebView)
                        popupWebView.destroy()
                    }
                    dialog.show()

                    (resultMsg.obj as WebView.WebViewTransport).webView = popupWebView
                    // Delivers the popup WebView to the opener, which then loads the new window's
                    // content into it.
                    resultMsg.sendToTarget()

                    popupWebView.webViewClient = PopupWebViewClient()

                    return true
                }

                // Runs when a popup's script closes its window. Windows not in the map are
                // ignored.
                override fun onCloseWindow(window: WebView) {
                    popupDialogs[window]?.dismiss()
                }

            }

            webViewClient = object : WebViewClient() {

                // Returning true stops the WebView from loading the intercepted URL itself. For
                // example, host login with nonce=abc shows the success page and finishes with abc.
                // Without a nonce, the page shows and the activity stays open.
                override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean {
                    var result = false
                    // Handle URL loading override here
                    val url = webResourceRequest.url
                    // If url is a verification link then handle it here otherwise let the webview handle it
                    if (url.host == "login") {
                        val data = """
            <html>
                <body>
                    <br/>
                    <br/>
                    <br/>
                    <br/>
                   <p style="width: 100%; text-align: center; font-size: 28px;">Successful login!</p>
                </body>
            </html>
        """

                        view.loadData(data, "text/html; charset=utf-8", "UTF-8")
                        webResourceRequest.url.getQueryParameter("nonce")?.let { nonce -> returnNonceResult(nonce) }
                        result = true
                    } else if (webResourceRequest.url.host == "signup") {

                        val data = """
            <html>
                <body>
                    <br/>
                    <br/>
                    <br/>
                    <br/>
                   <p style="width: 100%; text-align: center; font-size: 28px;">Successful Sign Up!</p>
                </body>
            </html>
        """

                        view.loadData(data, "text/html; charset=utf-8", "UTF-8")
                        webResourceRequest.url.getQueryParameter("nonce")?.let { nonce -> returnNonceResult(nonce) }
                        result = true
                    } else if (webResourceRequest.url.host == "logincallback") {
                        val data = """
            <html>
                <body>
                    <br/>
                    <br/>
                    <br/>
                    <br/>
                   <p style="width: 100%; text-align: center; font-size: 28px;">Successful login!</p>
                </body>
            </html>
        """

                        view.loadData(data, "text/html; charset=utf-8", "UTF-8")
                        webResourceRequest.url?.getQueryParameter("nonce")?.let { nonce -> returnNonceResult(nonce) }
                        result = true
                    } else {
                        // Any other host falls back to the default WebViewClient handling.
                        result = super.shouldOverrideUrlLoading(view, webResourceRequest)
                    }
                    return result
                }
            }
        }

        // Re-login clears the web app's cookies so the page starts logged out. Log in and get
        // started remove all cookies and load only in the removal callback, so the page never sees
        // old cookies. Other titles load at once.
        if (title == getString(R.string.re_login)) {
            // clear cookies to start in a logged-out state
            clearCookiesForHost(".webapp.example")
            binding.webView?.loadUrl(url)

        } else {
            if (title == getString(R.string.log_in) || title == getString(R.string.get_started)) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
                CookieManager.getInstance().removeAllCookies {
                    binding.webView?.loadUrl(url)
                }
            } else {
                binding.webView?.loadUrl(url)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar up arrow behaves like the back button.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Iterates over a copy because each dismiss removes its entry from popupDialogs while the
        // loop runs.
        popupDialogs.values.toList().forEach { it.dismiss() }
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Applied after every finish, including the nonce result path, so leaving always slides
        // right.
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_leave_right)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, url: String, title: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title_extra", title)
            intent.putExtra("url_extra", url)
            return intent
        }
    }
}
