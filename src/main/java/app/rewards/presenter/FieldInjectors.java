/*
 * Static setters that write injected dependencies straight into fields of a RewardsFragment
 * instance, with each method assigning exactly one field and doing nothing else. Method names do
 * not match the fields they set, so go by the assignment: injectNavigator stores the
 * CompositeDisposable, and injectPreferences stores the RewardsPresenter. Because the fields are
 * written directly from this class, RewardsFragment must keep them non-private and non-final.
 */
package app.rewards.presenter;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import di.module.PopupRewardComponent;

public final class FieldInjectors {
  public static void injectNavigator(RewardsFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectFragmentInjector(
      RewardsFragment instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(
      RewardsFragment instance,
      Provider<PopupRewardComponent.Builder> popupRewardSubcomponentBuilderProvider) {
    instance.popupRewardSubcomponentBuilderProvider = popupRewardSubcomponentBuilderProvider;
  }

  public static void injectPreferences(RewardsFragment instance, RewardsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectVerificationFactory(
      RewardsFragment instance,
      Provider<VerificationTextViewSubcomponent.Builder>
          verificationSubcomponentBuilderProvider) {
    instance.verificationSubcomponentBuilderProvider = verificationSubcomponentBuilderProvider;
  }
}
