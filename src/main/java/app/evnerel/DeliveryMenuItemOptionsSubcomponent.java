/*
 * Dagger Android subcomponent whose inject call fills the dialog fragment's members; Dagger uses
 * the nested abstract Builder to create it.
 */
package app.evnerel;

import com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for {@link DeliveryMenuItemOptionsDialogFragment}.
 */
public interface DeliveryMenuItemOptionsSubcomponent extends AndroidInjector<DeliveryMenuItemOptionsDialogFragment> {


    abstract class Builder extends AndroidInjector.Builder<DeliveryMenuItemOptionsDialogFragment> {
    }
}
