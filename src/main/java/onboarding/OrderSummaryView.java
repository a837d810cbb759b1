package onboarding;

import allalor.BaseView;

/**
 * OnboardingPresenter implements this, since the module returns it as this type.
 */
public interface OrderSummaryView extends BaseView {

    void checkAuthentication();
    void showError4(String message);
    void onLoginClicked();
    void onGetStartedClicked();

}
