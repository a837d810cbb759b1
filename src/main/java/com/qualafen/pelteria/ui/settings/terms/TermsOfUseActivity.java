/*
 * Opens a WebView on the terms-of-use address read from string resources, reusing the shared
 * web-view layout. Unlike the other web page screen, it has no presenter, injection or toolbar
 * setup.
 */
package com.qualafen.pelteria.ui.settings.terms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

public class TermsOfUseActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView termsOfUseWebView;

    public static Intent createIntent(Context context) {
        return new Intent(context, TermsOfUseActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        // loadUrl needs the bound view, so this call has to come after ButterKnife.bind.
        termsOfUseWebView.loadUrl(getString(R.string.terms_of_use_url));
    }
}
