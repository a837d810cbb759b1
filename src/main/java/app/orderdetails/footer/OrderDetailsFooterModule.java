/*
 * Dagger module that binds the footer presenter interface to the injected
 * OrderDetailsFooterPresenterImpl and returns that instance unchanged.
 */
package app.orderdetails.footer;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderDetailsFooterModule {

    @Provides
    OrderDetailsFooterPresenter providePresenter(OrderDetailsFooterPresenterImpl presenter) {
        return presenter;
    }

}
