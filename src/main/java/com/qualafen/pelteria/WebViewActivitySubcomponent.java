/*
 * Declares the dagger.android injector for WebViewActivity, whose Builder seeds the activity and
 * builds the injector.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (WebView Activity)
 */

public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

  abstract class Builder extends AndroidInjector.Builder<WebViewActivity> { }

}
