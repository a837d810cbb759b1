/*
 * Assigns the search-location presenter to a MissingLocationLayout's package-visible field so that
 * its button click has a target.
 */
package com.qualafen.pelteria.ui.search.view.missing_location;

import search.SearchLocationPresenter;

public final class MissingLocationLayoutInjector  {
  public static void setPresenter(final MissingLocationLayout instance,
      final SearchLocationPresenter presenter) {
    instance.presenter = presenter;
  }
}
