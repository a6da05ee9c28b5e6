package id.co.fenbetec.absenku.ui.master.mdashboard;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import i1.q.c.i;

public final class ForegroundWorker extends Worker {

    public ForegroundWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        i.f(context, "context");
        i.f(parameters, "parameters");
    }

    @Override
    public ListenableWorker.a g() {
        ListenableWorker.a.c result;
        result = new ListenableWorker.a.c();
        i.b(result, "Result.success()");
        return result;
    }
}
