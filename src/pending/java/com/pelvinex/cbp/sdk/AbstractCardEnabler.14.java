package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.base.lib.common.events.ConfigChangeEvent;
import com.base.lib.common.events.Event;
import com.base.lib.settings.ClassLookup;
import com.base.lib.settings.model.SessionConfig;
import com.base.lib.settings.request.DefaultLoadListener;
import com.base.lib.settings.request.SettingsLoader;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.exception.TokenKeyInvalidException;
import com.pelvinex.cbp.sdk.oem.OemCrypto;

import decoders.FieldNameDecoder;
import decoders.NumberDecoder;
import decoders.StringDecoderB;

import tables.StringTableA;
import tables.StringDecoder;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

/**
 * The abstract card enabler. This is the entry point for
 * {@code AbstractCardEnabler} functionality.
 */
public abstract class AbstractCardEnabler extends PaymentSdkBase {

    public static byte[] keyBytes;

    public static int sequence = 1;

    public static final int DEFAULT_STATE = 0;

    public static int savedSequence;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isOfflinePaymentSupported(final Context context) {
        try {
            Class sessionClass = (Class) ClassLookup.find(12 - TextUtils.lastIndexOf("", '0'),
                    (char) Gravity.getAbsoluteGravity(0, 0), KeyEvent.getDeadChar(0, 0) + 591);
            int seed = StringTableM.seed();
            long sessionStartTime = sessionClass.getField(StringTableM.decode(49, 3,
                    seed * 3 % seed != 0 ? StringTableM.decode(54, 62, "") : ""))
                    .getLong(null);
            versionCheck: {
                SessionConfig config;
                configLoaded: {
                    // Reuse the cached session config while the session is still fresh.
                    if (sessionStartTime != -1L) {
                        int step = sequence + 51;
                        savedSequence = step % 128;
                        if (step % 2 != 0 ? ((sessionStartTime | 0x7c5L) >= SystemClock.elapsedRealtime() ? 1 : 0) == 1
                                : (sessionStartTime + 1989L >= SystemClock.elapsedRealtime() ? 0 : 1) != 1) {
                            Class holderClass = (Class) ClassLookup.find(View.MeasureSpec.getSize(0) + 13,
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                    591 - (ViewConfiguration.getEdgeSlop() >> 16));
                            int fieldSeed = StringTableM.seed();
                            config = (SessionConfig) holderClass.getField(StringTableM.decode(80, 4,
                                    fieldSeed * 4 % fieldSeed != 0 ? StringTableJ.decode("", 91, 15) : "")).get(null);
                            break configLoaded;
                        }
                    }
                    Context appContext;
                    if ((context != null ? 13 : 27) != 13) {
                        appContext = context;
                    } else {
                        appContext = context.getApplicationContext();
                        int step = sequence + 97;
                        savedSequence = step % 128;
                        int parity = step % 2;
                    }
                    if ((appContext != null ? 11 : 71) == 71) {
                        break versionCheck;
                    }
                    int step = sequence + 123;
                    savedSequence = step % 128;
                    if (step % 2 != 0) {
                        try {
                            ((AbstractCardEnabler) null).superHashCode();
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                    int nextStep = sequence + 35;
                    savedSequence = nextStep % 128;
                    int parity = nextStep % 2;
                    int instanceCode;
                    try {
                        Object[] args = {this};
                        byte keyByte = (byte) (keyBytes[5] - 1);
                        byte keyByteCopy = (byte) keyByte;
                        Class<?> helperClass = Class.forName(decodeString(keyByte, keyByteCopy, (byte) keyByteCopy));
                        byte nameByte = (byte) keyBytes[5];
                        instanceCode = ((Integer) helperClass.getMethod(decodeString(nameByte, (byte) (nameByte - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Load a new session config and store it together with the current time.
                    DefaultLoadListener listener = new DefaultLoadListener();
                    try {
                        Object[] args = new Object[4];
                        args[3] = listener;
                        args[2] = 0;
                        args[1] = instanceCode;
                        args[0] = appContext;
                        Class holderClass = (Class) ClassLookup.find(13 - Color.alpha(0),
                                (char) View.combineMeasuredStates(0, 0),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 591);
                        int fieldSeed = StringTableM.seed();
                        config = (SessionConfig) holderClass.getMethod(StringTableM.decode(88, 2,
                                fieldSeed * 3 % fieldSeed != 0 ? StringTableA.decode(47, 125, "")
                                : ""), Context.class, int.class, int.class,
                                SettingsLoader.LoadListener.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int classId = ExpandableListView.getPackedPositionGroup(0L) + 13;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class holderClass = (Class) ClassLookup.find(classId,
                            (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            591 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                    int fieldSeed = StringTableM.seed();
                    holderClass.getField(StringTableM.decode(6, 5,
                            fieldSeed * 4 % fieldSeed != 0 ? StringDecoder.decode("", 3, 9)
                            : "")).set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    Class timeClass = (Class) ClassLookup.find(13
                            - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 591);
                    int timeSeed = StringTableM.seed();
                    timeClass.getField(StringTableM.decode(63, 5,
                            timeSeed * 3 % timeSeed == 0 ? "" : StringTableJ.decode("", 51, 42))).set(null, now);
                }
                // Report a version change when the two versions of the config differ.
                int storedVersion = config.getStoredVersion();
                int currentVersion = config.getCurrentVersion();
                if (currentVersion != storedVersion) {
                    ConfigChangeEvent event = new ConfigChangeEvent(currentVersion, storedVersion, 2);
                    try {
                        Object[] args = {event};
                        Class holderClass = (Class) ClassLookup.find(TextUtils.indexOf("", '0') + 19,
                                (char) (20084 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                View.combineMeasuredStates(0, 0) + 1228);
                        int fieldSeed = StringTableM.seed();
                        holderClass.getMethod(StringTableM.decode(8, 5,
                                fieldSeed * 4 % fieldSeed == 0 ? "" : StringDecoderB.decode("", 89)),
                                Event.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int step = savedSequence + 101;
                    sequence = step % 128;
                    int parity = step % 2;
                }
            }
            Object handler;
            try {
                handler = ((Class) ClassLookup.find((ViewConfiguration.getJumpTapTimeout() >> 16) + 18,
                        (char) (20084 - KeyEvent.normalizeMetaState(0)), ImageFormat.getBitsPerPixel(0) + 1229))
                        .getDeclaredConstructor(null).newInstance(null);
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
                ((Class) ClassLookup.find(18 - Color.green(0),
                        (char) (20084 - View.resolveSize(0, 0)), 1228 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                        .getMethod("", Context.class, AbstractCardEnabler.class).invoke(handler, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            try {
                Object[] args = {context};
                ((Class) ClassLookup.find((byte) KeyEvent.getModifierMetaStateMask() + 19,
                        (char) (20084 - ExpandableListView.getPackedPositionGroup(0L)),
                        ExpandableListView.getPackedPositionChild(0L) + 1229)).getMethod("", Context.class)
                        .invoke(handler, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            return PaymentSdkBase.settingsDao.isOfflinePaymentEnabled();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSessionAvailable() {
        try {
            int step = sequence + 85;
            savedSequence = step % 128;
            int parity = step % 2;
            if ((OemCrypto.getSession() != null ? 0 : 1) != 0) {
                return false;
            }
            int nextStep = sequence + 97;
            savedSequence = nextStep % 128;
            int nextParity = nextStep % 2;
            return true;
        } catch (IOException error) {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isTokenReadyForReplenishment(final Context context, final TokenKey tokenKey) {
        try {
            Context appContext = context;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int zero = 0;
            Class sessionClass = (Class) ClassLookup.find(14
                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (char) (ViewConfiguration.getTapTimeout() >> 16), 591 - View.MeasureSpec.getMode(0));
            int seed = FieldNameDecoder.seed();
            long sessionStartTime = sessionClass.getField(FieldNameDecoder.decode(3,
                    seed * 3 % seed != 0 ? NumberDecoder.decode("", 99, 88) : ""))
                    .getLong(null);
            versionCheck: {
                SessionConfig config;
                configLoaded: {
                    // Reuse the cached session config while the session is still fresh.
                    if (sessionStartTime != -1L) {
                        int step = sequence + 121;
                        savedSequence = step % 128;
                        int branch = step % 2 != 0 ? 74 : 96;
                        long expiry = sessionStartTime + 1868L;
                        if (branch != 74 ? expiry >= SystemClock.elapsedRealtime()
                                : (expiry >= SystemClock.elapsedRealtime() ? 1 : 0) != 0) {
                            Class holderClass = (Class) ClassLookup.find((ViewConfiguration.getEdgeSlop()
                                    >> 16) + 13, (char) (AndroidCharacter.getMirror('0') - 48),
                                    KeyEvent.normalizeMetaState(0) + 591);
                            int fieldSeed = FieldNameDecoder.seed();
                            config = (SessionConfig) holderClass.getField(FieldNameDecoder.decode(4,
                                    fieldSeed * 2 % fieldSeed == 0 ? "" : StringTableA.decode(44, 81, ""))).get(null);
                            break configLoaded;
                        }
                    }
                    if (context != null) {
                        appContext = context.getApplicationContext();
                    }
                    if (appContext == null) {
                        break versionCheck;
                    }
                    int step = savedSequence + 65;
                    sequence = step % 128;
                    if (step % 2 == 0) {
                        try {
                            ((AbstractCardEnabler) null).superHashCode();
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                    int instanceCode;
                    try {
                        Object[] args = {this};
                        byte keyByte = (byte) (keyBytes[5] - 1);
                        byte keyByteCopy = (byte) keyByte;
                        Class<?> helperClass = Class.forName(decodeString(keyByte, keyByteCopy, (byte) keyByteCopy));
                        byte nameByte = (byte) keyBytes[5];
                        instanceCode = ((Integer) helperClass.getMethod(decodeString(nameByte, (byte) (nameByte - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Load a new session config and store it together with the current time.
                    DefaultLoadListener listener = new DefaultLoadListener();
                    try {
                        Object[] args = new Object[4];
                        args[3] = listener;
                        args[2] = 0;
                        args[1] = instanceCode;
                        args[0] = appContext;
                        int classId = 12 - ImageFormat.getBitsPerPixel(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class holderClass = (Class) ClassLookup.find(classId,
                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 591);
                        int fieldSeed = FieldNameDecoder.seed();
                        config = (SessionConfig) holderClass.getMethod(FieldNameDecoder.decode(5,
                                fieldSeed * 5 % fieldSeed != 0 ? StringTableG.decode(73, 44, "") : ""),
                                Context.class, int.class, int.class, SettingsLoader.LoadListener.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Class holderClass = (Class) ClassLookup.find(13 - TextUtils.getCapsMode("", 0, 0),
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), View.combineMeasuredStates(0, 0) + 591);
                    int fieldSeed = FieldNameDecoder.seed();
                    holderClass.getField(FieldNameDecoder.decode(5,
                            fieldSeed * 4 % fieldSeed != 0 ? FieldNameDecoder.decode(83, "")
                            : "")).set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    Class timeClass = (Class) ClassLookup.find(KeyEvent.normalizeMetaState(0) + 13,
                            (char) ExpandableListView.getPackedPositionType(0L), 591 - TextUtils.getCapsMode("", 0, 0));
                    int timeSeed = FieldNameDecoder.seed();
                    timeClass.getField(FieldNameDecoder.decode(2,
                            timeSeed * 2 % timeSeed == 0 ? "" : StringDecoderB.decode("", 99)))
                            .set(null, now);
                }
                // Report a version change when the two versions of the config differ.
                int storedVersion = config.getStoredVersion();
                int currentVersion = config.getCurrentVersion();
                if (currentVersion != storedVersion) {
                    ConfigChangeEvent event = new ConfigChangeEvent(currentVersion, storedVersion, 2);
                    try {
                        Object[] args = {event};
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class holderClass = (Class) ClassLookup.find(18
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 20084),
                                1228 - (android.os.Process.myTid() >> 22));
                        int fieldSeed = FieldNameDecoder.seed();
                        holderClass.getMethod(FieldNameDecoder.decode(2,
                                fieldSeed * 4 % fieldSeed == 0 ? ""
                                : StringTableA.decode(37, 19,
                                "")),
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
            Object handler;
            try {
                handler = ((Class) ClassLookup.find(View.resolveSize(0, 0) + 18,
                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 20084),
                        1228 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getDeclaredConstructor(null)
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
                int classId = (android.os.Process.myTid() >> 22) + 18;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                ((Class) ClassLookup.find(classId,
                        (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 20084),
                        1228 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", Context.class, AbstractCardEnabler.class)
                        .invoke(handler, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            if (tokenKey != null) {
                int step = savedSequence + 9;
                sequence = step % 128;
                if (step % 2 == 0 ? (tokenKey.getTokenId() <= 1L ? 1 : zero) == 0
                        : (tokenKey.getTokenId() > 0L ? 40 : 80) == 40) {
                    return replenishmentCheckManager.isReadyForReplenishment(context, tokenKey);
                }
            }
            throw new TokenKeyInvalidException(ErrorCodes.INVALID_TOKEN_KEY);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
