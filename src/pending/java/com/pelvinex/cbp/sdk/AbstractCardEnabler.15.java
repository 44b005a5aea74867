package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.provider.sdk.device.config.BuildConfig;
import com.provider.sdk.device.config.ConfigChange;
import com.provider.sdk.engine.ClassRegistry;
import com.provider.sdk.engine.request.ReplenishRequest;
import com.provider.sdk.engine.request.RequestCallbacks;
import com.pelvinex.cbp.sdk.facade.TokenRepersoStatus;
import com.pelvinex.cbp.sdk.facade.util.MiscUtils;
import com.pelvinex.cbp.sdk.model.TokenDetails;

import app.strings.StringHelper;

import codec.NumberDecoder;

import codec.StringDecoderE;

import strings.StringTableA;
import strings.StringDecoder;
import strings.StringTableJ;
import strings.StringTableM;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {
    public static byte[] keys;
    public static int state=0;
    public static int counter= 1;

    @Override
    public boolean isTokenRepersoComplete(Context context) {
        try {
            boolean result = false;
            float complexToFloat = TypedValue.complexToFloat(0);
            int classId = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 13;
            char classKey = (char) TextUtils.getTrimmedLength("");
            float complexToFloat1 = TypedValue.complexToFloat(0);
            Class holderClass = (Class) ClassRegistry.lookup(classId, classKey,
                    591 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1));
            int seed = StringDecoder.seed();
            long lastUpdate = holderClass.getField(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoderE.decode(30, "") : "", 21, 2))
                    .getLong(null);
            versionCheck: {
                com.provider.sdk.engine.state.BuildConfig config;
                configLoaded: {
                    // A cached state younger than the timeout is reused instead of being reloaded.
                    if (lastUpdate != -1L) {
                        int step = counter + 31;
                        state = step % 128;
                        int parity = step % 2;
                        if ((lastUpdate + 1872L >= SystemClock.elapsedRealtime() ? 0 : 1) == 0) {
                            int step1 = state + 123;
                            counter = step1 % 128;
                            if (step1 % 2 == 0) {
                                Class cachedClass = (Class) ClassRegistry.lookup(Color.green(0) + 13,
                                        (char) Color.alpha(0),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 591);
                                int check = StringDecoder.seed();
                                config = (com.provider.sdk.engine.state.BuildConfig) cachedClass.getField(StringDecoder.decode(check * 5 % check != 0
                                        ? StringDecoder.decode("", 53, 107)
                                        : "", 91, 4)).get(null);
                                try {
                                    int length = ((Object[]) null).length;
                                    break configLoaded;
                                } catch (Throwable t) {
                                    throw t;
                                }
                            }
                            Class cachedClass = (Class) ClassRegistry.lookup(13 - KeyEvent.keyCodeFromString(""),
                                    (char) (Color.rgb(0, 0, 0) + 16777216), View.resolveSizeAndState(0, 0, 0) + 591);
                            int check = StringDecoder.seed();
                            config = (com.provider.sdk.engine.state.BuildConfig) cachedClass.getField(StringDecoder.decode(check * 2 % check != 0
                                    ? StringTableJ.decode("", 45, 80) : "", 55, 4))
                                    .get(null);
                            break configLoaded;
                        }
                    }
                    Context appContext;
                    if ((context != null ? 1 : 0) != 1) {
                        appContext = context;
                    } else {
                        appContext = context.getApplicationContext();
                    }
                    if (appContext == null) {
                        break versionCheck;
                    }
                    int id;
                    try {
                        Object[] args = {this};
                        byte b1 = (byte) (keys[5] - 1);
                        byte b2 = (byte) b1;
                        Class<?> helperClass = Class.forName(decodeString(b1, b2, (byte) b2));
                        byte b3 = (byte) keys[5];
                        id = ((Integer) helperClass.getMethod(decodeString(b3, (byte) (b3 - 1),
                                (byte) keys[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    ReplenishRequest request = new ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = id;
                        args[0] = appContext;
                        Class loaderClass = (Class) ClassRegistry.lookup(MotionEvent.axisFromString("") + 14,
                                (char) (TextUtils.indexOf("", '0') + 1), TextUtils.getTrimmedLength("") + 591);
                        int check = StringDecoder.seed();
                        config = (com.provider.sdk.engine.state.BuildConfig) loaderClass.getMethod(StringDecoder.decode(check * 2 % check != 0
                                ? StringHelper.decode("", 85) : "", 84, 5),
                                Context.class, int.class, int.class, RequestCallbacks.ReplenishAckRequest.class)
                                .invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    Class holder = (Class) ClassRegistry.lookup(13 - TextUtils.getTrimmedLength(""),
                            (char) TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 591);
                    int check = StringDecoder.seed();
                    holder.getField(StringDecoder.decode(check * 4 % check == 0 ? ""
                            : StringDecoder.decode("",
                            2, 24), 50, 5)).set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    int timeClassId = Color.blue(0) + 13;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class timeHolder = (Class) ClassRegistry.lookup(timeClassId,
                            (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 592);
                    int check2 = StringDecoder.seed();
                    timeHolder.getField(StringDecoder.decode(check2 * 2 % check2 == 0 ? ""
                            : StringDecoder.decode("", 122, 65), 20, 3))
                            .set(null, now);
                }
                int currentVersion = config.ConfirmReplenishRequest();
                int storedVersion = config.valueOf();
                if (storedVersion != currentVersion) {
                    BuildConfig change = new BuildConfig(storedVersion, currentVersion, 2);
                    try {
                        Object[] args = {change};
                        int listenerClassId = 18 - ExpandableListView.getPackedPositionType(0L);
                        char listenerKey = (char) (TextUtils.indexOf("", "") + 20084);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class listenerClass = (Class) ClassRegistry.lookup(listenerClassId, listenerKey,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1227);
                        int check = StringDecoder.seed();
                        listenerClass.getMethod(StringDecoder.decode(check * 3 % check == 0 ? ""
                                : StringHelper.decode("", 70), 42, 4), ConfigChange.class)
                                .invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
            List<TokenDetails> tokens = tokenDao.getAllTokens();
            if (MiscUtils.isNotEmptyList(tokens)) {
                int step = state + 61;
                counter = step % 128;
                int branch = step % 2 == 0 ? 21 : 66;
                Iterator<TokenDetails> iterator = tokens.iterator();
                if (branch != 66) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                while ((iterator.hasNext() ? 59 : 15) == 59) {
                    int step1 = counter + 21;
                    state = step1 % 128;
                    int parity = step1 % 2;
                    TokenDetails tokenDetails = iterator.next();
                    tokenDetails.getLabel();
                    tokenDetails.getRepersoStatus();
                    if (tokenDetails.getRepersoStatus() != TokenRepersoStatus.COMPLETED_REPERSO) {
                        int step2 = counter + 37;
                        state = step2 % 128;
                        int parity2 = step2 % 2;
                        // Tokens without migration or with a failed reperso do not block completion.
                        if ((tokenDetails.getRepersoStatus() != TokenRepersoStatus.NO_MIGRATION ? 0 : 1) != 0
                                || tokenDetails.getRepersoStatus() == TokenRepersoStatus.ERROR_IN_REPERSO) {
                            continue;
                        }
                        return result;
                    }
                }
            }
            return true;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public synchronized void onBoardDevicePerso(Context context) {
        try {
            Context appContext = context;
            int step = counter + 87;
            state = step % 128;
            versionCheck: {
                com.provider.sdk.engine.state.BuildConfig config;
                configLoaded: {
                    reload: {
                        long lastUpdate;
                        if (step % 2 != 0) {
                            int classId = 12 - TextUtils.lastIndexOf("", '0', 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class holderClass = (Class) ClassRegistry.lookup(classId,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (android.os.Process.myTid() >> 22) + 591);
                            int check = StringHelper.seed();
                            lastUpdate = holderClass.getField(StringHelper.decode(check * 2 % check != 0 ? StringHelper.decode("", 97)
                                    : "", 5)).getLong(null);
                            try {
                                ((AbstractCardEnabler) null).super$hashCode();
                            } catch (Throwable t) {
                                throw t;
                            }
                            if (lastUpdate == -1L) {
                                break reload;
                            }
                        } else {
                            int classId = Color.green(0) + 13;
                            char classKey = (char) (48 - AndroidCharacter.getMirror('0'));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class holderClass = (Class) ClassRegistry.lookup(classId, classKey,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 590);
                            int check = StringHelper.seed();
                            lastUpdate = holderClass.getField(StringHelper.decode(check * 3 % check != 0 ? StringTableM.decode(19, 61, "") : "", 2))
                                    .getLong(null);
                            if (lastUpdate == -1L) {
                                break reload;
                            }
                        }
                        // A cached state younger than the timeout is reused instead of being reloaded.
                        if ((lastUpdate + 1935L >= SystemClock.elapsedRealtime() ? 7 : 59) != 59) {
                            Class cachedClass = (Class) ClassRegistry.lookup(AndroidCharacter.getMirror('0')
                                    - 35, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 591);
                            int check = StringHelper.seed();
                            config = (com.provider.sdk.engine.state.BuildConfig) cachedClass.getField(StringHelper.decode(check * 3 % check != 0
                                    ? StringDecoder.decode("", 88, 29) : "", 5)).get(null);
                            break configLoaded;
                        }
                    }
                    if ((context != null ? 1 : 0) == 1) {
                        int step1 = state + 87;
                        counter = step1 % 128;
                        if ((step1 % 2 == 0 ? 0 : 1) != 0) {
                            appContext = context.getApplicationContext();
                        } else {
                            appContext = context.getApplicationContext();
                            try {
                                int quotient = 54 / 0;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                    }
                    if ((appContext != null ? 1 : 0) != 1) {
                        break versionCheck;
                    }
                    int id;
                    try {
                        Object[] args = {this};
                        byte b1 = (byte) (keys[5] - 1);
                        byte b2 = (byte) b1;
                        Class<?> helperClass = Class.forName(decodeString(b1, b2, (byte) b2));
                        byte b3 = (byte) keys[5];
                        id = ((Integer) helperClass.getMethod(decodeString(b3, (byte) (b3 - 1),
                                (byte) keys[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    ReplenishRequest request = new ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = id;
                        args[0] = appContext;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class loaderClass = (Class) ClassRegistry.lookup(14
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 590);
                        int check = StringHelper.seed();
                        config = (com.provider.sdk.engine.state.BuildConfig) loaderClass.getMethod(StringHelper.decode(check * 5 % check == 0 ? ""
                                : NumberDecoder.decode("", 20), 2), Context.class, int.class, int.class,
                                RequestCallbacks.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    Class holder = (Class) ClassRegistry.lookup(View.resolveSizeAndState(0, 0, 0) + 13,
                            (char) (ViewConfiguration.getScrollBarSize() >> 8),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 591);
                    int check = StringHelper.seed();
                    holder.getField(StringHelper.decode(check * 5 % check != 0 ? StringDecoderE.decode(107, "") : "", 2))
                            .set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    int timeClassId = Color.argb(0, 0, 0, 0) + 13;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class timeHolder = (Class) ClassRegistry.lookup(timeClassId,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            591 - (android.os.Process.myPid() >> 22));
                    int check2 = StringHelper.seed();
                    timeHolder.getField(StringHelper.decode(check2 * 5 % check2 == 0 ? "" : StringTableA.decode(59, 108, ""), 2)).set(null, now);
                }
                int currentVersion = config.ConfirmReplenishRequest();
                int storedVersion = config.valueOf();
                if (storedVersion != currentVersion) {
                    BuildConfig change = new BuildConfig(storedVersion, currentVersion, 2);
                    try {
                        Object[] args = {change};
                        Class listenerClass = (Class) ClassRegistry.lookup(TextUtils.lastIndexOf("", '0', 0) + 19,
                                (char) (20083 - TextUtils.indexOf("", '0', 0)),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1228);
                        int check = StringHelper.seed();
                        listenerClass.getMethod(StringHelper.decode(check * 3 % check != 0 ? StringDecoder.decode("", 100, 122)
                                : "", 2), ConfigChange.class)
                                .invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
            Object service;
            try {
                int serviceClassId = (android.os.Process.myTid() >> 22) + 18;
                char serviceKey = (char) (20084 - TextUtils.getOffsetBefore("", 0));
                float complexToFloat = TypedValue.complexToFloat(0);
                service = ((Class) ClassRegistry.lookup(serviceClassId, serviceKey,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1228))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            try {
                Object[] args = new Object[3];
                args[2] = Boolean.TRUE;
                args[1] = this;
                args[0] = context;
                ((Class) ClassRegistry.lookup((KeyEvent.getMaxKeyCode() >> 16) + 18,
                        (char) (20084 - Drawable.resolveOpacity(0, 0)),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 1228))
                        .getMethod("", Context.class, AbstractCardEnabler.class, boolean.class).invoke(service, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            try {
                Object[] args = {context};
                ((Class) ClassRegistry.lookup(17 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (20084 - TextUtils.getTrimmedLength("")), ImageFormat.getBitsPerPixel(0) + 1229))
                        .getMethod("", Context.class).invoke(service, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            cryptoServiceProvider.initialize(context);
            int step2 = state + 61;
            counter = step2 % 128;
            int parity = step2 % 2;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
