/*
 * Injectable class whose constructor only rejects a null ApiService or PrefHelper; neither is
 * stored, and it declares no methods.
 */
package app.data.repository;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import app.data.sources.PrefHelper;
import app.remote.ApiService;

public final class LocalRepository {
    @Inject
    public LocalRepository(ApiService api, PrefHelper pref) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(pref, "pref");
    }
}
