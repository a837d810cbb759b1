/*
 * Base class that forwards each overridden method directly to delegate(), passing the address and
 * listener arguments unchanged; toString shows the class name with the delegate.
 */
package forwarding;

import com.google.common.base.MoreObjects;

import io.grpc.k_2;
import io.grpc.t_2;

public abstract class ForwardingSubchannel extends k_2 {
  
  protected abstract k_2 delegate();
  
  @Override
  public boolean b() {
    return delegate().b();
  }
  
  @Override
  public void c(t_2 newAddresses) {
    delegate().c(newAddresses);
  }
  
  @Override
  public void d(g_2 listener) {
    delegate().d(listener);
  }
  
  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
  }
}
