/*
 * Dagger member-injection helpers that assign the CompositeDisposable and the DateOptionPresenter
 * directly to fields of an existing DateOptionItemView, so those fields must be accessible from
 * this package.
 */
package di.popup;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_option.DateOptionItemView;

public final class DateOptionItemBinder {
    public static void injectDisposables(DateOptionItemView instance,
            CompositeDisposable disposables) {
        instance.disposables = disposables;
    }

    public static void injectPresenter(DateOptionItemView instance,
            DateOptionPresenter presenter) {
        instance.presenter = presenter;
    }
}
