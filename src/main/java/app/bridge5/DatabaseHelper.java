package app.bridge5;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the app's record database; each record table makes its own table in it when first used. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "records.db";

    public DatabaseHelper(Context context, int version) {
        super(context, DATABASE_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Whether the database holds a table of that name. */
    public boolean hasRecord(String tableName) {
        Cursor cursor = getDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[] {tableName});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * The SQL type of a record table's column from its type code (the codes that the channels give for their
     * keys and values): 0 an integer, 1 a text; null for any other code.
     */
    public String getLabel(int type) {
        switch (type) {
            case 0:
                return "INTEGER";
            case 1:
                return "TEXT";
            default:
                return null;
        }
    }
}
