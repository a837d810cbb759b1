package di.popup

import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_option.DateOptionItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Dagger subcomponent that injects one DateOptionItemView, created through the nested Builder.
 */
@Subcomponent
interface DateOptionSubcomponent : AndroidInjector<DateOptionItemView> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DateOptionItemView>()
}
