package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.platform.core.events.model.Event;
import com.platform.core.events.model.ValueChangeEvent;
import com.platform.core.state.ClassRegistry;
import com.platform.core.state.config.DefaultConfig;
import com.platform.core.state.requests.ReplenishRequest;
import com.platform.core.state.requests.Requests;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.TextDecoder;

import names.NameDecoder;

import tables.StringDecoder;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCardEnabler extends CardEnablerBase {
    public static byte[] keyBytes;
    public static int branchState = 1;
    public static int branchSeed;

    public ArrayList<TokenKey> fetchTokensForReplenishment(Context context) {
        try {
            Context appContext = context;
            int i = branchSeed + 107;
            branchState = i % 128;
            l1: {
                DefaultConfig config;
                l2: {
                    l3: {
                        long timestamp;
                        if ((i % 2 == 0 ? 0 : 1) != 1) {
                            Class type = (Class) ClassRegistry.lookup(TextUtils.indexOf("", '0') + 14,
                                    (char) TextUtils.getOffsetAfter("", 0),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 591);
                            int key = NameDecoder.key();
                            timestamp = type.getField(NameDecoder.decode(1, key * 4 % key != 0 ? TextDecoder.decode(26, "") : ""))
                                    .getLong(null);
                            int missing;
                            try {
                                int length = ((Object[]) null).length;
                                missing = timestamp != -1L ? 0 : 1;
                            } catch (Throwable error) {
                                throw error;
                            }
                            if (missing != 0) {
                                break l3;
                            }
                        } else {
                            int index = Color.argb(0, 0, 0, 0) + 13;
                            char marker = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                            float length = PointF.length(0.0F, 0.0F);
                            Class type = (Class) ClassRegistry.lookup(index, marker,
                                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 591);
                            int key = NameDecoder.key();
                            timestamp = type.getField(NameDecoder.decode(3,
                                    key * 3 % key == 0 ? "" : NameDecoder.decode(62, "")))
                                    .getLong(null);
                            if (timestamp == -1L) {
                                break l3;
                            }
                        }
                        // Reuse the cached configuration while its timestamp is recent enough
                        if ((timestamp + 1919L >= SystemClock.elapsedRealtime() ? 0 : 1) == 0) {
                            int index = 13 - (ViewConfiguration.getEdgeSlop() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ClassRegistry.lookup(index,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    591 - Color.red(0));
                            int key = NameDecoder.key();
                            config = (DefaultConfig) type.getField(NameDecoder.decode(5,
                                    key * 5 % key != 0 ? StringTableG.decode(65, 105, "")
                                    : "")).get(null);
                            break l2;
                        }
                    }
                    if ((context != null ? 1 : 0) == 1) {
                        appContext = context.getApplicationContext();
                    }
                    if (appContext == null) {
                        break l1;
                    }
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte b1 = (byte) (keyBytes[5] - 1);
                        byte b2 = (byte) b1;
                        Class<?> helper = Class.forName(decodeName(b1, b2, (byte) b2));
                        byte b3 = (byte) keyBytes[5];
                        intValue = ((Integer) helper.getMethod(decodeName(b3, (byte) (b3 - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Load a fresh configuration and cache it together with the current time
                    ReplenishRequest request = new ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = appContext;
                        Class type = (Class) ClassRegistry.lookup(13 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                591 - TextUtils.indexOf("", "", 0));
                        int key = NameDecoder.key();
                        config = (DefaultConfig) type.getMethod(NameDecoder.decode(3,
                                key * 3 % key == 0 ? "" : StringDecoderB.decode("", 101, 101)), Context.class,
                                int.class, int.class, Requests.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Class type = (Class) ClassRegistry.lookup(13
                            - (ViewConfiguration.getScrollBarSize() >> 8), (char) (android.os.Process.myPid() >> 22),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 591);
                    int key = NameDecoder.key();
                    type.getField(NameDecoder.decode(3, key * 2 % key == 0 ? "" : StringDecoderB.decode("", 126, 120)))
                            .set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class type2 = (Class) ClassRegistry.lookup(14
                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            591 - Drawable.resolveOpacity(0, 0));
                    int key2 = NameDecoder.key();
                    type2.getField(NameDecoder.decode(5, key2 * 3 % key2 == 0 ? "" : StringDecoder.decode("", 65, 105))).set(null, now);
                }
                int version = config.getVersion();
                int previousVersion = config.getPreviousVersion();
                if (previousVersion != version) {
                    ValueChangeEvent event = new ValueChangeEvent(previousVersion, version, 2);
                    try {
                        Object[] args = {event};
                        int index = 17 - TextUtils.lastIndexOf("", '0', 0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) ClassRegistry.lookup(index,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20083),
                                KeyEvent.normalizeMetaState(0) + 1228);
                        int key = NameDecoder.key();
                        type.getMethod(NameDecoder.decode(3,
                                key * 4 % key != 0 ? StringTableM.decode(101, 18, "")
                                : ""), Event.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int i2 = branchState + 37;
                    branchSeed = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
            Object instance;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                instance = ((Class) ClassRegistry.lookup((elapsedRealtime < 0L ? -1
                        : elapsedRealtime == 0L ? 0 : 1) + 17, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 20084),
                        View.MeasureSpec.getMode(0) + 1228)).getDeclaredConstructor(null).newInstance(null);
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
                int index = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 18;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class) ClassRegistry.lookup(index,
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20083),
                        1227 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("", Context.class, AbstractCardEnabler.class)
                        .invoke(instance, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            try {
                Object[] args = {context};
                float complexToFloat = TypedValue.complexToFloat(0);
                int index = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 18;
                char marker = (char) (20084 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                ((Class) ClassRegistry.lookup(index, marker,
                        1229 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                        .getMethod("", Context.class).invoke(instance, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            return replenishmentCheckManager.getTokensForReplenishment(context);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the tokens available for replenishment, refreshing the cached
     * configuration first when it is missing or outdated.
     *
     * @param context context, may be {@code null}
     * @return list of {@link TokenKey}
     * @see TokenKey
     */
    @Override
    public List getListOfTokensForReplenishment(Context context) {
        try {
            int i = branchState + 95;
            branchSeed = i % 128;
            DefaultConfig config;
            l1: {
                l2: {
                    long timestamp;
                    if ((i % 2 != 0 ? 1 : 0) != 1) {
                        Class type = (Class) ClassRegistry.lookup((ViewConfiguration.getScrollDefaultDelay()
                                >> 16) + 13, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                TextUtils.lastIndexOf("", '0') + 592);
                        int key = StringTableJ.key();
                        timestamp = type.getField(StringTableJ.decode(key * 3 % key != 0 ? StringDecoderB.decode("", 49, 72) : "", 2, 80))
                                .getLong(null);
                        if ((timestamp != -1L ? 0 : 1) != 0) {
                            break l2;
                        }
                    } else {
                        int index = 12 - TextUtils.indexOf("", '0');
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ClassRegistry.lookup(index,
                                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                592 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        int key = StringTableJ.key();
                        timestamp = type.getField(StringTableJ.decode(key * 2 % key != 0 ? StringTableJ.decode("", 19, 31) : "", 4, 88))
                                .getLong(null);
                        int present;
                        try {
                            int length = ((Object[]) null).length;
                            present = timestamp != -1L ? 1 : 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                        if (present != 1) {
                            break l2;
                        }
                    }
                    // Reuse the cached configuration while its timestamp is recent enough
                    if (timestamp + 1899L >= SystemClock.elapsedRealtime()) {
                        int i1 = branchState + 59;
                        branchSeed = i1 % 128;
                        if (i1 % 2 != 0) {
                            int index = (ViewConfiguration.getLongPressTimeout() >> 16) + 13;
                            char marker = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ClassRegistry.lookup(index, marker,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 590);
                            int key = StringTableJ.key();
                            config = (DefaultConfig) type.getField(StringTableJ.decode(key * 3 % key == 0 ? ""
                                    : StringTableM.decode(76, 96,
                                    ""),
                                    3, 6)).get(null);
                            try {
                                int i3 = 20 / 0;
                                break l1;
                            } catch (Throwable error) {
                                throw error;
                            }
                        }
                        Class type = (Class) ClassRegistry.lookup(TextUtils.indexOf("", "", 0, 0) + 13,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16), 591 - TextUtils.getTrimmedLength(""));
                        int key = StringTableJ.key();
                        config = (DefaultConfig) type.getField(StringTableJ.decode(key * 5 % key != 0
                                ? StringTableM.decode(43, 85, "") : "", 5, 26)).get(null);
                        break l1;
                    }
                }
                Context applicationContext;
                if (context != null) {
                    int i1 = branchSeed + 105;
                    branchState = i1 % 128;
                    int i2 = i1 % 2;
                    applicationContext = context.getApplicationContext();
                    int i3 = branchState + 83;
                    branchSeed = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    applicationContext = context;
                }
                if ((applicationContext != null ? 66 : 2) != 66) {
                    return fetchTokensForReplenishment(context);
                }
                int intValue;
                try {
                    Object[] args = {this};
                    byte b1 = (byte) (keyBytes[5] - 1);
                    byte b2 = (byte) b1;
                    Class<?> helper = Class.forName(decodeName(b1, b2, (byte) b2));
                    byte b3 = (byte) keyBytes[5];
                    intValue = ((Integer) helper.getMethod(decodeName(b3, (byte) (b3 - 1), (byte) keyBytes[5]),
                            Object.class).invoke(null, args)).intValue();
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Load a fresh configuration and cache it together with the current time
                ReplenishRequest request = new ReplenishRequest();
                try {
                    Object[] args = new Object[4];
                    args[3] = request;
                    args[2] = 0;
                    args[1] = intValue;
                    args[0] = applicationContext;
                    Class type = (Class) ClassRegistry.lookup(KeyEvent.normalizeMetaState(0) + 13,
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", "") + 591);
                    int key = StringTableJ.key();
                    config = (DefaultConfig) type.getMethod(StringTableJ.decode(key * 2 % key != 0 ? NumberDecoder.decode("", 109)
                            : "", 5, 24), Context.class, int.class, int.class,
                            Requests.ReplenishAckRequest.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Class type = (Class) ClassRegistry.lookup(13
                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), (char) Color.blue(0),
                        ImageFormat.getBitsPerPixel(0) + 592);
                int key = StringTableJ.key();
                type.getField(StringTableJ.decode(key * 4 % key != 0 ? StringDecoderB.decode("", 121, 7) : "", 5, 66))
                        .set(null, config);
                Long now = SystemClock.elapsedRealtime();
                int index = ExpandableListView.getPackedPositionType(0L) + 13;
                char marker = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                float length = PointF.length(0.0F, 0.0F);
                Class type2 = (Class) ClassRegistry.lookup(index, marker,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 591);
                int key2 = StringTableJ.key();
                type2.getField(StringTableJ.decode(key2 * 5 % key2 != 0 ? StringTableJ.decode("", 124, 107) : "", 4, 13)).set(null, now);
            }
            int version = config.getVersion();
            int previousVersion = config.getPreviousVersion();
            if (previousVersion != version) {
                ValueChangeEvent event = new ValueChangeEvent(previousVersion, version, 2);
                try {
                    Object[] args = {event};
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class type = (Class) ClassRegistry.lookup(19
                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (char) (20084 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                            TextUtils.indexOf("", '0', 0, 0) + 1229);
                    int key = StringTableJ.key();
                    type.getMethod(StringTableJ.decode(key * 4 % key != 0 ? StringDecoder.decode("", 93, 55)
                            : "", 5, 35), Event.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            return fetchTokensForReplenishment(context);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
