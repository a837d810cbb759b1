/*
 * Binds the PhoneVerifier interface for Dagger. get() resolves a PhoneVerifierImpl and passes it
 * to AppModule.provideVerifyPin, whose result becomes the injected PhoneVerifier.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import phoneverify.PhoneVerifier;
import phoneverify.PhoneVerifierImpl;

public final class ProvidePhoneVerifierFactory implements Factory<PhoneVerifier> {
    private final AppModule module;
    private final Provider<PhoneVerifierImpl> phoneVerifierProvider;

    public ProvidePhoneVerifierFactory(
            AppModule module,
            Provider<PhoneVerifierImpl> phoneVerifierProvider) {
        this.module = module;
        this.phoneVerifierProvider = phoneVerifierProvider;
    }

    public static ProvidePhoneVerifierFactory create(
            AppModule module,
            Provider<PhoneVerifierImpl> phoneVerifierProvider) {
        return new ProvidePhoneVerifierFactory(module, phoneVerifierProvider);
    }

    public static PhoneVerifier providePhoneVerifier(AppModule instance, PhoneVerifierImpl phoneVerifier) {
        // The module method is named provideVerifyPin. Its result must be non-null, or
        // checkNotNull throws a NullPointerException with the message.
        return Preconditions.checkNotNull(
                instance.provideVerifyPin(phoneVerifier),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PhoneVerifier get() {
        // Resolves the implementation again on each call; nothing is cached.
        return providePhoneVerifier(module, phoneVerifierProvider.get());
    }
}
