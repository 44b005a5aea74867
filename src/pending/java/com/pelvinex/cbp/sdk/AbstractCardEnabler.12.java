package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.core.common.status.BuildConfig;
import com.guard.core.runtime.model.ReplenishRequest;
import com.pelvinex.cbp.sdk.facade.activeaccountmanagement.ReplenishCallbackInterface;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.exception.RootDetectException;
import com.pelvinex.cbp.sdk.facade.exception.TokenInvalidException;
import com.pelvinex.cbp.sdk.facade.exception.TokenKeyInvalidException;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.cbp.sdk.storage.TokenDao2;

import app.strings.StringHelper;

import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.TextDecoder;

import crypt.KeyedDecoder;

import tables.StringDecoder;
import tables.StringTableG;
import tables.StringTableM;

public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {
	public static byte[] BuildConfig;
	public static int flowCounter = 1;
	public static int ReplenishAckRequest;

	public void init(Context context, boolean doPreprocess, boolean enableReplenishCheck, String s) {
		try {
			int counter = ReplenishAckRequest + 25;
			flowCounter = counter % 128;
			int parity = counter % 2;
			int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13;
			float minVolume = AudioTrack.getMinVolume();
			Class timestampHolder = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(classIndex,
					(char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
					591 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
			int seed = StringDecoderB.nextSeed();
			long lastUpdate = timestampHolder.getField(StringDecoderB.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 18, 37), 6, 22))
					.getLong(null);
			com.guard.core.runtime.config.BuildConfig config;
			// a configuration loaded shortly before is reused
			if ((lastUpdate != -1L ? 68 : 25) != 25 && (lastUpdate + 1939L >= SystemClock.elapsedRealtime() ? 42 : 40) != 40) {
				float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				int cacheIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13;
				char cacheKey = (char) TextUtils.indexOf("", "", 0, 0);
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				Class cacheClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(cacheIndex, cacheKey,
						592 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
				int cacheSeed = StringDecoderB.nextSeed();
				config = (com.guard.core.runtime.config.BuildConfig) cacheClass.getField(StringDecoderB.decode(cacheSeed * 3 % cacheSeed == 0 ? ""
						: NumberDecoder.decode("", 84), 4, 5)).get(null);
			} else {
				Context appContext;
				if ((context != null ? 0 : 1) != 0) {
					appContext = context;
				} else {
					int next = flowCounter + 101;
					ReplenishAckRequest = next % 128;
					int nextParity = next % 2;
					appContext = context.getApplicationContext();
				}
				if (appContext == null) {
					init(context, doPreprocess, enableReplenishCheck, s, null);
					return;
				}
				int next = flowCounter + 45;
				ReplenishAckRequest = next % 128;
				int length;
				if ((next % 2 != 0 ? 0 : 1) != 0) {
					if (s == null) {
						length = 0;
					} else {
						length = s.length();
					}
				} else {
					int hasValue;
					try {
						int trap = 93 / 0;
						hasValue = s != null ? 1 : 0;
					} catch (Throwable error) {
						throw error;
					}
					if (hasValue == 0) {
						length = 0;
					} else {
						length = s.length();
					}
				}
				ReplenishRequest request = new ReplenishRequest();
				try {
					Object[] args = new Object[4];
					args[3] = request;
					args[2] = 0;
					args[1] = length;
					args[0] = appContext;
					Class factoryClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(12 - android.os.Process.getGidForName(""),
							(char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
							591 - TextUtils.getOffsetAfter("", 0));
					int factorySeed = StringDecoderB.nextSeed();
					config = (com.guard.core.runtime.config.BuildConfig) factoryClass.getMethod(StringDecoderB.decode(factorySeed * 4 % factorySeed != 0
							? StringTableG.decode(95, 102, "") : "", 2, 42), Context.class, int.class,
							int.class, com.guard.core.runtime.model.RequestContract.ReplenishAckRequest.class).invoke(null, args);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
				int storeIndex = 13 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				Class storeClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(storeIndex,
						(char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
						591 - (ViewConfiguration.getTapTimeout() >> 16));
				int storeSeed = StringDecoderB.nextSeed();
				storeClass.getField(StringDecoderB.decode(storeSeed * 2 % storeSeed != 0 ? TextDecoder.decode(93, "")
						: "", 1, 12)).set(null, config);
				Long now = SystemClock.elapsedRealtime();
				Class timeClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(Color.alpha(0) + 13,
						(char) TextUtils.indexOf("", ""), 591 - Color.argb(0, 0, 0, 0));
				int timeSeed = StringDecoderB.nextSeed();
				timeClass.getField(StringDecoderB.decode(timeSeed * 4 % timeSeed != 0 ? StringDecoderB.decode("", 2, 109) : "", 2, 83))
						.set(null, now);
			}
			int confirmed = config.ConfirmReplenishRequest();
			int current = config.valueOf();
			if (current != confirmed) {
				BuildConfig status = new BuildConfig(current, confirmed, 2);
				try {
					Object[] args = {status};
					int reportIndex = 18 - TextUtils.indexOf("", "", 0);
					float complexToFloat = TypedValue.complexToFloat(0);
					Class reportClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(reportIndex,
							(char) (20084 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
							View.MeasureSpec.getMode(0) + 1228);
					int reportSeed = StringDecoderB.nextSeed();
					reportClass.getMethod(StringDecoderB.decode(reportSeed * 5 % reportSeed != 0 ? KeyedDecoder.decode(109, "")
							: "", 5, 47), com.guard.core.common.status.valueOf.class)
							.invoke(null, args);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}
			init(context, doPreprocess, enableReplenishCheck, s, null);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public void init(Context context, boolean doPreprocess, boolean enableReplenishCheck, String s, ReplenishCallbackInterface callback) {
		try {
			Context appContext = context;
			int zero = 0;
			Class timestampHolder = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(KeyEvent.getDeadChar(0, 0) + 13,
					(char) (KeyEvent.getMaxKeyCode() >> 16), 591 - View.resolveSize(0, 0));
			int seed = StringHelper.nextSeed();
			long lastUpdate = timestampHolder.getField(StringHelper.decode(seed * 2 % seed != 0 ? NumberDecoder.decode("", 71) : "", 2))
					.getLong(null);
			String empty = "";
			resolveConfig: {
				com.guard.core.runtime.config.BuildConfig config;
				// a configuration loaded shortly before is reused
				if (lastUpdate != -1L && lastUpdate + 2019L >= SystemClock.elapsedRealtime()) {
					float minVolume = AudioTrack.getMinVolume();
					int cacheIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13;
					char cacheKey = (char) Color.green(0);
					double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					Class cacheClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(cacheIndex, cacheKey,
							(convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 591);
					int cacheSeed = StringHelper.nextSeed();
					config = (com.guard.core.runtime.config.BuildConfig) cacheClass.getField(StringHelper.decode(cacheSeed * 2 % cacheSeed != 0
							? NumberDecoder.decode("", 50) : empty, 2)).get(null);
					int next = ReplenishAckRequest + 47;
					flowCounter = next % 128;
					int nextParity = next % 2;
				} else {
					if ((context != null ? 0 : 29) != 29) {
						appContext = context.getApplicationContext();
					}
					if (appContext == null) {
						break resolveConfig;
					}
					int length;
					if ((s != null ? 1 : 0) != 1) {
						length = 0;
					} else {
						int next = ReplenishAckRequest + 69;
						flowCounter = next % 128;
						int nextParity = next % 2;
						length = s.length();
					}
					ReplenishRequest request = new ReplenishRequest();
					try {
						Object[] args = new Object[4];
						args[3] = request;
						args[2] = 0;
						args[1] = length;
						args[0] = appContext;
						Class factoryClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(13 - TextUtils.indexOf("", "", 0),
								(char) (ViewConfiguration.getPressedStateDuration() >> 16),
								TextUtils.indexOf("", '0', 0, 0) + 592);
						int factorySeed = StringHelper.nextSeed();
						config = (com.guard.core.runtime.config.BuildConfig) factoryClass.getMethod(StringHelper.decode(factorySeed * 5 % factorySeed != 0 ? StringHelper.decode("", 68)
								: "", 3), Context.class, int.class, int.class,
								com.guard.core.runtime.model.RequestContract.ReplenishAckRequest.class).invoke(null, args);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					Class storeClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(13 - TextUtils.indexOf("", "", 0),
							(char) KeyEvent.getDeadChar(0, 0), 591 - (ViewConfiguration.getWindowTouchSlop() >> 8));
					int storeSeed = StringHelper.nextSeed();
					storeClass.getField(StringHelper.decode(storeSeed * 2 % storeSeed != 0 ? StringDecoder.decode("", 94, 17) : empty, 2))
							.set(null, config);
					Long now = SystemClock.elapsedRealtime();
					int timeIndex = 61 - AndroidCharacter.getMirror('0');
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					Class timeClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(timeIndex,
							(char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
							591 - (ViewConfiguration.getFadingEdgeLength() >> 16));
					int timeSeed = StringHelper.nextSeed();
					timeClass.getField(StringHelper.decode(timeSeed * 3 % timeSeed != 0 ? StringTableM.decode(57, 47, "") : "", 1)).set(null, now);
				}
				int confirmed = config.ConfirmReplenishRequest();
				int current = config.valueOf();
				if (current != confirmed) {
					BuildConfig status = new BuildConfig(current, confirmed, 2);
					try {
						Object[] args = {status};
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						int reportIndex = 19 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
						char reportKey = (char) (TextUtils.getTrimmedLength("") + 20084);
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						Class reportClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(reportIndex, reportKey,
								1227 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
						int reportSeed = StringHelper.nextSeed();
						reportClass.getMethod(StringHelper.decode(reportSeed * 2 % reportSeed != 0 ? NumberDecoder.decode("", 108)
								: "", 5), com.guard.core.common.status.valueOf.class)
								.invoke(null, args);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
				}
			}
			Object initializer;
			try {
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				initializer = ((Class) com.guard.core.runtime.valueOf.ReplenishAckRequest((packedPositionForChild < 0L ? -1
						: packedPositionForChild == 0L ? 0 : 1) + 19,
						(char) (20084 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
						1228 - TextUtils.indexOf("", "", 0))).getDeclaredConstructor(null).newInstance(null);
			} catch (Throwable error) {
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			if ((cryptoServiceProvider == null ? 44 : 51) == 44) {
				try {
					cryptoServiceProvider = com.pelvinex.cbp.crypto.CryptoProviderFactory.create(context);
				} catch (Exception error) {
					throw new VisaPaymentSDKException(SdkErrorCodes.CRYPTO_PROVIDER_UNAVAILABLE);
				}
			}
			if (ConfirmReplenishRequest.settingsDao == null) {
				ConfirmReplenishRequest.settingsDao = new com.pelvinex.cbp.sdk.data.storage.SettingsDao(context, cryptoServiceProvider);
			}
			if (ConfirmReplenishRequest.settingsDao.isDisabled()) {
				throw new VisaPaymentSDKException(SdkErrorCodes.SDK_DISABLED);
			}
			com.pelvinex.cbp.sdk.setup.InitParams.store(s);
			if (tokenDao == null) {
				tokenDao = new TokenDao2(context, cryptoServiceProvider);
			}
			if (tvlDao == null) {
				tvlDao = new com.pelvinex.cbp.sdk.data.storage.TvlDao(context, cryptoServiceProvider);
			}
			if (dataGroupDao == null) {
				dataGroupDao = new com.pelvinex.cbp.sdk.data.storage.DataGroupDao(context, cryptoServiceProvider);
			}
			if (vcpcsProcessor == null) {
				vcpcsProcessor = new com.pelvinex.cbp.sdk.processing.VcpcsProcessor(new com.pelvinex.cbp.sdk.paywave.VcpcsDataSource(tokenDao, dataGroupDao,
						tvlDao, ConfirmReplenishRequest.settingsDao, cryptoServiceProvider));
			}
			try {
				Object[] args = new Object[3];
				args[2] = Boolean.TRUE;
				args[1] = this;
				args[0] = context;
				((Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(17 - TextUtils.lastIndexOf("", '0', 0),
						(char) (TextUtils.lastIndexOf("", '0') + 20085), Color.alpha(0) + 1228))
						.getMethod("", Context.class, AbstractCardEnabler.class, boolean.class).invoke(initializer, args);
			} catch (Throwable error) {
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			try {
				Object[] args = {context};
				int classIndex = Color.rgb(0, 0, 0) + 16777234;
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				((Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(classIndex,
						(char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 20083),
						View.combineMeasuredStates(0, 0) + 1228)).getMethod("", Context.class).invoke(initializer, args);
			} catch (Throwable error) {
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			if (doPreprocess) {
				TokenKey key = ConfirmReplenishRequest.settingsDao.getSelectedTokenKey();
				if ((key != null ? 0 : 1) != 1 && key.getTokenId() > 0L) {
					try {
						preProcessSelectedCardTokenInfo(context, key);
					} catch (TokenInvalidException error) {
						throw new TokenKeyInvalidException(SdkErrorCodes.TOKEN_KEY_INVALID);
					} catch (RootDetectException error) {}
				}
			}
			this.doPreprocess = doPreprocess;
			if ((enableReplenishCheck ? 1 : zero) != 0) {
				int next = flowCounter + 31;
				ReplenishAckRequest = next % 128;
				createManager: {
					if (next % 2 != 0) {
						com.pelvinex.cbp.sdk.b.ReplenishmentCheckManager replenishmentCheckManager = this.replenishmentCheckManager;
						try {
							((AbstractCardEnabler) null).super$hashCode();
						} catch (Throwable error) {
							throw error;
						}
						if (replenishmentCheckManager != null) {
							break createManager;
						}
					} else if (this.replenishmentCheckManager != null) {
						break createManager;
					}
					this.replenishmentCheckManager = new com.pelvinex.cbp.sdk.b.ReplenishmentCheckManager(tokenDao);
				}
				com.pelvinex.cbp.sdk.b.ReplenishmentCheckManager.valueOf(com.pelvinex.cbp.sdk.b.ReplenishmentCheckManager.CheckMode.DEFAULT, callback);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
}
