package app.di.commissionfee;

import jq.c_2;
import zr.a_2;

/**
 * Builds a new CommissionFeeModel on every get call, around whatever source the provider returns
 * at that moment.
 */
public final class CommissionFeeFactory implements c_2<CommissionFeeModel> {

    private final a_2<CommissionFeeSource> provider;

    public CommissionFeeFactory(a_2<CommissionFeeSource> provider) {
        this.provider = provider;
    }

    public static CommissionFeeFactory create(a_2<CommissionFeeSource> provider) {
        return new CommissionFeeFactory(provider);
    }

    @Override
    public CommissionFeeModel get() {
        return new CommissionFeeModel(provider.get());
    }
}
