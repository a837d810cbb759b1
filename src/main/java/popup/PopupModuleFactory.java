/*
 * Dagger factory that obtains the PopupMenuHeader from PopupModule.popupHeader on each get().
 */
package popup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import popupheader.PopupMenuHeader;

public final class PopupModuleFactory implements Factory<PopupMenuHeader> {
  private final PopupModule module;

  public PopupModuleFactory(PopupModule module) {
    this.module = module;
  }

  public static PopupModuleFactory create(PopupModule module) {
    return new PopupModuleFactory(module);
  }

  public static PopupMenuHeader providePopupHeader(PopupModule instance) {
    // A null from popupHeader makes checkNotNull throw a NullPointerException carrying this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.popupHeader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PopupMenuHeader get() {
    return providePopupHeader(module);
  }
}
