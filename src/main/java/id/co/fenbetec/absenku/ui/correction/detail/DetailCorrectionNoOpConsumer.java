package id.co.fenbetec.absenku.ui.correction.detail;

import h1.d.b0.b;
import h1.d.e0.f;

public final class DetailCorrectionNoOpConsumer<T> implements f {
    public static final DetailCorrectionNoOpConsumer INSTANCE = new DetailCorrectionNoOpConsumer<>();

    @Override
    public void e(Object value) {
        b disposable = (b) value;
    }
}
