/*
 * Dagger Android injector for DateTitleItemView; the nested abstract Builder lets Dagger generate
 * how the injector is built.
 */
package app.menu.datetitle

import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_title.DateTitleItemView
import dagger.android.AndroidInjector

interface DateTitleItemViewInjector : AndroidInjector<DateTitleItemView> {

    abstract class Builder : AndroidInjector.Builder<DateTitleItemView>()
}
