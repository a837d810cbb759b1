/*
 * Binds EmailPresenterImpl to EmailPresenter by returning the same instance, typed as the
 * interface.
 */
package app.profile;

public class EmailModule {
    EmailPresenter bind(EmailPresenterImpl presenter) {
        return presenter;
    }
}
