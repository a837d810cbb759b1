/*
 * Dagger Android subcomponent that injects dependencies into a UserAccountItemView. Its builder
 * lets the injector framework create the subcomponent for each inject call.
 */
package app.account.support

import com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.list.view.account_item.UserAccountItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface UserAccountItemSubcomponent : AndroidInjector<UserAccountItemView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<UserAccountItemView>()

}
