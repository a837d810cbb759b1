/*
 * Injector for DeliveryItemView. The nested abstract builder extends AndroidInjector.Builder to
 * create it.
 */
package app.cart.item;

import com.qualafen.pelteria.ui.cart.list.view.delivery_item.DeliveryItemView;

import dagger.android.AndroidInjector;

public interface DeliveryItemViewSubcomponent extends AndroidInjector<DeliveryItemView> {
    abstract class CartContainerFactory extends AndroidInjector.Builder<DeliveryItemView> {

    }
}
