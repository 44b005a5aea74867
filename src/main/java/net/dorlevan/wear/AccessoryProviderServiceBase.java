/*
 * Base service for an accessory provider agent. It initializes the accessory SDK on creation,
 * accepts incoming peer connections and passes each received message to the abstract onMessage as
 * a parsed JSONObject. The socket field is shared state: a successful connection response sets it,
 * a lost connection clears it, and received data is handled only while it is set. Socket errors
 * and closures are routed back to overridable hooks on the outer service, and onBind returns a
 * plain binder.
 */
package net.dorlevan.wear;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgent;
import com.samsung.android.sdk.accessory.SAAuthenticationToken;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;

import app.codec.LogLevel;
import m0.b.eval.EvalException;
import app.events.EventDispatcher;
import decoders.StringDecoderB;
import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;
import tables.StringTableGA;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AccessoryProviderServiceBase extends SAAgent {
	public final static Class<AccessorySocket> socketClass = AccessorySocket.class;

	public final IBinder binder = new ProviderBinder();

	public AccessorySocket socket = null;

	public AccessoryProviderServiceBase() {
		// The agent name comes from a static method because the super constructor call must run
		// before any instance code.
		super(serviceName(), socketClass);
	}

	// Agent name handed to the SAAgent constructor
	private static String serviceName() {
		int seed = StringTableJ.seed();
		return StringTableJ.decode(seed * 2 % seed != 0 ? StringTableM.decode(89, 96, "") : "", 3, 68);
	}

	@Override
	public void onAuthenticationResponse(SAPeerAgent arg0, SAAuthenticationToken arg1, int arg2) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		SA mAccessory = new SA();
		try {
			// An unsupported-SDK failure goes through handleSdkError, while any other exception
			// stops the service outright.
			mAccessory.initialize(this);
		} catch (SsdkUnsupportedException e) {
			EventDispatcher.instance.log(e, LogLevel.ERROR);
			handleSdkError(e);
		} catch (Exception e1) {
			EventDispatcher.instance.log(e1, LogLevel.ERROR);
			stopSelf();
		}
	}

	@Override
	public void onError(SAPeerAgent peerAgent, String errorString, int error) {
		try {
			super.onError(peerAgent, errorString, error);
		} catch (EvalException e) {
		}
	}

	@Override
	public void onFindPeerAgentsResponse(SAPeerAgent[] arg0, int arg1) {
	}

	public abstract void onMessage(int channelId, JSONObject data);

	@Override
	public void onServiceConnectionRequested(SAPeerAgent peerAgent) {
		// A null peer is ignored; prepareConnection runs before the request is accepted.
		if (peerAgent != null) {
			try {
				prepareConnection();
				acceptServiceConnectionRequest(peerAgent);
			} catch (EvalException e) {
			}
		}
	}

	@Override
	public void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
		// The socket is stored only for result 0 with a non-null socket; any other response leaves
		// the field as it was.
		if (result == 0) {
			if (socket != null) {
				try {
					this.socket = (AccessorySocket) socket;
				} catch (EvalException e) {
				}
			}
		}
	}

	public void onSocketClosed(int channelId) {
		try {
			int seed = StringTableJ.seed();
			StringTableJ.decode(seed * 5 % seed == 0 ? "" : StringTableG.decode(118, 15, ""), 5, 41);
			int otherSeed = StringTableJ.seed();
			StringTableJ.decode(otherSeed * 2 % otherSeed == 0 ? "" : StringDecoderB.decode("", 22, 75), 5, 59);
		} catch (EvalException e) {
		}
	}

	public void onSocketError(int channelId, String peerId, int error) {

	}

	public void prepareConnection() {
		try {
			int seed = StringTableG.seed();
			StringTableG.decode(30, 4, seed * 3 % seed == 0 ? "" : StringTableA.decode(29, 100, ""));
			int otherSeed = StringTableG.seed();
			StringTableG.decode(4, 2, otherSeed * 3 % otherSeed == 0 ? "" : StringTableG.decode(73, 40, ""));
		} catch (EvalException e) {
		}
	}

	public final void handleSdkError(final SsdkUnsupportedException t) {
		try {
			int errType = t.getType();
			// Only types 0 and 1 stop the service; for other types onCreate logs the error and the
			// service keeps running.
			if (errType == 0 || errType == 1) {
				stopSelf();
			}
		} catch (EvalException e) {
		}
	}

	/**
	 * Non-static inner socket that forwards errors, data and connection loss to the enclosing
	 * service instance.
	 */
	public class AccessorySocket extends SASocket {

		protected AccessorySocket() {
			super(null);
		}

		@Override
		public void onError(int channelId, String errorString, int error) {
			try {
				AccessoryProviderServiceBase.this.onSocketError(channelId, errorString, error);
			} catch (EvalException e) {
			}
		}

		@Override
		public void onReceive(int channelId, byte[] data) {
			// Data that arrives before a connection is recorded, or after it is lost, is dropped.
			if (AccessoryProviderServiceBase.this.socket == null) {
				return;
			}
			// The bytes are decoded with the platform default charset before JSON parsing.
			String message = new String(data);
			try {
				JSONObject jsonData = new JSONObject(message);
				AccessoryProviderServiceBase.this.onMessage(channelId, jsonData);
			} catch (JSONException e) {
				// Malformed JSON never reaches onMessage; this branch only makes decoder calls and
				// discards their results.
				int seed = StringTableA.seed();
				StringTableA.decode(2, 44, seed * 3 % seed != 0 ? StringTableGA.decode(60, "") : "");
				int otherSeed = StringTableA.seed();
				StringTableA.decode(3, 71, otherSeed * 5 % otherSeed != 0 ? StringDecoderB.decode("", 99, 76) : "");
			}
		}

		@Override
		public void onServiceConnectionLost(int reason) {
			try {
				// The socket is cleared before onSocketClosed runs, so that hook already sees no
				// connection and later onReceive calls are ignored.
				AccessoryProviderServiceBase.this.socket = null;
				AccessoryProviderServiceBase.this.onSocketClosed(reason);
			} catch (EvalException e) {
			}
		}
	}

	public class ProviderBinder extends Binder {
	}
}
