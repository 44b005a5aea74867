package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.shield.core.loader.ClassVault;
import com.shield.core.loader.model.CheckResult;
import com.shield.core.loader.tasks.LoadTask;
import com.shield.core.loader.tasks.ReplenishRequest;
import com.shield.core.monitor.events.Event;
import com.shield.core.monitor.events.MismatchEvent;

import chars.TokenDecoder;
import strings.LabelDecoder;
import strings.NameTable;
import strings.TextDecoder;
import tables.KeyDecoder;
import tables.StringDecoder;
import tables.SymbolDecoder;
import tables.WordDecoder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {
    public static int counter;
    public static byte[] keyBytes;
    public static int lastCounter = 1;

    @Override
    public synchronized void onBoardDevicePerso(final Context appContext, final String str) {
        try {
            Context baseContext = appContext;
            // The info object is cached with the time it was stored and reused for up to 1971 ms.
            Class cacheClass = (Class) ClassVault.load((android.os.Process.myTid() >> 22) + 13,
                    (char) (TextUtils.lastIndexOf("", '0') + 1), (ViewConfiguration.getWindowTouchSlop() >> 8) + 553);
            int cacheSeed = NameTable.seed();
            long cachedAt = cacheClass.getField(NameTable.get(1,
                    cacheSeed * 5 % cacheSeed != 0 ? TokenDecoder.decode(113, "") : "")).getLong(null);
            Object cachedInfo;
            if (cachedAt != -1L && (cachedAt + 1971L >= SystemClock.elapsedRealtime() ? 74 : 55) == 74) {
                Class sourceClass = (Class) ClassVault.load(12 - TextUtils.indexOf("", '0', 0, 0),
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), TextUtils.indexOf("", "", 0) + 553);
                int sourceSeed = NameTable.seed();
                cachedInfo = sourceClass.getField(NameTable.get(2,
                        sourceSeed * 3 % sourceSeed == 0 ? "" : LabelDecoder.decode("", 121, 48))).get(null);
            } else {
                int length = str != null ? str.length() : 0;
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = length;
                    int classIndex = 13 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class factoryClass = (Class) ClassVault.load(classIndex,
                            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), Color.red(0) + 553);
                    int factorySeed = NameTable.seed();
                    cachedInfo = factoryClass.getMethod(NameTable.get(4,
                            factorySeed * 5 % factorySeed == 0 ? "" : TextDecoder.decode("", 123)), int.class,
                            int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                Class sourceClass = (Class) ClassVault.load((ViewConfiguration.getScrollDefaultDelay()
                        >> 16) + 13, (char) KeyEvent.getDeadChar(0, 0),
                        553 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                int sourceSeed = NameTable.seed();
                sourceClass.getField(NameTable.get(5,
                        sourceSeed * 2 % sourceSeed != 0 ? SymbolDecoder.decode(44, 104, "") : ""))
                        .set(null, cachedInfo);
                Long now = SystemClock.elapsedRealtime();
                Class timeClass = (Class) ClassVault.load(MotionEvent.axisFromString("") + 14,
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), 553 - View.resolveSize(0, 0));
                int timeSeed = NameTable.seed();
                timeClass.getField(NameTable.get(2,
                        timeSeed * 2 % timeSeed != 0 ? TokenDecoder.decode(3, "") : ""))
                        .set(null, now);
            }
            int expectedValue;
            try {
                float complexToFloat = TypedValue.complexToFloat(0);
                Class infoClass = (Class) ClassVault.load((complexToFloat > 0.0F ? 1
                        : complexToFloat == 0.0F ? 0 : -1) + 31, (char) (TextUtils.indexOf("", "", 0) + 25205),
                        AndroidCharacter.getMirror('0') + 1105);
                int infoSeed = NameTable.seed();
                expectedValue = (Integer) infoClass.getMethod(NameTable.get(4,
                        infoSeed * 3 % infoSeed == 0 ? "" : TextDecoder.decode("", 88)), null)
                        .invoke(cachedInfo, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int actualValue;
            try {
                float minVolume = AudioTrack.getMinVolume();
                Class infoClass = (Class) ClassVault.load(31
                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (char) (25205 - TextUtils.getOffsetAfter("", 0)), 1153 - Drawable.resolveOpacity(0, 0));
                int infoSeed = NameTable.seed();
                actualValue = (Integer) infoClass.getMethod(NameTable.get(1,
                        infoSeed * 5 % infoSeed != 0 ? SymbolDecoder.decode(87, 52, "") : ""), null)
                        .invoke(cachedInfo, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // A difference between the two values is reported as a mismatch event.
            if (actualValue != expectedValue) {
                List list = new ArrayList<>();
                Object firstDetail;
                try {
                    int index = (ViewConfiguration.getPressedStateDuration() >> 16) + 31;
                    char marker = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 25205);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Class infoClass = (Class) ClassVault.load(index, marker,
                            1154 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    int infoSeed = NameTable.seed();
                    firstDetail = infoClass.getMethod(NameTable.get(3,
                            infoSeed * 3 % infoSeed == 0 ? "" : SymbolDecoder.decode(42, 15, "")), null)
                            .invoke(cachedInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(firstDetail);
                Object secondDetail;
                try {
                    Class infoClass = (Class) ClassVault.load(MotionEvent.axisFromString("") + 32,
                            (char) (25205 - (android.os.Process.myTid() >> 22)),
                            (android.os.Process.myPid() >> 22) + 1153);
                    int infoSeed = NameTable.seed();
                    secondDetail = infoClass.getMethod(NameTable.get(2,
                            infoSeed * 4 % infoSeed != 0 ? WordDecoder.decode(119, 96, "") : ""),
                            null).invoke(cachedInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(secondDetail);
                Object thirdDetail;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class infoClass = (Class) ClassVault.load(32
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (25205 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1153);
                    int infoSeed = NameTable.seed();
                    thirdDetail = infoClass.getMethod(NameTable.get(5,
                            infoSeed * 3 % infoSeed != 0 ? WordDecoder.decode(111, 52, "") : ""), null)
                            .invoke(cachedInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(thirdDetail);
                Object fourthDetail;
                try {
                    Class infoClass = (Class) ClassVault.load(View.getDefaultSize(0, 0) + 31,
                            (char) (25205 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                            1153 - (ViewConfiguration.getScrollBarSize() >> 8));
                    int infoSeed = NameTable.seed();
                    fourthDetail = infoClass.getMethod(NameTable.get(4,
                            infoSeed * 2 % infoSeed != 0 ? KeyDecoder.decode("", 83, 13) : ""),
                            null).invoke(cachedInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(fourthDetail);
                Object fifthDetail;
                try {
                    Class infoClass = (Class) ClassVault.load(TextUtils.getCapsMode("", 0, 0) + 31,
                            (char) (View.resolveSizeAndState(0, 0, 0) + 25205), KeyEvent.keyCodeFromString("") + 1153);
                    int infoSeed = NameTable.seed();
                    fifthDetail = infoClass.getMethod(NameTable.get(3,
                            infoSeed * 3 % infoSeed != 0 ? TextDecoder.decode("", 17)
                            : ""), null).invoke(cachedInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(fifthDetail);
                Object sixthDetail;
                try {
                    Class infoClass = (Class) ClassVault.load(Color.green(0) + 31,
                            (char) (25204 - ImageFormat.getBitsPerPixel(0)),
                            1153 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    int infoSeed = NameTable.seed();
                    sixthDetail = infoClass.getMethod(NameTable.get(2,
                            infoSeed * 3 % infoSeed == 0 ? "" : TextDecoder.decode("", 24)), null)
                            .invoke(cachedInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(sixthDetail);
                MismatchEvent mismatch = new MismatchEvent(actualValue, expectedValue, 1, (byte) 0);
                try {
                    Object[] args = {mismatch};
                    Class reporterClass = (Class) ClassVault.load((ViewConfiguration.getWindowTouchSlop()
                            >> 8) + 18, (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 20084),
                            1228 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    int reporterSeed = NameTable.seed();
                    reporterClass.getMethod(NameTable.get(5,
                            reporterSeed * 4 % reporterSeed == 0 ? "" : KeyDecoder.decode("", 13, 5)),
                            Event.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // The check result is cached with the time it was stored and reused for up to 1870 ms.
            int resultIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 13;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Class resultClass = (Class) ClassVault.load(resultIndex,
                    (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                    590 - MotionEvent.axisFromString(""));
            int resultSeed = NameTable.seed();
            long resultAt = resultClass.getField(NameTable.get(4,
                    resultSeed * 2 % resultSeed == 0 ? "" : TokenDecoder.decode(35, "")))
                    .getLong(null);
            resultCheck: {
                CheckResult result;
                resultLookup: {
                    if (resultAt != -1L) {
                        int next = counter + 89;
                        lastCounter = next % 128;
                        int parity = next % 2;
                        if (resultAt + 1870L >= SystemClock.elapsedRealtime()) {
                            int step = lastCounter + 85;
                            counter = step % 128;
                            int stepParity = step % 2;
                            int cacheIndex = 13 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            char marker = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cachedClass = (Class) ClassVault.load(cacheIndex, marker,
                                    592 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            int cachedSeed = NameTable.seed();
                            result = (CheckResult) cachedClass.getField(NameTable.get(3,
                                    cachedSeed * 2 % cachedSeed == 0 ? ""
                                    : TextDecoder.decode("", 89))).get(null);
                            break resultLookup;
                        }
                    }
                    Context applicationContext;
                    if ((appContext != null ? 8 : 53) != 53) {
                        applicationContext = appContext.getApplicationContext();
                    } else {
                        applicationContext = baseContext;
                    }
                    if (applicationContext == null) {
                        break resultCheck;
                    }
                    int length = str != null ? str.length() : 0;
                    ReplenishRequest request = new ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = length;
                        args[0] = applicationContext;
                        Class loaderClass = (Class) ClassVault.load(13
                                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (-1 - TextUtils.indexOf("", '0')), 591 - (KeyEvent.getMaxKeyCode() >> 16));
                        int loaderSeed = NameTable.seed();
                        result = (CheckResult) loaderClass.getMethod(NameTable.get(5,
                                loaderSeed * 3 % loaderSeed == 0 ? "" : LabelDecoder.decode("", 63, 105)),
                                Context.class, int.class, int.class, LoadTask.ReplenishAckRequest.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int storeIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13;
                    char marker = (char) Color.red(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class storeClass = (Class) ClassVault.load(storeIndex, marker,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 590);
                    int storeSeed = NameTable.seed();
                    storeClass.getField(NameTable.get(1,
                            storeSeed * 2 % storeSeed != 0 ? TokenDecoder.decode(105, "") : ""))
                            .set(null, result);
                    Long storedAt = SystemClock.elapsedRealtime();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class timeClass = (Class) ClassVault.load(14
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) (ImageFormat.getBitsPerPixel(0) + 1), 591 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    int timeSeed = NameTable.seed();
                    timeClass.getField(NameTable.get(3,
                            timeSeed * 3 % timeSeed == 0 ? "" : TokenDecoder.decode(125, ""))).set(null, storedAt);
                }
                int configExpected = result.getExpected();
                int configActual = result.getActual();
                if (configActual != configExpected) {
                    MismatchEvent configMismatch = new MismatchEvent(configActual, configExpected, 2);
                    try {
                        Object[] args = {configMismatch};
                        Class reporterClass = (Class) ClassVault.load(Color.red(0) + 18,
                                (char) (20084 - View.MeasureSpec.getSize(0)),
                                1228 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        int reporterSeed = NameTable.seed();
                        reporterClass.getMethod(NameTable.get(1,
                                reporterSeed * 4 % reporterSeed == 0 ? "" : TokenDecoder.decode(79, "")),
                                Event.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            // The module info object is cached with the time it was stored and reused for up to 1961 ms.
            Class moduleTimeClass = (Class) ClassVault.load(35 - TextUtils.getOffsetBefore("", 0),
                    (char) (49556 - Color.blue(0)), (ViewConfiguration.getScrollBarSize() >> 8) + 518);
            int moduleTimeSeed = NameTable.seed();
            long moduleAt = moduleTimeClass.getField(NameTable.get(3,
                    moduleTimeSeed * 5 % moduleTimeSeed == 0 ? "" : StringDecoder.decode("", 98, 125)))
                    .getLong(null);
            moduleCheck: {
                Object moduleInfo;
                if (moduleAt != -1L && (moduleAt + 1961L >= SystemClock.elapsedRealtime() ? 8 : 88) != 88) {
                    Class sourceClass = (Class) ClassVault.load(ExpandableListView.getPackedPositionType(0L)
                            + 35, (char) (TextUtils.getOffsetAfter("", 0) + 49556),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 518);
                    int sourceSeed = NameTable.seed();
                    moduleInfo = sourceClass.getField(NameTable.get(4,
                            sourceSeed * 5 % sourceSeed == 0 ? "" : SymbolDecoder.decode(95, 6, "")))
                            .get(null);
                    int next = counter + 13;
                    lastCounter = next % 128;
                    int parity = next % 2;
                } else {
                    if ((appContext != null ? 0 : 1) == 0) {
                        int next = counter + 75;
                        lastCounter = next % 128;
                        int parity = next % 2;
                        baseContext = appContext.getApplicationContext();
                    }
                    if ((baseContext != null ? 1 : 0) != 1) {
                        break moduleCheck;
                    }
                    int next = counter + 55;
                    lastCounter = next % 128;
                    int parity = next % 2;
                    int inputLength;
                    if ((str != null ? 93 : 68) != 93) {
                        inputLength = 0;
                    } else {
                        int step = lastCounter + 5;
                        counter = step % 128;
                        if (step % 2 != 0) {
                            inputLength = str.length();
                            try {
                                int trap = 14 / 0;
                            } catch (Throwable error) {
                                throw error;
                            }
                        } else {
                            inputLength = str.length();
                        }
                    }
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = inputLength;
                        args[0] = baseContext;
                        Class factoryClass = (Class) ClassVault.load(TextUtils.indexOf("", '0', 0, 0) + 36,
                                (char) (49556 - Color.red(0)), -16776698 - Color.rgb(0, 0, 0));
                        int factorySeed = NameTable.seed();
                        moduleInfo = factoryClass.getMethod(NameTable.get(5,
                                factorySeed * 5 % factorySeed != 0 ? KeyDecoder.decode("", 118, 119) : ""),
                                Context.class, int.class, int.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Class sourceClass = (Class) ClassVault.load((ViewConfiguration.getTouchSlop() >> 8)
                            + 35, (char) (49555 - TextUtils.lastIndexOf("", '0', 0, 0)),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 518);
                    int sourceSeed = NameTable.seed();
                    sourceClass.getField(NameTable.get(5,
                            sourceSeed * 5 % sourceSeed != 0
                            ? TokenDecoder.decode(103,
                            "")
                            : "")).set(null, moduleInfo);
                    Long now = SystemClock.elapsedRealtime();
                    Class timeClass = (Class) ClassVault.load(35 - KeyEvent.keyCodeFromString(""),
                            (char) (49556 - View.combineMeasuredStates(0, 0)),
                            (ViewConfiguration.getTouchSlop() >> 8) + 518);
                    int timeSeed = NameTable.seed();
                    timeClass.getField(NameTable.get(1,
                            timeSeed * 4 % timeSeed == 0 ? ""
                            : LabelDecoder.decode("", 99, 99))).set(null, now);
                }
                int moduleExpected;
                try {
                    int index = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18;
                    char marker = (char) (63694 - (android.os.Process.myPid() >> 22));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class infoClass = (Class) ClassVault.load(index, marker,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1135);
                    int infoSeed = NameTable.seed();
                    moduleExpected = (Integer) infoClass.getMethod(NameTable.get(6,
                            infoSeed * 4 % infoSeed != 0 ? SymbolDecoder.decode(51, 14, "") : ""), null)
                            .invoke(moduleInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int moduleActual;
                try {
                    int index = Color.blue(0) + 18;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class infoClass = (Class) ClassVault.load(index,
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 63693),
                            1135 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    int infoSeed = NameTable.seed();
                    moduleActual = (Integer) infoClass.getMethod(NameTable.get(3,
                            infoSeed * 4 % infoSeed != 0 ? StringDecoder.decode("", 48, 80) : ""), null)
                            .invoke(moduleInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                if (moduleActual != moduleExpected) {
                    List list = new ArrayList<>();
                    Object firstDetail;
                    try {
                        int index = (ViewConfiguration.getScrollBarSize() >> 8) + 18;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class infoClass = (Class) ClassVault.load(index,
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 63694),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1135);
                        int infoSeed = NameTable.seed();
                        firstDetail = infoClass.getMethod(NameTable.get(3,
                                infoSeed * 4 % infoSeed == 0 ? "" : KeyDecoder.decode("", 67, 103)), null)
                                .invoke(moduleInfo, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    list.add(firstDetail);
                    Object secondDetail;
                    try {
                        Class infoClass = (Class) ClassVault.load((ViewConfiguration.getTouchSlop() >> 8)
                                + 18, (char) (TextUtils.indexOf("", "", 0, 0) + 63694),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 1135);
                        int infoSeed = NameTable.seed();
                        secondDetail = infoClass.getMethod(NameTable.get(2,
                                infoSeed * 2 % infoSeed == 0 ? ""
                                : StringDecoder.decode("",
                                68, 98)), null).invoke(moduleInfo, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    list.add(secondDetail);
                    MismatchEvent mismatch = new MismatchEvent(moduleActual, moduleExpected, 8, (byte) 0);
                    try {
                        Object[] args = {mismatch};
                        Class reporterClass = (Class) ClassVault.load((byte) KeyEvent.getModifierMetaStateMask()
                                + 19, (char) (20084 - View.MeasureSpec.getMode(0)),
                                TextUtils.getOffsetBefore("", 0) + 1228);
                        int reporterSeed = NameTable.seed();
                        reporterClass.getMethod(NameTable.get(5,
                                reporterSeed * 2 % reporterSeed != 0 ? WordDecoder.decode(93, 37, "") : ""),
                                Event.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            Object activator;
            try {
                int index = ExpandableListView.getPackedPositionType(0L) + 18;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                activator = ((Class) ClassVault.load(index,
                        (char) (20083 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1229)).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            try {
                Object[] args = new Object[3];
                args[2] = Boolean.TRUE;
                args[1] = this;
                args[0] = appContext;
                ((Class) ClassVault.load(-16777198 - Color.rgb(0, 0, 0),
                        (char) (View.MeasureSpec.getMode(0) + 20084),
                        ExpandableListView.getPackedPositionGroup(0L) + 1228))
                        .getMethod("", Context.class, AbstractCardEnabler.class, boolean.class).invoke(activator, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            try {
                Object[] args = {appContext};
                ((Class) ClassVault.load((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18,
                        (char) (TextUtils.indexOf("", '0', 0) + 20085),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1228)).getMethod("", Context.class)
                        .invoke(activator, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            cryptoServiceProvider.initialize(appContext);
            setDeviceId(appContext, str);
        } catch (Throwable failure) {
            throw rethrow$(failure);
        }
    }
}
