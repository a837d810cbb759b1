/*
 * Assigns the given DataPresenter straight to the presenter field of a DateTitleItemView.
 */
package app.menu.datetitle;

import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_title.DateTitleItemView;

public final class DateTitleItemViewInjector2 {
  public static void injectPresenter(DateTitleItemView instance, DataPresenter presenter) {
    instance.presenter = presenter;
  }
}
