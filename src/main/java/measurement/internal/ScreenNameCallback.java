/*
 * Hands one Bundle from one thread to another. onResult stores the bundle, sets resultReady and
 * notifies, all under the monitor of result. awaitBundle waits on that same monitor up to a
 * timeout, unless the flag is already set.
 */
package measurement.internal;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class ScreenNameCallback extends BundleCallbackStub {
	public final AtomicReference<Bundle> result = new AtomicReference();
	public boolean resultReady;

	public final Bundle awaitBundle(long timeoutMs) {
		synchronized (this.result) {
			if (!this.resultReady) {
				try {
					// A timeout of 0 waits with no limit; if the timeout elapses with no result,
					// get returns null.
					this.result.wait(timeoutMs);
				} catch (InterruptedException e) {
					// An interruption also yields null.
					return null;
				}
			}
			return this.result.get();
		}
	}

	/**
	 * A null bundle or a missing value gives null; a value of another type rethrows the
	 * ClassCastException.
	 */
	public static final <T> T extractValue(Bundle bundle, Class<T> cls) {
		if (bundle == null) {
			return null;
		}
		Object obj = bundle.get("");
		if (obj == null) {
			return null;
		}
		try {
			return (T) cls.cast(obj);
		} catch (ClassCastException e) {
			String s = "Unexpected object type. Expected, Received: %s, %s";
			cls.getCanonicalName();
			obj.getClass().getCanonicalName();
			throw e;
		}
	}

	@Override
	public final void onResult(Bundle bundle) {
		synchronized (this.result) {
			try {
				this.result.set(bundle);
				this.resultReady = true;
			} finally {
				// notify wakes one waiter. It sits in finally so a waiter is woken even if storing
				// fails.
				this.result.notify();
			}
		}
	}

	public final String awaitString(long timeoutMs) {
		return (String) extractValue(awaitBundle(timeoutMs), String.class);
	}
}
