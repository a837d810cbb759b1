/*
 * Factory for WebViewPresenterImpl. Each get() takes a view from the provider and builds a new
 * presenter, and create is a static alternative to the constructor.
 */
package app.settings.webview;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebViewPresenterImpl_Factory implements Factory<WebViewPresenterImpl> {
  private final Provider<WebViewView> viewProvider;

  public WebViewPresenterImpl_Factory(Provider<WebViewView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WebViewPresenterImpl get() {
    return new WebViewPresenterImpl(viewProvider.get());
  }

  public static WebViewPresenterImpl_Factory create(Provider<WebViewView> viewProvider) {
    return new WebViewPresenterImpl_Factory(viewProvider);
  }
}
