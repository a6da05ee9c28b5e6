/*
 * Supplies a BooleanFlag: each instance wraps a new BooleanFlagImpl in a ConstantSupplier, hands
 * it to F0, and stores the returned supplier.
 */
package measurement.internal;

import android.support.v4.media.session.MediaSessionCompat;

public final class BooleanFlagSupplier implements ValueSupplier {

	public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();
	public final ValueSupplier<BooleanFlag> supplier;

	public BooleanFlagSupplier() {
		BooleanFlagImpl flag = new BooleanFlagImpl();
		ConstantSupplier constant = new ConstantSupplier(flag);
		supplier = MediaSessionCompat.F0(constant);
	}

	/**
	 * Because ValueSupplier is implemented raw here, get is typed Object and simply delegates to
	 * the stored supplier.
	 */
	@Override
	public final Object get() {
		return supplier.get();
	}
}
