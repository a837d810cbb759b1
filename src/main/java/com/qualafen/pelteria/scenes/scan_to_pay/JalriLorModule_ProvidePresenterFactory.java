/*
 * Each get asks presenterProvider for a JalriLorPresenter and passes it through the module's
 * providePresenter, so the binding resolves to whatever that method returns for it.
 */
package com.qualafen.pelteria.scenes.scan_to_pay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the JalriLorMvp.Presenter binding by passing a JalriLorPresenter through the module's
 * providePresenter.
 */
public final class JalriLorModule_ProvidePresenterFactory implements Factory<JalriLorMvp.Presenter> {
    private final JalriLorModule module;

    private final Provider<JalriLorPresenter> presenterProvider;

    public JalriLorModule_ProvidePresenterFactory(
            JalriLorModule module,
            Provider<JalriLorPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static JalriLorModule_ProvidePresenterFactory create(
            JalriLorModule module,
            Provider<JalriLorPresenter> presenterProvider) {
        return new JalriLorModule_ProvidePresenterFactory(module, presenterProvider);
    }

    /**
     * Static, so the conversion can run with an already built module and presenter; a null from
     * providePresenter becomes a NullPointerException with the given message rather than a null
     * binding.
     */
    public static JalriLorMvp.Presenter proxyProvidePresenter(
            JalriLorModule instance,
            JalriLorPresenter presenter) {
        return Preconditions.checkNotNull(
                instance.providePresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public JalriLorMvp.Presenter get() {
        // Nothing is cached here, so every call reaches presenterProvider and providePresenter
        // again.
        return proxyProvidePresenter(module, presenterProvider.get());
    }
}
