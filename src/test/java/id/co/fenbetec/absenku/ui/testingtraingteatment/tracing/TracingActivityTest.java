package id.co.fenbetec.absenku.ui.testingtraingteatment.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/** J43: a user opens their tracing schedules, requests a PCR test for one and sees it requested. */
public class TracingActivityTest extends AppTest {
    @Test
    public void pcrRequestShowsOnTheTracing() {
        signIn(SITI, SITI_PASSWORD);
        TracingActivity tracing = start(TracingActivity.class, TracingActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = tracing.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Scheduled", ((TextView) first.findViewById(R.id.lbl_status)).getText().toString());
        while (shadowOf(tracing).getNextStartedActivity() != null) {
            // the sign-in's own screens
        }
        first.performClick();

        Intent open = nextStarted(tracing);
        assertEquals(CreateTracingActivity.class.getName(), open.getComponent().getClassName());
        CreateTracingActivity request = start(CreateTracingActivity.class, open);
        ((InputEditText) request.findViewById(R.id.txt_desc)).setText("Fever and cough since Monday");
        request.findViewById(R.id.btn_submit).performClick();
        idle();

        assertTrue("the request form closes", request.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(request).getResultCode());
        State.Tracing saved = server.state().tracing.get(0);
        assertEquals("1", saved.status);
        assertEquals("Fever and cough since Monday", saved.keluhan);

        shadowOf(tracing).receiveResult(open, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals("PCR requested", ((TextView) row(list, 0).findViewById(R.id.lbl_status)).getText().toString());
    }
}
