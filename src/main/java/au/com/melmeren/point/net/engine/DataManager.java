/*
 * Keeps the SDK's persistent state in one SQLite database, opened through DatabaseHelper with
 * write-ahead logging. It stores a single id row, a set of disabled zone ids, and zone ids with
 * the time each was crossed. The id and disabled-zone methods serialize on lock; the zone-crossing
 * methods don't take it. Reads return an empty list or map, null or 0 when the database is missing
 * or a query fails. disableZone and saveMrtZone throw StorageException when the write returns -1.
 * If construction fails, an error broadcast is sent and the database stays null, which most
 * methods check before use.
 */
package au.com.melmeren.point.net.engine;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import au.com.melmeren.point.BDPersistenceError;
import au.com.melmeren.point.DiskFullError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

class DataManager{

	static DataManager instance;
	private final Object lock = new Object();
	/**
	 * Holds the row id from the latest insert or replace; -1 means the write failed.
	 */
	private static int lastRowId;
	private SQLiteDatabase database;

    /**
     * A full disk is reported as DiskFullError. Any other failure is reported as a fatal
     * persistence error, leaving database null.
     */
    private DataManager(Context context){
    	try{
			// Raising the version makes SQLite call onUpgrade, which creates any missing tables.
			DatabaseHelper helper = new DatabaseHelper(context, "bluedot.db", null, Constants.databaseVersion);
			database = helper.getWritableDatabase();
			if (database != null){
				database.enableWriteAheadLogging();
			}
		}catch(SQLiteFullException ex){
			BDError error = new DiskFullError();
			broadcastError(context, error, "bluedot_point_service_error");
		}catch(Exception e){
			BDError error = new BDPersistenceError("Unable to create data manager: " + e.getLocalizedMessage(), true);
			broadcastError(context, error, "bluedot_point_service_error");
		}
    }

    public static DataManager getInstance(Context context) {
        // Locks on the class so that concurrent first calls build only one instance.
        synchronized (DataManager.class) {
            if (instance == null) {
                instance = new DataManager(context);
            }
            return instance;
        }
    }

    /**
     * Returns the ids in the order the query yields them. It returns an empty list when the
     * database is null, the table is empty or the query fails.
     */
    ArrayList<String> getDisabledZones() {
	     synchronized (lock) {
			ArrayList<String> ar = new ArrayList<String>();

			Cursor c = null;

			try {

				if(database != null){
					String query = "SELECT * FROM table_disabled_zones";
					c = database.rawQuery(query, null);

					if (c != null && c.getCount() > 0) {

						if (c.moveToFirst()) {
							do {
								ar.add(c.getString(c.getColumnIndex("zone_id")));

							} while (c.moveToNext());
						}
					}
				}

			} catch (Exception e) {
			} finally
	        {
	            if (c != null) c.close();
	        }
	        return ar;
	      }
	    }

