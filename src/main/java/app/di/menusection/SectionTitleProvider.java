/*
 * Dagger factory that turns a SectionTitlePresenterImpl into a SectionTitlePresenter by calling
 * createPresenter on the SectionTitlePresenterFactory module. Each get call fetches a fresh item
 * from the provider before it calls the module. provideSectionTitle rejects a null result through
 * Preconditions.checkNotNull, which throws with the given message, so get never returns null.
 */
package app.di.menusection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SectionTitleProvider implements Factory<SectionTitlePresenter> {
    private final SectionTitlePresenterFactory module;
    private final Provider<SectionTitlePresenterImpl> itemProvider;

    public SectionTitleProvider(SectionTitlePresenterFactory module,
                                Provider<SectionTitlePresenterImpl> itemProvider) {
        this.module = module;
        this.itemProvider = itemProvider;
    }

    @Override
    public SectionTitlePresenter get() {
        return provideSectionTitle(module, itemProvider.get());
    }

    public static SectionTitleProvider create(
            SectionTitlePresenterFactory module,
            Provider<SectionTitlePresenterImpl> itemProvider) {
        return new SectionTitleProvider(module, itemProvider);
    }

    public static SectionTitlePresenter provideSectionTitle(
            SectionTitlePresenterFactory module,
            SectionTitlePresenterImpl item) {
        return Preconditions.checkNotNull(module.createPresenter(item), "Cannot return null from a non-@Nullable @Provides method");
    }
}
