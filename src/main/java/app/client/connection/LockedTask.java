/*
 * Runs a subclass's execute() under the attempt's lock. A RuntimeException is posted to the
 * manager's handler instead of propagating, and the finally block releases the lock on every path.
 */
package app.client.connection;

import android.os.Message;

public abstract class LockedTask implements Runnable {
    public final ConnectionAttempt owner;

    public LockedTask(ConnectionAttempt owner, AccessTag tag) {
        this.owner = owner;
    }

    public abstract void execute();

    @Override
    public void run() {
        this.owner.lock.lock();
        try {
            // Thread.interrupted also clears the interrupt flag, so an interrupted thread skips
            // the work once.
            if (Thread.interrupted()) {
                return;
            }
            execute();
        } catch (RuntimeException e) {
            // what 2: hand the failure over to the manager's handler thread
            ConnectionManager manager = this.owner.manager;
            Message message = manager.handler.obtainMessage(2, e);
            manager.handler.sendMessage(message);
            return;
        } finally {
            this.owner.lock.unlock();
        }
    }
}
