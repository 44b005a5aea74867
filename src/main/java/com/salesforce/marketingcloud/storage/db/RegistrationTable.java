/*
 * Maps a single `Registration` to and from rows of a SQLite table through the `TableAccessor`
 * base, using column names and SQL text that are resolved at runtime. `toContentValues` is the one
 * write path: `insert` and `update` both build their values through it, encrypting identity
 * fields, tags and attributes with the supplied `Cipher2`. `getRegistration` reads the first
 * matching row back through `InboxMessageMapper` with the same cipher. Most methods catch
 * `RegistrationParseException` and fall back to null, 0 or no effect instead of throwing, so
 * callers must treat those values as failure.
 */
package com.salesforce.marketingcloud.storage.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.salesforce.marketingcloud.internal.RegistrationRecords;
import com.salesforce.marketingcloud.registration.Registration;
import com.salesforce.marketingcloud.util.Cipher2;
import com.salesforce.marketingcloud.util.JsonConverter;
import com.salesforce.marketingcloud.storage.RegistrationStore;
import app.strings.StringHelper;
import text.KeyedDecoder;
import text.NumberDecoder;
import text.TextDecoder;
import codec.StringTable;
import crypt.ByteTable;
import crypt.CharTable;
import crypt.IndexDecoder;
import crypt.OffsetTable;
import crypt.StringDecoder;

import java.util.Locale;

/**
 * Schema for the {@link RegistrationStore}
 */
@SuppressLint("UnknownNullness")
public final class RegistrationTable extends TableAccessor implements RegistrationStore {

    /**
     * The projection used by `getRegistration` and the column list that `checkSchema` compiles
     * against; holds 19 names, or null if resolving any of them threw.
     */
    public static final String[] columns;

    // Column names, decoded when the class is loaded; stays null if decoding fails
    static {
        // Starts as null so that a failure partway through leaves `columns` null rather than
        // partly filled.
        String[] decoded = null;
        try {
            // Sized to 19, one slot per name set below; the array is published only after every
            // slot has been filled.
            String[] names = new String[19];
            int key1 = NumberDecoder.seed();
            names[0] = NumberDecoder.decode(1, key1 * 3 % key1 == 0 ? "" : NumberDecoder.decode(113, ""));
            int key2 = NumberDecoder.seed();
            names[1] = NumberDecoder.decode(5, key2 * 2 % key2 != 0 ? TextDecoder.decode("", 38) : "");
            int key3 = NumberDecoder.seed();
            names[2] = NumberDecoder.decode(2, key3 * 4 % key3 != 0 ? ByteTable.decode(82, 96, "") : "");
            int key4 = NumberDecoder.seed();
            names[3] = NumberDecoder.decode(4, key4 * 3 % key4 != 0 ? StringDecoder.decode("", 53, 62) : "");
            int key5 = NumberDecoder.seed();
            names[4] = NumberDecoder.decode(4, key5 * 4 % key5 == 0 ? "" : StringDecoder.decode("", 34, 32));
            int key6 = NumberDecoder.seed();
            names[5] = NumberDecoder.decode(3, key6 * 4 % key6 != 0 ? StringHelper.decode("", 44) : "");
            int key7 = NumberDecoder.seed();
            names[6] = NumberDecoder.decode(2, key7 * 3 % key7 == 0 ? "" : NumberDecoder.decode(15, ""));
            int key8 = NumberDecoder.seed();
            names[7] = NumberDecoder.decode(4, key8 * 3 % key8 != 0 ? StringDecoder.decode("", 109, 61) : "");
            int key9 = NumberDecoder.seed();
            names[8] = NumberDecoder.decode(2, key9 * 2 % key9 != 0 ? TextDecoder.decode("", 108) : "");
            int key10 = NumberDecoder.seed();
            names[9] = NumberDecoder.decode(5, key10 * 3 % key10 == 0 ? "" : StringHelper.decode("", 82));
            int key11 = NumberDecoder.seed();
            names[10] = NumberDecoder.decode(2, key11 * 5 % key11 == 0 ? "" : NumberDecoder.decode(96, ""));
            int key12 = NumberDecoder.seed();
            names[11] = NumberDecoder.decode(4, key12 * 3 % key12 != 0 ? CharTable.decode(96, 94, "") : "");
            int key13 = NumberDecoder.seed();
            names[12] = NumberDecoder.decode(4, key13 * 2 % key13 == 0 ? "" : KeyedDecoder.decode("", 86, 57));
            int key14 = NumberDecoder.seed();
            names[13] = NumberDecoder.decode(5, key14 * 5 % key14 == 0 ? "" : CharTable.decode(14, 15, ""));
            int key15 = NumberDecoder.seed();
            names[14] = NumberDecoder.decode(3, key15 * 4 % key15 == 0 ? "" : NumberDecoder.decode(56, ""));
            int key16 = NumberDecoder.seed();
            names[15] = NumberDecoder.decode(3, key16 * 5 % key16 != 0 ? NumberDecoder.decode(90, "") : "");
            int key17 = NumberDecoder.seed();
            names[16] = NumberDecoder.decode(4, key17 * 5 % key17 == 0 ? "" : ByteTable.decode(48, 44, ""));
            int key18 = NumberDecoder.seed();
            names[17] = NumberDecoder.decode(2, key18 * 4 % key18 != 0 ? StringHelper.decode("", 79) : "");
            int key19 = NumberDecoder.seed();
            names[18] = NumberDecoder.decode(3, key19 * 2 % key19 == 0 ? "" : TextDecoder.decode("", 96));
            // Reached only when all 19 lookups returned without throwing.
            decoded = names;
        } catch (RegistrationParseException e) {}
        columns = decoded;
    }

