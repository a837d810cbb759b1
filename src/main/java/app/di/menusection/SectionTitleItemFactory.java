/*
 * Dagger factory that makes a new SectionTitlePresenterImpl on each get call from a
 * SectionTitleView and Resources, both read from its providers at that moment. Its product type is
 * what SectionTitleProvider expects from its item provider.
 */
package app.di.menusection;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SectionTitleItemFactory implements Factory<SectionTitlePresenterImpl> {
    private final Provider<SectionTitleView> viewProvider;
    private final Provider<Resources> resourcesProvider;

    public SectionTitleItemFactory(Provider<SectionTitleView> viewProvider, Provider<Resources> resourcesProvider) {
        this.viewProvider = viewProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public SectionTitlePresenterImpl get() {
        return new SectionTitlePresenterImpl(viewProvider.get(), resourcesProvider.get());
    }

    public static SectionTitleItemFactory create(
            Provider<SectionTitleView> viewProvider,
            Provider<Resources> resourcesProvider) {
        return new SectionTitleItemFactory(viewProvider, resourcesProvider);
    }
}
