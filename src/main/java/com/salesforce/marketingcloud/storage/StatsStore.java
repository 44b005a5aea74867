package com.salesforce.marketingcloud.storage;

import com.salesforce.marketingcloud.analytics.stats.StatsRecord;
import com.salesforce.marketingcloud.util.c;

import java.util.List;

/** The store of the stats records that wait for their upload. */
public interface StatsStore {

  /** Deletes every record; answers how many there were. */
  int clear();

  void delete(String[] ids);

  /** The records that are still open (whose duration is not yet recorded). */
  List<StatsRecord> getOpenStats(c cipher);

  /** The stats records to upload, flagged as sent while their request runs. */
  List<StatsRecord> getPendingStats(c cipher);

  /** The internal data records to upload, flagged as sent while their request runs. */
  List<StatsRecord> getPendingInternalStats(c cipher);

  /** Clears the sent flag of the records whose upload failed, so that they are sent again. */
  void markFailed(String[] ids);

  /** Updates the record's row, or adds a row when it has none. */
  void save(StatsRecord record, c cipher);

  /** Deletes the completed records older than two weeks; answers how many. */
  int deleteExpired();
}
