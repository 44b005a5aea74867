/*
 * Tracks outgoing HTTP requests, holds them back against per-type backoff and block times kept in
 * SharedPreferences, and routes their responses to registered callbacks. setUp must run first,
 * because it registers a local broadcast receiver that turns result intents back into a
 * request/response pair and passes them to dispatchResponse. handleRequest either forwards a
 * request to MCService or, when it is held back, dispatches a 429 error at once through the same
 * path. Each dispatched response is recorded on its RequestType, summarized in a bounded map that
 * componentState exposes, and delivered on the task executor to the one callback registered for
 * its type.
 */
package com.salesforce.marketingcloud.http;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.salesforce.marketingcloud.ComponentBase;
import com.salesforce.marketingcloud.InitializationStatus;
import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.MCService;
import com.salesforce.marketingcloud.internal.NamedRunnable;
import com.salesforce.marketingcloud.internal.TaskExecutor;
import com.salesforce.marketingcloud.util.Checks;

import cipher.CipherDecoder;
import codec.CharDecoder;
import strings.StringDecoder;
import strings.StringDescrambler;
import strings.StringUnmasker;
import texts.TextDecoder;
import texts.TextDescrambler;
import texts.TextRestorer;
import texts.TextUnmasker;
import texts.TextUnscrambler;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Callbacks live in an ArrayMap guarded by synchronizing on the map itself. handleRequest also
 * locks the manager instance, so two requests are never checked against the time limits at once.
 */
@SuppressLint("UnknownNullness") public class HttpRequestManager extends ComponentBase {

    public static final String RESULT_ACTION = "";

    public static final String REQUEST_EXTRA = "";

    public static final String RESPONSE_EXTRA = "";

    public static final String TAG;

    // Strings in this class are kept encoded and decoded at runtime.
    static {
        String tag = null;
        try {
            int seed = StringDecoder.seed();
            tag = Logger.createTag(StringDecoder.decode(seed * 2 % seed == 0 ? "" : TextUnmasker.decode(93, 72, ""), 2, 115));
        } catch (HttpRequestManagerException e) {
        }
        TAG = tag;
    }

    /**
     * Upper bound on the recentResponses entries; the map's removeEldestEntry drops the oldest
     * insertion once the size exceeds this value.
     */
    public static final int MAX_RECENT_RESPONSES = 10;

    public interface ResponseCallback {

        void onResponse(HttpRequest request, HttpResponse response);
    }

    /**
     * Holds at most one callback per RequestType; every read and write in this class happens
     * inside synchronized (callbacks).
     */
    public final Map<RequestType, ResponseCallback> callbacks;

    /**
     * Maps a request id to a formatted message/code summary of its latest response, kept in
     * insertion order and capped at MAX_RECENT_RESPONSES.
     */
    public final Map<String, String> recentResponses;

    public final Context context;

    public final SharedPreferences preferences;

    /**
     * Not null-checked. If it is null, the execute call in dispatchResponse throws, and that
     * exception is logged instead of the callback being invoked.
     */
    public TaskExecutor executor;

    /**
     * Assigned in setUp and unregistered in tearDown; it stays null until setUp runs, and tearDown
     * checks for that before unregistering.
     */
    public BroadcastReceiver responseReceiver;

