package com.pelvinex.cbp.sdk;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.ImageFormat;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.database.sqlite.SQLiteDatabase;
import android.content.pm.PackageManager;
import android.app.Activity;
import android.os.Handler;

import com.codec.xor.XorState;
import com.pelvinex.cbp.sdk.crypto.CryptoService;
import com.pelvinex.cbp.sdk.facade.DASService;
import com.pelvinex.cbp.sdk.facade.DASServiceManager;
import com.pelvinex.cbp.sdk.facade.LoginState;
import com.pelvinex.cbp.sdk.facade.exception.InitializationException;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.cbp.sdk.facade.util.ContextHelper;
import com.pelvinex.cbp.sdk.facade.exception.InvalidInputException;
import com.pelvinex.cbp.mpqr.facade.MpqrAmounts;
import com.pelvinex.cbp.mpqr.facade.MpqrProcessorImpl;
import com.core.internal.model.version.VersionEvent;
import com.core.internal.runtime.replenish.ReplenishCallbacks;
import com.pelvinex.cbp.external.common.PaymentDataRequest;
import com.pelvinex.cbp.external.common.PaymentRequest;
import com.pelvinex.cbp.mpqr.facade.MerchantQR;
import com.pelvinex.cbp.mpqr.facade.TokenPaymentRequest;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.exception.TokenKeyInvalidException;
import com.guard.runtime.state.model.IntegrityEvent;
import com.guard.runtime.state.model.IntegrityReport;
import com.pelvinex.cbp.sdk.facade.error.CbpError;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.guard.core.loader.request.ReplenishHandler;
import com.runtime.core.model.event.StateChangeEvent;
import com.pelvinex.cbp.sdk.crypto.CryptoParams;
import com.pelvinex.cbp.sdk.facade.data.CvmMode;
import com.pelvinex.cbp.sdk.facade.exception.DeviceIDValidationException;
import com.guard.core.data.event.CountChangeEvent;
import com.guard.core.runtime.request.ReplenishCallback;
import com.guard.core.runtime.request.RequestHandler;
import com.guard.core.runtime.state.ReplenishState;
import com.platform.core.state.config.DefaultConfig;
import com.platform.core.state.requests.Requests;
import com.core.engine.cache.entry.SettingsEntry;
import com.core.engine.cache.listener.DefaultListener;
import com.core.engine.cache.listener.Loader;
import com.pelvinex.cbp.external.version.JarVersion;
import com.pelvinex.cbp.external.version.VisaSDKVersion;
import com.pelvinex.cbp.sdk.facade.activeaccountmanagement.ReplenishCallbackInterface;
import com.pelvinex.cbp.sdk.facade.exception.RootDetectException;
import com.pelvinex.cbp.sdk.facade.exception.TokenInvalidException;
import com.pelvinex.cbp.sdk.storage.TokenDao2;
import com.pelvinex.cbp.sdk.storage.TokenDao;
import com.pelvinex.cbp.sdk.storage.TvlDatabase;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDK;
import com.pelvinex.cbp.keystore.CryptoProxy;
import com.pelvinex.cbp.sdk.processing.VcpcsProcessor;
import com.pelvinex.cbp.sdk.b.ReplenishmentCheckManager;
import com.shield.runtime.event.report.Report;
import com.shield.runtime.loader.callback.Callbacks;
import com.pelvinex.cbp.sdk.model.TokenDetails;
import com.pelvinex.cbp.sdk.facade.TokenMigrationService;
import com.pelvinex.cbp.sdk.facade.TokenRepersoStatus;
import com.pelvinex.cbp.sdk.facade.util.MiscUtils;
import com.base.lib.common.events.ConfigChangeEvent;
import com.base.lib.settings.ClassLookup;
import com.base.lib.settings.model.SessionConfig;
import com.base.lib.settings.request.DefaultLoadListener;
import com.base.lib.settings.request.SettingsLoader;
import com.pelvinex.cbp.sdk.oem.OemCrypto;
import com.shield.core.loader.ClassVault;
import com.shield.core.loader.model.CheckResult;
import com.shield.core.loader.tasks.LoadTask;
import com.sdkcore.internal.data.model.ConfigEvent;
import com.sdkcore.internal.engine.request.RequestBase;
import com.pelvinex.cbp.sdk.facade.RetrievePanCallback;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.reader.TapToEnroll;
import com.pelvinex.cbp.sdk.reader.ReaderSessionHolder;
import com.vendor.core.runtime.HiddenClasses;

import stringcodec.FallbackStringDecoder;
import app.strings.StringHelper;
import tables.CodeTable;
import tables.PatternTable;
import tables.SymbolTable;
import codec.RotateDecoder;
import decoder.StringT;
import decoder.XorDecoder;
import scramble.TableDecoder;
import codec.CharCodec;
import codec.TextCodec;
import lookup.MemberTable;
import lookup.SliceDecoder;
import lookup.SpanDecoder;
import mixer.CharMixer;
import encoding.StringDecoderH;
import cipher.TextCipher;
import tables.IndexedDecoder;
import cipher.CharCipher;
import names.NameDecoder;
import cipher.IndexCipher;
import cipher.PairCipher;
import cipher.ShiftCipher;
import text.OffsetCipher;
import text.RangeCipher;
import encoding.StringTable;
import text.PrimaryTable;
import text.SecondaryTable;
import decoders.FieldNameDecoder;
import chars.TokenDecoder;
import strings.LabelDecoder;
import tables.SymbolDecoder;
import tables.WordDecoder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.lang.reflect.Field;
import java.security.PublicKey;
import java.util.Iterator;

/**
 * Base class that initializes the SDK and monitors network connectivity.
 * @see ConfirmReplenishRequest
 */
public abstract class AbstractCardEnabler extends ConfirmReplenishRequest implements VisaPaymentSDK {
	public static byte[] keyBytes;

	// Used for XOR obfuscation
	public static long xorKey;

	public static int state = 0;

	public static String TAG;

	// The facade's stores and processors, made by init(...)
	public CryptoService cryptoServiceProvider;
	public TokenDao2 tokenDao;
	public TvlDatabase tvlDao;
	public TokenDao dataGroupDao;
	public VcpcsProcessor vcpcsProcessor;
	public OfflinePaymentFactory offlinePayment;
	public ReplenishmentCheckManager replenishmentCheckManager;
	public boolean doPreprocess;

	/** Thrown by no call here; the obfuscated flow catches it as a marker. */
	public static class IOException extends RuntimeException {
	}

	// Opaque-predicate counters, advanced on every call; some parities
	// deliberately trigger a runtime fault
	public static int seq = 0;
	public static int index = 1;
	public static int flowState = 1;
	public static final int values = 0;
	public static int ReplenishAckRequest;
	public static int sequenceCounter = 1;
	public static int sequenceState;
	public static int sequenceA = 1;
	public static int sequenceB;
	public static int sequenceBase = 1;
	public static int sequenceSlot;
	public static int counter = 1;
	public static int nextIndex = 1;
	public static final int NONE = 0;
	public static int stateIndex = 1;
	public static final int DEFAULT_MODE = 0;
	public static int stepCounter = 1;
	public static int stepSlot;
	public static int branchState = 1;
	public static int branchSeed;
	public static int counterState;
	public static int flowCounter = 1;
	public static int counterA = 1;
	public static int counterB;
	public static int sequence = 1;
	public static final int DEFAULT_STATE = 0;
	public static int savedSequence;
	public static int lastCounter = 1;
	public static int flowSeed;

	static {
		try {
			AbstractCardEnabler.values();
			initKeys();
			TAG = AbstractCardEnabler.class.getSimpleName();
			final int n = index + 27;
			seq = n % 128;
			final int parity = n % 2;
		} catch (final IOException ignored) {
		}
	}

	// By using the XOR operator, we can both obfuscate
	// And de-obfuscate string
	public static String decode(final String xorEnc, final int keySeed) {
		final char[] monalisa = (xorEnc != null) ? xorEnc.toCharArray() : null;
		synchronized (XorState.lock) {
			XorState.key = keySeed;
			final char[] davinci = new char[monalisa.length];
			for (XorState.index = 0; XorState.index < monalisa.length; XorState.index++) {
				davinci[XorState.index] = (char) (monalisa[XorState.index]
						^ (XorState.key * XorState.index) ^ xorKey);
			}
			return new String(davinci);
		}
	}

	public static String buildString(final byte offsetKey, final byte lengthKey, final short valueKey) {
		final int offset = 19 - 15 * offsetKey;
		final int size = 16 - 4 * lengthKey;
		final byte[] keyBytesCopy = keyBytes;
		int k = 106 - valueKey;
		final byte[] arr = new byte[size];
		final int last = size - 1;
		int i = -1;
		int j = offset;
		if (keyBytesCopy == null) {
			j++;
			k = offset - k + 2;
			final int n = index + 89;
			seq = n % 128;
			final int parity = n % 2;
		}
		while (true) {
			arr[++i] = (byte) k;
			if (i == last) {
				final String result = new String(arr, 0);
				final int n = index + 105;
				seq = n % 128;
				if (n % 2 != 0) {
					((AbstractCardEnabler) null).superHashCode();
				}
				return result;
			}
			final byte keyByte = keyBytesCopy[j];
			final int n = seq + 105;
			index = n % 128;
			final int parity = n % 2;
			j++;
			k = k - keyByte + 2;
			final int n2 = index + 89;
			seq = n2 % 128;
			final int parity2 = n2 % 2;
		}
	}

	public static void initKeys() {
		final int n = seq + 13;
		index = n % 128;
		final int parity = n % 2;
		keyBytes = new byte[] {};
		state = 80;
		final int n2 = index + 29;
		seq = n2 % 128;
		if (n2 % 2 != 0) {
			((AbstractCardEnabler) null).superHashCode();
		}
	}

	public static String getTag() {
		final int n = seq + 53;
		index = n % 128;
		final int parity = n % 2;
		final String tag = TAG;
		final int n2 = seq + 1;
		index = n2 % 128;
		if (n2 % 2 == 0) {
			final int length = ((Object[]) null).length;
		}
		return tag;
	}

