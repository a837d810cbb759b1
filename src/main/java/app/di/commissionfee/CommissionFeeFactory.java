package app.di.commissionfee;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CommissionFeeModel on every get call, around whatever source the provider returns
 * at that moment.
 */
public final class CommissionFeeFactory implements Factory<CommissionFeeModel> {

    private final Provider<CommissionFeeSource> provider;

    public CommissionFeeFactory(Provider<CommissionFeeSource> provider) {
        this.provider = provider;
    }

    public static CommissionFeeFactory create(Provider<CommissionFeeSource> provider) {
        return new CommissionFeeFactory(provider);
    }

    @Override
    public CommissionFeeModel get() {
        return new CommissionFeeModel(provider.get());
    }
}
