/*
 * Stores and loads events, their actions and their conditions in three SQLite tables through Room:
 * event_table, action_table and condition_table. Single-table writes go through insertion,
 * deletion and update adapters built once in the constructor; each adapter pairs a SQL statement
 * with a bind method that fills its placeholders from one entity, and each such write runs in its
 * own transaction through CoroutinesRoom.execute. Reads that return EventWithDetails load the
 * event rows first, key two maps by event id, fill those maps with child rows through
 * fillActionsMap and fillConditionsMap, and then assemble one result per event row. Action types
 * are written and read as text names through PaintMappings. Writes that span an event and its
 * children are handed to transaction objects run by RoomDatabaseKt.withTransaction.
 */
package app.event.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.emoji2.text.m_2;

import graphics.PaintMappings;

import app.event.entity.ActionEntity;
import app.event.entity.ConditionEntity;
import app.event.entity.EventEntity;
import app.event.entity.EventWithDetails;
import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;


import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every query and write in this class runs against the single RoomDatabase passed to the
 * constructor. The adapters hold SQL with fixed column lists, so a change to an entity's columns
 * has to be made in its insert, update and read code together.
 */
public final class EventDaoImpl extends EventDao {
   /**
    * Only null-checked before each action type conversion. The conversion itself goes through
    * PaintMappings.
    */
   public final m_2 converters = new m_2();
   /**
    * Shared by all adapters, suspend calls and flows. Transactions are begun and ended on it
    * directly, so a beginTransaction must always be paired with endTransaction in a finally block.
    */
   public final RoomDatabase __db;
   /**
    * The three insertion adapters all use INSERT OR IGNORE, so a row that hits a constraint
    * conflict is skipped instead of raising an error.
    */
   public final EntityInsertionAdapter __insertionAdapterOfEventEntity;
   public final EntityInsertionAdapter __insertionAdapterOfActionEntity;
   public final EntityInsertionAdapter __insertionAdapterOfConditionEntity;
   /**
    * The deletion adapters match on id alone; every other field of the entity passed in is
    * ignored.
    */
   public final EntityDeletionOrUpdateAdapter __deletionAdapterOfEventEntity;
   public final EntityDeletionOrUpdateAdapter __deletionAdapterOfActionEntity;
   public final EntityDeletionOrUpdateAdapter __deletionAdapterOfConditionEntity;
   /**
    * The update adapters rewrite every column of the row whose id matches, so a caller must pass a
    * fully populated entity, not only the fields it changed.
    */
   public final EntityDeletionOrUpdateAdapter __updateAdapterOfEventEntity;
   public final EntityDeletionOrUpdateAdapter __updateAdapterOfActionEntity;
   public final EntityDeletionOrUpdateAdapter __updateAdapterOfConditionEntity;

