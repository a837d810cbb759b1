/*
 * Factory that supplies a WebViewPresenter by taking a WebViewPresenterImpl from its provider and
 * passing it through the module's providePresenter method. The provider is asked again on each
 * get().
 */
package app.settings.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebViewModule_ProvidePresenterFactory implements Factory<WebViewPresenter> {
  private final WebViewModule module;

  private final Provider<WebViewPresenterImpl> presenterProvider;

  public WebViewModule_ProvidePresenterFactory(
      WebViewModule module, Provider<WebViewPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebViewPresenter get() {
    return providePresenterProxy(module, presenterProvider.get());
  }

  public static WebViewModule_ProvidePresenterFactory create(
      WebViewModule module, Provider<WebViewPresenterImpl> presenterProvider) {
    return new WebViewModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static WebViewPresenter providePresenterProxy(
      WebViewModule instance, WebViewPresenterImpl presenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
