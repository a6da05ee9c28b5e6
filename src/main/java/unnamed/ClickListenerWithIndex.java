/*
 * Click handler bound to an AttendanceFragment host, where the selector picks one of three
 * actions. Selector 0 opens TaldeTixActivity for a result. Selector 1 moves the fragment's motion
 * layout to its start state and selector 2 to its end state. Any other value throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.ui.base.BaseActivity;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.taldetix.TaldeTixActivity;
import id.co.fenbetec.absenku.ui.master.attendance.AttendanceFragment;

import java.util.Objects;

public final class ClickListenerWithIndex implements View.OnClickListener {
    // Chooses which of the shared click actions this instance runs.
    public final int selector;
    public final Object host;

    public ClickListenerWithIndex(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        if (selector != 0) {
            if (selector != 1) {
                if (selector != 2) {
                    throw null;
                }
                ((MotionLayout) ((AttendanceFragment) this.host).findCachedViewById(R.id.motionLayout)).transitionToEnd();
                return;
            }
            ((MotionLayout) ((AttendanceFragment) this.host).findCachedViewById(R.id.motionLayout)).transitionToStart();
            return;
        }
        AttendanceFragment fragment = (AttendanceFragment) this.host;
        TaldeTixActivity.Companion companion = TaldeTixActivity.Companion;
        int requestCode = AttendanceFragment.REQUEST_CODE_SYNC;
        // The fragment's base activity serves as the intent's context. The non-null check below
        // throws if the activity is missing.
        BaseActivity activity = fragment.getBaseActivity();
        Objects.requireNonNull(companion);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "context");
        // The activity is started from the fragment, so the fragment's onActivityResult receives
        // the result with request code 2.
        fragment.startActivityForResult(new Intent(activity, TaldeTixActivity.class), 2);
    }

}