    Map<String, Long> getMrtZones() {
        // A LinkedHashMap keeps the query's row order; each entry maps a zone id to the timestamp
        // at which it was crossed.
        Map<String, Long> map = new LinkedHashMap<String, Long>();

        Cursor c = null;
        try {

            if(database != null){
                String query = "SELECT * FROM table_mrt_zones";

                c = database.rawQuery(query, null);

                if (c != null && c.getCount() > 0) {
                    if (c.moveToFirst()) {
                        do {
                            map.put(c.getString(c.getColumnIndex("zone_id")),
                                    c.getLong(c.getColumnIndex("time_crossed")));

                        } while (c.moveToNext());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            if (c != null) c.close();
        }
        return map;
    }

	public void saveBluedotId(String bluedotId) {
	     synchronized (lock) {
			ContentValues values = new ContentValues();
			values.put ("bluedotid", bluedotId);

			try {
				if (database != null && database.isOpen()){
					// Deleting before inserting keeps at most one row, so getBluedotId's first row
					// is always the latest id. Failures are ignored.
					database.delete("table_bluedotid", null, null);
					database.insert("table_bluedotid", null, values);
				}
			} catch (Exception ex) {
			}
	      }
	    }

	/**
	 * Re-adding an id that is already disabled does nothing. The nested isZoneDisabled call takes
	 * the same lock again, which is allowed because Java monitors are reentrant. A null or closed
	 * database writes nothing and does not throw.
	 */
	void disableZone(String zoneId) throws StorageException {
		synchronized (lock) {
			if (isZoneDisabled(zoneId)) {
				return;
			}

			ContentValues values = new ContentValues();
			values.put("zone_id", zoneId);
			if (database != null && database.isOpen()) {
				lastRowId = (int)database.insert("table_disabled_zones", null, values);
				if(lastRowId == -1) {
					throw new StorageException("Unable to store data");
				}
			}
		}
	}

	 public void broadcastError(Context context, BDError bdError, String errorBroadcast){
	     Intent errorIntent=new Intent(errorBroadcast);
	     errorIntent.putExtra("bluedot_error", bdError);
	     LocalBroadcastManager.getInstance(context).sendBroadcast(errorIntent);
	 }

	/**
	 * Only the first stored row is read; saveBluedotId clears older rows before inserting, so the
	 * latest id is returned.
	 */
	public String getBluedotId() {
	     synchronized (lock) {
	    	 String bluedotId = null;
	         Cursor c = null;
	         try {
	             if(database != null){
	                 String query  = "SELECT * FROM table_bluedotid";
	                 c = database.rawQuery(query, null);

	                 if(c != null && c.getCount() > 0){
	                	 c.moveToFirst();
	                	 bluedotId = c.getString(c.getColumnIndex("bluedotid"));
	                 }
	             }
	         } catch (Exception e) {
	         } finally{
            if (c != null) c.close();
	         }
	         return bluedotId;
	      }
	    }

	 /**
	  * Returns the number of deleted rows, or 0 when the database is unavailable or the delete
	  * fails.
	  */
	 int clearDisabledZones() {
		 int value = 0;

	     synchronized (lock) {

	        try {
	            if (database != null && database.isOpen()) {
	                value = database.delete("table_disabled_zones", null, null);
	            }

	        } catch (Exception e) {
	        }

	        return value;

	      }
	    }

	int clearMrtZones() {
		int value = 0;

	    try {
			if (database != null && database.isOpen()) {
				value = database.delete("table_mrt_zones", null, null);
			}

		} catch (Exception e) {
		}

		return value;
	}

	/**
	 * zone_id is the primary key, so this returns 1 when the zone was disabled and 0 otherwise.
	 */
	int enableZone(String zoneId) {
	     synchronized (lock) {
			int deleteStatus = 0;
	        try {

				if (database != null && database.isOpen()) {
					deleteStatus = database.delete("table_disabled_zones", "zone_id = ?", new String[]{zoneId});
				}

	        } catch (Exception e) {
	        }

	        return deleteStatus;

	      }
	    }

	int removeMrtZone(String zoneId) {

		int deleteStatus = 0;

		try {

			if (database != null && database.isOpen()) {
				deleteStatus = database.delete("table_mrt_zones", "zone_id = ?", new String[]{zoneId});
			}

		} catch (Exception e) {
		}

		return deleteStatus;
	}

	/**
	 * Any matching row makes this true. An exception, including one from a null database, yields
	 * false.
	 */
	boolean isZoneDisabled(String zoneId) {
	     synchronized (lock) {

	         boolean present = false;

	         Cursor c = null;
	         try {
	             String query  = "SELECT * FROM table_disabled_zones WHERE zone_id=?";
	             c = database.rawQuery(query, new String[]{zoneId});

	             if(c != null && c.getCount() > 0) present = true;

	         } catch (Exception e) {
	         } finally{
            if (c != null) c.close();
	         }
	         return present;
	      }
	    }

	void saveMrtZone(String zoneId, long timestamp) throws StorageException {
		ContentValues values = new ContentValues();
		values.put("zone_id", zoneId);
		values.put("time_crossed", timestamp);
		if (database != null && database.isOpen()) {
			// replace overwrites the existing row with the same zone id; for example, saving zone
			// A at 100 and then at 200 leaves one row holding 200.
			lastRowId = (int)database.replace("table_mrt_zones", null, values);
			if(lastRowId == -1) {
				throw new StorageException("Unable to store mrt data");
			}
		}
    }
}
