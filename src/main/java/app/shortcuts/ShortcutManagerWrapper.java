/*
 * Declares the shortcut operations that HomeShortcutsPresenter calls, so it can run against
 * ShortcutHelper or any other implementation. Methods taking an id, intent, labels and drawable
 * build one shortcut, while those taking a list of ids act on shortcuts that already exist.
 */
package app.shortcuts;

import android.content.Intent;

import java.util.List;

/**
 *
 * Interface for ShortcutManager and ShortcutHelper
 *
 *
 */

public interface ShortcutManagerWrapper {
  boolean isSupported();

  void addDynamicShortcuts(String id, Intent intent, String shortLabel, String longLabel, int icon);

  void requestPinShortcut(String id, Intent intent, String shortLabel, String longLabel, int icon);

  void enableShortcuts(List<String> ids);

  void disableShortcuts(List<String> ids);

  void updatePinnedShortcut(String id, Intent intent, String shortLabel, String longLabel, int icon);

  void removeDynamicShortcuts(List<String> ids);

  boolean isShortcutPinned(String id);
}
