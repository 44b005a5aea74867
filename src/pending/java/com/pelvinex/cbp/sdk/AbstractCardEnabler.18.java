package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vendor.core.data.model.BuildConfig;
import com.vendor.core.data.model.ConfigChange;
import com.vendor.core.runtime.HiddenClasses;
import com.vendor.core.runtime.request.ReplenishRequest;
import com.vendor.core.runtime.request.RequestCallbacks;
import com.pelvinex.cbp.sdk.facade.exception.InvalidInputException;

import cipher.TextCipher;

import codec.StringDecoder;
import codec.StringTableG;
import codec.StringTableM;

import crypto.StringDecoderB;

import app.strings.StringHelper;

public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {
    public static byte[] decodeKeys;
    public static int flowState = 1;
    public static int flowSeed;

    @Override
    public synchronized void setCheckStatusPeriod(Context context, long period) {
        try {
            Class holderClass = (Class) HiddenClasses.load(13 - (android.os.Process.myPid() >> 22),
                    (char) TextUtils.getTrimmedLength(""), TextUtils.getTrimmedLength("") + 591);
            int seed = StringDecoderB.opaqueValue();
            long lastCheck = holderClass.getField(StringDecoderB.decode(seed * 2 % seed == 0 ? "}<#466" : StringTableG.decode(116, 55, "\ud827\udeb7"), 4, 114))
                    .getLong(null);
            int zero = 0;
            compare: {
                com.vendor.core.runtime.state.BuildConfig config;
                fetch: {
                    // A recent check lets the cached configuration be reused
                    if ((lastCheck != -1L ? 0 : 1) == 0) {
                        int step = flowSeed + 1;
                        flowState = step % 128;
                        int parity = step % 2;
                        if (lastCheck + 1962L >= SystemClock.elapsedRealtime()) {
                            Class cacheClass = (Class) HiddenClasses.load(13 - Color.green(0),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 591);
                            int cacheSeed = StringDecoderB.opaqueValue();
                            config = (com.vendor.core.runtime.state.BuildConfig) cacheClass.getField(StringDecoderB.decode(cacheSeed * 3 % cacheSeed == 0 ? "I06u7N(o=|("
                                    : StringDecoder.decode("kl\"%wwd9 xf;&", 27, 82), 4, 58)).get(null);
                            break fetch;
                        }
                    }
                    Context appContext;
                    if ((context != null ? 1 : 0) != 1) {
                        appContext = context;
                    } else {
                        int step = flowSeed + 79;
                        flowState = step % 128;
                        int parity = step % 2;
                        appContext = context.getApplicationContext();
                    }
                    if ((appContext != null ? 97 : 8) != 97) {
                        break compare;
                    }
                    int hashValue;
                    try {
                        Object[] args = {this};
                        byte keyA = (byte) (decodeKeys[5] - 1);
                        byte keyB = (byte) keyA;
                        Class<?> hashClass = Class.forName(decodeString(keyA, keyB, (byte) keyB));
                        byte keyC = (byte) decodeKeys[5];
                        hashValue = ((Integer) hashClass.getMethod(decodeString(keyC, (byte) (keyC - 1),
                                (byte) decodeKeys[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ReplenishRequest request = new ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = hashValue;
                        args[0] = appContext;
                        int classId = ExpandableListView.getPackedPositionChild(0L) + 14;
                        char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class loaderClass = (Class) HiddenClasses.load(classId, classKey,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 591);
                        int loaderSeed = StringDecoderB.opaqueValue();
                        config = (com.vendor.core.runtime.state.BuildConfig) loaderClass.getMethod(StringDecoderB.decode(loaderSeed * 5 % loaderSeed == 0 ? "N4\u007fg$Ve1r`9"
                                : StringHelper.decode("cf9>c3bhzpq|uganc3~v-q%q'|q\"r43kf;%\u007f|t+", 18), 5, 85), Context.class,
                                int.class, int.class, RequestCallbacks.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Cache the loaded configuration and the time it was loaded
                    Class cacheClass = (Class) HiddenClasses.load(13 - TextUtils.getCapsMode("", 0, 0),
                            (char) Color.blue(0), 591 - (ViewConfiguration.getEdgeSlop() >> 16));
                    int cacheSeed = StringDecoderB.opaqueValue();
                    cacheClass.getField(StringDecoderB.decode(cacheSeed * 2 % cacheSeed == 0 ? "Ne}txCkfjys" : StringTableM.decode(79, 36, "9`t;v!,c1v0<d9"), 5, 4))
                            .set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    int timeClassId = Color.blue(0) + 13;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Class timeClass = (Class) HiddenClasses.load(timeClassId,
                            (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            591 - (ViewConfiguration.getTouchSlop() >> 8));
                    int timeSeed = StringDecoderB.opaqueValue();
                    timeClass.getField(StringDecoderB.decode(timeSeed * 5 % timeSeed != 0 ? StringTableM.decode(68, 109, "5,:{gv1,<3\u007fobh=/sd4?td( c&8,#3xn3vk*")
                            : "|ptjc~", 3, 7)).set(null, now);
                }
                int storedValue = config.getStoredValue();
                int latestValue = config.getLatestValue();
                if (latestValue != storedValue) {
                    BuildConfig change = new BuildConfig(latestValue, storedValue, 2);
                    try {
                        Object[] args = {change};
                        Class changeClass = (Class) HiddenClasses.load(18 - TextUtils.getOffsetBefore("", 0),
                                (char) (Color.red(0) + 20084), 1228 - Color.blue(0));
                        int changeSeed = StringDecoderB.opaqueValue();
                        changeClass.getMethod(StringDecoderB.decode(changeSeed * 4 % changeSeed != 0 ? TextCipher.decode(97, "`or41<$0!s'uanz=797gt-q|8v7>kuzm,/sc")
                                : "Jq=n4`*\u000et6w5ks<l\u000bk2-h1c", 2, 53), ConfigChange.class)
                                .invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int step = flowState + 95;
                    flowSeed = step % 128;
                    int parity = step % 2;
                }
            }
            Object handler;
            try {
                handler = ((Class) HiddenClasses.load(KeyEvent.keyCodeFromString("") + 18,
                        (char) (20084 - View.getDefaultSize(0, 0)), 1228 - (android.os.Process.myTid() >> 22)))
                        .getDeclaredConstructor(null).newInstance(null);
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
                float scrollFriction = ViewConfiguration.getScrollFriction();
                ((Class) HiddenClasses.load(19
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (Color.blue(0) + 20084),
                        (ViewConfiguration.getTapTimeout() >> 16) + 1228))
                        .getMethod("\u0269", Context.class, AbstractCardEnabler.class).invoke(handler, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // The period must lie between one hour and one year, in seconds
            if (period >= 3600L) {
                int step = flowSeed + 37;
                flowState = step % 128;
                if ((step % 2 != 0 ? 1 : zero) != 1) {
                    try {
                        ((AbstractCardEnabler) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                    if (period <= 31536000L) {
                        ConfirmReplenishRequest.settingsDao.saveDuration(period);
                        return;
                    }
                } else if (period <= 31536000L) {
                    ConfirmReplenishRequest.settingsDao.saveDuration(period);
                    return;
                }
            }
            int messageSeed;
            throw new InvalidInputException(ErrorCodes.INVALID_INPUT,
                    StringDecoderB.decode((messageSeed = StringDecoderB.opaqueValue()) * 3 % messageSeed == 0
                    ? "G|hc5!9lif<::tg'j(2:i},i3)-n>b,8?1t#t,|-ga\u007f~+/t4,=ps'7h?!tmxh!4'" : StringHelper.decode("\ud87f\udf24", 79),
                    3, 19));
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }
}
