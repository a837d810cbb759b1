package app.validation;

import app.logging.RemoteLogger;
import inject.InstanceFactory;
import provision.InstanceProvider;

/**
 * Defers the logger lookup to each get(), so every validator gets whatever the provider yields at
 * that moment.
 */
public final class ResponseValidatorFactory implements InstanceFactory<ResponseValidator> {

    private final InstanceProvider<RemoteLogger> loggerProvider;

    public ResponseValidatorFactory(InstanceProvider<RemoteLogger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ResponseValidator get() {
        // Each call creates a new validator.
        return new ResponseValidator(this.loggerProvider.get());
    }

    public static ResponseValidatorFactory create(InstanceProvider<RemoteLogger> loggerProvider) {
        return new ResponseValidatorFactory(loggerProvider);
    }
}
