package com.pelvinex.cbp.sdk;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sdk.core.device.events.BuildConfig;
import com.sdk.core.runtime.requests.ReplenishRequest;
import com.pelvinex.cbp.sdk.facade.exception.InvalidInputException;

import app.strings.StringHelper;

import decoders.KeyedDecoder;
import decoders.NumberDecoder;
import decoders.OffsetDecoder;

import tables.CodeTable;
import tables.StringDecoder;
import tables.PatternTable;
import tables.SymbolTable;
import tables.TextTable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {
    public static byte[] BuildConfig;
    public static long initialKey;
    public static int flowState = 1;
    public static final int values = 0;
    public static int ReplenishAckRequest;

    private void setDeviceId(Context appContext, String email, String key) {
        try {
            Context applicationContext = appContext;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int lookupIndex = 13 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            char lookupChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Class holderClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(lookupIndex, lookupChar,
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 552);
            int firstSeed = StringHelper.nextSeed();
            long cachedTime = holderClass.getField(StringHelper.decode(firstSeed * 3 % firstSeed != 0 ? StringDecoder.decode("", 60, 24)
                    : "", 1)).getLong(null);
            String empty = "";
            Object holder;
            // Reuses the cached object while it is younger than 1866 ms, otherwise creates and caches a new one.
            if (cachedTime != -1L && (cachedTime + 1866L >= SystemClock.elapsedRealtime() ? 0 : 1) != 1) {
                int index = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13;
                char keyChar = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(index, keyChar,
                        554 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                int seed = StringHelper.nextSeed();
                holder = fieldClass.getField(StringHelper.decode(seed * 4 % seed == 0 ? ""
                        : CodeTable.decode(79, 121, ""), 4)).get(null);
            } else {
                int inputLength = email != null ? email.length() : 0;
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = inputLength;
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(Color.rgb(0, 0, 0) + 16777229,
                            (char) Color.red(0), Gravity.getAbsoluteGravity(0, 0) + 553);
                    int seed = StringHelper.nextSeed();
                    holder = targetClass.getMethod(StringHelper.decode(seed * 4 % seed == 0 ? ""
                            : KeyedDecoder.decode("", 70), 3), int.class, int.class)
                            .invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int index = 13 - Color.red(0);
                char keyChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(index, keyChar,
                        (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 553);
                int seed = StringHelper.nextSeed();
                fieldClass.getField(StringHelper.decode(seed * 3 % seed == 0 ? "" : KeyedDecoder.decode("", 7),
                        4)).set(null, holder);
                Long now = SystemClock.elapsedRealtime();
                Class timestampClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(12 - android.os.Process.getGidForName(""),
                        (char) TextUtils.getOffsetAfter("", 0), TextUtils.lastIndexOf("", '0', 0) + 554);
                int timeSeed = StringHelper.nextSeed();
                timestampClass.getField(StringHelper.decode(timeSeed * 5 % timeSeed != 0 ? TextTable.decode(90, 61, "") : "", 2)).set(null, now);
            }
            int intValue;
            try {
                int index = 31 - TextUtils.indexOf("", "", 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(index,
                        (char) (25206 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        1153 - View.resolveSizeAndState(0, 0, 0));
                int seed = StringHelper.nextSeed();
                intValue = (Integer) targetClass.getMethod(StringHelper.decode(seed * 4 % seed == 0 ? "" : NumberDecoder.decode("", 34, 121), 3),
                        null).invoke(holder, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int intValue1;
            try {
                Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(31 - View.resolveSizeAndState(0, 0, 0),
                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 25205),
                        1153 - View.resolveSizeAndState(0, 0, 0));
                int seed = StringHelper.nextSeed();
                intValue1 = (Integer) targetClass.getMethod(StringHelper.decode(seed * 2 % seed == 0 ? ""
                        : PatternTable.decode(53, 113, ""), 1), null).invoke(holder, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            if (intValue1 != intValue) {
                List list = new ArrayList<>();
                Object first;
                try {
                    int index = TextUtils.getCapsMode("", 0, 0) + 31;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(index,
                            (char) (25206 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1153);
                    int seed = StringHelper.nextSeed();
                    first = targetClass.getMethod(StringHelper.decode(seed * 3 % seed == 0 ? ""
                            : KeyedDecoder.decode("", 75), 6), null).invoke(holder, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(first);
                Object second;
                try {
                    int index = MotionEvent.axisFromString("") + 32;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float minVolume = AudioTrack.getMinVolume();
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(index,
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 25205),
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1153);
                    int seed = StringHelper.nextSeed();
                    second = targetClass.getMethod(StringHelper.decode(seed * 3 % seed != 0 ? KeyedDecoder.decode("", 99)
                            : "", 3), null).invoke(holder, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(second);
                Object third;
                try {
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(TextUtils.getCapsMode("", 0, 0) + 31,
                            (char) (25205 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                            1153 - Gravity.getAbsoluteGravity(0, 0));
                    int seed = StringHelper.nextSeed();
                    third = targetClass.getMethod(StringHelper.decode(seed * 3 % seed != 0 ? StringHelper.decode("", 73) : "", 3),
                            null).invoke(holder, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(third);
                Object fourth;
                try {
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(View.resolveSize(0, 0) + 31,
                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 25205),
                            (KeyEvent.getMaxKeyCode() >> 16) + 1153);
                    int seed = StringHelper.nextSeed();
                    fourth = targetClass.getMethod(StringHelper.decode(seed * 2 % seed != 0 ? SymbolTable.decode("", 78, 87) : "", 3), null)
                            .invoke(holder, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(fourth);
                Object fifth;
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest((complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1) + 31,
                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 25205),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1153);
                    int seed = StringHelper.nextSeed();
                    fifth = targetClass.getMethod(StringHelper.decode(seed * 4 % seed == 0 ? ""
                            : PatternTable.decode(21, 78, ""), 4), null).invoke(holder, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(fifth);
                Object sixth;
                try {
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(android.os.Process.getGidForName("") + 32,
                            (char) (TextUtils.indexOf("", '0', 0) + 25206), 1153 - KeyEvent.keyCodeFromString(""));
                    int seed = StringHelper.nextSeed();
                    sixth = targetClass.getMethod(StringHelper.decode(seed * 2 % seed == 0 ? ""
                            : OffsetDecoder.decode(14,
                            ""),
                            2), null).invoke(holder, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(sixth);
                BuildConfig config = new BuildConfig(intValue1, intValue, 1, (byte) 0);
                try {
                    Object[] args = {config};
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(18 - Drawable.resolveOpacity(0, 0),
                            (char) (Color.alpha(0) + 20084), 1228 - Drawable.resolveOpacity(0, 0));
                    int seed = StringHelper.nextSeed();
                    targetClass.getMethod(StringHelper.decode(seed * 4 % seed != 0 ? CodeTable.decode(22, 38, "")
                            : "", 3), com.sdk.core.device.events.valueOf.class)
                            .invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest((ViewConfiguration.getMinimumFlingVelocity() >> 16)
                    + 13, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    TextUtils.indexOf("", "", 0, 0) + 591);
            int seed = StringHelper.nextSeed();
            long configTime = targetClass.getField(StringHelper.decode(seed * 2 % seed == 0 ? "" : SymbolTable.decode("", 118, 99), 3)).getLong(null);
            loadConfig: {
                com.sdk.core.runtime.config.BuildConfig config;
                // Reuses the cached configuration while it is younger than 2002 ms, otherwise loads and caches it again.
                if (configTime != -1L && (configTime + 2002L >= SystemClock.elapsedRealtime() ? 8 : 59) != 59) {
                    int state = ReplenishAckRequest + 67;
                    flowState = state % 128;
                    if (state % 2 == 0) {
                        Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(13 - View.combineMeasuredStates(0, 0),
                                (char) Color.alpha(0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 591);
                        int innerSeed = StringHelper.nextSeed();
                        config = (com.sdk.core.runtime.config.BuildConfig) fieldClass.getField(StringHelper.decode(innerSeed * 4 % innerSeed != 0
                                ? StringHelper.decode("", 6) : "", 1))
                                .get(null);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable error) {
                            throw error;
                        }
                    } else {
                        float minVolume = AudioTrack.getMinVolume();
                        Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 13,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                591 - (ViewConfiguration.getEdgeSlop() >> 16));
                        int innerSeed = StringHelper.nextSeed();
                        config = (com.sdk.core.runtime.config.BuildConfig) fieldClass.getField(StringHelper.decode(innerSeed * 3 % innerSeed != 0
                                ? SymbolTable.decode("", 32, 49) : empty, 3)).get(null);
                    }
                } else {
                    if (appContext != null) {
                        applicationContext = appContext.getApplicationContext();
                    }
                    if ((applicationContext != null ? 0 : 1) != 0) {
                        break loadConfig;
                    }
                    int length;
                    if (email != null) {
                        int state = flowState + 123;
                        ReplenishAckRequest = state % 128;
                        int parity = state % 2;
                        length = email.length();
                    } else {
                        length = 0;
                    }
                    ReplenishRequest request = new ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = length;
                        args[0] = applicationContext;
                        Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(13 - View.MeasureSpec.getMode(0),
                                (char) View.combineMeasuredStates(0, 0), 591 - (android.os.Process.myTid() >> 22));
                        int innerSeed = StringHelper.nextSeed();
                        config = (com.sdk.core.runtime.config.BuildConfig) fieldClass.getMethod(StringHelper.decode(innerSeed * 2 % innerSeed != 0
                                ? SymbolTable.decode("", 107, 25) : empty, 3), Context.class,
                                int.class, int.class, com.sdk.core.runtime.requests.RequestContract.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(View.MeasureSpec.getSize(0) + 13,
                            (char) (ViewConfiguration.getTouchSlop() >> 8), Color.green(0) + 591);
                    int innerSeed = StringHelper.nextSeed();
                    fieldClass.getField(StringHelper.decode(innerSeed * 3 % innerSeed != 0 ? TextTable.decode(81, 88, "") : "", 4))
                            .set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    float minVolume = AudioTrack.getMinVolume();
                    Class timestampClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest((minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1) + 13,
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            590 - TextUtils.indexOf("", '0', 0, 0));
                    int timeSeed = StringHelper.nextSeed();
                    timestampClass.getField(StringHelper.decode(timeSeed * 3 % timeSeed != 0 ? TextTable.decode(46, 30, "") : "",
                            4)).set(null, now);
                }
                int firstValue = config.ConfirmReplenishRequest();
                int secondValue = config.valueOf();
                if (secondValue != firstValue) {
                    BuildConfig changeEvent = new BuildConfig(secondValue, firstValue, 2);
                    try {
                        Object[] args = {changeEvent};
                        Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest((ViewConfiguration.getPressedStateDuration()
                                >> 16) + 18, (char) (Color.argb(0, 0, 0, 0) + 20084),
                                1227 - TextUtils.indexOf("", '0', 0));
                        int innerSeed = StringHelper.nextSeed();
                        fieldClass.getMethod(StringHelper.decode(innerSeed * 5 % innerSeed == 0 ? ""
                                : OffsetDecoder.decode(107, ""), 1), com.sdk.core.device.events.valueOf.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int state = flowState + 81;
                    ReplenishAckRequest = state % 128;
                    int parity = state % 2;
                }
            }
            if (email != null) {
                int state = flowState + 71;
                ReplenishAckRequest = state % 128;
                int parity = state % 2;
                // The value must be between 1 and 24 characters long.
                if ((email.length() > 0 ? 0 : 1) == 0 && (email.length() <= 24 ? 1 : 0) != 0) {
                    byte[] bytes = email.getBytes(StandardCharsets.UTF_8);
                    byte[] encrypted = key != null ? cryptoServiceProvider.encryptWithKey(appContext, bytes, key)
                            : cryptoServiceProvider.encrypt(appContext, bytes);
                    ConfirmReplenishRequest.settingsDao.save(encrypted);
                    return;
                }
            }
            throw new InvalidInputException(ErrorCodes.INVALID_INPUT);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void values() {
        try {
            initialKey = -801295342909241157L;
        } catch (IOException ignored) {}
    }
}
