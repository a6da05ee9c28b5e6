package id.co.fenbetec.absenku.ui.bidang;

import z1.d.b0.b;
import z1.d.e0.f;

public final class SubscribeNoOpConsumer<T> implements f {
  public static final SubscribeNoOpConsumer INSTANCE = new SubscribeNoOpConsumer();

  @Override
  public void d(Object value) {
    b disposable = (b) value;
  }
}
