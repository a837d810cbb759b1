/*
 * Dagger module that exposes PaymentDetailPresenterImpl as the PaymentDetailPresenter interface by
 * returning the instance it receives.
 */
package app.paymentdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class PaymentDetailModule {
    @Provides
    PaymentDetailPresenter bindPresenter(PaymentDetailPresenterImpl presenter) {
        return presenter;
    }
}
