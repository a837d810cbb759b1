/*
 * Supplies an AccountPickerPresenter for dependency injection by taking an
 * AccountPickerPresenterImpl from the held provider and passing it through the module's
 * providePresenter. The static create and proxy methods let other wiring code build the factory,
 * or run the same step, without an instance.
 */
package app.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountOptionFactory implements Factory<AccountPickerPresenter> {
    private final AccountPresenterProvider module;

    private final Provider<AccountPickerPresenterImpl> provider;

    public AccountOptionFactory(AccountPresenterProvider module, Provider<AccountPickerPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public AccountPickerPresenter get() {
        return proxyProvideAccountOption(module, provider.get());
    }

    public static AccountOptionFactory create(AccountPresenterProvider module, Provider<AccountPickerPresenterImpl> provider) {
        return new AccountOptionFactory(module, provider);
    }

    public static AccountPickerPresenter proxyProvideAccountOption(AccountPresenterProvider instance, AccountPickerPresenterImpl impl) {
        // A null from providePresenter fails here with a NullPointerException carrying this
        // message, so get never hands out null.
        return Preconditions.checkNotNull(instance.providePresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
