package weltevex;

import com.qualafen.pelteria.ui.search.model.UiSignupLocation;

import allalor.ActionView;

import java.util.ArrayList;

/**
 * The calls the presenter makes on the landing screen, in addition to ActionView.
 */
public interface WelteVexActionView extends ActionView {

  void showLocation(String name);

  void showLocations();

  void showSignupPrompt();

  void showSignupLocations(ArrayList<UiSignupLocation> locations);

  void showEmpty();

  void showRetry();
}
