/*
 * Base for a unit of work whose subclasses put their whole action in run().
 */
package app.client.connection;

public abstract class ClientTask {
    public abstract void run();
}