	public static BroadcastReceiver getConnectivityReceiver(
			final DASService.LoginCallback loginCallback) {
		final BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, final Intent intent) {
				try {
					if (intent.getExtras() != null) {
						final int seed = stringtable.StringTableA.seed();
						final ConnectivityManager connectivitymanager = (ConnectivityManager) context
								.getSystemService(stringtable.StringTableA.decode(5, 98, seed * 4 % seed != 0 ? stringpool.StringTableGA.decode(56, "") : ""));
						if (connectivitymanager.getActiveNetworkInfo() != null
								&& connectivitymanager.getActiveNetworkInfo()
								.isConnectedOrConnecting()) { // Network is UP
							getTag();
							connectivitymanager.getActiveNetworkInfo();

							if (ConfirmReplenishRequest.settingsDao != null) {
								try {
									DASServiceManager.getInstance(context,
											ConfirmReplenishRequest.settingsDao,
											loginCallback);
								} catch (Exception e) {
									getTag();
									e.getMessage();
									if (loginCallback != null) {
										loginCallback
												.onError(new VisaPaymentSDKException(
														ErrorCodes.SERVICE_INIT_FAILED));
									}
								}

							} else if (loginCallback != null) {
								loginCallback
										.onError(new VisaPaymentSDKException(
												ErrorCodes.SETTINGS_UNAVAILABLE));
							}

						} else {
							DASServiceManager
									.setLoginState(LoginState.NOT_CONNECTED);
							if (loginCallback != null) {
								if (ConfirmReplenishRequest.settingsDao
										.isOfflineAllowed()) {
									loginCallback.onResult(null);
								} else {
									loginCallback
											.onError(new VisaPaymentSDKException(
													ErrorCodes.NO_NETWORK));
								}
							}
						}
					}
				} catch (Exception e) {
					getTag();
					e.getMessage();
					DASServiceManager
							.setLoginState(LoginState.NOT_CONNECTED);
					if (loginCallback != null) {
						loginCallback
								.onError(new VisaPaymentSDKException(ErrorCodes.SDK_ERROR, e.getMessage()));
					}
				}
			}
		};
		ConfirmReplenishRequest.connectivityReceiver = receiver;
		final int n = seq + 105;
		index = n % 128;
		if (n % 2 == 0) {
			final int length = ((Object[]) null).length;
		}
		return receiver;
	}

	@TargetApi(Build.VERSION_CODES.N)
	private String getMinSDKVersion(
			final PackageInfo info) {
		final int n = index + 77;
		seq = n % 128;
		final int parity = n % 2;
		int i = 0;
		if (Build.VERSION.SDK_INT >= 24) {
			final int n2 = seq + 41;
			index = n2 % 128;
			final boolean fault = n2 % 2 == 0;
			final ApplicationInfo applicationInfo = info.applicationInfo;
			i = applicationInfo.minSdkVersion;
			if (fault) {
				final int unused = 73 / 0;
			}
		}
		return String.valueOf(i);
	}

	public static void initialize(final Context context,
			final CryptoService cryptoService,
			final boolean enableNetworkMonitoring) {
		final int n = index + 71;
		seq = n % 128;
		final int parity = n % 2;
		initialize(context, null, enableNetworkMonitoring, null);
		final int n2 = seq + 47;
		index = n2 % 128;
		if (n2 % 2 == 0) {
			final int unused = 62 / 0;
		}
	}

	public static void initialize(final Context context,
			final CryptoService cryptoService,
			final boolean enableNetworkMonitoring,
			final DASService.LoginCallback loginCallback) {
		try {
			// Instantiate the resolved class reflectively
			final Object bootstrap;
			try {
				bootstrap = ((Class<?>) com.guard.runtime.ClassResolver.instance.resolve(
						TextUtils.getOffsetBefore("", 0) + 18,
						(char) (20084 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
						(ViewConfiguration.getScrollBarSize() >> 8) + 1228))
						.getDeclaredConstructor().newInstance();
			} catch (Throwable t) {
				final Throwable cause = t.getCause();
				if (cause != null) {
					throw cause;
				}
				throw t;
			}
			if (context == null) {
				throw new InitializationException(ErrorCodes.INVALID_CONTEXT);
			}
			ContextHelper.getInstance(context);
			try {
				final Class<?> bootstrapClass = (Class<?>) com.guard.runtime.ClassResolver.instance.resolve(
						17 - TextUtils.lastIndexOf("", '0', 0, 0),
						(char) (ImageFormat.getBitsPerPixel(0) + 20085),
						ExpandableListView.getPackedPositionChild(0L) + 1229);
				final int seed = stringtable.StringDecoder.seed();
				bootstrapClass.getDeclaredMethod(
						stringtable.StringDecoder.decode(seed * 5 % seed == 0 ? "" :
								FallbackStringDecoder.decode("", 35, 58), 42, 4),
						Context.class).invoke(bootstrap, context);
			} catch (Throwable t) {
				final Throwable cause = t.getCause();
				if (cause != null) {
					throw cause;
				}
				throw t;
			}
			if (enableNetworkMonitoring) {
				final int seed = stringtable.StringDecoder.seed();
				final ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(stringtable.StringDecoder.decode(
								seed * 4 % seed == 0 ? "" :
										stringtable.StringDecoder.decode("", 57, 24), 58, 3));
				if (connectivityManager.getActiveNetworkInfo() != null) {
					try {
						registerConnectivityReceiver(context, loginCallback);
						return;
					} catch (Exception e) {
						throw new VisaPaymentSDKException(ErrorCodes.RECEIVER_REGISTRATION_FAILED);
					}
				}
				if (ConfirmReplenishRequest.settingsDao != null) {
					final int n = seq + 45;
					index = n % 128;
					final int parity = n % 2;
					if (ConfirmReplenishRequest.settingsDao.isOfflineAllowed()) {
						final int n2 = seq + 17;
						index = n2 % 128;
						final int parity2 = n2 % 2;
						if (loginCallback != null) {
							final int n3 = index + 123;
							seq = n3 % 128;
							final int parity3 = n3 % 2;
							loginCallback.onResult(null);
							if (parity3 != 0) {
								final int length = ((Object[]) null).length;
							}
						}
					}
				}
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	public static void initialize(final Context context,
			final boolean enableNetworkMonitoring) {
		final int n = index + 113;
		seq = n % 128;
		final boolean fault = n % 2 != 0;
		initialize(context, null, enableNetworkMonitoring, null);
		if (fault) {
			final int unused = 3 / 0;
		}
		final int n2 = seq + 9;
		index = n2 % 128;
		final int parity = n2 % 2;
	}

	public static void initialize(final Context context,
			final boolean enableNetworkMonitoring,
			final DASService.LoginCallback loginCallback) {
		try {
			final int n = index + 73;
			seq = n % 128;
			final int parity = n % 2;
			initialize(context, null, enableNetworkMonitoring, loginCallback);
			final int n2 = seq + 123;
			index = n2 % 128;
			final int parity2 = n2 % 2;
		} catch (final IOException ignored) {
		}
	}

	public static void registerConnectivityReceiver(
			final Context context,
			final DASService.LoginCallback loginCallback) {
		try {
			final IntentFilter intentfilter = new IntentFilter();
			final int seed = stringtable.StringDecoder.seed();
			intentfilter.addAction(
					stringtable.StringDecoder.decode(seed * 3 % seed == 0 ? "" :
							stringpool.StringTableGA.decode(40, ""), 39, 5));
			context.registerReceiver(getConnectivityReceiver(loginCallback),
					intentfilter);
		} catch (Exception e) {
			e.getMessage();
			throw e;
		}
		final int n = seq + 27;
		index = n % 128;
		final int parity = n % 2;
	}

    private void setDeviceId(Context appContext, String email, String key) {
        try {
            Context applicationContext = appContext;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int lookupIndex = 13 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            char lookupChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Class holderClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(lookupIndex, lookupChar,
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 552);
            int firstSeed = StringHelper.nextSeed();
            long cachedTime = holderClass.getField(StringHelper.decode(firstSeed * 3 % firstSeed != 0 ? tables.StringDecoder.decode("", 60, 24)
                    : "", 1)).getLong(null);
            String empty = "";
            Object holder;
            // Reuses the cached object while it is younger than 1866 ms, otherwise creates and caches a new one.
            if (cachedTime != -1L && (cachedTime + 1866L >= SystemClock.elapsedRealtime() ? 0 : 1) != 1) {
                int index = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13;
                char keyChar = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(index, keyChar,
                        554 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                int seed = StringHelper.nextSeed();
                holder = fieldClass.getField(StringHelper.decode(seed * 4 % seed == 0 ? ""
                        : CodeTable.decode(79, 121, ""), 4)).get(null);
            } else {
                int inputLength = email != null ? email.length() : 0;
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = inputLength;
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(Color.rgb(0, 0, 0) + 16777229,
                            (char) Color.red(0), Gravity.getAbsoluteGravity(0, 0) + 553);
                    int seed = StringHelper.nextSeed();
                    holder = targetClass.getMethod(StringHelper.decode(seed * 4 % seed == 0 ? ""
                            : decoders.KeyedDecoder.decode("", 70), 3), int.class, int.class)
                            .invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int index = 13 - Color.red(0);
                char keyChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(index, keyChar,
                        (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 553);
                int seed = StringHelper.nextSeed();
                fieldClass.getField(StringHelper.decode(seed * 3 % seed == 0 ? "" : decoders.KeyedDecoder.decode("", 7),
                        4)).set(null, holder);
                Long now = SystemClock.elapsedRealtime();
                Class timestampClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(12 - android.os.Process.getGidForName(""),
                        (char) TextUtils.getOffsetAfter("", 0), TextUtils.lastIndexOf("", '0', 0) + 554);
                int timeSeed = StringHelper.nextSeed();
                timestampClass.getField(StringHelper.decode(timeSeed * 5 % timeSeed != 0 ? tables.TextTable.decode(90, 61, "") : "", 2)).set(null, now);
            }
            int intValue;
            try {
                int index = 31 - TextUtils.indexOf("", "", 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(index,
                        (char) (25206 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        1153 - View.resolveSizeAndState(0, 0, 0));
                int seed = StringHelper.nextSeed();
                intValue = (Integer) targetClass.getMethod(StringHelper.decode(seed * 4 % seed == 0 ? "" : decoders.NumberDecoder.decode("", 34, 121), 3),
                        null).invoke(holder, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int intValue1;
            try {
                Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(31 - View.resolveSizeAndState(0, 0, 0),
                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 25205),
                        1153 - View.resolveSizeAndState(0, 0, 0));
                int seed = StringHelper.nextSeed();
                intValue1 = (Integer) targetClass.getMethod(StringHelper.decode(seed * 2 % seed == 0 ? ""
                        : PatternTable.decode(53, 113, ""), 1), null).invoke(holder, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            if (intValue1 != intValue) {
                List list = new ArrayList<>();
                Object first;
                try {
                    int index = TextUtils.getCapsMode("", 0, 0) + 31;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(index,
                            (char) (25206 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1153);
                    int seed = StringHelper.nextSeed();
                    first = targetClass.getMethod(StringHelper.decode(seed * 3 % seed == 0 ? ""
                            : decoders.KeyedDecoder.decode("", 75), 6), null).invoke(holder, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(first);
                Object second;
                try {
                    int index = MotionEvent.axisFromString("") + 32;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float minVolume = AudioTrack.getMinVolume();
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(index,
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 25205),
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1153);
                    int seed = StringHelper.nextSeed();
                    second = targetClass.getMethod(StringHelper.decode(seed * 3 % seed != 0 ? decoders.KeyedDecoder.decode("", 99)
                            : "", 3), null).invoke(holder, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(second);
                Object third;
                try {
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(TextUtils.getCapsMode("", 0, 0) + 31,
                            (char) (25205 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                            1153 - Gravity.getAbsoluteGravity(0, 0));
                    int seed = StringHelper.nextSeed();
                    third = targetClass.getMethod(StringHelper.decode(seed * 3 % seed != 0 ? StringHelper.decode("", 73) : "", 3),
                            null).invoke(holder, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(third);
                Object fourth;
                try {
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(View.resolveSize(0, 0) + 31,
                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 25205),
                            (KeyEvent.getMaxKeyCode() >> 16) + 1153);
                    int seed = StringHelper.nextSeed();
                    fourth = targetClass.getMethod(StringHelper.decode(seed * 2 % seed != 0 ? SymbolTable.decode("", 78, 87) : "", 3), null)
                            .invoke(holder, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(fourth);
                Object fifth;
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest((complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1) + 31,
                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 25205),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1153);
                    int seed = StringHelper.nextSeed();
                    fifth = targetClass.getMethod(StringHelper.decode(seed * 4 % seed == 0 ? ""
                            : PatternTable.decode(21, 78, ""), 4), null).invoke(holder, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(fifth);
                Object sixth;
                try {
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(android.os.Process.getGidForName("") + 32,
                            (char) (TextUtils.indexOf("", '0', 0) + 25206), 1153 - KeyEvent.keyCodeFromString(""));
                    int seed = StringHelper.nextSeed();
                    sixth = targetClass.getMethod(StringHelper.decode(seed * 2 % seed == 0 ? ""
                            : decoders.OffsetDecoder.decode(14,
                            ""),
                            2), null).invoke(holder, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(sixth);
                com.sdk.core.device.events.BuildConfig config = new com.sdk.core.device.events.BuildConfig(intValue1, intValue, 1, (byte) 0);
                try {
                    Object[] args = {config};
                    Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(18 - Drawable.resolveOpacity(0, 0),
                            (char) (Color.alpha(0) + 20084), 1228 - Drawable.resolveOpacity(0, 0));
                    int seed = StringHelper.nextSeed();
                    targetClass.getMethod(StringHelper.decode(seed * 4 % seed != 0 ? CodeTable.decode(22, 38, "")
                            : "", 3), com.sdk.core.device.events.valueOf.class)
                            .invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            Class targetClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest((ViewConfiguration.getMinimumFlingVelocity() >> 16)
                    + 13, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    TextUtils.indexOf("", "", 0, 0) + 591);
            int seed = StringHelper.nextSeed();
            long configTime = targetClass.getField(StringHelper.decode(seed * 2 % seed == 0 ? "" : SymbolTable.decode("", 118, 99), 3)).getLong(null);
            loadConfig: {
                com.sdk.core.runtime.config.BuildConfig config;
                // Reuses the cached configuration while it is younger than 2002 ms, otherwise loads and caches it again.
                if (configTime != -1L && (configTime + 2002L >= SystemClock.elapsedRealtime() ? 8 : 59) != 59) {
                    int state = ReplenishAckRequest + 67;
                    flowState = state % 128;
                    if (state % 2 == 0) {
                        Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(13 - View.combineMeasuredStates(0, 0),
                                (char) Color.alpha(0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 591);
                        int innerSeed = StringHelper.nextSeed();
                        config = (com.sdk.core.runtime.config.BuildConfig) fieldClass.getField(StringHelper.decode(innerSeed * 4 % innerSeed != 0
                                ? StringHelper.decode("", 6) : "", 1))
                                .get(null);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable error) {
                            throw error;
                        }
                    } else {
                        float minVolume = AudioTrack.getMinVolume();
                        Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 13,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                591 - (ViewConfiguration.getEdgeSlop() >> 16));
                        int innerSeed = StringHelper.nextSeed();
                        config = (com.sdk.core.runtime.config.BuildConfig) fieldClass.getField(StringHelper.decode(innerSeed * 3 % innerSeed != 0
                                ? SymbolTable.decode("", 32, 49) : empty, 3)).get(null);
                    }
                } else {
                    if (appContext != null) {
                        applicationContext = appContext.getApplicationContext();
                    }
                    if ((applicationContext != null ? 0 : 1) != 0) {
                        break loadConfig;
                    }
                    int length;
                    if (email != null) {
                        int state = flowState + 123;
                        ReplenishAckRequest = state % 128;
                        int parity = state % 2;
                        length = email.length();
                    } else {
                        length = 0;
                    }
                    com.sdk.core.runtime.requests.ReplenishRequest request = new com.sdk.core.runtime.requests.ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = length;
                        args[0] = applicationContext;
                        Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(13 - View.MeasureSpec.getMode(0),
                                (char) View.combineMeasuredStates(0, 0), 591 - (android.os.Process.myTid() >> 22));
                        int innerSeed = StringHelper.nextSeed();
                        config = (com.sdk.core.runtime.config.BuildConfig) fieldClass.getMethod(StringHelper.decode(innerSeed * 2 % innerSeed != 0
                                ? SymbolTable.decode("", 107, 25) : empty, 3), Context.class,
                                int.class, int.class, com.sdk.core.runtime.requests.RequestContract.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest(View.MeasureSpec.getSize(0) + 13,
                            (char) (ViewConfiguration.getTouchSlop() >> 8), Color.green(0) + 591);
                    int innerSeed = StringHelper.nextSeed();
                    fieldClass.getField(StringHelper.decode(innerSeed * 3 % innerSeed != 0 ? tables.TextTable.decode(81, 88, "") : "", 4))
                            .set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    float minVolume = AudioTrack.getMinVolume();
                    Class timestampClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest((minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1) + 13,
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            590 - TextUtils.indexOf("", '0', 0, 0));
                    int timeSeed = StringHelper.nextSeed();
                    timestampClass.getField(StringHelper.decode(timeSeed * 3 % timeSeed != 0 ? tables.TextTable.decode(46, 30, "") : "",
                            4)).set(null, now);
                }
                int firstValue = config.ConfirmReplenishRequest();
                int secondValue = config.valueOf();
                if (secondValue != firstValue) {
                    com.sdk.core.device.events.BuildConfig changeEvent = new com.sdk.core.device.events.BuildConfig(secondValue, firstValue, 2);
                    try {
                        Object[] args = {changeEvent};
                        Class fieldClass = (Class) com.sdk.core.runtime.valueOf.ReplenishAckRequest((ViewConfiguration.getPressedStateDuration()
                                >> 16) + 18, (char) (Color.argb(0, 0, 0, 0) + 20084),
                                1227 - TextUtils.indexOf("", '0', 0));
                        int innerSeed = StringHelper.nextSeed();
                        fieldClass.getMethod(StringHelper.decode(innerSeed * 5 % innerSeed == 0 ? ""
                                : decoders.OffsetDecoder.decode(107, ""), 1), com.sdk.core.device.events.valueOf.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int state = flowState + 81;
                    ReplenishAckRequest = state % 128;
                    int parity = state % 2;
                }
            }
            if (email != null) {
                int state = flowState + 71;
                ReplenishAckRequest = state % 128;
                int parity = state % 2;
                // The value must be between 1 and 24 characters long.
                if ((email.length() > 0 ? 0 : 1) == 0 && (email.length() <= 24 ? 1 : 0) != 0) {
                    byte[] bytes = email.getBytes(StandardCharsets.UTF_8);
                    byte[] encrypted = key != null ? cryptoServiceProvider.encryptWithAlias(appContext, bytes, key)
                            : cryptoServiceProvider.wrapData(appContext, bytes);
                    ConfirmReplenishRequest.settingsDao.save(encrypted);
                    return;
                }
            }
            throw new InvalidInputException(ErrorCodes.INVALID_INPUT);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void values() {
        try {
            xorKey = -801295342909241157L;
        } catch (IOException ignored) {}
    }

   @Override
   public MpqrAmounts calculateAmountAndTip(String amount, String tipIndicator, String tipValue) {
      try {
         int timeClassIndex = 13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
         double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
         float maxVolume = AudioTrack.getMaxVolume();
         Class holderClass = (Class) com.guard.core.loader.ClassTable.lookup(timeClassIndex,
               (char) (quarterDegrees > 0.0 ? 1 : quarterDegrees == 0.0 ? 0 : -1),
               (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 552);
         int timeKey = strings.StringDecoder.key();
         long cachedAt = holderClass.getField(strings.StringDecoder.decode(timeKey * 4 % timeKey != 0 ? codec.StringDecoderE.decode(17, "")
               : "", 16, 4)).getLong(null);
         Object instance;
         // Reuse the cached instance while its timestamp is still fresh, else create and cache a new one.
         if ((cachedAt != -1L ? 23 : 94) != 94 && (cachedAt + 1864L >= SystemClock.elapsedRealtime() ? 1 : 0) != 0) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class cacheClass = (Class) com.guard.core.loader.ClassTable.lookup((zoomControlsTimeout < 0L ? -1
                  : zoomControlsTimeout == 0L ? 0 : 1) + 12, (char) (MotionEvent.axisFromString("") + 1),
                  552 - android.os.Process.getGidForName(""));
            int cacheKey = strings.StringDecoder.key();
            instance = cacheClass.getField(strings.StringDecoder.decode(cacheKey * 2 % cacheKey == 0 ? "" : codec.NumberDecoder.decode("", 102, 29), 105, 4))
                  .get(null);
         } else {
            int length;
            if (amount != null) {
               int next = sequenceCounter + 19;
               sequenceState = next % 128;
               int parity = next % 2;
               length = amount.length();
            } else {
               length = 0;
            }
            try {
               Object[] factoryArgs = new Object[2];
               factoryArgs[1] = 0;
               factoryArgs[0] = length;
               Class factoryClass = (Class) com.guard.core.loader.ClassTable.lookup(-16777203 - Color.rgb(0, 0, 0),
                     (char) Color.blue(0), (ViewConfiguration.getScrollBarSize() >> 8) + 553);
               int factoryKey = strings.StringDecoder.key();
               instance = factoryClass.getMethod(strings.StringDecoder.decode(factoryKey * 4 % factoryKey == 0 ? "" : codec.StringDecoderE.decode(44, ""), 8, 4),
                     int.class, int.class).invoke(null, factoryArgs);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            Class storeClass = (Class) com.guard.core.loader.ClassTable.lookup((ViewConfiguration.getMinimumFlingVelocity()
                  >> 16) + 13, (char) KeyEvent.getDeadChar(0, 0),
                  553 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            int storeKey = strings.StringDecoder.key();
            storeClass.getField(strings.StringDecoder.decode(storeKey * 3 % storeKey != 0
                  ? strings.StringTableJ.decode("", 22, 62) : "",
                  94, 3)).set(null, instance);
            Long now = SystemClock.elapsedRealtime();
            Class clockClass = (Class) com.guard.core.loader.ClassTable.lookup(13
                  - (ViewConfiguration.getWindowTouchSlop() >> 8),
                  (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                  ExpandableListView.getPackedPositionGroup(0L) + 553);
            int clockKey = strings.StringDecoder.key();
            clockClass.getField(strings.StringDecoder.decode(clockKey * 4 % clockKey == 0 ? "" : codec.StringDecoderE.decode(88, ""),
                  25, 4)).set(null, now);
         }
         int firstCount;
         try {
            int classIndex = 31 - Drawable.resolveOpacity(0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Class getterClass = (Class) com.guard.core.loader.ClassTable.lookup(classIndex,
                  (char) (25205 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                  (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1152);
            int getterKey = strings.StringDecoder.key();
            firstCount = (Integer) getterClass.getMethod(strings.StringDecoder.decode(getterKey * 5 % getterKey == 0 ? ""
                  : strings.StringTableM.decode(111, 87, ""), 1, 3), null).invoke(instance, null);
         } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
               throw cause;
            }
            throw thrown;
         }
         int secondCount;
         try {
            int classIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 31;
            char classSeed = (char) (25205 - (android.os.Process.myTid() >> 22));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Class getterClass = (Class) com.guard.core.loader.ClassTable.lookup(classIndex, classSeed,
                  (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1153);
            int getterKey = strings.StringDecoder.key();
            secondCount = (Integer) getterClass.getMethod(strings.StringDecoder.decode(getterKey * 4 % getterKey != 0 ? strings.StringDecoder.decode("", 87, 71)
                  : "", 67, 4), null).invoke(instance, null);
         } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
               throw cause;
            }
            throw thrown;
         }
         // When the two counts disagree, collect the instance's details and report them.
         if (secondCount != firstCount) {
            List details = new ArrayList<>();
            Object firstDetail;
            try {
               int classIndex = ExpandableListView.getPackedPositionGroup(0L) + 31;
               float pointLength = PointF.length(0.0F, 0.0F);
               Class detailClass = (Class) com.guard.core.loader.ClassTable.lookup(classIndex,
                     (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 25205), 1153 - Color.alpha(0));
               int detailKey = strings.StringDecoder.key();
               firstDetail = detailClass.getMethod(strings.StringDecoder.decode(detailKey * 3 % detailKey == 0 ? ""
                     : codec.StringDecoderB.decode("",
                     43), 66, 5), null).invoke(instance, null);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            details.add(firstDetail);
            Object secondDetail;
            try {
               Class detailClass = (Class) com.guard.core.loader.ClassTable.lookup(31 - KeyEvent.keyCodeFromString(""),
                     (char) (25204 - ExpandableListView.getPackedPositionChild(0L)),
                     1153 - View.MeasureSpec.getMode(0));
               int detailKey = strings.StringDecoder.key();
               secondDetail = detailClass.getMethod(strings.StringDecoder.decode(detailKey * 5 % detailKey != 0 ? strings.StringTableA.decode(72, 112, "") : "", 103, 4), null)
                     .invoke(instance, null);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            details.add(secondDetail);
            Object thirdDetail;
            try {
               long elapsedRealtime = SystemClock.elapsedRealtime();
               int classIndex = 32 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
               char classSeed = (char) (25205 - TextUtils.getOffsetBefore("", 0));
               long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
               Class detailClass = (Class) com.guard.core.loader.ClassTable.lookup(classIndex, classSeed,
                     (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1154);
               int detailKey = strings.StringDecoder.key();
               thirdDetail = detailClass.getMethod(strings.StringDecoder.decode(detailKey * 3 % detailKey == 0 ? "" : StringHelper.decode("", 119), 92, 2),
                     null).invoke(instance, null);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            details.add(thirdDetail);
            Object fourthDetail;
            try {
               Class detailClass = (Class) com.guard.core.loader.ClassTable.lookup(Color.rgb(0, 0, 0) + 16777247,
                     (char) (25205 - (KeyEvent.getMaxKeyCode() >> 16)), Color.green(0) + 1153);
               int detailKey = strings.StringDecoder.key();
               fourthDetail = detailClass.getMethod(strings.StringDecoder.decode(detailKey * 4 % detailKey != 0
                     ? strings.StringTableM.decode(2, 89, "") : "", 12, 2), null)
                     .invoke(instance, null);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            details.add(fourthDetail);
            Object fifthDetail;
            try {
               int classIndex = TextUtils.indexOf("", "") + 31;
               float scrollFriction = ViewConfiguration.getScrollFriction();
               Class detailClass = (Class) com.guard.core.loader.ClassTable.lookup(classIndex,
                     (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 25204),
                     AndroidCharacter.getMirror('0') + 1105);
               int detailKey = strings.StringDecoder.key();
               fifthDetail = detailClass.getMethod(strings.StringDecoder.decode(detailKey * 2 % detailKey == 0 ? ""
                     : strings.StringDecoder.decode("", 42, 9), 9, 1), null).invoke(instance, null);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            details.add(fifthDetail);
            Object sixthDetail;
            try {
               Class detailClass = (Class) com.guard.core.loader.ClassTable.lookup(31
                     - (ViewConfiguration.getJumpTapTimeout() >> 16),
                     (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 25205),
                     (ViewConfiguration.getJumpTapTimeout() >> 16) + 1153);
               int detailKey = strings.StringDecoder.key();
               sixthDetail = detailClass.getMethod(strings.StringDecoder.decode(detailKey * 2 % detailKey != 0 ? strings.StringDecoder.decode("", 5, 34) : "", 95, 5),
                     null).invoke(instance, null);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            details.add(sixthDetail);
            com.guard.core.runtime.events.MismatchEvent event = new com.guard.core.runtime.events.MismatchEvent(secondCount, firstCount, 1, (byte) 0);
            try {
               Object[] eventArgs = {event};
               Class reporterClass = (Class) com.guard.core.loader.ClassTable.lookup(View.MeasureSpec.getMode(0) + 18,
                     (char) (20084 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                     1228 - TextUtils.indexOf("", ""));
               int reportKey = strings.StringDecoder.key();
               reporterClass.getMethod(strings.StringDecoder.decode(reportKey * 3 % reportKey == 0 ? ""
                     : strings.StringTableM.decode(6, 8, ""), 119, 1), com.guard.core.runtime.events.Event.class).invoke(null, eventArgs);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            int next = sequenceState + 87;
            sequenceCounter = next % 128;
            int parity = next % 2;
         }
         return new MpqrProcessorImpl().calculateAmountAndTip(amount, tipIndicator, tipValue);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }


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
			Class cacheClass = (Class) com.core.internal.runtime.ClassResolver.ReplenishAckRequest(resolverId,
					(char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
					591 - (android.os.Process.myTid() >> 22));
			int seed = crypto.NumberDecoder.seed();
			// Time of the last cached configuration, -1 when none is cached
			long lastUpdate = cacheClass.getField(crypto.NumberDecoder.decode(seed * 5 % seed == 0 ? "" : paywave.StringTableA.decode(17, 48, ""), 3))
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
							Class cachedClass = (Class) com.core.internal.runtime.ClassResolver.ReplenishAckRequest(cachedId,
									(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
									(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 590);
							int cachedSeed = crypto.NumberDecoder.seed();
							config = (com.core.internal.runtime.config.BuildConfig) cachedClass.getField(crypto.NumberDecoder.decode(cachedSeed * 5 % cachedSeed == 0 ? ""
									: paywave.StringTableJ.decode("", 6, 68), 4)).get(null);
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
					com.core.internal.runtime.replenish.ReplenishRequest replenishRequest = new com.core.internal.runtime.replenish.ReplenishRequest();
					try {
						Object[] args = new Object[4];
						args[3] = replenishRequest;
						args[2] = 0;
						args[1] = metaDataLength;
						args[0] = appContext;
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						Class targetClass = (Class) com.core.internal.runtime.ClassResolver.ReplenishAckRequest(12
								- (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
								(char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
								591 - (ViewConfiguration.getTapTimeout() >> 16));
						int decodeSeed = crypto.NumberDecoder.seed();
						config = (com.core.internal.runtime.config.BuildConfig) targetClass.getMethod(crypto.NumberDecoder.decode(decodeSeed * 4 % decodeSeed == 0 ? ""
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
					Class cacheHolder = (Class) com.core.internal.runtime.ClassResolver.ReplenishAckRequest((ViewConfiguration.getMaximumDrawingCacheSize()
							>> 24) + 13, (char) TextUtils.getOffsetAfter("", 0), 591 - View.MeasureSpec.getSize(0));
					int holderSeed = crypto.NumberDecoder.seed();
					cacheHolder.getField(crypto.NumberDecoder.decode(holderSeed * 5 % holderSeed != 0 ? paywave.StringTableA.decode(81, 95, "")
							: "", 2)).set(null, config);
					Long now = SystemClock.elapsedRealtime();
					int timeHolderId = 13 - ExpandableListView.getPackedPositionGroup(0L);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					Class timeHolder = (Class) com.core.internal.runtime.ClassResolver.ReplenishAckRequest(timeHolderId,
							(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
							591 - KeyEvent.normalizeMetaState(0));
					int timeSeed = crypto.NumberDecoder.seed();
					timeHolder.getField(crypto.NumberDecoder.decode(timeSeed * 4 % timeSeed != 0 ? crypto.OffsetDecoder.decode(122, "") : "", 1)).set(null, now);
				}
				int confirmedValue = config.ConfirmReplenishRequest();
				int configValue = config.valueOf();
				if (configValue != confirmedValue) {
					com.core.internal.model.version.BuildConfig versionConfig = new com.core.internal.model.version.BuildConfig(configValue, confirmedValue, 2);
					try {
						Object[] args = {versionConfig};
						Class targetClass = (Class) com.core.internal.runtime.ClassResolver.ReplenishAckRequest((ViewConfiguration.getEdgeSlop() >> 16)
								+ 18, (char) (TextUtils.indexOf("", "") + 20084), 1228 - TextUtils.getTrimmedLength(""));
						int decodeSeed = crypto.NumberDecoder.seed();
						targetClass.getMethod(crypto.NumberDecoder.decode(decodeSeed * 4 % decodeSeed != 0
								? paywave.StringDecoder.decode("", 120, 6)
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
				handler = ((Class) com.core.internal.runtime.ClassResolver.ReplenishAckRequest(TextUtils.getTrimmedLength("") + 18,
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
				((Class) com.core.internal.runtime.ClassResolver.ReplenishAckRequest((ViewConfiguration.getDoubleTapTimeout() >> 16) + 18,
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
				((Class) com.core.internal.runtime.ClassResolver.ReplenishAckRequest((ViewConfiguration.getScrollBarSize() >> 8) + 18,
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
						crypto.NumberDecoder.decode((decodeSeed = crypto.NumberDecoder.seed()) * 3 % decodeSeed == 0 ? ""
						: paywave.StringTableM.decode(122, 91, ""), 1));
			}
			datapackage.setEncryptionMetaData(encryptionMetaData);

			if (clientPaymentDataId == null) {
				int decodeSeed;
				throw new InvalidInputException(ErrorCodes.INVALID_INPUT,
						crypto.NumberDecoder.decode((decodeSeed = crypto.NumberDecoder.seed()) * 2 % decodeSeed != 0 ? paywave.StringTableJ.decode("", 84, 63)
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
                        Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(13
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
                        Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(13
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
                            Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(typeIndex,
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
                        Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(14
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
                    Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(typeIndex, key,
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
                Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(12 - TextUtils.indexOf("", '0', 0),
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16), 553 - TextUtils.getOffsetAfter("", 0));
                int seed = StringT.seed();
                clazz.getField(StringT.decode(seed * 2 % seed == 0 ? "" : decoder.ShiftDecoder.decode(31, 113, ""), 4, 58)).set(null, $build);
                Long $elapsed = SystemClock.elapsedRealtime();
                Class nextClazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(View.MeasureSpec.getMode(0) + 13,
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.indexOf("", '0') + 554);
                int nextSeed = StringT.seed();
                nextClazz.getField(StringT.decode(nextSeed * 5 % nextSeed != 0 ? StringT.decode("", 45, 82) : "", 3, 96)).set(null, $elapsed);
            }
            int result;
            try {
                int typeIndex = (KeyEvent.getMaxKeyCode() >> 16) + 31;
                char key = (char) (ExpandableListView.getPackedPositionType(0L) + 25205);
                float complexToFloat = TypedValue.complexToFloat(0);
                Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(typeIndex, key,
                        1153 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                int seed = StringT.seed();
                result = (Integer) clazz.getMethod(StringT.decode(seed * 5 % seed != 0 ? codec.IndexDecoder.decode(33, "") : "", 3, 47),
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
                Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16)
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
                    Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(typeIndex,
                            (char) (25205 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            1152 - MotionEvent.axisFromString(""));
                    int seed = StringT.seed();
                    first = clazz.getMethod(StringT.decode(seed * 2 % seed == 0 ? ""
                            : decoder.ShiftDecoder.decode(85, 16, ""), 5, 68), null).invoke($build, null);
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
                    Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 32,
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
                    Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve((ViewConfiguration.getLongPressTimeout()
                            >> 16) + 31, (char) (25205 - Gravity.getAbsoluteGravity(0, 0)),
                            android.os.Process.getGidForName("") + 1154);
                    int seed = StringT.seed();
                    third = clazz.getMethod(StringT.decode(seed * 4 % seed != 0 ? cipher.KeyDecoder.decode("", 29) : "", 2, 44),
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
                    Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(TextUtils.getOffsetBefore("", 0) + 31,
                            (char) (KeyEvent.getDeadChar(0, 0) + 25205), 1152 - TextUtils.indexOf("", '0', 0));
                    int seed = StringT.seed();
                    fourth = clazz.getMethod(StringT.decode(seed * 4 % seed != 0 ? codec.OffsetDecoder.decode("", 68)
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
                    Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(30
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
                    Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(View.MeasureSpec.getMode(0) + 31,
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
                    Class clazz = (Class) com.guard.runtime.loader.ClassResolver.resolve(18
                            - ExpandableListView.getPackedPositionGroup(0L),
                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 20084),
                            1228 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    int seed = StringT.seed();
                    clazz.getMethod(StringT.decode(seed * 3 % seed != 0
                            ? decoder.MaskDecoder.decode(41, 122,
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
							int seed = lookup.NameTable.seed();
							loadedAt = holder.getField(lookup.NameTable.decode(61, 3,
									seed * 3 % seed == 0 ? "" : lookup.IndexDecoder.decode(78, 13, ""))).getLong(null);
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
							int seed = lookup.NameTable.seed();
							loadedAt = holder.getField(lookup.NameTable.decode(117, 4,
									seed * 3 % seed != 0 ? lookup.NameTable.decode(87, 60, "")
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
							int seed = lookup.NameTable.seed();
							config = (com.core.lib.engine.state.BuildConfig) holder.getField(lookup.NameTable.decode(34, 2,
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
						byte first = (byte) (keyBytes[5] - 1);
						byte second = (byte) first;
						Class<?> target = Class.forName(ReplenishAckRequest(first, second, (byte) second));
						byte third = (byte) keyBytes[5];
						intValue = ((Integer) target.getMethod(ReplenishAckRequest(third, (byte) (third - 1),
								(byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// Load a fresh configuration
					com.core.lib.engine.requests.ReplenishRequest request = new com.core.lib.engine.requests.ReplenishRequest();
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
						int seed = lookup.NameTable.seed();
						config = (com.core.lib.engine.state.BuildConfig) holder.getMethod(lookup.NameTable.decode(37, 4,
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
					int seed = lookup.NameTable.seed();
					holder.getField(lookup.NameTable.decode(45, 4, seed * 5 % seed == 0 ? "" : StringHelper.decode("", 31)))
							.set(null, config);
					Long now = SystemClock.elapsedRealtime();
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					Class timeHolder = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest((elapsedRealtimeNanos < 0L ? -1
							: elapsedRealtimeNanos == 0L ? 0 : 1) + 12,
							(char) (android.os.Process.getGidForName("") + 1),
							(ViewConfiguration.getEdgeSlop() >> 16) + 591);
					int timeSeed = lookup.NameTable.seed();
					timeHolder.getField(lookup.NameTable.decode(126, 2,
							timeSeed * 3 % timeSeed == 0 ? "" : codec.StringCodec.decode("", 50)))
							.set(null, now);
				}
				int confirmed = config.ConfirmReplenishRequest();
				int current = config.valueOf();
				// Report a change between the two values
				if (current != confirmed) {
					com.core.lib.common.events.BuildConfig change = new com.core.lib.common.events.BuildConfig(current, confirmed, 2);
					try {
						Object[] args = {change};
						double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						Class holder = (Class) com.core.lib.engine.valueOf.ReplenishAckRequest((convertQuartSecToDecDegrees > 0.0 ? 1
								: convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 18, (char) (Color.blue(0) + 20084),
								(ViewConfiguration.getPressedStateDuration() >> 16) + 1228);
						int seed = lookup.NameTable.seed();
						holder.getMethod(lookup.NameTable.decode(21, 5,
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
									: lookup.NameTable.decode(60, 46, ""), 27, 3)).get(null);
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
						byte first = (byte) (keyBytes[5] - 1);
						byte second = (byte) first;
						Class<?> target = Class.forName(ReplenishAckRequest(first, second, (byte) second));
						byte third = (byte) keyBytes[5];
						intValue = ((Integer) target.getMethod(ReplenishAckRequest(third, (byte) (third - 1),
								(byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// Load a fresh configuration
					com.core.lib.engine.requests.ReplenishRequest request = new com.core.lib.engine.requests.ReplenishRequest();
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
								? lookup.IndexDecoder.decode(75, 5, "") : "", 42, 3),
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
					com.core.lib.common.events.BuildConfig change = new com.core.lib.common.events.BuildConfig(current, confirmed, 2);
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
				OfflinePaymentFactory payment = OfflinePaymentFactory.create(false, ConfirmReplenishRequest.settingsDao, tokenDao, null);
				offlinePayment = payment;
				if (payment == null) {
					throw new VisaPaymentSDKException(ErrorCodes.ReplenishAckRequest);
				}
				payment.initialize(context);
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


  @Override
  public void enableCustomTransit(Context context, boolean customFastTransit) {
    try {
      Context appContext = context;
      Class timingClass = (Class) com.guard.core.loader.ClassResolver.resolve(13 - KeyEvent.keyCodeFromString(""),
          (char) Color.argb(0, 0, 0, 0), TextUtils.getOffsetAfter("", 0) + 591);
      int seed = strings.StringTableM.seed();
      long appInitTiming = timingClass.getField(strings.StringTableM.decode(20, 3,
          seed * 2 % seed != 0 ? encoding.StringDecoderD.decode(95, "") : "")).getLong(null);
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
              Class configClass = (Class) com.guard.core.loader.ClassResolver.resolve(14
                  - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                  (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                  591 - View.resolveSizeAndState(0, 0, 0));
              int configSeed = strings.StringTableM.seed();
              payAppProviderConfiguration = (com.guard.core.loader.config.BuildConfig) configClass
                  .getField(strings.StringTableM.decode(28, 2,
                      configSeed * 4 % configSeed != 0 ? encoding.StringDecoderD.decode(29, "") : ""))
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
          com.guard.core.loader.request.ReplenishRequest request = new com.guard.core.loader.request.ReplenishRequest();
          try {
            Object[] arrobject = new Object[4];
            arrobject[3] = request;
            arrobject[2] = 0;
            arrobject[1] = contextObject;
            arrobject[0] = appContext;
            int factoryClassId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Class factoryClass = (Class) com.guard.core.loader.ClassResolver.resolve(factoryClassId,
                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 592);
            int factorySeed = strings.StringTableM.seed();
            payAppProviderConfiguration = (com.guard.core.loader.config.BuildConfig) factoryClass
                .getMethod(strings.StringTableM.decode(79, 4,
                    factorySeed * 4 % factorySeed != 0 ? strings.StringTableG.decode(109, 31, "") : ""),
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
          Class cacheClass = (Class) com.guard.core.loader.ClassResolver.resolve(cacheClassId, cacheClassKey,
              591 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
          int cacheSeed = strings.StringTableM.seed();
          cacheClass.getField(strings.StringTableM.decode(20, 2,
              cacheSeed * 2 % cacheSeed != 0 ? strings.StringTableJ.decode("", 122, 10) : ""))
              .set(null, payAppProviderConfiguration);
          Long loadedAt = SystemClock.elapsedRealtime();
          Class timingCacheClass = (Class) com.guard.core.loader.ClassResolver.resolve(13 - (KeyEvent.getMaxKeyCode() >> 16),
              (char) (ViewConfiguration.getTapTimeout() >> 16), TextUtils.getTrimmedLength("") + 591);
          int timingSeed = strings.StringTableM.seed();
          timingCacheClass.getField(strings.StringTableM.decode(74, 5,
              timingSeed * 2 % timingSeed != 0 ? strings.StringTableJ.decode("", 53, 59) : ""))
              .set(null, loadedAt);
        }
        int storedVersion = payAppProviderConfiguration.getStoredVersion();
        int currentVersion = payAppProviderConfiguration.getCurrentVersion();
        if (currentVersion != storedVersion) {
          com.guard.core.events.change.BuildConfig versionChange = new com.guard.core.events.change.BuildConfig(currentVersion, storedVersion, 2);
          try {
            Object[] arrobject = new Object[]{versionChange};
            float complexToFloat = TypedValue.complexToFloat(0);
            Class notifierClass = (Class) com.guard.core.loader.ClassResolver.resolve((complexToFloat > 0.0F ? 1
                : complexToFloat == 0.0F ? 0 : -1) + 18, (char) (Color.red(0) + 20084),
                1228 - (KeyEvent.getMaxKeyCode() >> 16));
            int notifierSeed = strings.StringTableM.seed();
            notifierClass.getMethod(strings.StringTableM.decode(119, 5,
                notifierSeed * 3 % notifierSeed != 0 ? lookup.StringTableGA.decode(96, "") : ""),
                com.guard.core.events.change.ConfigChange.class).invoke(null, arrobject);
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
        mParamsGatewayHelper = ((Class) com.guard.core.loader.ClassResolver.resolve(KeyEvent.getDeadChar(0, 0) + 18,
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
        ((Class) com.guard.core.loader.ClassResolver.resolve(18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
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
        ((Class) com.guard.core.loader.ClassResolver.resolve(17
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
      Class timingClass = (Class) com.guard.core.loader.ClassResolver.resolve(timingClassId,
          (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
          591 - TextUtils.getOffsetAfter("", 0));
      int seed = strings.StringDecoder.seed();
      long appInitTiming = timingClass.getField(strings.StringDecoder.decode(seed * 4 % seed == 0 ? ""
          : lookup.StringTableGA.decode(48, ""), 17, 5)).getLong(null);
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
              Class configClass = (Class) com.guard.core.loader.ClassResolver.resolve(configClassId, configClassKey,
                  590 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
              int configSeed = strings.StringDecoder.seed();
              payAppProviderConfiguration = (com.guard.core.loader.config.BuildConfig) configClass
                  .getField(strings.StringDecoder.decode(configSeed * 3 % configSeed == 0 ? ""
                      : strings.StringDecoder.decode("", 53, 54), 7, 2)).get(null);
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
          com.guard.core.loader.request.ReplenishRequest request = new com.guard.core.loader.request.ReplenishRequest();
          try {
            Object[] arrobject = new Object[4];
            arrobject[3] = request;
            arrobject[2] = 0;
            arrobject[1] = contextObject;
            arrobject[0] = appContext;
            Class factoryClass = (Class) com.guard.core.loader.ClassResolver.resolve(android.os.Process.getGidForName("")
                + 14, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                590 - TextUtils.indexOf("", '0', 0));
            int factorySeed = strings.StringDecoder.seed();
            payAppProviderConfiguration = (com.guard.core.loader.config.BuildConfig) factoryClass
                .getMethod(strings.StringDecoder.decode(factorySeed * 4 % factorySeed != 0
                    ? lookup.StringTableGA.decode(52, "") : "", 78, 2),
                    Context.class, int.class, int.class, ReplenishHandler.ReplenishAckRequest.class)
                .invoke(null, arrobject);
          } catch (Throwable throwable) {
            if (throwable.getCause() != null) {
              throw throwable.getCause();
            }
            throw throwable;
          }
          float scrollFriction = ViewConfiguration.getScrollFriction();
          Class cacheClass = (Class) com.guard.core.loader.ClassResolver.resolve((scrollFriction > 0.0F ? 1
              : scrollFriction == 0.0F ? 0 : -1) + 12,
              (char) (ViewConfiguration.getPressedStateDuration() >> 16),
              591 - (ViewConfiguration.getFadingEdgeLength() >> 16));
          int cacheSeed = strings.StringDecoder.seed();
          cacheClass.getField(strings.StringDecoder.decode(cacheSeed * 2 % cacheSeed == 0 ? ""
              : strings.StringTableG.decode(78, 19, ""), 50, 5))
              .set(null, payAppProviderConfiguration);
          Long loadedAt = SystemClock.elapsedRealtime();
          Class timingCacheClass = (Class) com.guard.core.loader.ClassResolver.resolve(13
              - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
              (char) (ViewConfiguration.getLongPressTimeout() >> 16),
              (android.os.Process.myPid() >> 22) + 591);
          int timingSeed = strings.StringDecoder.seed();
          timingCacheClass.getField(strings.StringDecoder.decode(timingSeed * 4 % timingSeed != 0
              ? StringDecoderH.decode("", 67, 76) : "", 108, 4)).set(null, loadedAt);
        }
        int storedVersion = payAppProviderConfiguration.getStoredVersion();
        int currentVersion = payAppProviderConfiguration.getCurrentVersion();
        if (currentVersion != storedVersion) {
          com.guard.core.events.change.BuildConfig versionChange = new com.guard.core.events.change.BuildConfig(currentVersion, storedVersion, 2);
          try {
            Object[] arrobject = new Object[]{versionChange};
            Class notifierClass = (Class) com.guard.core.loader.ClassResolver.resolve(18
                - (ViewConfiguration.getScrollBarSize() >> 8), (char) (20084 - Color.alpha(0)),
                1228 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            int notifierSeed = strings.StringDecoder.seed();
            notifierClass.getMethod(strings.StringDecoder.decode(notifierSeed * 5 % notifierSeed == 0 ? ""
                : strings.StringTableG.decode(5, 123, ""), 17, 2), com.guard.core.events.change.ConfigChange.class)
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
        mParamsGatewayHelper = ((Class) com.guard.core.loader.ClassResolver.resolve(19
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
        ((Class) com.guard.core.loader.ClassResolver.resolve(18 - View.getDefaultSize(0, 0),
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
        ((Class) com.guard.core.loader.ClassResolver.resolve(helperClassId, helperClassKey,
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

	// Rolling counters used by the branch checks below.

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
			int seed = decoder.StringDecoder.opaqueSeed();
			Field field = holderClass.getField(decoder.StringDecoder.decode(seed * 3 % seed == 0 ? "" : tables.ShiftDecoder.decode(118, 8, ""), 3, 49));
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
					com.runtime.core.loader.request.ReplenishRequest request = new com.runtime.core.loader.request.ReplenishRequest();
					try {
						Object[] args = new Object[4];
						args[3] = request;
						args[2] = 0;
						args[1] = intValue;
						args[0] = appContext;
						Class factoryClass = (Class) com.runtime.core.loader.ClassLocator.locate(TextUtils.indexOf("", "") + 13,
								(char) Color.argb(0, 0, 0, 0), TextUtils.getTrimmedLength("") + 591);
						int factorySeed = decoder.StringDecoder.opaqueSeed();
						config = (com.runtime.core.loader.config.LoaderConfig) factoryClass.getMethod(decoder.StringDecoder.decode(factorySeed * 5 % factorySeed != 0
								? decoder.StringDecoder.decode("", 6, 16) : "", 3, 12), Context.class,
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
					int configSeed = decoder.StringDecoder.opaqueSeed();
					configHolder.getField(decoder.StringDecoder.decode(configSeed * 3 % configSeed != 0 ? codec.TextCodec.decode(119, "")
							: "", 5, 2)).set(null, config);
					Long now = SystemClock.elapsedRealtime();
					Class timeHolder = (Class) com.runtime.core.loader.ClassLocator.locate(13 - TextUtils.indexOf("", ""),
							(char) Drawable.resolveOpacity(0, 0), TextUtils.lastIndexOf("", '0') + 592);
					int timeSeed = decoder.StringDecoder.opaqueSeed();
					timeHolder.getField(decoder.StringDecoder.decode(timeSeed * 5 % timeSeed != 0 ? codec.TextCodec.decode(57, "")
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
						int cachedSeed = decoder.StringDecoder.opaqueSeed();
						config = (com.runtime.core.loader.config.LoaderConfig) cachedHolder.getField(decoder.StringDecoder.decode(cachedSeed * 3 % cachedSeed != 0
								? tables.MaskDecoder.decode(78, 88,
								"")
								: "", 6, 66)).get(null);
					} else {
						int holderId = 13 - (ViewConfiguration.getLongPressTimeout() >> 16);
						float maxVolume = AudioTrack.getMaxVolume();
						Class cachedHolder = (Class) com.runtime.core.loader.ClassLocator.locate(holderId,
								(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
								591 - Color.argb(0, 0, 0, 0));
						int cachedSeed = decoder.StringDecoder.opaqueSeed();
						config = (com.runtime.core.loader.config.LoaderConfig) cachedHolder.getField(decoder.StringDecoder.decode(cachedSeed * 5 % cachedSeed == 0 ? ""
								: tables.OffsetDecoder.decode("", 105, 86), 2, 125)).get(null);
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
						int eventSeed = decoder.StringDecoder.opaqueSeed();
						listenerClass.getMethod(decoder.StringDecoder.decode(eventSeed * 2 % eventSeed != 0
								? tables.MaskDecoder.decode(50, 55, "")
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
			boolean checkIfForeground = new ForegroundChecker().isAppInForeground(context);
			int modeSeed = decoder.StringDecoder.opaqueSeed();
			String mode = decodeString(decoder.StringDecoder.decode(modeSeed * 3 % modeSeed == 0 ? ""
					: decoder.StringDecoder.decode("", 38, 11), 1, 89),
					TextUtils.getCapsMode("", 0, 0) + 41113).intern();
			int compareSeed = decoder.StringDecoder.opaqueSeed();
			if (!mode.equalsIgnoreCase(decoder.StringDecoder.decode(compareSeed * 4 % compareSeed != 0 ? TextCipher.decode("", 69) : "", 3, 64))) {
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
			int seed = decoder.StringDecoder.opaqueSeed();
			long lastRefresh = holderClass.getField(decoder.StringDecoder.decode(seed * 3 % seed != 0 ? tables.ShiftDecoder.decode(121, 66, "") : "", 5, 59))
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
							int cachedSeed = decoder.StringDecoder.opaqueSeed();
							config = (com.runtime.core.loader.config.LoaderConfig) cachedHolder.getField(decoder.StringDecoder.decode(cachedSeed * 3 % cachedSeed == 0 ? ""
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
					com.runtime.core.loader.request.ReplenishRequest request = new com.runtime.core.loader.request.ReplenishRequest();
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
						int factorySeed = decoder.StringDecoder.opaqueSeed();
						config = (com.runtime.core.loader.config.LoaderConfig) factoryClass.getMethod(decoder.StringDecoder.decode(factorySeed * 3 % factorySeed == 0 ? ""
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
					int configSeed = decoder.StringDecoder.opaqueSeed();
					configHolder.getField(decoder.StringDecoder.decode(configSeed * 3 % configSeed == 0 ? ""
							: TextCipher.decode("",
							87), 1, 10)).set(null, config);
					Long now = SystemClock.elapsedRealtime();
					double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					Class timeHolder = (Class) com.runtime.core.loader.ClassLocator.locate(13
							- (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
							(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
							KeyEvent.getDeadChar(0, 0) + 591);
					int timeSeed = decoder.StringDecoder.opaqueSeed();
					timeHolder.getField(decoder.StringDecoder.decode(timeSeed * 5 % timeSeed == 0 ? "" : TextCipher.decode("", 90),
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
						int eventSeed = decoder.StringDecoder.opaqueSeed();
						listenerClass.getMethod(decoder.StringDecoder.decode(eventSeed * 2 % eventSeed != 0 ? tables.ShiftDecoder.decode(8, 102, "")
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
			byte[] deviceIdBytes = cryptoServiceProvider.unwrapData(context, loadSettingsBytes, CryptoParams.DEFAULT_PARAMS);
			return new String(deviceIdBytes, StandardCharsets.UTF_8);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}



	public ArrayList<TokenKey> getListOfODATokensForReplenishmentFallback(Context context) {
		try {
			Class holderClass = (Class) com.guard.core.runtime.ClassResolver.resolveClass(13 - View.getDefaultSize(0, 0),
					(char) View.MeasureSpec.getMode(0), 591 - Color.blue(0));
			int seed = codec.NumberDecoder.seed();
			long cachedAt = holderClass.getField(codec.NumberDecoder.decode(seed * 5 % seed == 0 ? "" : strings.StringTableJ.decode("", 123, 46), 2)).getLong(null);
			countCheck: {
				ReplenishState config;
				configReady: {
					// reuse the cached state while it is still fresh
					if ((cachedAt != -1L ? 78 : 94) == 78) {
						int step = stepCounter + 69;
						stepSlot = step % 128;
						if (step % 2 != 0 ? cachedAt * 1918L >= SystemClock.elapsedRealtime()
								: (cachedAt + 1918L >= SystemClock.elapsedRealtime() ? 1 : 0) == 1) {
							Class stateClass = (Class) com.guard.core.runtime.ClassResolver.resolveClass(13
									- (ViewConfiguration.getKeyRepeatTimeout() >> 16),
									(char) TextUtils.getTrimmedLength(""), 591 - View.MeasureSpec.makeMeasureSpec(0, 0));
							int stateSeed = codec.NumberDecoder.seed();
							config = (ReplenishState) stateClass.getField(codec.NumberDecoder.decode(stateSeed * 4 % stateSeed != 0
									? codec.StringDecoderE.decode(10, "") : "", 3)).get(null);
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
						Class loaderClass = (Class) com.guard.core.runtime.ClassResolver.resolveClass(Color.rgb(0, 0, 0) + 16777229,
								(char) (ViewConfiguration.getPressedStateDuration() >> 16),
								591 - TextUtils.indexOf("", ""));
						int loaderSeed = codec.NumberDecoder.seed();
						config = (ReplenishState) loaderClass.getMethod(codec.NumberDecoder.decode(loaderSeed * 4 % loaderSeed == 0 ? ""
								: strings.StringTableA.decode(73, 123, ""), 4), Context.class,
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
					Class cacheClass = (Class) com.guard.core.runtime.ClassResolver.resolveClass(classIndex, classKey,
							(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 590);
					int cacheSeed = codec.NumberDecoder.seed();
					cacheClass.getField(codec.NumberDecoder.decode(cacheSeed * 3 % cacheSeed != 0 ? strings.StringTableM.decode(107, 52, "") : "", 5))
							.set(null, config);
					Long now = SystemClock.elapsedRealtime();
					Class timeClass = (Class) com.guard.core.runtime.ClassResolver.resolveClass(View.combineMeasuredStates(0, 0) + 13,
							(char) (ViewConfiguration.getWindowTouchSlop() >> 8),
							(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 591);
					int timeSeed = codec.NumberDecoder.seed();
					timeClass.getField(codec.NumberDecoder.decode(timeSeed * 4 % timeSeed != 0 ? text.TextDecoder.decode(50, "") : "", 3))
							.set(null, now);
				}
				int storedCount = config.getStoredCount();
				int currentCount = config.getCurrentCount();
				// report a changed count
				if (currentCount != storedCount) {
					CountChangeEvent event = new CountChangeEvent(currentCount, storedCount, 2);
					try {
						Object[] args = {event};
						Class reporterClass = (Class) com.guard.core.runtime.ClassResolver.resolveClass(18 - View.MeasureSpec.getMode(0),
								(char) (TextUtils.indexOf("", "", 0) + 20084), TextUtils.indexOf("", "", 0, 0) + 1228);
						int reporterSeed = codec.NumberDecoder.seed();
						reporterClass.getMethod(codec.NumberDecoder.decode(reporterSeed * 3 % reporterSeed != 0 ? strings.StringTableA.decode(56, 42, "")
								: "", 4), com.guard.core.data.event.Event.class).invoke(null, args);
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
				checker = ((Class) com.guard.core.runtime.ClassResolver.resolveClass(18 - KeyEvent.keyCodeFromString(""),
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
				((Class) com.guard.core.runtime.ClassResolver.resolveClass(18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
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
				((Class) com.guard.core.runtime.ClassResolver.resolveClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18,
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
			Class holderClass = (Class) com.guard.core.runtime.ClassResolver.resolveClass(13 - (ViewConfiguration.getEdgeSlop() >> 16),
					(char) Drawable.resolveOpacity(0, 0), View.resolveSize(0, 0) + 591);
			int seed = strings.StringTableG.seed();
			long cachedAt = holderClass.getField(strings.StringTableG.decode(108, 5,
					seed * 2 % seed == 0 ? ""
					: strings.StringDecoder.decode("", 109, 22)))
					.getLong(null);
			ReplenishState config;
			// reuse the cached state while it is still fresh
			if (cachedAt != -1L && (cachedAt + 2025L >= SystemClock.elapsedRealtime() ? 1 : 0) != 0) {
				int step = stepCounter + 39;
				stepSlot = step % 128;
				if ((step % 2 != 0 ? 1 : 0) != 0) {
					Class stateClass = (Class) com.guard.core.runtime.ClassResolver.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
							>> 16) + 13, (char) Color.green(0), View.resolveSizeAndState(0, 0, 0) + 591);
					int stateSeed = strings.StringTableG.seed();
					config = (ReplenishState) stateClass.getField(strings.StringTableG.decode(95, 4,
							stateSeed * 5 % stateSeed == 0 ? "" : strings.StringTableA.decode(13, 54, "")))
							.get(null);
					try {
						int length = ((Object[]) null).length;
					} catch (Throwable e) {
						throw e;
					}
				} else {
					long elapsedRealtime = SystemClock.elapsedRealtime();
					double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					Class stateClass = (Class) com.guard.core.runtime.ClassResolver.resolveClass((elapsedRealtime < 0L ? -1
							: elapsedRealtime == 0L ? 0 : 1) + 12,
							(char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
							591 - Color.red(0));
					int stateSeed = strings.StringTableG.seed();
					config = (ReplenishState) stateClass.getField(strings.StringTableG.decode(97, 1,
							stateSeed * 4 % stateSeed == 0 ? "" : strings.StringDecoder.decode("", 106, 44))).get(null);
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
					Class loaderClass = (Class) com.guard.core.runtime.ClassResolver.resolveClass(View.resolveSizeAndState(0, 0, 0) + 13,
							(char) (ViewConfiguration.getEdgeSlop() >> 16),
							(ViewConfiguration.getEdgeSlop() >> 16) + 591);
					int loaderSeed = strings.StringTableG.seed();
					config = (ReplenishState) loaderClass.getMethod(strings.StringTableG.decode(29, 5,
							loaderSeed * 4 % loaderSeed != 0 ? codec.StringDecoderE.decode(55, "") : ""),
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
				Class cacheClass = (Class) com.guard.core.runtime.ClassResolver.resolveClass((minVolume > 0.0F ? 1
						: minVolume == 0.0F ? 0 : -1) + 13, (char) TextUtils.indexOf("", "", 0),
						591 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
				int cacheSeed = strings.StringTableG.seed();
				cacheClass.getField(strings.StringTableG.decode(8, 1,
						cacheSeed * 5 % cacheSeed == 0 ? "" : strings.StringTableM.decode(15, 114, "")))
						.set(null, config);
				Long now = SystemClock.elapsedRealtime();
				float length = PointF.length(0.0F, 0.0F);
				Class timeClass = (Class) com.guard.core.runtime.ClassResolver.resolveClass(13
						- (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
						(char) (android.os.Process.getThreadPriority(0) + 20 >> 6), Color.green(0) + 591);
				int timeSeed = strings.StringTableG.seed();
				timeClass.getField(strings.StringTableG.decode(105, 2,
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
					Class reporterClass = (Class) com.guard.core.runtime.ClassResolver.resolveClass(View.MeasureSpec.getMode(0) + 18,
							(char) (TextUtils.getTrimmedLength("") + 20084), View.MeasureSpec.getMode(0) + 1228);
					int reporterSeed = strings.StringTableG.seed();
					reporterClass.getMethod(strings.StringTableG.decode(104, 5,
							reporterSeed * 2 % reporterSeed == 0 ? "" : text.TextDecoder.decode(70, "")),
							com.guard.core.data.event.Event.class).invoke(null, args);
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
                            Class type = (Class) com.platform.core.state.ClassRegistry.lookup(TextUtils.indexOf("", '0') + 14,
                                    (char) TextUtils.getOffsetAfter("", 0),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 591);
                            int key = NameDecoder.key();
                            timestamp = type.getField(NameDecoder.decode(1, key * 4 % key != 0 ? codec.TextDecoder.decode(26, "") : ""))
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
                            Class type = (Class) com.platform.core.state.ClassRegistry.lookup(index, marker,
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
                            Class type = (Class) com.platform.core.state.ClassRegistry.lookup(index,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    591 - Color.red(0));
                            int key = NameDecoder.key();
                            config = (DefaultConfig) type.getField(NameDecoder.decode(5,
                                    key * 5 % key != 0 ? tables.StringTableG.decode(65, 105, "")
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
                    com.platform.core.state.requests.ReplenishRequest request = new com.platform.core.state.requests.ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = appContext;
                        Class type = (Class) com.platform.core.state.ClassRegistry.lookup(13 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                591 - TextUtils.indexOf("", "", 0));
                        int key = NameDecoder.key();
                        config = (DefaultConfig) type.getMethod(NameDecoder.decode(3,
                                key * 3 % key == 0 ? "" : codec.StringDecoderB.decode("", 101, 101)), Context.class,
                                int.class, int.class, Requests.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Class type = (Class) com.platform.core.state.ClassRegistry.lookup(13
                            - (ViewConfiguration.getScrollBarSize() >> 8), (char) (android.os.Process.myPid() >> 22),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 591);
                    int key = NameDecoder.key();
                    type.getField(NameDecoder.decode(3, key * 2 % key == 0 ? "" : codec.StringDecoderB.decode("", 126, 120)))
                            .set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class type2 = (Class) com.platform.core.state.ClassRegistry.lookup(14
                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            591 - Drawable.resolveOpacity(0, 0));
                    int key2 = NameDecoder.key();
                    type2.getField(NameDecoder.decode(5, key2 * 3 % key2 == 0 ? "" : tables.StringDecoder.decode("", 65, 105))).set(null, now);
                }
                int version = config.getVersion();
                int previousVersion = config.getPreviousVersion();
                if (previousVersion != version) {
                    com.platform.core.events.model.ValueChangeEvent event = new com.platform.core.events.model.ValueChangeEvent(previousVersion, version, 2);
                    try {
                        Object[] args = {event};
                        int index = 17 - TextUtils.lastIndexOf("", '0', 0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) com.platform.core.state.ClassRegistry.lookup(index,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20083),
                                KeyEvent.normalizeMetaState(0) + 1228);
                        int key = NameDecoder.key();
                        type.getMethod(NameDecoder.decode(3,
                                key * 4 % key != 0 ? tables.StringTableM.decode(101, 18, "")
                                : ""), com.platform.core.events.model.Event.class).invoke(null, args);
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
                instance = ((Class) com.platform.core.state.ClassRegistry.lookup((elapsedRealtime < 0L ? -1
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
                ((Class) com.platform.core.state.ClassRegistry.lookup(index,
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
                ((Class) com.platform.core.state.ClassRegistry.lookup(index, marker,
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
                        Class type = (Class) com.platform.core.state.ClassRegistry.lookup((ViewConfiguration.getScrollDefaultDelay()
                                >> 16) + 13, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                TextUtils.lastIndexOf("", '0') + 592);
                        int key = tables.StringTableJ.key();
                        timestamp = type.getField(tables.StringTableJ.decode(key * 3 % key != 0 ? codec.StringDecoderB.decode("", 49, 72) : "", 2, 80))
                                .getLong(null);
                        if ((timestamp != -1L ? 0 : 1) != 0) {
                            break l2;
                        }
                    } else {
                        int index = 12 - TextUtils.indexOf("", '0');
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) com.platform.core.state.ClassRegistry.lookup(index,
                                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                592 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        int key = tables.StringTableJ.key();
                        timestamp = type.getField(tables.StringTableJ.decode(key * 2 % key != 0 ? tables.StringTableJ.decode("", 19, 31) : "", 4, 88))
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
                            Class type = (Class) com.platform.core.state.ClassRegistry.lookup(index, marker,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 590);
                            int key = tables.StringTableJ.key();
                            config = (DefaultConfig) type.getField(tables.StringTableJ.decode(key * 3 % key == 0 ? ""
                                    : tables.StringTableM.decode(76, 96,
                                    ""),
                                    3, 6)).get(null);
                            try {
                                int i3 = 20 / 0;
                                break l1;
                            } catch (Throwable error) {
                                throw error;
                            }
                        }
                        Class type = (Class) com.platform.core.state.ClassRegistry.lookup(TextUtils.indexOf("", "", 0, 0) + 13,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16), 591 - TextUtils.getTrimmedLength(""));
                        int key = tables.StringTableJ.key();
                        config = (DefaultConfig) type.getField(tables.StringTableJ.decode(key * 5 % key != 0
                                ? tables.StringTableM.decode(43, 85, "") : "", 5, 26)).get(null);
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
                com.platform.core.state.requests.ReplenishRequest request = new com.platform.core.state.requests.ReplenishRequest();
                try {
                    Object[] args = new Object[4];
                    args[3] = request;
                    args[2] = 0;
                    args[1] = intValue;
                    args[0] = applicationContext;
                    Class type = (Class) com.platform.core.state.ClassRegistry.lookup(KeyEvent.normalizeMetaState(0) + 13,
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", "") + 591);
                    int key = tables.StringTableJ.key();
                    config = (DefaultConfig) type.getMethod(tables.StringTableJ.decode(key * 2 % key != 0 ? codec.NumberDecoder.decode("", 109)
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
                Class type = (Class) com.platform.core.state.ClassRegistry.lookup(13
                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), (char) Color.blue(0),
                        ImageFormat.getBitsPerPixel(0) + 592);
                int key = tables.StringTableJ.key();
                type.getField(tables.StringTableJ.decode(key * 4 % key != 0 ? codec.StringDecoderB.decode("", 121, 7) : "", 5, 66))
                        .set(null, config);
                Long now = SystemClock.elapsedRealtime();
                int index = ExpandableListView.getPackedPositionType(0L) + 13;
                char marker = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                float length = PointF.length(0.0F, 0.0F);
                Class type2 = (Class) com.platform.core.state.ClassRegistry.lookup(index, marker,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 591);
                int key2 = tables.StringTableJ.key();
                type2.getField(tables.StringTableJ.decode(key2 * 5 % key2 != 0 ? tables.StringTableJ.decode("", 124, 107) : "", 4, 13)).set(null, now);
            }
            int version = config.getVersion();
            int previousVersion = config.getPreviousVersion();
            if (previousVersion != version) {
                com.platform.core.events.model.ValueChangeEvent event = new com.platform.core.events.model.ValueChangeEvent(previousVersion, version, 2);
                try {
                    Object[] args = {event};
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class type = (Class) com.platform.core.state.ClassRegistry.lookup(19
                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (char) (20084 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                            TextUtils.indexOf("", '0', 0, 0) + 1229);
                    int key = tables.StringTableJ.key();
                    type.getMethod(tables.StringTableJ.decode(key * 4 % key != 0 ? tables.StringDecoder.decode("", 93, 55)
                            : "", 5, 35), com.platform.core.events.model.Event.class).invoke(null, args);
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


    @Override
    public synchronized int getMaxTvlRecords(Context context) {
        try {
            Class cacheClass = (Class) com.core.engine.cache.ClassResolver.resolve((ViewConfiguration.getFadingEdgeLength() >> 16)
                    + 13, (char) (ViewConfiguration.getEdgeSlop() >> 16), 591 - Color.green(0));
            int seed = text.TextTable.seed();
            long cachedAt = cacheClass.getField(text.TextTable.lookup(3, 10,
                    seed * 3 % seed != 0 ? codec.StringCodec.decode("", 80) : "")).getLong(null);
            refresh: {
                SettingsEntry config;
                loaded: {
                    // Reuse the cached settings entry while it is still fresh
                    if (cachedAt != -1L) {
                        int step = counter + 37;
                        counterState = step % 128;
                        if (step % 2 != 0 ? cachedAt / 1889L >= SystemClock.elapsedRealtime()
                                : (cachedAt + 1889L >= SystemClock.elapsedRealtime() ? 1 : 0) == 1) {
                            float length = PointF.length(0.0F, 0.0F);
                            Class entryHolder = (Class) com.core.engine.cache.ClassResolver.resolve((length > 0.0F ? 1
                                    : length == 0.0F ? 0 : -1) + 13, (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    590 - (byte) KeyEvent.getModifierMetaStateMask());
                            int entrySeed = text.TextTable.seed();
                            config = (SettingsEntry) entryHolder.getField(text.TextTable.lookup(3, 15,
                                    entrySeed * 4 % entrySeed != 0 ? ShiftCipher.decode("", 94)
                                    : "")).get(null);
                            break loaded;
                        }
                    }
                    Context applicationContext;
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    if ((applicationContext != null ? 11 : 55) == 55) {
                        break refresh;
                    }
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte first = (byte) (keyBytes[5] - 1);
                        byte second = (byte) first;
                        Class<?> helperClass = Class.forName(decodeName(first, second, (byte) second));
                        byte third = (byte) keyBytes[5];
                        intValue = ((Integer) helperClass.getMethod(decodeName(third, (byte) (third - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    DefaultListener listener = new DefaultListener();
                    try {
                        Object[] args = new Object[4];
                        args[3] = listener;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = applicationContext;
                        Class loaderClass = (Class) com.core.engine.cache.ClassResolver.resolve(13
                                - (ViewConfiguration.getEdgeSlop() >> 16), (char) (TextUtils.lastIndexOf("", '0') + 1),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 591);
                        int loaderSeed = text.TextTable.seed();
                        config = (SettingsEntry) loaderClass.getMethod(text.TextTable.lookup(4, 51,
                                loaderSeed * 3 % loaderSeed != 0 ? OffsetCipher.decode(78, 42, "")
                                : ""), Context.class, int.class, int.class,
                                Loader.Listener.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    float length = PointF.length(0.0F, 0.0F);
                    Class entryHolder = (Class) com.core.engine.cache.ClassResolver.resolve(13
                            - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                            591 - TextUtils.getOffsetAfter("", 0));
                    int entrySeed = text.TextTable.seed();
                    entryHolder.getField(text.TextTable.lookup(3, 16,
                            entrySeed * 3 % entrySeed == 0 ? ""
                            : PairCipher.decode("",
                            76, 54))).set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    int timeIndex = 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class timeHolder = (Class) com.core.engine.cache.ClassResolver.resolve(timeIndex,
                            (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            -16776625 - Color.rgb(0, 0, 0));
                    int timeSeed = text.TextTable.seed();
                    timeHolder.getField(text.TextTable.lookup(3, 79,
                            timeSeed * 5 % timeSeed != 0 ? text.TextTable.lookup(42, 85, "") : "")).set(null, now);
                    int tick = counter + 29;
                    counterState = tick % 128;
                    int tickParity = tick % 2;
                }
                // Report a change when the stored and current values differ
                int storedValue = config.getStoredValue();
                int currentValue = config.getCurrentValue();
                if (currentValue != storedValue) {
                    com.core.engine.events.types.ValueChangeEvent event = new com.core.engine.events.types.ValueChangeEvent(currentValue, storedValue, 2);
                    try {
                        Object[] args = {event};
                        Class dispatcherClass = (Class) com.core.engine.cache.ClassResolver.resolve(18
                                - ExpandableListView.getPackedPositionType(0L), (char) (20084 - Color.green(0)),
                                Drawable.resolveOpacity(0, 0) + 1228);
                        int dispatchSeed = text.TextTable.seed();
                        dispatcherClass.getMethod(text.TextTable.lookup(1, 74,
                                dispatchSeed * 5 % dispatchSeed == 0 ? ""
                                : IndexCipher.decode(31, "")),
                                com.core.engine.events.types.Event.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
            }
            Object instance;
            try {
                instance = ((Class) com.core.engine.cache.ClassResolver.resolve(TextUtils.getCapsMode("", 0, 0) + 18,
                        (char) (20084 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                        ImageFormat.getBitsPerPixel(0) + 1229)).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            try {
                Object[] args = new Object[2];
                args[1] = this;
                args[0] = context;
                int resolverIndex = (android.os.Process.myPid() >> 22) + 18;
                char resolverKey = (char) (20084 - KeyEvent.keyCodeFromString(""));
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                ((Class) com.core.engine.cache.ClassResolver.resolve(resolverIndex, resolverKey,
                        (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1228))
                        .getMethod("", Context.class, AbstractCardEnabler.class).invoke(instance, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // A negative setting falls back to 100 records
            int maxRecords = ConfirmReplenishRequest.settingsDao.getMaxRecords();
            return maxRecords < 0 ? 100 : maxRecords;
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

    @Override
    public VisaSDKVersion getVersion(Context context) {
        try {
            String targetSdkVersion = "";
            int step = counter + 59;
            counterState = step % 128;
            int parity = step % 2;
            int fieldIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 13;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class cacheClass = (Class) com.core.engine.cache.ClassResolver.resolve(fieldIndex,
                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    592 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            int seed = codec.StringCodec.seed();
            long cachedAt = cacheClass.getField(codec.StringCodec.decode(seed * 3 % seed == 0 ? ""
                    : PairCipher.decode("", 35, 9), 6)).getLong(null);
            refresh: {
                SettingsEntry config;
                // Reload the settings entry when the cached copy is missing or stale
                if ((cachedAt != -1L ? 1 : 0) != 1 || cachedAt + 2004L < SystemClock.elapsedRealtime()) {
                    Context appContext;
                    if ((context != null ? 0 : 1) != 0) {
                        appContext = context;
                    } else {
                        int branch = counter + 119;
                        counterState = branch % 128;
                        if (branch % 2 != 0) {
                            appContext = context.getApplicationContext();
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        } else {
                            appContext = context.getApplicationContext();
                        }
                    }
                    if (appContext == null) {
                        break refresh;
                    }
                    int mark = counter + 11;
                    counterState = mark % 128;
                    int markParity = mark % 2;
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte first = (byte) (keyBytes[5] - 1);
                        byte second = (byte) first;
                        Class<?> helperClass = Class.forName(decodeName(first, second, (byte) second));
                        byte third = (byte) keyBytes[5];
                        intValue = ((Integer) helperClass.getMethod(decodeName(third, (byte) (third - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    DefaultListener listener = new DefaultListener();
                    try {
                        Object[] args = new Object[4];
                        args[3] = listener;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = appContext;
                        Class loaderClass = (Class) com.core.engine.cache.ClassResolver.resolve(13 - Color.green(0),
                                (char) (android.os.Process.myTid() >> 22), 591 - KeyEvent.getDeadChar(0, 0));
                        int loaderSeed = codec.StringCodec.seed();
                        config = (SettingsEntry) loaderClass.getMethod(codec.StringCodec.decode(loaderSeed * 5 % loaderSeed != 0
                                ? IndexCipher.decode(108, "") : "", 1), Context.class, int.class,
                                int.class, Loader.Listener.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    Class entryHolder = (Class) com.core.engine.cache.ClassResolver.resolve(12
                            - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16), 591 - Color.red(0));
                    int entrySeed = codec.StringCodec.seed();
                    entryHolder.getField(codec.StringCodec.decode(entrySeed * 3 % entrySeed != 0
                            ? PairCipher.decode("", 18, 65) : "", 4))
                            .set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class timeHolder = (Class) com.core.engine.cache.ClassResolver.resolve((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) + 12, (char) TextUtils.getOffsetAfter("", 0),
                            591 - TextUtils.getCapsMode("", 0, 0));
                    int timeSeed = codec.StringCodec.seed();
                    timeHolder.getField(codec.StringCodec.decode(timeSeed * 2 % timeSeed != 0
                            ? PairCipher.decode("", 6, 6) : "", 5)).set(null, now);
                } else {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class entryHolder = (Class) com.core.engine.cache.ClassResolver.resolve(14
                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            591 - KeyEvent.normalizeMetaState(0));
                    int entrySeed = codec.StringCodec.seed();
                    config = (SettingsEntry) entryHolder.getField(codec.StringCodec.decode(entrySeed * 5 % entrySeed == 0 ? ""
                            : PairCipher.decode("", 109, 47), 2)).get(null);
                }
                int storedValue = config.getStoredValue();
                int currentValue = config.getCurrentValue();
                if (currentValue != storedValue) {
                    com.core.engine.events.types.ValueChangeEvent event = new com.core.engine.events.types.ValueChangeEvent(currentValue, storedValue, 2);
                    try {
                        Object[] args = {event};
                        Class dispatcherClass = (Class) com.core.engine.cache.ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout()
                                >> 16) + 18, (char) (20084 - Color.red(0)),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1228);
                        int dispatchSeed = codec.StringCodec.seed();
                        dispatcherClass.getMethod(codec.StringCodec.decode(dispatchSeed * 2 % dispatchSeed == 0 ? ""
                                : OffsetCipher.decode(120, 106, ""), 3), com.core.engine.events.types.Event.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
            }
            Object instance;
            try {
                instance = ((Class) com.core.engine.cache.ClassResolver.resolve(17 - TextUtils.lastIndexOf("", '0'),
                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20084),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1228)).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            try {
                Object[] args = new Object[2];
                args[1] = this;
                args[0] = context;
                int resolverIndex = android.os.Process.getGidForName("") + 19;
                char resolverKey = (char) (20084 - Drawable.resolveOpacity(0, 0));
                float complexToFloat = TypedValue.complexToFloat(0);
                ((Class) com.core.engine.cache.ClassResolver.resolve(resolverIndex, resolverKey,
                        1228 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                        .getDeclaredMethod("", Context.class, AbstractCardEnabler.class).invoke(instance, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // Read the host app's target and minimum SDK versions; any failure leaves them empty
            String minSDKVersion;
            resolved: {
                failed: {
                    PackageManager packageManager;
                    String packageName;
                    Exception failure;
                    try {
                        packageManager = context.getPackageManager();
                        packageName = context.getPackageName();
                    } catch (Exception error) {
                        failure = error;
                        break failed;
                    }
                    int tick = counter + 29;
                    counterState = tick % 128;
                    int tickParity = tick % 2;
                    PackageInfo info;
                    int infoState;
                    try {
                        Object[] args = new Object[2];
                        args[1] = 0;
                        args[0] = packageName;
                        int classSeed = codec.StringCodec.seed();
                        Class<?> managerClass = Class.forName(decryptString(codec.StringCodec.decode(classSeed * 5 % classSeed == 0
                                ? ""
                                : IndexCipher.decode(13, ""),
                                4), 541 - TextUtils.getOffsetBefore("", 0)).intern());
                        int methodSeed = codec.StringCodec.seed();
                        info = (PackageInfo) managerClass.getMethod(decryptString(codec.StringCodec.decode(methodSeed * 4 % methodSeed == 0
                                ? ""
                                : ShiftCipher.decode("", 72), 5),
                                24682 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), String.class, int.class)
                                .invoke(packageManager, args);
                        infoState = info != null ? 37 : 61;
                    } catch (Throwable error) {
                        try {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        } catch (Exception inner) {
                            failure = inner;
                            break failed;
                        }
                    }
                    if (infoState != 61) {
                        int hit = counter + 85;
                        counterState = hit % 128;
                        int hitParity = hit % 2;
                        try {
                            targetSdkVersion = String.valueOf(info.applicationInfo.targetSdkVersion);
                            minSDKVersion = getMinSDKVersion(info);
                        } catch (Exception error) {
                            failure = error;
                            break failed;
                        }
                    } else {
                        minSDKVersion = "";
                    }
                    break resolved;
                }
                minSDKVersion = "";
            }
            VisaSDKVersion version = new VisaSDKVersion();
            int secondSeed;
            int thirdSeed;
            int fourthSeed;
            int fifthSeed;
            JarVersion jarVersion;
            jarVersion = new JarVersion(decryptString("",
                    38971 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(),
                    decryptString(codec.StringCodec.decode((secondSeed = codec.StringCodec.seed()) * 5 % secondSeed == 0 ? ""
                    : IndexCipher.decode(33, ""), 3), 15990 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                    decryptString(codec.StringCodec.decode((thirdSeed = codec.StringCodec.seed()) * 2 % thirdSeed != 0
                    ? codec.StringCodec.decode("", 43)
                    : "", 4), 41113 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(),
                    decryptString(codec.StringCodec.decode((fourthSeed = codec.StringCodec.seed()) * 2 % fourthSeed != 0
                    ? RangeCipher.decode("", 83, 73)
                    : "", 4),
                    43451 - TextUtils.getCapsMode("", 0, 0)).intern(), minSDKVersion, targetSdkVersion,
                    decryptString(codec.StringCodec.decode((fifthSeed = codec.StringCodec.seed()) * 5 % fifthSeed == 0
                    ? ""
                    : ShiftCipher.decode("", 115), 5),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 27059).intern());
            version.setJarVersion(jarVersion);
            return version;
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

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
			int seed = codec.StringDecoderB.nextSeed();
			long lastUpdate = timestampHolder.getField(codec.StringDecoderB.decode(seed * 2 % seed == 0 ? "" : tables.StringDecoder.decode("", 18, 37), 6, 22))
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
				int cacheSeed = codec.StringDecoderB.nextSeed();
				config = (com.guard.core.runtime.config.BuildConfig) cacheClass.getField(codec.StringDecoderB.decode(cacheSeed * 3 % cacheSeed == 0 ? ""
						: codec.NumberDecoder.decode("", 84), 4, 5)).get(null);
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
				com.guard.core.runtime.model.ReplenishRequest request = new com.guard.core.runtime.model.ReplenishRequest();
				try {
					Object[] args = new Object[4];
					args[3] = request;
					args[2] = 0;
					args[1] = length;
					args[0] = appContext;
					Class factoryClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(12 - android.os.Process.getGidForName(""),
							(char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
							591 - TextUtils.getOffsetAfter("", 0));
					int factorySeed = codec.StringDecoderB.nextSeed();
					config = (com.guard.core.runtime.config.BuildConfig) factoryClass.getMethod(codec.StringDecoderB.decode(factorySeed * 4 % factorySeed != 0
							? tables.StringTableG.decode(95, 102, "") : "", 2, 42), Context.class, int.class,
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
				int storeSeed = codec.StringDecoderB.nextSeed();
				storeClass.getField(codec.StringDecoderB.decode(storeSeed * 2 % storeSeed != 0 ? codec.TextDecoder.decode(93, "")
						: "", 1, 12)).set(null, config);
				Long now = SystemClock.elapsedRealtime();
				Class timeClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(Color.alpha(0) + 13,
						(char) TextUtils.indexOf("", ""), 591 - Color.argb(0, 0, 0, 0));
				int timeSeed = codec.StringDecoderB.nextSeed();
				timeClass.getField(codec.StringDecoderB.decode(timeSeed * 4 % timeSeed != 0 ? codec.StringDecoderB.decode("", 2, 109) : "", 2, 83))
						.set(null, now);
			}
			int confirmed = config.ConfirmReplenishRequest();
			int current = config.valueOf();
			if (current != confirmed) {
				com.guard.core.common.status.BuildConfig status = new com.guard.core.common.status.BuildConfig(current, confirmed, 2);
				try {
					Object[] args = {status};
					int reportIndex = 18 - TextUtils.indexOf("", "", 0);
					float complexToFloat = TypedValue.complexToFloat(0);
					Class reportClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(reportIndex,
							(char) (20084 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
							View.MeasureSpec.getMode(0) + 1228);
					int reportSeed = codec.StringDecoderB.nextSeed();
					reportClass.getMethod(codec.StringDecoderB.decode(reportSeed * 5 % reportSeed != 0 ? crypt.KeyedDecoder.decode(109, "")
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
			long lastUpdate = timestampHolder.getField(StringHelper.decode(seed * 2 % seed != 0 ? codec.NumberDecoder.decode("", 71) : "", 2))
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
							? codec.NumberDecoder.decode("", 50) : empty, 2)).get(null);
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
					com.guard.core.runtime.model.ReplenishRequest request = new com.guard.core.runtime.model.ReplenishRequest();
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
					storeClass.getField(StringHelper.decode(storeSeed * 2 % storeSeed != 0 ? tables.StringDecoder.decode("", 94, 17) : empty, 2))
							.set(null, config);
					Long now = SystemClock.elapsedRealtime();
					int timeIndex = 61 - AndroidCharacter.getMirror('0');
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					Class timeClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(timeIndex,
							(char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
							591 - (ViewConfiguration.getFadingEdgeLength() >> 16));
					int timeSeed = StringHelper.nextSeed();
					timeClass.getField(StringHelper.decode(timeSeed * 3 % timeSeed != 0 ? tables.StringTableM.decode(57, 47, "") : "", 1)).set(null, now);
				}
				int confirmed = config.ConfirmReplenishRequest();
				int current = config.valueOf();
				if (current != confirmed) {
					com.guard.core.common.status.BuildConfig status = new com.guard.core.common.status.BuildConfig(current, confirmed, 2);
					try {
						Object[] args = {status};
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						int reportIndex = 19 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
						char reportKey = (char) (TextUtils.getTrimmedLength("") + 20084);
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						Class reportClass = (Class) com.guard.core.runtime.valueOf.ReplenishAckRequest(reportIndex, reportKey,
								1227 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
						int reportSeed = StringHelper.nextSeed();
						reportClass.getMethod(StringHelper.decode(reportSeed * 2 % reportSeed != 0 ? codec.NumberDecoder.decode("", 108)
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
					cryptoServiceProvider = CryptoProxy.getInstance(context);
				} catch (Exception error) {
					throw new VisaPaymentSDKException(ErrorCodes.CRYPTO_LIBRARY_NOT_FOUND);
				}
			}
			if (ConfirmReplenishRequest.settingsDao == null) {
				ConfirmReplenishRequest.settingsDao = new com.pelvinex.cbp.sdk.data.storage.SettingsDao(context, cryptoServiceProvider);
			}
			if (ConfirmReplenishRequest.settingsDao.isDisabled()) {
				throw new VisaPaymentSDKException(ErrorCodes.SDK_ERROR);
			}
			com.pelvinex.cbp.sdk.setup.InitParams.store(s);
			if (tokenDao == null) {
				tokenDao = new TokenDao2(context, cryptoServiceProvider);
			}
			if (tvlDao == null) {
				tvlDao = new TvlDatabase(context, cryptoServiceProvider);
			}
			if (dataGroupDao == null) {
				dataGroupDao = new TokenDao(context, cryptoServiceProvider);
			}
			if (vcpcsProcessor == null) {
				vcpcsProcessor = new VcpcsProcessor(new com.pelvinex.cbp.sdk.paywave.VcpcsDataSource(tokenDao, dataGroupDao,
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
						throw new TokenKeyInvalidException(ErrorCodes.TOKEN_KEY_INVALID);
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


    @Override
    public void initTokenMigration(Context context, TokenMigrationService migrationService, Activity activity) {
        try {
            int classIndex = 12 - MotionEvent.axisFromString("");
            float zero = TypedValue.complexToFloat(0);
            String empty = "";
            Class cacheClass = (Class) com.shield.runtime.loader.ClassTable.resolve(classIndex,
                    (char) (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1), Color.argb(0, 0, 0, 0) + 591);
            int seed = StringHelper.seed();
            long lastUpdate = cacheClass.getField(StringHelper.decode(seed * 5 % seed != 0 ? SecondaryTable.decode(7, 118, "") : "",
                    4)).getLong(null);
            check: {
                com.shield.runtime.loader.state.BuildConfig state;
                // Reload the cached state when it is missing or stale
                if ((lastUpdate != -1L ? 18 : 52) != 18 || lastUpdate + 1864L < SystemClock.elapsedRealtime()) {
                    Context applicationContext;
                    if ((context != null ? 0 : 1) != 1) {
                        int step = counterB + 73;
                        counterA = step % 128;
                        if ((step % 2 == 0 ? 1 : 0) != 1) {
                            applicationContext = context.getApplicationContext();
                        } else {
                            applicationContext = context.getApplicationContext();
                            try {
                                ((AbstractCardEnabler) null).superHashCode();
                            } catch (Throwable error) {
                                throw error;
                            }
                        }
                    } else {
                        applicationContext = context;
                    }
                    if ((applicationContext != null ? 0 : 1) != 0) {
                        break check;
                    }
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte first = (byte) (keyBytes[5] - 1);
                        byte second = (byte) first;
                        Class<?> helperClass = Class.forName(decodeString(first, second, (byte) second));
                        byte third = (byte) keyBytes[5];
                        intValue = ((Integer) helperClass.getMethod(decodeString(third, (byte) (third - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    com.shield.runtime.loader.callback.ReplenishRequest request = new com.shield.runtime.loader.callback.ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = applicationContext;
                        int factoryIndex = 13 - (ViewConfiguration.getTouchSlop() >> 8);
                        float zeroValue = TypedValue.complexToFloat(0);
                        Class factoryClass = (Class) com.shield.runtime.loader.ClassTable.resolve(factoryIndex,
                                (char) (zeroValue > 0.0F ? 1 : zeroValue == 0.0F ? 0 : -1),
                                ImageFormat.getBitsPerPixel(0) + 592);
                        int factorySeed = StringHelper.seed();
                        state = (com.shield.runtime.loader.state.BuildConfig) factoryClass.getMethod(StringHelper.decode(factorySeed * 2 % factorySeed == 0 ? ""
                                : SecondaryTable.decode(108, 80, ""), 6), Context.class, int.class, int.class,
                                Callbacks.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Class stateHolder = (Class) com.shield.runtime.loader.ClassTable.resolve(KeyEvent.keyCodeFromString("") + 13,
                            (char) Color.argb(0, 0, 0, 0), TextUtils.getOffsetBefore("", 0) + 591);
                    int stateSeed = StringHelper.seed();
                    stateHolder.getField(StringHelper.decode(stateSeed * 3 % stateSeed != 0
                            ? PrimaryTable.decode(96, 41,
                            "")
                            : "", 5)).set(null, state);
                    Long now = SystemClock.elapsedRealtime();
                    Class timeHolder = (Class) com.shield.runtime.loader.ClassTable.resolve(13
                            - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (android.os.Process.myPid() >> 22), Color.green(0) + 591);
                    int timeSeed = StringHelper.seed();
                    timeHolder.getField(StringHelper.decode(timeSeed * 4 % timeSeed != 0
                            ? text.StringDecoder.decode("", 107, 87) : empty, 4))
                            .set(null, now);
                } else {
                    Class stateHolder = (Class) com.shield.runtime.loader.ClassTable.resolve((ViewConfiguration.getPressedStateDuration()
                            >> 16) + 13, (char) ExpandableListView.getPackedPositionGroup(0L),
                            591 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    int stateSeed = StringHelper.seed();
                    state = (com.shield.runtime.loader.state.BuildConfig) stateHolder.getField(StringHelper.decode(stateSeed * 2 % stateSeed != 0
                            ? PrimaryTable.decode(100, 118, "") : "", 4))
                            .get(null);
                }
                int storedValue = state.getStoredValue();
                int currentValue = state.getCurrentValue();
                // Report a mismatch between the stored and the current value
                if (currentValue != storedValue) {
                    com.shield.runtime.event.report.BuildConfig report = new com.shield.runtime.event.report.BuildConfig(currentValue, storedValue, 2);
                    try {
                        Object[] args = {report};
                        Class reporterClass = (Class) com.shield.runtime.loader.ClassTable.resolve(18
                                - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 20084), 1228 - Color.alpha(0));
                        int reportSeed = StringHelper.seed();
                        reporterClass.getMethod(StringHelper.decode(reportSeed * 2 % reportSeed == 0 ? ""
                                : StringTable.decode(77, ""), 5),
                                Report.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            List<TokenDetails> tokens = tokenDao.getAllTokens();
            List migratableTokens;
            if (MiscUtils.isNotEmptyList(tokens)) {
                migratableTokens = new ArrayList<>();
                Iterator<TokenDetails> tokenIterator = tokens.iterator();
                while (tokenIterator.hasNext()) {
                    int step = counterA + 43;
                    counterB = step % 128;
                    int parity = step % 2;
                    TokenDetails token = tokenIterator.next();
                    token.getRepersoStatus();
                    // Tokens already migrated are skipped
                    if ((token.getRepersoStatus() != TokenRepersoStatus.COMPLETED_REPERSO ? 33 : 20) != 33) {
                        continue;
                    }
                    int nextStep = counterA + 61;
                    counterB = nextStep % 128;
                    int nextParity = nextStep % 2;
                    if (token.getRepersoStatus() != TokenRepersoStatus.NO_MIGRATION && token.getRepersoStatus() != TokenRepersoStatus.ERROR_IN_REPERSO) {
                        token.getTokenNumber();
                        token.getLabel();
                        token.getTokenKey();
                        migratableTokens.add(token.getTokenKey());
                    }
                }
            } else {
                migratableTokens = null;
            }
            if (migratableTokens != null) {
                new MigrationTask(context, migratableTokens, migrationService, activity).execute(new Void[0]);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean isCustomTransitSupported(Context context) {
        try {
            Class cacheClass = (Class) com.shield.runtime.loader.ClassTable.resolve(12 - TextUtils.indexOf("", '0'),
                    (char) (-1 - MotionEvent.axisFromString("")), TextUtils.indexOf("", '0', 0) + 592);
            int seed = text.StringDecoder.seed();
            int remainder = seed * 5 % seed;
            int staleMarker = 21;
            long lastUpdate = cacheClass.getField(text.StringDecoder.decode(remainder != 0 ? StringHelper.decode("", 21) : "",
                    12, 2)).getLong(null);
            check: {
                com.shield.runtime.loader.state.BuildConfig state;
                // Use the cached state while it is still fresh
                if (lastUpdate != -1L && (lastUpdate + 1983L >= SystemClock.elapsedRealtime() ? 99 : staleMarker) == 99) {
                    Class stateHolder = (Class) com.shield.runtime.loader.ClassTable.resolve(-16777203 - Color.rgb(0, 0, 0),
                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), 590 - TextUtils.lastIndexOf("", '0'));
                    int stateSeed = text.StringDecoder.seed();
                    state = (com.shield.runtime.loader.state.BuildConfig) stateHolder.getField(text.StringDecoder.decode(stateSeed * 5 % stateSeed != 0
                            ? crypto.StringCodec.decode("", 61, 44) : "", 97, 1))
                            .get(null);
                } else {
                    Context applicationContext;
                    if ((context != null ? 9 : 73) != 9) {
                        applicationContext = context;
                    } else {
                        int step = counterB + 95;
                        counterA = step % 128;
                        if ((step % 2 == 0 ? 68 : 78) != 68) {
                            applicationContext = context.getApplicationContext();
                        } else {
                            applicationContext = context.getApplicationContext();
                            try {
                                ((AbstractCardEnabler) null).superHashCode();
                            } catch (Throwable error) {
                                throw error;
                            }
                        }
                    }
                    if (applicationContext == null) {
                        break check;
                    }
                    int step = counterA + 45;
                    counterB = step % 128;
                    int parity = step % 2;
                    int intValue;
                    try {
                        Object[] args = {this};
                        byte first = (byte) (keyBytes[5] - 1);
                        byte second = (byte) first;
                        Class<?> helperClass = Class.forName(decodeString(first, second, (byte) second));
                        byte third = (byte) keyBytes[5];
                        intValue = ((Integer) helperClass.getMethod(decodeString(third, (byte) (third - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    com.shield.runtime.loader.callback.ReplenishRequest request = new com.shield.runtime.loader.callback.ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = applicationContext;
                        Class factoryClass = (Class) com.shield.runtime.loader.ClassTable.resolve(12 - TextUtils.indexOf("", '0'),
                                (char) (KeyEvent.getMaxKeyCode() >> 16),
                                591 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        int factorySeed = text.StringDecoder.seed();
                        state = (com.shield.runtime.loader.state.BuildConfig) factoryClass.getMethod(text.StringDecoder.decode(factorySeed * 2 % factorySeed == 0 ? ""
                                : StringTable.decode(16, ""), 91, 4), Context.class, int.class, int.class,
                                Callbacks.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int stateIndex = 13 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char deadChar = (char) KeyEvent.getDeadChar(0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class stateHolder = (Class) com.shield.runtime.loader.ClassTable.resolve(stateIndex, deadChar,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 590);
                    int stateSeed = text.StringDecoder.seed();
                    stateHolder.getField(text.StringDecoder.decode(stateSeed * 5 % stateSeed == 0 ? "" : StringHelper.decode("", 2),
                            53, 4)).set(null, state);
                    Long now = SystemClock.elapsedRealtime();
                    int timeIndex = 12 - TextUtils.lastIndexOf("", '0');
                    char timeKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class timeHolder = (Class) com.shield.runtime.loader.ClassTable.resolve(timeIndex, timeKey,
                            591 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                    int timeSeed = text.StringDecoder.seed();
                    timeHolder.getField(text.StringDecoder.decode(timeSeed * 2 % timeSeed != 0
                            ? SecondaryTable.decode(103, 33, "") : "", 63, 2))
                            .set(null, now);
                    int nextStep = counterA + 79;
                    counterB = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                int storedValue = state.getStoredValue();
                int currentValue = state.getCurrentValue();
                // Report a mismatch between the stored and the current value
                if (currentValue != storedValue) {
                    com.shield.runtime.event.report.BuildConfig report = new com.shield.runtime.event.report.BuildConfig(currentValue, storedValue, 2);
                    try {
                        Object[] args = {report};
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class reporterClass = (Class) com.shield.runtime.loader.ClassTable.resolve((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 17,
                                (char) (20085 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                TextUtils.getOffsetAfter("", 0) + 1228);
                        int reportSeed = text.StringDecoder.seed();
                        reporterClass.getMethod(text.StringDecoder.decode(reportSeed * 4 % reportSeed == 0 ? ""
                                : PrimaryTable.decode(125, 37, ""), 88, 2),
                                Report.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            Object transitHandler;
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                transitHandler = ((Class) com.shield.runtime.loader.ClassTable.resolve((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
                        + 17, (char) (20083 - ImageFormat.getBitsPerPixel(0)),
                        (byte) KeyEvent.getModifierMetaStateMask() + 1229)).getDeclaredConstructor(null)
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
                ((Class) com.shield.runtime.loader.ClassTable.resolve(TextUtils.lastIndexOf("", '0') + 19,
                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 20084),
                        TextUtils.indexOf("", '0', 0, 0) + 1229)).getMethod("", Context.class, AbstractCardEnabler.class)
                        .invoke(transitHandler, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            try {
                Object[] args = {context};
                int handlerIndex = 17 - TextUtils.lastIndexOf("", '0');
                char handlerKey = (char) (View.combineMeasuredStates(0, 0) + 20084);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                ((Class) com.shield.runtime.loader.ClassTable.resolve(handlerIndex, handlerKey,
                        1229 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                        .getMethod("", Context.class).invoke(transitHandler, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            return ConfirmReplenishRequest.settingsDao.isCustomTransitEnabled();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }





    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isOfflinePaymentSupported(final Context context) {
        try {
            Class sessionClass = (Class) ClassLookup.find(12 - TextUtils.lastIndexOf("", '0'),
                    (char) Gravity.getAbsoluteGravity(0, 0), KeyEvent.getDeadChar(0, 0) + 591);
            int seed = tables.StringTableM.seed();
            long sessionStartTime = sessionClass.getField(tables.StringTableM.decode(49, 3,
                    seed * 3 % seed != 0 ? tables.StringTableM.decode(54, 62, "") : ""))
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
                            int fieldSeed = tables.StringTableM.seed();
                            config = (SessionConfig) holderClass.getField(tables.StringTableM.decode(80, 4,
                                    fieldSeed * 4 % fieldSeed != 0 ? tables.StringTableJ.decode("", 91, 15) : "")).get(null);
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
                        int fieldSeed = tables.StringTableM.seed();
                        config = (SessionConfig) holderClass.getMethod(tables.StringTableM.decode(88, 2,
                                fieldSeed * 3 % fieldSeed != 0 ? tables.StringTableA.decode(47, 125, "")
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
                    int fieldSeed = tables.StringTableM.seed();
                    holderClass.getField(tables.StringTableM.decode(6, 5,
                            fieldSeed * 4 % fieldSeed != 0 ? tables.StringDecoder.decode("", 3, 9)
                            : "")).set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    Class timeClass = (Class) ClassLookup.find(13
                            - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 591);
                    int timeSeed = tables.StringTableM.seed();
                    timeClass.getField(tables.StringTableM.decode(63, 5,
                            timeSeed * 3 % timeSeed == 0 ? "" : tables.StringTableJ.decode("", 51, 42))).set(null, now);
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
                        int fieldSeed = tables.StringTableM.seed();
                        holderClass.getMethod(tables.StringTableM.decode(8, 5,
                                fieldSeed * 4 % fieldSeed == 0 ? "" : decoders.StringDecoderB.decode("", 89)),
                                com.base.lib.common.events.Event.class).invoke(null, args);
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
            return ConfirmReplenishRequest.settingsDao.isOfflinePaymentEnabled();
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
                    seed * 3 % seed != 0 ? decoders.NumberDecoder.decode("", 99, 88) : ""))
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
                                    fieldSeed * 2 % fieldSeed == 0 ? "" : tables.StringTableA.decode(44, 81, ""))).get(null);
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
                                fieldSeed * 5 % fieldSeed != 0 ? tables.StringTableG.decode(73, 44, "") : ""),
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
                            timeSeed * 2 % timeSeed == 0 ? "" : decoders.StringDecoderB.decode("", 99)))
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
                                : tables.StringTableA.decode(37, 19,
                                "")),
                                com.base.lib.common.events.Event.class).invoke(null, args);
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

    @Override
    public boolean isTokenRepersoComplete(Context context) {
        try {
            boolean result = false;
            float complexToFloat = TypedValue.complexToFloat(0);
            int classId = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 13;
            char classKey = (char) TextUtils.getTrimmedLength("");
            float complexToFloat1 = TypedValue.complexToFloat(0);
            Class holderClass = (Class) com.provider.sdk.engine.ClassRegistry.lookup(classId, classKey,
                    591 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1));
            int seed = strings.StringDecoder.seed();
            long lastUpdate = holderClass.getField(strings.StringDecoder.decode(seed * 5 % seed != 0 ? codec.StringDecoderE.decode(30, "") : "", 21, 2))
                    .getLong(null);
            versionCheck: {
                com.provider.sdk.engine.state.BuildConfig config;
                configLoaded: {
                    // A cached state younger than the timeout is reused instead of being reloaded.
                    if (lastUpdate != -1L) {
                        int step = counter + 31;
                        state = step % 128;
                        int parity = step % 2;
                        if ((lastUpdate + 1872L >= SystemClock.elapsedRealtime() ? 0 : 1) == 0) {
                            int step1 = state + 123;
                            counter = step1 % 128;
                            if (step1 % 2 == 0) {
                                Class cachedClass = (Class) com.provider.sdk.engine.ClassRegistry.lookup(Color.green(0) + 13,
                                        (char) Color.alpha(0),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 591);
                                int check = strings.StringDecoder.seed();
                                config = (com.provider.sdk.engine.state.BuildConfig) cachedClass.getField(strings.StringDecoder.decode(check * 5 % check != 0
                                        ? strings.StringDecoder.decode("", 53, 107)
                                        : "", 91, 4)).get(null);
                                try {
                                    int length = ((Object[]) null).length;
                                    break configLoaded;
                                } catch (Throwable t) {
                                    throw t;
                                }
                            }
                            Class cachedClass = (Class) com.provider.sdk.engine.ClassRegistry.lookup(13 - KeyEvent.keyCodeFromString(""),
                                    (char) (Color.rgb(0, 0, 0) + 16777216), View.resolveSizeAndState(0, 0, 0) + 591);
                            int check = strings.StringDecoder.seed();
                            config = (com.provider.sdk.engine.state.BuildConfig) cachedClass.getField(strings.StringDecoder.decode(check * 2 % check != 0
                                    ? strings.StringTableJ.decode("", 45, 80) : "", 55, 4))
                                    .get(null);
                            break configLoaded;
                        }
                    }
                    Context appContext;
                    if ((context != null ? 1 : 0) != 1) {
                        appContext = context;
                    } else {
                        appContext = context.getApplicationContext();
                    }
                    if (appContext == null) {
                        break versionCheck;
                    }
                    int id;
                    try {
                        Object[] args = {this};
                        byte b1 = (byte) (keyBytes[5] - 1);
                        byte b2 = (byte) b1;
                        Class<?> helperClass = Class.forName(decodeString(b1, b2, (byte) b2));
                        byte b3 = (byte) keyBytes[5];
                        id = ((Integer) helperClass.getMethod(decodeString(b3, (byte) (b3 - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    com.provider.sdk.engine.request.ReplenishRequest request = new com.provider.sdk.engine.request.ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = id;
                        args[0] = appContext;
                        Class loaderClass = (Class) com.provider.sdk.engine.ClassRegistry.lookup(MotionEvent.axisFromString("") + 14,
                                (char) (TextUtils.indexOf("", '0') + 1), TextUtils.getTrimmedLength("") + 591);
                        int check = strings.StringDecoder.seed();
                        config = (com.provider.sdk.engine.state.BuildConfig) loaderClass.getMethod(strings.StringDecoder.decode(check * 2 % check != 0
                                ? StringHelper.decode("", 85) : "", 84, 5),
                                Context.class, int.class, int.class, com.provider.sdk.engine.request.RequestCallbacks.ReplenishAckRequest.class)
                                .invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    Class holder = (Class) com.provider.sdk.engine.ClassRegistry.lookup(13 - TextUtils.getTrimmedLength(""),
                            (char) TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 591);
                    int check = strings.StringDecoder.seed();
                    holder.getField(strings.StringDecoder.decode(check * 4 % check == 0 ? ""
                            : strings.StringDecoder.decode("",
                            2, 24), 50, 5)).set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    int timeClassId = Color.blue(0) + 13;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class timeHolder = (Class) com.provider.sdk.engine.ClassRegistry.lookup(timeClassId,
                            (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 592);
                    int check2 = strings.StringDecoder.seed();
                    timeHolder.getField(strings.StringDecoder.decode(check2 * 2 % check2 == 0 ? ""
                            : strings.StringDecoder.decode("", 122, 65), 20, 3))
                            .set(null, now);
                }
                int currentVersion = config.ConfirmReplenishRequest();
                int storedVersion = config.valueOf();
                if (storedVersion != currentVersion) {
                    com.provider.sdk.device.config.BuildConfig change = new com.provider.sdk.device.config.BuildConfig(storedVersion, currentVersion, 2);
                    try {
                        Object[] args = {change};
                        int listenerClassId = 18 - ExpandableListView.getPackedPositionType(0L);
                        char listenerKey = (char) (TextUtils.indexOf("", "") + 20084);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class listenerClass = (Class) com.provider.sdk.engine.ClassRegistry.lookup(listenerClassId, listenerKey,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1227);
                        int check = strings.StringDecoder.seed();
                        listenerClass.getMethod(strings.StringDecoder.decode(check * 3 % check == 0 ? ""
                                : StringHelper.decode("", 70), 42, 4), com.provider.sdk.device.config.ConfigChange.class)
                                .invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
            List<TokenDetails> tokens = tokenDao.getAllTokens();
            if (MiscUtils.isNotEmptyList(tokens)) {
                int step = state + 61;
                counter = step % 128;
                int branch = step % 2 == 0 ? 21 : 66;
                Iterator<TokenDetails> iterator = tokens.iterator();
                if (branch != 66) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                while ((iterator.hasNext() ? 59 : 15) == 59) {
                    int step1 = counter + 21;
                    state = step1 % 128;
                    int parity = step1 % 2;
                    TokenDetails tokenDetails = iterator.next();
                    tokenDetails.getLabel();
                    tokenDetails.getRepersoStatus();
                    if (tokenDetails.getRepersoStatus() != TokenRepersoStatus.COMPLETED_REPERSO) {
                        int step2 = counter + 37;
                        state = step2 % 128;
                        int parity2 = step2 % 2;
                        // Tokens without migration or with a failed reperso do not block completion.
                        if ((tokenDetails.getRepersoStatus() != TokenRepersoStatus.NO_MIGRATION ? 0 : 1) != 0
                                || tokenDetails.getRepersoStatus() == TokenRepersoStatus.ERROR_IN_REPERSO) {
                            continue;
                        }
                        return result;
                    }
                }
            }
            return true;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public synchronized void onBoardDevicePerso(Context context) {
        try {
            Context appContext = context;
            int step = counter + 87;
            state = step % 128;
            versionCheck: {
                com.provider.sdk.engine.state.BuildConfig config;
                configLoaded: {
                    reload: {
                        long lastUpdate;
                        if (step % 2 != 0) {
                            int classId = 12 - TextUtils.lastIndexOf("", '0', 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class holderClass = (Class) com.provider.sdk.engine.ClassRegistry.lookup(classId,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (android.os.Process.myTid() >> 22) + 591);
                            int check = StringHelper.seed();
                            lastUpdate = holderClass.getField(StringHelper.decode(check * 2 % check != 0 ? StringHelper.decode("", 97)
                                    : "", 5)).getLong(null);
                            try {
                                ((AbstractCardEnabler) null).super$hashCode();
                            } catch (Throwable t) {
                                throw t;
                            }
                            if (lastUpdate == -1L) {
                                break reload;
                            }
                        } else {
                            int classId = Color.green(0) + 13;
                            char classKey = (char) (48 - AndroidCharacter.getMirror('0'));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class holderClass = (Class) com.provider.sdk.engine.ClassRegistry.lookup(classId, classKey,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 590);
                            int check = StringHelper.seed();
                            lastUpdate = holderClass.getField(StringHelper.decode(check * 3 % check != 0 ? strings.StringTableM.decode(19, 61, "") : "", 2))
                                    .getLong(null);
                            if (lastUpdate == -1L) {
                                break reload;
                            }
                        }
                        // A cached state younger than the timeout is reused instead of being reloaded.
                        if ((lastUpdate + 1935L >= SystemClock.elapsedRealtime() ? 7 : 59) != 59) {
                            Class cachedClass = (Class) com.provider.sdk.engine.ClassRegistry.lookup(AndroidCharacter.getMirror('0')
                                    - 35, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 591);
                            int check = StringHelper.seed();
                            config = (com.provider.sdk.engine.state.BuildConfig) cachedClass.getField(StringHelper.decode(check * 3 % check != 0
                                    ? strings.StringDecoder.decode("", 88, 29) : "", 5)).get(null);
                            break configLoaded;
                        }
                    }
                    if ((context != null ? 1 : 0) == 1) {
                        int step1 = state + 87;
                        counter = step1 % 128;
                        if ((step1 % 2 == 0 ? 0 : 1) != 0) {
                            appContext = context.getApplicationContext();
                        } else {
                            appContext = context.getApplicationContext();
                            try {
                                int quotient = 54 / 0;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                    }
                    if ((appContext != null ? 1 : 0) != 1) {
                        break versionCheck;
                    }
                    int id;
                    try {
                        Object[] args = {this};
                        byte b1 = (byte) (keyBytes[5] - 1);
                        byte b2 = (byte) b1;
                        Class<?> helperClass = Class.forName(decodeString(b1, b2, (byte) b2));
                        byte b3 = (byte) keyBytes[5];
                        id = ((Integer) helperClass.getMethod(decodeString(b3, (byte) (b3 - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    com.provider.sdk.engine.request.ReplenishRequest request = new com.provider.sdk.engine.request.ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = id;
                        args[0] = appContext;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class loaderClass = (Class) com.provider.sdk.engine.ClassRegistry.lookup(14
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 590);
                        int check = StringHelper.seed();
                        config = (com.provider.sdk.engine.state.BuildConfig) loaderClass.getMethod(StringHelper.decode(check * 5 % check == 0 ? ""
                                : codec.NumberDecoder.decode("", 20), 2), Context.class, int.class, int.class,
                                com.provider.sdk.engine.request.RequestCallbacks.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    Class holder = (Class) com.provider.sdk.engine.ClassRegistry.lookup(View.resolveSizeAndState(0, 0, 0) + 13,
                            (char) (ViewConfiguration.getScrollBarSize() >> 8),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 591);
                    int check = StringHelper.seed();
                    holder.getField(StringHelper.decode(check * 5 % check != 0 ? codec.StringDecoderE.decode(107, "") : "", 2))
                            .set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    int timeClassId = Color.argb(0, 0, 0, 0) + 13;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class timeHolder = (Class) com.provider.sdk.engine.ClassRegistry.lookup(timeClassId,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            591 - (android.os.Process.myPid() >> 22));
                    int check2 = StringHelper.seed();
                    timeHolder.getField(StringHelper.decode(check2 * 5 % check2 == 0 ? "" : strings.StringTableA.decode(59, 108, ""), 2)).set(null, now);
                }
                int currentVersion = config.ConfirmReplenishRequest();
                int storedVersion = config.valueOf();
                if (storedVersion != currentVersion) {
                    com.provider.sdk.device.config.BuildConfig change = new com.provider.sdk.device.config.BuildConfig(storedVersion, currentVersion, 2);
                    try {
                        Object[] args = {change};
                        Class listenerClass = (Class) com.provider.sdk.engine.ClassRegistry.lookup(TextUtils.lastIndexOf("", '0', 0) + 19,
                                (char) (20083 - TextUtils.indexOf("", '0', 0)),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1228);
                        int check = StringHelper.seed();
                        listenerClass.getMethod(StringHelper.decode(check * 3 % check != 0 ? strings.StringDecoder.decode("", 100, 122)
                                : "", 2), com.provider.sdk.device.config.ConfigChange.class)
                                .invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
            Object service;
            try {
                int serviceClassId = (android.os.Process.myTid() >> 22) + 18;
                char serviceKey = (char) (20084 - TextUtils.getOffsetBefore("", 0));
                float complexToFloat = TypedValue.complexToFloat(0);
                service = ((Class) com.provider.sdk.engine.ClassRegistry.lookup(serviceClassId, serviceKey,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1228))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            try {
                Object[] args = new Object[3];
                args[2] = Boolean.TRUE;
                args[1] = this;
                args[0] = context;
                ((Class) com.provider.sdk.engine.ClassRegistry.lookup((KeyEvent.getMaxKeyCode() >> 16) + 18,
                        (char) (20084 - Drawable.resolveOpacity(0, 0)),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 1228))
                        .getMethod("", Context.class, AbstractCardEnabler.class, boolean.class).invoke(service, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            try {
                Object[] args = {context};
                ((Class) com.provider.sdk.engine.ClassRegistry.lookup(17 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (20084 - TextUtils.getTrimmedLength("")), ImageFormat.getBitsPerPixel(0) + 1229))
                        .getMethod("", Context.class).invoke(service, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            cryptoServiceProvider = CryptoProxy.getInstance(context);
            int step2 = state + 61;
            counter = step2 % 128;
            int parity = step2 % 2;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public synchronized void onBoardDevicePerso(final Context appContext, final String str) {
        try {
            Context baseContext = appContext;
            // The info object is cached with the time it was stored and reused for up to 1971 ms.
            Class cacheClass = (Class) ClassVault.load((android.os.Process.myTid() >> 22) + 13,
                    (char) (TextUtils.lastIndexOf("", '0') + 1), (ViewConfiguration.getWindowTouchSlop() >> 8) + 553);
            int cacheSeed = strings.NameTable.seed();
            long cachedAt = cacheClass.getField(strings.NameTable.get(1,
                    cacheSeed * 5 % cacheSeed != 0 ? TokenDecoder.decode(113, "") : "")).getLong(null);
            Object cachedInfo;
            if (cachedAt != -1L && (cachedAt + 1971L >= SystemClock.elapsedRealtime() ? 74 : 55) == 74) {
                Class sourceClass = (Class) ClassVault.load(12 - TextUtils.indexOf("", '0', 0, 0),
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), TextUtils.indexOf("", "", 0) + 553);
                int sourceSeed = strings.NameTable.seed();
                cachedInfo = sourceClass.getField(strings.NameTable.get(2,
                        sourceSeed * 3 % sourceSeed == 0 ? "" : LabelDecoder.decode("", 121, 48))).get(null);
            } else {
                int length = str != null ? str.length() : 0;
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = length;
                    int classIndex = 13 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class factoryClass = (Class) ClassVault.load(classIndex,
                            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), Color.red(0) + 553);
                    int factorySeed = strings.NameTable.seed();
                    cachedInfo = factoryClass.getMethod(strings.NameTable.get(4,
                            factorySeed * 5 % factorySeed == 0 ? "" : strings.TextDecoder.decode("", 123)), int.class,
                            int.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                Class sourceClass = (Class) ClassVault.load((ViewConfiguration.getScrollDefaultDelay()
                        >> 16) + 13, (char) KeyEvent.getDeadChar(0, 0),
                        553 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                int sourceSeed = strings.NameTable.seed();
                sourceClass.getField(strings.NameTable.get(5,
                        sourceSeed * 2 % sourceSeed != 0 ? SymbolDecoder.decode(44, 104, "") : ""))
                        .set(null, cachedInfo);
                Long now = SystemClock.elapsedRealtime();
                Class timeClass = (Class) ClassVault.load(MotionEvent.axisFromString("") + 14,
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), 553 - View.resolveSize(0, 0));
                int timeSeed = strings.NameTable.seed();
                timeClass.getField(strings.NameTable.get(2,
                        timeSeed * 2 % timeSeed != 0 ? TokenDecoder.decode(3, "") : ""))
                        .set(null, now);
            }
            int expectedValue;
            try {
                float complexToFloat = TypedValue.complexToFloat(0);
                Class infoClass = (Class) ClassVault.load((complexToFloat > 0.0F ? 1
                        : complexToFloat == 0.0F ? 0 : -1) + 31, (char) (TextUtils.indexOf("", "", 0) + 25205),
                        AndroidCharacter.getMirror('0') + 1105);
                int infoSeed = strings.NameTable.seed();
                expectedValue = (Integer) infoClass.getMethod(strings.NameTable.get(4,
                        infoSeed * 3 % infoSeed == 0 ? "" : strings.TextDecoder.decode("", 88)), null)
                        .invoke(cachedInfo, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int actualValue;
            try {
                float minVolume = AudioTrack.getMinVolume();
                Class infoClass = (Class) ClassVault.load(31
                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (char) (25205 - TextUtils.getOffsetAfter("", 0)), 1153 - Drawable.resolveOpacity(0, 0));
                int infoSeed = strings.NameTable.seed();
                actualValue = (Integer) infoClass.getMethod(strings.NameTable.get(1,
                        infoSeed * 5 % infoSeed != 0 ? SymbolDecoder.decode(87, 52, "") : ""), null)
                        .invoke(cachedInfo, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // A difference between the two values is reported as a mismatch event.
            if (actualValue != expectedValue) {
                List list = new ArrayList<>();
                Object firstDetail;
                try {
                    int index = (ViewConfiguration.getPressedStateDuration() >> 16) + 31;
                    char marker = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 25205);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Class infoClass = (Class) ClassVault.load(index, marker,
                            1154 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    int infoSeed = strings.NameTable.seed();
                    firstDetail = infoClass.getMethod(strings.NameTable.get(3,
                            infoSeed * 3 % infoSeed == 0 ? "" : SymbolDecoder.decode(42, 15, "")), null)
                            .invoke(cachedInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(firstDetail);
                Object secondDetail;
                try {
                    Class infoClass = (Class) ClassVault.load(MotionEvent.axisFromString("") + 32,
                            (char) (25205 - (android.os.Process.myTid() >> 22)),
                            (android.os.Process.myPid() >> 22) + 1153);
                    int infoSeed = strings.NameTable.seed();
                    secondDetail = infoClass.getMethod(strings.NameTable.get(2,
                            infoSeed * 4 % infoSeed != 0 ? WordDecoder.decode(119, 96, "") : ""),
                            null).invoke(cachedInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(secondDetail);
                Object thirdDetail;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class infoClass = (Class) ClassVault.load(32
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (25205 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1153);
                    int infoSeed = strings.NameTable.seed();
                    thirdDetail = infoClass.getMethod(strings.NameTable.get(5,
                            infoSeed * 3 % infoSeed != 0 ? WordDecoder.decode(111, 52, "") : ""), null)
                            .invoke(cachedInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(thirdDetail);
                Object fourthDetail;
                try {
                    Class infoClass = (Class) ClassVault.load(View.getDefaultSize(0, 0) + 31,
                            (char) (25205 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                            1153 - (ViewConfiguration.getScrollBarSize() >> 8));
                    int infoSeed = strings.NameTable.seed();
                    fourthDetail = infoClass.getMethod(strings.NameTable.get(4,
                            infoSeed * 2 % infoSeed != 0 ? tables.KeyDecoder.decode("", 83, 13) : ""),
                            null).invoke(cachedInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(fourthDetail);
                Object fifthDetail;
                try {
                    Class infoClass = (Class) ClassVault.load(TextUtils.getCapsMode("", 0, 0) + 31,
                            (char) (View.resolveSizeAndState(0, 0, 0) + 25205), KeyEvent.keyCodeFromString("") + 1153);
                    int infoSeed = strings.NameTable.seed();
                    fifthDetail = infoClass.getMethod(strings.NameTable.get(3,
                            infoSeed * 3 % infoSeed != 0 ? strings.TextDecoder.decode("", 17)
                            : ""), null).invoke(cachedInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(fifthDetail);
                Object sixthDetail;
                try {
                    Class infoClass = (Class) ClassVault.load(Color.green(0) + 31,
                            (char) (25204 - ImageFormat.getBitsPerPixel(0)),
                            1153 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    int infoSeed = strings.NameTable.seed();
                    sixthDetail = infoClass.getMethod(strings.NameTable.get(2,
                            infoSeed * 3 % infoSeed == 0 ? "" : strings.TextDecoder.decode("", 24)), null)
                            .invoke(cachedInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(sixthDetail);
                com.shield.core.monitor.events.MismatchEvent mismatch = new com.shield.core.monitor.events.MismatchEvent(actualValue, expectedValue, 1, (byte) 0);
                try {
                    Object[] args = {mismatch};
                    Class reporterClass = (Class) ClassVault.load((ViewConfiguration.getWindowTouchSlop()
                            >> 8) + 18, (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 20084),
                            1228 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    int reporterSeed = strings.NameTable.seed();
                    reporterClass.getMethod(strings.NameTable.get(5,
                            reporterSeed * 4 % reporterSeed == 0 ? "" : tables.KeyDecoder.decode("", 13, 5)),
                            com.shield.core.monitor.events.Event.class).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // The check result is cached with the time it was stored and reused for up to 1870 ms.
            int resultIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 13;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Class resultClass = (Class) ClassVault.load(resultIndex,
                    (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                    590 - MotionEvent.axisFromString(""));
            int resultSeed = strings.NameTable.seed();
            long resultAt = resultClass.getField(strings.NameTable.get(4,
                    resultSeed * 2 % resultSeed == 0 ? "" : TokenDecoder.decode(35, "")))
                    .getLong(null);
            resultCheck: {
                CheckResult result;
                resultLookup: {
                    if (resultAt != -1L) {
                        int next = counter + 89;
                        lastCounter = next % 128;
                        int parity = next % 2;
                        if (resultAt + 1870L >= SystemClock.elapsedRealtime()) {
                            int step = lastCounter + 85;
                            counter = step % 128;
                            int stepParity = step % 2;
                            int cacheIndex = 13 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            char marker = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cachedClass = (Class) ClassVault.load(cacheIndex, marker,
                                    592 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            int cachedSeed = strings.NameTable.seed();
                            result = (CheckResult) cachedClass.getField(strings.NameTable.get(3,
                                    cachedSeed * 2 % cachedSeed == 0 ? ""
                                    : strings.TextDecoder.decode("", 89))).get(null);
                            break resultLookup;
                        }
                    }
                    Context applicationContext;
                    if ((appContext != null ? 8 : 53) != 53) {
                        applicationContext = appContext.getApplicationContext();
                    } else {
                        applicationContext = baseContext;
                    }
                    if (applicationContext == null) {
                        break resultCheck;
                    }
                    int length = str != null ? str.length() : 0;
                    com.shield.core.loader.tasks.ReplenishRequest request = new com.shield.core.loader.tasks.ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = length;
                        args[0] = applicationContext;
                        Class loaderClass = (Class) ClassVault.load(13
                                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (-1 - TextUtils.indexOf("", '0')), 591 - (KeyEvent.getMaxKeyCode() >> 16));
                        int loaderSeed = strings.NameTable.seed();
                        result = (CheckResult) loaderClass.getMethod(strings.NameTable.get(5,
                                loaderSeed * 3 % loaderSeed == 0 ? "" : LabelDecoder.decode("", 63, 105)),
                                Context.class, int.class, int.class, LoadTask.ReplenishAckRequest.class)
                                .invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int storeIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13;
                    char marker = (char) Color.red(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class storeClass = (Class) ClassVault.load(storeIndex, marker,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 590);
                    int storeSeed = strings.NameTable.seed();
                    storeClass.getField(strings.NameTable.get(1,
                            storeSeed * 2 % storeSeed != 0 ? TokenDecoder.decode(105, "") : ""))
                            .set(null, result);
                    Long storedAt = SystemClock.elapsedRealtime();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class timeClass = (Class) ClassVault.load(14
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) (ImageFormat.getBitsPerPixel(0) + 1), 591 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    int timeSeed = strings.NameTable.seed();
                    timeClass.getField(strings.NameTable.get(3,
                            timeSeed * 3 % timeSeed == 0 ? "" : TokenDecoder.decode(125, ""))).set(null, storedAt);
                }
                int configExpected = result.getExpected();
                int configActual = result.getActual();
                if (configActual != configExpected) {
                    com.shield.core.monitor.events.MismatchEvent configMismatch = new com.shield.core.monitor.events.MismatchEvent(configActual, configExpected, 2);
                    try {
                        Object[] args = {configMismatch};
                        Class reporterClass = (Class) ClassVault.load(Color.red(0) + 18,
                                (char) (20084 - View.MeasureSpec.getSize(0)),
                                1228 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        int reporterSeed = strings.NameTable.seed();
                        reporterClass.getMethod(strings.NameTable.get(1,
                                reporterSeed * 4 % reporterSeed == 0 ? "" : TokenDecoder.decode(79, "")),
                                com.shield.core.monitor.events.Event.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            // The module info object is cached with the time it was stored and reused for up to 1961 ms.
            Class moduleTimeClass = (Class) ClassVault.load(35 - TextUtils.getOffsetBefore("", 0),
                    (char) (49556 - Color.blue(0)), (ViewConfiguration.getScrollBarSize() >> 8) + 518);
            int moduleTimeSeed = strings.NameTable.seed();
            long moduleAt = moduleTimeClass.getField(strings.NameTable.get(3,
                    moduleTimeSeed * 5 % moduleTimeSeed == 0 ? "" : tables.StringDecoder.decode("", 98, 125)))
                    .getLong(null);
            moduleCheck: {
                Object moduleInfo;
                if (moduleAt != -1L && (moduleAt + 1961L >= SystemClock.elapsedRealtime() ? 8 : 88) != 88) {
                    Class sourceClass = (Class) ClassVault.load(ExpandableListView.getPackedPositionType(0L)
                            + 35, (char) (TextUtils.getOffsetAfter("", 0) + 49556),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 518);
                    int sourceSeed = strings.NameTable.seed();
                    moduleInfo = sourceClass.getField(strings.NameTable.get(4,
                            sourceSeed * 5 % sourceSeed == 0 ? "" : SymbolDecoder.decode(95, 6, "")))
                            .get(null);
                    int next = counter + 13;
                    lastCounter = next % 128;
                    int parity = next % 2;
                } else {
                    if ((appContext != null ? 0 : 1) == 0) {
                        int next = counter + 75;
                        lastCounter = next % 128;
                        int parity = next % 2;
                        baseContext = appContext.getApplicationContext();
                    }
                    if ((baseContext != null ? 1 : 0) != 1) {
                        break moduleCheck;
                    }
                    int next = counter + 55;
                    lastCounter = next % 128;
                    int parity = next % 2;
                    int inputLength;
                    if ((str != null ? 93 : 68) != 93) {
                        inputLength = 0;
                    } else {
                        int step = lastCounter + 5;
                        counter = step % 128;
                        if (step % 2 != 0) {
                            inputLength = str.length();
                            try {
                                int trap = 14 / 0;
                            } catch (Throwable error) {
                                throw error;
                            }
                        } else {
                            inputLength = str.length();
                        }
                    }
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = inputLength;
                        args[0] = baseContext;
                        Class factoryClass = (Class) ClassVault.load(TextUtils.indexOf("", '0', 0, 0) + 36,
                                (char) (49556 - Color.red(0)), -16776698 - Color.rgb(0, 0, 0));
                        int factorySeed = strings.NameTable.seed();
                        moduleInfo = factoryClass.getMethod(strings.NameTable.get(5,
                                factorySeed * 5 % factorySeed != 0 ? tables.KeyDecoder.decode("", 118, 119) : ""),
                                Context.class, int.class, int.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Class sourceClass = (Class) ClassVault.load((ViewConfiguration.getTouchSlop() >> 8)
                            + 35, (char) (49555 - TextUtils.lastIndexOf("", '0', 0, 0)),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 518);
                    int sourceSeed = strings.NameTable.seed();
                    sourceClass.getField(strings.NameTable.get(5,
                            sourceSeed * 5 % sourceSeed != 0
                            ? TokenDecoder.decode(103,
                            "")
                            : "")).set(null, moduleInfo);
                    Long now = SystemClock.elapsedRealtime();
                    Class timeClass = (Class) ClassVault.load(35 - KeyEvent.keyCodeFromString(""),
                            (char) (49556 - View.combineMeasuredStates(0, 0)),
                            (ViewConfiguration.getTouchSlop() >> 8) + 518);
                    int timeSeed = strings.NameTable.seed();
                    timeClass.getField(strings.NameTable.get(1,
                            timeSeed * 4 % timeSeed == 0 ? ""
                            : LabelDecoder.decode("", 99, 99))).set(null, now);
                }
                int moduleExpected;
                try {
                    int index = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18;
                    char marker = (char) (63694 - (android.os.Process.myPid() >> 22));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class infoClass = (Class) ClassVault.load(index, marker,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1135);
                    int infoSeed = strings.NameTable.seed();
                    moduleExpected = (Integer) infoClass.getMethod(strings.NameTable.get(6,
                            infoSeed * 4 % infoSeed != 0 ? SymbolDecoder.decode(51, 14, "") : ""), null)
                            .invoke(moduleInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int moduleActual;
                try {
                    int index = Color.blue(0) + 18;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class infoClass = (Class) ClassVault.load(index,
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 63693),
                            1135 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    int infoSeed = strings.NameTable.seed();
                    moduleActual = (Integer) infoClass.getMethod(strings.NameTable.get(3,
                            infoSeed * 4 % infoSeed != 0 ? tables.StringDecoder.decode("", 48, 80) : ""), null)
                            .invoke(moduleInfo, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                if (moduleActual != moduleExpected) {
                    List list = new ArrayList<>();
                    Object firstDetail;
                    try {
                        int index = (ViewConfiguration.getScrollBarSize() >> 8) + 18;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class infoClass = (Class) ClassVault.load(index,
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 63694),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1135);
                        int infoSeed = strings.NameTable.seed();
                        firstDetail = infoClass.getMethod(strings.NameTable.get(3,
                                infoSeed * 4 % infoSeed == 0 ? "" : tables.KeyDecoder.decode("", 67, 103)), null)
                                .invoke(moduleInfo, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    list.add(firstDetail);
                    Object secondDetail;
                    try {
                        Class infoClass = (Class) ClassVault.load((ViewConfiguration.getTouchSlop() >> 8)
                                + 18, (char) (TextUtils.indexOf("", "", 0, 0) + 63694),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 1135);
                        int infoSeed = strings.NameTable.seed();
                        secondDetail = infoClass.getMethod(strings.NameTable.get(2,
                                infoSeed * 2 % infoSeed == 0 ? ""
                                : tables.StringDecoder.decode("",
                                68, 98)), null).invoke(moduleInfo, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    list.add(secondDetail);
                    com.shield.core.monitor.events.MismatchEvent mismatch = new com.shield.core.monitor.events.MismatchEvent(moduleActual, moduleExpected, 8, (byte) 0);
                    try {
                        Object[] args = {mismatch};
                        Class reporterClass = (Class) ClassVault.load((byte) KeyEvent.getModifierMetaStateMask()
                                + 19, (char) (20084 - View.MeasureSpec.getMode(0)),
                                TextUtils.getOffsetBefore("", 0) + 1228);
                        int reporterSeed = strings.NameTable.seed();
                        reporterClass.getMethod(strings.NameTable.get(5,
                                reporterSeed * 2 % reporterSeed != 0 ? WordDecoder.decode(93, 37, "") : ""),
                                com.shield.core.monitor.events.Event.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            Object activator;
            try {
                int index = ExpandableListView.getPackedPositionType(0L) + 18;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                activator = ((Class) ClassVault.load(index,
                        (char) (20083 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1229)).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            try {
                Object[] args = new Object[3];
                args[2] = Boolean.TRUE;
                args[1] = this;
                args[0] = appContext;
                ((Class) ClassVault.load(-16777198 - Color.rgb(0, 0, 0),
                        (char) (View.MeasureSpec.getMode(0) + 20084),
                        ExpandableListView.getPackedPositionGroup(0L) + 1228))
                        .getMethod("", Context.class, AbstractCardEnabler.class, boolean.class).invoke(activator, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            try {
                Object[] args = {appContext};
                ((Class) ClassVault.load((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18,
                        (char) (TextUtils.indexOf("", '0', 0) + 20085),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1228)).getMethod("", Context.class)
                        .invoke(activator, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            cryptoServiceProvider = CryptoProxy.getInstance(appContext);
            setDeviceId(appContext, str, null);
        } catch (Throwable failure) {
            throw rethrow$(failure);
        }
    }


    @Override
    public synchronized TapToEnroll retrievePanFromContactlessCard(Context context, Activity activity,
            SQLiteDatabase database, PublicKey publicKey, RetrievePanCallback callback) {
        try {
            Class registryClass = (Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest(13 - Drawable.resolveOpacity(0, 0),
                    (char) TextUtils.getCapsMode("", 0, 0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 591);
            int seed = util.StringTableM.seed();
            long cachedAt = registryClass.getField(util.StringTableM.decode(79, 3,
                    seed * 4 % seed != 0 ? util.StringTableG.decode(49, 23, "") : "")).getLong(null);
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
                        byte keyByte = (byte) (keyBytes[5] - 1);
                        byte keyByteCopy = (byte) keyByte;
                        Class<?> lookupClass = Class.forName(ReplenishAckRequest(keyByte, keyByteCopy, (byte) keyByteCopy));
                        byte indexByte = (byte) keyBytes[5];
                        intValue = ((Integer) lookupClass.getMethod(ReplenishAckRequest(indexByte, (byte) (indexByte - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable throwable) {
                        Throwable t = throwable.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw throwable;
                    }
                    com.sdkcore.internal.engine.request.ReplenishRequest request = new com.sdkcore.internal.engine.request.ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = applicationContext;
                        int classIndex = (ViewConfiguration.getTouchSlop() >> 8) + 13;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class factoryClass = (Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest(classIndex,
                                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                591 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        int nameSeed = util.StringTableM.seed();
                        config = (com.sdkcore.internal.engine.config.BuildConfig) factoryClass.getMethod(util.StringTableM.decode(107, 5,
                                nameSeed * 4 % nameSeed == 0 ? ""
                                : support.StringDecoderD.decode(64, "")), Context.class,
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
                    Class holderClass = (Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest(holderIndex, holderKey,
                            592 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int nameSeed = util.StringTableM.seed();
                    holderClass.getField(util.StringTableM.decode(72, 3, nameSeed * 2 % nameSeed == 0 ? "" : util.StringTableM.decode(119, 42, "")))
                            .set(null, config);
                    Long refreshedAt = SystemClock.elapsedRealtime();
                    Class timestampClass = (Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest(13
                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) (ViewConfiguration.getTapTimeout() >> 16), 591 - TextUtils.indexOf("", ""));
                    int timeSeed = util.StringTableM.seed();
                    timestampClass.getField(util.StringTableM.decode(44, 2,
                            timeSeed * 2 % timeSeed != 0 ? support.StringDecoderE.decode("", 33, 68)
                            : "")).set(null, refreshedAt);
                } else {
                    Class holderClass = (Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest(13 - Color.green(0),
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            View.combineMeasuredStates(0, 0) + 591);
                    int nameSeed = util.StringTableM.seed();
                    config = (com.sdkcore.internal.engine.config.BuildConfig) holderClass.getField(util.StringTableM.decode(60, 5,
                            nameSeed * 3 % nameSeed != 0 ? support.StringDecoderE.decode("", 119, 87) : "")).get(null);
                }
                int confirmedValue = config.ConfirmReplenishRequest();
                int currentValue = config.valueOf();
                if (currentValue != confirmedValue) {
                    com.sdkcore.internal.data.model.BuildConfig change = new com.sdkcore.internal.data.model.BuildConfig(currentValue, confirmedValue, 2);
                    try {
                        Object[] args = {change};
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int classIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 18;
                        char classKey = (char) (Color.rgb(0, 0, 0) + 16797300);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class listenerClass = (Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest(classIndex, classKey,
                                1229 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        int nameSeed = util.StringTableM.seed();
                        listenerClass.getMethod(util.StringTableM.decode(122, 5,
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
                instance = ((Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest(classIndex, classKey,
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
                ((Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest((android.os.Process.myTid() >> 22) + 18,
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
                ((Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest(classIndex,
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
                            callback.onError(0, new VisaPaymentSDKException(ErrorCodes.SESSION_ERROR));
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
            Class registryClass = (Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest((packedPositionForGroup < 0L ? -1
                    : packedPositionForGroup == 0L ? 0 : 1) + 13, (char) (KeyEvent.getMaxKeyCode() >> 16),
                    Drawable.resolveOpacity(0, 0) + 591);
            int seed = util.StringTableJ.seed();
            long cachedAt = registryClass.getField(util.StringTableJ.decode(seed * 2 % seed == 0 ? ""
                    : util.StringTableJ.decode("", 92, 53), 1, 116)).getLong(null);
            configCheck: {
                com.sdkcore.internal.engine.config.BuildConfig config;
                // Reuse the cached configuration while it is fresh, otherwise rebuild it.
                if ((cachedAt != -1L ? 1 : 0) != 0 && cachedAt + 2004L >= SystemClock.elapsedRealtime()) {
                    int classIndex = 12 - (byte) KeyEvent.getModifierMetaStateMask();
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    Class holderClass = (Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest(classIndex,
                            (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                            Color.blue(0) + 591);
                    int nameSeed = util.StringTableJ.seed();
                    config = (com.sdkcore.internal.engine.config.BuildConfig) holderClass.getField(util.StringTableJ.decode(nameSeed * 4 % nameSeed != 0
                            ? util.StringTableJ.decode("", 65, 82) : "", 5, 50)).get(null);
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
                        byte keyByte = (byte) (keyBytes[5] - 1);
                        byte keyByteCopy = (byte) keyByte;
                        Class<?> lookupClass = Class.forName(ReplenishAckRequest(keyByte, keyByteCopy, (byte) keyByteCopy));
                        byte indexByte = (byte) keyBytes[5];
                        intValue = ((Integer) lookupClass.getMethod(ReplenishAckRequest(indexByte, (byte) (indexByte - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable throwable) {
                        Throwable t = throwable.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw throwable;
                    }
                    com.sdkcore.internal.engine.request.ReplenishRequest request = new com.sdkcore.internal.engine.request.ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = intValue;
                        args[0] = context;
                        Class factoryClass = (Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest(Color.argb(0, 0, 0, 0) + 13,
                                (char) (-1 - MotionEvent.axisFromString("")),
                                591 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        int nameSeed = util.StringTableJ.seed();
                        config = (com.sdkcore.internal.engine.config.BuildConfig) factoryClass.getMethod(util.StringTableJ.decode(nameSeed * 4 % nameSeed == 0 ? ""
                                : util.StringTableA.decode(54, 90, ""), 3, 119), Context.class, int.class, int.class,
                                RequestBase.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable t = throwable.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw throwable;
                    }
                    Class holderClass = (Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest(13
                            - (ViewConfiguration.getTouchSlop() >> 8), (char) KeyEvent.keyCodeFromString(""),
                            591 - (KeyEvent.getMaxKeyCode() >> 16));
                    int nameSeed = util.StringTableJ.seed();
                    holderClass.getField(util.StringTableJ.decode(nameSeed * 4 % nameSeed != 0
                            ? util.StringTableA.decode(36, 118, "") : "",
                            3, 78)).set(null, config);
                    Long refreshedAt = SystemClock.elapsedRealtime();
                    int classIndex = (KeyEvent.getMaxKeyCode() >> 16) + 13;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class timestampClass = (Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest(classIndex,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                            591 - KeyEvent.keyCodeFromString(""));
                    int timeSeed = util.StringTableJ.seed();
                    timestampClass.getField(util.StringTableJ.decode(timeSeed * 4 % timeSeed == 0 ? ""
                            : util.StringDecoder.decode("", 76, 99), 4, 31)).set(null, refreshedAt);
                }
                int confirmedValue = config.ConfirmReplenishRequest();
                int currentValue = config.valueOf();
                if (currentValue != confirmedValue) {
                    com.sdkcore.internal.data.model.BuildConfig change = new com.sdkcore.internal.data.model.BuildConfig(currentValue, confirmedValue, 2);
                    try {
                        Object[] args = {change};
                        Class listenerClass = (Class) com.sdkcore.internal.engine.ClassRegistry.ReplenishAckRequest(18 - View.MeasureSpec.getMode(0),
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 20084),
                                1228 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        int nameSeed = util.StringTableJ.seed();
                        listenerClass.getMethod(util.StringTableJ.decode(nameSeed * 5 % nameSeed != 0 ? util.StringTableA.decode(25, 6, "") : "", 6,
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
                throw new InvalidInputException(ErrorCodes.INVALID_INPUT);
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

    @Override
    public synchronized void setCheckStatusPeriod(Context context, long period) {
        try {
            Class holderClass = (Class) HiddenClasses.load(13 - (android.os.Process.myPid() >> 22),
                    (char) TextUtils.getTrimmedLength(""), TextUtils.getTrimmedLength("") + 591);
            int seed = crypto.StringDecoderB.opaqueValue();
            long lastCheck = holderClass.getField(crypto.StringDecoderB.decode(seed * 2 % seed == 0 ? "}<#466" : codec.StringTableG.decode(116, 55, "\ud827\udeb7"), 4, 114))
                    .getLong(null);
            int zero = 0;
            compare: {
                com.vendor.core.runtime.state.BuildConfig config;
                fetch: {
                    // A recent check lets the cached configuration be reused
                    if ((lastCheck != -1L ? 0 : 1) == 0) {
                        int step = flowSeed + 1;
                        flowState = step % 128;
                        int parity = step % 2;
                        if (lastCheck + 1962L >= SystemClock.elapsedRealtime()) {
                            Class cacheClass = (Class) HiddenClasses.load(13 - Color.green(0),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 591);
                            int cacheSeed = crypto.StringDecoderB.opaqueValue();
                            config = (com.vendor.core.runtime.state.BuildConfig) cacheClass.getField(crypto.StringDecoderB.decode(cacheSeed * 3 % cacheSeed == 0 ? "I06u7N(o=|("
                                    : codec.StringDecoder.decode("kl\"%wwd9 xf;&", 27, 82), 4, 58)).get(null);
                            break fetch;
                        }
                    }
                    Context appContext;
                    if ((context != null ? 1 : 0) != 1) {
                        appContext = context;
                    } else {
                        int step = flowSeed + 79;
                        flowState = step % 128;
                        int parity = step % 2;
                        appContext = context.getApplicationContext();
                    }
                    if ((appContext != null ? 97 : 8) != 97) {
                        break compare;
                    }
                    int hashValue;
                    try {
                        Object[] args = {this};
                        byte keyA = (byte) (keyBytes[5] - 1);
                        byte keyB = (byte) keyA;
                        Class<?> hashClass = Class.forName(decodeString(keyA, keyB, (byte) keyB));
                        byte keyC = (byte) keyBytes[5];
                        hashValue = ((Integer) hashClass.getMethod(decodeString(keyC, (byte) (keyC - 1),
                                (byte) keyBytes[5]), Object.class).invoke(null, args)).intValue();
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    com.vendor.core.runtime.request.ReplenishRequest request = new com.vendor.core.runtime.request.ReplenishRequest();
                    try {
                        Object[] args = new Object[4];
                        args[3] = request;
                        args[2] = 0;
                        args[1] = hashValue;
                        args[0] = appContext;
                        int classId = ExpandableListView.getPackedPositionChild(0L) + 14;
                        char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class loaderClass = (Class) HiddenClasses.load(classId, classKey,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 591);
                        int loaderSeed = crypto.StringDecoderB.opaqueValue();
                        config = (com.vendor.core.runtime.state.BuildConfig) loaderClass.getMethod(crypto.StringDecoderB.decode(loaderSeed * 5 % loaderSeed == 0 ? "N4\u007fg$Ve1r`9"
                                : StringHelper.decode("cf9>c3bhzpq|uganc3~v-q%q'|q\"r43kf;%\u007f|t+", 18), 5, 85), Context.class,
                                int.class, int.class, com.vendor.core.runtime.request.RequestCallbacks.ReplenishAckRequest.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Cache the loaded configuration and the time it was loaded
                    Class cacheClass = (Class) HiddenClasses.load(13 - TextUtils.getCapsMode("", 0, 0),
                            (char) Color.blue(0), 591 - (ViewConfiguration.getEdgeSlop() >> 16));
                    int cacheSeed = crypto.StringDecoderB.opaqueValue();
                    cacheClass.getField(crypto.StringDecoderB.decode(cacheSeed * 2 % cacheSeed == 0 ? "Ne}txCkfjys" : codec.StringTableM.decode(79, 36, "9`t;v!,c1v0<d9"), 5, 4))
                            .set(null, config);
                    Long now = SystemClock.elapsedRealtime();
                    int timeClassId = Color.blue(0) + 13;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Class timeClass = (Class) HiddenClasses.load(timeClassId,
                            (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            591 - (ViewConfiguration.getTouchSlop() >> 8));
                    int timeSeed = crypto.StringDecoderB.opaqueValue();
                    timeClass.getField(crypto.StringDecoderB.decode(timeSeed * 5 % timeSeed != 0 ? codec.StringTableM.decode(68, 109, "5,:{gv1,<3\u007fobh=/sd4?td( c&8,#3xn3vk*")
                            : "|ptjc~", 3, 7)).set(null, now);
                }
                int storedValue = config.getStoredValue();
                int latestValue = config.getLatestValue();
                if (latestValue != storedValue) {
                    com.vendor.core.data.model.BuildConfig change = new com.vendor.core.data.model.BuildConfig(latestValue, storedValue, 2);
                    try {
                        Object[] args = {change};
                        Class changeClass = (Class) HiddenClasses.load(18 - TextUtils.getOffsetBefore("", 0),
                                (char) (Color.red(0) + 20084), 1228 - Color.blue(0));
                        int changeSeed = crypto.StringDecoderB.opaqueValue();
                        changeClass.getMethod(crypto.StringDecoderB.decode(changeSeed * 4 % changeSeed != 0 ? TextCipher.decode(97, "`or41<$0!s'uanz=797gt-q|8v7>kuzm,/sc")
                                : "Jq=n4`*\u000et6w5ks<l\u000bk2-h1c", 2, 53), com.vendor.core.data.model.ConfigChange.class)
                                .invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int step = flowState + 95;
                    flowSeed = step % 128;
                    int parity = step % 2;
                }
            }
            Object handler;
            try {
                handler = ((Class) HiddenClasses.load(KeyEvent.keyCodeFromString("") + 18,
                        (char) (20084 - View.getDefaultSize(0, 0)), 1228 - (android.os.Process.myTid() >> 22)))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            try {
                Object[] args = new Object[2];
                args[1] = this;
                args[0] = context;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                ((Class) HiddenClasses.load(19
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (Color.blue(0) + 20084),
                        (ViewConfiguration.getTapTimeout() >> 16) + 1228))
                        .getMethod("\u0269", Context.class, AbstractCardEnabler.class).invoke(handler, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // The period must lie between one hour and one year, in seconds
            if (period >= 3600L) {
                int step = flowSeed + 37;
                flowState = step % 128;
                if ((step % 2 != 0 ? 1 : zero) != 1) {
                    try {
                        ((AbstractCardEnabler) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                    if (period <= 31536000L) {
                        ConfirmReplenishRequest.settingsDao.saveDuration(period);
                        return;
                    }
                } else if (period <= 31536000L) {
                    ConfirmReplenishRequest.settingsDao.saveDuration(period);
                    return;
                }
            }
            int messageSeed;
            throw new InvalidInputException(ErrorCodes.INVALID_INPUT,
                    crypto.StringDecoderB.decode((messageSeed = crypto.StringDecoderB.opaqueValue()) * 3 % messageSeed == 0
                    ? "G|hc5!9lif<::tg'j(2:i},i3)-n>b,8?1t#t,|-ga\u007f~+/t4,=ps'7h?!tmxh!4'" : StringHelper.decode("\ud87f\udf24", 79),
                    3, 19));
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

	// Hidden-string decoders: no working decoder here; byte forms give "", String forms hand their input back
	public static String decodeName(byte a, byte b, byte c) { return ""; }
	public static String decodeString(byte a, byte b, byte c) { return ""; }
	public static String ReplenishAckRequest(byte a, byte b, byte c) { return ""; }
	public static String decryptString(String s, int key) { return s; }
	public static String decodeString(String s, int key) { return s; }

	// Throws any Throwable unchecked (the caller writes "throw rethrow(t)")
	@SuppressWarnings("unchecked")
	public static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
	public static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T { return rethrow(t); }
	public static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { return rethrow(t); }
	public static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T { return rethrow(t); }
	public static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T { return rethrow(t); }

	public int superHashCode() { return super.hashCode(); }
	public int super$hashCode() { return super.hashCode(); }
	public int callSuperHashCode() { return super.hashCode(); }

	/** The card that the settings keep as selected. */
	public TokenKey getSelectedCard(Context context) {
		return ConfirmReplenishRequest.settingsDao.getSelectedTokenKey();
	}

	/** Readies the selected card for the next payment: the processor takes its stored counter. */
	public void preProcessSelectedCardTokenInfo(Context context, TokenKey tokenKey) {
		if (!tokenDao.containsToken(tokenKey)) {
			throw new TokenInvalidException(ErrorCodes.INVALID_TOKEN_KEY);
		}
		vcpcsProcessor.select(tokenKey, tokenDao.getAtc(tokenKey));
	}

	public String getTokenStatus(Context context, TokenKey tokenKey) {
		return tokenDao.getTokenStatus(tokenKey);
	}

	/** Whether the cardholder was verified on the device: it has a secure lock screen and is unlocked. */
	public boolean isCvmVerified(Context context) {
		android.app.KeyguardManager keyguard = (android.app.KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		return keyguard != null && keyguard.isDeviceSecure() && !keyguard.isKeyguardLocked();
	}

	public CvmMode getCvmVerificationMode(Context context) {
		return isCvmVerified(context) ? CvmMode.CDCVM : CvmMode.NONE;
	}

	/** A payment was made with the token: its transaction counter moves on. */
	public void processTransactionComplete(Context context, TokenKey tokenKey) {
		if (tokenKey == null || !tokenKey.equals(vcpcsProcessor.getSelected())) {
			return; // only the selected card's counter is moved
		}
		int atc = vcpcsProcessor.getNextAtc(context);
		if (atc != -1) { // no card selected or the counter is spent: the stored counter stays
			tokenDao.updateAtc(context, tokenKey, atc);
		}
	}

	/** The card read timed out: the reader session ends. */
	public static void onReadTimeout() {
		ReaderSessionHolder holder = ReaderSessionHolder.getInstance();
		holder.lastResult = holder.getReadResult(); // the read PAN stays readable
		holder.reader = null;
	}
}
