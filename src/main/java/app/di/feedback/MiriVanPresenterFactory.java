/*
 * Resolves an OverallExperiencePresenter from viewProvider on each get() and routes it through
 * MiriVanModule.provideView under dagger's null check.
 */
package app.di.feedback;

import com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience.OverallExperiencePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MiriVanView by passing an OverallExperiencePresenter through the module, so the
 * view returned is that presenter.
 */
public final class MiriVanPresenterFactory implements Factory<MiriVanView> {
    private final MiriVanModule module;
    private final Provider<OverallExperiencePresenter> viewProvider;

    public MiriVanPresenterFactory(MiriVanModule module, Provider<OverallExperiencePresenter> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public MiriVanView get() {
        // The provider is called on every get(), so whether callers share one presenter depends on
        // that provider.
        return providePresenter(module, viewProvider.get());
    }

    public static MiriVanPresenterFactory create(MiriVanModule module, Provider<OverallExperiencePresenter> viewProvider) {
        return new MiriVanPresenterFactory(module, viewProvider);
    }

    /**
     * Named providePresenter but calls the module's provideView; it throws NullPointerException
     * with the message below when the module returns null, which happens exactly when the
     * presenter passed in is null, since provideView returns its argument.
     */
    public static MiriVanView providePresenter(MiriVanModule instance, OverallExperiencePresenter view) {
        return Preconditions.checkNotNull(instance.provideView(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
