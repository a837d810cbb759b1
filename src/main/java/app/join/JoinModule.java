package app.join;

public class JoinModule {
    // Binds the presenter implementation to its interface
    JoinPresenter provideJoinPresenter(JoinPresenterImpl presenter) {
        // Returns its argument unchanged; JoinModuleFactory throws if this ever yields null.
        return presenter;
    }
}
