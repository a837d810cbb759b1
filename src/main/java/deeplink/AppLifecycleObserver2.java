/*
 * Lifecycle observer whose onAppPaused runs on each ON_PAUSE event, while initSession has no
 * annotation and must be called directly.
 */
package deeplink;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public interface AppLifecycleObserver2 extends LifecycleObserver {

  void initSession();

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  void onAppPaused();
}
