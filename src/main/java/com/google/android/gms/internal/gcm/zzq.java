/*
 * Picks one strategy for attaching suppressed throwables when the class initializes, and sends
 * every zzd(target, suppressed) call to it. If the reflected integer is 19 or more it uses
 * Throwable.addSuppressed through zzv. Otherwise it uses the weak-map store zzu, unless a boolean
 * system property is set, which selects the no-op zzd. Any failure during the choice also falls
 * back to the no-op.
 */
package com.google.android.gms.internal.gcm;

import decoding.StringDecoder;
import decoding.StringTableG;
import decoding.StringTableJ;

import app.strings.StringHelper;

import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 * Reporter for suppressed throwables.
 */
public final class zzq {

    /**
     * Chosen once and never changed, so every call uses the same strategy.
     */
    public static final zzr zzdq;
    /**
     * Integer read by zzac(), or 1 when it could not be read.
     */
    public static final int zzdr;

    static {
        Integer fieldValue = null;
        zzr chosenStrategy;
        try {
            fieldValue = zzac();
            // With a value of 19 or more, for example 21, zzv is chosen; a null or smaller value,
            // for example 16, goes to the property check.
            if (fieldValue != null && fieldValue.intValue() >= 19) {
                chosenStrategy = new zzv();
            } else {
                int seed = StringDecoder.seed();
                String propertyName = StringDecoder.decode((seed * 2) % seed == 0 ? "" : StringTableG.decode(39, 27, ""), 123, 3);
                // Boolean.getBoolean is true only when the named system property equals "true"
                // ignoring case; it is false when the property is unset.
                if (!Boolean.getBoolean(propertyName)) {
                    chosenStrategy = new zzu();
                } else {
                    chosenStrategy = new zzd();
                }
            }
        } catch (Throwable fallbackError) {
            // Any Throwable thrown during the choice is printed to stderr with the fallback class
            // name and stack trace, and class initialization still succeeds.
            PrintStream err = System.err;
            String strategyName = zzd.class.getName();
            StringBuilder message = new StringBuilder(String.valueOf(strategyName).length() + 133);
            int seed = StringDecoder.seed();
            message.append(StringDecoder.decode(((seed * 5) % seed != 0 ? StringTableJ.decode("", 33, 107) : ""), 92, 5));
            message.append(strategyName);
            int seed2 = StringDecoder.seed();
            message.append(StringDecoder.decode(((seed2 * 5) % seed2 != 0 ? StringDecoder.decode("", 107, 50) : ""), 116, 5));
            err.println(message.toString());
            fallbackError.printStackTrace(System.err);
            chosenStrategy = new zzd();
        }
        zzdq = chosenStrategy;
        // Stays 1 if zzac() returned null or the choice failed before it returned.
        zzdr = fieldValue != null ? fieldValue.intValue() : 1;
    }

    /**
     * Reads a public static Integer field by reflection from a class looked up by name, and
     * returns null after printing the error if the lookup, access or cast fails.
     */
    public static Integer zzac() {
        try {
            int seed = StringTableG.seed();
            Class<?> holderClass = Class.forName(StringTableG.decode(26, 2, ((seed * 5) % seed != 0 ? StringTableJ.decode("", 35, 45) : "")));
            int seed2 = StringTableG.seed();
            Field field = holderClass.getField(StringTableG.decode(117, 4, ((seed2 * 5) % seed2 != 0 ? StringTableJ.decode("", 120, 65) : "")));
            // A null receiver is used because the field is static.
            return (Integer) field.get(null);
        } catch (Exception e) {
            PrintStream err = System.err;
            int seed = StringTableG.seed();
            err.println(StringTableG.decode(42, 5, ((seed * 4) % seed != 0 ? StringHelper.transform("", 100) : "")));
            e.printStackTrace(System.err);
            return null;
        }
    }

    /**
     * Forwards to the chosen strategy; callers never pick one themselves.
     */
    public static void zzd(Throwable target, Throwable suppressed) {
        try {
            zzdq.zzd(target, suppressed);
        } catch (zzq$Exception e) {
        }
    }

    /**
     * No-op strategy: the suppressed throwable is dropped.
     */
    public static final class zzd extends zzr {
        @Override
        public final void zzd(Throwable target, Throwable suppressed) {
        }
    }
}
