package app.di.menusection;

import android.content.res.Resources;

import jq.c_2;
import zr.a_2;

/**
 * Every get() makes a new SectionTitlePresenterImpl from the current view and Resources.
 */
public final class SectionTitleItemFactory implements c_2<SectionTitlePresenterImpl> {
    private final a_2<SectionTitleView> dependencyProvider;
    private final a_2<Resources> resourcesProvider;

    public SectionTitleItemFactory(a_2<SectionTitleView> dependencyProvider, a_2<Resources> resourcesProvider) {
        this.dependencyProvider = dependencyProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public SectionTitlePresenterImpl get() {
        // The argument order, view then Resources, must match the SectionTitlePresenterImpl
        // constructor.
        return new SectionTitlePresenterImpl(dependencyProvider.get(), resourcesProvider.get());
    }

    public static SectionTitleItemFactory create(
            a_2<SectionTitleView> dependencyProvider,
            a_2<Resources> resourcesProvider) {
        return new SectionTitleItemFactory(dependencyProvider, resourcesProvider);
    }
}
