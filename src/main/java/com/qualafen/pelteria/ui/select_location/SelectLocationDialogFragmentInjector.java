/*
 * Assigns the location presenter directly into the fragment's field, so that field cannot be
 * private.
 */
package com.qualafen.pelteria.ui.select_location;

import locationselection.LocationPresenter;

/**
 * Sets the fragment's injected dependencies.
 */
public final class SelectLocationDialogFragmentInjector {
  public static void setPresenter(SelectLocationDialogFragment bindingTarget,
      LocationPresenter presenter) {
    bindingTarget.presenter = presenter;
  }
}
