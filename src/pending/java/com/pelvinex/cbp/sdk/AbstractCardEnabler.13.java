package com.pelvinex.cbp.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.shield.runtime.event.report.BuildConfig;
import com.shield.runtime.event.report.Report;
import com.shield.runtime.loader.ClassTable;
import com.shield.runtime.loader.callback.Callbacks;
import com.shield.runtime.loader.callback.ReplenishRequest;
import com.pelvinex.cbp.sdk.model.TokenDetails;
import com.pelvinex.cbp.sdk.facade.TokenMigrationService;
import com.pelvinex.cbp.sdk.facade.TokenRepersoStatus;
import com.pelvinex.cbp.sdk.facade.util.MiscUtils;

import crypto.StringCodec;

import encoding.StringTable;

import app.strings.StringHelper;

import text.PrimaryTable;
import text.SecondaryTable;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {

    public static byte[] keyBytes;
    public static int counterA = 1;
    public static int counterB;

    @Override
    public void initTokenMigration(Context context, TokenMigrationService migrationService, Activity activity) {
        try {
            int classIndex = 12 - MotionEvent.axisFromString("");
            float zero = TypedValue.complexToFloat(0);
            String empty = "";
            Class cacheClass = (Class) ClassTable.resolve(classIndex,
                    (char) (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1), Color.argb(0, 0, 0, 0) + 591);
            int seed = StringHelper.seed();
            long lastUpdate = cacheClass.getField(StringHelper.decode(seed * 5 % seed != 0 ? SecondaryTable.decode(7, 118, "") : "",
                    4)).getLong(null);
            check: {
                com.shield.runtime.loader.state.BuildConfig state;
                // Reload the cached state when it is missing or stale
                if ((lastUpdate != -1L ? 18 : 52) != 18 || lastUpdate + 1864L < SystemClock.elapsedRealtime()) {
                    Context applicationContext;
                    if ((context != null ? 0 : 1) != 1) {
                        int step = counterB + 73;
                        counterA = step % 128;
                        if ((step % 2 == 0 ? 1 : 0) != 1) {
                            applicationContext = context.getApplicationContext();
                        } else {
                            applicationContext = context.getApplicationContext();
                            try {
                                ((AbstractCardEnabler) null).superHashCode();
                            } catch (Throwable error) {
                                throw error;
                            }
                        }
                    } else {
                        applicationContext = context;
                    }
                    if ((applicationContext != null ? 0 : 1) != 0) {
                        break check;
                    }
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte first = (byte) (keyBytes[5] - 1);
                        byte second = (byte) first;
                        Class<?> helperClass = Class.forName(decodeString(first, second, (byte) second));
                        byte third = (byte) keyBytes[5];
                        intValue = ((Integer) helperClass.getMethod(decodeString(third, (byte) (third - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    ReplenishRequest request = new ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = applicationContext;
                        int factoryIndex = 13 - (ViewConfiguration.getTouchSlop() >> 8);
                        float zeroValue = TypedValue.complexToFloat(0);
                        Class factoryClass = (Class) ClassTable.resolve(factoryIndex,
                                (char) (zeroValue > 0.0F ? 1 : zeroValue == 0.0F ? 0 : -1),
                                ImageFormat.getBitsPerPixel(0) + 592);
                        int factorySeed = StringHelper.seed();
                        state = (com.shield.runtime.loader.state.BuildConfig) factoryClass.getMethod(StringHelper.decode(factorySeed * 2 % factorySeed == 0 ? ""
                                : SecondaryTable.decode(108, 80, ""), 6), Context.class, int.class, int.class,
                                Callbacks.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Class stateHolder = (Class) ClassTable.resolve(KeyEvent.keyCodeFromString("") + 13,
                            (char) Color.argb(0, 0, 0, 0), TextUtils.getOffsetBefore("", 0) + 591);
                    int stateSeed = StringHelper.seed();
                    stateHolder.getField(StringHelper.decode(stateSeed * 3 % stateSeed != 0
                            ? PrimaryTable.decode(96, 41,
                            "")
                            : "", 5)).set(null, state);
                    Long now = SystemClock.elapsedRealtime();
                    Class timeHolder = (Class) ClassTable.resolve(13
                            - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (android.os.Process.myPid() >> 22), Color.green(0) + 591);
                    int timeSeed = StringHelper.seed();
                    timeHolder.getField(StringHelper.decode(timeSeed * 4 % timeSeed != 0
                            ? StringDecoder.decode("", 107, 87) : empty, 4))
                            .set(null, now);
                } else {
                    Class stateHolder = (Class) ClassTable.resolve((ViewConfiguration.getPressedStateDuration()
                            >> 16) + 13, (char) ExpandableListView.getPackedPositionGroup(0L),
                            591 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    int stateSeed = StringHelper.seed();
                    state = (com.shield.runtime.loader.state.BuildConfig) stateHolder.getField(StringHelper.decode(stateSeed * 2 % stateSeed != 0
                            ? PrimaryTable.decode(100, 118, "") : "", 4))
                            .get(null);
                }
                int storedValue = state.getStoredValue();
                int currentValue = state.getCurrentValue();
                // Report a mismatch between the stored and the current value
                if (currentValue != storedValue) {
                    BuildConfig report = new BuildConfig(currentValue, storedValue, 2);
                    try {
                        Object[] args = {report};
                        Class reporterClass = (Class) ClassTable.resolve(18
                                - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 20084), 1228 - Color.alpha(0));
                        int reportSeed = StringHelper.seed();
                        reporterClass.getMethod(StringHelper.decode(reportSeed * 2 % reportSeed == 0 ? ""
                                : StringTable.decode(77, ""), 5),
                                Report.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            List<TokenDetails> tokens = tokenDao.getAllTokens();
            List migratableTokens;
            if (MiscUtils.isNotEmptyList(tokens)) {
                migratableTokens = new ArrayList<>();
                Iterator<TokenDetails> tokenIterator = tokens.iterator();
                while (tokenIterator.hasNext()) {
                    int step = counterA + 43;
                    counterB = step % 128;
                    int parity = step % 2;
                    TokenDetails token = tokenIterator.next();
                    token.getRepersoStatus();
                    // Tokens already migrated are skipped
                    if ((token.getRepersoStatus() != TokenRepersoStatus.COMPLETED_REPERSO ? 33 : 20) != 33) {
                        continue;
                    }
                    int nextStep = counterA + 61;
                    counterB = nextStep % 128;
                    int nextParity = nextStep % 2;
                    if (token.getRepersoStatus() != TokenRepersoStatus.NO_MIGRATION && token.getRepersoStatus() != TokenRepersoStatus.ERROR_IN_REPERSO) {
                        token.getTokenNumber();
                        token.getLabel();
                        token.getTokenKey();
                        migratableTokens.add(token.getTokenKey());
                    }
                }
            } else {
                migratableTokens = null;
            }
            if (migratableTokens != null) {
                new MigrationTask(context, migratableTokens, migrationService, activity).execute(new Void[0]);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean isCustomTransitSupported(Context context) {
        try {
            Class cacheClass = (Class) ClassTable.resolve(12 - TextUtils.indexOf("", '0'),
                    (char) (-1 - MotionEvent.axisFromString("")), TextUtils.indexOf("", '0', 0) + 592);
            int seed = StringDecoder.seed();
            int remainder = seed * 5 % seed;
            int staleMarker = 21;
            long lastUpdate = cacheClass.getField(StringDecoder.decode(remainder != 0 ? StringHelper.decode("", 21) : "",
                    12, 2)).getLong(null);
            check: {
                com.shield.runtime.loader.state.BuildConfig state;
                // Use the cached state while it is still fresh
                if (lastUpdate != -1L && (lastUpdate + 1983L >= SystemClock.elapsedRealtime() ? 99 : staleMarker) == 99) {
                    Class stateHolder = (Class) ClassTable.resolve(-16777203 - Color.rgb(0, 0, 0),
                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), 590 - TextUtils.lastIndexOf("", '0'));
                    int stateSeed = StringDecoder.seed();
                    state = (com.shield.runtime.loader.state.BuildConfig) stateHolder.getField(StringDecoder.decode(stateSeed * 5 % stateSeed != 0
                            ? StringCodec.decode("", 61, 44) : "", 97, 1))
                            .get(null);
                } else {
                    Context applicationContext;
                    if ((context != null ? 9 : 73) != 9) {
                        applicationContext = context;
                    } else {
                        int step = counterB + 95;
                        counterA = step % 128;
                        if ((step % 2 == 0 ? 68 : 78) != 68) {
                            applicationContext = context.getApplicationContext();
                        } else {
                            applicationContext = context.getApplicationContext();
                            try {
                                ((AbstractCardEnabler) null).superHashCode();
                            } catch (Throwable error) {
                                throw error;
                            }
                        }
                    }
                    if (applicationContext == null) {
                        break check;
                    }
                    int step = counterA + 45;
                    counterB = step % 128;
                    int parity = step % 2;
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte first = (byte) (keyBytes[5] - 1);
                        byte second = (byte) first;
                        Class<?> helperClass = Class.forName(decodeString(first, second, (byte) second));
                        byte third = (byte) keyBytes[5];
                        intValue = ((Integer) helperClass.getMethod(decodeString(third, (byte) (third - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    ReplenishRequest request = new ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = applicationContext;
                        Class factoryClass = (Class) ClassTable.resolve(12 - TextUtils.indexOf("", '0'),
                                (char) (KeyEvent.getMaxKeyCode() >> 16),
                                591 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        int factorySeed = StringDecoder.seed();
                        state = (com.shield.runtime.loader.state.BuildConfig) factoryClass.getMethod(StringDecoder.decode(factorySeed * 2 % factorySeed == 0 ? ""
                                : StringTable.decode(16, ""), 91, 4), Context.class, int.class, int.class,
                                Callbacks.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int stateIndex = 13 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char deadChar = (char) KeyEvent.getDeadChar(0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class stateHolder = (Class) ClassTable.resolve(stateIndex, deadChar,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 590);
                    int stateSeed = StringDecoder.seed();
                    stateHolder.getField(StringDecoder.decode(stateSeed * 5 % stateSeed == 0 ? "" : StringHelper.decode("", 2),
                            53, 4)).set(null, state);
                    Long now = SystemClock.elapsedRealtime();
                    int timeIndex = 12 - TextUtils.lastIndexOf("", '0');
                    char timeKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class timeHolder = (Class) ClassTable.resolve(timeIndex, timeKey,
                            591 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                    int timeSeed = StringDecoder.seed();
                    timeHolder.getField(StringDecoder.decode(timeSeed * 2 % timeSeed != 0
                            ? SecondaryTable.decode(103, 33, "") : "", 63, 2))
                            .set(null, now);
                    int nextStep = counterA + 79;
                    counterB = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                int storedValue = state.getStoredValue();
                int currentValue = state.getCurrentValue();
                // Report a mismatch between the stored and the current value
                if (currentValue != storedValue) {
                    BuildConfig report = new BuildConfig(currentValue, storedValue, 2);
                    try {
                        Object[] args = {report};
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class reporterClass = (Class) ClassTable.resolve((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 17,
                                (char) (20085 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                TextUtils.getOffsetAfter("", 0) + 1228);
                        int reportSeed = StringDecoder.seed();
                        reporterClass.getMethod(StringDecoder.decode(reportSeed * 4 % reportSeed == 0 ? ""
                                : PrimaryTable.decode(125, 37, ""), 88, 2),
                                Report.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            Object transitHandler;
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                transitHandler = ((Class) ClassTable.resolve((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
                        + 17, (char) (20083 - ImageFormat.getBitsPerPixel(0)),
                        (byte) KeyEvent.getModifierMetaStateMask() + 1229)).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            try {
                Object[] args = new Object[2];
                args[1] = this;
                args[0] = context;
                ((Class) ClassTable.resolve(TextUtils.lastIndexOf("", '0') + 19,
                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 20084),
                        TextUtils.indexOf("", '0', 0, 0) + 1229)).getMethod("", Context.class, AbstractCardEnabler.class)
                        .invoke(transitHandler, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            try {
                Object[] args = {context};
                int handlerIndex = 17 - TextUtils.lastIndexOf("", '0');
                char handlerKey = (char) (View.combineMeasuredStates(0, 0) + 20084);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                ((Class) ClassTable.resolve(handlerIndex, handlerKey,
                        1229 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                        .getMethod("", Context.class).invoke(transitHandler, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            return ConfirmReplenishRequest.settingsDao.isCustomTransitEnabled();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
