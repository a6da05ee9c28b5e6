/*
 * The script's undefined value. It converts to NaN, to false and to the string undefined, and its
 * primitive form is the shared UNDEFINED constant. Invoking any method on it throws
 * IllegalStateException naming that method.
 */
package measurement.internal;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements DisposableHelper {

    @Override
    public final Double toDouble() {
        return Double.NaN;
    }

    @Override
    public final boolean equals(Object other) {
        // Any UndefinedValue equals any other, so separate instances compare equal.
        return other instanceof UndefinedValue || other == this;
    }

    @Override
    public final DisposableHelper invoke(String methodName, Interpreter interpreter, List<DisposableHelper> list) {
        throw new IllegalStateException(String.format("Undefined has no function %s", methodName));
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final String toStringValue() {
        return "undefined";
    }

    @Override
    public final DisposableHelper toPrimitive() {
        return DisposableHelper.UNDEFINED;
    }

    @Override
    public final Iterator<DisposableHelper> iterator() {
        return null;
    }
}
