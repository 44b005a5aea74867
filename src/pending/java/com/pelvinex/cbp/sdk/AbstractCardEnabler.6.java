package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.core.lib.common.events.BuildConfig;
import com.core.lib.engine.requests.ReplenishRequest;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.error.CbpError;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

import app.strings.StringHelper;

import codec.CharCodec;
import codec.StringCodec;
import codec.TextCodec;

import lookup.IndexDecoder;
import lookup.MemberTable;
import lookup.NameTable;
import lookup.SliceDecoder;
import lookup.SpanDecoder;

import mixer.CharMixer;

public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {

	public static byte[] BuildConfig;
	public static int counter = 1;
	public static final int values = 0;
	public static int ReplenishAckRequest;

	@Override
	public synchronized boolean deselectCard(Context context) {
		try {
			int i = counter + 99;
			ReplenishAckRequest = i % 128;
			versionCheck: {
				com.core.lib.engine.state.BuildConfig config;
				configLoaded: {
					cacheStale: {
						// Time at which the cached configuration was loaded, -1 if never
						long loadedAt;
						if (i % 2 != 0) {
							double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							Class holder = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest((convertQuartSecToDecDegrees > 0.0
									? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 13,
									(char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
									-16776625 - Color.rgb(0, 0, 0));
							int seed = NameTable.seed();
							loadedAt = holder.getField(NameTable.decode(61, 3,
									seed * 3 % seed == 0 ? "" : IndexDecoder.decode(78, 13, ""))).getLong(null);
							try {
								int trap = 99 / 0;
							} catch (Throwable e) {
								throw e;
							}
							if (loadedAt == -1L) {
								break cacheStale;
							}
						} else {
							long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
							Class holder = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest((packedPositionForChild < 0L ? -1
									: packedPositionForChild == 0L ? 0 : 1) + 14,
									(char) (48 - AndroidCharacter.getMirror('0')), Drawable.resolveOpacity(0, 0) + 591);
							int seed = NameTable.seed();
							loadedAt = holder.getField(NameTable.decode(117, 4,
									seed * 3 % seed != 0 ? NameTable.decode(87, 60, "")
									: "")).getLong(null);
							if ((loadedAt != -1L ? 1 : 0) == 0) {
								break cacheStale;
							}
						}
						// Reuse the cached configuration while it is still fresh
						if ((loadedAt + 1962L >= SystemClock.elapsedRealtime() ? 0 : 1) == 0) {
							int flow = counter + 3;
							ReplenishAckRequest = flow % 128;
							int parity = flow % 2;
							Class holder = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest(android.os.Process.getGidForName("")
									+ 14, (char) (ViewConfiguration.getPressedStateDuration() >> 16),
									591 - TextUtils.getOffsetBefore("", 0));
							int seed = NameTable.seed();
							config = (com.core.lib.engine.state.BuildConfig) holder.getField(NameTable.decode(34, 2,
									seed * 2 % seed == 0 ? ""
									: TextCodec.decode("",
									70, 79))).get(null);
							break configLoaded;
						}
					}
					Context applicationContext;
					if ((context != null ? 0 : 1) != 1) {
						applicationContext = context.getApplicationContext();
					} else {
						applicationContext = context;
					}
					if (applicationContext == null) {
						break versionCheck;
					}
					int flow = ReplenishAckRequest + 3;
					counter = flow % 128;
					if (flow % 2 == 0) {
						try {
							((AbstractCardEnabler) null).super$hashCode();
						} catch (Throwable e) {
							throw e;
						}
					}
					int intValue;
					try {
						Object[] args = {this};
						byte first = (byte) (BuildConfig[5] - 1);
						byte second = (byte) first;
						Class<?> target = Class.forName(ReplenishAckRequest(first, second, (byte) second));
						byte third = (byte) BuildConfig[5];
						intValue = ((Integer) target.getMethod(ReplenishAckRequest(third, (byte) (third - 1),
								(byte) BuildConfig[5]), Object.class).invoke(null, args)).intValue();
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// Load a fresh configuration
					ReplenishRequest request = new ReplenishRequest();
					try {
						Object[] args = new Object[4];
						args[3] = request;
						args[2] = 0;
						args[1] = intValue;
						args[0] = applicationContext;
						int index = 13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
						long uptimeMillis = SystemClock.uptimeMillis();
						Class holder = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest(index,
								(char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
								591 - TextUtils.getOffsetBefore("", 0));
						int seed = NameTable.seed();
						config = (com.core.lib.engine.state.BuildConfig) holder.getMethod(NameTable.decode(37, 4,
								seed * 3 % seed == 0 ? "" : CharCodec.decode(46, "")), Context.class, int.class,
								int.class, com.core.lib.engine.requests.RequestTypes.ReplenishAckRequest.class).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// Cache the configuration together with its load time
					Class holder = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest((ViewConfiguration.getLongPressTimeout()
							>> 16) + 13, (char) (48 - AndroidCharacter.getMirror('0')),
							591 - (ViewConfiguration.getEdgeSlop() >> 16));
					int seed = NameTable.seed();
					holder.getField(NameTable.decode(45, 4, seed * 5 % seed == 0 ? "" : StringHelper.decode("", 31)))
							.set(null, config);
					Long now = SystemClock.elapsedRealtime();
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					Class timeHolder = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest((elapsedRealtimeNanos < 0L ? -1
							: elapsedRealtimeNanos == 0L ? 0 : 1) + 12,
							(char) (android.os.Process.getGidForName("") + 1),
							(ViewConfiguration.getEdgeSlop() >> 16) + 591);
					int timeSeed = NameTable.seed();
					timeHolder.getField(NameTable.decode(126, 2,
							timeSeed * 3 % timeSeed == 0 ? "" : StringCodec.decode("", 50)))
							.set(null, now);
				}
				int confirmed = config.ConfirmReplenishRequest();
				int current = config.valueOf();
				// Report a change between the two values
				if (current != confirmed) {
					BuildConfig change = new BuildConfig(current, confirmed, 2);
					try {
						Object[] args = {change};
						double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						Class holder = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest((convertQuartSecToDecDegrees > 0.0 ? 1
								: convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 18, (char) (Color.blue(0) + 20084),
								(ViewConfiguration.getPressedStateDuration() >> 16) + 1228);
						int seed = NameTable.seed();
						holder.getMethod(NameTable.decode(21, 5,
								seed * 3 % seed != 0 ? CharMixer.decode(37, "")
								: ""), com.core.lib.common.events.valueOf.class).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
			}
			Object handler;
			try {
				long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
				handler = ((Class) com.core.lib.engine.valueOf.ReplenishAckRequest(19
						- (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
						(char) (20084 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
						1228 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getDeclaredConstructor(null)
						.newInstance(null);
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
				long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
				((Class) com.core.lib.engine.valueOf.ReplenishAckRequest(19
						- (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
						(char) (Drawable.resolveOpacity(0, 0) + 20084),
						(ViewConfiguration.getLongPressTimeout() >> 16) + 1228))
						.getMethod("", Context.class, AbstractCardEnabler.class).invoke(handler, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			return ConfirmReplenishRequest.settingsDao.saveSelectedCard(new TokenKey(-1L));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	public void disableOfflinePayment(Context context) {
		try {
			Context appContext = context;
			int i = 0;
			Class holder = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest(TextUtils.getCapsMode("", 0, 0) + 13,
					(char) Color.alpha(0), 591 - KeyEvent.keyCodeFromString(""));
			int seed = MemberTable.seed();
			// Time at which the cached configuration was loaded, -1 if never
			long loadedAt = holder.getField(MemberTable.decode(seed * 5 % seed == 0 ? ""
					: SpanDecoder.decode(51, 116,
					""),
					86, 2)).getLong(null);
			versionCheck: {
				com.core.lib.engine.state.BuildConfig config;
				configLoaded: {
					if (loadedAt != -1L) {
						int flow = counter + 9;
						ReplenishAckRequest = flow % 128;
						int parity = flow % 2;
						// Reuse the cached configuration while it is still fresh
						if (loadedAt + 1894L >= SystemClock.elapsedRealtime()) {
							int branch = counter + 65;
							ReplenishAckRequest = branch % 128;
							if ((branch % 2 != 0 ? 1 : 0) != 1) {
								Class source = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest(12
										- TextUtils.indexOf("", '0', 0),
										(char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
										View.combineMeasuredStates(0, 0) + 591);
								int sourceSeed = MemberTable.seed();
								config = (com.core.lib.engine.state.BuildConfig) source.getField(MemberTable.decode(sourceSeed * 5 % sourceSeed == 0 ? ""
										: SliceDecoder.decode("", 71, 98), 122, 4)).get(null);
								break configLoaded;
							}
							Class source = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest(TextUtils.getOffsetAfter("", 0)
									+ 13, (char) (AndroidCharacter.getMirror('0') - 48),
									View.MeasureSpec.getSize(0) + 591);
							int sourceSeed = MemberTable.seed();
							config = (com.core.lib.engine.state.BuildConfig) source.getField(MemberTable.decode(sourceSeed * 3 % sourceSeed == 0 ? ""
									: NameTable.decode(60, 46, ""), 27, 3)).get(null);
							try {
								int length = ((Object[]) null).length;
								break configLoaded;
							} catch (Throwable e) {
								throw e;
							}
						}
					}
					if ((context != null ? 1 : 0) == 1) {
						appContext = context.getApplicationContext();
					}
					if (appContext == null) {
						break versionCheck;
					}
					int intValue;
					try {
						Object[] args = {this};
						byte first = (byte) (BuildConfig[5] - 1);
						byte second = (byte) first;
						Class<?> target = Class.forName(ReplenishAckRequest(first, second, (byte) second));
						byte third = (byte) BuildConfig[5];
						intValue = ((Integer) target.getMethod(ReplenishAckRequest(third, (byte) (third - 1),
								(byte) BuildConfig[5]), Object.class).invoke(null, args)).intValue();
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// Load a fresh configuration
					ReplenishRequest request = new ReplenishRequest();
					try {
						Object[] args = new Object[4];
						args[3] = request;
						args[2] = 0;
						args[1] = intValue;
						args[0] = appContext;
						Class source = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest(12
								- ExpandableListView.getPackedPositionChild(0L), (char) TextUtils.getCapsMode("", 0, 0),
								590 - MotionEvent.axisFromString(""));
						int sourceSeed = MemberTable.seed();
						config = (com.core.lib.engine.state.BuildConfig) source.getMethod(MemberTable.decode(sourceSeed * 4 % sourceSeed != 0
								? IndexDecoder.decode(75, 5, "") : "", 42, 3),
								Context.class, int.class, int.class, com.core.lib.engine.requests.RequestTypes.ReplenishAckRequest.class)
								.invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// Cache the configuration together with its load time
					Class source = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest(12 - TextUtils.lastIndexOf("", '0', 0, 0),
							(char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
							590 - TextUtils.lastIndexOf("", '0', 0));
					int sourceSeed = MemberTable.seed();
					source.getField(MemberTable.decode(sourceSeed * 4 % sourceSeed != 0
							? SpanDecoder.decode(115, 11,
							"")
							: "", 23, 1)).set(null, config);
					Long now = SystemClock.elapsedRealtime();
					Class timeHolder = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest(13
							- (ViewConfiguration.getEdgeSlop() >> 16),
							(char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
							591 - Gravity.getAbsoluteGravity(0, 0));
					int timeSeed = MemberTable.seed();
					timeHolder.getField(MemberTable.decode(timeSeed * 5 % timeSeed == 0 ? "" : TextCodec.decode("", 77, 111), 31, 1))
							.set(null, now);
				}
				int confirmed = config.ConfirmReplenishRequest();
				int current = config.valueOf();
				// Report a change between the two values
				if (current != confirmed) {
					BuildConfig change = new BuildConfig(current, confirmed, 2);
					try {
						Object[] args = {change};
						int index = 18 - View.MeasureSpec.getSize(0);
						float minVolume = AudioTrack.getMinVolume();
						Class source = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest(index,
								(char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20084),
								1228 - View.resolveSize(0, 0));
						int sourceSeed = MemberTable.seed();
						source.getMethod(MemberTable.decode(sourceSeed * 2 % sourceSeed != 0 ? CharCodec.decode(50, "")
								: "", 101, 2), com.core.lib.common.events.valueOf.class)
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
			Object handler;
			try {
				handler = ((Class) com.core.lib.engine.valueOf.ReplenishAckRequest(View.resolveSize(0, 0) + 18,
						(char) (AndroidCharacter.getMirror('0') + 20036), 1227 - TextUtils.indexOf("", '0', 0)))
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
				float scrollFriction = ViewConfiguration.getScrollFriction();
				((Class) com.core.lib.engine.valueOf.ReplenishAckRequest((scrollFriction > 0.0F ? 1
						: scrollFriction == 0.0F ? 0 : -1) + 17, (char) (-16757132 - Color.rgb(0, 0, 0)),
						ImageFormat.getBitsPerPixel(0) + 1229)).getMethod("", Context.class, AbstractCardEnabler.class)
						.invoke(handler, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				Object[] args = {context};
				((Class) com.core.lib.engine.valueOf.ReplenishAckRequest(TextUtils.getOffsetBefore("", 0) + 18,
						(char) (20084 - (android.os.Process.myPid() >> 22)),
						(ViewConfiguration.getTouchSlop() >> 8) + 1228)).getMethod("", Context.class)
						.invoke(handler, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				if (!ConfirmReplenishRequest.settingsDao.values()) {
					throw new VisaPaymentSDKException(ErrorCodes.setTokenInfo);
				}
				valueOf payment = valueOf.ConfirmReplenishRequest(ConfirmReplenishRequest.settingsDao, tokenDao, null);
				offlinePayment = payment;
				if (payment == null) {
					throw new VisaPaymentSDKException(ErrorCodes.ReplenishAckRequest);
				}
				payment.values();
				TokenKey selectedCard = getSelectedCard(context);
				if ((selectedCard != null ? 1 : 0) == 0 || (selectedCard.getTokenId() > 0L ? 1 : i) == 0) {
					return;
				}
				preProcessSelectedCardTokenInfo(context, selectedCard);
			} catch (NoSuchMethodError ne) {
				throw new VisaPaymentSDKException(ErrorCodes.setTvls);
			} catch (Exception e) {
				int code = ErrorCodes.ReplenishAckRequest.getCode();
				throw new VisaPaymentSDKException(ErrorCodes.ReplenishAckRequest,
						new CbpError(code, e.getMessage(), ReasonCode.SDK_EXCEPTION, ""), code);
			}
			int flow = ReplenishAckRequest + 101;
			counter = flow % 128;
			int parity = flow % 2;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
}
