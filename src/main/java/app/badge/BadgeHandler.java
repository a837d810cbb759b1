/*
 * Applies a badge count to a launcher component, possibly throwing ShortcutBadgeException, and
 * lists package names as strings.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import com.onesignal.shortcutbadger.ShortcutBadgeException;

import java.util.List;

public interface BadgeHandler {
  void applyBadge(Context context, ComponentName componentName, int badgeCount)
      throws ShortcutBadgeException;

  List<String> getPackageNames();
}