    /**
     * Context and preferences are passed through Checks.notNull. Both maps start empty, and no
     * receiver is registered until setUp.
     */
    public HttpRequestManager(Context context, SharedPreferences preferences, TaskExecutor executor) {
        int contextSeed = StringDescrambler.seed();
        this.context = Checks.notNull(context, StringDescrambler.decode(contextSeed * 2 % contextSeed == 0 ? "" : StringDecoder.decode("", 71, 101), 2));
        int preferencesSeed = StringDescrambler.seed();
        this.preferences = Checks.notNull(preferences, StringDescrambler.decode(preferencesSeed * 5 % preferencesSeed == 0 ? "" : TextDecoder.decode(30, 120, ""), 4));
        this.executor = executor;
        // Uses LinkedHashMap's default insertion order, so putting an existing id again keeps its
        // original position. When the 11th distinct id is put, the size is 11 > 10 and the
        // first-inserted entry is removed.
        this.recentResponses = new LinkedHashMap<String, String>() {
            @Override
            public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
                try {
                    return size() > MAX_RECENT_RESPONSES;
                } catch (HttpRequestManagerException e) {
                    return false;
                }
            }
        };
        this.callbacks = new ArrayMap<>();
    }

    /**
     * Only HttpRequestManagerException is absorbed here; the Play Services exceptions propagate to
     * setUp and handleRequest, which handle them differently.
     */
    private void installProviderIfNeeded() throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (HttpRequestManagerException e) {
        }
    }

    /**
     * A failed provider install does not stop setup. It is recorded on the status builder along
     * with the exception message, and the receiver is still registered.
     */
    @Override public final void setUp(InitializationStatus.Builder status) {
        try {
            installProviderIfNeeded();
        } catch (Exception e) {
            status.setProviderInstallFailed(true);
            int messageSeed = StringDecoder.seed();
            status.addMessage(StringDecoder.decode(messageSeed * 4 % messageSeed != 0 ? TextDescrambler.decode("", 69, 101) : "", 5, 52) + e.getMessage());
        }

        // Responses return as local broadcasts filtered to a single action. Without this
        // registration, this class reaches dispatchResponse only for requests that handleRequest
        // holds back.
        responseReceiver = new ResponseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        int actionSeed = StringDecoder.seed();
        intentFilter.addAction(StringDecoder.decode(actionSeed * 5 % actionSeed != 0 ? TextUnscrambler.decode(65, 12, "") : "", 5, 25));
        LocalBroadcastManager.getInstance(context).registerReceiver(responseReceiver, intentFilter);
    }

    @Override public final String componentName() {
        int seed = StringDescrambler.seed();
        return StringDescrambler.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 116, 58), 3);
    }

    /**
     * Builds the JSON state from the recent-response map, so it reports up to ten request ids with
     * their summaries; it returns null only if HttpRequestManagerException is thrown.
     */
    @Override public final JSONObject componentState() {
        try {
            return new JSONObject(recentResponses);
        } catch (HttpRequestManagerException e) {
            return null;
        }
    }

    /**
     * clearData is not consulted. Callbacks are dropped under the map lock, and the receiver is
     * unregistered only if setUp created one.
     */
    @Override public final void tearDown(boolean clearData) {
        synchronized (callbacks) {
            callbacks.clear();
        }
        if (context != null && responseReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(responseReceiver);
        }
    }

    /**
     * Removes any callback registered for the type, so later responses of that type are only
     * logged.
     */
    public void init(RequestType type) {
        synchronized (callbacks) {
            callbacks.remove(type);
        }
    }

    /**
     * Registering a second callback for a type replaces the first; the warning names the new
     * callback's class and the type.
     */
    public void addCallback(RequestType type, ResponseCallback callback) {
        synchronized (callbacks) {
            if (callbacks.put(type, callback) != null) {
                int seed = StringDescrambler.seed();
                Logger.warn(TAG, StringDescrambler.decode(seed * 5 % seed != 0 ? TextDecoder.decode(106, 12, "") : "", 1),
                        callback.getClass().getName(), type.name());
            }
        }
    }

    /**
     * Expects a non-null request. The provider install is tried again on every request, and a
     * failure is only logged, so the request still goes ahead.
     */
    public synchronized void handleRequest(HttpRequest request) {
        int checkSeed = StringUnmasker.seed();
        Checks.notNull(request, StringUnmasker.decode(1, checkSeed * 5 % checkSeed == 0 ? "" : StringUnmasker.decode(48, "")));
        try {
            installProviderIfNeeded();
        } catch (Exception e) {
            int failSeed = StringUnmasker.seed();
            Logger.info(TAG, StringUnmasker.decode(2, failSeed * 4 % failSeed != 0 ? CipherDecoder.decode("", 103) : ""));
        }
        long now = System.currentTimeMillis();
        // Both limits are read from preferences through the request's RequestType and compared
        // against wall-clock milliseconds.
        long backoff = request.getRequestKey().backoffUntil(preferences);
        long expiry = request.getRequestKey().blockedUntil(preferences);
        // The request is sent only when now is strictly past both limits; for example, with
        // backoff 1000, blocked 0 and now 500, the first test fails. recordRequest is called
        // before sendRequest.
        if (now > backoff && now > expiry) {
            request.getRequestKey().recordRequest(preferences);
            MCService.sendRequest(context, request);
        } else {
            // A held-back request never reaches MCService. It gets a locally built error response
            // with code 429 through the normal dispatch path, so a registered callback still
            // fires.
            int limitSeed = StringUnmasker.seed();
            dispatchResponse(request, HttpResponse.error(StringUnmasker.decode(3, limitSeed * 3 % limitSeed == 0 ? "" : StringUnmasker.decode(124, "")),
                429));
        }
    }

    /**
     * Records the response on the request's type first, so that state is updated even when no
     * callback exists or the summary fails.
     */
    public void dispatchResponse(HttpRequest request, HttpResponse response) {
        final RequestType requestType = request.getRequestKey();
        int logSeed = TextDecoder.seed();
        Logger.debug(TAG, TextDecoder.decode(2, 19, logSeed * 2 % logSeed == 0 ? "" : CharDecoder.decode(69, "")),
                requestType.name(), response.getHeaders(), response.getCode());
        requestType.recordResponse(preferences, response);
        // A failure while formatting or storing the summary is logged and does not stop the
        // callback delivery below.
        try {
            int formatSeed = TextDecoder.seed();
            recentResponses.put(request.getId(), String.format(Locale.ENGLISH,
                    TextDecoder.decode(4, 113, formatSeed * 5 % formatSeed != 0 ? CharDecoder.decode(10, "") : ""),
                    response.getMessage(), response.getCode()));
        } catch (Exception e) {
            int errorSeed = TextDecoder.seed();
            Logger.error(TAG, e, TextDecoder.decode(1, 62, errorSeed * 2 % errorSeed != 0 ? StringDecoder.decode("", 50, 125) : ""));
        }

        // The lookup and the task submission both happen under the callbacks lock, but the
        // callback itself runs later on an executor thread, outside the lock.
        synchronized (callbacks) {
            final ResponseCallback callback = callbacks.get(requestType);
            if (callback != null) {
                try {
                    int taskSeed = TextDecoder.seed();
                    executor.getExecutor().execute(new NamedRunnable(TextDecoder.decode(5, 115, taskSeed * 3 % taskSeed != 0 ? TextRestorer.decode("", 87, 120) : "")) {
                        @Override
                        public void execute() {
                            // Only HttpRequestManagerException thrown by the callback is swallowed
                            // here; other exceptions escape the runnable.
                            try {
                                callback.onResponse(request, response);
                            } catch (HttpRequestManagerException e) {
                            }
                        }
                    });
                } catch (Exception e) {
                    // Submission failures, such as a null executor or a rejected task, are logged,
                    // and the callback does not receive this response.
                    int executeSeed = TextDecoder.seed();
                    Logger.error(TAG, e, TextDecoder.decode(2, 72, executeSeed * 3 % executeSeed == 0 ? "" : TextUnscrambler.decode(8, 72, "")));
                }
            } else {
                // No callback is registered for this type, so the request id and response code are
                // logged and the response goes no further.
                int missingSeed = TextDecoder.seed();
                Logger.info(TAG, TextDecoder.decode(3, 98, missingSeed * 4 % missingSeed != 0 ? CharDecoder.decode(7, "") : ""), request.getId(), response.getCode());
            }
        }
    }

    /**
     * Receives the result broadcasts registered in setUp and converts each one into a
     * request/response pair for dispatchResponse; malformed intents are logged and ignored.
     */
    public class ResponseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A null intent or a null action is logged at debug level and ignored.
                if (intent == null) {
                    int seed = TextDescrambler.seed();
                    Logger.debug(TAG, TextDescrambler.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 47, 80) : "", 37, 3));
                    return;
                }

                String action = intent.getAction();
                if (action == null) {
                    int seed = TextDescrambler.seed();
                    Logger.debug(TAG, TextDescrambler.decode(seed * 3 % seed == 0 ? "" : CipherDecoder.decode("", 48), 125, 2));
                    return;
                }

                // The action is compared again even though the filter already limits it; any other
                // action is logged as a warning with its name.
                int actionSeed = TextDescrambler.seed();
                if (!action.equals(TextDescrambler.decode(actionSeed * 3 % actionSeed == 0 ? "" : StringDescrambler.decode("", 1), 9, 5))) {
                    int seed = TextDescrambler.seed();
                    Logger.warn(TAG, TextDescrambler.decode(seed * 4 % seed != 0 ? TextUnscrambler.decode(69, 57, "") : "", 7, 5), action);
                } else {
                    int bundleSeed = TextDescrambler.seed();
                    Bundle requestBundle = intent.getBundleExtra(TextDescrambler.decode(bundleSeed * 5 % bundleSeed != 0 ? TextDescrambler.decode("", 86, 71) : "", 5, 2));
                    // The request is rebuilt from a Bundle extra, while the response arrives as a
                    // Parcelable extra under a different key.
                    HttpRequest request = HttpRequest.fromBundle(requestBundle);
                    int parcelSeed = TextDescrambler.seed();
                    HttpResponse response = intent.getParcelableExtra(TextDescrambler.decode(parcelSeed * 2 % parcelSeed != 0 ? CipherDecoder.decode("", 33) : "", 115, 4));

                    // Both must be present. If either extra is missing or fails to rebuild,
                    // nothing is dispatched and only a debug message is logged.
                    if (request != null && response != null) {
                        dispatchResponse(request, response);
                    } else {
                        int seed = TextDescrambler.seed();
                        Logger.debug(TAG, TextDescrambler.decode(seed * 4 % seed == 0 ? "" : StringDescrambler.decode("", 111), 108, 1));
                    }
                }
            } catch (HttpRequestManagerException e) {
            }
        }
    }
}
