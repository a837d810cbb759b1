/*
 * Dagger factory that obtains a CompositeDisposable from CytaLixModule.provideDisposables on every
 * get(), with no caching here.
 */
package app.menu.picker;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickerModuleFactory implements Factory<CompositeDisposable> {
  private final CytaLixModule module;

  public PickerModuleFactory(CytaLixModule module) {
    this.module = module;
  }

  public static PickerModuleFactory create(CytaLixModule module) {
    return new PickerModuleFactory(module);
  }

  public static CompositeDisposable provideDisposables(CytaLixModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideDisposables(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CompositeDisposable get() {
    return provideDisposables(module);
  }
}
