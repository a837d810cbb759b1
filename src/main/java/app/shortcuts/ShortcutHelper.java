/*
 * Implements ShortcutManagerWrapper on top of Android's ShortcutManager and makes every call do
 * nothing below Android O or when the system service is unavailable. Single shortcuts are built by
 * buildShortcut from an id, an intent, two labels and a drawable resource, then passed to the
 * manager to add, pin or update. Operations on lists of ids go straight to the manager. Pin status
 * is looked up from the manager on each call rather than cached.
 */
package app.shortcuts;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class ShortcutHelper implements ShortcutManagerWrapper {

  private final ShortcutManager shortcutManager;

  private final Context context;

  public ShortcutHelper(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // getSystemService may return null, and isSupported then treats shortcuts as unsupported.
      shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
    } else {
      shortcutManager = null;
    }
    this.context = context;
  }

  @Override
  public boolean isSupported() {
    // The version test guards API use on older devices, and the null check covers a missing
    // service.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && shortcutManager != null;
  }

  @Override
  public void addDynamicShortcuts(String id, Intent intent, String shortLabel, String longLabel, int icon) {
    if (isSupported()) {
      ShortcutInfo shortcutInfo = buildShortcut(id, intent, shortLabel, longLabel, icon);

      if (!isSupported() || shortcutInfo == null) {
        return;
      }

      shortcutManager.addDynamicShortcuts(Arrays.asList(shortcutInfo));
    }
  }

  @Override
  public void requestPinShortcut(String id, Intent intent, String shortLabel, String longLabel, int icon) {
    if (isSupported()) {
      ShortcutInfo shortcutInfo = buildShortcut(id, intent, shortLabel, longLabel, icon);
      // Returns quietly when the launcher cannot accept pin requests, so the caller gets no signal
      // that nothing happened.
      if (shortcutInfo == null || !isSupported() || !shortcutManager.isRequestPinShortcutSupported()) {
        return;
      }

      Intent resultIntent = null;
      try {
        // The result intent becomes the success callback. If building it throws
        // IllegalArgumentException, the dynamic shortcut count and list are logged at debug level,
        // resultIntent stays null and no pin request is sent.
        resultIntent = shortcutManager.createShortcutResultIntent(shortcutInfo);
      } catch (IllegalArgumentException e) {
        String logMessage = "shortcut size: %d \n shortcuts: %s";
        List<ShortcutInfo> shortcuts = shortcutManager.getDynamicShortcuts();
        Timber.d(logMessage, shortcutManager.getDynamicShortcuts()
            .size(), shortcuts.toString());
      }

      if (resultIntent != null) {
        // Request code 0 with FLAG_IMMUTABLE. The system sends this IntentSender only once the
        // shortcut is actually pinned.
        PendingIntent successCallback =
            PendingIntent.getActivity(context, 0, resultIntent,
                PendingIntent.FLAG_IMMUTABLE);
        shortcutManager.requestPinShortcut(shortcutInfo, successCallback.getIntentSender());
        // The same ShortcutInfo is then passed to updateShortcuts, which only changes shortcuts
        // that already exist with that id.
        shortcutManager.updateShortcuts(Arrays.asList(shortcutInfo));
      }
    }
  }

  @Override
  public void enableShortcuts(List<String> ids) {
    if (isSupported()) {
      shortcutManager.enableShortcuts(ids);
    }
  }

  @Override
  public void disableShortcuts(List<String> ids) {
    if (isSupported()) {
      shortcutManager.disableShortcuts(ids);
    }
  }

  @Override
  public void updatePinnedShortcut(String id, Intent intent, String shortLabel, String longLabel, int icon) {
    if (isSupported()) {
      ShortcutInfo shortcutInfo = buildShortcut(id, intent, shortLabel, longLabel, icon);
      // This also requires pin-request support, so on launchers without it pinned shortcuts are
      // never refreshed.
      if (shortcutInfo == null || !isSupported() || !shortcutManager.isRequestPinShortcutSupported()) {
        return;
      }

      shortcutManager.updateShortcuts(Arrays.asList(shortcutInfo));
    }
  }

  @Override
  public void removeDynamicShortcuts(List<String> ids) {
    if (isSupported()) {
      shortcutManager.removeDynamicShortcuts(ids);
    }
  }

  @Override
  public boolean isShortcutPinned(String id) {
    if (isSupported()) {
      // Scans every pinned shortcut and compares ids exactly. It returns false when no id matches
      // or when shortcuts are unsupported.
      List<ShortcutInfo> infos = shortcutManager.getPinnedShortcuts();
      for (ShortcutInfo info : infos) {
        if (info.getId()
            .equals(id)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Helper for creating a shortcut given the correct resources. Returns `null` below Android O.
   */
  private ShortcutInfo buildShortcut(String id, Intent intent, String shortLabel, String longLabel,
      int icon) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ShortcutSupport.prepare();
      return ShortcutBuilders.newShortcutBuilder(context, id)
          .setIntent(intent)
          .setShortLabel(shortLabel)
          .setLongLabel(longLabel)
          .setIcon(Icon.createWithResource(context, icon))
          .build();
    }

    return null;
  }
}
