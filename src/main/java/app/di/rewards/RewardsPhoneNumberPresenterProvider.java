package app.di.rewards;

import jq.c_2;
import jq.e_2;
import zr.a_2;

/**
 * The presenter is created by the module from a RewardsPhoneNumberItem, which is taken from
 * itemProvider on every get().
 */
public final class RewardsPhoneNumberPresenterProvider implements c_2<RewardsPhoneNumberPresenter> {
    private final RewardsPhoneNumberModule module;
    private final a_2<RewardsPhoneNumberItem> itemProvider;

    public RewardsPhoneNumberPresenterProvider(RewardsPhoneNumberModule module,
                                               a_2<RewardsPhoneNumberItem> itemProvider) {
        this.module = module;
        this.itemProvider = itemProvider;
    }

    @Override
    public RewardsPhoneNumberPresenter get() {
        return provideRewardsPhoneNumberPresenter(module, itemProvider.get());
    }

    public static RewardsPhoneNumberPresenterProvider create(
            RewardsPhoneNumberModule module,
            a_2<RewardsPhoneNumberItem> itemProvider) {
        return new RewardsPhoneNumberPresenterProvider(module, itemProvider);
    }

    /**
     * Static, so it can be called with a module and item already in hand.
     */
    public static RewardsPhoneNumberPresenter provideRewardsPhoneNumberPresenter(
            RewardsPhoneNumberModule module,
            RewardsPhoneNumberItem item) {
        return e_2.c(module.createPresenter(item), "Cannot return null from a non-@Nullable @Provides method");
    }
}
