package com.salesforce.marketingcloud.storage;

import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.util.Cipher2;

import java.util.Date;
import java.util.List;

/** The store of the inbox's messages and of each message's state (read, deleted, changed since the last sync). */
public interface InboxStorage {

  /** Which messages a query takes (the inbox table's selections). */
  enum Filter {
    TYPE_ONE, TYPE_TWO, TYPE_THREE, TYPE_FOUR
  }

  /** The state of one stored message. */
  final class Entry {
    public final String id;
    public final String requestId;
    public final Date date;
    public final boolean read;
    public final boolean deleted;
    public final boolean dirty;

    public Entry(String id, String requestId, Date date, boolean read, boolean deleted, boolean dirty) {
      this.id = id;
      this.requestId = requestId;
      this.date = date;
      this.read = read;
      this.deleted = deleted;
      this.dirty = dirty;
    }
  }

  InboxMessage getMessage(String messageId, Cipher2 cipher);

  List<InboxMessage> getMessages(Cipher2 cipher, Filter filter);

  List<InboxMessage> getAllMessages(Cipher2 cipher);

  void upsertMessage(InboxMessage message, Cipher2 cipher);

  void markAllRead();

  void markRead(String messageId);

  void updateTimestamp(String messageId);

  void restoreMessages(String[] messages);

  int deleteMessages(List<String> messages);

  int count(Filter filter);

  int countAll();

  boolean exists(String messageId);

  void deleteExpired();

  List<Entry> getAllRecords();

  Entry getRecord(String messageId);
}
