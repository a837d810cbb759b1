/*
 * Asks the PackageManager which broadcast receivers match an Intent and reports whether there is
 * at least one.
 */
package receiver;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class ReceiverChecker {

  public static boolean hasReceivers(Context context, Intent intent) {

    List<ResolveInfo> receiverList = context.getPackageManager()
        .queryBroadcastReceivers(intent, 0);

    // A null or empty result gives false.
    return receiverList != null && receiverList.size() > 0;
  }
}
