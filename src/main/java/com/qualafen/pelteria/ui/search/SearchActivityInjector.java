package com.qualafen.pelteria.ui.search;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import search.SearchPresenter;

import headerrow.HeaderRowBinder;

import locationrow.LocationRowBinder;

import javax.inject.Provider;

/**
 * Injects members into {@link SearchActivity}.
 */
public final class SearchActivityInjector {
  
  /**
   * Injects members into the given {@link SearchActivity}.
   *
   * @param activity Instance of {@link SearchActivity}
   * @param fragmentInjector {@link DispatchingAndroidInjector} for the activity's fragments.
   */
  public static void injectFragmentInjector(SearchActivity activity,
                                            DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // The activity's fields are assigned directly, so they must stay visible to this package.
    // Making them private would break these setters.
    activity.fragmentInjector = fragmentInjector;
  }
  
  /**
   * Injects members into the given {@link SearchActivity}.
   *
   * @param activity Instance of {@link SearchActivity}
   * @param headerAdapterProvider Provider for {@link HeaderRowBinder.Factory}.
   */
  public static void injectHeaderAdapterProvider(SearchActivity activity,
                                             Provider<HeaderRowBinder.Factory> headerAdapterProvider) {
    // Stores the header row provider in headerAdapterProvider. The provider itself is kept, not
    // an adapter, so the activity chooses when to ask for one.
    activity.headerAdapterProvider = headerAdapterProvider;
  }
  
  /**
   * Injects members into the given {@link SearchActivity}.
   *
   * @param activity Instance of {@link SearchActivity}
   * @param presenter Provides presentation logic for the {@link SearchActivity}.
   */
  public static void injectPresenter(SearchActivity activity, SearchPresenter presenter) {
    // The presenter is held as a single instance, not through a provider.
    activity.presenter = presenter;
  }
  
  /**
   * Injects members into the given {@link SearchActivity}.
   *
   * @param activity Instance of {@link SearchActivity}
   * @param locationAdapterProvider Provider for {@link LocationRowBinder.Factory}.
   */
  public static void injectLocationAdapterProvider(SearchActivity activity,
                                        Provider<LocationRowBinder.Factory> locationAdapterProvider) {
    // Stores the location row provider, kept separate from the header row one above.
    activity.locationAdapterProvider = locationAdapterProvider;
  }
}
