package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cipher.CharCipher;
import codec.NumberDecoder;
import codec.StringDecoderE;
import com.guard.core.data.event.CountChangeEvent;
import com.guard.core.data.event.Event;
import com.guard.core.runtime.ClassResolver;
import com.guard.core.runtime.request.ReplenishCallback;
import com.guard.core.runtime.request.RequestHandler;
import com.guard.core.runtime.state.ReplenishState;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;
import text.TextDecoder;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCardEnabler extends ReplenishmentSdkBase {
	public static byte[] keyBytes;

	public static int stepCounter = 1;

	public static int stepSlot;

	public ArrayList<TokenKey> getListOfODATokensForReplenishmentFallback(Context context) {
		try {
			Class holderClass = (Class) ClassResolver.resolveClass(13 - View.getDefaultSize(0, 0),
					(char) View.MeasureSpec.getMode(0), 591 - Color.blue(0));
			int seed = NumberDecoder.seed();
			long cachedAt = holderClass.getField(NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 123, 46), 2)).getLong(null);
			countCheck: {
				ReplenishState config;
				configReady: {
					// reuse the cached state while it is still fresh
					if ((cachedAt != -1L ? 78 : 94) == 78) {
						int step = stepCounter + 69;
						stepSlot = step % 128;
						if (step % 2 != 0 ? cachedAt * 1918L >= SystemClock.elapsedRealtime()
								: (cachedAt + 1918L >= SystemClock.elapsedRealtime() ? 1 : 0) == 1) {
							Class stateClass = (Class) ClassResolver.resolveClass(13
									- (ViewConfiguration.getKeyRepeatTimeout() >> 16),
									(char) TextUtils.getTrimmedLength(""), 591 - View.MeasureSpec.makeMeasureSpec(0, 0));
							int stateSeed = NumberDecoder.seed();
							config = (ReplenishState) stateClass.getField(NumberDecoder.decode(stateSeed * 4 % stateSeed != 0
									? StringDecoderE.decode(10, "") : "", 3)).get(null);
							int nextStep = stepCounter + 55;
							stepSlot = nextStep % 128;
							int parity = nextStep % 2;
							break configReady;
						}
					}
					Context applicationContext;
					if (context != null) {
						int step = stepCounter + 93;
						stepSlot = step % 128;
						int parity = step % 2;
						applicationContext = context.getApplicationContext();
					} else {
						applicationContext = context;
					}
					if (applicationContext == null) {
						break countCheck;
					}
					int step = stepSlot + 105;
					stepCounter = step % 128;
					if (step % 2 == 0) {
						try {
							((AbstractCardEnabler) null).superHashCode();
						} catch (Throwable e) {
							throw e;
						}
					}
					int intValue;
					try {
						Object[] args = {this};
						byte classByte = (byte) (keyBytes[5] - 1);
						byte nameByte = (byte) classByte;
						Class<?> idClass = Class.forName(decodeName(classByte, nameByte, (byte) nameByte));
						byte methodByte = (byte) keyBytes[5];
						intValue = ((Integer) idClass.getMethod(decodeName(methodByte, (byte) (methodByte - 1),
								(byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					ReplenishCallback request = new ReplenishCallback();
					try {
						Object[] args = new Object[4];
						args[3] = request;
						args[2] = 0;
						args[1] = intValue;
						args[0] = applicationContext;
						Class loaderClass = (Class) ClassResolver.resolveClass(Color.rgb(0, 0, 0) + 16777229,
								(char) (ViewConfiguration.getPressedStateDuration() >> 16),
								591 - TextUtils.indexOf("", ""));
						int loaderSeed = NumberDecoder.seed();
						config = (ReplenishState) loaderClass.getMethod(NumberDecoder.decode(loaderSeed * 4 % loaderSeed == 0 ? ""
								: StringTableA.decode(73, 123, ""), 4), Context.class,
								int.class, int.class, RequestHandler.Callback.class).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					int classIndex = 13 - View.getDefaultSize(0, 0);
					char classKey = (char) View.getDefaultSize(0, 0);
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					Class cacheClass = (Class) ClassResolver.resolveClass(classIndex, classKey,
							(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 590);
					int cacheSeed = NumberDecoder.seed();
					cacheClass.getField(NumberDecoder.decode(cacheSeed * 3 % cacheSeed != 0 ? StringTableM.decode(107, 52, "") : "", 5))
							.set(null, config);
					Long now = SystemClock.elapsedRealtime();
					Class timeClass = (Class) ClassResolver.resolveClass(View.combineMeasuredStates(0, 0) + 13,
							(char) (ViewConfiguration.getWindowTouchSlop() >> 8),
							(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 591);
					int timeSeed = NumberDecoder.seed();
					timeClass.getField(NumberDecoder.decode(timeSeed * 4 % timeSeed != 0 ? TextDecoder.decode(50, "") : "", 3))
							.set(null, now);
				}
				int storedCount = config.getStoredCount();
				int currentCount = config.getCurrentCount();
				// report a changed count
				if (currentCount != storedCount) {
					CountChangeEvent event = new CountChangeEvent(currentCount, storedCount, 2);
					try {
						Object[] args = {event};
						Class reporterClass = (Class) ClassResolver.resolveClass(18 - View.MeasureSpec.getMode(0),
								(char) (TextUtils.indexOf("", "", 0) + 20084), TextUtils.indexOf("", "", 0, 0) + 1228);
						int reporterSeed = NumberDecoder.seed();
						reporterClass.getMethod(NumberDecoder.decode(reporterSeed * 3 % reporterSeed != 0 ? StringTableA.decode(56, 42, "")
								: "", 4), Event.class).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
			}
			Object checker;
			try {
				checker = ((Class) ClassResolver.resolveClass(18 - KeyEvent.keyCodeFromString(""),
						(char) (View.combineMeasuredStates(0, 0) + 20084), 1227 - android.os.Process.getGidForName("")))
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
				((Class) ClassResolver.resolveClass(18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
						(char) (20084 - Color.alpha(0)), 1228 - View.MeasureSpec.getMode(0)))
						.getMethod("", Context.class, AbstractCardEnabler.class).invoke(checker, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				Object[] args = {context};
				((Class) ClassResolver.resolveClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18,
						(char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20084),
						1228 - (ViewConfiguration.getPressedStateDuration() >> 16))).getMethod("", Context.class)
						.invoke(checker, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			return replenishmentCheckManager.getTokenKeys();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public List getListOfODATokensForReplenishment(Context context)
	{
		try {
			Class holderClass = (Class) ClassResolver.resolveClass(13 - (ViewConfiguration.getEdgeSlop() >> 16),
					(char) Drawable.resolveOpacity(0, 0), View.resolveSize(0, 0) + 591);
			int seed = StringTableG.seed();
			long cachedAt = holderClass.getField(StringTableG.decode(108, 5,
					seed * 2 % seed == 0 ? ""
					: StringDecoder.decode("", 109, 22)))
					.getLong(null);
			ReplenishState config;
			// reuse the cached state while it is still fresh
			if (cachedAt != -1L && (cachedAt + 2025L >= SystemClock.elapsedRealtime() ? 1 : 0) != 0) {
				int step = stepCounter + 39;
				stepSlot = step % 128;
				if ((step % 2 != 0 ? 1 : 0) != 0) {
					Class stateClass = (Class) ClassResolver.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
							>> 16) + 13, (char) Color.green(0), View.resolveSizeAndState(0, 0, 0) + 591);
					int stateSeed = StringTableG.seed();
					config = (ReplenishState) stateClass.getField(StringTableG.decode(95, 4,
							stateSeed * 5 % stateSeed == 0 ? "" : StringTableA.decode(13, 54, "")))
							.get(null);
					try {
						int length = ((Object[]) null).length;
					} catch (Throwable e) {
						throw e;
					}
				} else {
					long elapsedRealtime = SystemClock.elapsedRealtime();
					double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					Class stateClass = (Class) ClassResolver.resolveClass((elapsedRealtime < 0L ? -1
							: elapsedRealtime == 0L ? 0 : 1) + 12,
							(char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
							591 - Color.red(0));
					int stateSeed = StringTableG.seed();
					config = (ReplenishState) stateClass.getField(StringTableG.decode(97, 1,
							stateSeed * 4 % stateSeed == 0 ? "" : StringDecoder.decode("", 106, 44))).get(null);
				}
			} else {
				Context applicationContext;
				if (context != null) {
					int step = stepSlot + 11;
					stepCounter = step % 128;
					int parity = step % 2;
					applicationContext = context.getApplicationContext();
				} else {
					applicationContext = context;
				}
				if ((applicationContext != null ? 96 : 53) == 53) {
					return getListOfODATokensForReplenishmentFallback(context);
				}
				int intValue;
				try {
					Object[] args = {this};
					byte classByte = (byte) (keyBytes[5] - 1);
					byte nameByte = (byte) classByte;
					Class<?> idClass = Class.forName(decodeName(classByte, nameByte, (byte) nameByte));
					byte methodByte = (byte) keyBytes[5];
					intValue = ((Integer) idClass.getMethod(decodeName(methodByte, (byte) (methodByte - 1), (byte) keyBytes[5]),
							Object.class).invoke(null, args)).intValue();
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				ReplenishCallback request = new ReplenishCallback();
				try {
					Object[] args = new Object[4];
					args[3] = request;
					args[2] = 0;
					args[1] = intValue;
					args[0] = applicationContext;
					Class loaderClass = (Class) ClassResolver.resolveClass(View.resolveSizeAndState(0, 0, 0) + 13,
							(char) (ViewConfiguration.getEdgeSlop() >> 16),
							(ViewConfiguration.getEdgeSlop() >> 16) + 591);
					int loaderSeed = StringTableG.seed();
					config = (ReplenishState) loaderClass.getMethod(StringTableG.decode(29, 5,
							loaderSeed * 4 % loaderSeed != 0 ? StringDecoderE.decode(55, "") : ""),
							Context.class, int.class, int.class, RequestHandler.Callback.class)
							.invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				float minVolume = AudioTrack.getMinVolume();
				Class cacheClass = (Class) ClassResolver.resolveClass((minVolume > 0.0F ? 1
						: minVolume == 0.0F ? 0 : -1) + 13, (char) TextUtils.indexOf("", "", 0),
						591 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
				int cacheSeed = StringTableG.seed();
				cacheClass.getField(StringTableG.decode(8, 1,
						cacheSeed * 5 % cacheSeed == 0 ? "" : StringTableM.decode(15, 114, "")))
						.set(null, config);
				Long now = SystemClock.elapsedRealtime();
				float length = PointF.length(0.0F, 0.0F);
				Class timeClass = (Class) ClassResolver.resolveClass(13
						- (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
						(char) (android.os.Process.getThreadPriority(0) + 20 >> 6), Color.green(0) + 591);
				int timeSeed = StringTableG.seed();
				timeClass.getField(StringTableG.decode(105, 2,
						timeSeed * 3 % timeSeed == 0 ? "" : CharCipher.decode("", 88)))
						.set(null, now);
			}
			int storedCount = config.getStoredCount();
			int currentCount = config.getCurrentCount();
			// report a changed count
			if (currentCount != storedCount) {
				CountChangeEvent event = new CountChangeEvent(currentCount, storedCount, 2);
				try {
					Object[] args = {event};
					Class reporterClass = (Class) ClassResolver.resolveClass(View.MeasureSpec.getMode(0) + 18,
							(char) (TextUtils.getTrimmedLength("") + 20084), View.MeasureSpec.getMode(0) + 1228);
					int reporterSeed = StringTableG.seed();
					reporterClass.getMethod(StringTableG.decode(104, 5,
							reporterSeed * 2 % reporterSeed == 0 ? "" : TextDecoder.decode(70, "")),
							Event.class).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			return getListOfODATokensForReplenishmentFallback(context);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
}
