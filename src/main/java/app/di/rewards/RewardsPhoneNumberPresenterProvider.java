/*
 * Dagger factory that gets a RewardsPhoneNumberPresenter by passing a RewardsPhoneNumberItem from
 * its provider to createPresenter on the RewardsPhoneNumberModule. Each get call fetches a fresh
 * item first. provideRewardsPhoneNumberPresenter rejects a null result from the module through
 * Preconditions.checkNotNull, which throws with the given message, so callers of get never receive
 * null.
 */
package app.di.rewards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RewardsPhoneNumberPresenterProvider implements Factory<RewardsPhoneNumberPresenter> {
    private final RewardsPhoneNumberModule module;
    private final Provider<RewardsPhoneNumberItem> itemProvider;

    public RewardsPhoneNumberPresenterProvider(RewardsPhoneNumberModule module,
                                               Provider<RewardsPhoneNumberItem> itemProvider) {
        this.module = module;
        this.itemProvider = itemProvider;
    }

    @Override
    public RewardsPhoneNumberPresenter get() {
        return provideRewardsPhoneNumberPresenter(module, itemProvider.get());
    }

    public static RewardsPhoneNumberPresenterProvider create(
            RewardsPhoneNumberModule module,
            Provider<RewardsPhoneNumberItem> itemProvider) {
        return new RewardsPhoneNumberPresenterProvider(module, itemProvider);
    }

    public static RewardsPhoneNumberPresenter provideRewardsPhoneNumberPresenter(
            RewardsPhoneNumberModule module,
            RewardsPhoneNumberItem item) {
        return Preconditions.checkNotNull(module.createPresenter(item), "Cannot return null from a non-@Nullable @Provides method");
    }
}
