/*
 * Supplies an ExemptFlag: each instance wraps a new ExemptFlagImpl in a ConstantSupplier and
 * passes it to F0. get delegates to the result and is typed Object through the raw ValueSupplier.
 */
package measurement.internal;

import android.support.v4.media.session.MediaSessionCompat;

public final class SecondaryFlagSupplier implements ValueSupplier {

	public static final SecondaryFlagSupplier INSTANCE = new SecondaryFlagSupplier();
	public final ValueSupplier<ExemptFlag> supplier;

	public SecondaryFlagSupplier() {
		ExemptFlagImpl flag = new ExemptFlagImpl();
		ConstantSupplier constant = new ConstantSupplier(flag);
		supplier = MediaSessionCompat.F0(constant);
	}

	@Override
	public final Object get() {
		return supplier.get();
	}
}
