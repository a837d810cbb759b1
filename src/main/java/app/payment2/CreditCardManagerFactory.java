/*
 * Dagger factory that pairs the card API service with the session manager to build
 * CreditCardManager instances.
 */
package app.payment2;

import com.qualafen.pelteria.manager.credit_card.CreditCardManager;

import app.api.service.CardApiService;
import app.order.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new CreditCardManager from the current provider values. sessionManagerProvider
 * supplies the SessionManager, passed second to match the constructor.
 */
public final class CreditCardManagerFactory implements Factory<CreditCardManager> {
    /**
     * Supplies the CardApiService, which is passed first to the CreditCardManager constructor.
     */
    private final Provider<CardApiService> apiProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    public CreditCardManagerFactory(Provider<CardApiService> apiProvider,
            Provider<SessionManager> sessionManagerProvider) {
        this.apiProvider = apiProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Static entry point that calls the constructor with the same two providers in the same order.
     */
    public static CreditCardManagerFactory create(Provider<CardApiService> apiProvider,
            Provider<SessionManager> sessionManagerProvider) {
        return new CreditCardManagerFactory(apiProvider, sessionManagerProvider);
    }

    @Override
    public CreditCardManager get() {
        // apiProvider is asked before sessionManagerProvider. An exception from either one
        // propagates, and no manager is built.
        return new CreditCardManager(apiProvider.get(), sessionManagerProvider.get());
    }
}
