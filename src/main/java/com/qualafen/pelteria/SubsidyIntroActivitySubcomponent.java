/*
 * Declares the dagger.android injector for SubsidyIntroActivity, whose abstract Builder seeds the
 * activity instance and builds it.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.subsidy_intro.SubsidyIntroActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent (Subsidy Intro Activity)
 */

public interface SubsidyIntroActivitySubcomponent extends AndroidInjector<SubsidyIntroActivity> {

  abstract class Builder extends AndroidInjector.Builder<SubsidyIntroActivity> { }

}
