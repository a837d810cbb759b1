package allalor;

/**
 * The calls a screen makes on its presenter. GardaTecPresenter implements this through
 * GardaTecView.
 */
public interface BaseView {
  void close();
  void hideProgress();
  void showProgress();
  void showError(String message);
}
