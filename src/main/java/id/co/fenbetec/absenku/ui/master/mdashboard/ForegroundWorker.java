/*
 * WorkManager worker whose doWork finishes at once: it runs no task and always returns
 * Result.success(), so every scheduled run is recorded as succeeded. The constructor only
 * null-checks the context and parameters after the Worker superclass receives them.
 */
package id.co.fenbetec.absenku.ui.master.mdashboard;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundWorker extends Worker {

    public ForegroundWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(parameters, "parameters");
    }

    @Override
    public ListenableWorker.Result doWork() {
        ListenableWorker.Result result;
        result = ListenableWorker.Result.success();
        Intrinsics.checkExpressionValueIsNotNull(result, "Result.success()");
        return result;
    }
}
