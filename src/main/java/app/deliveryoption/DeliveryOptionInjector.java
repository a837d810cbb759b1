/*
 * Dagger subcomponent that injects dependencies into a DeliveryMenuItemOptionView; its empty
 * Builder inherits AndroidInjector.Builder, which takes the view instance to inject.
 */
package app.deliveryoption;

import com.qualafen.pelteria.ui.evnerel.dialog.list.view.item_option.DeliveryMenuItemOptionView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeliveryOptionInjector extends AndroidInjector<DeliveryMenuItemOptionView> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeliveryMenuItemOptionView> {

    }
}
