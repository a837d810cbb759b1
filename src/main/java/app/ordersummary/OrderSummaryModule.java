/*
 * Dagger module that supplies the OrderSummaryPresenter by constructing a SelectCardPresenter from
 * the view, cart, shared-preferences manager and default-card use case.
 */
package app.ordersummary;

import app.cards2.SetCardAsDefaultUseCase;
import app.di.cart.CartView;
import app.sharedpreferences.SharedPreferencesManager;
import dagger.Module;
import dagger.Provides;

@Module
public class OrderSummaryModule {

    @Provides
    OrderSummaryPresenter createPresenter(OrderSummaryView view,
                                          CartView cart,
                                          SharedPreferencesManager manager,
                                          SetCardAsDefaultUseCase settings) {
        // The method carries no scope annotation, so each request builds a new
        // SelectCardPresenter.
        return new SelectCardPresenter(view, cart, manager, settings);
    }
}
