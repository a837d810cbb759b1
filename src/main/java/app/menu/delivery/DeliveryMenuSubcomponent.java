/*
 * Dagger Android injector for DeliveryMenuFragment, created through its abstract Builder.
 */
package app.menu.delivery;

import com.qualafen.pelteria.ui.menu.delivery.DeliveryMenuFragment;
import dagger.android.AndroidInjector;

public interface DeliveryMenuSubcomponent extends AndroidInjector<DeliveryMenuFragment> {

    abstract class Builder extends AndroidInjector.Builder<DeliveryMenuFragment> {
    }
}
