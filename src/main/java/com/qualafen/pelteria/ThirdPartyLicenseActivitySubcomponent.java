/*
 * Declares the dagger.android injector for ThirdPartyLicenseActivity, created through the abstract
 * Builder that extends AndroidInjector.Builder.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.settings.third_party_license.ThirdPartyLicenseActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent (ThirdPartyLicense Activity)
 */

public interface ThirdPartyLicenseActivitySubcomponent extends AndroidInjector<ThirdPartyLicenseActivity> {

  abstract class Builder extends AndroidInjector.Builder<ThirdPartyLicenseActivity> { }

}