    /**
     * Constant holder; `DST` is its only non-empty value.
     */
    public static class Columns {

        public static final String COLUMN_A = "";
        public static final String COLUMN_B = "";
        public static final String COLUMN_C = "";
        public static final String COLUMN_D = "";
        public static final String COLUMN_E = "";
        public static final String COLUMN_G = "";
        public static final String COLUMN_H = "";
        public static final String COLUMN_I = "";
        public static final String COLUMN_J = "";
        public static final String COLUMN_K = "";
        public static final String COLUMN_L = "";
        public static final String COLUMN_M = "";
        public static final String COLUMN_N = "";
        public static final String COLUMN_O = "";
        public static final String COLUMN_P = "";
        public static final String COLUMN_Q = "";
        public static final String COLUMN_R = "";
        public static final String COLUMN_S = "";

        public static final String DST = "dst";
    }

    public static final String EMPTY_PLACEHOLDER_A = "";
    public static final String EMPTY_PLACEHOLDER_B = "";

    /**
     * Holds no state of its own; all database access goes through the base class using this
     * handle.
     */
    public RegistrationTable(SQLiteDatabase db) {
        super(db);
    }


    /**
     * Formats SQL templates with an English locale, so numbers keep ASCII digits whatever the
     * device locale is; returns null if `RegistrationParseException` is caught.
     */
    public static String formatQuery(String query, Object... args) {
try {
	 return String.format(Locale.ENGLISH, query, args);
}catch(RegistrationParseException e){}
return null;
    }

    /**
     * Runs a single resolved DDL statement; a caught `RegistrationParseException` leaves the table
     * unchanged without reporting the failure.
     */
    public static void createTable(SQLiteDatabase db) {
try {

        int key = ByteTable.seed();
        db.execSQL(ByteTable.decode(52, 4,
                key * 3 % key != 0 ? CharTable.decode(54, 32, "") : ""));
 }catch(RegistrationParseException e){}

    }

    /**
     * Mirror of `createTable`: one resolved statement, and a caught `RegistrationParseException`
     * is swallowed.
     */
    public static void dropTable(SQLiteDatabase db) {
try {

        int key = StringHelper.seed();
        db.execSQL(StringHelper.decode(key * 4 % key != 0 ? NumberDecoder.decode(9, "") : "", 4));
  }catch(RegistrationParseException e){}
    }

