/*
 * Builds a new ShortcutHelper from the Context supplied on each get(). The helper looks up the
 * shortcut system service once in its constructor, so each instance keeps whatever service that
 * Context returned.
 */
package app.shortcuts;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShortcutHelperFactory implements Factory<ShortcutHelper> {
  private final Provider<Context> contextProvider;

  public ShortcutHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ShortcutHelperFactory create(Provider<Context> contextProvider) {
    return new ShortcutHelperFactory(contextProvider);
  }

  @Override
  public ShortcutHelper get() {
    return new ShortcutHelper(contextProvider.get());
  }
}
