package app.di.popupmenuitem;

import jq.c_2;
import zr.a_2;

/**
 * Wraps a presenter from presenterProvider in a new PopUpMenuItemModel on every get call. No model
 * instance is reused.
 */
public final class PopUpMenuItemFactory implements c_2<PopUpMenuItemModel> {

    private final a_2<PopUpMenuItemPresenter> presenterProvider;

    public PopUpMenuItemFactory(a_2<PopUpMenuItemPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static PopUpMenuItemFactory create(a_2<PopUpMenuItemPresenter> presenterProvider) {
        return new PopUpMenuItemFactory(presenterProvider);
    }

    @Override
    public PopUpMenuItemModel get() {
        return new PopUpMenuItemModel(presenterProvider.get());
    }
}
