/*
 * Supplies an SdkFlag: each instance wraps a new SdkFlagImpl in a ConstantSupplier and passes it
 * to F0. get delegates to that supplier and is typed Object because ValueSupplier is raw here.
 */
package measurement.internal;

import android.support.v4.media.session.MediaSessionCompat;

public final class SdkFlagSupplier implements ValueSupplier {

	public static final SdkFlagSupplier INSTANCE = new SdkFlagSupplier();
	public final ValueSupplier<SdkFlag> supplier;

	public SdkFlagSupplier() {
		SdkFlagImpl flag = new SdkFlagImpl();
		ConstantSupplier constant = new ConstantSupplier(flag);
		this.supplier = MediaSessionCompat.F0(constant);
	}

	@Override
	public final Object get() {
		return (SdkFlag) this.supplier.get();
	}
}
