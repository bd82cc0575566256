/*
 * Implements ZodiacHistoryDao on a RoomDatabase by issuing its own SQL and mapping columns itself.
 * The constructor builds three statement adapters, one each for insert, delete and update, and
 * every write method runs its adapter inside one database transaction so a batch lands entirely or
 * not at all. queryList binds the limit, walks the cursor, copies each column into a fresh entity
 * and closes the cursor and releases the statement in a finally block. The eight columns must keep
 * the same order and types across the insert, update and read paths.
 */
package com.prilania.new_love_1723.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prilania.new_love_1723.entitys.ZodiacHistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ZodiacHistoryDao_Impl implements ZodiacHistoryDao {
  /**
   * Database whose connection and transactions every method here uses.
   */
  private final RoomDatabase __db;

  /**
   * Compiles and binds the INSERT OR REPLACE statement shared by both insert overloads.
   */
  private final EntityInsertionAdapter<ZodiacHistoryEntity> __insertionAdapterOfZodiacHistoryEntity;

  /**
   * Binds only the id, so deletion is by primary key alone.
   */
  private final EntityDeletionOrUpdateAdapter<ZodiacHistoryEntity> __deletionAdapterOfZodiacHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<ZodiacHistoryEntity> __updateAdapterOfZodiacHistoryEntity;

  public ZodiacHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZodiacHistoryEntity = new EntityInsertionAdapter<ZodiacHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid; for example an
        // entity with id 0 becomes a new row, while id 5 replaces any existing row 5.
        return "INSERT OR REPLACE INTO `ZodiacHistoryEntity` (`id`,`time`,`start`,`end`,`iv_start_1`,`iv_start_2`,`iv_end_1`,`iv_end_2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZodiacHistoryEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        // Strings go through bindNull when absent; start and end are the only fields checked for
        // null, while time and the four iv values are bound as longs.
        if (value.getStart() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnd());
        }
        stmt.bindLong(5, value.getIv_start_1());
        stmt.bindLong(6, value.getIv_start_2());
        stmt.bindLong(7, value.getIv_end_1());
        stmt.bindLong(8, value.getIv_end_2());
      }
    };
    this.__deletionAdapterOfZodiacHistoryEntity = new EntityDeletionOrUpdateAdapter<ZodiacHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // An entity whose id matches no row deletes nothing.
        return "DELETE FROM `ZodiacHistoryEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZodiacHistoryEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfZodiacHistoryEntity = new EntityDeletionOrUpdateAdapter<ZodiacHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as moving id onto one already taken, fail
        // with an exception, so the enclosing transaction is rolled back.
        return "UPDATE OR ABORT `ZodiacHistoryEntity` SET `id` = ?,`time` = ?,`start` = ?,`end` = ?,`iv_start_1` = ?,`iv_start_2` = ?,`iv_end_1` = ?,`iv_end_2` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZodiacHistoryEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        if (value.getStart() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnd());
        }
        stmt.bindLong(5, value.getIv_start_1());
        stmt.bindLong(6, value.getIv_start_2());
        stmt.bindLong(7, value.getIv_end_1());
        stmt.bindLong(8, value.getIv_end_2());
        // Parameter 9 is the WHERE id, so the row is located by the entity's current id.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insert(ZodiacHistoryEntity... zodiacHistorys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZodiacHistoryEntity.insert(zodiacHistorys);
      // Marking success before endTransaction lets it commit; if the adapter throws, this is
      // skipped and the finally block rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ZodiacHistoryEntity... zodiacHistorys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity; its affected-row count is discarded here.
      __deletionAdapterOfZodiacHistoryEntity.handleMultiple(zodiacHistorys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ZodiacHistoryEntity... zodiacHistorys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfZodiacHistoryEntity.handleMultiple(zodiacHistorys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<ZodiacHistoryEntity> zodiacHistorys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfZodiacHistoryEntity.handleMultiple(zodiacHistorys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<ZodiacHistoryEntity> zodiacHistorys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZodiacHistoryEntity.insert(zodiacHistorys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<ZodiacHistoryEntity> zodiacHistorys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as the varargs update; an empty list just commits an empty transaction.
      __updateAdapterOfZodiacHistoryEntity.handleMultiple(zodiacHistorys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ZodiacHistoryEntity> queryList(final int limit) {
    final String _sql = "SELECT * FROM ZodiacHistoryEntity  ORDER BY time DESC LIMIT ?";
    // Acquires a pooled statement sized for one argument; it has to be released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // null passes no cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop and throw if a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfIvStart1 = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_start_1");
      final int _cursorIndexOfIvStart2 = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_start_2");
      final int _cursorIndexOfIvEnd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_end_1");
      final int _cursorIndexOfIvEnd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_end_2");
      // Presized to the cursor's row count, which can be no more than limit.
      final List<ZodiacHistoryEntity> _result = new ArrayList<ZodiacHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZodiacHistoryEntity _item;
        _item = new ZodiacHistoryEntity();
        final int _tmpId;
        // id is read back as an int even though insert binds it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpStart;
        // A NULL column maps back to a null string, mirroring the bindNull calls on write.
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getString(_cursorIndexOfStart);
        }
        _item.setStart(_tmpStart);
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _item.setEnd(_tmpEnd);
        final int _tmpIv_start_1;
        _tmpIv_start_1 = _cursor.getInt(_cursorIndexOfIvStart1);
        _item.setIv_start_1(_tmpIv_start_1);
        final int _tmpIv_start_2;
        _tmpIv_start_2 = _cursor.getInt(_cursorIndexOfIvStart2);
        _item.setIv_start_2(_tmpIv_start_2);
        final int _tmpIv_end_1;
        _tmpIv_end_1 = _cursor.getInt(_cursorIndexOfIvEnd1);
        _item.setIv_end_1(_tmpIv_end_1);
        final int _tmpIv_end_2;
        _tmpIv_end_2 = _cursor.getInt(_cursorIndexOfIvEnd2);
        _item.setIv_end_2(_tmpIv_end_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to an int, long or String, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
