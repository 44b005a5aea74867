package com.salesforce.marketingcloud.alarms;

import com.salesforce.marketingcloud.http.RequestType;
import com.salesforce.marketingcloud.storage.LegacyPreferencesMigrator;

/**
 * An alarm of AlarmScheduler: the preference keys under which its fired time and interval are kept, its
 * request code, and its backoff (the first interval, the factor each retry multiplies it by, the ceiling).
 */
public final class Alarm {

  private final String name;
  private final int requestCode;
  private final long initialInterval;
  private final double backoffMultiplier;
  private final long maxInterval;
  private final boolean canScheduleNow;

  Alarm(String name, int requestCode, long initialInterval, double backoffMultiplier, long maxInterval,
      boolean canScheduleNow) {
    this.name = name;
    this.requestCode = requestCode;
    this.initialInterval = initialInterval;
    this.backoffMultiplier = backoffMultiplier;
    this.maxInterval = maxInterval;
    this.canScheduleNow = canScheduleNow;
  }

  public String firedTimeKey() {
    return "mc_alarm_" + name + "_fired";
  }

  public String intervalKey() {
    return "mc_alarm_" + name + "_interval";
  }

  public int requestCode() {
    return requestCode;
  }

  public long initialInterval() {
    return initialInterval;
  }

  public double backoffMultiplier() {
    return backoffMultiplier;
  }

  public long maxInterval() {
    return maxInterval;
  }

  public boolean canScheduleNow() {
    return canScheduleNow;
  }

  /** The SDK's alarms: the two stats uploads (stats, internal data) and the analytics events upload. */
  public enum AlarmType {
    FIRST(RequestType.STATS, 1001),
    SECOND(RequestType.INTERNAL_DATA, 1002),
    UPLOAD(RequestType.EVENTS, 1003);

    private final RequestType requestType;
    private final Alarm alarm;

    AlarmType(RequestType requestType, int requestCode) {
      this.requestType = requestType;
      this.alarm = new Alarm(name(), requestCode, 60_000L, 2.0, RequestType.MAX_BACKOFF_MILLIS, true);
    }

    public Alarm alarm() {
      return alarm;
    }

    /** An alarm is not scheduled while the server blocks the requests that it would send (a 429 answer). */
    public boolean isSchedulable(LegacyPreferencesMigrator storage) {
      return storage != null && requestType.blockedUntil(storage.getPreferences()) <= System.currentTimeMillis();
    }
  }
}
