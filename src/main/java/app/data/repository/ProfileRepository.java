package app.data.repository;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import app.data.sources.PrefHelper;
import app.remote.ApiService;

/**
 * Profile data source for the application screen: holds the remote service and the preference
 * store.
 */
public final class ProfileRepository {
    public final ApiService api;
    public final PrefHelper pref;

    @Inject
    public ProfileRepository(ApiService api, PrefHelper pref) {
        // These throw at construction, so a missing service or preference store fails at
        // injection.
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(pref, "pref");
        this.api = api;
        this.pref = pref;
    }
}
