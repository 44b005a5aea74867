package com.salesforce.marketingcloud.storage.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.salesforce.marketingcloud.location.LatLon;
import com.salesforce.marketingcloud.messages.Region;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.registration.Registration;
import com.salesforce.marketingcloud.util.Cipher2;
import com.salesforce.marketingcloud.util.JsonConverter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reads the rows of the registration, region and inbox tables into their models, and an inbox message into its row.
 * A row is read by the position of its columns: those of the table's projection, in the order in which the table
 * writes its values (the registration's row id first); encrypted values are decrypted with the given cipher.
 */
public final class InboxMessageMapper {

  private InboxMessageMapper() {
  }

  /** The inbox row of a message: its id and its JSON (encrypted), under the first two of the table's columns. */
  public static ContentValues toContentValues(InboxMessage message, Cipher2 cipher) {
    ContentValues values = new ContentValues();
    values.put(InboxMessageDatabase.COLUMNS[0], message.id());
    try {
      values.put(InboxMessageDatabase.COLUMNS[1], cipher.encrypt(message.toJson().toString()));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    return values;
  }

  /** The message of an inbox row, or null when its JSON cannot be read. */
  public static InboxMessage parse(Cursor cursor, Cipher2 cipher) {
    try {
      return new InboxMessage(new JSONObject(cipher.decrypt(cursor.getString(1))));
    } catch (Exception e) {
      return null;
    }
  }

  /** The registration of a row of RegistrationTable.columns, or null when it cannot be read. */
  public static Registration read(Cursor cursor, Cipher2 cipher) {
    try {
      return readRegistration(cursor, cipher);
    } catch (Exception e) {
      return null;
    }
  }

  private static Registration readRegistration(Cursor cursor, Cipher2 cipher) throws Exception {
    Set<String> tags = new LinkedHashSet<>();
    JSONArray tagArray = new JSONArray(cipher.decrypt(cursor.getString(5)));
    for (int i = 0; i < tagArray.length(); i++) {
      tags.add(tagArray.getString(i));
    }
    Registration registration = new Registration(
        cipher.decrypt(cursor.getString(1)),
        cipher.decrypt(cursor.getString(2)),
        cipher.decrypt(cursor.getString(3)),
        cipher.decrypt(cursor.getString(4)),
        tags,
        JsonConverter.toMap(cipher.decrypt(cursor.getString(6))),
        cursor.getString(7),
        cursor.getString(8),
        cursor.isNull(9) ? null : cursor.getInt(9),
        cursor.getInt(10) == 1,
        cursor.getString(11),
        cursor.getInt(12) == 1,
        cursor.getInt(13) == 1,
        cursor.getInt(14) == 1,
        cursor.getString(15),
        cursor.getString(16),
        cursor.getString(17),
        cursor.getString(18));
    registration.setId(cursor.getInt(0));
    return registration;
  }

  /** The region of a region table row, or null when it cannot be read. */
  public static Region toRegion(Cursor cursor, Cipher2 cipher) {
    try {
      LatLon center = new LatLon(Double.parseDouble(cipher.decrypt(cursor.getString(1))),
          Double.parseDouble(cipher.decrypt(cursor.getString(2))));
      Region region = new Region(cursor.getString(0), center, cursor.getInt(3), cipher.decrypt(cursor.getString(4)),
          cursor.getInt(5), cursor.getInt(6), cipher.decrypt(cursor.getString(7)),
          cipher.decrypt(cursor.getString(8)), cursor.getInt(9), null);
      region.setInside(cursor.getInt(10) == 1);
      return region;
    } catch (Exception e) {
      return null;
    }
  }
}
