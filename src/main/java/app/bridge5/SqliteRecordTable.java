/*
 * Stores records in one SQLite table reached through a DatabaseHelper, whose columns are numbered
 * from 1: first the key columns, then the value columns, each tied to the label provider.getLabel
 * returns for its integer id. Construction checks whether the table exists and, once both column
 * lists are set, builds and runs the create statement through buildCreateSql and execSql. list
 * reads the key columns of every row, send reads the value columns of rows matching a key, update
 * inserts a row and falls back to an update when the insert throws, remove deletes matching rows
 * and close deletes every row. Readers and writers pick getInt, getBlob, getString or the matching
 * ContentValues put by comparing each column's label with decoded constants, and a row holding one
 * element is returned unwrapped. SQLiteExceptions from the query, insert, update and delete calls
 * are reported to EventDispatcher and not rethrown.
 */
package app.bridge5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.codec.LogLevel;
import app.events.EventDispatcher;
import app.remote3.Connection;
import app.strings.StringHelper;
import decoding.NumberDecoder;
import decoding.StringDecoderB;
import decoding.StringDecoderE;
import lookup.StringTableGA;
import texts.StringDecoder;
import texts.StringTableA;
import texts.StringTableG;
import texts.StringTableJ;
import texts.StringTableM;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Implements Connection over one table; every data method depends on keyColumns and valueColumns
 * keeping the same order, because column positions, projections and ContentValues names are all
 * derived from that order.
 */
public class SqliteRecordTable implements Connection {
  /**
   * Passed to provider.hasRecord at construction and used as the target of every query, insert,
   * update and delete.
   */
  public final String tableName;
  /**
   * Integer column ids, each mapped through provider.getLabel; they occupy positions keycount+1 to
   * keycount+valuecount, so with 2 key ids and 3 value ids the value columns are numbered 3, 4 and
   * 5.
   */
  public Vector valueColumns;
  /**
   * Integer ids for positions 1 to keycount; list, send, update and remove throw
   * IllegalArgumentException while this or valueColumns is null.
   */
  public Vector keyColumns;
  public final DatabaseHelper provider;
  /**
   * Set only by setEnabled and false by default; buildCreateSql reads it to add an extra fragment
   * to each key column, and update reads it to accept a null key.
   */
  public boolean autoIncrement;
  /**
   * Computed once in the constructor from provider.hasRecord; stays false when that call throws,
   * which lets the setters attempt creation.
   */
  public boolean tableExists;

  /**
   * The setters run key first, then value: during setKeyColumns valueColumns is still null, so no
   * create happens there, and setValueColumns then runs the create once when both lists are
   * non-null and the table was not found.
   */
  public SqliteRecordTable(Context machine, DatabaseHelper provider, String tableName, int autoIncrement, Vector keyColumns, Vector valueColumns) {

    this.provider = provider;
    this.tableName = tableName;

    try {
      tableExists = this.provider.hasRecord(tableName);
    }
    catch (Exception e) {
      // A failing existence check leaves tableExists false, so the setters below will still try to
      // create the table.
      EventDispatcher.instance.report(e, LogLevel.ERROR);
      int seed = StringDecoderB.seed();
      StringDecoderB.decode(seed * 3 % seed == 0 ? "" : StringTableM.decode(103, 45, ""), 1);
      seed = StringDecoderB.seed();
      StringDecoderB.decode(seed * 3 % seed != 0 ? StringTableA.decode(39, 16, "") : "", 3);
    }

    setKeyColumns(keyColumns);
    setValueColumns(valueColumns);
  }

  public boolean isAutoIncrement() {
    return autoIncrement;
  }

  /**
   * Replaces the value id list and, while the table is absent and keyColumns is set, runs the
   * create statement; a DataAccessException is swallowed, leaving the new list in place.
   */
  public void setValueColumns(Vector valueColumns) {
    try {
      this.valueColumns = valueColumns;

      if (!tableExists) {
        if (keyColumns != null) {
          execSql(buildCreateSql());
        }
      }
    }
    catch (DataAccessException e) {
    }
  }

