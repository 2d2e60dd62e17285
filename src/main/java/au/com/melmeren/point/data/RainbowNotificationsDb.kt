/*
 * Room database for event notifications, held as a process-wide singleton. getDatabase builds it
 * once under a lock, publishes it through a volatile field and passes it to
 * ResetCoordinator.clearDbOnVersionChange. Version 1 moves to 2 through a migration that rebuilds
 * app_state; any other missing migration path drops and recreates all tables.
 */
package au.com.melmeren.point.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import au.com.melmeren.point.net.engine.ResetCoordinator

internal abstract class RainbowNotificationsDb : RoomDatabase() {

    abstract fun notificationDao(): EventDataStore

    /**
     * Reuses the cached instance, or builds it through getDatabase if none exists yet, then
     * deletes every row from all tables while keeping the schema.
     */
    fun clearDatabase(context: Context) {
        val db = when (instance) {
            null -> getDatabase(context)
            else -> instance
        }
        db?.clearAllTables()
    }

    companion object {

        @Volatile
        private var instance: RainbowNotificationsDb? = null

        @JvmStatic
        fun getDatabase(context: Context): RainbowNotificationsDb {
            // The unlocked read serves the common case; the second check inside synchronized stops
            // two threads that both saw null from building two databases.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).apply {
                    instance = this
                    ResetCoordinator().clearDbOnVersionChange(context, this)
                }
            }
        }

        private fun buildDatabase(context: Context) =
                Room.databaseBuilder(context, RainbowNotificationsDb::class.java,
                        "rainbow_notifications_db")
                        .addMigrations(MIGRATION_1_2)
                        .fallbackToDestructiveMigration()
                        .build()

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite cannot change a primary key in place, so rows are copied into a new table
                // keyed by appStateId, which then replaces the old one.
                database.execSQL(
                        """CREATE TABLE app_state2(correspondingTriggerId INTEGER NOT NULL, 
            locationPermission TEXT NOT NULL, batteryLevel INTEGER NOT NULL, lastRuleUpdate INTEGER, 
viewState TEXT NOT NULL, appStateId INTEGER NOT NULL, 
PRIMARY KEY (appStateId))""")
                database.execSQL(
                        """INSERT INTO app_state2 (correspondingTriggerId, locationPermission, batteryLevel, lastRuleUpdate, viewState, appStateId) 
            SELECT correspondingTriggerId, locationPermission, batteryLevel, lastRuleUpdate, viewState, appStateId 
FROM app_state""")
                database.execSQL("DROP TABLE app_state")
                database.execSQL("ALTER TABLE app_state2 RENAME TO app_state")
            }
        }
    }
}
