/*
 * Dagger module that exposes OptionPresenterImpl as the OptionPresenter interface by returning the
 * instance it receives.
 */
package app.deliveryoption;

import dagger.Module;
import dagger.Provides;

@Module
public class DeliveryOptionModule {
    @Provides
    OptionPresenter bindPresenter(OptionPresenterImpl presenter) {
        return presenter;
    }
}
