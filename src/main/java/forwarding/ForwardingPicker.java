/*
 * Base class whose overridden methods each forward straight to delegate(), including the listener
 * passed to h. Subclasses implement delegate() and override what they need.
 */
package forwarding;

import io.grpc.k_2;

import java.util.List;

public abstract class ForwardingPicker extends k_2.h_2 {
  
  protected abstract k_2.h_2 delegate();
  
  @Override
  public List<io.grpc.e_2> b() {
    return delegate().b();
  }
  
  @Override
  public io.grpc.ChannelLogger d() {
    return delegate().d();
  }
  
  @Override
  public Object e() {
    return delegate().e();
  }
  
  @Override
  public void f() {
    delegate().f();
  }
  
  @Override
  public void g() {
    delegate().g();
  }
  
  @Override
  public void h(k_2.j_2 listener) {
    delegate().h(listener);
  }
}
