/*
 * Supplies ExperimentView by passing a presenter from presenterProvider through
 * ExperimentModule.provideView, which returns its argument unchanged, so the view handed out is
 * the ExperimentPresenter itself.
 */
package app.di.experiment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentViewFactory implements Factory<ExperimentView> {
    private final ExperimentModule module;
    private final Provider<ExperimentPresenter> presenterProvider;

    public ExperimentViewFactory(ExperimentModule module, Provider<ExperimentPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ExperimentView get() {
        return provideView(module, presenterProvider.get());
    }

    public static ExperimentViewFactory create(ExperimentModule module, Provider<ExperimentPresenter> presenterProvider) {
        return new ExperimentViewFactory(module, presenterProvider);
    }

    public static ExperimentView provideView(ExperimentModule instance, ExperimentPresenter presenter) {
        // A null from the module makes this throw NullPointerException with the message below,
        // which given provideView here happens only when the presenter provider returns null.
        return Preconditions.checkNotNull(instance.provideView(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
