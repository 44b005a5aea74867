package com.pelvinex.cbp.sdk;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.loader.ClassResolver;
import com.guard.runtime.state.model.IntegrityEvent;
import com.guard.runtime.state.model.IntegrityReport;
import com.pelvinex.cbp.mpqr.facade.MerchantQR;
import com.pelvinex.cbp.mpqr.facade.MpqrProcessorImpl;

import cipher.KeyDecoder;

import codec.IndexDecoder;
import codec.OffsetDecoder;
import codec.RotateDecoder;

import decoder.MaskDecoder;
import decoder.ShiftDecoder;
import decoder.StringT;
import decoder.XorDecoder;
import scramble.TableDecoder;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {
    public static byte[] payloadBytes;
    public static int sequenceBase = 1;
    public static int sequenceSlot;

    @Override
    public MerchantQR[] decodeMpqrCode(String mpqrCodeBase64) {
        try {
            int step = sequenceBase + 35;
            sequenceSlot = step % 128;
            Object $build;
            resolved: {
                refresh: {
                    long $elapsed;
                    if ((step % 2 != 0 ? 1 : 0) != 0) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class clazz = (Class) ClassResolver.resolve(13
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) View.MeasureSpec.getSize(0), Gravity.getAbsoluteGravity(0, 0) + 553);
                        int seed = StringT.seed();
                        $elapsed = clazz.getField(StringT.decode(seed * 2 % seed == 0 ? "" : TableDecoder.decode(14, ""), 3, 56))
                                .getLong(null);
                        try {
                            ((AbstractCardEnabler) null).callSuperHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if ($elapsed == -1L) {
                            break refresh;
                        }
                    } else {
                        Class clazz = (Class) ClassResolver.resolve(13
                                - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                552 - TextUtils.lastIndexOf("", '0', 0));
                        int seed = StringT.seed();
                        $elapsed = clazz.getField(StringT.decode(seed * 5 % seed != 0 ? RotateDecoder.decode("", 56, 51) : "", 4, 93))
                                .getLong(null);
                        if ($elapsed == -1L) {
                            break refresh;
                        }
                    }
                    // The cached object is reused while its timestamp is at most 1935 ms old.
                    if (($elapsed + 1935L >= SystemClock.elapsedRealtime() ? 18 : 76) == 18) {
                        int next = sequenceBase + 61;
                        sequenceSlot = next % 128;
                        if (next % 2 != 0) {
                            int typeIndex = 13 - Color.blue(0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class clazz = (Class) ClassResolver.resolve(typeIndex,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    TextUtils.indexOf("", "", 0, 0) + 553);
                            int seed = StringT.seed();
                            $build = clazz.getField(StringT.decode(seed * 4 % seed == 0 ? "" : XorDecoder.decode("", 15, 122), 2, 26))
                                    .get(null);
                            try {
                                ((AbstractCardEnabler) null).callSuperHashCode();
                                break resolved;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class clazz = (Class) ClassResolver.resolve(14
                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) TextUtils.getCapsMode("", 0, 0), Color.rgb(0, 0, 0) + 16777769);
                        int seed = StringT.seed();
                        $build = clazz.getField(StringT.decode(seed * 3 % seed == 0 ? ""
                                : RotateDecoder.decode("", 125, 68), 5, 108)).get(null);
                        break resolved;
                    }
                }
                int $handle;
                if ((mpqrCodeBase64 != null ? 0 : 1) != 1) {
                    $handle = mpqrCodeBase64.length();
                    int next = sequenceBase + 27;
                    sequenceSlot = next % 128;
                    int parity = next % 2;
                } else {
                    $handle = 0;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = $handle;
                    int typeIndex = AndroidCharacter.getMirror('0') - 35;
                    char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class clazz = (Class) ClassResolver.resolve(typeIndex, key,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 552);
                    int seed = StringT.seed();
                    $build = clazz.getMethod(StringT.decode(seed * 3 % seed == 0 ? "" : XorDecoder.decode("", 124, 83), 4, 2),
                            int.class, int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class clazz = (Class) ClassResolver.resolve(12 - TextUtils.indexOf("", '0', 0),
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16), 553 - TextUtils.getOffsetAfter("", 0));
                int seed = StringT.seed();
                clazz.getField(StringT.decode(seed * 2 % seed == 0 ? "" : ShiftDecoder.decode(31, 113, ""), 4, 58)).set(null, $build);
                Long $elapsed = SystemClock.elapsedRealtime();
                Class nextClazz = (Class) ClassResolver.resolve(View.MeasureSpec.getMode(0) + 13,
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.indexOf("", '0') + 554);
                int nextSeed = StringT.seed();
                nextClazz.getField(StringT.decode(nextSeed * 5 % nextSeed != 0 ? StringT.decode("", 45, 82) : "", 3, 96)).set(null, $elapsed);
            }
            int result;
            try {
                int typeIndex = (KeyEvent.getMaxKeyCode() >> 16) + 31;
                char key = (char) (ExpandableListView.getPackedPositionType(0L) + 25205);
                float complexToFloat = TypedValue.complexToFloat(0);
                Class clazz = (Class) ClassResolver.resolve(typeIndex, key,
                        1153 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                int seed = StringT.seed();
                result = (Integer) clazz.getMethod(StringT.decode(seed * 5 % seed != 0 ? IndexDecoder.decode(33, "") : "", 3, 47),
                        null).invoke($build, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int $payload;
            try {
                Class clazz = (Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                        + 31, (char) (25205 - View.MeasureSpec.getMode(0)), 1152 - TextUtils.indexOf("", '0', 0, 0));
                int seed = StringT.seed();
                $payload = (Integer) clazz.getMethod(StringT.decode(seed * 4 % seed == 0 ? ""
                        : RotateDecoder.decode("", 66, 14), 2, 8), null).invoke($build, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if ($payload != result) {
                List $dataInput = new ArrayList<>();
                Object first;
                try {
                    int typeIndex = android.os.Process.getGidForName("") + 32;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class clazz = (Class) ClassResolver.resolve(typeIndex,
                            (char) (25205 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            1152 - MotionEvent.axisFromString(""));
                    int seed = StringT.seed();
                    first = clazz.getMethod(StringT.decode(seed * 2 % seed == 0 ? ""
                            : ShiftDecoder.decode(85, 16, ""), 5, 68), null).invoke($build, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $dataInput.add(first);
                Object second;
                try {
                    Class clazz = (Class) ClassResolver.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 32,
                            (char) (25204 - TextUtils.lastIndexOf("", '0')), Drawable.resolveOpacity(0, 0) + 1153);
                    int seed = StringT.seed();
                    second = clazz.getMethod(StringT.decode(seed * 3 % seed != 0 ? RotateDecoder.decode("", 111, 78) : "", 3, 36),
                            null).invoke($build, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $dataInput.add(second);
                Object third;
                try {
                    Class clazz = (Class) ClassResolver.resolve((ViewConfiguration.getLongPressTimeout()
                            >> 16) + 31, (char) (25205 - Gravity.getAbsoluteGravity(0, 0)),
                            android.os.Process.getGidForName("") + 1154);
                    int seed = StringT.seed();
                    third = clazz.getMethod(StringT.decode(seed * 4 % seed != 0 ? KeyDecoder.decode("", 29) : "", 2, 44),
                            null).invoke($build, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $dataInput.add(third);
                Object fourth;
                try {
                    Class clazz = (Class) ClassResolver.resolve(TextUtils.getOffsetBefore("", 0) + 31,
                            (char) (KeyEvent.getDeadChar(0, 0) + 25205), 1152 - TextUtils.indexOf("", '0', 0));
                    int seed = StringT.seed();
                    fourth = clazz.getMethod(StringT.decode(seed * 4 % seed != 0 ? OffsetDecoder.decode("", 68)
                            : "", 3, 39), null).invoke($build, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $dataInput.add(fourth);
                Object fifth;
                try {
                    Class clazz = (Class) ClassResolver.resolve(30
                            - ExpandableListView.getPackedPositionChild(0L),
                            (char) (25205 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                            KeyEvent.getDeadChar(0, 0) + 1153);
                    int seed = StringT.seed();
                    fifth = clazz.getMethod(StringT.decode(seed * 2 % seed != 0
                            ? RotateDecoder.decode("",
                            55, 30) : "", 4, 68), null).invoke($build, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $dataInput.add(fifth);
                Object sixth;
                try {
                    Class clazz = (Class) ClassResolver.resolve(View.MeasureSpec.getMode(0) + 31,
                            (char) (25205 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                            1153 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    int seed = StringT.seed();
                    sixth = clazz.getMethod(StringT.decode(seed * 3 % seed != 0 ? RotateDecoder.decode("", 98, 34) : "", 3, 98), null)
                            .invoke($build, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $dataInput.add(sixth);
                IntegrityReport $config = new IntegrityReport($payload, result, 1, (byte) 0);
                try {
                    Object[] args = {$config};
                    Class clazz = (Class) ClassResolver.resolve(18
                            - ExpandableListView.getPackedPositionGroup(0L),
                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 20084),
                            1228 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    int seed = StringT.seed();
                    clazz.getMethod(StringT.decode(seed * 3 % seed != 0
                            ? MaskDecoder.decode(41, 122,
                            "")
                            : "", 4, 56), IntegrityEvent.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return new MpqrProcessorImpl().decodeMpqrCode(mpqrCodeBase64);
        } catch (Throwable t) {
            throw sneakyRethrow(t);
        }
    }
}
