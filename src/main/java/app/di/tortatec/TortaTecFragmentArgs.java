/*
 * Holds the navigation argument argIsFromMenuItem, created only through fromBundle because the
 * constructor is private. An absent key becomes false, so every instance carries a boolean.
 * equals, hashCode and toString all derive from that one value.
 */
package app.di.tortatec;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TortaTecFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private TortaTecFragmentArgs() {
  }

  public static TortaTecFragmentArgs fromBundle(Bundle bundle) {
    TortaTecFragmentArgs __result = new TortaTecFragmentArgs();
    // Sets the bundle's class loader to this class's loader before any value is read.
    bundle.setClassLoader(TortaTecFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("argIsFromMenuItem")) {
      boolean argIsFromMenuItem = bundle.getBoolean("argIsFromMenuItem");
      __result.arguments.put("argIsFromMenuItem", argIsFromMenuItem);
    } else {
      // Storing false when the key is missing keeps the unboxing in isFromMenuItem from ever
      // meeting null.
      __result.arguments.put("argIsFromMenuItem", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isFromMenuItem() {
    return (boolean) arguments.get("argIsFromMenuItem");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TortaTecFragmentArgs that = (TortaTecFragmentArgs) object;
    // Both maps always hold the key because fromBundle always puts it, so the flag comparison
    // below is what decides.
    if (arguments.containsKey("argIsFromMenuItem") != that.arguments.containsKey("argIsFromMenuItem")) {
      return false;
    }
    if (isFromMenuItem() != that.isFromMenuItem()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (isFromMenuItem() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TortaTecFragmentArgs{"
        + "argIsFromMenuItem=" + isFromMenuItem()
        + "}";
  }
}
