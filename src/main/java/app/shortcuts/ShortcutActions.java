package app.shortcuts;

/**
 * Interface referencing the shortcuts available on the home page.
 */
public interface ShortcutActions {
  void updateRewardsShortcut();

  void updateSubsidyShortcut();

  void pinRewardsShortcut();

  void pinSubsidyShortcut();

  /**
   * Check these before offering a pin, because the pin methods recheck only part of them.
   */
  boolean canPinRewards();

  boolean canPinSubsidy();
}
