/*
 * Dagger Factory for the popup Timer. Every get() goes through PopupCouponModule.provideTimer,
 * which constructs a new Timer, so two calls never share one.
 */
package coupon.popup;

import java.util.Timer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopupCouponTimerFactory implements Factory<Timer> {
  private final PopupCouponModule module;

  public PopupCouponTimerFactory(PopupCouponModule module) {  
    this.module = module;
  }

  public static PopupCouponTimerFactory create(PopupCouponModule module) {
    return new PopupCouponTimerFactory(module);
  }

  /**
   * Rejects a null from the module with a NullPointerException carrying this message.
   */
  public static Timer provideTimer(PopupCouponModule module) {
    return Preconditions.checkNotNull(module.provideTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Timer get() {
    return provideTimer(module);
  }
}
