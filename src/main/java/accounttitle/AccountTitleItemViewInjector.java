/*
 * Writes dependencies straight into two fields of an AccountTitleItemView, its CompositeDisposable
 * and its AccountTitlePresenter, with no null check and replacing any earlier value.
 */
package accounttitle;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_title.AccountTitleItemView;

public final class AccountTitleItemViewInjector {
  public static void injectTitleStyle(AccountTitleItemView view, CompositeDisposable interactor) {
    view.disposables = interactor;
  }

  public static void injectItemListener(AccountTitleItemView view,
      AccountTitlePresenter interactor) {
    view.presenter = interactor;
  }
}
