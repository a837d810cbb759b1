/*
 * Dagger factory for the SectionTitlePresenter binding. Each get() takes a
 * SectionTitlePresenterImpl from its provider and passes it to the module's providePresenter, and
 * that result becomes the returned presenter. The static provideItem runs the same step without a
 * factory instance.
 */
package app.events.sectiontitle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated dagger factory.
 */
public final class EventSectionTitlePresenterFactory implements Factory<SectionTitlePresenter> {
  private final SectionTitlePresenterFactory module;

  private final Provider<SectionTitlePresenterImpl> provider;

  public EventSectionTitlePresenterFactory(SectionTitlePresenterFactory module, Provider<SectionTitlePresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static EventSectionTitlePresenterFactory create(SectionTitlePresenterFactory module, Provider<SectionTitlePresenterImpl> provider) {
    return new EventSectionTitlePresenterFactory(module, provider);
  }

  public static SectionTitlePresenter provideItem(SectionTitlePresenterFactory module, SectionTitlePresenterImpl presenter) {
    // If providePresenter returns null, this throws a NullPointerException with this message here,
    // before the null can reach the view.
    return Preconditions.checkNotNull(module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SectionTitlePresenter get() {
    return provideItem(module, provider.get());
  }
}
