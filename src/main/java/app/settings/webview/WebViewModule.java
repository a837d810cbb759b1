/*
 * Dagger module that binds WebViewPresenter to the injected WebViewPresenterImpl and returns it
 * unchanged.
 */
package app.settings.webview;

import dagger.Module;
import dagger.Provides;

@Module
public class WebViewModule {

    @Provides
    WebViewPresenter providePresenter(WebViewPresenterImpl presenter) {
        return presenter;
    }

}
