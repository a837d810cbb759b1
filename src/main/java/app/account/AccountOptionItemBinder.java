/*
 * Writes the disposables and presenter fields of an AccountOptionItemView directly; each static
 * method sets one field, with no null check and no required order between the two calls.
 */
package app.account;

import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_option.AccountOptionItemView;

public final class AccountOptionItemBinder {
    public static void injectDisposables(
            AccountOptionItemView accountOptionItemView,
            io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        accountOptionItemView.disposables = disposables;
    }

    public static void injectPresenter(
            AccountOptionItemView accountOptionItemView,
            AccountPickerPresenter presenter) {
        accountOptionItemView.presenter = presenter;
    }
}
