package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.core.engine.cache.ClassResolver;
import com.core.engine.cache.entry.SettingsEntry;
import com.core.engine.cache.listener.DefaultListener;
import com.core.engine.cache.listener.Loader;
import com.core.engine.events.types.Event;
import com.core.engine.events.types.ValueChangeEvent;
import com.pelvinex.cbp.external.version.JarVersion;
import com.pelvinex.cbp.external.version.VisaSDKVersion;

import codec.StringCodec;

import cipher.IndexCipher;
import cipher.PairCipher;
import cipher.ShiftCipher;

import text.OffsetCipher;
import text.RangeCipher;
import text.TextTable;

public abstract class AbstractCardEnabler extends SdkFacade {

    public static int counter = 1;
    public static byte[] keyBytes;
    public static int counterState;

    @Override
    public synchronized int getMaxTvlRecords(Context context) {
        try {
            Class cacheClass = (Class) ClassResolver.resolve((ViewConfiguration.getFadingEdgeLength() >> 16)
                    + 13, (char) (ViewConfiguration.getEdgeSlop() >> 16), 591 - Color.green(0));
            int seed = TextTable.seed();
            long cachedAt = cacheClass.getField(TextTable.lookup(3, 10,
                    seed * 3 % seed != 0 ? StringCodec.decode("", 80) : "")).getLong(null);
            refresh: {
                SettingsEntry config;
                loaded: {
                    // Reuse the cached settings entry while it is still fresh
                    if (cachedAt != -1L) {
                        int step = counter + 37;
                        counterState = step % 128;
                        if (step % 2 != 0 ? cachedAt / 1889L >= SystemClock.elapsedRealtime()
                                : (cachedAt + 1889L >= SystemClock.elapsedRealtime() ? 1 : 0) == 1) {
                            float length = PointF.length(0.0F, 0.0F);
                            Class entryHolder = (Class) ClassResolver.resolve((length > 0.0F ? 1
                                    : length == 0.0F ? 0 : -1) + 13, (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    590 - (byte) KeyEvent.getModifierMetaStateMask());
                            int entrySeed = TextTable.seed();
                            config = (SettingsEntry) entryHolder.getField(TextTable.lookup(3, 15,
                                    entrySeed * 4 % entrySeed != 0 ? ShiftCipher.decode("", 94)
                                    : "")).get(null);
                            break loaded;
                        }
                    }
                    Context applicationContext;
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    if ((applicationContext != null ? 11 : 55) == 55) {
                        break refresh;
                    }
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte first = (byte) (keyBytes[5] - 1);
                        byte second = (byte) first;
                        Class<?> helperClass = Class.forName(decodeName(first, second, (byte) second));
                        byte third = (byte) keyBytes[5];
                        intValue = ((Integer) helperClass.getMethod(decodeName(third, (byte) (third - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    DefaultListener listener = new DefaultListener();
                    try {
                        Object[] args = new Object[4];
                        args[3] = listener;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = applicationContext;
                        Class loaderClass = (Class) ClassResolver.resolve(13
                                - (ViewConfiguration.getEdgeSlop() >> 16), (char) (TextUtils.lastIndexOf("", '0') + 1),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 591);
                        int loaderSeed = TextTable.seed();
                        config = (SettingsEntry) loaderClass.getMethod(TextTable.lookup(4, 51,
                                loaderSeed * 3 % loaderSeed != 0 ? OffsetCipher.decode(78, 42, "")
                                : ""), Context.class, int.class, int.class,
                                Loader.Listener.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    float length = PointF.length(0.0F, 0.0F);
                    Class entryHolder = (Class) ClassResolver.resolve(13
                            - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                            591 - TextUtils.getOffsetAfter("", 0));
                    int entrySeed = TextTable.seed();
                    entryHolder.getField(TextTable.lookup(3, 16,
                            entrySeed * 3 % entrySeed == 0 ? ""
                            : PairCipher.decode("",
                            76, 54))).set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    int timeIndex = 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class timeHolder = (Class) ClassResolver.resolve(timeIndex,
                            (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            -16776625 - Color.rgb(0, 0, 0));
                    int timeSeed = TextTable.seed();
                    timeHolder.getField(TextTable.lookup(3, 79,
                            timeSeed * 5 % timeSeed != 0 ? TextTable.lookup(42, 85, "") : "")).set(null, now);
                    int tick = counter + 29;
                    counterState = tick % 128;
                    int tickParity = tick % 2;
                }
                // Report a change when the stored and current values differ
                int storedValue = config.getStoredValue();
                int currentValue = config.getCurrentValue();
                if (currentValue != storedValue) {
                    ValueChangeEvent event = new ValueChangeEvent(currentValue, storedValue, 2);
                    try {
                        Object[] args = {event};
                        Class dispatcherClass = (Class) ClassResolver.resolve(18
                                - ExpandableListView.getPackedPositionType(0L), (char) (20084 - Color.green(0)),
                                Drawable.resolveOpacity(0, 0) + 1228);
                        int dispatchSeed = TextTable.seed();
                        dispatcherClass.getMethod(TextTable.lookup(1, 74,
                                dispatchSeed * 5 % dispatchSeed == 0 ? ""
                                : IndexCipher.decode(31, "")),
                                Event.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
            }
            Object instance;
            try {
                instance = ((Class) ClassResolver.resolve(TextUtils.getCapsMode("", 0, 0) + 18,
                        (char) (20084 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                        ImageFormat.getBitsPerPixel(0) + 1229)).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            try {
                Object[] args = new Object[2];
                args[1] = this;
                args[0] = context;
                int resolverIndex = (android.os.Process.myPid() >> 22) + 18;
                char resolverKey = (char) (20084 - KeyEvent.keyCodeFromString(""));
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                ((Class) ClassResolver.resolve(resolverIndex, resolverKey,
                        (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1228))
                        .getMethod("", Context.class, AbstractCardEnabler.class).invoke(instance, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // A negative setting falls back to 100 records
            int maxRecords = SdkFacade.settingsDao.getMaxRecords();
            return maxRecords < 0 ? 100 : maxRecords;
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

    @Override
    public VisaSDKVersion getVersion(Context context) {
        try {
            String targetSdkVersion = "";
            int step = counter + 59;
            counterState = step % 128;
            int parity = step % 2;
            int fieldIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 13;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class cacheClass = (Class) ClassResolver.resolve(fieldIndex,
                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    592 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            int seed = StringCodec.seed();
            long cachedAt = cacheClass.getField(StringCodec.decode(seed * 3 % seed == 0 ? ""
                    : PairCipher.decode("", 35, 9), 6)).getLong(null);
            refresh: {
                SettingsEntry config;
                // Reload the settings entry when the cached copy is missing or stale
                if ((cachedAt != -1L ? 1 : 0) != 1 || cachedAt + 2004L < SystemClock.elapsedRealtime()) {
                    Context appContext;
                    if ((context != null ? 0 : 1) != 0) {
                        appContext = context;
                    } else {
                        int branch = counter + 119;
                        counterState = branch % 128;
                        if (branch % 2 != 0) {
                            appContext = context.getApplicationContext();
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        } else {
                            appContext = context.getApplicationContext();
                        }
                    }
                    if (appContext == null) {
                        break refresh;
                    }
                    int mark = counter + 11;
                    counterState = mark % 128;
                    int markParity = mark % 2;
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte first = (byte) (keyBytes[5] - 1);
                        byte second = (byte) first;
                        Class<?> helperClass = Class.forName(decodeName(first, second, (byte) second));
                        byte third = (byte) keyBytes[5];
                        intValue = ((Integer) helperClass.getMethod(decodeName(third, (byte) (third - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    DefaultListener listener = new DefaultListener();
                    try {
                        Object[] args = new Object[4];
                        args[3] = listener;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = appContext;
                        Class loaderClass = (Class) ClassResolver.resolve(13 - Color.green(0),
                                (char) (android.os.Process.myTid() >> 22), 591 - KeyEvent.getDeadChar(0, 0));
                        int loaderSeed = StringCodec.seed();
                        config = (SettingsEntry) loaderClass.getMethod(StringCodec.decode(loaderSeed * 5 % loaderSeed != 0
                                ? IndexCipher.decode(108, "") : "", 1), Context.class, int.class,
                                int.class, Loader.Listener.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    Class entryHolder = (Class) ClassResolver.resolve(12
                            - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16), 591 - Color.red(0));
                    int entrySeed = StringCodec.seed();
                    entryHolder.getField(StringCodec.decode(entrySeed * 3 % entrySeed != 0
                            ? PairCipher.decode("", 18, 65) : "", 4))
                            .set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class timeHolder = (Class) ClassResolver.resolve((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) + 12, (char) TextUtils.getOffsetAfter("", 0),
                            591 - TextUtils.getCapsMode("", 0, 0));
                    int timeSeed = StringCodec.seed();
                    timeHolder.getField(StringCodec.decode(timeSeed * 2 % timeSeed != 0
                            ? PairCipher.decode("", 6, 6) : "", 5)).set(null, now);
                } else {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class entryHolder = (Class) ClassResolver.resolve(14
                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            591 - KeyEvent.normalizeMetaState(0));
                    int entrySeed = StringCodec.seed();
                    config = (SettingsEntry) entryHolder.getField(StringCodec.decode(entrySeed * 5 % entrySeed == 0 ? ""
                            : PairCipher.decode("", 109, 47), 2)).get(null);
                }
                int storedValue = config.getStoredValue();
                int currentValue = config.getCurrentValue();
                if (currentValue != storedValue) {
                    ValueChangeEvent event = new ValueChangeEvent(currentValue, storedValue, 2);
                    try {
                        Object[] args = {event};
                        Class dispatcherClass = (Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout()
                                >> 16) + 18, (char) (20084 - Color.red(0)),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1228);
                        int dispatchSeed = StringCodec.seed();
                        dispatcherClass.getMethod(StringCodec.decode(dispatchSeed * 2 % dispatchSeed == 0 ? ""
                                : OffsetCipher.decode(120, 106, ""), 3), Event.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
            }
            Object instance;
            try {
                instance = ((Class) ClassResolver.resolve(17 - TextUtils.lastIndexOf("", '0'),
                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20084),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1228)).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            try {
                Object[] args = new Object[2];
                args[1] = this;
                args[0] = context;
                int resolverIndex = android.os.Process.getGidForName("") + 19;
                char resolverKey = (char) (20084 - Drawable.resolveOpacity(0, 0));
                float complexToFloat = TypedValue.complexToFloat(0);
                ((Class) ClassResolver.resolve(resolverIndex, resolverKey,
                        1228 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                        .getDeclaredMethod("", Context.class, AbstractCardEnabler.class).invoke(instance, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // Read the host app's target and minimum SDK versions; any failure leaves them empty
            String minSDKVersion;
            resolved: {
                failed: {
                    PackageManager packageManager;
                    String packageName;
                    Exception failure;
                    try {
                        packageManager = context.getPackageManager();
                        packageName = context.getPackageName();
                    } catch (Exception error) {
                        failure = error;
                        break failed;
                    }
                    int tick = counter + 29;
                    counterState = tick % 128;
                    int tickParity = tick % 2;
                    PackageInfo info;
                    int infoState;
                    try {
                        Object[] args = new Object[2];
                        args[1] = 0;
                        args[0] = packageName;
                        int classSeed = StringCodec.seed();
                        Class<?> managerClass = Class.forName(decryptString(StringCodec.decode(classSeed * 5 % classSeed == 0
                                ? ""
                                : IndexCipher.decode(13, ""),
                                4), 541 - TextUtils.getOffsetBefore("", 0)).intern());
                        int methodSeed = StringCodec.seed();
                        info = (PackageInfo) managerClass.getMethod(decryptString(StringCodec.decode(methodSeed * 4 % methodSeed == 0
                                ? ""
                                : ShiftCipher.decode("", 72), 5),
                                24682 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), String.class, int.class)
                                .invoke(packageManager, args);
                        infoState = info != null ? 37 : 61;
                    } catch (Throwable error) {
                        try {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        } catch (Exception inner) {
                            failure = inner;
                            break failed;
                        }
                    }
                    if (infoState != 61) {
                        int hit = counter + 85;
                        counterState = hit % 128;
                        int hitParity = hit % 2;
                        try {
                            targetSdkVersion = String.valueOf(info.applicationInfo.targetSdkVersion);
                            minSDKVersion = getMinSDKVersion(info);
                        } catch (Exception error) {
                            failure = error;
                            break failed;
                        }
                    } else {
                        minSDKVersion = "";
                    }
                    break resolved;
                }
                minSDKVersion = "";
            }
            VisaSDKVersion version = new VisaSDKVersion();
            int secondSeed;
            int thirdSeed;
            int fourthSeed;
            int fifthSeed;
            JarVersion jarVersion;
            jarVersion = new JarVersion(decryptString("",
                    38971 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(),
                    decryptString(StringCodec.decode((secondSeed = StringCodec.seed()) * 5 % secondSeed == 0 ? ""
                    : IndexCipher.decode(33, ""), 3), 15990 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                    decryptString(StringCodec.decode((thirdSeed = StringCodec.seed()) * 2 % thirdSeed != 0
                    ? StringCodec.decode("", 43)
                    : "", 4), 41113 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(),
                    decryptString(StringCodec.decode((fourthSeed = StringCodec.seed()) * 2 % fourthSeed != 0
                    ? RangeCipher.decode("", 83, 73)
                    : "", 4),
                    43451 - TextUtils.getCapsMode("", 0, 0)).intern(), minSDKVersion, targetSdkVersion,
                    decryptString(StringCodec.decode((fifthSeed = StringCodec.seed()) * 5 % fifthSeed == 0
                    ? ""
                    : ShiftCipher.decode("", 115), 5),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 27059).intern());
            version.setJarVersion(jarVersion);
            return version;
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }
}
