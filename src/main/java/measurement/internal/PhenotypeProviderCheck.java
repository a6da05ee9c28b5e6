/*
 * Decides whether the phenotype content provider is served by the GMS package with system-level
 * application flags. The answer is cached in a volatile field guarded by lock. Only URIs with the
 * phenotype authority are checked; any other authority, null included, returns false and is not
 * cached.
 */
package measurement.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

public final class PhenotypeProviderCheck {

	public static volatile OptionalValue<Boolean> cachedResult = (OptionalValue<Boolean>) (OptionalValue) AbsentValue.INSTANCE;
	public static final Object lock = new Object();

	/**
	 * Checks that the uri's authority is the phenotype provider and that the GMS package serving it is a system app.
	 */
	public static boolean isTrustedProvider(Context context, Uri uri) {
		//Check if the authority corresponds to phenotype content provider.
		String path = uri.getAuthority();
		if ("com.google.android.gms.phenotype".equals(path)) {
			// This fast path takes no lock; because the field is volatile, a result published by
			// another thread is visible here.
			if (cachedResult.isPresent()) {
				return cachedResult.get();
			}
			synchronized (lock) {
				// Checked again under the lock so that concurrent first callers compute the result
				// only once.
				if (cachedResult.isPresent()) {
					return cachedResult.get();
				}
				boolean result = false;
				boolean isGMS = "com.google.android.gms".equals(context.getPackageName());
				// When running inside the GMS package itself, the provider lookup is skipped.
				if (!isGMS) {
					ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider("com.google.android.gms.phenotype",
							0);
					if (providerInfo != null) {
						isGMS = "com.google.android.gms".equals(providerInfo.packageName);
					}
				}

				if (isGMS) {
					PackageManager packageManager = context.getPackageManager();
					try {
						ApplicationInfo info = packageManager.getApplicationInfo("com.google.android.gms", 0);
						// True when any bit of mask 129 is set in the package's flags; a missing
						// package leaves the result false.
						if ((info.flags & 129) != 0) {
							result = true;
						}
					} catch (PackageManager.NameNotFoundException e) {
					}
				}

				Boolean bool = result;
				// Both true and false are cached, so later package changes are not noticed while
				// this class stays loaded.
				cachedResult = new PresentValue<>(bool);
				return bool;
			}
		}

		path = String.valueOf(path);
		path.length();
		return false;
	}
}
