/*
 * Declares the dagger.android injector for the pop-up cart's name row view; the app component's
 * builder for it keeps no seed and injects nothing.
 */
package app.tortatec.firstlast

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.first_and_last_name_item.FirstAndLastNameView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Lets dagger.android inject one FirstAndLastNameView instance through the builder.
 */
@Subcomponent
interface FirstAndLastNameSubcomponent : AndroidInjector<FirstAndLastNameView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<FirstAndLastNameView>()
}
