package app.account.menu;

import android.content.res.Resources;

import app.order.session.SessionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a ResourceAccountMenuSource from resources, the session manager and session preferences.
 * Each get() returns a new instance.
 */
public final class ResourceBoundFactory implements Factory<ResourceAccountMenuSource> {
  private final Provider<Resources> resources;

  private final Provider<SessionManager> sessionRepository;

  private final Provider<session.SessionManager> preferenceStore;

  public ResourceBoundFactory(Provider<Resources> resources,
      Provider<SessionManager> sessionRepository,
      Provider<session.SessionManager> preferenceStore) {
    this.resources = resources;
    this.sessionRepository = sessionRepository;
    this.preferenceStore = preferenceStore;
  }

  public static ResourceBoundFactory create(Provider<Resources> resources,
      Provider<SessionManager> sessionRepository,
      Provider<session.SessionManager> preferenceStore) {
    return new ResourceBoundFactory(resources, sessionRepository, preferenceStore);
  }

  @Override
  public ResourceAccountMenuSource get() {
    // All three providers are resolved on every call, in constructor order.
    return new ResourceAccountMenuSource(resources.get(),sessionRepository.get(),preferenceStore.get());
  }
}
