/*
 * Reads a status number from a static method found by reflection and, if it is not the expected
 * value, passes an ErrorReport with ERROR_CODE_1 to ThreatResponse.handleException. The invoked
 * field is stored but not read here; only the context reaches the report.
 */
package com.pelvinex.cbp.sdk;

import android.content.Context;

import com.guard.dex.loader.ClassResolver;
import com.pelvinex.cbp.keystore.ThreatResponse;

import java.lang.reflect.Method;

import codec.StringCodec;

public class SecurityCheckTask implements Runnable {

    public final Object invoked;
    public final Context context;

    public SecurityCheckTask(Object object, Context context) {
        this.invoked = object;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // The check passes only when the resolved method reports 16476.
            if (queryStatus() != 16476) {
                report(context);
            }
        } catch (Throwable undeclared) {
            // Runnable.run declares no checked exceptions, so rethrow carries any throwable,
            // including failures inside report, out unchecked.
            throw rethrow(undeclared);
        }
    }

    /**
     * Looks up a parameterless declared method by a decoded name on the resolved class and calls
     * it statically. A null result fails when it is unboxed, and a non-Integer result fails at the
     * cast.
     */
    private static int queryStatus() throws Throwable {
        try {
            Class<?> target = (Class<?>) ClassResolver.resolve(18, (char) 20084,
                    1228);
            int seed = StringCodec.seed();
            Method method = target.getDeclaredMethod(StringCodec.decode(
                    seed * 4 % seed != 0 ? StringCodec.decode("", 95, 93) : "", 64,
                            2),
                    new Class[]{});
            return (Integer) method.invoke(null, new Object[]{});
        } catch (Throwable failure) {
            // Unwraps InvocationTargetException so that run sees the target's own exception.
            throw null != failure.getCause() ? failure.getCause() : failure;
        }
    }

    private static void report(Context context) {
        // Called at most once per run, and only on a status mismatch.
        ThreatResponse.handleException(context, new ErrorReport(ErrorCodes.ERROR_CODE_1));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
