/*
 * Script function log that evaluates its arguments and forwards them to the owner's sink, along
 * with this variant's silent and monitored flags. With one argument, that argument is the message,
 * sent at level 3. Otherwise the first argument is a level number, the second a title, and up to
 * three more become detail strings.
 */
package measurement.internal;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends NamedFunction {
    public final InternalLogger owner;
    public final boolean silent;
    public final boolean monitored;

    public LogFunction(InternalLogger owner, boolean silent, boolean monitored) {
        super("log");
        this.owner = owner;
        this.silent = silent;
        this.monitored = monitored;
    }

    @Override
    public final DisposableHelper call(Interpreter interpreter, List<DisposableHelper> list) {
        MediaSessionCompat.L1("log", 1, list);
        // A single argument is sent at level 3, the same level an unknown level number falls back
        // to.
        if (list.size() == 1) {
            owner.sink.log(3, interpreter.evaluate(list.get(0)).toStringValue(), Collections.emptyList(), silent, monitored);
            return DisposableHelper.UNDEFINED;
        }

        // Maps the level argument of the script to the level passed to the sink.
        int outLogType = MediaSessionCompat.S2(interpreter.evaluate(list.get(0)).toDouble());
        int logType;
        // Example: 6 becomes 2 and 3 becomes 1, while 0, 7 or any other unlisted number becomes 3.
        switch (outLogType) {
            case 2:
                logType = 4;
                break;
            case 3:
                logType = 1;
                break;
            case 4:
            default:
                logType = 3;
                break;
            case 5:
                logType = 5;
                break;
            case 6:
                logType = 2;
                break;
        }

        String logTitle = interpreter.evaluate(list.get(1)).toStringValue();

        if (list.size() == 2) {
            owner.sink.log(logType, logTitle, Collections.emptyList(), silent, monitored);
            return DisposableHelper.UNDEFINED;
        }

        // Only the arguments up to index 4 are passed on.
        ArrayList<String> messageToLog = new ArrayList<>();
        // Arguments past index 4 are never evaluated, so their side effects do not run; log(5, t,
        // a, b, c, d) passes level 5, title t and details [a, b, c].
        for (int i2 = 2; i2 < Math.min(list.size(), 5); i2++) {
            messageToLog.add(interpreter.evaluate(list.get(i2)).toStringValue());
        }

        owner.sink.log(logType, logTitle, messageToLog, silent, monitored);
        return DisposableHelper.UNDEFINED;
    }
}
