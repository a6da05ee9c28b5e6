package app.data.repository;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import app.data.source.pref.PrefHelper;
import app.data.source.remote.ApiService;

/**
 * Checks that api and pref are non-null, then stores neither.
 */
public final class LocalRepository {
    @Inject
    public LocalRepository(ApiService api, PrefHelper pref) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(pref, "pref");
    }
}
