/*
 * Each get() takes a CardPointeAddCardPresenterImpl from presenterProvider and returns whatever
 * CardPointeModule.provideCardPointeAddCardPresenter gives back for it, under dagger's null check.
 */
package app.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CardPointeAddCardPresenter interface by passing the CardPointeAddCardPresenterImpl
 * from presenterProvider through the module.
 */
public final class CardPointePresenterFactory implements Factory<CardPointeAddCardPresenter> {
    private final CardPointeModule module;
    private final Provider<CardPointeAddCardPresenterImpl> presenterProvider;

    public CardPointePresenterFactory(CardPointeModule module, Provider<CardPointeAddCardPresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CardPointeAddCardPresenter get() {
        // The impl is fetched anew from the provider on every call, so sharing of one presenter
        // instance depends on that provider.
        return providePresenter(module, presenterProvider.get());
    }

    public static CardPointePresenterFactory create(CardPointeModule module, Provider<CardPointeAddCardPresenterImpl> presenterProvider) {
        return new CardPointePresenterFactory(module, presenterProvider);
    }

    /**
     * Throws NullPointerException with the message below when the module returns null, so a
     * presenter handed out here or by get() is never null.
     */
    public static CardPointeAddCardPresenter providePresenter(CardPointeModule instance, CardPointeAddCardPresenterImpl cardPointeAddCardPresenter) {
        return Preconditions.checkNotNull(instance.provideCardPointeAddCardPresenter(cardPointeAddCardPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
