/*
 * Static setters Dagger uses to fill a DiscountsPagerFragment's disposables, fragmentInjector and
 * presenter fields after construction. They assign the fields directly from another package, so
 * those fields must stay public.
 */
package app.di.discounts;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.DiscountsPagerFragment;

import dagger.android.DispatchingAndroidInjector;

public final class DiscountsPagerMembersInjector {
  public static void injectDisposables(DiscountsPagerFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectAndroidInjector(DiscountsPagerFragment instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectPresenter(DiscountsPagerFragment instance,
      DiscountsPagerPresenter presenter) {
    instance.presenter = presenter;
  }
}
