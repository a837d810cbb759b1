/*
 * Builds a ResourceAccountMenuSource for dependency injection from three providers: Android
 * Resources and two session managers that share the simple name SessionManager but come from
 * different packages (app.order.session and session). Nothing is cached, so every get() call
 * creates a new source.
 */
package app.account.menu;

import android.content.res.Resources;

import app.order.session.SessionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceBoundFactory implements Factory<ResourceAccountMenuSource> {
  private final Provider<Resources> resources;

  private final Provider<SessionManager> sessionManager;

  private final Provider<session.SessionManager> sessionPreferences;

  public ResourceBoundFactory(Provider<Resources> resources,
      Provider<SessionManager> sessionManager,
      Provider<session.SessionManager> sessionPreferences) {
    this.resources = resources;
    this.sessionManager = sessionManager;
    this.sessionPreferences = sessionPreferences;
  }

  public static ResourceBoundFactory create(Provider<Resources> resources,
      Provider<SessionManager> sessionManager,
      Provider<session.SessionManager> sessionPreferences) {
    return new ResourceBoundFactory(resources, sessionManager, sessionPreferences);
  }

  @Override
  public ResourceAccountMenuSource get() {
    // Arguments go by position in the ResourceAccountMenuSource constructor order, and each
    // provider is queried once per call.
    return new ResourceAccountMenuSource(resources.get(),sessionManager.get(),sessionPreferences.get());
  }
}
