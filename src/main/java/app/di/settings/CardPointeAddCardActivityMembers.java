/*
 * Injects a CardPointeAddCardPresenter into a CardPointeAddCardActivity by assigning its
 * cardpointePresenter field directly, overwriting any earlier value.
 */
package app.di.settings;

import com.qualafen.pelteria.ui.settings.payments.cardpointe.CardPointeAddCardActivity;

public final class CardPointeAddCardActivityMembers {

    public static void setPresenter(CardPointeAddCardActivity instance,
                                    CardPointeAddCardPresenter cardpointePresenter) {
        instance.cardpointePresenter = cardpointePresenter;
    }
}
