/*
 * Presenter-to-screen calls beyond ActionView: referrer info and details, a signup prompt, and
 * navigation to signup, login or search.
 */
package weltevex;

import com.qualafen.pelteria.ui.search.model.UiSignupLocation;

import allalor.ActionView;

import java.util.ArrayList;

public interface WelteVexActionView extends ActionView {

  void showReferrerInfo(String info);

  void showReferrerDetails();

  void showSignupPrompt();

  void openSignup(ArrayList<UiSignupLocation> locations);

  void openLogin();

  void openSearch();
}
