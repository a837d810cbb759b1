package forwarding;

import io.grpc.k_2;

import java.util.concurrent.ScheduledExecutorService;

import oq.m0_2;

/**
 * Every method, including the void e(), forwards to delegate() with arguments and results
 * unchanged.
 */
public abstract class ForwardingFactory extends k_2.d_2 {
  
  protected abstract k_2.d_2 delegate();
  
  @Override
  public k_2.h_2 a(k_2.b_2 args) {
    return delegate().a(args);
  }
  
  @Override
  public oq.d_2 b() {
    return delegate().b();
  }
  
  @Override
  public ScheduledExecutorService c() {
    return delegate().c();
  }
  
  @Override
  public m0_2 d() {
    return delegate().d();
  }
  
  @Override
  public void e() {
    delegate().e();
  }
  
  @Override
  public String toString() {
    return g9.i_2.c(this).d("delegate", delegate()).toString();
  }
}
