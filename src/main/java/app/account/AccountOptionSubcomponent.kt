/*
 * Declares a Dagger subcomponent whose builder creates an injector that fills the dependencies of
 * an AccountOptionItemView.
 */
package app.account

import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_option.AccountOptionItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface AccountOptionSubcomponent: AndroidInjector<AccountOptionItemView> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AccountOptionItemView>()
}
