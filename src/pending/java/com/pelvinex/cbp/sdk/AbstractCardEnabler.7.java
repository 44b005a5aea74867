package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.core.events.change.BuildConfig;
import com.guard.core.events.change.ConfigChange;
import com.guard.core.loader.ClassResolver;
import com.guard.core.loader.request.ReplenishHandler;
import com.guard.core.loader.request.ReplenishRequest;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.error.CbpError;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

import encoding.StringDecoderD;
import encoding.StringDecoderH;

import lookup.StringTableGA;

import strings.StringDecoder;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;

public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {

  public static byte[] keyBytes;
  public static int nextIndex = 1;
  public static final int NONE = 0;
  public static int index;

  @Override
  public void enableCustomTransit(Context context, boolean customFastTransit) {
    try {
      Context appContext = context;
      Class timingClass = (Class) ClassResolver.resolve(13 - KeyEvent.keyCodeFromString(""),
          (char) Color.argb(0, 0, 0, 0), TextUtils.getOffsetAfter("", 0) + 591);
      int seed = StringTableM.seed();
      long appInitTiming = timingClass.getField(StringTableM.decode(20, 3,
          seed * 2 % seed != 0 ? StringDecoderD.decode(95, "") : "")).getLong(null);
      versionCheck: {
        com.guard.core.loader.config.BuildConfig payAppProviderConfiguration;
        configLoaded: {
          // Reuse the cached configuration while it is still fresh
          if (appInitTiming != -1L) {
            int step = nextIndex + 63;
            index = step % 128;
            if (step % 2 != 0 ? (appInitTiming & 0x74eL) >= SystemClock.elapsedRealtime()
                : appInitTiming + 1870L >= SystemClock.elapsedRealtime()) {
              long uptimeMillis = SystemClock.uptimeMillis();
              Class configClass = (Class) ClassResolver.resolve(14
                  - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                  (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                  591 - View.resolveSizeAndState(0, 0, 0));
              int configSeed = StringTableM.seed();
              payAppProviderConfiguration = (com.guard.core.loader.config.BuildConfig) configClass
                  .getField(StringTableM.decode(28, 2,
                      configSeed * 4 % configSeed != 0 ? StringDecoderD.decode(29, "") : ""))
                  .get(null);
              int nextStep = index + 95;
              nextIndex = nextStep % 128;
              int parity = nextStep % 2;
              break configLoaded;
            }
          }
          if (context != null) {
            appContext = context.getApplicationContext();
          }
          if (appContext == null) {
            break versionCheck;
          }
          int contextObject;
          try {
            Object[] arrby = new Object[]{this};
            byte classKey = (byte) (keyBytes[5] - 1);
            Class<?> helperClass = Class.forName(decodeName(classKey, classKey, classKey));
            byte methodKey = keyBytes[5];
            contextObject = ((Integer) helperClass.getMethod(decodeName(methodKey,
                (byte) (methodKey - 1), keyBytes[5]), Object.class).invoke(null, arrby)).intValue();
          } catch (Throwable throwable) {
            if (throwable.getCause() != null) {
              throw throwable.getCause();
            }
            throw throwable;
          }
          ReplenishRequest request = new ReplenishRequest();
          try {
            Object[] arrobject = new Object[4];
            arrobject[3] = request;
            arrobject[2] = 0;
            arrobject[1] = contextObject;
            arrobject[0] = appContext;
            int factoryClassId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Class factoryClass = (Class) ClassResolver.resolve(factoryClassId,
                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 592);
            int factorySeed = StringTableM.seed();
            payAppProviderConfiguration = (com.guard.core.loader.config.BuildConfig) factoryClass
                .getMethod(StringTableM.decode(79, 4,
                    factorySeed * 4 % factorySeed != 0 ? StringTableG.decode(109, 31, "") : ""),
                    Context.class, int.class, int.class, ReplenishHandler.ReplenishAckRequest.class)
                .invoke(null, arrobject);
          } catch (Throwable throwable) {
            if (throwable.getCause() != null) {
              throw throwable.getCause();
            }
            throw throwable;
          }
          int cacheClassId = 12 - TextUtils.indexOf("", '0', 0);
          char cacheClassKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
          float length = PointF.length(0.0F, 0.0F);
          Class cacheClass = (Class) ClassResolver.resolve(cacheClassId, cacheClassKey,
              591 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
          int cacheSeed = StringTableM.seed();
          cacheClass.getField(StringTableM.decode(20, 2,
              cacheSeed * 2 % cacheSeed != 0 ? StringTableJ.decode("", 122, 10) : ""))
              .set(null, payAppProviderConfiguration);
          Long loadedAt = SystemClock.elapsedRealtime();
          Class timingCacheClass = (Class) ClassResolver.resolve(13 - (KeyEvent.getMaxKeyCode() >> 16),
              (char) (ViewConfiguration.getTapTimeout() >> 16), TextUtils.getTrimmedLength("") + 591);
          int timingSeed = StringTableM.seed();
          timingCacheClass.getField(StringTableM.decode(74, 5,
              timingSeed * 2 % timingSeed != 0 ? StringTableJ.decode("", 53, 59) : ""))
              .set(null, loadedAt);
        }
        int storedVersion = payAppProviderConfiguration.getStoredVersion();
        int currentVersion = payAppProviderConfiguration.getCurrentVersion();
        if (currentVersion != storedVersion) {
          BuildConfig versionChange = new BuildConfig(currentVersion, storedVersion, 2);
          try {
            Object[] arrobject = new Object[]{versionChange};
            float complexToFloat = TypedValue.complexToFloat(0);
            Class notifierClass = (Class) ClassResolver.resolve((complexToFloat > 0.0F ? 1
                : complexToFloat == 0.0F ? 0 : -1) + 18, (char) (Color.red(0) + 20084),
                1228 - (KeyEvent.getMaxKeyCode() >> 16));
            int notifierSeed = StringTableM.seed();
            notifierClass.getMethod(StringTableM.decode(119, 5,
                notifierSeed * 3 % notifierSeed != 0 ? StringTableGA.decode(96, "") : ""),
                ConfigChange.class).invoke(null, arrobject);
          } catch (Throwable throwable) {
            if (throwable.getCause() != null) {
              throw throwable.getCause();
            }
            throw throwable;
          }
        }
      }

      Object mParamsGatewayHelper;
      try {
        mParamsGatewayHelper = ((Class) ClassResolver.resolve(KeyEvent.getDeadChar(0, 0) + 18,
            (char) (20083 - (byte) KeyEvent.getModifierMetaStateMask()),
            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1228)).getDeclaredConstructor(null)
            .newInstance(null);
      } catch (Throwable throwable) {
        if (throwable.getCause() != null) {
          throw throwable.getCause();
        }
        throw throwable;
      }
      try {
        Object[] arrobject = new Object[2];
        arrobject[1] = this;
        arrobject[0] = context;
        ((Class) ClassResolver.resolve(18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20084),
            1227 - android.os.Process.getGidForName("")))
            .getMethod("", Context.class, AbstractCardEnabler.class)
            .invoke(mParamsGatewayHelper, arrobject);
      } catch (Throwable throwable) {
        if (throwable.getCause() != null) {
          throw throwable.getCause();
        }
        throw throwable;
      }
      try {
        Object[] arrobject = new Object[]{context};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        ((Class) ClassResolver.resolve(17
            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
            (char) (20084 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
            1228 - (ViewConfiguration.getTouchSlop() >> 8)))
            .getMethod("", Context.class)
            .invoke(mParamsGatewayHelper, arrobject);
      } catch (Throwable throwable) {
        if (throwable.getCause() != null) {
          throw throwable.getCause();
        }
        throw throwable;
      }

      TokenKey tokenKey = getSelectedCard(context);
      ConfirmReplenishRequest.settingsDao.setCustomTransitEnabled(customFastTransit);

      if (tokenKey != null && tokenKey.getTokenId() > NONE) {
        preProcessSelectedCardTokenInfo(context, tokenKey);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * This method enables offline payment and prepares the selected card's token info
   *
   * @param context This parameter holds instance of {@link Context}
   */
  @Override
  public void enableOfflinePayment(Context context) {
    try {
      Context appContext = context;
      int timingClassId = 13 - (android.os.Process.myPid() >> 22);
      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      Class timingClass = (Class) ClassResolver.resolve(timingClassId,
          (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
          591 - TextUtils.getOffsetAfter("", 0));
      int seed = StringDecoder.seed();
      long appInitTiming = timingClass.getField(StringDecoder.decode(seed * 4 % seed == 0 ? ""
          : StringTableGA.decode(48, ""), 17, 5)).getLong(null);
      versionCheck: {
        com.guard.core.loader.config.BuildConfig payAppProviderConfiguration;
        configLoaded: {
          // Reuse the cached configuration while it is still fresh
          if (appInitTiming != -1L) {
            int step = nextIndex + 95;
            index = step % 128;
            int parity = step % 2;
            if (appInitTiming + 1933L >= SystemClock.elapsedRealtime()) {
              int configClassId = 13 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
              char configClassKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              Class configClass = (Class) ClassResolver.resolve(configClassId, configClassKey,
                  590 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
              int configSeed = StringDecoder.seed();
              payAppProviderConfiguration = (com.guard.core.loader.config.BuildConfig) configClass
                  .getField(StringDecoder.decode(configSeed * 3 % configSeed == 0 ? ""
                      : StringDecoder.decode("", 53, 54), 7, 2)).get(null);
              break configLoaded;
            }
          }
          if (context != null) {
            appContext = context.getApplicationContext();
          }
          if (appContext == null) {
            break versionCheck;
          }
          int contextObject;
          try {
            Object[] arrby = new Object[]{this};
            byte classKey = (byte) (keyBytes[5] - 1);
            Class<?> helperClass = Class.forName(decodeName(classKey, classKey, classKey));
            byte methodKey = keyBytes[5];
            contextObject = ((Integer) helperClass.getMethod(decodeName(methodKey,
                (byte) (methodKey - 1), keyBytes[5]), Object.class).invoke(null, arrby)).intValue();
          } catch (Throwable throwable) {
            if (throwable.getCause() != null) {
              throw throwable.getCause();
            }
            throw throwable;
          }
          ReplenishRequest request = new ReplenishRequest();
          try {
            Object[] arrobject = new Object[4];
            arrobject[3] = request;
            arrobject[2] = 0;
            arrobject[1] = contextObject;
            arrobject[0] = appContext;
            Class factoryClass = (Class) ClassResolver.resolve(android.os.Process.getGidForName("")
                + 14, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                590 - TextUtils.indexOf("", '0', 0));
            int factorySeed = StringDecoder.seed();
            payAppProviderConfiguration = (com.guard.core.loader.config.BuildConfig) factoryClass
                .getMethod(StringDecoder.decode(factorySeed * 4 % factorySeed != 0
                    ? StringTableGA.decode(52, "") : "", 78, 2),
                    Context.class, int.class, int.class, ReplenishHandler.ReplenishAckRequest.class)
                .invoke(null, arrobject);
          } catch (Throwable throwable) {
            if (throwable.getCause() != null) {
              throw throwable.getCause();
            }
            throw throwable;
          }
          float scrollFriction = ViewConfiguration.getScrollFriction();
          Class cacheClass = (Class) ClassResolver.resolve((scrollFriction > 0.0F ? 1
              : scrollFriction == 0.0F ? 0 : -1) + 12,
              (char) (ViewConfiguration.getPressedStateDuration() >> 16),
              591 - (ViewConfiguration.getFadingEdgeLength() >> 16));
          int cacheSeed = StringDecoder.seed();
          cacheClass.getField(StringDecoder.decode(cacheSeed * 2 % cacheSeed == 0 ? ""
              : StringTableG.decode(78, 19, ""), 50, 5))
              .set(null, payAppProviderConfiguration);
          Long loadedAt = SystemClock.elapsedRealtime();
          Class timingCacheClass = (Class) ClassResolver.resolve(13
              - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
              (char) (ViewConfiguration.getLongPressTimeout() >> 16),
              (android.os.Process.myPid() >> 22) + 591);
          int timingSeed = StringDecoder.seed();
          timingCacheClass.getField(StringDecoder.decode(timingSeed * 4 % timingSeed != 0
              ? StringDecoderH.decode("", 67, 76) : "", 108, 4)).set(null, loadedAt);
        }
        int storedVersion = payAppProviderConfiguration.getStoredVersion();
        int currentVersion = payAppProviderConfiguration.getCurrentVersion();
        if (currentVersion != storedVersion) {
          BuildConfig versionChange = new BuildConfig(currentVersion, storedVersion, 2);
          try {
            Object[] arrobject = new Object[]{versionChange};
            Class notifierClass = (Class) ClassResolver.resolve(18
                - (ViewConfiguration.getScrollBarSize() >> 8), (char) (20084 - Color.alpha(0)),
                1228 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            int notifierSeed = StringDecoder.seed();
            notifierClass.getMethod(StringDecoder.decode(notifierSeed * 5 % notifierSeed == 0 ? ""
                : StringTableG.decode(5, 123, ""), 17, 2), ConfigChange.class)
                .invoke(null, arrobject);
          } catch (Throwable throwable) {
            if (throwable.getCause() != null) {
              throw throwable.getCause();
            }
            throw throwable;
          }
        }
      }

      Object mParamsGatewayHelper;
      try {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        mParamsGatewayHelper = ((Class) ClassResolver.resolve(19
            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
            (char) (20084 - View.resolveSize(0, 0)), 1228 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
            .getDeclaredConstructor(null).newInstance(null);
      } catch (Throwable throwable) {
        if (throwable.getCause() != null) {
          throw throwable.getCause();
        }
        throw throwable;
      }
      try {
        Object[] arrobject = new Object[2];
        arrobject[1] = this;
        arrobject[0] = context;
        ((Class) ClassResolver.resolve(18 - View.getDefaultSize(0, 0),
            (char) (20084 - View.MeasureSpec.getSize(0)),
            1228 - (ViewConfiguration.getScrollBarSize() >> 8)))
            .getMethod("", Context.class, AbstractCardEnabler.class)
            .invoke(mParamsGatewayHelper, arrobject);
      } catch (Throwable throwable) {
        if (throwable.getCause() != null) {
          throw throwable.getCause();
        }
        throw throwable;
      }
      try {
        Object[] arrobject = new Object[]{context};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int helperClassId = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19;
        char helperClassKey = (char) (20084 - (KeyEvent.getMaxKeyCode() >> 16));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        ((Class) ClassResolver.resolve(helperClassId, helperClassKey,
            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1227))
            .getMethod("", Context.class)
            .invoke(mParamsGatewayHelper, arrobject);
      } catch (Throwable throwable) {
        if (throwable.getCause() != null) {
          throw throwable.getCause();
        }
        throw throwable;
      }

      try {

        if (ConfirmReplenishRequest.settingsDao.isOfflinePaymentDisabled()) {
          throw new VisaPaymentSDKException(ErrorCodes.OFFLINE_PAYMENT_DISABLED);
        }

        offlinePayment = OfflinePaymentFactory
            .create(true, ConfirmReplenishRequest.settingsDao, tokenDao,
                cryptoServiceProvider);

        if (offlinePayment != null) {
          offlinePayment.initialize(context);
        } else {
          throw new VisaPaymentSDKException(ErrorCodes.SDK_ERROR);
        }

        TokenKey param = getSelectedCard(context);
        if (param == null) {
          return;
        }
        int step = nextIndex + 33;
        index = step % 128;
        int parity = step % 2;

        if (parity != 0 ? param.getTokenId() <= 1L : param.getTokenId() <= 0L) {
          return;
        }
        int nextStep = index + 115;
        nextIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        preProcessSelectedCardTokenInfo(context, param);
        if (nextParity != 0) {
          return;
        }

      } catch (NoSuchMethodError ex) {
        throw new VisaPaymentSDKException(ErrorCodes.NO_SUCH_METHOD);
      } catch (Exception ex) {
        int errorCode = ErrorCodes.SDK_ERROR.getCode();
        throw new VisaPaymentSDKException(ErrorCodes.SDK_ERROR,
            new CbpError(errorCode,
                ex.getMessage(),
                ReasonCode.SDK_EXCEPTION,
                ""), errorCode);
      }

      // Always raises a NullPointerException
      int length = ((Object[]) null).length;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
}
