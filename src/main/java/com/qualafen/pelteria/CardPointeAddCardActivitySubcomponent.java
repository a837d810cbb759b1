/*
 * Declares the dagger.android injector for the settings add-card activity, built through the
 * abstract AndroidInjector.Builder subclass below.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.settings.payments.cardpointe.CardPointeAddCardActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (CardPointeAddCard Activity)
 */

public interface CardPointeAddCardActivitySubcomponent extends AndroidInjector<CardPointeAddCardActivity> {

  abstract class Builder extends AndroidInjector.Builder<CardPointeAddCardActivity> { }

}
