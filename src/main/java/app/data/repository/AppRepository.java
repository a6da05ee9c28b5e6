/*
 * Injectable class whose constructor only checks that the ApiService and PrefHelper are non-null;
 * it keeps neither and has no methods.
 */
package app.data.repository;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import app.data.sources.PrefHelper;
import app.remote.ApiService;

public final class AppRepository {
    @Inject
    public AppRepository(ApiService api, PrefHelper pref) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(pref, "pref");
    }
}
