/*
 * Writes the given RewardsPresenter straight into RewardsItemView's presenter field, which
 * therefore must not be private.
 */
package rewards;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.rewards_item.RewardsItemView;

public final class RewardsItemViewInjector {
    public static void injectPresenter(RewardsItemView instance, RewardsPresenter presenter) {
        instance.presenter = presenter;
    }
}
