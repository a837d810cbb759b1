/*
 * Shows a web page in a WebView under a toolbar, taking the title and URL from intent extras.
 * Callers build the intent with createIntent. onCreate injects dependencies, inflates the layout,
 * binds the views and hands the extras to the presenter. showTitle and showUrl are the view
 * methods through which those values reach the screen. The up arrow behaves like the back button.
 */
package com.qualafen.pelteria.ui.settings.support.web_view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjection;

public class WebViewActivity extends AppCompatActivity implements WebViewView {

    private static final String URL_EXTRA = "url_extra";
    private static final String TITLE_EXTRA = "title_extra";

    WebViewPresenter presenter;

    @BindView(R.id.appbar)
    Toolbar toolbar;

    @BindView(R.id.webview)
    WebView webView;

    /**
     * Stores the title and URL under the two keys above. putExtra returns the same intent, so the
     * last call's result is the intent that was filled.
     */
    public static Intent createIntent(Context context, String targetUrl, String title) {

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE_EXTRA, title);
        return intent.putExtra(URL_EXTRA, targetUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        // getExtras returns null if the activity was started without extras, and the presenter
        // receives that value unchanged.
        presenter.loadExtras(getIntent().getExtras());
    }

    @Override
    public void showTitle(String title) {
        // The toolbar becomes the action bar only here, so the up arrow appears only once a title
        // has been shown.
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
