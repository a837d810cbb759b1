/*
 * Reads the navigation argument argEventId from a Bundle and exposes it as a long with value
 * equality. fromBundle is the only way to build an instance, and it always stores a value, using
 * -1 when the key is absent, so getArgEventId always finds one.
 */
package payment2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentSelectionFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private PaymentSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static PaymentSelectionFragmentArgs fromBundle(Bundle bundle) {
    PaymentSelectionFragmentArgs __result = new PaymentSelectionFragmentArgs();
    // The bundle must not be null; this sets the class loader the bundle uses when unmarshalling
    // its values.
    bundle.setClassLoader(PaymentSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("argEventId")) {
      long argEventId;
      argEventId = bundle.getLong("argEventId");
      __result.values.put("argEventId", argEventId);
    } else {
      __result.values.put("argEventId", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getArgEventId() {
    return (long) values.get("argEventId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentSelectionFragmentArgs that = (PaymentSelectionFragmentArgs) object;
    if (values.containsKey("argEventId") != that.values.containsKey("argEventId")) {
      return false;
    }
    if (getArgEventId() != that.getArgEventId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves; for the default -1 the
    // halves cancel to 0, so the hash is 31.
    result = 31 * result + (int)(getArgEventId() ^ (getArgEventId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "PaymentSelectionFragmentArgs{"
        + "argEventId=" + getArgEventId()
        + "}";
  }
}
