package allalor;

public final class PresenterInjector {
  /**
   * Injects the presenter into the activity.
   */
  public static void injectPresenter(BaseActivity baseActivity, BaseView presenter) {
    // Writes the field directly, so renaming BaseActivity.presenter or making it private breaks
    // this.
    baseActivity.presenter = presenter;
  }
}
