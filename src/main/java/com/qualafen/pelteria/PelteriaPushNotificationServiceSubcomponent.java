/*
 * Declares the dagger.android injector for PelteriaPushNotificationService, with an abstract
 * Builder extending AndroidInjector.Builder.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.push.PelteriaPushNotificationService;

import dagger.android.AndroidInjector;

public interface PelteriaPushNotificationServiceSubcomponent extends AndroidInjector<PelteriaPushNotificationService> {

  abstract class Builder extends AndroidInjector.Builder<PelteriaPushNotificationService> { }
}
