/*
 * Supplies a PopUpMenuItemPresenter by resolving a PopUpMenuItemSingleOptionView and passing it to
 * PopUpMenuItemModule.createPresenter. The chain in this package runs view, then presenter, then
 * model, and PopUpMenuItemViewInjector puts the model back into the view. A null from the module
 * ends in a NullPointerException.
 */
package app.di.popupmenuitem;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.single_option.PopUpMenuItemSingleOptionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PopUpMenuItemSingleOptionProvider implements Factory<PopUpMenuItemPresenter> {

    private final PopUpMenuItemModule module;

    /**
     * Resolved on every get(), so the presenter is built for whatever view this provider returns
     * at that moment.
     */
    private final Provider<PopUpMenuItemSingleOptionView> viewProvider;

    public PopUpMenuItemSingleOptionProvider(final PopUpMenuItemModule module,
                                             final Provider<PopUpMenuItemSingleOptionView> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static PopUpMenuItemSingleOptionProvider create(final PopUpMenuItemModule module,
                                                           final Provider<PopUpMenuItemSingleOptionView> viewProvider) {
        return new PopUpMenuItemSingleOptionProvider(module, viewProvider);
    }

    @Override
    public PopUpMenuItemPresenter get() {
        // The view is resolved before createPresenter runs; a failure there means no presenter is
        // made.
        return providePresenter(module, viewProvider.get());
    }

    /**
     * Usable directly by callers that already hold the view.
     */
    public static PopUpMenuItemPresenter providePresenter(final PopUpMenuItemModule module,
                                                          final PopUpMenuItemSingleOptionView view) {
        // The module's presenter is passed to Preconditions.checkNotNull with a message for the
        // case where the module returns null.
        return Preconditions.checkNotNull(
                module.createPresenter(view),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