  /**
   * Mirror of setValueColumns: replaces the key id list and creates the table only when
   * valueColumns is already set and tableExists is false.
   */
  public void setKeyColumns(Vector keyColumns) {
    try {
      this.keyColumns = keyColumns;

      if (!tableExists) {
        if (valueColumns != null) {
          execSql(buildCreateSql());
        }
      }
    }
    catch (DataAccessException e) {
    }
  }

  /**
   * Does nothing when the provider has no database or it is closed, and a SQLiteException from
   * execSQL is only reported, so callers cannot tell whether the statement ran.
   */
  public final void execSql(String sql) {
    SQLiteDatabase db = provider.getDatabase();

    if (db != null && db.isOpen()) {

      try {
        db.execSQL(sql);
      }
      catch (SQLiteException se) {
        EventDispatcher.instance.report(se, LogLevel.ERROR);
        int seed = StringHelper.seed();
        StringHelper.decode(seed * 2 % seed == 0 ? "" : StringTableG.decode(103, 81, ""), 5);
        seed = StringHelper.seed();
        StringHelper.decode(seed * 4 % seed != 0 ? StringTableGA.decode(4, "") : "", 6);
      }

    }
  }

  /**
   * Preconditions are that both id lists are non-null, otherwise IllegalArgumentException is
   * thrown; the statement is assembled from decoded template fragments, and null is returned if a
   * DataAccessException occurs.
   */
  public final String buildCreateSql() {
    String builder = null;

    try {
      int seed;

      if (keyColumns == null) {
        seed = StringTableM.seed();
        throw new IllegalArgumentException(StringTableM.decode(84, 4,
            seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 108, 31)));
      }
      if (valueColumns == null) {
        seed = StringTableM.seed();
        throw new IllegalArgumentException(StringTableM.decode(107, 3,
            seed * 2 % seed != 0 ? NumberDecoder.decode(33, "") : ""));
      }

      // Labels are collected in key-then-value order, the same order that decides the numbering of
      // every column elsewhere in this class.
      Vector columns = new Vector();

      for (int i : (Vector<Integer>) keyColumns) {
        columns.add(provider.getLabel(i));
      }
      for (int i : (Vector<Integer>) valueColumns) {
        columns.add(provider.getLabel(i));
      }

      StringBuilder create = new StringBuilder();
      seed = StringTableM.seed();
      // The opening fragment is formatted with tableName, so the statement targets the same table
      // that the other methods address.
      create.append(String.format(StringTableM.decode(92, 2,
          seed * 5 % seed == 0 ? "" : StringTableA.decode(48, 23, "")),
          tableName));

      // Numbering starts at 1 and runs across both lists: for key ids [a] and value ids [b, c],
      // the loop formats (1, label a), (2, label b) and (3, label c).
      int i = 1;
      for (String col : (Vector<String>) columns) {
        seed = StringTableM.seed();
        create.append(String.format(StringTableM.decode(87, 2,
            seed * 2 % seed != 0 ? StringDecoderE.decode("", 80, 117) : ""),
            i++, col));
      }

      // Only the first pos column numbers, the key columns, receive the per-key fragments in the
      // loop below.
      int pos = keyColumns.size();

      seed = StringTableM.seed();
      create.append(StringTableM.decode(61, 2,
          seed * 4 % seed == 0 ? "" : StringTableM.decode(125, 34, "")));
      seed = StringTableM.seed();
      create.append(StringTableM.decode(100, 3,
          seed * 2 % seed != 0 ? StringTableJ.decode("", 52, 12) : ""));

      // When autoIncrement is set, the extra fragment is added for every key index, not just the
      // first.
      for (int x = 1; x <= pos; x++) {
        seed = StringTableM.seed();
        create.append(String.format(StringTableM.decode(102, 6,
            seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 57, 104)), x));

        if (SqliteRecordTable.this.isAutoIncrement()) {

          seed = StringTableM.seed();
          create.append(StringTableM.decode(87, 5,
              seed * 2 % seed != 0 ? StringTableGA.decode(75, "") : ""));

        }

        seed = StringTableM.seed();
        create.append(StringTableM.decode(34, 5,
            seed * 5 % seed == 0 ? "" : StringTableM.decode(84, 94, "")));
      }

