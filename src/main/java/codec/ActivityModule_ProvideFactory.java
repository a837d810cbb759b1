/*
 * Dagger factory that create shares as one static instance, while each get call still builds a new
 * HexCodec.
 */
package codec;

import dagger.internal.Factory;

public final class ActivityModule_ProvideFactory implements Factory<HexCodec> {
  private static final ActivityModule_ProvideFactory INSTANCE = new ActivityModule_ProvideFactory();

  @Override
  public HexCodec get() {
    return new HexCodec();
  }

  public static ActivityModule_ProvideFactory create() {
    return INSTANCE;
  }
}
