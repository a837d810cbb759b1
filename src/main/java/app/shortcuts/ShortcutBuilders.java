/*
 * Wraps the ShortcutInfo.Builder constructor in a static method, giving callers one place to get a
 * builder for an id.
 */
package app.shortcuts;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public final class ShortcutBuilders {

  public static ShortcutInfo.Builder newShortcutBuilder(Context context, String id) {
    return new ShortcutInfo.Builder(context, id);
  }
}
