package app.ui.base;

import d1.f.a.c;
import d1.f.a.j;

import i1.q.c.r;

import java.util.List;

/**
 * Permission callback that clears the shared flag once every requested permission is granted.
 */
public final class LocationDeniedCallback implements c {
    public final BaseActivity activity;
    public final r locationFlag;

    public LocationDeniedCallback(BaseActivity baseActivity, r flag) {
        this.activity = baseActivity;
        this.locationFlag = flag;
    }

    @Override
    public void a(List<String> list, boolean all) {
        if (all) {
            this.locationFlag.o = false;
        }
    }

    @Override
    public void b(List<String> list, boolean permanently) {
        // Only a permanent denial hands the denied permissions to j.c.
        if (permanently) {
            j.c(this.activity, list);
        }
    }
}
