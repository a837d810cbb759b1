package app.shortcuts;

/**
 * Called by ShortcutHelper.buildShortcut right before a ShortcutInfo.Builder is created on
 * Android O or later. The framework builder needs no setup beforehand, so there is nothing to do.
 */
final class ShortcutSupport {

  private ShortcutSupport() {
  }

  static void prepare() {
  }
}
