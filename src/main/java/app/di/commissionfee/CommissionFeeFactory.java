/*
 * Creates a new CommissionFeeModel on each get(), resolving a CommissionFeeSource from its
 * provider and passing it to the model's constructor.
 */
package app.di.commissionfee;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommissionFeeFactory implements Factory<CommissionFeeModel> {

    private final Provider<CommissionFeeSource> viewProvider;

    public CommissionFeeFactory(Provider<CommissionFeeSource> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static CommissionFeeFactory create(Provider<CommissionFeeSource> viewProvider) {
        return new CommissionFeeFactory(viewProvider);
    }

    @Override
    public CommissionFeeModel get() {
        // The source is resolved per call, so with an unscoped source provider each model gets its
        // own source.
        return new CommissionFeeModel(viewProvider.get());
    }
}
