/*
 * Base class for access to one table over a shared SQLiteDatabase, whose name comes from
 * getTableName in each subclass. The row-level methods delegate to SQLiteDatabase update, delete,
 * insert and query, and return 0, 0L or null when a TableAccessorException is caught. The id-based
 * operations (updateByIds, deleteByIds, deleteNotIn) each run in one transaction. replaceItems
 * first runs two statements formatted with a table name and inserts each given id. Then a
 * formatted update or delete runs, then removeOrphans, and the transaction commits. A SQLException
 * ends the transaction without marking it successful and is rethrown.
 */
package com.salesforce.marketingcloud.storage.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;

@SuppressLint("UnknownNullness")
public abstract class TableAccessor {

  /**
   * Every operation here runs against this handle, and the id-based methods begin and end their
   * transactions on it.
   */
  public final SQLiteDatabase database;

  public static final String EMPTY = "";

  public TableAccessor(SQLiteDatabase database) {
    this.database = database;
  }

  /**
   * Returns the count of updated rows from SQLiteDatabase.update, or 0 when a
   * TableAccessorException is caught.
   */
  public final int updateRows(ContentValues row, String where, String[] args) {
    try {
      return database.update(getTableName(), row, where, args);
    } catch (TableAccessorException e) {
      return 0;
    }
  }

  /**
   * idList names the table that deleteIn both fills with the ids and deletes from; the true flag
   * picks the first where-clause fragment.
   */
  public final int deleteByIds(String idList, Collection<String> ids) {
    try {
      return deleteIn(idList, ids, true);
    } catch (TableAccessorException e) {
      return 0;
    }
  }

  public final int deleteWhere(String where, String[] args) {
    try {
      return database.delete(getTableName(), where, args);
    } catch (TableAccessorException e) {
      return 0;
    }
  }

  /**
   * SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; 0 comes only from a
   * caught TableAccessorException.
   */
  public final long insertRow(ContentValues row) {
    try {
      return database.insert(getTableName(), null, row);
    } catch (TableAccessorException e) {
      return 0L;
    }
  }

  /**
   * Unlike the other overloads, this one queries the table named by the caller rather than
   * getTableName().
   */
  public final Cursor query(String tableName, String[] columns, String where, String[] args) {
    try {
      return database.query(tableName, columns, where, args, null, null, null);
    } catch (TableAccessorException e) {
      return null;
    }
  }

  /**
   * Delegates to the seven-argument overload with no selection args, grouping, ordering or limit.
   */
  public final Cursor query(String[] columns, String where) {
    try {
      return this.query(columns, where, null, null, null, null, null);
    } catch (TableAccessorException e) {
      return null;
    }
  }

  public final Cursor query(String[] columns, String where, String[] args) {
    try {
      return this.query(columns, where, args, null, null, null, null);
    } catch (TableAccessorException e) {
      return null;
    }
  }

  /**
   * Runs a non-distinct query on this accessor's table with no row limit.
   */
  public final Cursor query(
      String[] columns,
      String where,
      String[] args,
      String groupBy,
      String having,
      String orderBy) {
    try {
      return database.query(
          false, getTableName(), columns, where, args, groupBy, having, orderBy, null);
    } catch (TableAccessorException e) {
      return null;
    }
  }

  public final Cursor query(
      String[] columns,
      String where,
      String[] args,
      String groupBy,
      String having,
      String orderBy,
      String limit) {
    try {
      return database.query(
          false,
          getTableName(),
          columns,
          where,
          args,
          groupBy,
          having,
          orderBy,
          limit
      );
    } catch (TableAccessorException e) {
      return null;
    }
  }

  /**
   * The order of steps is needed: the ids are inserted before the formatted update runs, and
   * removeOrphans runs after it. All three run in one non-exclusive transaction that commits only
   * if no SQLException is thrown.
   */
  public final void updateByIds(ContentValues row, Collection<String> ids) {
    try {
      database.beginTransactionNonExclusive();
      replaceItems(getTableName(), ids);
      int seed = h.a.a();
      updateRows(row,
          SqlUtils.format(h.a.b(5, 108, seed * 3 % seed == 0 ? "" : h.j_2.b("", 28, 45)), getTableName()),
          null);
      removeOrphans(getTableName());
      database.setTransactionSuccessful();
      // Ending after setTransactionSuccessful commits the transaction; the catch block ends it
      // without that call, which rolls it back, and then rethrows.
      database.endTransaction();
    } catch (SQLException e) {
      database.endTransaction();
      throw e;
    }
  }

