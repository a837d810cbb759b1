package allalor;

public final class PresenterFieldInjector {
  /**
   * Injects the presenter into the dialog fragment.
   */
  public static void injectPresenter(BaseDialogFragment baseDialogFragment, BaseView presenter) {
    // Writes the field directly, so renaming BaseDialogFragment.presenter or making it private
    // breaks this.
    baseDialogFragment.presenter = presenter;
  }
}
