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

import com.guard.runtime.ClassResolver;
import com.guard.runtime.XorState;
import com.pelvinex.cbp.sdk.crypto.CryptoService;
import com.pelvinex.cbp.sdk.facade.DASService;
import com.pelvinex.cbp.sdk.facade.DASServiceManager;
import com.pelvinex.cbp.sdk.facade.LoginState;
import com.pelvinex.cbp.sdk.facade.exception.InitializationException;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.cbp.sdk.facade.util.ContextHelper;

import stringcodec.FallbackStringDecoder;
import stringpool.StringTableGA;
import stringtable.StringDecoder;
import stringtable.StringTableA;

/**
 * Base class that initializes the SDK and monitors network connectivity.
 * @see ConfirmReplenishRequest
 */
public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {
	public static byte[] keyBytes;

	// Used for XOR obfuscation
	public static long xorKey;

	public static int state = 0;

	public static String TAG;

	// Opaque-predicate counters, advanced on every call; some parities
	// deliberately trigger a runtime fault
	public static int seq = 0;
	public static int index = 1;

	static {
		try {
			AbstractCardEnabler.initRuntime();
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
			XorState.seed = keySeed;
			final char[] davinci = new char[monalisa.length];
			for (XorState.position = 0; XorState.position < monalisa.length; XorState.position++) {
				davinci[XorState.position] = (char) (monalisa[XorState.position]
						^ (XorState.seed * XorState.position) ^ xorKey);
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
						final int seed = StringTableA.seed();
						final ConnectivityManager connectivitymanager = (ConnectivityManager) context
								.getSystemService(StringTableA.decode(5, 98, seed * 4 % seed != 0 ? StringTableGA.decode(56, "") : ""));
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
								.onError(new VisaPaymentSDKException(e));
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
				bootstrap = ((Class<?>) ClassResolver.instance.resolve(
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
				final Class<?> bootstrapClass = (Class<?>) ClassResolver.instance.resolve(
						17 - TextUtils.lastIndexOf("", '0', 0, 0),
						(char) (ImageFormat.getBitsPerPixel(0) + 20085),
						ExpandableListView.getPackedPositionChild(0L) + 1229);
				final int seed = StringDecoder.seed();
				bootstrapClass.getDeclaredMethod(
						StringDecoder.decode(seed * 5 % seed == 0 ? "" :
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
				final int seed = StringDecoder.seed();
				final ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(StringDecoder.decode(
								seed * 4 % seed == 0 ? "" :
										StringDecoder.decode("", 57, 24), 58, 3));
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
			final int seed = StringDecoder.seed();
			intentfilter.addAction(
					StringDecoder.decode(seed * 3 % seed == 0 ? "" :
							StringTableGA.decode(40, ""), 39, 5));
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


}
