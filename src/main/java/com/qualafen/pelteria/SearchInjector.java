/*
 * Declares the Dagger AndroidInjector for SearchActivity, whose abstract Builder-based Factory is
 * implemented by Dagger's generated code.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.search.SearchActivity;

import dagger.android.AndroidInjector;

public interface SearchInjector extends AndroidInjector<SearchActivity> {

    abstract class Factory extends AndroidInjector.Builder<SearchActivity> {
    }
}