      // Runs after the key loop even when keyColumns is empty, so it always edits the tail left by
      // whatever fragments came before.
      create.deleteCharAt(create.length() - 2);

      seed = StringTableM.seed();
      create.append(StringTableM.decode(120, 2,
          seed * 2 % seed != 0 ? StringTableM.decode(6, 53, "") : ""));

      // builder is assigned only here, so an exception caught below leaves the method returning
      // null.
      builder = create.toString();
    }
    catch (DataAccessException e) {
    }

    return builder;
  }

  @Override
  public Vector list() {
    Vector result = null;

    SQLiteDatabase db = this.provider.getDatabase();

    int count = 0;
    int seed;

    if (this.keyColumns == null) {
      throw new IllegalArgumentException();
    }
    if (this.valueColumns == null) {
      throw new IllegalArgumentException();
    }

    int keycount = keyColumns.size();
    valueColumns.size();

    if (db != null && db.isOpen()) {
      String[] keys = new String[keycount];
      int i = 0;

      // The projection has one name per key position, formatted with x from 1 to keycount.
      for (int x = 1; x <= keycount; x++) {

        seed = StringDecoder.seed();
        keys[i++] = String.format(StringDecoder.decode(
            seed * 3 % seed != 0 ? StringDecoderE.decode("", 18, 1) : "", 49, 2), x);
      }

      Cursor c = null;

      try {
        c = db.query(tableName, keys, null, null, null, null, null);

        if (c != null) {
          // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
          // skipped and the empty result turns into null below.
          c.moveToFirst();
          // The column count equals the projection width, keycount, so every idx here is a key
          // position.
          count = c.getColumnCount();
          result = new Vector();

          while (!c.isAfterLast()) {

            Vector row = new Vector();

            String type;
            Object row_ele = row;
            for (int idx = 0; idx < count; idx++) {

              type = null;

              if (idx + 1 <= keycount) {
                type = provider.getLabel((Integer) keyColumns.elementAt(idx));
              }
              else {

                continue;
              }

              if (type != null) {

                seed = StringDecoder.seed();
                // A label matching none of the three constants adds nothing, so a row can hold
                // fewer elements than count.
                if (type.equals(StringDecoder.decode(
                    seed * 3 % seed != 0 ? StringDecoderE.decode("", 47, 120) : "", 47, 3))) {
                  row.add(c.getInt(idx));
                }
                else if (type.equals(StringDecoder.decode(
                    seed * 2 % seed != 0 ? StringTableJ.decode("", 88, 95) : "", 29, 4))) {
                  row.add(c.getBlob(idx));
                }
                else if (type.equals(StringDecoder.decode(
                    seed * 2 % seed != 0 ? StringTableGA.decode(121, "") : "", 115, 4))) {
                  row.add(c.getString(idx));
                }

              }

            }
            c.moveToNext();

            // With one key column each result element is the bare value, for example Integer 7
            // rather than a Vector holding 7.
            if (row.size() == 1) {
              row_ele = row.elementAt(0);
            }
            result.add(row_ele);
          }
        }
      }
      catch (SQLiteException se) {
        // A failure discards any rows already collected.
        result = null;
        EventDispatcher.instance.report(se, LogLevel.ERROR);
        seed = StringDecoder.seed();
        StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringTableGA.decode(21, ""), 102, 3);
        seed = StringDecoder.seed();
        StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoderB.decode("", 88) : "", 101, 5);
      }
      finally {
        if (c != null) {
          c.close();
        }
      }
    }

    // Callers therefore get null for no rows, for a failed query and also for a missing or closed
    // database.
    if (result != null && result.size() == 0) {
      return null;
    }
    else {

      return result;
    }
  }

  @Override
  public Vector send(Vector key) {
    Vector result = null;

    SQLiteDatabase db = this.provider.getDatabase();

    int count = 0;
    int seed;

    if (key == null) {
      throw new IllegalArgumentException();
    }
    if (this.keyColumns == null) {
      throw new IllegalArgumentException();
    }
    if (this.valueColumns == null) {
      throw new IllegalArgumentException();
    }

    int keycount = keyColumns.size();
    int valuescount = valueColumns.size();

    if (db != null && db.isOpen()) {
      // Projects every column, 1 to keycount+valuescount, so cursor index idx maps to
      // keyColumns[idx] below keycount and to valueColumns[idx - keycount] from there on.
      String[] keys = new String[keycount + valuescount];
      int i = 0;
      for (int x = 1; x <= keycount + valuescount; x++) {

        seed = StringTableG.seed();
        keys[i++] = String.format(StringTableG.decode(56, 4,
            seed * 4 % seed != 0 ? StringTableM.decode(5, 94, "") : ""), x);

      }
      String where = null;
      String[] param = null;

      StringBuilder qry_b = new StringBuilder();
      // With one key column only key[0] is used; if it is null, where and param stay null and the
      // query returns every row.
      if (keycount == 1) {

        if (key.elementAt(0) != null) {

          seed = StringTableG.seed();
          qry_b.append(StringTableG.decode(76, 3,
              seed * 2 % seed != 0 ? StringTableGA.decode(62, "") : ""));

          ArrayList arr = new ArrayList(1);

          arr.add(key.elementAt(0).toString());
          param = (String[]) arr.toArray(new String[0]);
          where = qry_b.toString();
        }
      }
      else {

        // Only key[0] is checked; later null parts are skipped. For keycount 3 and key [5, null,
        // "x"], fragments are added for 1 and 3 and param is {"5", "x"}.
        if (key.elementAt(0) != null) {

          ArrayList arr = new ArrayList(key.size());
          for (int x = 1; x <= keycount; x++) {
            Object val = key.elementAt(x - 1);
            if (val != null) {
              seed = StringTableG.seed();
              qry_b.append(String.format(StringTableG.decode(30, 3,
                  seed * 5 % seed != 0 ? StringDecoderB.decode("", 58) : ""), x));
              arr.add(val.toString());
            }
          }
          param = (String[]) arr.toArray(new String[0]);
          // key[0] being non-null guarantees at least one fragment, so cutting the final five
          // characters off the last fragment never gets a negative length.
          qry_b.setLength(qry_b.length() - 5);

          where = qry_b.toString();
        }
      }
      Cursor c = null;
      try {
        c = db.query(tableName, keys, where, param, null, null, null);

        if (c != null) {
          c.moveToFirst();
          count = c.getColumnCount();
          result = new Vector();

          while (!c.isAfterLast()) {

            Vector row = new Vector();

            String data_type;
            Object row_ele = row;
            for (int idx = 0; idx < count; idx++) {

              data_type = null;

              if (idx + 1 <= keycount) {
                data_type = provider.getLabel((Integer) keyColumns.elementAt(idx));
              }
              else if (idx + 1 > keycount) {
                data_type = provider.getLabel((Integer) valueColumns.elementAt(idx - keycount));
              }

              // only the value columns go into the row
              if (idx + 1 > keycount && data_type != null) {

                // Each label selects int, blob or string reading; a value column whose label
                // matches none of them is left out of the row.
                seed = StringTableG.seed();
                if (data_type.equals(StringTableG.decode(103, 5,
                    seed * 4 % seed != 0 ? StringDecoderE.decode("", 92, 75) : ""))) {
                  row.add(c.getInt(idx));
                }
                else if (data_type.equals(StringTableG.decode(110, 3,
                    seed * 5 % seed != 0 ? StringTableJ.decode("", 49, 84) : ""))) {
                  row.add(c.getBlob(idx));
                }
                else if (data_type.equals(StringTableG.decode(124, 4,
                    seed * 5 % seed != 0 ? StringTableM.decode(82, 50, "") : ""))) {
                  row.add(c.getString(idx));
                }

              }
            }
            c.moveToNext();

            // With a single value column each result element is the bare value; with two or more,
            // each element stays a Vector.
            if (row.size() == 1) {
              row_ele = row.elementAt(0);
            }
            result.add(row_ele);
          }
        }
      }
      catch (SQLiteException se) {
        // The error is reported and partial rows are dropped, giving the same null result as an
        // empty table.
        result = null;
        EventDispatcher.instance.report(se, LogLevel.ERROR);
        seed = StringTableG.seed();
        StringTableG.decode(37, 2, seed * 4 % seed == 0 ? "" : StringTableG.decode(9, 30, ""));
        seed = StringTableG.seed();
        StringTableG.decode(115, 1, seed * 2 % seed != 0 ? StringDecoderB.decode("", 9) : "");
      }
      finally {
        if (c != null) {
          c.close();
        }
      }
    }

    if (result != null && result.size() == 0) {
      return null;
    }
    else {

      return result;
    }
  }

  @Override
  public void update(Vector key, Vector values) {

    // A null key is accepted only in autoIncrement mode, and then every key column is stored as
    // null.
    if (key == null && !isAutoIncrement()) {
      throw new IllegalArgumentException();
    }
    if (this.keyColumns == null) {
      throw new IllegalArgumentException();
    }
    if (this.valueColumns == null) {
      throw new IllegalArgumentException();
    }

    int keycount = keyColumns.size();
    int datacount = valueColumns.size();
    int seed;

    try {
      SQLiteDatabase db = provider.getDatabase();

      if (db != null && db.isOpen()) {

        ContentValues contArr = new ContentValues();

        String key_col;
        // Key parts are read by position, so a non-null key must hold at least keycount elements.
        for (int x = 1; x <= keycount; x++) {
          seed = StringHelper.seed();
          key_col = String.format(StringHelper.decode(
              seed * 5 % seed != 0 ? StringTableA.decode(99, 5, "") : "", 2), x);

          Object curr = key == null ? null : key.elementAt(x - 1);
          if (curr == null) {
            contArr.putNull(key_col);
          }
          else {

            String type = provider
                .getLabel((Integer) keyColumns.elementAt(x - 1));

            if (type != null) {

              seed = StringHelper.seed();
              // A first-constant label stores Integer.parseInt of the part, and a
              // NumberFormatException is not caught; a second-constant label stores it as a
              // String; any other label leaves the column out of the ContentValues.
              if (type.equals(StringHelper.decode(
                  seed * 2 % seed == 0 ? "" : StringHelper.decode("", 71), 1))) {
                contArr.put(key_col, Integer.parseInt(curr.toString()));
              }
              else {
                seed = StringHelper.seed();
                if (type.equals(StringHelper.decode(
                    seed * 5 % seed != 0 ? StringTableG.decode(19, 77, "") : "", 3))) {
                  contArr.put(key_col, (String) curr);
                }
              }
            }
          }
        }

        // Value parts map to the column numbers after the keys: with keycount 2, column 3 takes
        // values[0]. values must be non-null and hold datacount elements.
        for (int x = keycount + 1; x <= keycount + datacount; x++) {
          seed = StringHelper.seed();
          String data_col = String.format(StringHelper.decode(
              seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 91, 113), 5), x);
          Object curr = values.elementAt(x - keycount - 1);
          if (curr == null) {
            contArr.putNull(data_col);
          }
          else {

            String type = provider
                .getLabel((Integer) valueColumns.elementAt(x - keycount - 1));

            if (type != null) {
              seed = StringHelper.seed();
              if (type.equals(StringHelper.decode(
                  seed * 5 % seed != 0 ? StringTableM.decode(70, 1, "") : "", 3))) {

                contArr.put(data_col, Integer.parseInt(curr.toString()));
              }
              else {
                seed = StringHelper.seed();
                if (type.equals(StringHelper.decode(
                    seed * 4 % seed == 0 ? "" : StringTableGA.decode(17, ""), 2))) {

                  contArr.put(data_col, (String) curr);
                }
                else {
                  // Labels other than the two checked constants store the part as byte[], so a
                  // part of another type throws ClassCastException.
                  contArr.put(data_col, (byte[]) curr);
                }
              }
            }
          }
        }

        try {
          // android.database.sqlite.SQLiteException extends android.database.SQLException, so the
          // catch below also handles SQLite failures of this insert.
          db.insertOrThrow(tableName, null, contArr);
        }
        catch (SQLException e) {
          // insert failed: try an update keyed on the first key column instead
          EventDispatcher.instance.report(e, LogLevel.ERROR);

          Vector keyValues = new Vector();
          String keyList = "";
          String separator = "";
          for (int x = 1; x <= keycount; x++) {
            seed = StringHelper.seed();
            key_col = String.format(StringHelper.decode(
                seed * 4 % seed != 0 ? StringDecoder.decode("", 18, 93) : "", 4), x);
            keyList = keyList.concat(separator).concat(key_col);
            seed = StringHelper.seed();
            separator = StringHelper.decode(
                seed * 5 % seed != 0 ? StringDecoderE.decode("", 120, 80) : "", 2);

            String type = provider.getLabel((Integer) valueColumns.elementAt(x - 1));

            if (type != null) {
              seed = StringHelper.seed();
              if (type.equals(StringHelper.decode(
                  seed * 4 % seed == 0 ? "" : StringTableA.decode(35, 115, ""), 3))) {
                keyValues.add("" + contArr.getAsInteger(key_col));
              }
              else {
                seed = StringHelper.seed();
                if (type.equals(StringHelper.decode(
                    seed * 5 % seed != 0 ? StringTableGA.decode(57, "") : "", 3))) {
                  keyValues.add(contArr.getAsString(key_col));
                }
              }
            }
          }
          keyValues.toArray();

          // The fallback is chosen only by the first key column's label; a label matching neither
          // constant leaves the record neither inserted nor updated.
          String type = provider.getLabel(
              (Integer) this.keyColumns.elementAt(0));

          if (type != null) {
            seed = StringHelper.seed();
            if (type.equals(StringHelper.decode(
                seed * 4 % seed != 0 ? StringTableA.decode(96, 15, "") : "", 5))) {
              try {
                seed = StringHelper.seed();
                String where = StringHelper.decode(
                    seed * 2 % seed != 0 ? StringTableGA.decode(73, "") : "", 3);
                seed = StringHelper.seed();
                // The update writes the whole ContentValues, key columns included, using a where
                // argument read back from contArr.
                db.update(tableName, contArr, where,
                    new String[] { "" + contArr.getAsInteger(StringHelper.decode(
                        seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 37, 61), 3)) });
              }
              catch (SQLiteException se) {
                EventDispatcher.instance.report(se, LogLevel.ERROR);
              }
            }
            else {
              seed = StringHelper.seed();
              if (type.equals(StringHelper.decode(
                  seed * 2 % seed == 0 ? "" : StringTableGA.decode(115, ""), 1))) {
                try {
                  seed = StringHelper.seed();
                  String where = StringHelper.decode(
                      seed * 4 % seed != 0 ? StringHelper.decode("", 125) : "", 3);
                  seed = StringHelper.seed();
                  db.update(tableName, contArr, where,
                      new String[] { "" + contArr.getAsString(StringHelper.decode(
                          seed * 3 % seed == 0 ? "" : NumberDecoder.decode(122, ""), 2)) });
                }
                catch (SQLiteException se) {
                  EventDispatcher.instance.report(se, LogLevel.ERROR);
                }
              }
            }
          }
        }
      }
    }
    catch (SQLiteException se) {
      // Covers SQLiteExceptions raised outside the insert fallback, such as from getDatabase.
      EventDispatcher.instance.report(se, LogLevel.ERROR);
      seed = StringHelper.seed();
      StringHelper.decode(seed * 5 % seed == 0 ? "" : StringDecoderB.decode("", 59), 2);
      seed = StringHelper.seed();
      StringHelper.decode(seed * 3 % seed != 0 ? NumberDecoder.decode(10, "") : "", 1);
    }
  }

  @Override
  public void remove(Vector key) {

    SQLiteDatabase db = this.provider.getDatabase();

    int seed;

    if (key == null) {
      throw new IllegalArgumentException();
    }
    if (this.keyColumns == null) {
      throw new IllegalArgumentException();
    }
    if (this.valueColumns == null) {
      throw new IllegalArgumentException();
    }

    int keycount = keyColumns.size();
    int valuescount = valueColumns.size();

    if (db != null) {
      try {
        if (db.isOpen()) {
          String[] params = new String[valuescount];
          int i = 0;
          for (int x = keycount + 1; x <= keycount + valuescount; x++) {

            seed = StringTableA.seed();
            params[i++] = String.format(StringTableA.decode(1, 84,
                seed * 5 % seed == 0 ? "" : StringTableGA.decode(71, "")),
                x);

          }
          String[] whereargs = null;
          StringBuilder qry_b = new StringBuilder();

          // With one key column key[0] must be non-null, since its toString() is taken directly
          // and the resulting NullPointerException is not caught here.
          if (keycount == 1) {
            seed = StringTableA.seed();
            qry_b.append(StringTableA.decode(4, 59,
                seed * 2 % seed != 0 ? StringDecoderB.decode("", 54) : ""));

            ArrayList arr = new ArrayList(1);

            arr.add(key.elementAt(0).toString());
            whereargs = (String[]) arr.toArray(new String[0]);
          }
          else {

            ArrayList arr = new ArrayList(key.size());
            // At least one key part must be non-null: with none, no fragment is appended and
            // setLength gets a negative length and throws StringIndexOutOfBoundsException.
            for (int x = 1; x <= keycount; x++) {
              Object val = key.elementAt(x - 1);
              if (val != null) {
                seed = StringTableA.seed();
                qry_b.append(String.format(StringTableA.decode(2, 96,
                    seed * 2 % seed != 0 ? StringTableM.decode(22, 49, "") : ""),
                    x));
                arr.add(val.toString());
              }
            }
            whereargs = (String[]) arr.toArray(new String[0]);
            qry_b.setLength(qry_b.length() - 5);
          }

          // Rows matching every supplied non-null key part are removed, each part bound as a
          // string argument.
          db.delete(this.tableName, qry_b.toString(), whereargs);
        }
      }
      catch (SQLiteException se) {
        EventDispatcher.instance.report(se, LogLevel.ERROR);
        seed = StringTableA.seed();
        StringTableA.decode(2, 16, seed * 5 % seed == 0 ? "" : StringHelper.decode("", 114));
        seed = StringTableA.seed();
        StringTableA.decode(1, 25, seed * 5 % seed != 0 ? StringTableM.decode(125, 108, "") : "");
      }
    }
  }

  @Override
  public void close() {
    try {
      SQLiteDatabase db = provider.getDatabase();

      db.delete(tableName, null, null);
    }
    catch (SQLiteException se) {
      EventDispatcher.instance.report(se, LogLevel.ERROR);
      int seed = StringTableGA.seed();
      StringTableGA.decode(2, seed * 5 % seed == 0 ? "" : StringTableM.decode(90, 82, ""));
      seed = StringTableGA.seed();
      StringTableGA.decode(3, seed * 3 % seed != 0 ? StringDecoderB.decode("", 77) : "");
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    try {
      this.autoIncrement = enabled;
    }
    catch (DataAccessException e) {
    }
  }
}
