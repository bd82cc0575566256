/*
 * Implements EmojiDao on a RoomDatabase with three adapters that the constructor builds once:
 * INSERT OR REPLACE, DELETE by id and UPDATE by id. Each write method, whether given an array or a
 * list, wraps its adapter call in its own transaction, so a batch is either kept whole or rolled
 * back whole. Reads acquire a pooled statement, bind the arguments and pass it to __query or
 * DaoSupport.count, which release it afterwards.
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

import com.prilania.new_love_1723.entitys.EmojiEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EmojiDao_Impl implements EmojiDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<EmojiEntity> __insertionAdapterOfEmojiEntity;

    private final EntityDeletionOrUpdateAdapter<EmojiEntity> __deletionAdapterOfEmojiEntity;

    private final EntityDeletionOrUpdateAdapter<EmojiEntity> __updateAdapterOfEmojiEntity;

    public EmojiDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEmojiEntity = new EntityInsertionAdapter<EmojiEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif passes NULL instead of an id of 0. Under OR REPLACE, an existing id
                // replaces that row.
                return "INSERT OR REPLACE INTO `EmojiEntity` (`id`,`url`,`type`,`isCollected`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EmojiEntity value) {
                __bind(stmt, value);
            }
        };
        this.__deletionAdapterOfEmojiEntity = new EntityDeletionOrUpdateAdapter<EmojiEntity>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by id alone, so the entity's other fields are ignored. An id
                // that is not in the table deletes nothing and raises no error.
                return "DELETE FROM `EmojiEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EmojiEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfEmojiEntity = new EntityDeletionOrUpdateAdapter<EmojiEntity>(__db) {
            @Override
            public String createQuery() {
                // The entity's id fills both SET id and WHERE id, so the row keeps its key. OR
                // ABORT turns a constraint failure into an exception that rolls back the batch.
                return "UPDATE OR ABORT `EmojiEntity` SET `id` = ?,`url` = ?,`type` = ?,`isCollected` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EmojiEntity value) {
                __bind(stmt, value);
                // __bind uses placeholders 1 to 4, leaving 5 for the WHERE clause.
                stmt.bindLong(5, value.getId());
            }
        };
    }

    @Override
    public void insert(final EmojiEntity... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A failure on any element skips setTransactionSuccessful, so endTransaction discards
            // the whole array.
            __insertionAdapterOfEmojiEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<EmojiEntity> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EmojiEntity", 0);
        return __query(_statement);
    }

    @Override
    public void insert(final List<EmojiEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEmojiEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<EmojiEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per entity inside this transaction. A row whose
            // id is missing is simply not changed.
            __updateAdapterOfEmojiEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<EmojiEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each entity is deleted by its id within the same transaction. An empty list opens
            // and commits a transaction that changes nothing.
            __deletionAdapterOfEmojiEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final EmojiEntity... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfEmojiEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final EmojiEntity... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfEmojiEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long count() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM EmojiEntity", 0);
        // Returns the full long without narrowing. The statement is released inside
        // DaoSupport.count.
        return DaoSupport.count(__db, _statement);
    }

    @Override
    public List<EmojiEntity> queryCollected() {
        // The collected flag is stored as 1, so only rows marked collected come back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EmojiEntity WHERE isCollected = 1", 0);
        return __query(_statement);
    }

    @Override
    public EmojiEntity queryById(final long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EmojiEntity WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        // LIMIT 1 leaves zero or one element, so a missing id returns null.
        final List<EmojiEntity> _result = __query(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    /**
     * The order id, url, type, isCollected must match the INSERT columns and the first four UPDATE
     * placeholders. Null strings go in as SQL NULL and the flag as 1 or 0.
     */
    private static void __bind(SupportSQLiteStatement stmt, EmojiEntity value) {
        stmt.bindLong(1, value.getId());
        DaoSupport.bindString(stmt, 2, value.getUrl());
        DaoSupport.bindString(stmt, 3, value.getType());
        stmt.bindLong(4, value.isCollected() ? 1L : 0L);
    }

    /**
     * Resolves the four column indexes once, throwing if one is absent, then builds one entity per
     * row. The cursor and statement are released in finally even if mapping fails.
     */
    private List<EmojiEntity> __query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
            final List<EmojiEntity> _result = new ArrayList<EmojiEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EmojiEntity _item = new EmojiEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                // Any nonzero value reads back as collected.
                _item.setCollected(_cursor.getInt(_cursorIndexOfIsCollected) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty, because all columns are long, String or boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
