/*
 * Forwards each result notification by reflection to a static method of a class obtained from
 * ClassResolver, passing the stored object, the context, the id and the error code. Any failure is
 * unwrapped to its cause and rethrown unchecked.
 */
package com.pelvinex.cbp.sdk;

import android.content.Context;

import com.guard.dex.loader.ClassResolver;
import com.guard.dex.loader.callback.LaunchNotifier;

import java.lang.reflect.Method;

import codec.StringMixer;
import table.StringTable;

public class LaunchCallback implements LaunchNotifier.Listener {

    public final Object invoked;
    public final Context context;

    public LaunchCallback(Object object, Context context) {
        this.invoked = object;
        this.context = context;
    }

    @Override
    public void onResult(int id, int errorCode) {
        try {
            // The same resolve arguments supply the first parameter type below, so the target
            // method takes an instance of this resolved class.
            Class<?> target = (Class<?>) ClassResolver.resolve(18, (char) 20084,
                    1228);
            int seed = StringTable.seed();
            // Which ternary operand is decoded depends on the seed; a zero seed makes the modulus
            // throw ArithmeticException, which the catch rethrows.
            Method method = target.getDeclaredMethod(StringTable.decode(
                    seed * 2 % seed != 0 ? StringMixer.decode(37, 35, "") : "", 2),
                    new Class[]{(Class<?>) ClassResolver.resolve(18, (char) 20084, 1228),
                            Context.class, int.class, int.class});
            method.invoke(null, new Object[]{invoked, context, id, errorCode});
        } catch (Throwable failure) {
            // InvocationTargetException wraps the target's own exception, so its cause is thrown
            // instead of the wrapper.
            throw rethrow(null != failure.getCause() ? failure.getCause() : failure);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable escape unchecked, and the return type allows callers
        // to write throw rethrow(...).
        throw (T) thrown;
    }
}
