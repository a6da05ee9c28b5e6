package id.co.fenbetec.absenku.util;

import javax.inject.Inject;

/**
 * Preference access injected into map and superior search screens; they use none of its members
 * yet.
 */
public final class SharedPreferenceManager {
    @Inject
    public SharedPreferenceManager() {
    }
}
