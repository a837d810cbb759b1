package app.events.sectiontitle;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Generated dagger factory.
 */
public final class EventSectionTitleModelFactory implements Factory<SectionTitlePresenterImpl> {
  private final Provider<SectionTitleView> provider;

  public EventSectionTitleModelFactory(Provider<SectionTitleView> provider) {
    this.provider = provider;
  }

  public static EventSectionTitleModelFactory create(Provider<SectionTitleView> provider) {
    return new EventSectionTitleModelFactory(provider);
  }

  @Override
  public SectionTitlePresenterImpl get() {
    // Builds a new SectionTitlePresenterImpl on every call, using whatever view the provider
    // returns at that moment.
    return new SectionTitlePresenterImpl(provider.get());
  }
}
