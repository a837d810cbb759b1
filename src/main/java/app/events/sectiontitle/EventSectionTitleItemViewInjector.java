/*
 * Assigns a SectionTitlePresenter directly to EventSectionTitleItemView's presenter field. The
 * view lives in another package, so that field must stay public.
 */
package app.events.sectiontitle;

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.event_section_title.EventSectionTitleItemView;

public final class EventSectionTitleItemViewInjector {
  /**
   * Injects the presenter into the view.
   */
  public static void injectPresenter(EventSectionTitleItemView eventSectionTitleItemView,
      SectionTitlePresenter presenter) {
    eventSectionTitleItemView.presenter = presenter;
  }
}
