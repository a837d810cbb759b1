/*
 * Dagger factory for the session id string: every get() asks LoggingModule.provideSessionId for a
 * new random UUID and throws a NullPointerException if it returns null.
 */
package app.logging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionIdFactory implements Factory<String> {
    private final LoggingModule module;

    public SessionIdFactory(LoggingModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideSessionId(module);
    }

    public static SessionIdFactory create(LoggingModule module) {
        return new SessionIdFactory(module);
    }

    public static String provideSessionId(LoggingModule instance) {
        return Preconditions.checkNotNull(instance.provideSessionId(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
