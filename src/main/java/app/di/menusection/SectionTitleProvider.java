package app.di.menusection;

import jq.c_2;
import jq.e_2;
import zr.a_2;

/**
 * The presenter is created by the module from a SectionTitlePresenterImpl, which is taken from
 * itemProvider on every get().
 */
public final class SectionTitleProvider implements c_2<SectionTitlePresenter> {
    private final SectionTitlePresenterFactory module;
    private final a_2<SectionTitlePresenterImpl> itemProvider;

    public SectionTitleProvider(SectionTitlePresenterFactory module,
                                a_2<SectionTitlePresenterImpl> itemProvider) {
        this.module = module;
        this.itemProvider = itemProvider;
    }

    @Override
    public SectionTitlePresenter get() {
        return provideSectionTitle(module, itemProvider.get());
    }

    public static SectionTitleProvider create(
            SectionTitlePresenterFactory module,
            a_2<SectionTitlePresenterImpl> itemProvider) {
        return new SectionTitleProvider(module, itemProvider);
    }

    /**
     * Static, so it can be called with a module and item already in hand.
     */
    public static SectionTitlePresenter provideSectionTitle(
            SectionTitlePresenterFactory module,
            SectionTitlePresenterImpl item) {
        return e_2.c(module.createPresenter(item), "Cannot return null from a non-@Nullable @Provides method");
    }
}
