/*
 * Stand-in for com.squareup.duktape.Duktape (an Android library with native code, which does not run on the JVM
 * here): a JavaScript engine that hands each script on to Rhino (org.mozilla:rhino), so that scripts really run.
 * Only the members that the project calls: create, set, evaluate and close. As Duktape does, set exposes only the
 * methods of the given interface, and a script error is thrown as a DuktapeException.
 */
package com.squareup.duktape;

import java.io.Closeable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public final class Duktape implements Closeable {
	private final Context context;
	private final Scriptable scope;

	private Duktape() {
		context = Context.enter();
		context.setOptimizationLevel(-1);
		scope = context.initStandardObjects();
	}

	public static Duktape create() {
		return new Duktape();
	}

	/** Binds object to the global name, showing the script only the methods of type (an interface). */
	public synchronized <T> void set(String name, Class<T> type, T object) {
		Object bound = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			try {
				return method.invoke(object, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
		ScriptableObject.putProperty(scope, name, Context.javaToJS(bound, scope));
	}

	public synchronized Object evaluate(String script, String fileName) {
		try {
			Object result = context.evaluateString(scope, script, fileName, 1, null);
			if (result == null || result instanceof Undefined) return null;
			return result instanceof Scriptable ? Context.toString(result) : Context.jsToJava(result, Object.class);
		} catch (RhinoException e) {
			throw new DuktapeException(e.details());
		}
	}

	public synchronized Object evaluate(String script) {
		return evaluate(script, "?");
	}

	@Override
	public synchronized void close() {
		Context.exit();
	}
}
