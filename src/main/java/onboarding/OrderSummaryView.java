/*
 * Login and start actions that OnboardingPresenter handles, reached through OrderModule's binding.
 */
package onboarding;

import allalor.BaseView;

public interface OrderSummaryView extends BaseView {

    void checkAuthentication();
    void logInWithNonce(String nonce);
    void onLoginClicked();
    void onGetStartedClicked();

}
