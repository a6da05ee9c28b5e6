/*
 * Delivers a remote response back to a ConnectionAttempt without keeping that attempt reachable:
 * only a weak reference is held, and once the attempt is collected the response is dropped.
 * Otherwise the response is wrapped in a RemoteResponseTask and posted to the manager's handler
 * instead of being handled on the calling thread.
 */
package app.client.connection;

import android.os.Message;

import app.platform.mobile.services.remote.callback.RemoteResponse;
import app.platform.mobile.services.remote.callback.ResponseCallback;

import java.lang.ref.WeakReference;

public final class WeakStatusCallback extends ResponseCallback {
    public final WeakReference<ConnectionAttempt> ownerRef;

    public WeakStatusCallback(ConnectionAttempt owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    public final void onResponse(RemoteResponse response) {
        ConnectionAttempt owner = this.ownerRef.get();
        if (owner == null) {
            return;
        }
        ConnectionManager manager = owner.manager;
        RemoteResponseTask task = new RemoteResponseTask(owner, owner, response);
        // what 1: run the task on the manager's handler thread
        Message message = manager.handler.obtainMessage(1, task);
        manager.handler.sendMessage(message);
    }
}
