/*
 * Script value for undefined. It converts to the string "undefined", to NaN and to false, and
 * every function call on it fails with an IllegalStateException that names the function. Any two
 * instances compare equal.
 */
package app.imaging;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements ScriptValue {

    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final ScriptValue invoke(String functionName, ScriptScope scope, List args) {
        throw new IllegalStateException(String.format("Undefined has no function %s",
                        functionName));
    }

    @Override
    public final ScriptValue copy() {
        // Returns the shared ScriptValue.UNDEFINED instead of a new object, since undefined has no
        // state to copy.
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final Iterator keys() {
        // Returns null rather than an empty iterator, so callers must check for null before
        // iterating keys.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof UndefinedValue ;
    }

    @Override
    public final int hashCode() {
        // Any two instances are equal, so all share one hash.
        return UndefinedValue.class.hashCode();
    }
}
