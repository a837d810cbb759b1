/*
 * Declares a Dagger subcomponent that injects an AccountTitleItemView, with a builder that creates
 * the injector for a given view.
 */
package accounttitle

import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_title.AccountTitleItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface AccountTitleItemSubcomponent : AndroidInjector<AccountTitleItemView> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AccountTitleItemView>()
}
