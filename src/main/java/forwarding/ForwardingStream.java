/*
 * Base class that forwards each overridden callback to the object returned by delegate(), with
 * every argument unchanged. delegate() is called anew on each call, so a subclass may return a
 * different target over time. A null delegate makes every call fail with NullPointerException.
 */
package forwarding;

import com.google.common.base.MoreObjects;

import io.grpc.o_2;

public abstract class ForwardingStream extends io.grpc.c_2 {
  
  protected abstract io.grpc.c_2 delegate();
  
  @Override
  public void a(int seqNo) {
    delegate().a(seqNo);
  }
  
  @Override
  public void b(int seqNo, long optionalWireSize, long optionalUncompressedSize) {
    // The three values go through in the same order, and no sizes are checked or adjusted.
    delegate().b(seqNo, optionalWireSize, optionalUncompressedSize);
  }
  
  @Override
  public void c(long bytes)  {
    delegate().c(bytes);
  }
  
  @Override
  public void d(long bytes) {
    delegate().d(bytes);
  }
  
  @Override
  public void e(int seqNo) {
    delegate().e(seqNo);
  }
  
  @Override
  public void f(int seqNo, long optionalWireSize, long optionalUncompressedSize) {
    delegate().f(seqNo, optionalWireSize, optionalUncompressedSize);
  }
  
  @Override
  public void g(long bytes) {
    delegate().g(bytes);
  }
  
  @Override
  public void h(long bytes) {
    delegate().h(bytes);
  }
  
  @Override
  public void j() {
    delegate().j();
  }
  
  @Override
  public void k() {
    delegate().k();
  }
  
  @Override
  public void l(o_2 trailers) {
    delegate().l(trailers);
  }
  
  @Override
  public void m() {
    delegate().m();
  }
  
  @Override
  public void n(io.grpc.a_2 transportAttrs, o_2 headers) {
    delegate().n(transportAttrs, headers);
  }
  
  @Override
  public String toString() {
    // Renders the class name together with the delegate's string.
    return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
  }
}
