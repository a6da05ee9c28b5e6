package app.data.repository;

import i1.q.c.i;

import javax.inject.Inject;

import app.data.sources.PrefHelper;
import app.remote.ApiService;

/**
 * Checks that its arguments are non-null, then keeps neither.
 */
public final class AppRepository {
    @Inject
    public AppRepository(ApiService api, PrefHelper pref) {
        i.f(api, "api");
        i.f(pref, "pref");
    }
}
