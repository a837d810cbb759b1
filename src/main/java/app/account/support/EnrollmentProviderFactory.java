/*
 * Exposes a ContactSupportPresenterImpl under the ContactSupportPresenter type. get() obtains the
 * impl from its provider and routes it through the module's providePresenter, and the module's
 * return value is what gets bound.
 */
package app.account.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnrollmentProviderFactory implements Factory<ContactSupportPresenter> {
    private final ContactSupportPresenterProvider module;

    private final Provider<ContactSupportPresenterImpl> provider;

    public EnrollmentProviderFactory(ContactSupportPresenterProvider module,
            Provider<ContactSupportPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static EnrollmentProviderFactory create(ContactSupportPresenterProvider module,
            Provider<ContactSupportPresenterImpl> provider) {
        return new EnrollmentProviderFactory(module, provider);
    }

    /**
     * Usable without a factory instance. checkNotNull throws NullPointerException with the given
     * message if the module returns null.
     */
    public static ContactSupportPresenter provideBinder(
            ContactSupportPresenterProvider instance,
            ContactSupportPresenterImpl presenter) {
        return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ContactSupportPresenter get() {
        // The impl is requested from the provider again on each call, so any caching depends on
        // that binding.
        return provideBinder(module, provider.get());
    }
}
