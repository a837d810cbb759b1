/*
 * Binds the WindowTimeMapper interface for Dagger. get() resolves a DefaultWindowTimeMapper and
 * passes it to AppModule.provideWindowTimeMapper, whose result is what consumers of
 * WindowTimeMapper receive. The only type this factory produces is WindowTimeMapper.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import schedule.DefaultWindowTimeMapper;
import schedule.WindowTimeMapper;

public final class ProvideOrderRepositoryFactory implements Factory<WindowTimeMapper> {
    private final AppModule module;
    private final Provider<DefaultWindowTimeMapper> windowTimeMapperProvider;

    public ProvideOrderRepositoryFactory(AppModule module,
                                         Provider<DefaultWindowTimeMapper> windowTimeMapperProvider) {
        this.module = module;
        this.windowTimeMapperProvider = windowTimeMapperProvider;
    }

    public static ProvideOrderRepositoryFactory create(AppModule module,
                                                       Provider<DefaultWindowTimeMapper> windowTimeMapperProvider) {
        return new ProvideOrderRepositoryFactory(module, windowTimeMapperProvider);
    }

    public static WindowTimeMapper provideWindowTimeMapper(AppModule instance,
                                                          DefaultWindowTimeMapper windowTimeMapper) {
        // A null from the module becomes a NullPointerException with the message below rather than
        // a null binding.
        return Preconditions.checkNotNull(
                instance.provideWindowTimeMapper(windowTimeMapper),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public WindowTimeMapper get() {
        // Resolves the concrete mapper on every call.
        return provideWindowTimeMapper(module, windowTimeMapperProvider.get());
    }
}
