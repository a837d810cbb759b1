/*
 * Dagger factory that creates a new EnrollmentManager on each get() from four providers, read in
 * the order repository, settings, user, tracker.
 */
package enrollment;

import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;

import dagger.internal.Factory;

import app.cart.dao.CartRepository;

import javax.inject.Provider;

import app.api.service.EnrollmentApiClient;

import app.order.session.SessionManager;



public final class EnrollmentManagerFactory implements Factory<EnrollmentManager> {
  private final Provider<EnrollmentApiClient> repositoryProvider;

  /**
   * This is session.SessionManager, a different type from the imported
   * app.order.session.SessionManager that trackerProvider supplies, so the two providers cannot be
   * swapped.
   */
  private final Provider<session.SessionManager> settingsProvider;

  private final Provider<CartRepository> userProvider;

  private final Provider<SessionManager> trackerProvider;

  public EnrollmentManagerFactory(Provider<EnrollmentApiClient> repositoryProvider, Provider<session.SessionManager> settingsProvider, Provider<CartRepository> userProvider, Provider<SessionManager> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.trackerProvider = trackerProvider;
  }

  public static EnrollmentManagerFactory create(Provider<EnrollmentApiClient> repositoryProvider, Provider<session.SessionManager> settingsProvider, Provider<CartRepository> userProvider, Provider<SessionManager> trackerProvider) {
    return new EnrollmentManagerFactory(repositoryProvider, settingsProvider, userProvider, trackerProvider);
  }

  @Override
  public EnrollmentManager get() {
    // The second argument takes the session.SessionManager and the fourth takes the
    // app.order.session one, matching the manager constructor's order.
    return new EnrollmentManager(repositoryProvider.get(), settingsProvider.get(), userProvider.get(), trackerProvider.get());
  }
}
