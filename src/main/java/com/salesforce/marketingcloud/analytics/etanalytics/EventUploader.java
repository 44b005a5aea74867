/*
 * Sends stored analytics events to the server in batches, with an alarm deciding when. The
 * constructor registers the instance as the callback for EVENTS requests and as the listener for
 * UPLOAD alarms. When an UPLOAD alarm fires, uploadEvents reads the pending events on a background
 * executor, turns them into a JSON array with buildEventsJson, tags the request with the encoded
 * event ids and passes it to the HTTP manager. onResponse then either resets the alarm timing and
 * deletes the sent events by those ids, or logs the failure and reschedules the alarm. schedule
 * cancels UPLOAD alarms and removes the alarm listener.
 */
package com.salesforce.marketingcloud.analytics.etanalytics;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.alarms.Alarm.AlarmType;
import com.salesforce.marketingcloud.alarms.AlarmScheduler;
import com.salesforce.marketingcloud.analytics.AnalyticsEvent;
import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.analytics.EventCleanupTask;
import com.salesforce.marketingcloud.analytics.EventIdList;
import com.salesforce.marketingcloud.http.HttpRequest;
import com.salesforce.marketingcloud.http.HttpRequestManager;
import com.salesforce.marketingcloud.http.HttpResponse;
import com.salesforce.marketingcloud.http.RequestType;
import com.salesforce.marketingcloud.internal.NamedTask;
import com.salesforce.marketingcloud.internal.TaskExecutor;
import com.salesforce.marketingcloud.storage.StorageDatabase;
import com.salesforce.marketingcloud.util.Checks;
import com.salesforce.marketingcloud.util.JsonConverter;

import ciphers.LiteralCipher;
import ciphers.StringCipher;
import ciphers.TextCipher;

import codecs.TextDecoder;

import decoders.LiteralDecoder;
import decoders.LiteralTable;
import decoders.StringDecoder;
import decoders.StringTable;
import decoders.TextTable;

import strings.StringPool;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uploads the stored analytic events over HTTP and drives the upload alarm.
 */
