/*
 * Screen calls GardaTecPresenter needs beyond ActionView: link display, copy confirmation,
 * sharing, title, finishing.
 */
package gardatec;

import android.content.Intent;

import allalor.ActionView;

public interface ReferralShareView extends ActionView {

  void showReferralCode(String message);

  void showCopied();

  void startShareIntent(Intent intent);

  void showTitle(int title);

  void finish();
}
