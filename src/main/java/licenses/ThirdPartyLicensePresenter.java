package licenses;

/**
 * Presenter of the third-party license screen.
 */
public interface ThirdPartyLicensePresenter {

    /** Loads the licenses and hands them to the view. */
    void load();
}
