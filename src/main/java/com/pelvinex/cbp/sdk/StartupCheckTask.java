/*
 * Runs four checks in a fixed order, one for each of A to D. Each check pairs checkInvoked, which
 * calls a method on the stored object with the context, with one static check found by reflection.
 * When either part does not return 16476, a different report type and error code goes to
 * ThreatResponse.handleException. A failing check does not skip the later ones. Any exception from
 * a check or from handleException ends run early. The results are not shared between checks, so
 * checkInvoked is called again for each one.
 */
package com.pelvinex.cbp.sdk;

import android.content.Context;

import com.guard.dex.loader.ClassResolver;
import com.pelvinex.cbp.keystore.ThreatResponse;

import java.lang.reflect.Method;

import cipher.StringCipher;
import codec.StringScrambler;
import shift.StringShifter;
import table.StringTable;

public class StartupCheckTask implements Runnable {

    public final Object invoked;
    public final Context context;

    public StartupCheckTask(Object object, Context context) {
        this.invoked = object;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // Each step passes only when both the instance check and its static check report 16476.
            if (checkInvoked() != 16476 || doCheckA() != 16476) {
                ThreatResponse.handleException(context, new AlertReport(ErrorCodes.ERROR_CODE_2));
            }

            if (checkInvoked() != 16476 || doCheckB() != 16476) {
                ThreatResponse.handleException(context, new ErrorReport(ErrorCodes.ERROR_CODE_1));
            }

            if (checkInvoked() != 16476 || doCheckC() != 16476) {
                ThreatResponse.handleException(context, new WarningReport(ErrorCodes.ERROR_CODE_3));
            }

            if (checkInvoked() != 16476 || doCheckD() != 16476) {
                ThreatResponse.handleException(context, new ReplenishAckRequest(ErrorCodes.ERROR_CODE_4));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Unlike the static checks, this calls the method on the invoked object with the context as
     * its only argument. For an instance method, a null invoked field makes Method.invoke throw
     * NullPointerException, which reaches run.
     */
    private int checkInvoked() throws Throwable {
        try {
            Class<?> target = (Class<?>) ClassResolver.resolve(18, (char) 20084,
                    1228);
            Method method = target.getDeclaredMethod("",
                    new Class[]{Context.class});
            return (Integer) method.invoke(invoked, new Object[]{context});
        } catch (Throwable failure) {
            // Unwrapping the cause means callers see the target method's exception rather than the
            // reflection wrapper.
            throw null != failure.getCause() ? failure.getCause() : failure;
        }
    }

    private static int doCheckA() throws Throwable {
        try {
            Class<?> target = (Class<?>) ClassResolver.resolve(18, (char) 20084,
                    1228);
            int seed = StringTable.seed();
            // The ternary operand depends on the seed, and a zero seed throws ArithmeticException.
            // The second decode argument, 2 here, differs between checks: 6 for B, 2 for C and 4
            // for D.
            Method method = target.getDeclaredMethod(StringTable.decode(
                    seed * 2 % seed != 0 ? StringScrambler.decode(94, 81, "") : "", 2),
                    new Class[]{});
            return (Integer) method.invoke(null, new Object[]{});
        } catch (Throwable failure) {
            throw null != failure.getCause() ? failure.getCause() : failure;
        }
    }

    private static int doCheckB() throws Throwable {
        try {
            Class<?> target = (Class<?>) ClassResolver.resolve(18,
                    (char) 20084, 1228);
            int seed = StringTable.seed();
            // getMethod finds only public methods, including inherited ones, whereas the other
            // checks use getDeclaredMethod, which sees any access level but only this class.
            Method method = target.getMethod(StringTable.decode(
                    seed * 4 % seed == 0 ? "" : StringScrambler.decode(28, 52, ""), 6),
                    new Class[]{});
            return (Integer) method.invoke(null, new Object[]{});
        } catch (Throwable failure) {
            throw null != failure.getCause() ? failure.getCause() : failure;
        }
    }

    private static int doCheckC() throws Throwable {
        try {
            Class<?> target = (Class<?>) ClassResolver.resolve(18, (char) 20084,
                    1228);
            int seed = StringTable.seed();
            Method method = target.getDeclaredMethod(StringTable.decode(
                    seed * 2 % seed != 0 ? StringShifter.decode(45, "") : "", 2),
                    new Class[]{});
            // A null result throws NullPointerException on unboxing, and a non-Integer result
            // throws ClassCastException. Both pass through the catch below.
            return (Integer) method.invoke(null, new Object[]{});
        } catch (Throwable failure) {
            throw null != failure.getCause() ? failure.getCause() : failure;
        }
    }

    private static int doCheckD() throws Throwable {
        try {
            Class<?> target = (Class<?>) ClassResolver.resolve(18,
                    (char) 20084, 1228);
            int seed = StringTable.seed();
            // Like doCheckB, this uses == with the operands swapped, and it passes 4 to
            // StringTable.decode.
            Method method = target.getDeclaredMethod(StringTable.decode(
                    seed * 4 % seed == 0 ? "" : StringCipher.decode(50, ""), 4),
                    new Class[]{});
            return (Integer) method.invoke(null, new Object[]{});
        } catch (Throwable failure) {
            throw null != failure.getCause() ? failure.getCause() : failure;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so any throwable, checked or not, leaves run without a throws
        // clause.
        throw (T) thrown;
    }
}
