package com.salesforce.marketingcloud.storage.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.salesforce.marketingcloud.messages.Message;
import com.salesforce.marketingcloud.storage.MessageStore;
import com.salesforce.marketingcloud.util.Cipher2;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of the region messages that the device was shown: each message's id, its region's id, its request id
 * (encrypted), its state and when it was saved. A message saved more than MAX_AGE_MILLIS ago has expired. The
 * table is made when it is first opened. A message read back carries no region (the region table holds those).
 */
public final class InteractionTable extends TableAccessor implements MessageStore {

  public static final String TABLE_NAME = "region_messages";
  public static final long MAX_AGE_MILLIS = 30L * 24 * 60 * 60 * 1000;

  private static final String[] COLUMNS = {"id", "region_id", "request_id", "state", "saved"};

  public InteractionTable(SQLiteDatabase database) {
    super(database);
    database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
        + " (id TEXT PRIMARY KEY, region_id TEXT, request_id TEXT, state INTEGER NOT NULL DEFAULT 0, saved INTEGER)");
  }

  @Override public String getTableName() {
    return TABLE_NAME;
  }

  @Override public void saveMessage(Message message, Cipher2 iv) {
    ContentValues values = new ContentValues();
    values.put("id", message.id());
    values.put("region_id", message.region() == null ? null : message.region().id());
    try {
      values.put("request_id", message.requestId() == null ? null : iv.encrypt(message.requestId()));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    values.put("saved", System.currentTimeMillis());
    database.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }

  @Override public Message getMessage(String id, Cipher2 iv) {
    List<Message> messages = read(query(COLUMNS, "id = ?", new String[] {id}), iv);
    return messages.isEmpty() ? null : messages.get(0);
  }

  @Override public List<Message> getExpiredMessages(Cipher2 iv) {
    String before = String.valueOf(System.currentTimeMillis() - MAX_AGE_MILLIS);
    return read(query(COLUMNS, "saved < ?", new String[] {before}), iv);
  }

  @Override public int updateMessageState(String messageId, int state) {
    ContentValues values = new ContentValues();
    values.put("state", state);
    return updateRows(values, "id = ?", new String[] {messageId});
  }

  @Override public int countByState(int state) {
    return (int) DatabaseUtils.queryNumEntries(database, TABLE_NAME, "state = ?", new String[] {String.valueOf(state)});
  }

  /** The number of messages of the region whose id is the key. */
  @Override public int countByKey(String key) {
    return (int) DatabaseUtils.queryNumEntries(database, TABLE_NAME, "region_id = ?", new String[] {key});
  }

  @Override public List<Message> getAllMessages(Cipher2 iv) {
    return read(query(COLUMNS, null), iv);
  }

  private static List<Message> read(Cursor cursor, Cipher2 iv) {
    List<Message> messages = new ArrayList<>();
    if (cursor == null) {
      return messages;
    }
    try {
      while (cursor.moveToNext()) {
        String requestId = cursor.isNull(2) ? null : iv.decrypt(cursor.getString(2));
        messages.add(new Message(cursor.getString(0), null, requestId));
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    } finally {
      cursor.close();
    }
    return messages;
  }
}
