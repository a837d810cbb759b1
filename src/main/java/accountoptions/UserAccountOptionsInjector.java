/*
 * Writes dependencies straight into three fields of a UserAccountOptionsFragment through static
 * setters. Each method assigns one field without checks, so the calls can come in any order.
 * Because the fragment is in another package, those fields must be public.
 */
package accountoptions;

import app.account.support.UserAccountItemSubcomponent;

import com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.UserAccountOptionsFragment;

import javax.inject.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class UserAccountOptionsInjector {

  public static void injectDisposables(UserAccountOptionsFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectUserAccountItemSubcomponentBuilderProvider(UserAccountOptionsFragment instance,
      Provider<UserAccountItemSubcomponent.Builder> userAccountItemSubcomponentBuilderProvider) {
    // Keeps the provider rather than a builder, so a builder is only obtained when the fragment
    // calls get.
    instance.userAccountItemSubcomponentBuilderProvider =
        userAccountItemSubcomponentBuilderProvider;
  }

  public static void injectUserAccountPresenter(UserAccountOptionsFragment instance,
      AccountOptionsActions userAccountPresenter) {
    instance.userAccountPresenter = userAccountPresenter;
  }
}