  /**
   * The args array is null, so the where clause must hold its values inline or use no
   * placeholders.
   */
  public final int deleteAllFor(String where) {
    try {
      return deleteWhere(where, null);
    } catch (TableAccessorException e) {
      return 0;
    }
  }

  /**
   * Runs two statements formatted with idList, then inserts the ids. A TableAccessorException is
   * swallowed, and any rows already inserted stay in place.
   */
  public void replaceItems(String idList, Collection<String> ids) {
    try {
      int createSeed = h.m_2.a();
      database.execSQL(SqlUtils.format(h.m_2.b(89, 5, createSeed * 3 % createSeed == 0 ? "" : h.j_2.b("", 125, 68)), idList));
      int clearSeed = h.m_2.a();
      database.execSQL(SqlUtils.format(h.m_2.b(18, 2, clearSeed * 5 % clearSeed != 0 ? d.c.b("", 33) : ""), idList));

      ContentValues row = new ContentValues();

      // Each id is inserted as its own row.
      for (String id : ids) {
        int columnSeed = h.m_2.a();
        // One ContentValues is reused, and its single column is overwritten for each id; for ids
        // ["a","b"], two inserts run, carrying "a" and then "b".
        row.put(h.m_2.b(15, 5, columnSeed * 5 % columnSeed == 0 ? "" : h.j_2.b("", 80, 25)), id);
        int tableSeed = h.m_2.a();
        database.insert(SqlUtils.format(h.m_2.b(31, 5, tableSeed * 3 % tableSeed == 0 ? "" : h.j_2.b("", 70, 34)), idList), null, row);
      }
    } catch (TableAccessorException ignored) {

    }
  }

  /**
   * Calls deleteIn on this accessor's own table with the flag cleared, which selects the second
   * where-clause fragment.
   */
  public final int deleteNotIn(Collection<String> ids) {
    try {
      return deleteIn(getTableName(), ids, false);
    } catch (TableAccessorException e) {
      return 0;
    }
  }

  /**
   * Every operation that takes no explicit table name resolves its target through this method.
   */
  public abstract String getTableName();

  /** The number of the table's rows that match the where clause (all rows for null). */
  public final int count(String where) {
    // queryNumEntries returns a long, and the cast truncates counts above Integer.MAX_VALUE.
    return (int) android.database.DatabaseUtils.queryNumEntries(database, getTableName(), where);
  }

  /**
   * Runs one statement formatted with idList after the id-based update or delete; a
   * TableAccessorException is ignored.
   */
  public void removeOrphans(String idList) {
    try {
      int seed = h.g_2.a();
      database.execSQL(SqlUtils.format(
          h.g_2.b(101, 2, seed * 2 % seed != 0 ? d.c.b("", 54) : ""), idList));
    } catch (TableAccessorException ignored) {

    }
  }

  /**
   * replaceItems runs inside the same transaction, so its inserts and the delete commit or roll
   * back together. applyOrphanRemoval only chooses which fragment fills the second slot of the
   * where clause.
   */
  private int deleteIn(String idList, Collection<String> ids, boolean applyOrphanRemoval) {
    try {
      database.beginTransaction();
      replaceItems(idList, ids);
      int deleted;

      int formatSeed = g.a.a();
      String formatString = g.a.b(3, formatSeed * 3 % formatSeed != 0 ? d.c.b("", 51) : "");

      Object[] arguments = new Object[2];
      arguments[0] = idList;

      if (applyOrphanRemoval) {
        int seed = g.a.a();
        arguments[1] = g.a.b(2, seed * 2 % seed == 0 ? "" : e.h_2.b("", 31, 66));
      } else {
        int seed = g.a.a();
        arguments[1] = g.a.b(5, seed * 5 % seed == 0 ? "" : h.d_2.b("", 110, 121));
      }

      // The args are null because the where clause is already fully formatted text.
      deleted = database.delete(idList, SqlUtils.format(formatString, arguments), null);

      removeOrphans(idList);

      database.setTransactionSuccessful();
      database.endTransaction();

      // The deleted-row count from SQLiteDatabase.delete, returned after the commit.
      return deleted;
    } catch (SQLException e) {
      database.endTransaction();
      throw e;
    }
  }
}
