/*
 * Supplies a CommissionFeePresenter built by CommissionFeeModule.createPresenter from a
 * CommissionFeeModel. The model is resolved from its provider on each get(), so model and
 * presenter sharing depend on that provider's scope. A null from the module ends in a
 * NullPointerException.
 */
package app.di.commissionfee;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommissionFeeProvider implements Factory<CommissionFeePresenter> {

    private final CommissionFeeModule module;

    /**
     * Yields the model the module wraps; CommissionFeeFactory in this package supplies this type.
     */
    private final Provider<CommissionFeeModel> provider;

    public CommissionFeeProvider(final CommissionFeeModule module,
                                 final Provider<CommissionFeeModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CommissionFeeProvider create(final CommissionFeeModule module,
                                               final Provider<CommissionFeeModel> provider) {
        return new CommissionFeeProvider(module, provider);
    }

    @Override
    public CommissionFeePresenter get() {
        // The model is resolved before the module call, so a failure in the model provider means
        // createPresenter never runs.
        return provideCommissionFee(module, provider.get());
    }

    public static CommissionFeePresenter provideCommissionFee(final CommissionFeeModule module,
                                                              final CommissionFeeModel model) {
        // The module's presenter is passed to Preconditions.checkNotNull with a message for the
        // case where the module returns null.
        return Preconditions.checkNotNull(
                module.createPresenter(model),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
