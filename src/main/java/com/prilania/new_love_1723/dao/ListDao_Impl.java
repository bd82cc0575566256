/*
 * Implements ListDao on a RoomDatabase, with one adapter for INSERT OR REPLACE and one for UPDATE
 * by id. __bind fills both adapters in a single column order. Each write runs in its own
 * transaction, so a failed batch is rolled back whole. Count queries go through DaoSupport.count
 * and row queries through __query, and both release the pooled statement when done. The
 * interface's default countFinishedByDate is inherited, so it builds the day range and calls
 * countFinishedBetween below.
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

import com.prilania.new_love_1723.entitys.ListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListDao_Impl implements ListDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ListEntity> __insertionAdapterOfListEntity;

    private final EntityDeletionOrUpdateAdapter<ListEntity> __updateAdapterOfListEntity;

    public ListDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfListEntity = new EntityInsertionAdapter<ListEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif passes NULL instead of an id of 0. An existing id makes OR REPLACE
                // replace the whole row, all eight columns.
                return "INSERT OR REPLACE INTO `ListEntity` (`id`,`msg`,`type`,`imgUrl`,`time`,`location`,`note`,`finished`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ListEntity value) {
                __bind(stmt, value);
            }
        };
        this.__updateAdapterOfListEntity = new EntityDeletionOrUpdateAdapter<ListEntity>(__db) {
            @Override
            public String createQuery() {
                // The entity's id fills both SET id and WHERE id. OR ABORT makes a constraint
                // failure throw, and if no row has that id nothing changes.
                return "UPDATE OR ABORT `ListEntity` SET `id` = ?,`msg` = ?,`type` = ?,`imgUrl` = ?,`time` = ?,`location` = ?,`note` = ?,`finished` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ListEntity value) {
                __bind(stmt, value);
                // __bind fills placeholders 1 to 8, leaving 9 for the WHERE id.
                stmt.bindLong(9, value.getId());
            }
        };
    }

    @Override
    public int getCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM ListEntity", 0);
        // Narrowed from long to int to match the interface. The statement is released by
        // DaoSupport.count.
        return (int) DaoSupport.count(__db, _statement);
    }

    @Override
    public void insert(final List<ListEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the adapter throws partway through, setTransactionSuccessful is skipped and
            // endTransaction undoes the rows already written.
            __insertionAdapterOfListEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ListEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the single-row update in a transaction, and the changed-row count from handle
            // is dropped.
            __updateAdapterOfListEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countFinishedBetween(final long start, final long end, final boolean finished) {
        // Start is inclusive and end exclusive, so back-to-back ranges never count a row twice.
        // For example, start 1000 and end 2000 count a time of 1000 but not one of 2000.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM ListEntity WHERE finished = ? AND time >= ? AND time < ?", 3);
        // The boolean is compared as 1 or 0, the same values that __bind stores.
        _statement.bindLong(1, finished ? 1L : 0L);
        _statement.bindLong(2, start);
        _statement.bindLong(3, end);
        return (int) DaoSupport.count(__db, _statement);
    }

    @Override
    public int countFinished(final boolean finished) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM ListEntity WHERE finished = ?", 1);
        _statement.bindLong(1, finished ? 1L : 0L);
        return (int) DaoSupport.count(__db, _statement);
    }

    @Override
    public List<ListEntity> queryByTabType(final String type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ListEntity WHERE type = ?", 1);
        // A null type binds NULL, and type = NULL is never true, so no rows are returned.
        DaoSupport.bindString(_statement, 1, type);
        return __query(_statement);
    }

    @Override
    public List<ListEntity> queryByTabTypeFilterOne(final String type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ListEntity WHERE type = ? AND finished = 1", 1);
        // Same as queryByTabType, limited to rows stored with finished = 1.
        DaoSupport.bindString(_statement, 1, type);
        return __query(_statement);
    }

    @Override
    public List<ListEntity> queryByTabTypeFilterTwo(final String type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ListEntity WHERE type = ? AND finished = 0", 1);
        // Limited to rows stored with finished = 0.
        DaoSupport.bindString(_statement, 1, type);
        return __query(_statement);
    }

    /**
     * The order id, msg, type, imgUrl, time, location, note, finished must match the INSERT column
     * list and the first eight UPDATE placeholders. Null strings become SQL NULL.
     */
    private static void __bind(SupportSQLiteStatement stmt, ListEntity value) {
        stmt.bindLong(1, value.getId());
        DaoSupport.bindString(stmt, 2, value.getMsg());
        DaoSupport.bindString(stmt, 3, value.getType());
        DaoSupport.bindString(stmt, 4, value.getImgUrl());
        stmt.bindLong(5, value.getTime());
        DaoSupport.bindString(stmt, 6, value.getLocation());
        DaoSupport.bindString(stmt, 7, value.getNote());
        stmt.bindLong(8, value.isFinished() ? 1L : 0L);
    }

    /**
     * Looks up all eight column indexes once, throwing if any is absent, then builds one
     * ListEntity per row. The cursor and statement are released in finally even if mapping throws.
     */
    private List<ListEntity> __query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final List<ListEntity> _result = new ArrayList<ListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ListEntity _item = new ListEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setMsg(_cursor.isNull(_cursorIndexOfMsg) ? null : _cursor.getString(_cursorIndexOfMsg));
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _item.setImgUrl(_cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl));
                // time reads back as the same long that countFinishedBetween compares against.
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                _item.setLocation(_cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation));
                _item.setNote(_cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote));
                // Any nonzero value reads back as finished.
                _item.setFinished(_cursor.getInt(_cursorIndexOfFinished) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty, because no column needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
