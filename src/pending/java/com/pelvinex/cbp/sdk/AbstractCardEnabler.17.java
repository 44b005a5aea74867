package com.pelvinex.cbp.sdk;
import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sdkcore.internal.data.model.BuildConfig;
import com.sdkcore.internal.data.model.ConfigEvent;
import com.sdkcore.internal.engine.ClassRegistry;
import com.sdkcore.internal.engine.request.ReplenishRequest;
import com.sdkcore.internal.engine.request.RequestBase;
import com.pelvinex.cbp.sdk.facade.RetrievePanCallback;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.exception.InvalidInputException;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.cbp.sdk.reader.TapToEnroll;
import com.pelvinex.cbp.sdk.reader.ReaderSessionHolder;

import app.strings.StringHelper;

import support.StringDecoderD;
import support.StringDecoderE;

import util.StringTableA;
import util.StringDecoder;
import util.StringTableG;
import util.StringTableJ;
import util.StringTableM;
import java.security.PublicKey;

public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {

    public static byte[] BuildConfig;
    public static int stepCounter = 1;
    public static int ReplenishAckRequest;

    @Override
    public synchronized TapToEnroll retrievePanFromContactlessCard(Context context, Activity activity,
            SQLiteDatabase database, PublicKey publicKey, RetrievePanCallback callback) {
        try {
            Class registryClass = (Class) ClassRegistry.ReplenishAckRequest(13 - Drawable.resolveOpacity(0, 0),
                    (char) TextUtils.getCapsMode("", 0, 0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 591);
            int seed = StringTableM.seed();
            long cachedAt = registryClass.getField(StringTableM.decode(79, 3,
                    seed * 4 % seed != 0 ? StringTableG.decode(49, 23, "") : "")).getLong(null);
            configCheck: {
                com.sdkcore.internal.engine.config.BuildConfig config;
                // Rebuild the configuration when no cached one exists or it has gone stale.
                if ((cachedAt != -1L ? 51 : 9) != 51 || (cachedAt + 1991L >= SystemClock.elapsedRealtime() ? 8 : 0) == 0) {
                    Context applicationContext;
                    if (context != null) {
                        int step = stepCounter + 95;
                        ReplenishAckRequest = step % 128;
                        int parity = step % 2;
                        applicationContext = context.getApplicationContext();
                        int nextStep = ReplenishAckRequest + 1;
                        stepCounter = nextStep % 128;
                        int nextParity = nextStep % 2;
                    } else {
                        applicationContext = context;
                    }
                    if ((applicationContext != null ? 8 : 67) != 8) {
                        break configCheck;
                    }
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte keyByte = (byte) (AbstractCardEnabler.BuildConfig[5] - 1);
                        byte keyByteCopy = (byte) keyByte;
                        Class<?> lookupClass = Class.forName(ReplenishAckRequest(keyByte, keyByteCopy, (byte) keyByteCopy));
                        byte indexByte = (byte) AbstractCardEnabler.BuildConfig[5];
                        intValue = ((Integer) lookupClass.getMethod(ReplenishAckRequest(indexByte, (byte) (indexByte - 1),
                                (byte) AbstractCardEnabler.BuildConfig[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable throwable) {
                        Throwable t = throwable.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw throwable;
                    }
                    ReplenishRequest request = new ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = applicationContext;
                        int classIndex = (ViewConfiguration.getTouchSlop() >> 8) + 13;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class factoryClass = (Class) ClassRegistry.ReplenishAckRequest(classIndex,
                                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                591 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        int nameSeed = StringTableM.seed();
                        config = (com.sdkcore.internal.engine.config.BuildConfig) factoryClass.getMethod(StringTableM.decode(107, 5,
                                nameSeed * 4 % nameSeed == 0 ? ""
                                : StringDecoderD.decode(64, "")), Context.class,
                                int.class, int.class, RequestBase.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable t = throwable.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw throwable;
                    }
                    int holderIndex = 13 - Drawable.resolveOpacity(0, 0);
                    char holderKey = (char) View.resolveSize(0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class holderClass = (Class) ClassRegistry.ReplenishAckRequest(holderIndex, holderKey,
                            592 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int nameSeed = StringTableM.seed();
                    holderClass.getField(StringTableM.decode(72, 3, nameSeed * 2 % nameSeed == 0 ? "" : StringTableM.decode(119, 42, "")))
                            .set(null, config);
                    Long refreshedAt = SystemClock.elapsedRealtime();
                    Class timestampClass = (Class) ClassRegistry.ReplenishAckRequest(13
                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) (ViewConfiguration.getTapTimeout() >> 16), 591 - TextUtils.indexOf("", ""));
                    int timeSeed = StringTableM.seed();
                    timestampClass.getField(StringTableM.decode(44, 2,
                            timeSeed * 2 % timeSeed != 0 ? StringDecoderE.decode("", 33, 68)
                            : "")).set(null, refreshedAt);
                } else {
                    Class holderClass = (Class) ClassRegistry.ReplenishAckRequest(13 - Color.green(0),
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            View.combineMeasuredStates(0, 0) + 591);
                    int nameSeed = StringTableM.seed();
                    config = (com.sdkcore.internal.engine.config.BuildConfig) holderClass.getField(StringTableM.decode(60, 5,
                            nameSeed * 3 % nameSeed != 0 ? StringDecoderE.decode("", 119, 87) : "")).get(null);
                }
                int confirmedValue = config.ConfirmReplenishRequest();
                int currentValue = config.valueOf();
                if (currentValue != confirmedValue) {
                    BuildConfig change = new BuildConfig(currentValue, confirmedValue, 2);
                    try {
                        Object[] args = {change};
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int classIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 18;
                        char classKey = (char) (Color.rgb(0, 0, 0) + 16797300);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class listenerClass = (Class) ClassRegistry.ReplenishAckRequest(classIndex, classKey,
                                1229 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        int nameSeed = StringTableM.seed();
                        listenerClass.getMethod(StringTableM.decode(122, 5,
                                nameSeed * 3 % nameSeed == 0 ? ""
                                : StringHelper.decode("", 100)),
                                ConfigEvent.class).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable t = throwable.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw throwable;
                    }
                }
            }
            Object instance;
            try {
                int classIndex = Color.red(0) + 18;
                char classKey = (char) (View.resolveSize(0, 0) + 20084);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                instance = ((Class) ClassRegistry.ReplenishAckRequest(classIndex, classKey,
                        1229 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable throwable) {
                Throwable t = throwable.getCause();
                if (t != null) {
                    throw t;
                }
                throw throwable;
            }
            try {
                Object[] args = new Object[2];
                args[1] = this;
                args[0] = context;
                ((Class) ClassRegistry.ReplenishAckRequest((android.os.Process.myTid() >> 22) + 18,
                        (char) (20084 - TextUtils.getOffsetBefore("", 0)), Color.rgb(0, 0, 0) + 16778444))
                        .getMethod("", Context.class, AbstractCardEnabler.class).invoke(instance, args);
            } catch (Throwable throwable) {
                Throwable t = throwable.getCause();
                if (t != null) {
                    throw t;
                }
                throw throwable;
            }
            try {
                Object[] args = {context};
                int classIndex = View.MeasureSpec.getSize(0) + 18;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                ((Class) ClassRegistry.ReplenishAckRequest(classIndex,
                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 20083),
                        TextUtils.getTrimmedLength("") + 1228)).getMethod("", Context.class).invoke(instance, args);
            } catch (Throwable throwable) {
                Throwable t = throwable.getCause();
                if (t != null) {
                    throw t;
                }
                throw throwable;
            }

            final Handler mHandler = new Handler();
            final TapToEnroll tapToEnroll;
            try {
                tapToEnroll = ReaderSessionHolder.openReaderSession(context, activity, database, publicKey, callback, mHandler);

            } catch (VisaPaymentSDKException e1) {
                throw e1;
            }

            mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AbstractCardEnabler.onReadTimeout();
                            tapToEnroll.stopReader();
                            if (ReaderSessionHolder.getInstance().getReadResult() != null) {
                                callback.onResult(ReaderSessionHolder.getInstance().getReadResult());
                                return;
                            }
                            callback.onError(0, new VisaPaymentSDKException(SdkErrors.panNotRetrieved));
                        } catch (IOException ignored) {
                            // The reader is already stopped; nothing is reported.
                        }
                    }
                }, 30000);

            int step = stepCounter + 51;
            ReplenishAckRequest = step % 128;
            int parity = step % 2;
            return tapToEnroll;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public synchronized boolean setCVMPriorityList(Context context, CVMPriority priority) {
        try {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Class registryClass = (Class) ClassRegistry.ReplenishAckRequest((packedPositionForGroup < 0L ? -1
                    : packedPositionForGroup == 0L ? 0 : 1) + 13, (char) (KeyEvent.getMaxKeyCode() >> 16),
                    Drawable.resolveOpacity(0, 0) + 591);
            int seed = StringTableJ.seed();
            long cachedAt = registryClass.getField(StringTableJ.decode(seed * 2 % seed == 0 ? ""
                    : StringTableJ.decode("", 92, 53), 1, 116)).getLong(null);
            configCheck: {
                com.sdkcore.internal.engine.config.BuildConfig config;
                // Reuse the cached configuration while it is fresh, otherwise rebuild it.
                if ((cachedAt != -1L ? 1 : 0) != 0 && cachedAt + 2004L >= SystemClock.elapsedRealtime()) {
                    int classIndex = 12 - (byte) KeyEvent.getModifierMetaStateMask();
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    Class holderClass = (Class) ClassRegistry.ReplenishAckRequest(classIndex,
                            (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                            Color.blue(0) + 591);
                    int nameSeed = StringTableJ.seed();
                    config = (com.sdkcore.internal.engine.config.BuildConfig) holderClass.getField(StringTableJ.decode(nameSeed * 4 % nameSeed != 0
                            ? StringTableJ.decode("", 65, 82) : "", 5, 50)).get(null);
                } else {
                    if ((context != null ? 0 : 1) != 1) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break configCheck;
                    }
                    int step = ReplenishAckRequest + 89;
                    stepCounter = step % 128;
                    int parity = step % 2;
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte keyByte = (byte) (BuildConfig[5] - 1);
                        byte keyByteCopy = (byte) keyByte;
                        Class<?> lookupClass = Class.forName(ReplenishAckRequest(keyByte, keyByteCopy, (byte) keyByteCopy));
                        byte indexByte = (byte) BuildConfig[5];
                        intValue = ((Integer) lookupClass.getMethod(ReplenishAckRequest(indexByte, (byte) (indexByte - 1),
                                (byte) BuildConfig[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable throwable) {
                        Throwable t = throwable.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw throwable;
                    }
                    ReplenishRequest request = new ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = context;
                        Class factoryClass = (Class) ClassRegistry.ReplenishAckRequest(Color.argb(0, 0, 0, 0) + 13,
                                (char) (-1 - MotionEvent.axisFromString("")),
                                591 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        int nameSeed = StringTableJ.seed();
                        config = (com.sdkcore.internal.engine.config.BuildConfig) factoryClass.getMethod(StringTableJ.decode(nameSeed * 4 % nameSeed == 0 ? ""
                                : StringTableA.decode(54, 90, ""), 3, 119), Context.class, int.class, int.class,
                                RequestBase.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable t = throwable.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw throwable;
                    }
                    Class holderClass = (Class) ClassRegistry.ReplenishAckRequest(13
                            - (ViewConfiguration.getTouchSlop() >> 8), (char) KeyEvent.keyCodeFromString(""),
                            591 - (KeyEvent.getMaxKeyCode() >> 16));
                    int nameSeed = StringTableJ.seed();
                    holderClass.getField(StringTableJ.decode(nameSeed * 4 % nameSeed != 0
                            ? StringTableA.decode(36, 118, "") : "",
                            3, 78)).set(null, config);
                    Long refreshedAt = SystemClock.elapsedRealtime();
                    int classIndex = (KeyEvent.getMaxKeyCode() >> 16) + 13;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class timestampClass = (Class) ClassRegistry.ReplenishAckRequest(classIndex,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                            591 - KeyEvent.keyCodeFromString(""));
                    int timeSeed = StringTableJ.seed();
                    timestampClass.getField(StringTableJ.decode(timeSeed * 4 % timeSeed == 0 ? ""
                            : StringDecoder.decode("", 76, 99), 4, 31)).set(null, refreshedAt);
                }
                int confirmedValue = config.ConfirmReplenishRequest();
                int currentValue = config.valueOf();
                if (currentValue != confirmedValue) {
                    BuildConfig change = new BuildConfig(currentValue, confirmedValue, 2);
                    try {
                        Object[] args = {change};
                        Class listenerClass = (Class) ClassRegistry.ReplenishAckRequest(18 - View.MeasureSpec.getMode(0),
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 20084),
                                1228 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        int nameSeed = StringTableJ.seed();
                        listenerClass.getMethod(StringTableJ.decode(nameSeed * 5 % nameSeed != 0 ? StringTableA.decode(25, 6, "") : "", 6,
                                74), ConfigEvent.class).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable t = throwable.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw throwable;
                    }
                }
            }

            if (priority == null) {
                throw new InvalidInputException(SdkErrors.cvmPriorityMissing);
            }

            final boolean result = settingsDao.saveCvmPriority(priority);
            if (result == true) {
                vcpcsProcessor.updateCvmPriority(priority);
            }

            int step = ReplenishAckRequest + 85;
            stepCounter = step % 128;
            int parity = step % 2;
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
