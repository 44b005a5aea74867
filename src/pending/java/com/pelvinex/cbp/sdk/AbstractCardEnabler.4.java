package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.core.internal.model.version.BuildConfig;
import com.core.internal.model.version.VersionEvent;
import com.core.internal.runtime.ClassResolver;
import com.core.internal.runtime.replenish.ReplenishCallbacks;
import com.core.internal.runtime.replenish.ReplenishRequest;
import com.pelvinex.cbp.external.common.PaymentDataRequest;
import com.pelvinex.cbp.external.common.PaymentRequest;
import com.pelvinex.cbp.mpqr.facade.MerchantQR;
import com.pelvinex.cbp.mpqr.facade.MpqrProcessorImpl;
import com.pelvinex.cbp.mpqr.facade.TokenPaymentRequest;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.exception.InvalidInputException;
import com.pelvinex.cbp.sdk.facade.exception.TokenKeyInvalidException;

import app.strings.StringHelper;

import crypto.NumberDecoder;
import crypto.OffsetDecoder;

import paywave.StringTableA;
import paywave.StringDecoder;
import paywave.StringTableJ;
import paywave.StringTableM;

public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {
	public static int sequenceA = 1;
	public static int sequenceB;

	public static byte[] keyBytes;

	@Override
	public synchronized PaymentDataRequest constructPaymentDataRequest(Context context, TokenKey key,
			String encryptionMetaData, String clientPaymentDataId, String transactionType) {
		try {
			Context appContext = context;
			int step = sequenceB + 121;
			sequenceA = step % 128;
			int parity = step % 2;
			int resolverId = 13 - (ViewConfiguration.getEdgeSlop() >> 16);
			long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
			Class cacheClass = (Class) ClassResolver.ReplenishAckRequest(resolverId,
					(char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
					591 - (android.os.Process.myTid() >> 22));
			int seed = NumberDecoder.seed();
			// Time of the last cached configuration, -1 when none is cached
			long lastUpdate = cacheClass.getField(NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableA.decode(17, 48, ""), 3))
					.getLong(null);
			configure: {
				com.core.internal.runtime.config.BuildConfig config;
				loadConfig: {
					if ((lastUpdate != -1L ? 60 : 2) != 2) {
						int nextStep = sequenceA + 5;
						sequenceB = nextStep % 128;
						// Reuse the cached configuration while it is still recent
						if (nextStep % 2 != 0 ? (lastUpdate ^ 0x7f3L) >= SystemClock.elapsedRealtime()
								: lastUpdate + 2035L >= SystemClock.elapsedRealtime()) {
							int cachedId = TextUtils.getOffsetAfter("", 0) + 13;
							float maxVolume = AudioTrack.getMaxVolume();
							float scrollFriction = ViewConfiguration.getScrollFriction();
							Class cachedClass = (Class) ClassResolver.ReplenishAckRequest(cachedId,
									(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
									(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 590);
							int cachedSeed = NumberDecoder.seed();
							config = (com.core.internal.runtime.config.BuildConfig) cachedClass.getField(NumberDecoder.decode(cachedSeed * 5 % cachedSeed == 0 ? ""
									: StringTableJ.decode("", 6, 68), 4)).get(null);
							break loadConfig;
						}
					}
					if (context != null) {
						int nextStep = sequenceA + 31;
						sequenceB = nextStep % 128;
						if (nextStep % 2 != 0) {
							appContext = context.getApplicationContext();
							try {
								((AbstractCardEnabler) null).super$hashCode();
							} catch (Throwable throwable) {
								throw throwable;
							}
						} else {
							appContext = context.getApplicationContext();
						}
					}
					if ((appContext != null ? 31 : 57) != 31) {
						break configure;
					}
					int metaDataLength = encryptionMetaData != null ? encryptionMetaData.length() : 0;
					ReplenishRequest replenishRequest = new ReplenishRequest();
					try {
						Object[] args = new Object[4];
						args[3] = replenishRequest;
						args[2] = 0;
						args[1] = metaDataLength;
						args[0] = appContext;
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						Class targetClass = (Class) ClassResolver.ReplenishAckRequest(12
								- (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
								(char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
								591 - (ViewConfiguration.getTapTimeout() >> 16));
						int decodeSeed = NumberDecoder.seed();
						config = (com.core.internal.runtime.config.BuildConfig) targetClass.getMethod(NumberDecoder.decode(decodeSeed * 4 % decodeSeed == 0 ? ""
								: StringHelper.decode("", 5),
								1), Context.class, int.class, int.class, ReplenishCallbacks.ReplenishAckRequest.class)
								.invoke(null, args);
					} catch (Throwable throwable) {
						Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					}
					// Cache the new configuration together with the time it was loaded
					Class cacheHolder = (Class) ClassResolver.ReplenishAckRequest((ViewConfiguration.getMaximumDrawingCacheSize()
							>> 24) + 13, (char) TextUtils.getOffsetAfter("", 0), 591 - View.MeasureSpec.getSize(0));
					int holderSeed = NumberDecoder.seed();
					cacheHolder.getField(NumberDecoder.decode(holderSeed * 5 % holderSeed != 0 ? StringTableA.decode(81, 95, "")
							: "", 2)).set(null, config);
					Long now = SystemClock.elapsedRealtime();
					int timeHolderId = 13 - ExpandableListView.getPackedPositionGroup(0L);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					Class timeHolder = (Class) ClassResolver.ReplenishAckRequest(timeHolderId,
							(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
							591 - KeyEvent.normalizeMetaState(0));
					int timeSeed = NumberDecoder.seed();
					timeHolder.getField(NumberDecoder.decode(timeSeed * 4 % timeSeed != 0 ? OffsetDecoder.decode(122, "") : "", 1)).set(null, now);
				}
				int confirmedValue = config.ConfirmReplenishRequest();
				int configValue = config.valueOf();
				if (configValue != confirmedValue) {
					BuildConfig versionConfig = new BuildConfig(configValue, confirmedValue, 2);
					try {
						Object[] args = {versionConfig};
						Class targetClass = (Class) ClassResolver.ReplenishAckRequest((ViewConfiguration.getEdgeSlop() >> 16)
								+ 18, (char) (TextUtils.indexOf("", "") + 20084), 1228 - TextUtils.getTrimmedLength(""));
						int decodeSeed = NumberDecoder.seed();
						targetClass.getMethod(NumberDecoder.decode(decodeSeed * 4 % decodeSeed != 0
								? StringDecoder.decode("", 120, 6)
								: "", 4), VersionEvent.class).invoke(null, args);
					} catch (Throwable throwable) {
						Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					}
				}
			}
			Object handler;
			try {
				handler = ((Class) ClassResolver.ReplenishAckRequest(TextUtils.getTrimmedLength("") + 18,
						(char) (20083 - (byte) KeyEvent.getModifierMetaStateMask()),
						AndroidCharacter.getMirror('0') + 1180)).getDeclaredConstructor(null).newInstance(null);
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}
			try {
				Object[] args = new Object[2];
				args[1] = this;
				args[0] = context;
				((Class) ClassResolver.ReplenishAckRequest((ViewConfiguration.getDoubleTapTimeout() >> 16) + 18,
						(char) (20083 - TextUtils.indexOf("", '0')),
						1228 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
						.getMethod("", Context.class, AbstractCardEnabler.class).invoke(handler, args);
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}
			if (!tokenDao.containsToken(key)) {
				throw new TokenKeyInvalidException(ErrorCodes.TOKEN_KEY_INVALID);
			}
			try {
				Object[] args = {context};
				((Class) ClassResolver.ReplenishAckRequest((ViewConfiguration.getScrollBarSize() >> 8) + 18,
						(char) (View.resolveSize(0, 0) + 20084), 1228 - Drawable.resolveOpacity(0, 0)))
						.getMethod("", Context.class).invoke(handler, args);
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}

			PaymentDataRequest datapackage = new PaymentDataRequest();

			if (encryptionMetaData == null) {
				int decodeSeed;
				throw new InvalidInputException(ErrorCodes.INVALID_INPUT,
						NumberDecoder.decode((decodeSeed = NumberDecoder.seed()) * 3 % decodeSeed == 0 ? ""
						: StringTableM.decode(122, 91, ""), 1));
			}
			datapackage.setEncryptionMetaData(encryptionMetaData);

			if (clientPaymentDataId == null) {
				int decodeSeed;
				throw new InvalidInputException(ErrorCodes.INVALID_INPUT,
						NumberDecoder.decode((decodeSeed = NumberDecoder.seed()) * 2 % decodeSeed != 0 ? StringTableJ.decode("", 84, 63)
						: "", 2));
			}
			datapackage.setClientPaymentDataID(clientPaymentDataId);

			PaymentRequest payReq = new PaymentRequest();

			payReq.setTransactionType(transactionType);

			datapackage.setPaymentRequest(payReq);

			int atc = vcpcsProcessor.getNextAtc(context);

			if (atc == -1) {
				throw new InvalidInputException(ErrorCodes.ATC_UNAVAILABLE);
			}

			datapackage.setAtc(Integer.toString(atc));

			tokenDao.updateAtc(context, key, atc);

			return datapackage;

		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	@Override
	public TokenPaymentRequest constructTokenPaymentRequest(MerchantQR[] mpqrs) {
		try {
			TokenPaymentRequest tokenPayReq = new MpqrProcessorImpl().constructTokenPaymentRequest(mpqrs);
			int step = sequenceB + 61;
			sequenceA = step % 128;
			int parity = step % 2;
			return tokenPayReq;
		} catch (IOException io) {
			return null;
		}
	}

}
