/*
 * A script value that converts to text, number or boolean, can be invoked by function name in a
 * scope, and can be copied.
 */
package app.imaging;

import java.util.Iterator;
import java.util.List;

/**
 * A value in a script.
 */
public interface ScriptValue {
    ScriptValue UNDEFINED = new UndefinedValue();

    String asString();

    Double asNumber();

    Boolean asBoolean();

    ScriptValue invoke(String functionName, ScriptScope scope, List args);

    ScriptValue copy();

    Iterator keys();
}
