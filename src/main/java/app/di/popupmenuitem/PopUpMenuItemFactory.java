/*
 * Creates a new PopUpMenuItemModel on each get(), passing it the PopUpMenuItemPresenter resolved
 * from the provider at that moment.
 */
package app.di.popupmenuitem;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PopUpMenuItemFactory implements Factory<PopUpMenuItemModel> {

    private final Provider<PopUpMenuItemPresenter> presenterProvider;

    public PopUpMenuItemFactory(Provider<PopUpMenuItemPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static PopUpMenuItemFactory create(Provider<PopUpMenuItemPresenter> presenterProvider) {
        return new PopUpMenuItemFactory(presenterProvider);
    }

    @Override
    public PopUpMenuItemModel get() {
        // With an unscoped presenter provider, every model gets its own presenter.
        return new PopUpMenuItemModel(presenterProvider.get());
    }
}
