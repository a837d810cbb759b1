/*
 * Dagger factory for DeeplinkManager that holds six providers. On each get call it resolves all of
 * them and passes the results to the DeeplinkManager constructor, so every call yields a new
 * manager built from whatever each provider returns at that moment.
 */
package deeplink;

import android.content.Context;

import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import app.user.UserRepository;

import com.qualafen.pelteria.manager.deeplink.DeeplinkManager;

import dagger.internal.Factory;

import io.branch.referral.Branch;

import phoneverify.PhoneVerifier;

import javax.inject.Provider;

public final class DeeplinkManagerFactory implements Factory<DeeplinkManager> {
  private final Provider<Context> context;
  private final Provider<Branch> scheduler;
  private final Provider<SessionManager> session;
  private final Provider<PhoneVerifier> profile;
  private final Provider<UserRepository> navigator;
  private final Provider<RemoteLogger> analytics;

  /**
   * Only stores the providers. No dependency is created until get is called.
   */
  public DeeplinkManagerFactory(Provider<Context> context, Provider<Branch> scheduler,
      Provider<SessionManager> session, Provider<PhoneVerifier> profile,
      Provider<UserRepository> navigator, Provider<RemoteLogger> analytics) {
    this.context = context;
    this.scheduler = scheduler;
    this.session = session;
    this.profile = profile;
    this.navigator = navigator;
    this.analytics = analytics;
  }

  public static DeeplinkManagerFactory create(Provider<Context> context,
      Provider<Branch> scheduler, Provider<SessionManager> session,
      Provider<PhoneVerifier> profile, Provider<UserRepository> navigator,
      Provider<RemoteLogger> analytics) {
    return new DeeplinkManagerFactory(context, scheduler, session, profile, navigator, analytics);
  }

  @Override
  public DeeplinkManager get() {
    // Arguments follow the constructor's positional order: Context, Branch, SessionManager,
    // PhoneVerifier, UserRepository, RemoteLogger. This is why the fields are passed in exactly
    // this sequence.
    return new DeeplinkManager(context.get(), scheduler.get(), session.get(), profile.get(),
        navigator.get(), analytics.get());
  }
}
