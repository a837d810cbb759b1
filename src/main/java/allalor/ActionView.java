package allalor;

/**
 * The calls a presenter makes on its screen. GardaTecPresenter drives a ReferralShareView
 * through it.
 */
public interface ActionView {
  void showProgress();

  void hideProgress();

  void showDetails(String title, String message);

  void showToggle(String title, boolean toggle);

  void showError(String message);

  void showMessage(String message);

  void showShareDialog(String title, String message, boolean updateApp);
}
