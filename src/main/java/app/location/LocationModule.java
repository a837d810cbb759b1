package app.location;

/**
 * Dagger module exposing the presenter of the Location Screen.
 */
public class LocationModule {

    /**
     * Provides the LocationPresenter for the Location Screen.
     */
    LocationPresenter providePresenter(LocationPresenterImpl presenter) {
        // Binds the interface to the injected implementation, returning that same instance
        // unchanged.
        return presenter;
    }

}
