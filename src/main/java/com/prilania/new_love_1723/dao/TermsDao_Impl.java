/*
 * Implements TermsDao over a RoomDatabase with explicit SQL. The constructor builds two write
 * adapters, which share one binder for the columns id, type, ct and isCollected, and each write
 * runs in a transaction of its own. All list reads share one cursor-to-entity mapper. Every read
 * acquires a RoomSQLiteQuery, binds it, runs it and then releases it.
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

import com.prilania.new_love_1723.entitys.TermsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TermsDao_Impl implements TermsDao {
    private final RoomDatabase __db;

    /**
     * nullif(?, 0) writes an id of 0 as NULL rather than 0; any other id is written as given and
     * replaces a row with the same key.
     */
    private final EntityInsertionAdapter<TermsEntity> __insertionAdapterOfTermsEntity;

    private final EntityDeletionOrUpdateAdapter<TermsEntity> __updateAdapterOfTermsEntity;

    public TermsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTermsEntity = new EntityInsertionAdapter<TermsEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TermsEntity` (`id`,`type`,`ct`,`isCollected`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TermsEntity value) {
                __bind(stmt, value);
            }
        };
        this.__updateAdapterOfTermsEntity = new EntityDeletionOrUpdateAdapter<TermsEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TermsEntity` SET `id` = ?,`type` = ?,`ct` = ?,`isCollected` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TermsEntity value) {
                __bind(stmt, value);
                // Slot 5 feeds the WHERE id with the value already bound in slot 1, so the key
                // stays put; an id with no row updates nothing.
                stmt.bindLong(5, value.getId());
            }
        };
    }

    @Override
    public int countByType(final int type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM TermsEntity WHERE type = ?", 1);
        _statement.bindLong(1, type);
        // The count arrives as a long and is narrowed to int here.
        return (int) DaoSupport.count(__db, _statement);
    }

    @Override
    public void insert(final List<TermsEntity> list) {
        __db.assertNotSuspendingTransaction();
        // The list goes in as one unit: if any entity throws, setTransactionSuccessful is skipped
        // and endTransaction discards the rows written so far.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTermsEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final TermsEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is discarded, so an entity whose id
            // has no row passes silently.
            __updateAdapterOfTermsEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TermsEntity> queryByType(final int type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TermsEntity WHERE type = ?", 1);
        _statement.bindLong(1, type);
        return __query(_statement);
    }

    @Override
    public List<TermsEntity> searchByKeyword(final int type, final String keyword) {
        // type fills slot 1 and keyword slot 2; with type 2 and keyword "ab", the rows of type 2
        // whose ct contains "ab" are returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TermsEntity WHERE type = ? AND ct LIKE '%' || ? || '%'", 2);
        _statement.bindLong(1, type);
        DaoSupport.bindString(_statement, 2, keyword);
        return __query(_statement);
    }

    @Override
    public List<TermsEntity> queryCollected() {
        // __bind stores isCollected as 1 or 0, so this selects exactly the rows saved as
        // collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TermsEntity WHERE isCollected = 1", 0);
        return __query(_statement);
    }

    /**
     * Slots 1 to 4 follow the column order of both the INSERT and the UPDATE, which is why both
     * adapters call this; the boolean goes in as 1L or 0L.
     */
    private static void __bind(SupportSQLiteStatement stmt, TermsEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        DaoSupport.bindString(stmt, 3, value.getCt());
        stmt.bindLong(4, value.isCollected() ? 1L : 0L);
    }

    /**
     * Column positions are looked up by name once before the loop, and getColumnIndexOrThrow fails
     * if the result lacks one; the list is presized from the row count.
     */
    private List<TermsEntity> __query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
            final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
            final List<TermsEntity> _result = new ArrayList<TermsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TermsEntity _item = new TermsEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                // Only ct is checked for NULL; id, type and isCollected are read as primitives.
                _item.setCt(_cursor.isNull(_cursorIndexOfCt) ? null : _cursor.getString(_cursorIndexOfCt));
                // Any nonzero stored value reads as collected.
                _item.setCollected(_cursor.getInt(_cursorIndexOfIsCollected) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both steps sit in finally, so the cursor is closed and the statement released even
            // when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
