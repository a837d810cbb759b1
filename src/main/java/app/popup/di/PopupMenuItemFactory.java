package app.popup.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import popupmenu.PopupMenuView;

/**
 * Builds a CustomizationPresenterImpl from a CustomizationViewContract and a PopupMenuView, with a
 * new presenter for every get().
 */
public final class PopupMenuItemFactory implements Factory<CustomizationPresenterImpl> {
  private final Provider<CustomizationViewContract> dependencyProvider;

  private final Provider<PopupMenuView> modelProvider;

  public PopupMenuItemFactory(Provider<CustomizationViewContract> dependencyProvider,
      Provider<PopupMenuView> modelProvider) {
    this.dependencyProvider = dependencyProvider;
    this.modelProvider = modelProvider;
  }

  public static PopupMenuItemFactory create(Provider<CustomizationViewContract> dependencyProvider,
      Provider<PopupMenuView> modelProvider) {
    return new PopupMenuItemFactory(dependencyProvider, modelProvider);
  }

  @Override
  public CustomizationPresenterImpl get() {
    // The order matches the CustomizationPresenterImpl constructor.
    return new CustomizationPresenterImpl(dependencyProvider.get(),modelProvider.get());
  }
}
