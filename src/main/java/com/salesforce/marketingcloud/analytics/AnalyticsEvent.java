package com.salesforce.marketingcloud.analytics;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * An analytics event as the analytics table keeps it: when it happened, its type (1 for an event that carries
 * primary and secondary data, 0 otherwise), its status code, tags, the transaction it belongs to, whether it is
 * flagged, its payload, and how often its upload was tried.
 */
public final class AnalyticsEvent extends b {

  /** The columns of an event's row. */
  public static final String[] COLUMNS = {
      "id", "timestamp", "type", "status", "flagged", "tags", "payload", "primary_data", "secondary_data", "attempts"};

  private final Date timestamp;
  private int type;
  private final int status;
  private final List<String> tags;
  private final String transactionKey;
  private boolean flagged;
  private Integer id;
  private int attempts;
  private String payload;
  private String primaryData;
  private String secondaryData;

  private AnalyticsEvent(Date timestamp, int type, int status, List<String> tags, String transactionKey,
      boolean flagged) {
    this.timestamp = timestamp;
    this.type = type;
    this.status = status;
    this.tags = tags == null ? Collections.<String>emptyList() : tags;
    this.transactionKey = transactionKey;
    this.flagged = flagged;
  }

  public static AnalyticsEvent create(Date timestamp, int type, int status) {
    return new AnalyticsEvent(timestamp, type, status, null, null, false);
  }

  public static AnalyticsEvent create(Date timestamp, int type, int status, List<String> tags, boolean flagged) {
    return new AnalyticsEvent(timestamp, type, status, tags, null, flagged);
  }

  public static AnalyticsEvent create(Date timestamp, int type, int status, List<String> tags,
      String transactionKey, boolean flagged) {
    return new AnalyticsEvent(timestamp, type, status, tags, transactionKey, flagged);
  }

  public Date getTimestamp() {
    return timestamp;
  }

  public int getType() {
    return type;
  }

  @Override public Date b() {
    return timestamp;
  }

  /** Sets the event's value (its type column: 0, or 1 with primary and secondary data). */
  @Override public void b(int value) {
    this.type = value;
  }

  @Override public void a(boolean flagged) {
    this.flagged = flagged;
  }

  public int getStatus() {
    return status;
  }

  public List<String> getTags() {
    return tags;
  }

  public String getTransactionKey() {
    return transactionKey;
  }

  public boolean isFlagged() {
    return flagged;
  }

  public void setFlagged(boolean flagged) {
    this.flagged = flagged;
  }

  public Integer getId() {
    return id;
  }

  /** The id of the event's row (0 before it is stored). */
  public int getRowId() {
    return id == null ? 0 : id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getAttempts() {
    return attempts;
  }

  public void setAttempts(int attempts) {
    this.attempts = attempts;
  }

  public String getPayload() {
    return payload;
  }

  public void setPayload(String payload) {
    this.payload = payload;
  }

  public String getPrimaryData() {
    return primaryData;
  }

  public void setPrimaryData(String primaryData) {
    this.primaryData = primaryData;
  }

  public String getSecondaryData() {
    return secondaryData;
  }

  public void setSecondaryData(String secondaryData) {
    this.secondaryData = secondaryData;
  }
}
