package app.di.rewards

class RewardsPhoneNumberModule {
    /**
     * Returns the given presenter unchanged, typed as the interface.
     */
    fun createPresenter(item: RewardsPhoneNumberItem): RewardsPhoneNumberPresenter {
        return item
    }
}
