/*
 * Finds the WebView by id, checks its type and stores it in the activity's field. unbind clears
 * that field, and a repeated unbind throws because the target reference is already gone.
 */
package com.qualafen.pelteria.ui.settings.terms;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class TermsOfUseActivity_ViewBinding implements Unbinder {
  private TermsOfUseActivity target;

  public TermsOfUseActivity_ViewBinding(TermsOfUseActivity target, View source) {
    this.target = target;

    target.termsOfUseWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'termsOfUseWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TermsOfUseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsOfUseWebView = null;
  }
}
