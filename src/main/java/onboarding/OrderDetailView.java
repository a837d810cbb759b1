/*
 * Navigation calls the onboarding presenter makes, beyond those inherited from ActionView.
 */
package onboarding;

import allalor.ActionView;

public interface OrderDetailView extends ActionView {

    void openNativeLogin();

    void openWebLogin(String url);

    void openLocationSearch();

    void navigateToHome();

    void showIntro();
}
