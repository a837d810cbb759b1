package gardatec;

public class GardaTecModule {

  /**
   * Exposes the presenter as its view interface, so GardaTecPresenter must keep
   * implementing GardaTecView.
   */
  GardaTecView asView(GardaTecPresenter presenter) {
    return presenter;
  }
}
