/*
 * Dagger factory that builds a new SectionTitlePresenterImpl on every get(). It resolves the
 * SectionTitleView from its provider at that moment, not at construction, so each presenter gets
 * the view that is current when it is made.
 */
package app.events.sectiontitle;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Generated dagger factory.
 */
public final class EventSectionTitleModelFactory implements Factory<SectionTitlePresenterImpl> {
  private final Provider<SectionTitleView> viewProvider;

  public EventSectionTitleModelFactory(Provider<SectionTitleView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static EventSectionTitleModelFactory create(Provider<SectionTitleView> viewProvider) {
    return new EventSectionTitleModelFactory(viewProvider);
  }

  @Override
  public SectionTitlePresenterImpl get() {
    return new SectionTitlePresenterImpl(viewProvider.get());
  }
}
