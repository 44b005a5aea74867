package com.salesforce.marketingcloud.alarms;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.salesforce.marketingcloud.ComponentBase;
import com.salesforce.marketingcloud.InitializationStatus;
import com.salesforce.marketingcloud.MCLogger;
import com.salesforce.marketingcloud.MCReceiver;
import com.salesforce.marketingcloud.alarms.Alarm.AlarmType;
import com.salesforce.marketingcloud.behaviors.Behavior;
import com.salesforce.marketingcloud.behaviors.BehaviorManager;
import com.salesforce.marketingcloud.behaviors.BehaviorType;
import com.salesforce.marketingcloud.storage.StorageDatabase;
import com.salesforce.marketingcloud.util.Checks;
import com.salesforce.marketingcloud.util.JsonConverter;

import cipher.LiteralCipher;

import codec.LiteralDecoder;

import strings.StringCipher;
import strings.StringCodec;
import strings.StringScrambler;
import strings.TextCipher;
import strings.TextCodec;

import text.CharDecoder;
import text.StringDecoder;
import text.TextDecoder;

import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Schedules alarms with the system {@link AlarmManager} and dispatches fired alarms to their listeners.
 */
@SuppressLint("UnknownNullness")
public class AlarmScheduler extends ComponentBase implements Behavior {

    public static final String ACTION_ALARM = "";
    public static final String EXTRA_ALARM_NAME = "";
    public static final String EXTRA_TIMESTAMP = "";
    public static final long DEFAULT_TIME = 0L;
    public static final String LOG_TAG;
    public final Map<AlarmType, AlarmListener> listeners = new HashMap<>();
    public Context context;
    public StorageDatabase storage;
    public BroadcastReceiver receiver;
    public SharedPreferences preferences;

    static {
        // Strings are decoded at runtime.
        String tag = null;
        try {
            int key = TextCipher.key();
            tag = MCLogger.tag(TextCipher.decode(key * 4 % key != 0 ? CharDecoder.decode(91, "")
                    : "", 4, 20));
        } catch(SchedulerFailure e) {}
        LOG_TAG = tag;
    }

