/*
 * Static setters that inject dependencies into a HomeNavigationActivity by assigning its fields
 * directly, which requires those fields to be visible from this package; each call overwrites the
 * field with no null check.
 */
package app.coupons;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;

import dagger.android.DispatchingAndroidInjector;

public final class HomeNavigationActivityMembers {

    public static void setDisposables(HomeNavigationActivity instance,
                                    CompositeDisposable disposables) {
        instance.disposables = disposables;
    }

    public static void setFragmentInjector(HomeNavigationActivity instance,
                                           DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    /**
     * Despite its name, this writes the activity's homePresenter field, and the value it takes is
     * a CouponsView.
     */
    public static void setViewModelFactory(HomeNavigationActivity instance,
                                           CouponsView homePresenter) {
        instance.homePresenter = homePresenter;
    }
}
