/*
 * Dagger factory that builds a new ResponseValidator on each get(), taking the RemoteLogger from
 * its provider at that moment rather than when the factory is created.
 */
package app.validation;

import app.logging.RemoteLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResponseValidatorFactory implements Factory<ResponseValidator> {

    private final Provider<RemoteLogger> loggerProvider;

    public ResponseValidatorFactory(Provider<RemoteLogger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ResponseValidator get() {
        return new ResponseValidator(this.loggerProvider.get());
    }

    public static ResponseValidatorFactory create(Provider<RemoteLogger> loggerProvider) {
        return new ResponseValidatorFactory(loggerProvider);
    }
}