    public interface AlarmListener {
        /**
         * Called when an alarm fires.
         *
         * @param alarmType the type of alarm.
         */
        void onAlarm(AlarmType alarmType);
    }

    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null) {
                int key = StringDecoder.key();
                MCLogger.debug(LOG_TAG, StringDecoder.decode(key * 4 % key == 0 ? "" : TextDecoder.decode("", 42), 3, 74));
                return;
            }
            String action = intent.getAction();
            if(action == null) {
                int key = StringDecoder.key();
                MCLogger.debug(LOG_TAG, StringDecoder.decode(key * 5 % key != 0 ? TextDecoder.decode("", 100) : "", 5, 29));
                return;
            }
            Bundle bundle = intent.getExtras();
            if(bundle == null) {
                int key = StringDecoder.key();
                MCLogger.debug(LOG_TAG, StringDecoder.decode(key * 2 % key == 0 ? ""
                        : TextCodec.decode("", 55, 114), 4, 30));
                return;
            }
            int actionKey = StringDecoder.key();
            if(action.equals(StringDecoder.decode(actionKey * 5 % actionKey != 0 ? TextCipher.decode("", 12, 55)
                    : "", 5, 124))) {
                int extraKey = StringDecoder.key();
                String type = bundle.getString(StringDecoder.decode(extraKey * 5 % extraKey == 0
                        ? ""
                        : StringCodec.decode(111, 116, ""), 2, 55), null);
                if(type != null) {
                    int logKey = StringDecoder.key();
                    MCLogger.debug(LOG_TAG, StringDecoder.decode(logKey * 5 % logKey == 0
                            ? ""
                            : StringScrambler.decode(37, 27, ""), 4, 27), type);
                    try {
                        AlarmType alarmType = AlarmType.valueOf(type);
                        fireAlarm(alarmType);
                    } catch(IllegalArgumentException e) {
                        int errorKey = StringDecoder.key();
                        MCLogger.error(LOG_TAG,
                                StringDecoder.decode(errorKey * 5 % errorKey == 0 ? ""
                                : StringCipher.decode(48, 9, ""), 2, 46), type);
                    }
                }
            } else {
                int logKey = StringDecoder.key();
                MCLogger.verbose(LOG_TAG, StringDecoder.decode(logKey * 4 % logKey != 0 ? TextDecoder.decode("", 79)
                        : "", 4, 48), action);
            }
        }
    }

    public final BehaviorManager behaviors;

    public AlarmScheduler(Context context, StorageDatabase storage, BehaviorManager behaviors) {
        this.context = context;
        this.storage = storage;
        int key = TextCodec.key();
        this.behaviors = Checks.notNull(behaviors,
                TextCodec.decode(key * 2 % key != 0 ? CharDecoder.decode(66, "")
                : "", 29, 2));
        preferences = storage.preferences();
    }

    /**
     * Helper for creating broadcast {@link PendingIntent intents}.
     *
     * @param context Context used to create the {@link PendingIntent}.
     * @param action the action used to create the {@link Intent}.
     * @param requestCode used by the PendingIntent.
     * @return the intent, or null if it could not be created.
     */
    public static PendingIntent createPendingIntent(Context context, String action, Integer requestCode) {
        try {
            int flags = JsonConverter.pendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT);
            return PendingIntent.getBroadcast(context, requestCode, MCReceiver.createIntent(context, action), flags);
        } catch(SchedulerFailure e) {
            return null;
        }
    }

    /**
     * Iterates all {@link AlarmType} values that have a stored fired time. Alarms still within their throttle window
     * are scheduled again with their stored interval, all others are fired.
     *
     * @param now the current time in milliseconds as reported by {@link System#currentTimeMillis()}.
     */
    private void checkAlarms(long now) {
        try {
            for(AlarmType alarmType : AlarmType.values()) {
                long alarmFiredTime = preferences.getLong(alarmType.alarm().firedTimeKey(), 0L);
                if(alarmFiredTime > 0) {
                    if(isThrottled(alarmType, now)) {
                        long interval = preferences.getLong(alarmType.alarm().intervalKey(), alarmType.alarm().initialInterval());
                        scheduleAlarm(context, alarmType, interval, alarmFiredTime);
                    } else {
                        fireAlarm(alarmType);
                    }
                }
            }
        } catch(SchedulerFailure e) {}
    }

    /**
     * Stores the overall interval as well as the current time in milliseconds as reported by {@link
     * System#currentTimeMillis()}.
     *
     * @param alarmType the type of alarm.
     * @param now the current time in milliseconds as reported by {@link System#currentTimeMillis()}.
     * @param interval the time, in milliseconds, used to determine {@link #isThrottled(AlarmType, long)}
     */
    private void saveTimes(AlarmType alarmType, long now, long interval) {
        try {
            int key = StringCipher.key();
            MCLogger.verbose(LOG_TAG, StringCipher.decode(110, 2,
                    key * 3 % key == 0 ? ""
                    : TextCipher.decode("", 70, 27)), alarmType.name());
            preferences.edit().putLong(alarmType.alarm().firedTimeKey(), now).putLong(alarmType.alarm().intervalKey(), interval).apply();
        } catch(SchedulerFailure e) {}
    }

    /**
     * Sets an Alarm for the given AlarmType. The alarm is not scheduled if the AlarmType cannot be scheduled with the
     * current storage or is still within its throttle window.
     *
     * @param type the type of AlarmType to try and schedule.
     * @param force if true, the alarm is scheduled one second from now instead of after the calculated interval.
     * @return true if the Alarm has been successfully scheduled.
     */
    private boolean trySchedule(AlarmType type, boolean force) {
        boolean scheduled = false;
        try {
            if(!type.isSchedulable(storage)) {
                int key = StringCodec.key();
                MCLogger.verbose(LOG_TAG, StringCodec.decode(3, 65,
                        key * 4 % key == 0
                        ? ""
                        : StringScrambler.decode(93, 71, "")), type.name());
                return scheduled;
            }
            long now = System.currentTimeMillis();
            long newInterval = calculateInterval(type);
            if(!isThrottled(type, now)) {
                int key = StringCodec.key();
                MCLogger.verbose(LOG_TAG, StringCodec.decode(5, 11,
                        key * 3 % key == 0 ? ""
                        : LiteralDecoder.decode("", 22)), type.name());
                // not throttled, so store the times and schedule the alarm
                saveTimes(type, now, newInterval);
                scheduleAlarm(context, type, force ? 1000 : newInterval, now);
                scheduled = true;
            } else if(!force) {
                // we've gotten a value indicating we should throttle this alarm, so don't schedule it
                long alarmFiredTime = storage.preferences().getLong(type.alarm().firedTimeKey(), 0);
                int key = StringCodec.key();
                MCLogger.verbose(LOG_TAG,
                           StringCodec.decode(1, 85,
                                   key * 3 % key != 0 ? TextCodec.decode("", 122, 105)
                                   : ""),
                           type.name(),
                           JsonConverter.formatDate(new Date(alarmFiredTime + newInterval)));
            }
        } catch(SchedulerFailure e) {}
        return scheduled;
    }

    /**
     * Sets an Alarm to be fired at {@code firedTime + interval}.
     *
     * @param context the context from which to retrieve the {@link AlarmManager}.
     * @param type the type of AlarmType.
     * @param interval the duration, in milliseconds, added to {@code firedTime}.
     * @param firedTime the time in milliseconds from which the interval is measured.
     */
    @SuppressLint("MissingPermission")
    public void scheduleAlarm(Context context, AlarmType type, long interval, long firedTime) {
        PendingIntent alarmIntent = createPendingIntent(context, type.name(), type.alarm().requestCode());
        int key = TextCodec.key();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(TextCodec.decode(key * 2 % key == 0 ? ""
                : StringScrambler.decode(40, 54, ""), 99, 5));

        long nextAlarm = firedTime + interval;
        String nextAlarmReadable = JsonConverter.formatDate(new Date(nextAlarm));

        try {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextAlarm, alarmIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarm, alarmIntent);
            }
            int logKey = TextCodec.key();
            MCLogger.debug(LOG_TAG, TextCodec.decode(logKey * 4 % logKey == 0 ? ""
                    : StringCipher.decode(39, 121, ""), 76, 4), type.name(), nextAlarmReadable);
        } catch(Exception e) {
            int logKey = TextCodec.key();
            MCLogger.error(LOG_TAG, e,
                    TextCodec.decode(logKey * 4 % logKey != 0 ? CharDecoder.decode(75, "")
                    : "", 93, 3), type.name(), nextAlarmReadable);
        }
    }

    @Override
    public final void onInitialized(InitializationStatus.Result initializationResult) {
        try {
            behaviors.register(this, EnumSet.of(BehaviorType.PERIODIC, BehaviorType.STARTUP));

            receiver = new AlarmReceiver();

            IntentFilter filter = new IntentFilter();
            int key = TextDecoder.key();
            filter.addAction(TextDecoder.decode(key * 3 % key == 0
                    ? ""
                    : TextCipher.decode("", 90, 102), 1));
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        } catch(SchedulerFailure e) {}
    }

    /**
     * Resets the fired time of the provided AlarmType and then synchronously calls its AlarmListener, if one exists.
     *
     * @param alarmType the type of alarm.
     */
    public void fireAlarm(AlarmType alarmType) {
        try {
            resetAlarmTimes(alarmType);
            AlarmListener listener = listeners.get(alarmType);
            if(listener != null) {
                listener.onAlarm(alarmType);
            }
        } catch(SchedulerFailure e) {}
    }

    /**
     * Adds a listener to AlarmScheduler for a variable number of {@link AlarmType}
     * values.
     *
     * @param listener the listener to be notified of the alarm event, if any.
     * @param types the types of {@link AlarmType} for which to listen
     */
    @SuppressLint("LambdaLast")
    public void addListener(AlarmListener listener, AlarmType... types) {
        synchronized (listeners) {
            for(AlarmType type : types) {
                listeners.put(type, listener);
            }
        }
    }

    /**
     * Resets the last fired time in storage to zero.
     *
     * @param alarmTypes the {@link AlarmType} alarms to reset.
     */
    public void resetAlarmTimes(AlarmType... alarmTypes) {
        try {
            for(AlarmType alarmType : alarmTypes) {
                int key = StringCipher.key();
                MCLogger.verbose(LOG_TAG, StringCipher.decode(22, 3,
                        key * 3 % key != 0
                        ? TextCodec.decode("",
                        27, 19) : ""), alarmType.name());
                preferences.edit().putLong(alarmType.alarm().firedTimeKey(), 0L).apply();
            }
        } catch(SchedulerFailure e) {}

    }

    /**
     * Determines if the last fired time of the alarm lies within its stored interval before now.
     *
     * @param alarmType the AlarmType to check.
     * @param now the current time in milliseconds as reported by {@link System#currentTimeMillis()}.
     * @return true if the provided AlarmType is still within its throttle window, false otherwise.
     */
    public final boolean isThrottled(AlarmType alarmType, long now) {
        try {
            long lastAlarmTime = preferences.getLong(alarmType.alarm().firedTimeKey(), 0L);
            long delta = now - preferences.getLong(alarmType.alarm().intervalKey(), 0L);
            return lastAlarmTime > delta;
        } catch(SchedulerFailure e) {
            return false;
        }
    }

    /**
     * Calculates the duration for the next alarm.
     *
     * @param alarmType the type of alarm.
     * @return the duration, in milliseconds, for the next alarm.
     */
    public final long calculateInterval(AlarmType alarmType) {
        try {
            long previousInterval = preferences.getLong(alarmType.alarm().intervalKey(), 0L);

            // no stored interval yet, start with the initial interval
            long newInterval =
                previousInterval == 0 ? alarmType.alarm().initialInterval() : (long) (previousInterval * alarmType.alarm().backoffMultiplier());

            if(newInterval > alarmType.alarm().maxInterval()) {
                newInterval = alarmType.alarm().maxInterval();
                int key = StringCipher.key();
                MCLogger.verbose(LOG_TAG, StringCipher.decode(109, 2,
                        key * 5 % key != 0 ? StringScrambler.decode(34, 83, "")
                        : ""), alarmType.name(), newInterval);
            }

            return newInterval;
        } catch(SchedulerFailure e) {
            return 0L;
        }
    }

    /**
     * Attempts to generate and schedule {@link AlarmManager} alarms for the provided {@link AlarmType} values.
     *
     * @param alarmTypes the alarm types to schedule.
     */
    public void scheduleAll(AlarmType... alarmTypes) {
        try {
            for (AlarmType alarmType : alarmTypes) {
                trySchedule(alarmType, false);
            }
        } catch(SchedulerFailure e) {}
    }

    /**
     * Clears the repeating interval for the given alarm types.
     *
     * @param alarmTypes the repeating alarm types to clear.
     */
    public void clearIntervals(AlarmType... alarmTypes) {
        try {
            for(AlarmType alarmType : alarmTypes) {
                int key = StringCipher.key();
                MCLogger.verbose(LOG_TAG, StringCipher.decode(57, 4,
                        key * 2 % key == 0 ? "" : CharDecoder.decode(65, "")), alarmType.name());
                preferences.edit().putLong(alarmType.alarm().intervalKey(), 0L).apply();
            }
        } catch(SchedulerFailure e) {}
    }

    /**
     * Schedules the provided alarm type to fire one second from now, if the alarm type allows it.
     *
     * @param alarmType the alarm type to schedule.
     * @return true if the alarm had been scheduled, false otherwise.
     */
    public boolean scheduleNow(AlarmType alarmType) {
        boolean scheduled = false;

        try {
            if(alarmType.alarm().canScheduleNow()) {
                scheduled = trySchedule(alarmType, true);
            }
        } catch(SchedulerFailure e) {}

        return scheduled;
    }

    @Override
    public final String componentName() {
        int key = StringCodec.key();
        return StringCodec.decode(6, 29,
                key * 2 % key == 0 ? ""
                : StringCipher.decode(113, 4, ""));
    }

    @Override
    public final JSONObject componentState() {
        JSONObject state = new JSONObject();
        JSONObject throttles = new JSONObject();
        long now = System.currentTimeMillis();

        try {
            for(AlarmType type : AlarmType.values()) {
                if(isThrottled(type, now)) {
                    long alarmFiredTime = preferences.getLong(type.alarm().firedTimeKey(), 0L);
                    long throttledInterval = preferences.getLong(type.alarm().intervalKey(), 0L);

                    throttles.put(type.name(),
                                  JsonConverter.formatDate(new Date(alarmFiredTime + throttledInterval)));
                }
            }
            int key = StringScrambler.key();
            state.put(StringScrambler.decode(119, 2,
                    key * 3 % key != 0 ? StringCodec.decode(95, 114, "")
                    : ""), throttles);
        } catch(JSONException e) {
            int key = StringScrambler.key();
            MCLogger.warn(LOG_TAG, e,
                    StringScrambler.decode(7, 1,
                    key * 2 % key != 0
                    ? LiteralCipher.decode(121,
                    "")
                    : ""));
        }

        return state;
    }

    @Override
    public final void onBehavior(BehaviorType behaviorType, Bundle data) {
        try {
            switch (behaviorType) {
                case STARTUP:
                case PERIODIC: {
                    int key = TextCipher.key();
                    checkAlarms(data.getLong(TextCipher.decode(key * 2 % key == 0 ? "" : StringScrambler.decode(30, 91, ""), 4, 28)));
                    break;
                }
                default:
                    break;
            }
        } catch(SchedulerFailure e) {}
    }

    @Override
    public final void tearDown(boolean wipeState) {
        try {
            if(wipeState) {
                cancelAlarms(AlarmType.values());
            }
            if(context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            }
            behaviors.unregister(this);
        } catch(SchedulerFailure e) {}
    }

    /**
     * Cancels alarms for the given AlarmTypes.
     *
     * @param alarmTypes the repeating alarm types to stop and reset.
     */
    public void cancelAlarms(AlarmType... alarmTypes) {
        for(AlarmType type : alarmTypes) {
            clearIntervals(type);
            resetAlarmTimes(type);

            PendingIntent pi = createPendingIntent(context, type.name(), type.alarm().requestCode());
            try {
                int key = StringScrambler.key();
                AlarmManager alarmsService = (AlarmManager) context.getSystemService(StringScrambler.decode(43, 4,
                        key * 3 % key != 0
                        ? LiteralCipher.decode(62,
                        "")
                        : ""));
                alarmsService.cancel(pi);
                int logKey = StringScrambler.key();
                MCLogger.verbose(LOG_TAG, StringScrambler.decode(34, 2, logKey * 4 % logKey != 0 ? LiteralCipher.decode(18, "") : ""),
                        type.name());
            } catch (Exception e) {
                int key = StringScrambler.key();
                MCLogger.error(LOG_TAG, e,
                        StringScrambler.decode(25, 5,
                        key * 3 % key == 0 ? ""
                        : TextCipher.decode("", 59, 104)), type.name());
            }
        }
    }

    /**
     * Removes an {@link AlarmListener} for the given AlarmTypes.
     *
     * @param types the types of {@link AlarmType} for which to remove the listener
     */
    public void removeListener(AlarmType... types) {
        synchronized (listeners) {
            for(AlarmType type : types) {
                listeners.remove(type);
            }
        }
    }
}