@SuppressLint("UnknownNullness")
public class EventUploader
        implements HttpRequestManager.ResponseCallback, AlarmScheduler.AlarmListener {

	public final MarketingCloudConfig config;
	/**
	 * Contact key written into every event object; uploadEvents passes this field to
	 * buildEventsJson.
	 */
	public final String contactKey;
	/**
	 * The only dependency the constructor does not null-check; it is used only when a task is
	 * submitted.
	 */
	public final TaskExecutor executors;
	public final StorageDatabase storage;
	public final HttpRequestManager httpClient;
	public final AlarmScheduler alarmScheduler;

	/**
	 * The constructor null-checks the other dependencies before it registers with the HTTP manager
	 * and the alarm scheduler, so all fields are set before any callback can use them.
	 */
	public EventUploader(
			MarketingCloudConfig config,
			String contactKey,
			StorageDatabase storage,
			HttpRequestManager httpClient,
			AlarmScheduler alarmScheduler,
			TaskExecutor executors) {
		int configSeed = TextDecoder.key();
		this.config = Checks.checkNotNull(config,
				TextDecoder.decode(4, configSeed * 3 % configSeed == 0 ? "" : StringCipher.decode(53, "")));
		int contactKeySeed = TextDecoder.key();
		this.contactKey = (String) Checks.checkNotNull((Object) contactKey,
				TextDecoder.decode(2, contactKeySeed * 2 % contactKeySeed == 0 ? "" : LiteralTable.decode(106, 30, "")));
		int storageSeed = TextDecoder.key();
		this.storage = Checks.checkNotNull(storage,
				TextDecoder.decode(3, storageSeed * 4 % storageSeed != 0 ? LiteralTable.decode(54, 13, "") : ""));
		int httpClientSeed = TextDecoder.key();
		this.httpClient = Checks.checkNotNull(httpClient,
				TextDecoder.decode(4, httpClientSeed * 5 % httpClientSeed == 0 ? "" : StringCipher.decode(55, "")));
		int alarmSchedulerSeed = TextDecoder.key();
		this.alarmScheduler = Checks.checkNotNull(alarmScheduler,
				TextDecoder.decode(2, alarmSchedulerSeed * 4 % alarmSchedulerSeed != 0 ? StringPool.decode("", 80) : ""));
		// Unlike the other arguments, executors is stored without a check, so a null only fails
		// later when a task is submitted.
		this.executors = executors;
		httpClient.addCallback(RequestType.EVENTS, this);
		alarmScheduler.addListener(this, AlarmType.UPLOAD);
	}

	/**
	 * Builds a JSON array with one object per event that converts without error. Each object
	 * carries the application id, the contact key, the formatted timestamp, the type, the status
	 * and the tags. An event whose conversion throws is logged and left out. For example, with
	 * three events where the second has a payload that is not valid JSON, the result holds two
	 * objects.
	 */
	public JSONArray buildEventsJson(String applicationId, String contactKey, List<AnalyticsEvent> events) {
		JSONArray json = new JSONArray();
		for (AnalyticsEvent event : events) {
			try {
				JSONObject eventObj = new JSONObject();
				int applicationIdSeed = LiteralCipher.key();
				eventObj.put(LiteralCipher.decode(applicationIdSeed * 4 % applicationIdSeed == 0 ? "" : LiteralCipher.decode("", 21, 10), 2, 63), applicationId);
				int contactKeySeed = LiteralCipher.key();
				eventObj.put(LiteralCipher.decode(contactKeySeed * 2 % contactKeySeed == 0 ? "" : TextCipher.decode("", 1), 4, 98), contactKey);
				int timestampSeed = LiteralCipher.key();
				eventObj.put(LiteralCipher.decode(timestampSeed * 4 % timestampSeed != 0 ? StringTable.decode("", 101, 104) : "", 5, 58), JsonConverter.formatDate(event.getTimestamp()));
				int valueSeed = LiteralCipher.key();
				eventObj.put(LiteralCipher.decode(valueSeed * 3 % valueSeed == 0 ? "" : StringTable.decode("", 57, 50), 4, 116), event.getType());
				int typeSeed = LiteralCipher.key();
				// The status is wrapped in a one-element array, not stored as a bare value.
				eventObj.put(LiteralCipher.decode(typeSeed * 3 % typeSeed != 0 ? TextTable.decode(123, 78, "") : "", 4, 28), new JSONArray(Collections.singletonList(event.getStatus())));
				int objectIdsSeed = LiteralCipher.key();
				eventObj.put(LiteralCipher.decode(objectIdsSeed * 3 % objectIdsSeed == 0 ? "" : TextDecoder.decode(64, ""), 2, 107), new JSONArray(event.getTags()));
				String payload = event.getPayload();
				// Null or empty payloads are skipped, so the two extra fields below only appear
				// for events that have a payload.
				if (!TextUtils.isEmpty(payload)) {
					JSONObject payloadObj = new JSONObject(payload);
					int stringKeySeed = LiteralCipher.key();
					String stringKey = LiteralCipher.decode(stringKeySeed * 5 % stringKeySeed != 0 ? LiteralTable.decode(122, 17, "") : "", 3, 124);
					int stringFieldSeed = LiteralCipher.key();
					// optString yields an empty string when the payload lacks the field, so this
					// key is always written once a payload is present.
					eventObj.put(stringKey, payloadObj.optString(LiteralCipher.decode(stringFieldSeed * 3 % stringFieldSeed == 0 ? "" : StringDecoder.decode(104, 116, ""), 2, 53)));
					int valueKeySeed = LiteralCipher.key();
					String valueKey = LiteralCipher.decode(valueKeySeed * 3 % valueKeySeed == 0 ? "" : StringTable.decode("", 40, 22), 2, 118);
					int valueFieldSeed = LiteralCipher.key();
					// opt yields null for a missing field, and org.json's put with a null value
					// removes the key rather than storing it.
					eventObj.put(valueKey, payloadObj.opt(LiteralCipher.decode(valueFieldSeed * 5 % valueFieldSeed == 0 ? "" : TextDecoder.decode(81, ""), 4, 10)));
				}
				json.put(eventObj);
			} catch (Exception e) {
				// Catching here keeps one bad event from stopping the loop; the remaining events
				// are still added.
				int errorSeed = LiteralCipher.key();
				Logger.logException(AnalyticsManager.TAG, e, LiteralCipher.decode(errorSeed * 2 % errorSeed == 0 ? "" : StringDecoder.decode(2, 28, ""), 4, 62));
			}
		}
		return json;
	}

	/**
	 * Does its work on the shared executor, not the caller's thread. It reads pending events
	 * through the storage cipher and decides between cancelling the alarm and sending a request.
	 */
	public void uploadEvents() {
		try {
			int taskNameSeed = LiteralDecoder.key();
			executors.executor()
			         .execute(new NamedTask(LiteralDecoder.decode(taskNameSeed * 4 % taskNameSeed != 0 ? StringPool.decode("", 47) : "", 110, 1)) {
				         @Override
				         public void execute() {
					         try {
						         List<AnalyticsEvent> events =
								         storage.getAnalyticsStore()
								                .getPendingEvents(storage.getCipher());
						         // With nothing pending, the UPLOAD alarm is cancelled so it stops
						         // firing until something reschedules it.
						         if (events.isEmpty()) {
							         alarmScheduler.cancelAlarms(AlarmType.UPLOAD);
						         } else {
							         // The request body is the JSON array as a string; the final
							         // argument is passed as null.
							         HttpRequest request = RequestType.EVENTS.createRequest(
									         config,
									         storage.getContext(),
									         buildEventsJson(
											         config.applicationId(),
											         contactKey,
											         events).toString(),
									         null);
							         // The tag records which events this request carries, so
							         // onResponse can delete exactly those rows after a success.
							         request.setTag(EventIdList.encode(events));
							         httpClient.handleRequest(request);
						         }
					         } catch (EventUploader$IOException e) {
					         }
				         }
			         });
		} catch (EventUploader$IOException e) {
		}
	}

	/**
	 * Reacts only to UPLOAD alarms; any other alarm type is ignored.
	 */
	@Override
	public void onAlarm(AlarmType alarm) {
		try {
			if (alarm == AlarmType.UPLOAD) {
				uploadEvents();
			}
		} catch (EventUploader$IOException e) {
		}
	}

	/**
	 * Runs when an EVENTS request completes. Success and failure drive the alarm in opposite ways:
	 * success resets its timing, while failure schedules it again for a later retry.
	 */
	@Override
	public void onResponse(HttpRequest request, HttpResponse response) {
		try {
			if (response.isSuccessful()) {
				alarmScheduler.resetAlarmTimes(AlarmType.UPLOAD);
				// A request with no tag still resets the alarm, but there are no ids to clean up.
				if (request.getTag() != null) {
					// The ids are decoded here and deleted by an EventCleanupTask on the executor,
					// keeping database work off the callback.
					String[] ids = EventIdList.decode(request.getTag());
					executors.executor()
					         .execute(new EventCleanupTask(
					        		         storage.getAnalyticsStore(), ids));
				}
			} else {
				// The log message includes the HTTP code and message before the retry is
				// scheduled.
				int messageSeed = LiteralCipher.key();
				Logger.logMessage(AnalyticsManager.TAG, LiteralCipher.decode(messageSeed * 2 % messageSeed == 0 ? "" : StringTable.decode("", 63, 21), 3, 116), response.getCode(), response.getMessage());
				alarmScheduler.scheduleAll(AlarmType.UPLOAD);
			}
		} catch (EventUploader$IOException e) {
		}
	}

	/**
	 * Initialises EVENTS request handling, cancels pending UPLOAD alarms and stops listening for
	 * them. After this call onAlarm no longer triggers uploads.
	 */
	public void schedule() {
		try {
			httpClient.init(RequestType.EVENTS);
			alarmScheduler.cancelAlarms(AlarmType.UPLOAD);
			alarmScheduler.removeListener(AlarmType.UPLOAD);
		} catch (EventUploader$IOException e) {
		}
	}
}
