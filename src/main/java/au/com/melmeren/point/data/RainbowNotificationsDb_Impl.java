/*
 * Defines the SQLite schema for fourteen event and notification tables and plugs it into Room. A
 * RoomOpenHelper delegate creates, drops, opens and validates those tables, and the finished open
 * helper is built from the DatabaseConfiguration that Room passes in. Every SQL statement is sent
 * one of two ways: through SQLiteInstrumentation.execSQL when the handle is a framework
 * SQLiteDatabase, and straight to SupportSQLiteDatabase.execSQL otherwise. The table names are
 * repeated in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, and all five lists must stay in step. Apart from the mDatabase handle that
 * onOpen stores in the inherited field, the only state held here is the data-access object that
 * notificationDao builds lazily under the instance lock.
 */
package au.com.melmeren.point.data;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Suppressing these two warning kinds only affects compilation; nothing at run time depends on it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RainbowNotificationsDb_Impl extends RainbowNotificationsDb {
  // Holds the single data-access object once notificationDao has built it, and stays null until
  // then. It is volatile so that a thread reading it outside the lock sees a fully constructed
  // object and not a half-published reference.
  private volatile EventDataStore rainbowDao;

  // Room calls this while it initialises the database. The delegate built here decides how the
  // schema is created, dropped, opened and checked, and the returned helper is what every later
  // read and write goes through.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to the delegate is the schema version that Room compares with the version
    // stored in the database file to decide whether migrations must run. The first string after
    // the delegate is the identity hash, and it must be identical to the value that
    // createAllTables writes into room_master_table; otherwise the open-time hash check will
    // reject a freshly created file. The second string is the legacy hash that RoomOpenHelper also
    // accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs on an empty database, and again after dropAllTables when Room rebuilds the schema
      // destructively. Each CREATE uses IF NOT EXISTS, so running it on a file that already has
      // some of the tables skips those tables instead of failing partway through.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SupportSQLiteDatabase is an interface and SQLiteDatabase is a final class that does not
        // implement it, so a direct instanceof or cast between them will not compile. Widening to
        // Object first makes both the test and the cast legal. The same test is repeated before
        // every statement in this file.
        boolean _hasSqliteInstance_Create_1 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_1) {
          // Seven columns are NOT NULL and only minSdkVersion and compileSdkVersion may hold NULL.
          // appInfoId uses AUTOINCREMENT, so SQLite hands out a fresh id on each insert and does
          // not reuse the ids of deleted rows.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `app_info` (`correspondingNotificationId` INTEGER NOT NULL, `customerApplicationId` TEXT NOT NULL, `appBuildVersion` TEXT NOT NULL, `customEventMetaData` TEXT NOT NULL, `minSdkVersion` TEXT, `compileSdkVersion` TEXT, `targetSdkVersion` TEXT NOT NULL, `sdkVersion` TEXT NOT NULL, `appInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          // This cast always succeeds here, because the branch is taken only when the instanceof
          // test above was true.
          SQLiteDatabase sqLiteDatabase_Create_1 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_1, "CREATE TABLE IF NOT EXISTS `app_info` (`correspondingNotificationId` INTEGER NOT NULL, `customerApplicationId` TEXT NOT NULL, `appBuildVersion` TEXT NOT NULL, `customEventMetaData` TEXT NOT NULL, `minSdkVersion` TEXT, `compileSdkVersion` TEXT, `targetSdkVersion` TEXT NOT NULL, `sdkVersion` TEXT NOT NULL, `appInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        boolean _hasSqliteInstance_Create_2 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_2) {
          // lastRuleUpdate is the only nullable column in app_state. Rows are linked by
          // correspondingTriggerId, while each row's own key is the autoincrementing appStateId.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `app_state` (`correspondingTriggerId` INTEGER NOT NULL, `locationPermission` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `lastRuleUpdate` INTEGER, `viewState` TEXT NOT NULL, `foregroundServiceEnabled` INTEGER NOT NULL, `appStateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_2 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_2, "CREATE TABLE IF NOT EXISTS `app_state` (`correspondingTriggerId` INTEGER NOT NULL, `locationPermission` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `lastRuleUpdate` INTEGER, `viewState` TEXT NOT NULL, `foregroundServiceEnabled` INTEGER NOT NULL, `appStateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        boolean _hasSqliteInstance_Create_3 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_3) {
          // Unlike the info tables, this table uses triggerId as a plain primary key without
          // AUTOINCREMENT, so the id comes with the row. Inserting a second row with a triggerId
          // that is already stored violates the key, and what happens then depends on the conflict
          // strategy of the insert that caller uses.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `event_beacon_detected` (`correspondingNotificationId` INTEGER NOT NULL, `beaconId` TEXT NOT NULL, `beaconName` TEXT NOT NULL, `proximity` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_3 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_3, "CREATE TABLE IF NOT EXISTS `event_beacon_detected` (`correspondingNotificationId` INTEGER NOT NULL, `beaconId` TEXT NOT NULL, `beaconName` TEXT NOT NULL, `proximity` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
        }
        boolean _hasSqliteInstance_Create_4 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_4) {
          // Same layout as event_beacon_detected plus a NOT NULL dwellTime column, again keyed on
          // triggerId.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `event_beacon_lost` (`correspondingNotificationId` INTEGER NOT NULL, `beaconId` TEXT NOT NULL, `beaconName` TEXT NOT NULL, `proximity` TEXT NOT NULL, `dwellTime` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_4 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_4, "CREATE TABLE IF NOT EXISTS `event_beacon_lost` (`correspondingNotificationId` INTEGER NOT NULL, `beaconId` TEXT NOT NULL, `beaconName` TEXT NOT NULL, `proximity` TEXT NOT NULL, `dwellTime` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
        }
        boolean _hasSqliteInstance_Create_5 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_5) {
          // Four NOT NULL columns plus the autoincrementing deviceInfoId;
          // correspondingNotificationId links each row to a notification id.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`correspondingNotificationId` INTEGER NOT NULL, `os` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `deviceInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_5 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_5, "CREATE TABLE IF NOT EXISTS `device_info` (`correspondingNotificationId` INTEGER NOT NULL, `os` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `deviceInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        boolean _hasSqliteInstance_Create_6 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_6) {
          // Fence-entry rows keyed on triggerId, with the same eventTime and localEventTime pair
          // used by the beacon tables.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `event_fence_entered` (`correspondingNotificationId` INTEGER NOT NULL, `fenceId` TEXT NOT NULL, `fenceName` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_6 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_6, "CREATE TABLE IF NOT EXISTS `event_fence_entered` (`correspondingNotificationId` INTEGER NOT NULL, `fenceId` TEXT NOT NULL, `fenceName` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
        }
        boolean _hasSqliteInstance_Create_7 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_7) {
          // distance and distanceRequired are REAL NOT NULL, so a missing measurement cannot be
          // stored as NULL and must be given a number.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `event_fence_exited` (`correspondingNotificationId` INTEGER NOT NULL, `fenceId` TEXT NOT NULL, `fenceName` TEXT NOT NULL, `distance` REAL NOT NULL, `distanceRequired` REAL NOT NULL, `dwellTime` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_7 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_7, "CREATE TABLE IF NOT EXISTS `event_fence_exited` (`correspondingNotificationId` INTEGER NOT NULL, `fenceId` TEXT NOT NULL, `fenceName` TEXT NOT NULL, `distance` REAL NOT NULL, `distanceRequired` REAL NOT NULL, `dwellTime` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
        }
        boolean _hasSqliteInstance_Create_8 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_8) {
          // Four of the ten columns may be NULL (altitude, verticalAccuracy, bearing, speed);
          // longitude, latitude, horizontalAccuracy and time are always required. The row links
          // back through correspondingTriggerId and gets its own autoincrementing locationId.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`correspondingTriggerId` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `horizontalAccuracy` REAL NOT NULL, `time` INTEGER NOT NULL, `altitude` REAL, `verticalAccuracy` REAL, `bearing` REAL, `speed` REAL, `locationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_8 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_8, "CREATE TABLE IF NOT EXISTS `location` (`correspondingTriggerId` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `horizontalAccuracy` REAL NOT NULL, `time` INTEGER NOT NULL, `altitude` REAL, `verticalAccuracy` REAL, `bearing` REAL, `speed` REAL, `locationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        boolean _hasSqliteInstance_Create_9 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_9) {
          // eventType is stored as TEXT NOT NULL beside the shared notification link and time
          // columns, and triggerId is the key.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `event_lifecycle` (`eventType` TEXT NOT NULL, `correspondingNotificationId` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_9 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_9, "CREATE TABLE IF NOT EXISTS `event_lifecycle` (`eventType` TEXT NOT NULL, `correspondingNotificationId` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
        }
        boolean _hasSqliteInstance_Create_10 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_10) {
          // Carries a retryCount and a submissionTime as NOT NULL integers, with notificationId as
          // an autoincrementing key.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `lifecycle_notification_event_entity` (`notificationType` TEXT NOT NULL, `installRef` TEXT NOT NULL, `projectId` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, `submissionTime` INTEGER NOT NULL, `lifecycleId` TEXT NOT NULL, `notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_10 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_10, "CREATE TABLE IF NOT EXISTS `lifecycle_notification_event_entity` (`notificationType` TEXT NOT NULL, `installRef` TEXT NOT NULL, `projectId` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, `submissionTime` INTEGER NOT NULL, `lifecycleId` TEXT NOT NULL, `notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        boolean _hasSqliteInstance_Create_11 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_11) {
          // Same columns as lifecycle_notification_event_entity, except that triggerChainId takes
          // the place of lifecycleId.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_event_entity` (`triggerChainId` TEXT NOT NULL, `notificationType` TEXT NOT NULL, `installRef` TEXT NOT NULL, `projectId` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, `submissionTime` INTEGER NOT NULL, `notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_11 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_11, "CREATE TABLE IF NOT EXISTS `notification_event_entity` (`triggerChainId` TEXT NOT NULL, `notificationType` TEXT NOT NULL, `installRef` TEXT NOT NULL, `projectId` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, `submissionTime` INTEGER NOT NULL, `notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        boolean _hasSqliteInstance_Create_12 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_12) {
          // The two pending tables share one shape: a triggerChainId, a spatialObject stored as
          // TEXT, and eventId as a plain, caller-supplied primary key.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_beacon` (`triggerChainId` TEXT NOT NULL, `spatialObject` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_12 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_12, "CREATE TABLE IF NOT EXISTS `pending_beacon` (`triggerChainId` TEXT NOT NULL, `spatialObject` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
        }
        boolean _hasSqliteInstance_Create_13 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_13) {
          // Identical in structure to pending_beacon, so a column change to one of them usually
          // has to be repeated in the other and in the matching validation block.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_fence` (`triggerChainId` TEXT NOT NULL, `spatialObject` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_13 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_13, "CREATE TABLE IF NOT EXISTS `pending_fence` (`triggerChainId` TEXT NOT NULL, `spatialObject` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
        }
        boolean _hasSqliteInstance_Create_14 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_14) {
          // zone_info has a column literally named id that is not its key; the key is the
          // autoincrementing zoneId.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `zone_info` (`correspondingNotificationId` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `customData` TEXT NOT NULL, `zoneId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_14 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_14, "CREATE TABLE IF NOT EXISTS `zone_info` (`correspondingNotificationId` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `customData` TEXT NOT NULL, `zoneId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        boolean _hasSqliteInstance_Create_15 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_15) {
          // room_master_table holds the identity hash that Room reads back on every open to
          // confirm the file matches this schema.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_15 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_15, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        boolean _hasSqliteInstance_Create_16 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Create_16) {
          // INSERT OR REPLACE keeps exactly one row under that id: running createAllTables again
          // overwrites the hash instead of failing on the duplicate key. The value written must
          // stay equal to the first hash argument given to RoomOpenHelper.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '364ac9440a715dae4c10fbe99accebef')");
        } else {
          SQLiteDatabase sqLiteDatabase_Create_16 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Create_16, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '364ac9440a715dae4c10fbe99accebef')");
        }
      }

      // Drops the same fourteen tables that createAllTables makes, but leaves room_master_table
      // alone; its row is overwritten when createAllTables runs again. DROP TABLE IF EXISTS makes
      // a table that is already missing harmless.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order needs no care because no table declares a foreign key; the validation
        // sets for foreign keys are all empty.
        boolean _hasSqliteInstance_Drop_1 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_1) {
          _db.execSQL("DROP TABLE IF EXISTS `app_info`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_1 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_1, "DROP TABLE IF EXISTS `app_info`");
        }
        boolean _hasSqliteInstance_Drop_2 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_2) {
          _db.execSQL("DROP TABLE IF EXISTS `app_state`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_2 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_2, "DROP TABLE IF EXISTS `app_state`");
        }
        boolean _hasSqliteInstance_Drop_3 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_3) {
          _db.execSQL("DROP TABLE IF EXISTS `event_beacon_detected`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_3 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_3, "DROP TABLE IF EXISTS `event_beacon_detected`");
        }
        boolean _hasSqliteInstance_Drop_4 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_4) {
          _db.execSQL("DROP TABLE IF EXISTS `event_beacon_lost`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_4 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_4, "DROP TABLE IF EXISTS `event_beacon_lost`");
        }
        boolean _hasSqliteInstance_Drop_5 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_5) {
          _db.execSQL("DROP TABLE IF EXISTS `device_info`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_5 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_5, "DROP TABLE IF EXISTS `device_info`");
        }
        boolean _hasSqliteInstance_Drop_6 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_6) {
          _db.execSQL("DROP TABLE IF EXISTS `event_fence_entered`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_6 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_6, "DROP TABLE IF EXISTS `event_fence_entered`");
        }
        boolean _hasSqliteInstance_Drop_7 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_7) {
          _db.execSQL("DROP TABLE IF EXISTS `event_fence_exited`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_7 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_7, "DROP TABLE IF EXISTS `event_fence_exited`");
        }
        boolean _hasSqliteInstance_Drop_8 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_8) {
          _db.execSQL("DROP TABLE IF EXISTS `location`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_8 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_8, "DROP TABLE IF EXISTS `location`");
        }
        boolean _hasSqliteInstance_Drop_9 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_9) {
          _db.execSQL("DROP TABLE IF EXISTS `event_lifecycle`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_9 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_9, "DROP TABLE IF EXISTS `event_lifecycle`");
        }
        boolean _hasSqliteInstance_Drop_10 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_10) {
          _db.execSQL("DROP TABLE IF EXISTS `lifecycle_notification_event_entity`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_10 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_10, "DROP TABLE IF EXISTS `lifecycle_notification_event_entity`");
        }
        boolean _hasSqliteInstance_Drop_11 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_11) {
          _db.execSQL("DROP TABLE IF EXISTS `notification_event_entity`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_11 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_11, "DROP TABLE IF EXISTS `notification_event_entity`");
        }
        boolean _hasSqliteInstance_Drop_12 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_12) {
          _db.execSQL("DROP TABLE IF EXISTS `pending_beacon`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_12 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_12, "DROP TABLE IF EXISTS `pending_beacon`");
        }
        boolean _hasSqliteInstance_Drop_13 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_13) {
          _db.execSQL("DROP TABLE IF EXISTS `pending_fence`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_13 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_13, "DROP TABLE IF EXISTS `pending_fence`");
        }
        boolean _hasSqliteInstance_Drop_14 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_Drop_14) {
          _db.execSQL("DROP TABLE IF EXISTS `zone_info`");
        } else {
          SQLiteDatabase sqLiteDatabase_Drop_14 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_Drop_14, "DROP TABLE IF EXISTS `zone_info`");
        }
        // The callbacks are told about the destructive migration only after every table is gone,
        // so a callback that inspects the file sees the emptied state. A null callback list simply
        // skips notification.
        if (mCallbacks != null) {
          // Indexing with a cached size walks the callbacks in registration order without
          // allocating an iterator.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards creation to each registered callback in list order, and does nothing when no
      // callbacks were registered.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order matters: the handle is stored and the invalidation tracker is set up before user
      // callbacks run, so a callback that queries or observes tables in onOpen finds both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the inherited field that the base database uses for later
        // work.
        mDatabase = _db;
        // Sets up change tracking for the table names listed in createInvalidationTracker on this
        // connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before Room applies migrations. It removes any FTS sync triggers so that migrations
      // can alter or drop tables without triggers firing mid-change.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty: none of the tables in this schema is an FTS table, so there are no sync triggers to
      // put back after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in turn by building the expected description from the entity columns,
      // reading the real one from the file and comparing them. It returns at the first table that
      // differs, so a report names only one table even when several are wrong. For example, if a
      // file stored minSdkVersion as NOT NULL, the app_info check fails on its nullability flag
      // and the remaining thirteen tables are never read.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity only sizes the map; it matches the column count, nine here, and
        // does not limit or check it.
        final HashMap<String, TableInfo.Column> _columnsAppInfo = new HashMap<String, TableInfo.Column>(9);
        // Column arguments are name, declared type, NOT NULL flag, primary-key position, default
        // value and origin. A position of 0 means the column is not part of the key.
        _columnsAppInfo.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("customerApplicationId", new TableInfo.Column("customerApplicationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("appBuildVersion", new TableInfo.Column("appBuildVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("customEventMetaData", new TableInfo.Column("customEventMetaData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here matches the column being declared without NOT NULL in createAllTables; the
        // two places must agree, or validation fails on every device.
        _columnsAppInfo.put("minSdkVersion", new TableInfo.Column("minSdkVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("compileSdkVersion", new TableInfo.Column("compileSdkVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("targetSdkVersion", new TableInfo.Column("targetSdkVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("sdkVersion", new TableInfo.Column("sdkVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks appInfoId as the first, and only, key column.
        _columnsAppInfo.put("appInfoId", new TableInfo.Column("appInfoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets: the expected schema has neither, so the file must have
        // neither for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppInfo = new TableInfo("app_info", _columnsAppInfo, _foreignKeysAppInfo, _indicesAppInfo);
        // Reads what SQLite actually holds for app_info on the open connection, including its
        // columns, key positions, foreign keys and indices.
        final TableInfo _existingAppInfo = TableInfo.read(_db, "app_info");
        // Unequal descriptions mean the file no longer matches the entity: a missing or extra
        // column, a changed type, a flipped NOT NULL or a different key column. Any of these fails
        // validation.
        if (!_infoAppInfo.equals(_existingAppInfo)) {
          // A false result carries a message built from the table name, the entity class, and the
          // expected and found descriptions, which gives whoever reads the error the exact
          // difference.
          return new RoomOpenHelper.ValidationResult(false, "app_info(au.com.melmeren.point.data.dbmodel.AppInfoEntity).\n"
                  + " Expected:\n" + _infoAppInfo + "\n"
                  + " Found:\n" + _existingAppInfo);
        }
        // app_state validation follows the same pattern, with seven columns and lastRuleUpdate as
        // the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsAppState = new HashMap<String, TableInfo.Column>(7);
        _columnsAppState.put("correspondingTriggerId", new TableInfo.Column("correspondingTriggerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppState.put("locationPermission", new TableInfo.Column("locationPermission", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppState.put("batteryLevel", new TableInfo.Column("batteryLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppState.put("lastRuleUpdate", new TableInfo.Column("lastRuleUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppState.put("viewState", new TableInfo.Column("viewState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppState.put("foregroundServiceEnabled", new TableInfo.Column("foregroundServiceEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // appStateId carries key position 1; every other column uses 0.
        _columnsAppState.put("appStateId", new TableInfo.Column("appStateId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppState = new TableInfo("app_state", _columnsAppState, _foreignKeysAppState, _indicesAppState);
        final TableInfo _existingAppState = TableInfo.read(_db, "app_state");
        if (!_infoAppState.equals(_existingAppState)) {
          return new RoomOpenHelper.ValidationResult(false, "app_state(au.com.melmeren.point.data.dbmodel.AppStateEntity).\n"
                  + " Expected:\n" + _infoAppState + "\n"
                  + " Found:\n" + _existingAppState);
        }
        // Validates the beacon-detected table; the key column here is triggerId, not an
        // autoincrementing id.
        final HashMap<String, TableInfo.Column> _columnsEventBeaconDetected = new HashMap<String, TableInfo.Column>(7);
        _columnsEventBeaconDetected.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventBeaconDetected.put("beaconId", new TableInfo.Column("beaconId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventBeaconDetected.put("beaconName", new TableInfo.Column("beaconName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventBeaconDetected.put("proximity", new TableInfo.Column("proximity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventBeaconDetected.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventBeaconDetected.put("localEventTime", new TableInfo.Column("localEventTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 on triggerId matches PRIMARY KEY(`triggerId`) in the CREATE statement.
        _columnsEventBeaconDetected.put("triggerId", new TableInfo.Column("triggerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventBeaconDetected = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventBeaconDetected = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventBeaconDetected = new TableInfo("event_beacon_detected", _columnsEventBeaconDetected, _foreignKeysEventBeaconDetected, _indicesEventBeaconDetected);
        final TableInfo _existingEventBeaconDetected = TableInfo.read(_db, "event_beacon_detected");
        if (!_infoEventBeaconDetected.equals(_existingEventBeaconDetected)) {
          return new RoomOpenHelper.ValidationResult(false, "event_beacon_detected(au.com.melmeren.point.data.dbmodel.BeaconDetectedEntity).\n"
                  + " Expected:\n" + _infoEventBeaconDetected + "\n"
                  + " Found:\n" + _existingEventBeaconDetected);
        }
        // Eight columns: the beacon-detected set plus dwellTime, which must be present and NOT
        // NULL in the file.
        final HashMap<String, TableInfo.Column> _columnsEventBeaconLost = new HashMap<String, TableInfo.Column>(8);
        _columnsEventBeaconLost.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventBeaconLost.put("beaconId", new TableInfo.Column("beaconId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventBeaconLost.put("beaconName", new TableInfo.Column("beaconName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventBeaconLost.put("proximity", new TableInfo.Column("proximity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventBeaconLost.put("dwellTime", new TableInfo.Column("dwellTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventBeaconLost.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventBeaconLost.put("localEventTime", new TableInfo.Column("localEventTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventBeaconLost.put("triggerId", new TableInfo.Column("triggerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventBeaconLost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventBeaconLost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventBeaconLost = new TableInfo("event_beacon_lost", _columnsEventBeaconLost, _foreignKeysEventBeaconLost, _indicesEventBeaconLost);
        final TableInfo _existingEventBeaconLost = TableInfo.read(_db, "event_beacon_lost");
        if (!_infoEventBeaconLost.equals(_existingEventBeaconLost)) {
          return new RoomOpenHelper.ValidationResult(false, "event_beacon_lost(au.com.melmeren.point.data.dbmodel.BeaconLostEntity).\n"
                  + " Expected:\n" + _infoEventBeaconLost + "\n"
                  + " Found:\n" + _existingEventBeaconLost);
        }
        // Five columns, all NOT NULL, with deviceInfoId as the key.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsDeviceInfo.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("os", new TableInfo.Column("os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("deviceInfoId", new TableInfo.Column("deviceInfoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInfo = new TableInfo("device_info", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
        final TableInfo _existingDeviceInfo = TableInfo.read(_db, "device_info");
        if (!_infoDeviceInfo.equals(_existingDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "device_info(au.com.melmeren.point.data.dbmodel.DeviceInfoEntity).\n"
                  + " Expected:\n" + _infoDeviceInfo + "\n"
                  + " Found:\n" + _existingDeviceInfo);
        }
        // Six columns for fence entries, keyed on triggerId.
        final HashMap<String, TableInfo.Column> _columnsEventFenceEntered = new HashMap<String, TableInfo.Column>(6);
        _columnsEventFenceEntered.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFenceEntered.put("fenceId", new TableInfo.Column("fenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFenceEntered.put("fenceName", new TableInfo.Column("fenceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFenceEntered.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFenceEntered.put("localEventTime", new TableInfo.Column("localEventTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFenceEntered.put("triggerId", new TableInfo.Column("triggerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventFenceEntered = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventFenceEntered = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventFenceEntered = new TableInfo("event_fence_entered", _columnsEventFenceEntered, _foreignKeysEventFenceEntered, _indicesEventFenceEntered);
        final TableInfo _existingEventFenceEntered = TableInfo.read(_db, "event_fence_entered");
        if (!_infoEventFenceEntered.equals(_existingEventFenceEntered)) {
          return new RoomOpenHelper.ValidationResult(false, "event_fence_entered(au.com.melmeren.point.data.dbmodel.FenceEnteredEntity).\n"
                  + " Expected:\n" + _infoEventFenceEntered + "\n"
                  + " Found:\n" + _existingEventFenceEntered);
        }
        // Nine columns; distance and distanceRequired are expected with REAL type and must be NOT
        // NULL in the file as well.
        final HashMap<String, TableInfo.Column> _columnsEventFenceExited = new HashMap<String, TableInfo.Column>(9);
        _columnsEventFenceExited.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFenceExited.put("fenceId", new TableInfo.Column("fenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFenceExited.put("fenceName", new TableInfo.Column("fenceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Type REAL has to match the declared type in createAllTables; storing these as INTEGER in
        // the file would fail the comparison.
        _columnsEventFenceExited.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFenceExited.put("distanceRequired", new TableInfo.Column("distanceRequired", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFenceExited.put("dwellTime", new TableInfo.Column("dwellTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFenceExited.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFenceExited.put("localEventTime", new TableInfo.Column("localEventTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFenceExited.put("triggerId", new TableInfo.Column("triggerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventFenceExited = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventFenceExited = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventFenceExited = new TableInfo("event_fence_exited", _columnsEventFenceExited, _foreignKeysEventFenceExited, _indicesEventFenceExited);
        final TableInfo _existingEventFenceExited = TableInfo.read(_db, "event_fence_exited");
        if (!_infoEventFenceExited.equals(_existingEventFenceExited)) {
          return new RoomOpenHelper.ValidationResult(false, "event_fence_exited(au.com.melmeren.point.data.dbmodel.FenceExitedEntity).\n"
                  + " Expected:\n" + _infoEventFenceExited + "\n"
                  + " Found:\n" + _existingEventFenceExited);
        }
        // Ten columns for stored locations, checked in the same way as the other tables.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(10);
        _columnsLocation.put("correspondingTriggerId", new TableInfo.Column("correspondingTriggerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("horizontalAccuracy", new TableInfo.Column("horizontalAccuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // altitude through speed (four columns) are expected to be nullable, matching the CREATE
        // statement that gives them no NOT NULL.
        _columnsLocation.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("verticalAccuracy", new TableInfo.Column("verticalAccuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("bearing", new TableInfo.Column("bearing", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "location");
        if (!_infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "location(au.com.melmeren.point.data.dbmodel.LocationDetailsEntity).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // Five columns, with eventType required as TEXT.
        final HashMap<String, TableInfo.Column> _columnsEventLifecycle = new HashMap<String, TableInfo.Column>(5);
        _columnsEventLifecycle.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLifecycle.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLifecycle.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLifecycle.put("localEventTime", new TableInfo.Column("localEventTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLifecycle.put("triggerId", new TableInfo.Column("triggerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventLifecycle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventLifecycle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventLifecycle = new TableInfo("event_lifecycle", _columnsEventLifecycle, _foreignKeysEventLifecycle, _indicesEventLifecycle);
        final TableInfo _existingEventLifecycle = TableInfo.read(_db, "event_lifecycle");
        if (!_infoEventLifecycle.equals(_existingEventLifecycle)) {
          return new RoomOpenHelper.ValidationResult(false, "event_lifecycle(au.com.melmeren.point.data.dbmodel.LifecycleEventEntity).\n"
                  + " Expected:\n" + _infoEventLifecycle + "\n"
                  + " Found:\n" + _existingEventLifecycle);
        }
        // Seven columns, including the required lifecycleId text and the autoincrementing
        // notificationId key.
        final HashMap<String, TableInfo.Column> _columnsLifecycleNotificationEventEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsLifecycleNotificationEventEntity.put("notificationType", new TableInfo.Column("notificationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifecycleNotificationEventEntity.put("installRef", new TableInfo.Column("installRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifecycleNotificationEventEntity.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifecycleNotificationEventEntity.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifecycleNotificationEventEntity.put("submissionTime", new TableInfo.Column("submissionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifecycleNotificationEventEntity.put("lifecycleId", new TableInfo.Column("lifecycleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifecycleNotificationEventEntity.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLifecycleNotificationEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLifecycleNotificationEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLifecycleNotificationEventEntity = new TableInfo("lifecycle_notification_event_entity", _columnsLifecycleNotificationEventEntity, _foreignKeysLifecycleNotificationEventEntity, _indicesLifecycleNotificationEventEntity);
        final TableInfo _existingLifecycleNotificationEventEntity = TableInfo.read(_db, "lifecycle_notification_event_entity");
        if (!_infoLifecycleNotificationEventEntity.equals(_existingLifecycleNotificationEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "lifecycle_notification_event_entity(au.com.melmeren.point.data.dbmodel.LifecycleNotificationEventEntity).\n"
                  + " Expected:\n" + _infoLifecycleNotificationEventEntity + "\n"
                  + " Found:\n" + _existingLifecycleNotificationEventEntity);
        }
        // Seven columns; triggerChainId replaces lifecycleId compared with the block above.
        final HashMap<String, TableInfo.Column> _columnsNotificationEventEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsNotificationEventEntity.put("triggerChainId", new TableInfo.Column("triggerChainId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationType", new TableInfo.Column("notificationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("installRef", new TableInfo.Column("installRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("submissionTime", new TableInfo.Column("submissionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEventEntity.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationEventEntity = new TableInfo("notification_event_entity", _columnsNotificationEventEntity, _foreignKeysNotificationEventEntity, _indicesNotificationEventEntity);
        final TableInfo _existingNotificationEventEntity = TableInfo.read(_db, "notification_event_entity");
        if (!_infoNotificationEventEntity.equals(_existingNotificationEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_event_entity(au.com.melmeren.point.data.dbmodel.NotificationEventEntity).\n"
                  + " Expected:\n" + _infoNotificationEventEntity + "\n"
                  + " Found:\n" + _existingNotificationEventEntity);
        }
        // Three columns only, with eventId as the key.
        final HashMap<String, TableInfo.Column> _columnsPendingBeacon = new HashMap<String, TableInfo.Column>(3);
        _columnsPendingBeacon.put("triggerChainId", new TableInfo.Column("triggerChainId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingBeacon.put("spatialObject", new TableInfo.Column("spatialObject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingBeacon.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingBeacon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingBeacon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingBeacon = new TableInfo("pending_beacon", _columnsPendingBeacon, _foreignKeysPendingBeacon, _indicesPendingBeacon);
        final TableInfo _existingPendingBeacon = TableInfo.read(_db, "pending_beacon");
        if (!_infoPendingBeacon.equals(_existingPendingBeacon)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_beacon(au.com.melmeren.point.data.dbmodel.PendingBeaconEntity).\n"
                  + " Expected:\n" + _infoPendingBeacon + "\n"
                  + " Found:\n" + _existingPendingBeacon);
        }
        // Validated exactly like pending_beacon; the two blocks have to change together if the two
        // tables do.
        final HashMap<String, TableInfo.Column> _columnsPendingFence = new HashMap<String, TableInfo.Column>(3);
        _columnsPendingFence.put("triggerChainId", new TableInfo.Column("triggerChainId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingFence.put("spatialObject", new TableInfo.Column("spatialObject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingFence.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingFence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingFence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingFence = new TableInfo("pending_fence", _columnsPendingFence, _foreignKeysPendingFence, _indicesPendingFence);
        final TableInfo _existingPendingFence = TableInfo.read(_db, "pending_fence");
        if (!_infoPendingFence.equals(_existingPendingFence)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_fence(au.com.melmeren.point.data.dbmodel.PendingFenceEntity).\n"
                  + " Expected:\n" + _infoPendingFence + "\n"
                  + " Found:\n" + _existingPendingFence);
        }
        // Checks the last table; the column named id is an ordinary NOT NULL text column, and
        // zoneId is the key.
        final HashMap<String, TableInfo.Column> _columnsZoneInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsZoneInfo.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneInfo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneInfo.put("customData", new TableInfo.Column("customData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneInfo.put("zoneId", new TableInfo.Column("zoneId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZoneInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZoneInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZoneInfo = new TableInfo("zone_info", _columnsZoneInfo, _foreignKeysZoneInfo, _indicesZoneInfo);
        final TableInfo _existingZoneInfo = TableInfo.read(_db, "zone_info");
        if (!_infoZoneInfo.equals(_existingZoneInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "zone_info(au.com.melmeren.point.data.dbmodel.ZoneInfoEntity).\n"
                  + " Expected:\n" + _infoZoneInfo + "\n"
                  + " Found:\n" + _existingZoneInfo);
        }
        // Reached only when all fourteen tables matched their expected descriptions, so the open
        // can go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "364ac9440a715dae4c10fbe99accebef", "dbbd477668b19ad8792f77a0d32cec9b");
    // The helper configuration carries the context, the database name from Room's configuration
    // and the callback above, which is how the delegate's methods get invoked. A null name gives
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in Room's configuration decides which SQLite implementation backs the helper;
    // this class only supplies the schema callbacks.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names every table whose changes Room should announce to observers. A table missing from this
  // list would be written normally, but its observers would not be told.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist in this schema, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements exactly; the tracker sets itself up against
    // these names when onOpen calls internalInitInvalidationTracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_info","app_state","event_beacon_detected","event_beacon_lost","device_info","event_fence_entered","event_fence_exited","location","event_lifecycle","lifecycle_notification_event_entity","notification_event_entity","pending_beacon","pending_fence","zone_info");
  }

  // Empties every table but keeps the schema and room_master_table, so the identity check still
  // passes on the next open. DELETE does not reset AUTOINCREMENT counters: if app_info last handed
  // out id 5, the next insert after clearing gets 6, not 1.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting, checkpointing and vacuuming can take
    // a long time.
    super.assertNotMainThread();
    // Opening the writable database here may itself run creation or migration if the file has not
    // been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All fourteen deletes share one transaction: if any of them throws,
      // setTransactionSuccessful is never reached and endTransaction rolls back every delete, so
      // the tables are never left half-cleared.
      super.beginTransaction();
      // The delete order has no effect on correctness because no table declares a foreign key.
      boolean _hasSqliteInstance_ClearAll_1 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_1) {
        _db.execSQL("DELETE FROM `app_info`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_1 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_1, "DELETE FROM `app_info`");
      }
      boolean _hasSqliteInstance_ClearAll_2 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_2) {
        _db.execSQL("DELETE FROM `app_state`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_2 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_2, "DELETE FROM `app_state`");
      }
      boolean _hasSqliteInstance_ClearAll_3 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_3) {
        _db.execSQL("DELETE FROM `event_beacon_detected`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_3 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_3, "DELETE FROM `event_beacon_detected`");
      }
      boolean _hasSqliteInstance_ClearAll_4 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_4) {
        _db.execSQL("DELETE FROM `event_beacon_lost`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_4 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_4, "DELETE FROM `event_beacon_lost`");
      }
      boolean _hasSqliteInstance_ClearAll_5 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_5) {
        _db.execSQL("DELETE FROM `device_info`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_5 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_5, "DELETE FROM `device_info`");
      }
      boolean _hasSqliteInstance_ClearAll_6 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_6) {
        _db.execSQL("DELETE FROM `event_fence_entered`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_6 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_6, "DELETE FROM `event_fence_entered`");
      }
      boolean _hasSqliteInstance_ClearAll_7 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_7) {
        _db.execSQL("DELETE FROM `event_fence_exited`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_7 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_7, "DELETE FROM `event_fence_exited`");
      }
      boolean _hasSqliteInstance_ClearAll_8 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_8) {
        _db.execSQL("DELETE FROM `location`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_8 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_8, "DELETE FROM `location`");
      }
      boolean _hasSqliteInstance_ClearAll_9 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_9) {
        _db.execSQL("DELETE FROM `event_lifecycle`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_9 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_9, "DELETE FROM `event_lifecycle`");
      }
      boolean _hasSqliteInstance_ClearAll_10 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_10) {
        _db.execSQL("DELETE FROM `lifecycle_notification_event_entity`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_10 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_10, "DELETE FROM `lifecycle_notification_event_entity`");
      }
      boolean _hasSqliteInstance_ClearAll_11 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_11) {
        _db.execSQL("DELETE FROM `notification_event_entity`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_11 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_11, "DELETE FROM `notification_event_entity`");
      }
      boolean _hasSqliteInstance_ClearAll_12 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_12) {
        _db.execSQL("DELETE FROM `pending_beacon`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_12 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_12, "DELETE FROM `pending_beacon`");
      }
      boolean _hasSqliteInstance_ClearAll_13 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_13) {
        _db.execSQL("DELETE FROM `pending_fence`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_13 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_13, "DELETE FROM `pending_fence`");
      }
      boolean _hasSqliteInstance_ClearAll_14 = (Object) _db instanceof SQLiteDatabase;
      if (!_hasSqliteInstance_ClearAll_14) {
        _db.execSQL("DELETE FROM `zone_info`");
      } else {
        SQLiteDatabase sqLiteDatabase_ClearAll_14 = (SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_14, "DELETE FROM `zone_info`");
      }
      // Marks the work to be committed; without this call, endTransaction would roll all the
      // deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back the transaction. When the caller already had an outer transaction
      // open, the deletes join it and are only committed when that outer transaction ends.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions are written into the main file before the
      // VACUUM below. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open. In that case the space freed by the deletes is not reclaimed by this call.
      if (!_db.inTransaction()) {
        boolean _hasSqliteInstance_ClearAll_15 = (Object) _db instanceof SQLiteDatabase;
        if (!_hasSqliteInstance_ClearAll_15) {
          // VACUUM rebuilds the file to give back the space left by the deleted rows.
          _db.execSQL("VACUUM");
        } else {
          SQLiteDatabase sqLiteDatabase_ClearAll_15 = (SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase_ClearAll_15, "VACUUM");
        }
      }
    }
  }

  // Tells Room which type converter classes each data-access type needs, so Room can check they
  // were supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list for EventDataStore is taken from NotificationEventDao, the class that
    // notificationDao actually creates.
    _typeConvertersMap.put(EventDataStore.class, NotificationEventDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so this always returns an empty set.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist, so upgrading an older file to version 4 depends on migrations
  // supplied through the configuration or on Room's destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns the same data-access object on every call and creates it only on the first.
  // Double-checked locking keeps the common path lock-free once the field is set.
  @Override
  public EventDataStore notificationDao() {
    // Fast path: after the first call this returns the existing instance without taking the lock.
    if (rainbowDao != null) {
      return rainbowDao;
    } else {
      // Two threads that both saw null both arrive here, but the lock lets only one of them in at
      // a time.
      synchronized(this) {
        // The second check stops the thread that waited on the lock from building another
        // instance; it finds the field already set and returns the same object the first thread
        // created.
        if(rainbowDao == null) {
          rainbowDao = new NotificationEventDao(this);
        }
        return rainbowDao;
      }
    }
  }
}
