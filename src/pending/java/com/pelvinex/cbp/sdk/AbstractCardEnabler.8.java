package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.core.loader.request.ReplenishRequest;
import com.runtime.core.model.event.StateChangeEvent;
import com.pelvinex.cbp.sdk.crypto.CryptoParams;
import com.pelvinex.cbp.sdk.facade.data.CvmMode;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.exception.DeviceIDValidationException;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

import cipher.TextCipher;

import decoder.StringDecoder;

import tables.IndexedDecoder;
import tables.MaskDecoder;
import tables.OffsetDecoder;
import tables.ShiftDecoder;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;

public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {

	public static byte[] keyBytes;
	// Rolling counters used by the branch checks below.
	public static int stateIndex = 1;
	public static final int DEFAULT_MODE = 0;
	public static int counter;

	/**
	 * Generates the bar code data.
	 */
	@Override
	public synchronized String generateConsumerDeviceQR(final Context context, final SQLiteDatabase writableDatabase, final PublicKey issuerEncryptionKey,
			final TokenKey tokenKey) {
		try {
			Context appContext = context;
			int step = counter + 37;
			stateIndex = step % 128;
			int parity = step % 2;
			int zero = 0;
			float complexToFloat = TypedValue.complexToFloat(0);
			Class holderClass = (Class) com.runtime.core.loader.ClassLocator.locate((complexToFloat > 0.0F ? 1
					: complexToFloat == 0.0F ? 0 : -1) + 13, (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
					591 - Color.red(0));
			int seed = StringDecoder.opaqueSeed();
			Field field = holderClass.getField(StringDecoder.decode(seed * 3 % seed == 0 ? "" : ShiftDecoder.decode(118, 8, ""), 3, 49));
			String result = null;
			long lastRefresh = field.getLong(null);
			// Reload the loader configuration when none is cached or it is stale.
			refresh: {
				com.runtime.core.loader.config.LoaderConfig config;
				if ((lastRefresh != -1L ? 83 : 49) != 83 || lastRefresh + 1912L < SystemClock.elapsedRealtime()) {
					if ((context != null ? 1 : 0) != 0) {
						appContext = context.getApplicationContext();
					}
					if (appContext == null) {
						break refresh;
					}
					int refreshStep = counter + 73;
					stateIndex = refreshStep % 128;
					int refreshParity = refreshStep % 2;
					int intValue;
					try {
						Object[] args = {this};
						byte nameKey = (byte) (keyBytes[5] - 1);
						byte nameKeyCopy = (byte) nameKey;
						Class<?> idClass = Class.forName(decodeName(nameKey, nameKeyCopy, (byte) nameKeyCopy));
						byte methodKey = (byte) keyBytes[5];
						intValue = ((Integer) idClass.getMethod(decodeName(methodKey, (byte) (methodKey - 1),
								(byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					ReplenishRequest request = new ReplenishRequest();
					try {
						Object[] args = new Object[4];
						args[3] = request;
						args[2] = 0;
						args[1] = intValue;
						args[0] = appContext;
						Class factoryClass = (Class) com.runtime.core.loader.ClassLocator.locate(TextUtils.indexOf("", "") + 13,
								(char) Color.argb(0, 0, 0, 0), TextUtils.getTrimmedLength("") + 591);
						int factorySeed = StringDecoder.opaqueSeed();
						config = (com.runtime.core.loader.config.LoaderConfig) factoryClass.getMethod(StringDecoder.decode(factorySeed * 5 % factorySeed != 0
								? StringDecoder.decode("", 6, 16) : "", 3, 12), Context.class,
								int.class, int.class, com.runtime.core.loader.request.RequestTypes.ReplenishAckRequest.class).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					int holderId = (ViewConfiguration.getLongPressTimeout() >> 16) + 13;
					char holderKey = (char) View.getDefaultSize(0, 0);
					long uptimeMillis = SystemClock.uptimeMillis();
					Class configHolder = (Class) com.runtime.core.loader.ClassLocator.locate(holderId, holderKey,
							592 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
					int configSeed = StringDecoder.opaqueSeed();
					configHolder.getField(StringDecoder.decode(configSeed * 3 % configSeed != 0 ? codec.TextCodec.decode(119, "")
							: "", 5, 2)).set(null, config);
					Long now = SystemClock.elapsedRealtime();
					Class timeHolder = (Class) com.runtime.core.loader.ClassLocator.locate(13 - TextUtils.indexOf("", ""),
							(char) Drawable.resolveOpacity(0, 0), TextUtils.lastIndexOf("", '0') + 592);
					int timeSeed = StringDecoder.opaqueSeed();
					timeHolder.getField(StringDecoder.decode(timeSeed * 5 % timeSeed != 0 ? codec.TextCodec.decode(57, "")
							: "", 5, 7)).set(null, now);
				} else {
					int cachedStep = counter + 5;
					stateIndex = cachedStep % 128;
					if ((cachedStep % 2 == 0 ? 28 : 47) != 28) {
						int holderId = TextUtils.getOffsetBefore("", 0) + 13;
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						Class cachedHolder = (Class) com.runtime.core.loader.ClassLocator.locate(holderId,
								(char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
								TextUtils.getCapsMode("", 0, 0) + 591);
						int cachedSeed = StringDecoder.opaqueSeed();
						config = (com.runtime.core.loader.config.LoaderConfig) cachedHolder.getField(StringDecoder.decode(cachedSeed * 3 % cachedSeed != 0
								? MaskDecoder.decode(78, 88,
								"")
								: "", 6, 66)).get(null);
					} else {
						int holderId = 13 - (ViewConfiguration.getLongPressTimeout() >> 16);
						float maxVolume = AudioTrack.getMaxVolume();
						Class cachedHolder = (Class) com.runtime.core.loader.ClassLocator.locate(holderId,
								(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
								591 - Color.argb(0, 0, 0, 0));
						int cachedSeed = StringDecoder.opaqueSeed();
						config = (com.runtime.core.loader.config.LoaderConfig) cachedHolder.getField(StringDecoder.decode(cachedSeed * 5 % cachedSeed == 0 ? ""
								: OffsetDecoder.decode("", 105, 86), 2, 125)).get(null);
						try {
							((AbstractCardEnabler) null).superHashCode();
						} catch (Throwable e) {
							throw e;
						}
					}
					int afterStep = stateIndex + 121;
					counter = afterStep % 128;
					if (afterStep % 2 != 0) {}
				}
				int expected = config.getExpectedState();
				int current = config.getCurrentState();
				if (current != expected) {
					StateChangeEvent event = new StateChangeEvent(current, expected, 2);
					try {
						Object[] args = {event};
						float length = PointF.length(0.0F, 0.0F);
						Class listenerClass = (Class) com.runtime.core.loader.ClassLocator.locate(18
								- (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
								(char) (20083 - TextUtils.indexOf("", '0', 0)), 1228 - TextUtils.getOffsetAfter("", 0));
						int eventSeed = StringDecoder.opaqueSeed();
						listenerClass.getMethod(StringDecoder.decode(eventSeed * 2 % eventSeed != 0
								? MaskDecoder.decode(50, 55, "")
								: "", 5, 73), com.runtime.core.model.event.StateEvent.class).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
			}
			Object monitor;
			try {
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				monitor = ((Class) com.runtime.core.loader.ClassLocator.locate(19
						- (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
						(char) (20084 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
						TextUtils.indexOf("", "", 0) + 1228)).getDeclaredConstructor(null).newInstance(null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				Object[] args = new Object[2];
				args[1] = this;
				args[0] = context;
				long uptimeMillis = SystemClock.uptimeMillis();
				((Class) com.runtime.core.loader.ClassLocator.locate((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
						+ 17, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 20085),
						(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1228))
						.getMethod("", Context.class, AbstractCardEnabler.class).invoke(monitor, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			if (writableDatabase == null) {
				throw new VisaPaymentSDKException(ErrorCodes.INVALID_DATABASE);
			}
			boolean checkIfForeground = new ForegroundChecker().isForeground(context);
			int modeSeed = StringDecoder.opaqueSeed();
			String mode = decodeString(StringDecoder.decode(modeSeed * 3 % modeSeed == 0 ? ""
					: StringDecoder.decode("", 38, 11), 1, 89),
					TextUtils.getCapsMode("", 0, 0) + 41113).intern();
			int compareSeed = StringDecoder.opaqueSeed();
			if (!mode.equalsIgnoreCase(StringDecoder.decode(compareSeed * 4 % compareSeed != 0 ? TextCipher.decode("", 69) : "", 3, 64))) {
				int checkStep = counter + 5;
				stateIndex = checkStep % 128;
				if (checkStep % 2 == 0) {
					try {
						int trap = 60 / 0;
					} catch (Throwable e) {
						throw e;
					}
					if (!checkIfForeground) {
						return result;
					}
				} else if (!checkIfForeground) {
					return result;
				}
			}
			String tokenStatus = getTokenStatus(context, tokenKey);
			boolean isCvmContextValid = isCvmVerified(context);
			CvmMode cvmMode = getCvmVerificationMode(context);
			try {
				Object[] args = {context};
				int monitorId = ExpandableListView.getPackedPositionGroup(0L) + 18;
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				((Class) com.runtime.core.loader.ClassLocator.locate(monitorId,
						(char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 20085),
						(android.os.Process.getThreadPriority(0) + 20 >> 6) + 1228)).getMethod("", Context.class)
						.invoke(monitor, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			result = new TokenRequestBuilder(tokenDao, ConfirmReplenishRequest.settingsDao, cryptoServiceProvider, tokenStatus, isCvmContextValid,
					cvmMode).buildToken(context, writableDatabase, issuerEncryptionKey, tokenKey);
			if ((result == null ? 1 : zero) == 0) {
				processTransactionComplete(context, tokenKey);
				preProcessSelectedCardTokenInfo(context, tokenKey);
			}
			return result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Get Device id
	 */
	@Override
	public synchronized String getDeviceId(final Context context) {
		try {
			Context appContext = context;
			int step = counter + 13;
			stateIndex = step % 128;
			int parity = step % 2;
			int holderId = TextUtils.getOffsetBefore("", 0) + 13;
			long uptimeMillis = SystemClock.uptimeMillis();
			Class holderClass = (Class) com.runtime.core.loader.ClassLocator.locate(holderId,
					(char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
					(ViewConfiguration.getTouchSlop() >> 8) + 591);
			int seed = StringDecoder.opaqueSeed();
			long lastRefresh = holderClass.getField(StringDecoder.decode(seed * 3 % seed != 0 ? ShiftDecoder.decode(121, 66, "") : "", 5, 59))
					.getLong(null);
			refresh: {
				com.runtime.core.loader.config.LoaderConfig config;
				loaded: {
					// Use the cached loader configuration while it is still fresh.
					if ((lastRefresh != -1L ? 0 : 1) == 0) {
						int checkStep = stateIndex + 53;
						counter = checkStep % 128;
						int checkParity = checkStep % 2;
						if (lastRefresh + 1909L >= SystemClock.elapsedRealtime()) {
							Class cachedHolder = (Class) com.runtime.core.loader.ClassLocator.locate(AndroidCharacter.getMirror('0')
									- 35, (char) Color.green(0), 591 - (ViewConfiguration.getJumpTapTimeout() >> 16));
							int cachedSeed = StringDecoder.opaqueSeed();
							config = (com.runtime.core.loader.config.LoaderConfig) cachedHolder.getField(StringDecoder.decode(cachedSeed * 3 % cachedSeed == 0 ? ""
									: IndexedDecoder.decode(118, 50, ""), 2, 114)).get(null);
							break loaded;
						}
					}
					if ((context != null ? 0 : 1) != 1) {
						appContext = context.getApplicationContext();
					}
					if ((appContext != null ? 32 : 53) != 32) {
						break refresh;
					}
					int refreshStep = stateIndex + 15;
					counter = refreshStep % 128;
					int refreshParity = refreshStep % 2;
					int intValue;
					try {
						Object[] args = {this};
						byte nameKey = (byte) (keyBytes[5] - 1);
						byte nameKeyCopy = (byte) nameKey;
						Class<?> idClass = Class.forName(decodeName(nameKey, nameKeyCopy, (byte) nameKeyCopy));
						byte methodKey = (byte) keyBytes[5];
						intValue = ((Integer) idClass.getMethod(decodeName(methodKey, (byte) (methodKey - 1),
								(byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					ReplenishRequest request = new ReplenishRequest();
					try {
						Object[] args = new Object[4];
						args[3] = request;
						args[2] = 0;
						args[1] = intValue;
						args[0] = appContext;
						int factoryId = 13 - Color.green(0);
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						Class factoryClass = (Class) com.runtime.core.loader.ClassLocator.locate(factoryId,
								(char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
								TextUtils.indexOf("", '0', 0) + 592);
						int factorySeed = StringDecoder.opaqueSeed();
						config = (com.runtime.core.loader.config.LoaderConfig) factoryClass.getMethod(StringDecoder.decode(factorySeed * 3 % factorySeed == 0 ? ""
								: decoder.CharDecoder.decode(113, ""), 2, 116), Context.class, int.class, int.class,
								com.runtime.core.loader.request.RequestTypes.ReplenishAckRequest.class).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					Class configHolder = (Class) com.runtime.core.loader.ClassLocator.locate(View.MeasureSpec.getSize(0) + 13,
							(char) Color.blue(0), 591 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
					int configSeed = StringDecoder.opaqueSeed();
					configHolder.getField(StringDecoder.decode(configSeed * 3 % configSeed == 0 ? ""
							: TextCipher.decode("",
							87), 1, 10)).set(null, config);
					Long now = SystemClock.elapsedRealtime();
					double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					Class timeHolder = (Class) com.runtime.core.loader.ClassLocator.locate(13
							- (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
							(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
							KeyEvent.getDeadChar(0, 0) + 591);
					int timeSeed = StringDecoder.opaqueSeed();
					timeHolder.getField(StringDecoder.decode(timeSeed * 5 % timeSeed == 0 ? "" : TextCipher.decode("", 90),
							3, 104)).set(null, now);
				}
				int expected = config.getExpectedState();
				int current = config.getCurrentState();
				if (current != expected) {
					StateChangeEvent event = new StateChangeEvent(current, expected, 2);
					try {
						Object[] args = {event};
						int listenerId = Gravity.getAbsoluteGravity(0, 0) + 18;
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						Class listenerClass = (Class) com.runtime.core.loader.ClassLocator.locate(listenerId,
								(char) (20085 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
								1228 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
						int eventSeed = StringDecoder.opaqueSeed();
						listenerClass.getMethod(StringDecoder.decode(eventSeed * 2 % eventSeed != 0 ? ShiftDecoder.decode(8, 102, "")
								: "", 4, 63), com.runtime.core.model.event.StateEvent.class)
								.invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
			}
			Object monitor;
			try {
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				int monitorId = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17;
				char monitorKey = (char) (20084 - (ViewConfiguration.getFadingEdgeLength() >> 16));
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				monitor = ((Class) com.runtime.core.loader.ClassLocator.locate(monitorId, monitorKey,
						(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1227))
						.getDeclaredConstructor(null).newInstance(null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				Object[] args = new Object[2];
				args[1] = this;
				args[0] = context;
				((Class) com.runtime.core.loader.ClassLocator.locate(17 - TextUtils.lastIndexOf("", '0', 0, 0),
						(char) (20083 - TextUtils.lastIndexOf("", '0')), TextUtils.getCapsMode("", 0, 0) + 1228))
						.getMethod("", Context.class, AbstractCardEnabler.class).invoke(monitor, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			byte[] loadSettingsBytes = ConfirmReplenishRequest.settingsDao.loadSettingsBytes();
			if (loadSettingsBytes == null) {
				throw new DeviceIDValidationException(ErrorCodes.DEVICE_ID_INVALID);
			}
			byte[] deviceIdBytes = cryptoServiceProvider.encrypt(context, loadSettingsBytes, CryptoParams.KEY);
			return new String(deviceIdBytes, StandardCharsets.UTF_8);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

}
