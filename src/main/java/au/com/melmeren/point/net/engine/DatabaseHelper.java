/*
 * Defines the SQLite schema: an id table, a data-log cache, disabled zone ids and zone crossing
 * times. Each CREATE uses IF NOT EXISTS, so onUpgrade can rerun onCreate to add new tables while
 * keeping existing tables and their rows unchanged.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase) {
        // Has no key, so a single id row relies on DataManager.saveBluedotId clearing old rows
        // first.
        String bluedotIdTableCreateCommand = "CREATE TABLE IF NOT EXISTS table_bluedotid(bluedotid TEXT)";
        sqliteDatabase.execSQL(bluedotIdTableCreateCommand);

        String dataLogTableCreateCommand = "CREATE TABLE IF NOT EXISTS table_datalog_cache(" +
                "ROWID TEXT PRIMARY KEY," +
                "datalog TEXT," +
                "logtype INT)";
        sqliteDatabase.execSQL(dataLogTableCreateCommand);

        String disabledZonesTableCreateCommand = "CREATE TABLE IF NOT EXISTS table_disabled_zones(" +
                "zone_id TEXT PRIMARY KEY)";
        sqliteDatabase.execSQL(disabledZonesTableCreateCommand);

        String mrtZonesCreateCommand = "CREATE TABLE IF NOT EXISTS table_mrt_zones(" +
                "zone_id TEXT PRIMARY KEY, time_crossed INTEGER)";
        sqliteDatabase.execSQL(mrtZonesCreateCommand);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // create any missing tables
        onCreate(db);
    }

}
