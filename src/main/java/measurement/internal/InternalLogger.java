/*
 * Script object named internal.logger that exposes three LogFunction variants. All three share
 * this object's sink and differ only in their flags: log is monitored and not silent, silent.log
 * is silent and monitored, and unmonitored.log is neither.
 */
package measurement.internal;

import java.util.List;

import measurement.logging.LogSink;

public final class InternalLogger extends NamedFunction {

    public final LogSink sink;

    // Registers "log", "silent.log" and "unmonitored.log".
    public InternalLogger(LogSink sink) {
        super("internal.logger");
        this.sink = sink;

        this.properties.put("log", new LogFunction(this, false, true));
        this.properties.put("silent", new SilentNamespace());

        ((NamedFunction) this.properties.get("silent")).properties.put("log", new LogFunction(this, true, true));

        this.properties.put("unmonitored", new UnmonitoredNamespace());

        ((NamedFunction) this.properties.get("unmonitored")).properties.put("log", new LogFunction(this, false, false));
    }

    @Override
    public final DisposableHelper call(Interpreter interpreter, List<DisposableHelper> list) {
        // Calling the object itself does nothing and yields UNDEFINED.
        return DisposableHelper.UNDEFINED;
    }
}