   /**
    * Builds all nine adapters up front. Each anonymous adapter captures the database and, for
    * actions, reads the converters field through EventDaoImpl.this, so that field must be set
    * before any bind runs; it is, because field initializers run before the constructor body.
    */
   public EventDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Insert adapter for EventEntity. Its bind fills the placeholders in the same order as the
      // column list in createQuery, eleven in all.
      this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) writes an id of 0 as NULL. For an integer primary key SQLite then
            // assigns a new rowid, so a fresh entity with id 0 gets a generated id; any other id
            // is inserted as given.
            return "INSERT OR IGNORE INTO `event_table` (`id`,`scenario_id`,`name`,`operator`,`priority`,`loop_switch`,`loop_state`,`stop_after`,`stop_after_time`,`scenario_model`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            EventEntity value = (EventEntity) entity;
            // Binding indexes start at 1 and follow the column list: id is 1 and date is 11.
            statement.bindLong(1, value.id);
            statement.bindLong(2, value.scenarioId);
            // Name is nullable; a null name becomes SQL NULL rather than an empty string.
            if (value.name == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.name);
            }

            statement.bindLong(4, (long)value.operator);
            statement.bindLong(5, (long)value.priority);
            statement.bindLong(6, (long)value.loopSwitch);
            statement.bindLong(7, (long)value.loopState);
            // stopAfter and stopAfterTime are boxed Integers, so an unset value is stored as NULL
            // and reads back as null, distinct from 0.
            if (value.stopAfter == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, (long)value.stopAfter);
            }

            if (value.stopAfterTime == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, (long)value.stopAfterTime);
            }

            // scenarioModel and date are primitives and are always bound as numbers; date is the
            // column the all-events flow and the name search sort on, newest first.
            statement.bindLong(10, (long)value.scenarioModel);
            statement.bindLong(11, value.date);
         }
      };
      // Insert adapter for ActionEntity with seventeen placeholders. Most fields are nullable, so
      // each one is checked and bound either as a value or as NULL.
      this.__insertionAdapterOfActionEntity = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // The id again goes through nullif(?, 0), so an action built with id 0 receives a
            // generated id. eventId links the row to its event and is the key fillActionsMap
            // groups on.
            return "INSERT OR IGNORE INTO `action_table` (`id`,`eventId`,`priority`,`name`,`type`,`x`,`y`,`clickOnCondition`,`pressDuration`,`nextActionDelay`,`fromX`,`fromY`,`toX`,`toY`,`swipeDuration`,`pauseDuration`,`number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            ActionEntity value = (ActionEntity) entity;
            statement.bindLong(1, value.id);
            statement.bindLong(2, value.eventId);
            statement.bindLong(3, (long)value.priority);
            if (value.name == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.name);
            }

            // The type is stored as the text name from PaintMappings.actionTypeName, not as the int.
            // PaintMappings.actionTypeFromName on the read side must accept every name written here.
            m_2 typeConverter = EventDaoImpl.this.converters;
            // Unlike the other numeric fields, type is a primitive int and is never bound as NULL;
            // it is always turned into a name string.
            int type = value.type;
            // The converter object is only null-checked. The conversion itself is done by
            // PaintMappings.
            Objects.requireNonNull(typeConverter);
            statement.bindString(5, PaintMappings.actionTypeName(type));
            if (value.x == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)value.x);
            }

            if (value.y == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)value.y);
            }

            // clickOnCondition has three states: null is stored as NULL, true as 1 and false as 0.
            // The read side turns any nonzero value back into true, so a stored 2 reads as true.
            Boolean clickOnCondition = value.clickOnCondition;
            Integer clickValue;
            if (clickOnCondition == null) {
               clickValue = null;
            } else {
               clickValue = clickOnCondition ? 1 : 0;
            }
            if (clickValue == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, (long)clickValue);
            }

            // One Long local is reused for pressDuration, nextActionDelay, swipeDuration and
            // pauseDuration; each is checked for null before binding, and auto-unboxing happens
            // only in the non-null branch.
            Long duration = value.pressDuration;
            if (duration == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, duration);
            }

            duration = value.nextActionDelay;
            if (duration == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, duration);
            }

            // One Integer local is reused for fromX, fromY, toX, toY and number, each bound as
            // NULL when unset.
            Integer nullableInt = value.fromX;
            if (nullableInt == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, (long)nullableInt);
            }

            nullableInt = value.fromY;
            if (nullableInt == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, (long)nullableInt);
            }

            nullableInt = value.toX;
            if (nullableInt == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, (long)nullableInt);
            }

            nullableInt = value.toY;
            if (nullableInt == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, (long)nullableInt);
            }

            duration = value.swipeDuration;
            if (duration == null) {
               statement.bindNull(15);
            } else {
               statement.bindLong(15, duration);
            }

            duration = value.pauseDuration;
            if (duration == null) {
               statement.bindNull(16);
            } else {
               statement.bindLong(16, duration);
            }

            nullableInt = value.number;
            if (nullableInt == null) {
               statement.bindNull(17);
            } else {
               statement.bindLong(17, (long)nullableInt);
            }

         }
      };
      // Insert adapter for ConditionEntity with eleven placeholders. Only name and path are
      // nullable; the area bounds, threshold, detection type and flag are primitives and always
      // bound.
      this.__insertionAdapterOfConditionEntity = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // Same nullif(?, 0) id rule as the other tables; eventId is the grouping key used by
            // fillConditionsMap.
            return "INSERT OR IGNORE INTO `condition_table` (`id`,`eventId`,`name`,`path`,`area_left`,`area_top`,`area_right`,`area_bottom`,`threshold`,`detection_type`,`shouldBeDetected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            ConditionEntity value = (ConditionEntity) entity;
            statement.bindLong(1, value.id);
            statement.bindLong(2, value.eventId);
            if (value.name == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.name);
            }

            if (value.path == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.path);
            }

            // The four area edges are written as separate integer columns and read back by
            // position 4 to 7 in fillConditionsMap.
            statement.bindLong(5, (long)value.areaLeft);
            statement.bindLong(6, (long)value.areaTop);
            statement.bindLong(7, (long)value.areaRight);
            statement.bindLong(8, (long)value.areaBottom);
            statement.bindLong(9, (long)value.threshold);
            statement.bindLong(10, (long)value.detectionType);
            // SQLite has no boolean type, so the flag is stored as 1 or 0; fillConditionsMap reads
            // any nonzero value as true.
            long shouldBeDetected;
            if (value.shouldBeDetected) {
               shouldBeDetected = 1L;
            } else {
               shouldBeDetected = 0L;
            }

            statement.bindLong(11, shouldBeDetected);
         }
      };
      // Deletes one event row by id. Actions and conditions of that event are not touched by this
      // statement.
      this.__deletionAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `event_table` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            statement.bindLong(1, ((EventEntity) entity).id);
         }
      };
      // Deletes one action row by id; an id with no row deletes nothing and raises no error.
      this.__deletionAdapterOfActionEntity = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `action_table` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            statement.bindLong(1, ((ActionEntity) entity).id);
         }
      };
      // Deletes one condition row by id, with the same no-row behaviour as the action delete.
      this.__deletionAdapterOfConditionEntity = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `condition_table` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            statement.bindLong(1, ((ConditionEntity) entity).id);
         }
      };
      // Update adapter for EventEntity; it binds twelve values, the eleven columns followed by the
      // id again for the WHERE clause.
      this.__updateAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            // UPDATE OR ABORT makes a constraint violation throw. Because the callers wrap the
            // update in a transaction that is only marked successful after the call returns, the
            // exception leads to a rollback.
            return "UPDATE OR ABORT `event_table` SET `id` = ?,`scenario_id` = ?,`name` = ?,`operator` = ?,`priority` = ?,`loop_switch` = ?,`loop_state` = ?,`stop_after` = ?,`stop_after_time` = ?,`scenario_model` = ?,`date` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            EventEntity value = (EventEntity) entity;
            statement.bindLong(1, value.id);
            statement.bindLong(2, value.scenarioId);
            if (value.name == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.name);
            }

            statement.bindLong(4, (long)value.operator);
            statement.bindLong(5, (long)value.priority);
            statement.bindLong(6, (long)value.loopSwitch);
            statement.bindLong(7, (long)value.loopState);
            if (value.stopAfter == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, (long)value.stopAfter);
            }

            if (value.stopAfterTime == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, (long)value.stopAfterTime);
            }

            statement.bindLong(10, (long)value.scenarioModel);
            statement.bindLong(11, value.date);
            // The id is bound both as the new value at 1 and as the match key at 12. Since both
            // come from the same field, the row keeps its id; changing an id this way is not
            // possible.
            statement.bindLong(12, value.id);
         }
      };
      // Update adapter for ActionEntity with eighteen placeholders: the seventeen columns, then
      // the id for WHERE. The null handling matches the insert adapter so that updated rows read
      // back the same way as inserted ones.
      this.__updateAdapterOfActionEntity = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `action_table` SET `id` = ?,`eventId` = ?,`priority` = ?,`name` = ?,`type` = ?,`x` = ?,`y` = ?,`clickOnCondition` = ?,`pressDuration` = ?,`nextActionDelay` = ?,`fromX` = ?,`fromY` = ?,`toX` = ?,`toY` = ?,`swipeDuration` = ?,`pauseDuration` = ?,`number` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            ActionEntity value = (ActionEntity) entity;
            statement.bindLong(1, value.id);
            statement.bindLong(2, value.eventId);
            statement.bindLong(3, (long)value.priority);
            if (value.name == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.name);
            }

            // The type is converted to its text name exactly as on insert, so a later read through
            // PaintMappings.actionTypeFromName sees the same format.
            m_2 typeConverter = EventDaoImpl.this.converters;
            int type = value.type;
            Objects.requireNonNull(typeConverter);
            statement.bindString(5, PaintMappings.actionTypeName(type));
            if (value.x == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)value.x);
            }

            if (value.y == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)value.y);
            }

            Boolean clickOnCondition = value.clickOnCondition;
            Integer clickValue;
            if (clickOnCondition == null) {
               clickValue = null;
            } else {
               clickValue = clickOnCondition ? 1 : 0;
            }
            if (clickValue == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, (long)clickValue);
            }

            Long duration = value.pressDuration;
            if (duration == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, duration);
            }

            duration = value.nextActionDelay;
            if (duration == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, duration);
            }

            Integer nullableInt = value.fromX;
            if (nullableInt == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, (long)nullableInt);
            }

            nullableInt = value.fromY;
            if (nullableInt == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, (long)nullableInt);
            }

            nullableInt = value.toX;
            if (nullableInt == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, (long)nullableInt);
            }

            nullableInt = value.toY;
            if (nullableInt == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, (long)nullableInt);
            }

            duration = value.swipeDuration;
            if (duration == null) {
               statement.bindNull(15);
            } else {
               statement.bindLong(15, duration);
            }

            duration = value.pauseDuration;
            if (duration == null) {
               statement.bindNull(16);
            } else {
               statement.bindLong(16, duration);
            }

            nullableInt = value.number;
            if (nullableInt == null) {
               statement.bindNull(17);
            } else {
               statement.bindLong(17, (long)nullableInt);
            }

            // Bound last because the WHERE placeholder follows all seventeen SET placeholders.
            statement.bindLong(18, value.id);
         }
      };
      // Update adapter for ConditionEntity with twelve placeholders, the id appearing in SET and
      // again in WHERE.
      this.__updateAdapterOfConditionEntity = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `condition_table` SET `id` = ?,`eventId` = ?,`name` = ?,`path` = ?,`area_left` = ?,`area_top` = ?,`area_right` = ?,`area_bottom` = ?,`threshold` = ?,`detection_type` = ?,`shouldBeDetected` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            ConditionEntity value = (ConditionEntity) entity;
            statement.bindLong(1, value.id);
            statement.bindLong(2, value.eventId);
            if (value.name == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.name);
            }

            if (value.path == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.path);
            }

            statement.bindLong(5, (long)value.areaLeft);
            statement.bindLong(6, (long)value.areaTop);
            statement.bindLong(7, (long)value.areaRight);
            statement.bindLong(8, (long)value.areaBottom);
            statement.bindLong(9, (long)value.threshold);
            statement.bindLong(10, (long)value.detectionType);
            long shouldBeDetected;
            if (value.shouldBeDetected) {
               shouldBeDetected = 1L;
            } else {
               shouldBeDetected = 0L;
            }

            statement.bindLong(11, shouldBeDetected);
            // Placeholder 12 is the WHERE id; a condition whose id has no row updates nothing.
            statement.bindLong(12, value.id);
         }
      };
   }

   /**
    * Inserts a list of actions as one transaction, so either every accepted row is committed or,
    * if any insert throws, none are.
    */
   @Override
   public Object insertActions(final List<ActionEntity> action, Continuation<? super Unit> $completion) {
      // The true flag asks CoroutinesRoom to run the Callable in a transaction context; the
      // Callable still begins its own transaction on the database, which nests inside it.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase database = EventDaoImpl.this.__db;
            database.assertNotMainThread();
            database.beginTransaction();

            try {
               // insert(list) runs the prepared statement once per entity. Rows that conflict are
               // dropped by OR IGNORE, and the generated ids are not returned to the caller.
               EventDaoImpl.this.__insertionAdapterOfActionEntity.insert(action);
               EventDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               // endTransaction commits only if setTransactionSuccessful was reached; an exception
               // from insert skips that call and the whole batch is rolled back.
               EventDaoImpl.this.__db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, $completion);
   }

   /**
    * Inserts a list of conditions in one transaction, with the same ignore-on-conflict and
    * rollback-on-exception behaviour as insertActions.
    */
   @Override
   public Object insertConditions(final List<ConditionEntity> conditions, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase database = EventDaoImpl.this.__db;
            database.assertNotMainThread();
            database.beginTransaction();

            try {
               EventDaoImpl.this.__insertionAdapterOfConditionEntity.insert(conditions);
               EventDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               EventDaoImpl.this.__db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, $completion);
   }

   /**
    * Inserts one event and returns its row id, which callers need as the eventId for the event's
    * actions and conditions.
    */
   @Override
   public Object insertEvent(final EventEntity event, Continuation<? super Long> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
         @Override
         public Long call() {
            RoomDatabase database = EventDaoImpl.this.__db;
            database.assertNotMainThread();
            database.beginTransaction();

            try {
               // insertAndReturnId returns the new rowid. When OR IGNORE skips the row the SQLite
               // insert reports -1, so a caller should treat -1 as nothing inserted.
               long insertedId = EventDaoImpl.this.__insertionAdapterOfEventEntity.insertAndReturnId(event);
               EventDaoImpl.this.__db.setTransactionSuccessful();
               // Returning inside try still runs the finally block, so the transaction is ended
               // after it was marked successful.
               return insertedId;
            } finally {
               EventDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Deletes a list of actions by id in one transaction; handleMultiple runs the delete once per
    * entity.
    */
   @Override
   public Object deleteActions(final List<ActionEntity> actions, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase database = EventDaoImpl.this.__db;
            database.assertNotMainThread();
            database.beginTransaction();

            try {
               EventDaoImpl.this.__deletionAdapterOfActionEntity.handleMultiple(actions);
               EventDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               EventDaoImpl.this.__db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, $completion);
   }

   /**
    * Deletes a list of conditions by id in one transaction, all or nothing.
    */
   @Override
   public Object deleteConditions(final List<ConditionEntity> conditions, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase database = EventDaoImpl.this.__db;
            database.assertNotMainThread();
            database.beginTransaction();

            try {
               EventDaoImpl.this.__deletionAdapterOfConditionEntity.handleMultiple(conditions);
               EventDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               EventDaoImpl.this.__db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, $completion);
   }

   /**
    * Deletes one event row by id in its own transaction; the result count from handle is
    * discarded.
    */
   @Override
   public Object deleteEvent(final EventEntity event, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase database = EventDaoImpl.this.__db;
            database.assertNotMainThread();
            database.beginTransaction();

            try {
               EventDaoImpl.this.__deletionAdapterOfEventEntity.handle(event);
               EventDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               EventDaoImpl.this.__db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, $completion);
   }

   /**
    * Returns a Flow that emits every event with its actions and conditions, newest date first, and
    * emits again when any of the three tables changes.
    */
   @Override
   public Flow<List<EventWithDetails>> getAllEventsWithDetails() {
      // The query is acquired once for the lifetime of the Flow and reused on every re-run, which
      // is why it is released in finalize rather than after each call.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM event_table ORDER BY date desc", 0);
      // The table list tells Room's invalidation tracker which tables to watch. action_table and
      // condition_table are included because a change to a child row changes the emitted
      // EventWithDetails even when event_table is untouched.
      return CoroutinesRoom.createFlow(this.__db, true, new String[]{"action_table", "condition_table", "event_table"}, new Callable<List<EventWithDetails>>() {
         @Override
         public List<EventWithDetails> call() {
            RoomDatabase database = EventDaoImpl.this.__db;
            database.assertNotMainThread();
            // Reading the events and then their children inside one transaction keeps the parent
            // rows and the child rows consistent with each other.
            database.beginTransaction();

            ArrayList<EventWithDetails> _result;
            try {
               // The third argument allows DBUtil to copy the cursor, which this method relies on
               // when it walks the rows twice.
               Cursor _cursor = DBUtil.query(EventDaoImpl.this.__db, _statement, true, (CancellationSignal)null);

               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_id");
                  int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
                  int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                  int _cursorIndexOfLoopSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_switch");
                  int _cursorIndexOfLoopState = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_state");
                  int _cursorIndexOfStopAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_after");
                  int _cursorIndexOfStopAfterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_after_time");
                  int _cursorIndexOfScenarioModel = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_model");
                  int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                  // Both maps are keyed by event id. Each list placed here is later filled by
                  // fillActionsMap or fillConditionsMap and then handed directly to
                  // EventWithDetails.
                  HashMap<Long, ArrayList<ActionEntity>> _collectionActionEntity = new HashMap<>();
                  HashMap<Long, ArrayList<ConditionEntity>> _collectionConditionEntity = new HashMap<>();

                  // First pass over the events only collects their ids as map keys, giving each
                  // key an empty list once; a duplicate id keeps its first list.
                  while(_cursor.moveToNext()) {
                     Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                     if (_collectionActionEntity.get(_tmpKey) == null) {
                        _collectionActionEntity.put(_tmpKey, new ArrayList<>());
                     }

                     _tmpKey = _cursor.getLong(_cursorIndexOfId);
                     if (_collectionConditionEntity.get(_tmpKey) == null) {
                        _collectionConditionEntity.put(_tmpKey, new ArrayList<>());
                     }
                  }

                  // Rewinds to before the first row. Without this the second loop's moveToNext
                  // would return false at once and the result would be empty.
                  _cursor.moveToPosition(-1);
                  // Both fills run before any EventWithDetails is built, so each result receives a
                  // list that already holds its children.
                  EventDaoImpl.this.fillActionsMap(_collectionActionEntity);
                  EventDaoImpl.this.fillConditionsMap(_collectionConditionEntity);
                  // Sized from the cursor's row count, one result per event row.
                  _result = new ArrayList<>(_cursor.getCount());

                  while(_cursor.moveToNext()) {
                     EventEntity _tmpEventEntity;
                     // An EventEntity is built when at least one of its eleven columns is
                     // non-null; a row where every column is NULL yields a null entity in the
                     // result.
                     if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfScenarioId) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfOperator) || !_cursor.isNull(_cursorIndexOfPriority) || !_cursor.isNull(_cursorIndexOfLoopSwitch) || !_cursor.isNull(_cursorIndexOfLoopState) || !_cursor.isNull(_cursorIndexOfStopAfter) || !_cursor.isNull(_cursorIndexOfStopAfterTime) || !_cursor.isNull(_cursorIndexOfScenarioModel) || !_cursor.isNull(_cursorIndexOfDate)) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        long _tmpScenarioId = _cursor.getLong(_cursorIndexOfScenarioId);
                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                           _tmpName = null;
                        } else {
                           _tmpName = _cursor.getString(_cursorIndexOfName);
                        }

                        int _tmpOperator = _cursor.getInt(_cursorIndexOfOperator);
                        int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        int _tmpLoopSwitch = _cursor.getInt(_cursorIndexOfLoopSwitch);
                        int _tmpLoopState = _cursor.getInt(_cursorIndexOfLoopState);
                        Integer _tmpStopAfter;
                        if (_cursor.isNull(_cursorIndexOfStopAfter)) {
                           _tmpStopAfter = null;
                        } else {
                           _tmpStopAfter = _cursor.getInt(_cursorIndexOfStopAfter);
                        }

                        Integer _tmpStopAfterTime;
                        if (_cursor.isNull(_cursorIndexOfStopAfterTime)) {
                           _tmpStopAfterTime = null;
                        } else {
                           _tmpStopAfterTime = _cursor.getInt(_cursorIndexOfStopAfterTime);
                        }

                        int _tmpScenarioModel = _cursor.getInt(_cursorIndexOfScenarioModel);
                        long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        _tmpEventEntity = new EventEntity(_tmpId, _tmpScenarioId, _tmpName, _tmpOperator, _tmpPriority, _tmpLoopSwitch, _tmpLoopState, _tmpStopAfter, _tmpStopAfterTime, _tmpScenarioModel, _tmpDate);
                     } else {
                        _tmpEventEntity = null;
                     }

                     // The map key is the event id from the current row. Because the first pass
                     // created a list for every id, the null fallback only applies if the map
                     // lacks that key.
                     ArrayList<ActionEntity> _tmpRelation = _collectionActionEntity.get(_cursor.getLong(_cursorIndexOfId));
                     if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<>();
                     }

                     ArrayList<ConditionEntity> _tmpConditionsCollection = _collectionConditionEntity.get(_cursor.getLong(_cursorIndexOfId));
                     if (_tmpConditionsCollection == null) {
                        _tmpConditionsCollection = new ArrayList<>();
                     }

                     // Actions keep the order the IN query returned them; no sort by priority is
                     // applied here.
                     _result.add(new EventWithDetails(_tmpEventEntity, _tmpRelation, _tmpConditionsCollection));
                  }

                  // Marked successful only after all rows were read; an exception while building
                  // results ends the transaction without this mark.
                  EventDaoImpl.this.__db.setTransactionSuccessful();
               } finally {
                  _cursor.close();
               }
            } finally {
               EventDaoImpl.this.__db.endTransaction();
            }

            return _result;
         }

         // Returns the pooled query when the Callable is collected, since the Flow may re-run call
         // many times and cannot release the query after any single run.
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Reads the actions of one event ordered by priority. Unlike the EventWithDetails reads, it
    * runs without a transaction because it touches a single table.
    */
   @Override
   public Object getActionsForEvent(long eventId, Continuation<? super List<ActionEntity>> $completion) {
      // The query is acquired and bound here and released in call's finally, so the returned
      // suspend call can be run only once.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM action_table WHERE eventId=? ORDER BY priority", 1);
      _statement.bindLong(1, eventId);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      // The false flag runs the Callable outside a transaction context.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<ActionEntity>>() {
         @Override
         public List<ActionEntity> call() {
            Cursor _cursor = DBUtil.query(EventDaoImpl.this.__db, _statement, false, (CancellationSignal)null);

            ArrayList<ActionEntity> _result;
            try {
               // Column indexes are looked up by name, so this method keeps working if the SELECT
               // * column order changes; getColumnIndexOrThrow fails if a column is missing.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
               int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
               int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
               int _cursorIndexOfClickOnCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "clickOnCondition");
               int _cursorIndexOfPressDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "pressDuration");
               int _cursorIndexOfNextActionDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextActionDelay");
               int _cursorIndexOfFromX = CursorUtil.getColumnIndexOrThrow(_cursor, "fromX");
               int _cursorIndexOfFromY = CursorUtil.getColumnIndexOrThrow(_cursor, "fromY");
               int _cursorIndexOfToX = CursorUtil.getColumnIndexOrThrow(_cursor, "toX");
               int _cursorIndexOfToY = CursorUtil.getColumnIndexOrThrow(_cursor, "toY");
               int _cursorIndexOfSwipeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "swipeDuration");
               int _cursorIndexOfPauseDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseDuration");
               int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
               _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                  int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  // The type column is read as text, the same format the adapters write.
                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfType);
                  }

                  Objects.requireNonNull(EventDaoImpl.this.converters);
                  // checkNotNullParameter throws when the stored type is NULL, so a row without a
                  // type makes the whole query fail rather than produce an action with a default
                  // type.
                  Intrinsics.checkNotNullParameter(_tmp, "value");
                  int _tmpType = PaintMappings.actionTypeFromName(_tmp);
                  Integer _tmpX;
                  if (_cursor.isNull(_cursorIndexOfX)) {
                     _tmpX = null;
                  } else {
                     _tmpX = _cursor.getInt(_cursorIndexOfX);
                  }

                  Integer _tmpY;
                  if (_cursor.isNull(_cursorIndexOfY)) {
                     _tmpY = null;
                  } else {
                     _tmpY = _cursor.getInt(_cursorIndexOfY);
                  }

                  // Same tri-state mapping as the bind side: NULL stays null, 0 becomes false and
                  // any other value becomes true.
                  Integer _tmpClick;
                  if (_cursor.isNull(_cursorIndexOfClickOnCondition)) {
                     _tmpClick = null;
                  } else {
                     _tmpClick = _cursor.getInt(_cursorIndexOfClickOnCondition);
                  }

                  Boolean _tmpClickOnCondition;
                  if (_tmpClick == null) {
                     _tmpClickOnCondition = null;
                  } else {
                     boolean _tmpFlag;
                     if (_tmpClick != 0) {
                        _tmpFlag = true;
                     } else {
                        _tmpFlag = false;
                     }

                     _tmpClickOnCondition = _tmpFlag;
                  }

                  Long _tmpPressDuration;
                  if (_cursor.isNull(_cursorIndexOfPressDuration)) {
                     _tmpPressDuration = null;
                  } else {
                     _tmpPressDuration = _cursor.getLong(_cursorIndexOfPressDuration);
                  }

                  Long _tmpNextActionDelay;
                  if (_cursor.isNull(_cursorIndexOfNextActionDelay)) {
                     _tmpNextActionDelay = null;
                  } else {
                     _tmpNextActionDelay = _cursor.getLong(_cursorIndexOfNextActionDelay);
                  }

                  Integer _tmpFromX;
                  if (_cursor.isNull(_cursorIndexOfFromX)) {
                     _tmpFromX = null;
                  } else {
                     _tmpFromX = _cursor.getInt(_cursorIndexOfFromX);
                  }

                  Integer _tmpFromY;
                  if (_cursor.isNull(_cursorIndexOfFromY)) {
                     _tmpFromY = null;
                  } else {
                     _tmpFromY = _cursor.getInt(_cursorIndexOfFromY);
                  }

                  Integer _tmpToX;
                  if (_cursor.isNull(_cursorIndexOfToX)) {
                     _tmpToX = null;
                  } else {
                     _tmpToX = _cursor.getInt(_cursorIndexOfToX);
                  }

                  Integer _tmpToY;
                  if (_cursor.isNull(_cursorIndexOfToY)) {
                     _tmpToY = null;
                  } else {
                     _tmpToY = _cursor.getInt(_cursorIndexOfToY);
                  }

                  Long _tmpSwipeDuration;
                  if (_cursor.isNull(_cursorIndexOfSwipeDuration)) {
                     _tmpSwipeDuration = null;
                  } else {
                     _tmpSwipeDuration = _cursor.getLong(_cursorIndexOfSwipeDuration);
                  }

                  Long _tmpPauseDuration;
                  if (_cursor.isNull(_cursorIndexOfPauseDuration)) {
                     _tmpPauseDuration = null;
                  } else {
                     _tmpPauseDuration = _cursor.getLong(_cursorIndexOfPauseDuration);
                  }

                  Integer _tmpNumber;
                  if (_cursor.isNull(_cursorIndexOfNumber)) {
                     _tmpNumber = null;
                  } else {
                     _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                  }

                  // Each row becomes one ActionEntity, with arguments in the order of the entity's
                  // constructor, which differs from neither the column list nor the bind order.
                  _result.add(new ActionEntity(_tmpId, _tmpEventId, _tmpPriority, _tmpName, _tmpType, _tmpX, _tmpY, _tmpClickOnCondition, _tmpPressDuration, _tmpNextActionDelay, _tmpFromX, _tmpFromY, _tmpToX, _tmpToY, _tmpSwipeDuration, _tmpPauseDuration, _tmpNumber));
               }
            } finally {
               // Closing the cursor and releasing the query both sit in finally, so a failed read
               // still returns the query to the pool.
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }

   /**
    * Returns the ids of all events of one scenario in the order SQLite yields them, since the
    * query has no ORDER BY.
    */
   @Override
   public Object getEventIdsForScenario(long scenarioId, Continuation<? super List<Long>> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM event_table WHERE scenario_id=?", 1);
      _statement.bindLong(1, scenarioId);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<List<Long>>() {
         @Override
         public List<Long> call() {
            RoomDatabase database = EventDaoImpl.this.__db;
            database.assertNotMainThread();
            database.beginTransaction();

            ArrayList<Long> _result;
            try {
               // Column 0 is the only selected column, id.
               Cursor _cursor = DBUtil.query(EventDaoImpl.this.__db, _statement, false, (CancellationSignal)null);

               try {
                  _result = new ArrayList<>(_cursor.getCount());

                  while(_cursor.moveToNext()) {
                     Long _tmp;
                     // A NULL id is carried into the list as null rather than skipped, so the list
                     // length equals the row count.
                     if (_cursor.isNull(0)) {
                        _tmp = null;
                     } else {
                        _tmp = _cursor.getLong(0);
                     }

                     _result.add(_tmp);
                  }

                  EventDaoImpl.this.__db.setTransactionSuccessful();
               } finally {
                  _cursor.close();
                  _statement.release();
               }
            } finally {
               EventDaoImpl.this.__db.endTransaction();
            }

            return _result;
         }
      }, $completion);
   }

   /**
    * Loads one event with its actions and conditions, or null when no event has the given id.
    */
   @Override
   public Object getEventWithDetails(long eventId, Continuation<? super EventWithDetails> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM event_table WHERE id=?", 1);
      _statement.bindLong(1, eventId);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<EventWithDetails>() {
         @Override
         public EventWithDetails call() {
            RoomDatabase database = EventDaoImpl.this.__db;
            database.assertNotMainThread();
            database.beginTransaction();

            EventWithDetails _tmpResult;
            try {
               Cursor _cursor = DBUtil.query(EventDaoImpl.this.__db, _statement, true, (CancellationSignal)null);

               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_id");
                  int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
                  int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                  int _cursorIndexOfLoopSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_switch");
                  int _cursorIndexOfLoopState = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_state");
                  int _cursorIndexOfStopAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_after");
                  int _cursorIndexOfStopAfterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_after_time");
                  int _cursorIndexOfScenarioModel = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_model");
                  int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                  // Even for a single id the same two-map path as the list reads is used, so
                  // fillActionsMap and fillConditionsMap see a map with at most one key.
                  HashMap<Long, ArrayList<ActionEntity>> _collectionActionEntity = new HashMap<>();
                  HashMap<Long, ArrayList<ConditionEntity>> _collectionConditionEntity = new HashMap<>();

                  while(_cursor.moveToNext()) {
                     Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                     if (_collectionActionEntity.get(_tmpKey) == null) {
                        _collectionActionEntity.put(_tmpKey, new ArrayList<>());
                     }

                     _tmpKey = _cursor.getLong(_cursorIndexOfId);
                     if (_collectionConditionEntity.get(_tmpKey) == null) {
                        _collectionConditionEntity.put(_tmpKey, new ArrayList<>());
                     }
                  }

                  // Rewinds after the key pass so moveToFirst below starts from the first row
                  // again.
                  _cursor.moveToPosition(-1);
                  EventDaoImpl.this.fillActionsMap(_collectionActionEntity);
                  EventDaoImpl.this.fillConditionsMap(_collectionConditionEntity);
                  // Only the first row is used; for a unique id there is at most one.
                  if (_cursor.moveToFirst()) {
                     EventEntity _tmpEventEntity;
                     // The entity is null only when every column is NULL, the mirror of the
                     // any-column-set test in the list reads.
                     if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfScenarioId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOperator) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfLoopSwitch) && _cursor.isNull(_cursorIndexOfLoopState) && _cursor.isNull(_cursorIndexOfStopAfter) && _cursor.isNull(_cursorIndexOfStopAfterTime) && _cursor.isNull(_cursorIndexOfScenarioModel) && _cursor.isNull(_cursorIndexOfDate)) {
                        _tmpEventEntity = null;
                     } else {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        long _tmpScenarioId = _cursor.getLong(_cursorIndexOfScenarioId);
                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                           _tmpName = null;
                        } else {
                           _tmpName = _cursor.getString(_cursorIndexOfName);
                        }

                        int _tmpOperator = _cursor.getInt(_cursorIndexOfOperator);
                        int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        int _tmpLoopSwitch = _cursor.getInt(_cursorIndexOfLoopSwitch);
                        int _tmpLoopState = _cursor.getInt(_cursorIndexOfLoopState);
                        Integer _tmpStopAfter;
                        if (_cursor.isNull(_cursorIndexOfStopAfter)) {
                           _tmpStopAfter = null;
                        } else {
                           _tmpStopAfter = _cursor.getInt(_cursorIndexOfStopAfter);
                        }

                        Integer _tmpStopAfterTime;
                        if (_cursor.isNull(_cursorIndexOfStopAfterTime)) {
                           _tmpStopAfterTime = null;
                        } else {
                           _tmpStopAfterTime = _cursor.getInt(_cursorIndexOfStopAfterTime);
                        }

                        int _tmpScenarioModel = _cursor.getInt(_cursorIndexOfScenarioModel);
                        long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        _tmpEventEntity = new EventEntity(_tmpId, _tmpScenarioId, _tmpName, _tmpOperator, _tmpPriority, _tmpLoopSwitch, _tmpLoopState, _tmpStopAfter, _tmpStopAfterTime, _tmpScenarioModel, _tmpDate);
                     }

                     ArrayList<ActionEntity> _tmpRelation = _collectionActionEntity.get(_cursor.getLong(_cursorIndexOfId));
                     if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<>();
                     }

                     ArrayList<ConditionEntity> _tmpConditionsCollection = _collectionConditionEntity.get(_cursor.getLong(_cursorIndexOfId));
                     if (_tmpConditionsCollection == null) {
                        _tmpConditionsCollection = new ArrayList<>();
                     }

                     _tmpResult = new EventWithDetails(_tmpEventEntity, _tmpRelation, _tmpConditionsCollection);
                  } else {
                     // No matching row gives a null result instead of an EventWithDetails with
                     // empty lists.
                     _tmpResult = null;
                  }

                  // Set after the row is read, so the transaction commits only when building the
                  // result did not throw.
                  EventDaoImpl.this.__db.setTransactionSuccessful();
               } finally {
                  _cursor.close();
                  _statement.release();
               }
            } finally {
               EventDaoImpl.this.__db.endTransaction();
            }

            return _tmpResult;
         }
      }, $completion);
   }

   /**
    * Same two-pass read as getAllEventsWithDetails, limited to one scenario and sorted by priority
    * instead of date, and returned as a Flow that re-runs on changes to any of the three tables.
    */
   @Override
   public Flow<List<EventWithDetails>> getEventsWithDetailsForScenario(long scenarioId) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM event_table WHERE scenario_id=? ORDER BY priority", 1);
      // The scenario id is bound once here; every re-run of the Flow reuses that binding, so a
      // different scenario needs a new call.
      _statement.bindLong(1, scenarioId);
      return CoroutinesRoom.createFlow(this.__db, true, new String[]{"action_table", "condition_table", "event_table"}, new Callable<List<EventWithDetails>>() {
         @Override
         public List<EventWithDetails> call() {
            RoomDatabase database = EventDaoImpl.this.__db;
            database.assertNotMainThread();
            database.beginTransaction();

            ArrayList<EventWithDetails> _result;
            try {
               Cursor _cursor = DBUtil.query(EventDaoImpl.this.__db, _statement, true, (CancellationSignal)null);

               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_id");
                  int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
                  int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                  int _cursorIndexOfLoopSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_switch");
                  int _cursorIndexOfLoopState = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_state");
                  int _cursorIndexOfStopAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_after");
                  int _cursorIndexOfStopAfterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_after_time");
                  int _cursorIndexOfScenarioModel = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_model");
                  int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                  HashMap<Long, ArrayList<ActionEntity>> _collectionActionEntity = new HashMap<>();
                  HashMap<Long, ArrayList<ConditionEntity>> _collectionConditionEntity = new HashMap<>();

                  while(_cursor.moveToNext()) {
                     Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                     if (_collectionActionEntity.get(_tmpKey) == null) {
                        _collectionActionEntity.put(_tmpKey, new ArrayList<>());
                     }

                     _tmpKey = _cursor.getLong(_cursorIndexOfId);
                     if (_collectionConditionEntity.get(_tmpKey) == null) {
                        _collectionConditionEntity.put(_tmpKey, new ArrayList<>());
                     }
                  }

                  _cursor.moveToPosition(-1);
                  EventDaoImpl.this.fillActionsMap(_collectionActionEntity);
                  EventDaoImpl.this.fillConditionsMap(_collectionConditionEntity);
                  _result = new ArrayList<>(_cursor.getCount());

                  // Second pass builds one EventWithDetails per event row, in priority order,
                  // attaching the lists filled above.
                  while(_cursor.moveToNext()) {
                     EventEntity _tmpEventEntity;
                     if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfScenarioId) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfOperator) || !_cursor.isNull(_cursorIndexOfPriority) || !_cursor.isNull(_cursorIndexOfLoopSwitch) || !_cursor.isNull(_cursorIndexOfLoopState) || !_cursor.isNull(_cursorIndexOfStopAfter) || !_cursor.isNull(_cursorIndexOfStopAfterTime) || !_cursor.isNull(_cursorIndexOfScenarioModel) || !_cursor.isNull(_cursorIndexOfDate)) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        long _tmpScenarioId = _cursor.getLong(_cursorIndexOfScenarioId);
                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                           _tmpName = null;
                        } else {
                           _tmpName = _cursor.getString(_cursorIndexOfName);
                        }

                        int _tmpOperator = _cursor.getInt(_cursorIndexOfOperator);
                        int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        int _tmpLoopSwitch = _cursor.getInt(_cursorIndexOfLoopSwitch);
                        int _tmpLoopState = _cursor.getInt(_cursorIndexOfLoopState);
                        Integer _tmpStopAfter;
                        if (_cursor.isNull(_cursorIndexOfStopAfter)) {
                           _tmpStopAfter = null;
                        } else {
                           _tmpStopAfter = _cursor.getInt(_cursorIndexOfStopAfter);
                        }

                        Integer _tmpStopAfterTime;
                        if (_cursor.isNull(_cursorIndexOfStopAfterTime)) {
                           _tmpStopAfterTime = null;
                        } else {
                           _tmpStopAfterTime = _cursor.getInt(_cursorIndexOfStopAfterTime);
                        }

                        int _tmpScenarioModel = _cursor.getInt(_cursorIndexOfScenarioModel);
                        long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        _tmpEventEntity = new EventEntity(_tmpId, _tmpScenarioId, _tmpName, _tmpOperator, _tmpPriority, _tmpLoopSwitch, _tmpLoopState, _tmpStopAfter, _tmpStopAfterTime, _tmpScenarioModel, _tmpDate);
                     } else {
                        _tmpEventEntity = null;
                     }

                     ArrayList<ActionEntity> _tmpRelation = _collectionActionEntity.get(_cursor.getLong(_cursorIndexOfId));
                     if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<>();
                     }

                     ArrayList<ConditionEntity> _tmpConditionsCollection = _collectionConditionEntity.get(_cursor.getLong(_cursorIndexOfId));
                     if (_tmpConditionsCollection == null) {
                        _tmpConditionsCollection = new ArrayList<>();
                     }

                     _result.add(new EventWithDetails(_tmpEventEntity, _tmpRelation, _tmpConditionsCollection));
                  }

                  EventDaoImpl.this.__db.setTransactionSuccessful();
               } finally {
                  _cursor.close();
               }
            } finally {
               EventDaoImpl.this.__db.endTransaction();
            }

            return _result;
         }

         // Releases the query only when the Callable is collected, since the Flow keeps re-running
         // it.
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Object insertEventWithDetails(EventWithDetails eventDetails, Continuation<? super Unit> $completion) {
      // The whole insert is delegated to InsertEventWithDetailsTransaction and run through
      // RoomDatabaseKt.withTransaction with this DAO.
      return RoomDatabaseKt.withTransaction(this.__db, new InsertEventWithDetailsTransaction(this, eventDetails), $completion);
   }

   @Override
   public Object replaceEventWithDetails(EventWithDetails eventDetails, Continuation<? super Unit> $completion) {
      // Runs ReplaceEventWithDetailsTransaction through RoomDatabaseKt.withTransaction, the
      // same way as the insert.
      return RoomDatabaseKt.withTransaction(this.__db, new ReplaceEventWithDetailsTransaction(this, eventDetails), $completion);
   }

   /**
    * Returns event names that start with the given text, newest date first.
    */
   @Override
   public Object searchEventNames(final String namePrefix, Continuation<? super List<String>> $completion) {
      // The prefix is joined with '%' inside SQL, so "Tap" matches "Tapping" and "Tap 2". A '%' or
      // '_' in the prefix acts as a wildcard too, and SQLite LIKE ignores ASCII case by default.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT name FROM event_table WHERE name like ?||'%' ORDER BY date desc", 1);
      // A null prefix is bound as NULL; NULL || '%' is NULL and LIKE NULL matches no row, so the
      // result is empty.
      if (namePrefix == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, namePrefix);
      }

      final CancellationSignal _cancellationSignal = new CancellationSignal();
      // Plain read without a transaction context.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<String>>() {
         @Override
         public List<String> call() {
            Cursor _cursor = DBUtil.query(EventDaoImpl.this.__db, _statement, false, (CancellationSignal)null);

            ArrayList<String> _result;
            try {
               _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmp;
                  // Events with a NULL name do not match LIKE, so entries here come from matching
                  // names; the null branch only mirrors the column's nullability.
                  if (_cursor.isNull(0)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(0);
                  }

                  _result.add(_tmp);
               }
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }

   /**
    * Updates a list of actions in one transaction; if any update aborts, none of the list is kept.
    */
   @Override
   public Object updateActions(final List<ActionEntity> actions, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase database = EventDaoImpl.this.__db;
            database.assertNotMainThread();
            database.beginTransaction();

            try {
               // handleMultiple runs the update once per action, matching each by id; the count of
               // changed rows is discarded.
               EventDaoImpl.this.__updateAdapterOfActionEntity.handleMultiple(actions);
               EventDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               EventDaoImpl.this.__db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, $completion);
   }

   /**
    * Updates a list of conditions in one transaction with the same all-or-nothing behaviour.
    */
   @Override
   public Object updateConditions(final List<ConditionEntity> conditions, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase database = EventDaoImpl.this.__db;
            database.assertNotMainThread();
            database.beginTransaction();

            try {
               EventDaoImpl.this.__updateAdapterOfConditionEntity.handleMultiple(conditions);
               EventDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               EventDaoImpl.this.__db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, $completion);
   }

   /**
    * Updates one event row by id; a constraint violation throws and rolls the transaction back.
    */
   @Override
   public Object updateEvent(final EventEntity event, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase database = EventDaoImpl.this.__db;
            database.assertNotMainThread();
            database.beginTransaction();

            try {
               EventDaoImpl.this.__updateAdapterOfEventEntity.handle(event);
               EventDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               EventDaoImpl.this.__db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, $completion);
   }

   @Override
   public Object updateEventWithDetails(EventEntity event, EntityIdMap<ActionEntity, Long> newIdsMap, EntityIdMap<ConditionEntity, Long> newConditionIdsMap, Continuation<? super Unit> $completion) {
      // Both id maps are passed unchanged to UpdateEventWithDetailsTransaction, which runs through
      // RoomDatabaseKt.withTransaction.
      return RoomDatabaseKt.withTransaction(this.__db, new UpdateEventWithDetailsTransaction(this, event, newIdsMap, newConditionIdsMap), $completion);
   }

   /**
    * Fills each list in the map with the actions whose eventId equals the list's key. It changes
    * the lists in place and returns nothing, so callers read the results from the map they passed
    * in.
    */
   public final void fillActionsMap(HashMap<Long, ArrayList<ActionEntity>> _map) {
      Set<Long> _mapKeySet = _map.keySet();
      // An empty map returns at once without querying, since an empty IN () list is not valid SQL.
      if (!_mapKeySet.isEmpty()) {
         // Queries are split into chunks of 999 keys to stay below the SQLite bind argument limit
         if (_map.size() > 999) {
            // For more than 999 keys the work is split: with 2500 keys the loop calls itself with
            // 999, then 999, then the final 502. Each call has at most 999 keys, so it takes the
            // query branch instead of splitting again.
            HashMap<Long, ArrayList<ActionEntity>> _tmpInnerMap = new HashMap<>(999);
            Iterator<Long> _keyIterator = _mapKeySet.iterator();
            int _tmpIndex = 0;

            while(_keyIterator.hasNext()) {
               Long _key = _keyIterator.next();
               // The inner map holds the same list objects as the outer map, so rows added during
               // the recursive call land in the caller's lists.
               _tmpInnerMap.put(_key, _map.get(_key));
               ++_tmpIndex;
               if (_tmpIndex == 999) {
                  this.fillActionsMap(_tmpInnerMap);
                  _tmpInnerMap = new HashMap<>(999);
                  _tmpIndex = 0;
               }
            }

            // Handles the last partial chunk; with exactly 1998 keys the counter is back at 0 and
            // no extra call is made.
            if (_tmpIndex > 0) {
               this.fillActionsMap(_tmpInnerMap);
            }

         } else {
            // Builds an IN clause with one placeholder per key; with 3 keys the SQL ends with IN
            // (?,?,?).
            StringBuilder _stringBuilder = new StringBuilder();
            _stringBuilder.append("SELECT `id`,`eventId`,`priority`,`name`,`type`,`x`,`y`,`clickOnCondition`,`pressDuration`,`nextActionDelay`,`fromX`,`fromY`,`toX`,`toY`,`swipeDuration`,`pauseDuration`,`number` FROM `action_table` WHERE `eventId` IN (");
            int _inputSize = _mapKeySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            // The only arguments are the placeholders, so the argument count equals the number of
            // keys.
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            Iterator<Long> _itemIterator = _mapKeySet.iterator();

            // Keys are bound in key-set order; order does not matter for IN, only that the count
            // matches the placeholders.
            while(_itemIterator.hasNext()) {
               Long _item = _itemIterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindLong(_argIndex, (long)_item);
               }

               ++_argIndex;
            }

            // Runs outside any transaction of its own; consistency with the event rows comes from
            // the caller's transaction.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, (CancellationSignal)null);

            try {
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
               // When the result has no eventId column no rows can be grouped, so the method
               // stops; the finally block still closes the cursor.
               if (_itemKeyIndex == -1) {
                  return;
               }

               while(_cursor.moveToNext()) {
                  // Rows whose eventId is not a key in this map are skipped, so a row is only
                  // attached to an event that asked for it.
                  ArrayList<ActionEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                  if (_tmpRelation != null) {
                     // Columns are read by position, matching the order of the SELECT list above;
                     // editing that list means renumbering every index from 0 to 16 here.
                     long _tmpId = _cursor.getLong(0);
                     long _tmpEventId = _cursor.getLong(1);
                     int _tmpPriority = _cursor.getInt(2);
                     String _tmpName;
                     if (_cursor.isNull(3)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(3);
                     }

                     String _tmp;
                     if (_cursor.isNull(4)) {
                        _tmp = null;
                     } else {
                        _tmp = _cursor.getString(4);
                     }

                     Objects.requireNonNull(this.converters);
                     // Same rule as getActionsForEvent: a NULL type makes the fill throw, which
                     // fails the whole EventWithDetails read.
                     Intrinsics.checkNotNullParameter(_tmp, "value");
                     int _tmpType = PaintMappings.actionTypeFromName(_tmp);
                     Integer _tmpX;
                     if (_cursor.isNull(5)) {
                        _tmpX = null;
                     } else {
                        _tmpX = _cursor.getInt(5);
                     }

                     Integer _tmpY;
                     if (_cursor.isNull(6)) {
                        _tmpY = null;
                     } else {
                        _tmpY = _cursor.getInt(6);
                     }

                     Integer _tmpClick;
                     if (_cursor.isNull(7)) {
                        _tmpClick = null;
                     } else {
                        _tmpClick = _cursor.getInt(7);
                     }

                     Boolean _tmpClickOnCondition;
                     if (_tmpClick == null) {
                        _tmpClickOnCondition = null;
                     } else {
                        boolean _tmpFlag;
                        if (_tmpClick != 0) {
                           _tmpFlag = true;
                        } else {
                           _tmpFlag = false;
                        }

                        _tmpClickOnCondition = _tmpFlag;
                     }

                     Long _tmpPressDuration;
                     if (_cursor.isNull(8)) {
                        _tmpPressDuration = null;
                     } else {
                        _tmpPressDuration = _cursor.getLong(8);
                     }

                     Long _tmpNextActionDelay;
                     if (_cursor.isNull(9)) {
                        _tmpNextActionDelay = null;
                     } else {
                        _tmpNextActionDelay = _cursor.getLong(9);
                     }

                     Integer _tmpFromX;
                     if (_cursor.isNull(10)) {
                        _tmpFromX = null;
                     } else {
                        _tmpFromX = _cursor.getInt(10);
                     }

                     Integer _tmpFromY;
                     if (_cursor.isNull(11)) {
                        _tmpFromY = null;
                     } else {
                        _tmpFromY = _cursor.getInt(11);
                     }

                     Integer _tmpToX;
                     if (_cursor.isNull(12)) {
                        _tmpToX = null;
                     } else {
                        _tmpToX = _cursor.getInt(12);
                     }

                     Integer _tmpToY;
                     if (_cursor.isNull(13)) {
                        _tmpToY = null;
                     } else {
                        _tmpToY = _cursor.getInt(13);
                     }

                     Long _tmpSwipeDuration;
                     if (_cursor.isNull(14)) {
                        _tmpSwipeDuration = null;
                     } else {
                        _tmpSwipeDuration = _cursor.getLong(14);
                     }

                     Long _tmpPauseDuration;
                     if (_cursor.isNull(15)) {
                        _tmpPauseDuration = null;
                     } else {
                        _tmpPauseDuration = _cursor.getLong(15);
                     }

                     Integer _tmpNumber;
                     if (_cursor.isNull(16)) {
                        _tmpNumber = null;
                     } else {
                        _tmpNumber = _cursor.getInt(16);
                     }

                     ActionEntity _item = new ActionEntity(_tmpId, _tmpEventId, _tmpPriority, _tmpName, _tmpType, _tmpX, _tmpY, _tmpClickOnCondition, _tmpPressDuration, _tmpNextActionDelay, _tmpFromX, _tmpFromY, _tmpToX, _tmpToY, _tmpSwipeDuration, _tmpPauseDuration, _tmpNumber);
                     // Adding to the list found in the map is what fills the caller's
                     // EventWithDetails, since that same list object is attached to the result.
                     _tmpRelation.add(_item);
                  }
               }

            } finally {
               _cursor.close();
            }
         }
      }
   }

   /**
    * Fills each list in the map with the conditions whose eventId equals its key, in place, using
    * the same chunking and query approach as fillActionsMap.
    */
   public final void fillConditionsMap(HashMap<Long, ArrayList<ConditionEntity>> _map) {
      Set<Long> _mapKeySet = _map.keySet();
      if (!_mapKeySet.isEmpty()) {
         // Queries are split into chunks of 999 keys to stay below the SQLite bind argument limit
         if (_map.size() > 999) {
            // More than 999 keys are handled in chunks of 999 plus a remainder; 1000 keys give one
            // call with 999 and one with 1.
            HashMap<Long, ArrayList<ConditionEntity>> _tmpInnerMap = new HashMap<>(999);
            Iterator<Long> _keyIterator = _mapKeySet.iterator();
            int _tmpIndex = 0;

            while(_keyIterator.hasNext()) {
               Long _key = _keyIterator.next();
               _tmpInnerMap.put(_key, _map.get(_key));
               ++_tmpIndex;
               if (_tmpIndex == 999) {
                  this.fillConditionsMap(_tmpInnerMap);
                  _tmpInnerMap = new HashMap<>(999);
                  _tmpIndex = 0;
               }
            }

            if (_tmpIndex > 0) {
               this.fillConditionsMap(_tmpInnerMap);
            }

         } else {
            StringBuilder _stringBuilder = new StringBuilder();
            // The selected columns fix the positions read below: id 0, eventId 1, name 2, path 3,
            // the area edges 4 to 7, threshold 8, detection type 9 and the flag 10.
            _stringBuilder.append("SELECT `id`,`eventId`,`name`,`path`,`area_left`,`area_top`,`area_right`,`area_bottom`,`threshold`,`detection_type`,`shouldBeDetected` FROM `condition_table` WHERE `eventId` IN (");
            int _inputSize = _mapKeySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            Iterator<Long> _itemIterator = _mapKeySet.iterator();

            while(_itemIterator.hasNext()) {
               Long _item = _itemIterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindLong(_argIndex, (long)_item);
               }

               ++_argIndex;
            }

            // Like the action fill, this query opens no transaction of its own and relies on the
            // caller's.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, (CancellationSignal)null);

            try {
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
               // Without an eventId column there is nothing to group by, so the method returns and
               // leaves the lists empty.
               if (_itemKeyIndex == -1) {
                  return;
               }

               while(_cursor.moveToNext()) {
                  // Conditions for events missing from this map are ignored; during chunked runs
                  // each chunk only fills its own keys.
                  ArrayList<ConditionEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                  if (_tmpRelation != null) {
                     long _tmpId = _cursor.getLong(0);
                     long _tmpEventId = _cursor.getLong(1);
                     String _tmpName;
                     if (_cursor.isNull(2)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(2);
                     }

                     String _tmpPath;
                     if (_cursor.isNull(3)) {
                        _tmpPath = null;
                     } else {
                        _tmpPath = _cursor.getString(3);
                     }

                     // The area bounds, threshold and detection type are primitives, so no null
                     // checks are made for them on read.
                     int _tmpAreaLeft = _cursor.getInt(4);
                     int _tmpAreaTop = _cursor.getInt(5);
                     int _tmpAreaRight = _cursor.getInt(6);
                     int _tmpAreaBottom = _cursor.getInt(7);
                     int _tmpThreshold = _cursor.getInt(8);
                     int _tmpDetectionType = _cursor.getInt(9);
                     // Any nonzero stored value reads as true, matching the 1 or 0 the adapters
                     // write.
                     boolean _tmpShouldBeDetected = _cursor.getInt(10) != 0;
                     ConditionEntity _item = new ConditionEntity(_tmpId, _tmpEventId, _tmpName, _tmpPath, _tmpAreaLeft, _tmpAreaTop, _tmpAreaRight, _tmpAreaBottom, _tmpThreshold, _tmpDetectionType, _tmpShouldBeDetected);
                     _tmpRelation.add(_item);
                  }
               }

            } finally {
               _cursor.close();
            }
         }
      }
   }
}
