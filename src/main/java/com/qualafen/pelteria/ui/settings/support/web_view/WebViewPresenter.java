package com.qualafen.pelteria.ui.settings.support.web_view;

import android.os.Bundle;

/**
 * Reads the title and url from the screen's extras and hands them to WebViewView.
 */
public interface WebViewPresenter {

    void loadExtras(Bundle extras);
}
