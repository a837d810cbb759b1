/*
 * Dagger factory that creates a new SetNewPasswordUseCase on each get, passing the
 * PasswordRepository resolved from its single provider at that moment.
 */
package password;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetNewPasswordUseCaseFactory implements Factory<SetNewPasswordUseCase> {
    private final Provider<PasswordRepository> provider;

    public SetNewPasswordUseCaseFactory(Provider<PasswordRepository> provider) {
        this.provider = provider;
    }

    public static SetNewPasswordUseCaseFactory create(Provider<PasswordRepository> provider) {
        return new SetNewPasswordUseCaseFactory(provider);
    }

    @Override
    public SetNewPasswordUseCase get() {
        return new SetNewPasswordUseCase(provider.get());
    }
}