    /**
     * Builds the row for a registration, returning null if encryption, encoding or name resolution
     * fails; callers pass that null straight on to the base class.
     */
    public static ContentValues toContentValues(Registration registration, Cipher2 cipher) {
try {

        ContentValues values = new ContentValues();
        // `contactKey`, `signedString`, `appId` and `systemToken` are stored only as `cipher`
        // output, so reading them back needs a `Cipher2` that can reverse it.
        String contactKey = cipher.encrypt(registration.contactKey());
        int key1 = NumberDecoder.seed();
        values.put(
            NumberDecoder.decode(5, key1 * 3 % key1 == 0 ? "" : StringHelper.decode("", 11)),
            contactKey);
        String signedString = cipher.encrypt(registration.signedString());
        int key2 = NumberDecoder.seed();
        values.put(
            NumberDecoder.decode(2, key2 * 3 % key2 == 0 ? "" : ByteTable.decode(70, 124, "")),
            signedString);
        String appId = cipher.encrypt(registration.appId());
        int key3 = NumberDecoder.seed();
        values.put(
            NumberDecoder.decode(5, key3 * 2 % key3 != 0 ? IndexDecoder.decode("", 72, 114) : ""),
            appId);
        String systemToken = cipher.encrypt(registration.systemToken());
        int key4 = NumberDecoder.seed();
        values.put(
            NumberDecoder.decode(2, key4 * 2 % key4 == 0 ? "" : StringHelper.decode("", 63)),
            systemToken);
        // Tags and attributes are serialised to JSON first, then encrypted, so each collection is
        // stored as one ciphertext string.
        String tags = cipher.encrypt(JsonConverter.toJson(registration.tags()));
        int key5 = NumberDecoder.seed();
        values.put(
            NumberDecoder.decode(1, key5 * 2 % key5 == 0 ? "" : CharTable.decode(55, 125, "")),
            tags);
        String attributes = cipher.encrypt(JsonConverter.toJson(registration.attributes()));
        int key6 = NumberDecoder.seed();
        values.put(
            NumberDecoder.decode(5, key6 * 2 % key6 != 0 ? KeyedDecoder.decode("", 109, 50) : ""),
            attributes);
        // From here on, `deviceId`, `platform`, `timeZone`, `platformVersion`, `hwid`, `locale`,
        // `appVersion` and `sdkVersion` are stored unencrypted.
        String deviceId = registration.deviceId();
        int key7 = NumberDecoder.seed();
        values.put(NumberDecoder.decode(3, key7 * 5 % key7 != 0 ? CharTable.decode(69, 74, "") : ""), deviceId);
        String platform = registration.platform();
        int key8 = NumberDecoder.seed();
        values.put(NumberDecoder.decode(3, key8 * 4 % key8 != 0 ? StringTable.decode(120, "") : ""), platform);
        Integer timeZone = registration.timeZone();
        int key9 = NumberDecoder.seed();
        values.put(
            NumberDecoder.decode(3, key9 * 4 % key9 == 0 ? "" : CharTable.decode(52, 103, "")),
            timeZone);
        // SQLite has no boolean type, so flags are stored as integers: for example, `dst()` true
        // becomes 1 and false becomes 0; the same rule applies to the push, location and proximity
        // flags.
        int key10 = NumberDecoder.seed();
        values.put(NumberDecoder.decode(5, key10 * 3 % key10 != 0 ? StringHelper.decode("", 51) : ""),
            registration.dst() ? 1 : 0);
        String platformVersion = registration.platformVersion();
        int key11 = NumberDecoder.seed();
        values.put(NumberDecoder.decode(4, key11 * 5 % key11 != 0 ? CharTable.decode(65, 66, "") : ""), platformVersion);
        int key12 = NumberDecoder.seed();
        values.put(
            NumberDecoder.decode(1, key12 * 3 % key12 != 0 ? StringDecoder.decode("", 1, 122) : ""),
            registration.pushEnabled() ? 1 : 0);
        int key13 = NumberDecoder.seed();
        values.put(
            NumberDecoder.decode(4, key13 * 4 % key13 == 0 ? "" : KeyedDecoder.decode("", 53, 99)),
            registration.locationEnabled() ? 1 : 0);
        int key14 = NumberDecoder.seed();
        values.put(
            NumberDecoder.decode(1, key14 * 3 % key14 != 0 ? OffsetTable.decode(32, 45, "") : ""),
            registration.proximityEnabled() ? 1 : 0);
        String hwid = registration.hwid();
        int key15 = NumberDecoder.seed();
        values.put(NumberDecoder.decode(3, key15 * 4 % key15 == 0 ? "" : ByteTable.decode(30, 62, "")), hwid);
        String locale = registration.locale();
        int key16 = NumberDecoder.seed();
        values.put(NumberDecoder.decode(1, key16 * 3 % key16 == 0 ? "" : StringDecoder.decode("", 82, 52)), locale);
        String appVersion = registration.appVersion();
        int key17 = NumberDecoder.seed();
        values.put(NumberDecoder.decode(3, key17 * 5 % key17 != 0 ? TextDecoder.decode("", 110) : ""), appVersion);
        String sdkVersion = registration.sdkVersion();
        int key18 = NumberDecoder.seed();
        values.put(NumberDecoder.decode(5, key18 * 5 % key18 == 0 ? "" : StringTable.decode(107, "")), sdkVersion);

        // Eighteen values are put, one fewer than the names held in `columns`.
        return values;
 }catch(RegistrationParseException | java.security.GeneralSecurityException | java.io.UnsupportedEncodingException e){}
// Reached after any caught security, encoding or parse exception.
return null;
    }


