/*
 * Opens one shared database for the app and adds hand-written scenario access beside the event
 * DAO. Scenario reads come back as a Flow that reruns its counting query whenever scenario_table
 * or event_table changes. Each scenario write runs in its own transaction on the writable
 * database. The implementation class creates the tables and indexes on first open and turns on
 * foreign keys, so deleting an event cascades to its actions and conditions.
 */
package app.event.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import kotlinx.coroutines.flow.Flow
import model.EventSummary

/**
 * The scripts' database: event_table, action_table and condition_table as EventDaoImpl reads and
 * writes them, and scenario_table for the scenario list.
 */
abstract class ClickDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    /** The scenarios with the number of scripts in each, as the list shows them. */
    fun observeScenarios(): Flow<List<EventSummary>> =
        CoroutinesRoom.createFlow(this, false, arrayOf("scenario_table", "event_table")) {
            // COUNT(e.id) skips the null that the left join leaves, so a scenario with no scripts
            // shows 0, and one with scripts 4 and 7 shows 2.
            query(
                "SELECT s.id, s.name, COUNT(e.id) FROM scenario_table s " +
                    "LEFT JOIN event_table e ON e.scenario_id = s.id GROUP BY s.id ORDER BY s.id",
                null
            ).use { cursor ->
                List(cursor.count) {
                    // Each slot moves the cursor one row forward, so the list has exactly
                    // cursor.count entries in query order.
                    cursor.moveToNext()
                    EventSummary(cursor.getLong(0), cursor.getString(1), cursor.getInt(2))
                }
            }
        }

    /**
     * Only the name is written; the AUTOINCREMENT column assigns the id, and that id is returned.
     */
    fun insertScenario(scenario: EventSummary): Long = runInTransaction<Long> {
        openHelper.writableDatabase.insert(
            "scenario_table", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply { put("name", scenario.name) }
        )
    }

    /**
     * Renames the row whose id matches; the result is the number of rows changed.
     */
    fun updateScenario(scenario: EventSummary) = runInTransaction {
        openHelper.writableDatabase.update(
            "scenario_table", SQLiteDatabase.CONFLICT_ABORT,
            ContentValues().apply { put("name", scenario.name) }, "id = ?", arrayOf(scenario.id)
        )
    }

    /**
     * Only the scenario row is removed: event_table.scenario_id has no foreign key, so the
     * scenario's scripts stay stored.
     */
    fun deleteScenario(scenario: EventSummary) = runInTransaction {
        openHelper.writableDatabase.delete("scenario_table", "id = ?", arrayOf(scenario.id))
    }

    companion object {
        /**
         * Every table that the invalidation tracker watches and that clearAllTables empties.
         */
        val TABLES = arrayOf("event_table", "action_table", "condition_table", "scenario_table")

        @Volatile
        private var instance: ClickDatabase? = null

        /**
         * Double-checked creation: the volatile field lets the fast path skip the lock once the
         * database is set, and the second null check inside the lock stops two threads from
         * building two databases. Using the application context keeps no activity alive.
         */
        fun getDatabase(context: Context): ClickDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, ClickDatabase::class.java, "click_database")
                .build().also { instance = it }
        }
    }
}

/** What Room's annotation processor would generate for [ClickDatabase], written out. */
class ClickDatabase_Impl : ClickDatabase() {
    private val eventDao: EventDao by lazy { EventDaoImpl(this) }

    override fun eventDao(): EventDao = eventDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The schema version is 1, and onUpgrade does nothing, so raising the version changes no
        // tables.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            // SQLite leaves foreign keys off by default; turning them on for every connection is
            // what makes ON DELETE CASCADE remove an event's actions and conditions.
            override fun onConfigure(db: SupportSQLiteDatabase) = db.setForeignKeyConstraintsEnabled(true)

            // Runs SCHEMA in order, which creates event_table before the tables that reference it.
            override fun onCreate(db: SupportSQLiteDatabase) = SCHEMA.forEach(db::execSQL)

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The open database is what the invalidation tracker watches for changes.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES)

    override fun clearAllTables() = runInTransaction {
        // The reversed order empties scenario_table, condition_table and action_table before
        // event_table, so child rows are deleted before the rows they reference.
        TABLES.reversed().forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") }
    }

    private companion object {
        /**
         * The indexes on eventId serve lookups of one event's rows and the cascading deletes.
         */
        val SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS `event_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`scenario_id` INTEGER NOT NULL, `name` TEXT, `operator` INTEGER NOT NULL, `priority` INTEGER NOT NULL, " +
                "`loop_switch` INTEGER NOT NULL, `loop_state` INTEGER NOT NULL, `stop_after` INTEGER, " +
                "`stop_after_time` INTEGER, `scenario_model` INTEGER NOT NULL, `date` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `action_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`eventId` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `name` TEXT, `type` TEXT NOT NULL, " +
                "`x` INTEGER, `y` INTEGER, `clickOnCondition` INTEGER, `pressDuration` INTEGER, " +
                "`nextActionDelay` INTEGER, `fromX` INTEGER, `fromY` INTEGER, `toX` INTEGER, `toY` INTEGER, " +
                "`swipeDuration` INTEGER, `pauseDuration` INTEGER, `number` INTEGER, " +
                "FOREIGN KEY(`eventId`) REFERENCES `event_table`(`id`) ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_action_table_eventId` ON `action_table` (`eventId`)",
            "CREATE TABLE IF NOT EXISTS `condition_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`eventId` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `area_left` INTEGER NOT NULL, " +
                "`area_top` INTEGER NOT NULL, `area_right` INTEGER NOT NULL, `area_bottom` INTEGER NOT NULL, " +
                "`threshold` INTEGER NOT NULL, `detection_type` INTEGER NOT NULL, `shouldBeDetected` INTEGER NOT NULL, " +
                "FOREIGN KEY(`eventId`) REFERENCES `event_table`(`id`) ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_condition_table_eventId` ON `condition_table` (`eventId`)",
            "CREATE TABLE IF NOT EXISTS `scenario_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`name` TEXT NOT NULL)",
        )
    }
}
