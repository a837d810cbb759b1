/*
 * Base class that passes every overridden call to the object returned by delegate(), with
 * arguments and return values unchanged. Subclasses supply delegate() and override only the calls
 * they want to change.
 */
package forwarding;

import com.google.common.base.MoreObjects;

import io.grpc.k_2;

import java.util.concurrent.ScheduledExecutorService;

import io.grpc.SynchronizationContext;

public abstract class ForwardingFactory extends k_2.d_2 {
  
  protected abstract k_2.d_2 delegate();
  
  @Override
  public k_2.h_2 a(k_2.b_2 args) {
    return delegate().a(args);
  }
  
  @Override
  public io.grpc.ChannelLogger b() {
    return delegate().b();
  }
  
  @Override
  public ScheduledExecutorService c() {
    return delegate().c();
  }
  
  @Override
  public SynchronizationContext d() {
    return delegate().d();
  }
  
  @Override
  public void e() {
    delegate().e();
  }
  
  @Override
  public String toString() {
    // Prints as the class name plus the delegate's own string.
    return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
  }
}
