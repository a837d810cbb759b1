/*
 * The single action a web view screen asks of its presenter: loading a page from a Bundle of
 * extras.
 */
package app.settings.webview;

import android.os.Bundle;

public interface WebViewPresenter {

    void loadFromExtras(Bundle extras);

}
