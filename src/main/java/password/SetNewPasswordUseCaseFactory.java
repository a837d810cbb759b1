package password;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetNewPasswordUseCaseFactory implements Factory<SetNewPasswordUseCase> {
    private final Provider<UserRepository> provider;

    public SetNewPasswordUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static SetNewPasswordUseCaseFactory create(Provider<UserRepository> provider) {
        return new SetNewPasswordUseCaseFactory(provider);
    }

    @Override
    public SetNewPasswordUseCase get() {
        return new SetNewPasswordUseCase(provider.get());
    }
}
