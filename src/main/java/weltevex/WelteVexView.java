/*
 * Screen-to-presenter calls: loading a referrer from an Intent, plus two clicks.
 */
package weltevex;

import android.content.Intent;

import allalor.BaseView;

public interface WelteVexView extends BaseView {

  void loadReferrer(Intent intent);

  void onGetStartedClicked();

  void onLoginClicked();
}
