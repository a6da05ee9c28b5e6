/*
 * Handles an error reply to a notifyModuleCompleted call by releasing the manager's connection,
 * logging the bundle's error code, and re-issuing the call for the same session id and module name
 * with one fewer retry while retries remain.
 */
package app.splitinstall.internal;

import android.os.Bundle;

import app.splitinstall.tasks.PendingTask;

public final class NotifyRetryCallback extends TaskCallback<Void> {

    public final SplitInstallManager manager;
    public final int sessionId;
    public final String moduleName;
    public final int retriesLeft;

    public NotifyRetryCallback(SplitInstallManager manager, PendingTask task, int sessionId,
                               String moduleName, int retriesLeft) {
        super(manager, task);
        this.manager = manager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void onError(Bundle bundle) {
        manager.connection.release();
        final int errorCode = bundle.getInt("error_code");
        SplitInstallManager.logger.log(6, "onError(%d), retrying notifyModuleCompleted...",
                new Object[]{errorCode});
        // Zero or a negative count ends the chain here; for example, retriesLeft of 1 re-issues
        // the call once with 0.
        if (retriesLeft <= 0) {
            return;
        }
        manager.notifyModuleCompleted(sessionId, moduleName, retriesLeft - 1);
    }
}
