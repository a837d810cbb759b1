/*
 * Assigns the given RewardsPhoneNumberPresenter straight to a RewardsPhoneNumberItemView's
 * presenter field, replacing any earlier value.
 */
package app.di.rewards;

import com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_phone_number.RewardsPhoneNumberItemView;

public final class RewardsPhoneNumberItemViewInjector {

    public static void injectPresenter(RewardsPhoneNumberItemView instance, RewardsPhoneNumberPresenter presenter) {
        instance.presenter = presenter;
    }
}
