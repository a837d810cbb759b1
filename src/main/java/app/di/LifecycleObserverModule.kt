/*
 * Exposes six app components as LifecycleObserver: each provide method takes an already built
 * instance and returns it unchanged, upcast, so a caller that collects lifecycle observers can
 * register them without knowing their concrete types. The methods share no state and can be called
 * in any order.
 */
package app.di

import androidx.lifecycle.LifecycleObserver
import app.mobileorder.request.MobileOrderDataSource
import app.payment2.CreditCardsViewModel
import com.qualafen.pelteria.AppLifecycleObserver
import com.qualafen.pelteria.manager.enrollment.EnrollmentManager
import com.qualafen.pelteria.push.PushNotificationManager
import deeplink.AppLifecycleObserver2

/**
 * Each argument type must itself implement LifecycleObserver, or the plain return would not
 * compile.
 */
class LifecycleObserverModule {
    fun provideAppLifecycleObserver(appLifecycleObserver: AppLifecycleObserver): LifecycleObserver {
        return appLifecycleObserver
    }

    fun provideCreditCardLifecycleObserver(creditCardManager: CreditCardsViewModel): LifecycleObserver {
        return creditCardManager
    }

    fun provideDeeplinkLifecycleObserver(deeplinkManager: deeplink.AppLifecycleObserver2): LifecycleObserver {
        return deeplinkManager
    }

    fun provideEnrollmentLifecycleObserver(enrollmentManager: EnrollmentManager): LifecycleObserver {
        return enrollmentManager
    }

    fun provideMobileOrderLifecycleObserver(mobileOrderManager: MobileOrderDataSource): LifecycleObserver {
        return mobileOrderManager
    }

    fun providePushNotificationLifecycleObserver(pushNotificationManager: PushNotificationManager): LifecycleObserver {
        return pushNotificationManager
    }
}
