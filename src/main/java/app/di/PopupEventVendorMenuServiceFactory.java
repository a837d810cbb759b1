/*
 * Resolves IPopupEventVendorMenuGraphQLService by pulling the concrete
 * PopupEventVendorMenuGraphQLService from its provider and passing it through
 * AppModule.providePopupEventVendorMenuService, which returns it as its interface.
 */
package app.di;

import com.qualafen.pelteria.data.api.graph_ql.service.popup_event_vendor_menu.IPopupEventVendorMenuGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.popup_event_vendor_menu.PopupEventVendorMenuGraphQLService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PopupEventVendorMenuServiceFactory implements Factory<IPopupEventVendorMenuGraphQLService> {
  private final AppModule module;

  private final Provider<PopupEventVendorMenuGraphQLService> provider;

  public PopupEventVendorMenuServiceFactory(AppModule module,
      Provider<PopupEventVendorMenuGraphQLService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PopupEventVendorMenuServiceFactory create(AppModule module,
      Provider<PopupEventVendorMenuGraphQLService> provider) {
    return new PopupEventVendorMenuServiceFactory(module, provider);
  }

  public static IPopupEventVendorMenuGraphQLService proxyProvidePopupEventVendorMenuService(
      AppModule instance, PopupEventVendorMenuGraphQLService menuService) {
    // Rejects a null service with a NullPointerException carrying this message, so callers can use
    // the result without a null check.
    return Preconditions.checkNotNull(instance.providePopupEventVendorMenuService(menuService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IPopupEventVendorMenuGraphQLService get() {
    // Queries the provider on every call; whether the same service comes back depends on that
    // provider.
    return proxyProvidePopupEventVendorMenuService(module, provider.get());
  }
}
