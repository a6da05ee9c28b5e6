/*
 * Supplies an ExperimentFlag: the constructor wraps a new ExperimentFlagImpl in a ConstantSupplier
 * and passes it to F0. get returns whatever the resulting supplier yields. INSTANCE is a shared,
 * ready-made instance.
 */
package measurement.internal;

import android.support.v4.media.session.MediaSessionCompat;

public final class ExperimentSupplier implements ValueSupplier<ExperimentFlag> {

	public static final ExperimentSupplier INSTANCE = new ExperimentSupplier();
	public final ValueSupplier<ExperimentFlag> supplier;

	public ExperimentSupplier() {
		ExperimentFlagImpl flag = new ExperimentFlagImpl();
		ConstantSupplier constant = new ConstantSupplier(flag);
		supplier = MediaSessionCompat.F0(constant);
	}

	@Override
	public final ExperimentFlag get() {
		return supplier.get();
	}
}
