/*
 * Builds a new OverallExperiencePresenter on each get() from four providers: an
 * OverallExperienceCallback, a MiriVanView of the imported app.di.popup_feedback package, a
 * MiriVanContract and Resources. The providers are stored unresolved and are only called inside
 * get(), in the presenter's constructor order.
 */
package app.di.feedback;

import android.content.res.Resources;

import com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience.OverallExperiencePresenter;

import app.mirivan.MiriVanContract;

import dagger.internal.Factory;

import app.di.popup_feedback.MiriVanView;

import javax.inject.Provider;

public final class OverallExperienceFragmentFactory implements Factory<OverallExperiencePresenter> {
    /**
     * Although named viewProvider, it supplies an OverallExperienceCallback, which becomes the
     * presenter's first constructor argument.
     */
    private final Provider<OverallExperienceCallback> viewProvider;

    /**
     * The import makes this feedback.MiriVanView, which shadows the MiriVanView
     * interface of this package, so the two are not interchangeable here.
     */
    private final Provider<MiriVanView> miriVanViewProvider;

    /**
     * Supplies the MiriVanContract passed third to the presenter.
     */
    private final Provider<MiriVanContract> contractProvider;

    private final Provider<Resources> resourcesProvider;

    public OverallExperienceFragmentFactory(Provider<OverallExperienceCallback> viewProvider, Provider<MiriVanView> miriVanViewProvider, Provider<MiriVanContract> contractProvider, Provider<Resources> resourcesProvider) {
        this.viewProvider = viewProvider;
        this.miriVanViewProvider = miriVanViewProvider;
        this.contractProvider = contractProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public OverallExperiencePresenter get() {
        // Each call yields a distinct presenter; none of the four resolved values is cached here,
        // and they are passed on without null checks.
        return new OverallExperiencePresenter(viewProvider.get(), miriVanViewProvider.get(), contractProvider.get(), resourcesProvider.get());
    }

    public static OverallExperienceFragmentFactory create(Provider<OverallExperienceCallback> viewProvider, Provider<MiriVanView> miriVanViewProvider, Provider<MiriVanContract> contractProvider, Provider<Resources> resourcesProvider) {
        return new OverallExperienceFragmentFactory(viewProvider, miriVanViewProvider, contractProvider, resourcesProvider);
    }
}
