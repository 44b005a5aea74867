/**
 * Stand-in for com.squareup.duktape.Duktape (the Duktape JavaScript engine for Android): the served AAR
 * loads a native library that does not run on the JVM. This one hands the scripts on to Rhino
 * (org.mozilla:rhino), with the members that app.script.ScriptEngine calls.
 */
package com.squareup.duktape;

import java.io.Closeable;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

public final class Duktape implements Closeable {
    private final ScriptableObject scope;

    private Duktape(ScriptableObject scope) {
        this.scope = scope;
    }

    public static Duktape create() {
        Context cx = enter();
        try {
            return new Duktape(cx.initStandardObjects());
        } finally {
            Context.exit();
        }
    }

    /** Binds object under name; scripts see the members of type only. */
    public synchronized <T> void set(String name, Class<T> type, T object) {
        enter();
        try {
            ScriptableObject.putProperty(scope, name, new NativeJavaObject(scope, object, type));
        } finally {
            Context.exit();
        }
    }

    /** Evaluates script; gives back its value as a String, Double or Boolean, or null. */
    public synchronized Object evaluate(String script, String fileName) {
        Context cx = enter();
        try {
            Object value = cx.evaluateString(scope, script, fileName, 1, null);
            if (value instanceof Wrapper) {
                value = ((Wrapper) value).unwrap();
            }
            if (value == null || value instanceof Undefined) {
                return null;
            }
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
            if (value instanceof Boolean) {
                return value;
            }
            return Context.toString(value);
        } finally {
            Context.exit();
        }
    }

    public synchronized Object evaluate(String script) {
        return evaluate(script, "?");
    }

    @Override
    public synchronized void close() {
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }
}