    // Compiles a statement over all known columns; fails if the table does not match them
    public static boolean checkSchema(SQLiteDatabase db) {
        // The template takes two arguments: the joined column names and a second resolved string.
        try {
            int key1 = CharTable.seed();
            String format = CharTable.decode(1, 31,
                key1 * 3 % key1 == 0 ? "" : CharTable.decode(73, 105, ""));
            Object[] args = new Object[2];
            args[0] = TextUtils.join("", columns);
            int key2 = CharTable.seed();
            args[1] = CharTable.decode(1, 10,
                key2 * 5 % key2 == 0 ? "" : StringDecoder.decode("", 123, 53));
            // Compiling is enough to test the schema: SQLite rejects a statement that names a
            // missing column, and the statement itself is never executed.
            db.compileStatement(formatQuery(format, args));
            return true;
        } catch (Exception ignored) {
            // Any exception, including a null query from `formatQuery` or a null `columns`, is
            // reported as a schema mismatch.
            return false;
        }
    }

    /**
     * Writes values through `updateRows`, selecting rows by a clause whose single placeholder is
     * bound to the registration's id from `RegistrationRecords`; returns what `updateRows`
     * returns, or 0 on a caught parse exception.
     */
    @Override public int insert(Registration registration, Cipher2 cipher) {
try {

        // May be null if encryption failed; it is passed to `updateRows` as is.
        ContentValues values = toContentValues(registration, cipher);
        Object[] args = new Object[1];
        int key1 = CharTable.seed();
        args[0] = CharTable.decode(4, 4, key1 * 2 % key1 != 0 ? IndexDecoder.decode("", 19, 18) : "");
        int key2 = CharTable.seed();
        return updateRows(
            values,
                formatQuery(CharTable.decode(5, 117, key2 * 3 % key2 == 0 ? "" : TextDecoder.decode("", 86)), args),
            new String[] { String.valueOf(RegistrationRecords.getId(registration)) });
   }catch(RegistrationParseException e){}
return 0;

    }

    /**
     * Adds a new row through `insertRow` and stores the returned row id back on the registration,
     * so a later `insert` call can select that row by id.
     */
    @Override public void update(Registration registration, Cipher2 cipher) {
try {

        // The long row id is narrowed to int, so ids above `Integer.MAX_VALUE` would wrap.
        RegistrationRecords.setId(
            registration,
            (int) insertRow(toContentValues(registration, cipher)));
   }catch(RegistrationParseException e){}
    }

    /**
     * Returns `count` for a query built from a resolved template, with a resolved first argument
     * and the table name as the second; 0 on a caught parse exception.
     */
    @Override public int getSize() {
try {

        Object[] args = new Object[2];
        int key1 = KeyedDecoder.seed();
        args[0] = KeyedDecoder.decode(key1 * 5 % key1 == 0 ? "" : CharTable.decode(48, 62, ""), 2, 72);
        // Taken from `getTableName`, so this query always targets the same resolved name.
        args[1] = getTableName();
        int key2 = KeyedDecoder.seed();
        return count(formatQuery(KeyedDecoder.decode(key2 * 5 % key2 == 0 ? "" : StringTable.decode(124, ""), 3, 74), args));
     }catch(RegistrationParseException e){}
return 0;
    }

    /**
     * Returns the first row decrypted with `cipher`, or null when the query gives no cursor, the
     * cursor is empty, or a parse exception is caught.
     */
    @Override public Registration getRegistration(Cipher2 cipher) {
        Registration registration = null;
try {

            Object[] args = new Object[1];
            int key1 = KeyedDecoder.seed();
            args[0] = KeyedDecoder.decode(key1 * 5 % key1 != 0 ? CharTable.decode(43, 21, "") : "", 4, 82);
            int key2 = KeyedDecoder.seed();
            // Selects every name in `columns`, with no selection, grouping or having clause; a
            // formatted string goes in the ordering slot and an empty string in the limit slot.
            Cursor cursor = query(
                columns,
                null,
                null,
                null,
                null,
                formatQuery(KeyedDecoder.decode(key2 * 4 % key2 == 0 ? "" : IndexDecoder.decode("", 113, 17), 3, 106), args),
                "");

            if (cursor != null) {
                // Only the first row is read; any further rows are ignored.
                Registration result = (cursor.moveToFirst()) ? InboxMessageMapper.read(
                    cursor,
                    cipher) : null;
                // Closed before returning, so the caller never owns the cursor.
                cursor.close();
                registration = result;
            }
       }catch(RegistrationParseException e){}

        return registration;
    }

    @Override public int getCount() {
try {

        // Passes a null selection to `count`; returns 0 on a caught parse exception.
        return count(null);
  }catch(RegistrationParseException e){}
return 0;
    }

    /**
     * Resolves the name again on each call instead of caching it; `getSize` embeds the result in
     * its query.
     */
    @Override public String getTableName() {
        int key = KeyedDecoder.seed();
        return KeyedDecoder.decode(key * 3 % key != 0 ? StringTable.decode(60, "") : "", 5, 68);
    }
}
