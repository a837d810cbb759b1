/*
 * Events the referral screen forwards to GardaTecPresenter, beyond BaseView.
 */
package gardatec;

import allalor.BaseView;

public interface GardaTecView extends BaseView {

  void load();

  void onStop();

  void copyReferralCode();

  void shareReferral();

  void onBackPressed();
}
