package di.popup;

import br.b_2;

import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_option.DateOptionItemView;

/**
 * The view's disposables and presenter fields must stay public, because they are assigned directly
 * from another package.
 */
public final class DateOptionItemBinder {
    public static void injectDisposables(DateOptionItemView instance,
            b_2 disposables) {
        instance.disposables = disposables;
    }

    public static void injectPresenter(DateOptionItemView instance,
            DateOptionPresenter presenter) {
        instance.presenter = presenter;
    }
}
