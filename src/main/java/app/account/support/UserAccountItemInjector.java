/*
 * Static member-injection helpers that write a CompositeDisposable and a ContactSupportPresenter
 * straight into UserAccountItemView's fields. There is no null check, so a null argument is stored
 * as is.
 */
package app.account.support;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.list.view.account_item.UserAccountItemView;

public final class UserAccountItemInjector {
  public static void injectDisposables(UserAccountItemView instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectPresenter(UserAccountItemView instance,
      ContactSupportPresenter presenter) {
    instance.presenter = presenter;
  }
}
