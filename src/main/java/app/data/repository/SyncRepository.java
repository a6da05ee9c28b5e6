package app.data.repository;

import i1.q.c.i;

import javax.inject.Inject;

import app.data.sources.PrefHelper;
import app.remote.ApiService;

/**
 * Checks that api and pref are non-null, then stores neither.
 */
public final class SyncRepository {
    @Inject
    public SyncRepository(ApiService api, PrefHelper pref) {
        i.f(api, "api");
        i.f(pref, "pref");
    }
}
