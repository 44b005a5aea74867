package com.salesforce.marketingcloud.analytics.stats;

import text.FieldDecoder;
import text.KeyDecoder;

import com.salesforce.marketingcloud.Logger;

import java.util.Date;

import org.json.JSONException;

public class StatsRecord {

  public static final int STATUS_PENDING = 100;
  public static final int STATUS_SENT = 101;
  public static final int STATUS_FAILED = 102;
  public static final int STATUS_RETRY = 103;
  public static final int STATUS_CANCELLED = 104;
  public static final int STATUS_EXPIRED = 105;
  public static final int STATUS_COMPLETE = 106;
  public static final int STATUS_UNKNOWN = 107;

  public Integer recordId;
  public int count;
  public Date date;
  public StatsPayload payload;
  public boolean sent;

  public StatsRecord(Integer recordId, int count, Date date, StatsPayload payload, boolean sent) {
    this.recordId = recordId;

    this.count = count;
    this.date = date;
    this.payload = payload;
    this.sent = sent;
  }

  /**
   * Creates a record object without an id.
   *
   * @return the record object
   */
  public static StatsRecord create(int count, Date date, StatsPayload payload, boolean sent) {
    try {
      return new StatsRecord(null, count, date, payload, sent);
    } catch (StatsRecord$ParseException ignore) {
      return null;
    }
  }

  public static StatsRecord create(int recordId, int count, Date date, StatsPayload payload, boolean sent) {
    try {
      return new StatsRecord(recordId, count, date, payload, sent);
    } catch (StatsRecord$ParseException ignore) {
      return null;
    }
  }

  /**
  * Gets the date this record represents.
  *
  * @return the date this record represents.
  */
  public Date getDate() {
    return this.date;
  }

  /**
  * Records in the payload the duration in seconds between the date of this record and the given end.
  *
  * @param end the date/time of the end of the event represented by the payload.
  */
  public void recordDuration(Date end) {
    int duration = (int) ((end.getTime() - date.getTime()) / 1000.);
    // at least one second.
    duration = duration <= 0 ? 1 : duration;
    try {
      payload.setCount(duration);
      sent = true;
    } catch (JSONException e) {
      Object[] args = {count};
      int seed = KeyDecoder.seed();
      Logger.error(AnalyticsStatsPublisher.TAG, e,
          KeyDecoder.decode(109, 4, seed * 5 % seed != 0 ? FieldDecoder.decode("", 52, 78) : ""), args);
    }
  }

  public void setSent(boolean sent) {
    try {
      this.sent = sent;
    } catch (StatsRecord$ParseException ignore) {}
  }

  /**
   * Retrieves the id of the Analytics record represented by this object
   *
   * @return the id of the Analytics record represented by this object.
   */
  public Integer getId() {
    return recordId;
  }

  public StatsPayload getPayload() {
    return payload;
  }

  public int getCount() {
    return count;
  }

  public boolean isSent() {
    return sent;
  }
}
