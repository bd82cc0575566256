/*
 * Implements ContentDao with literal SQL against a RoomDatabase. Inserts go through one adapter
 * built in the constructor, with one transaction per list. The two reads bind the type, then
 * either count through DaoSupport.count or map rows in __query, and each of these releases the
 * statement when done.
 */
package com.prilania.new_love_1723.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prilania.new_love_1723.entitys.ContentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContentDao_Impl implements ContentDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ContentEntity> __insertionAdapterOfContentEntity;

    public ContentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContentEntity = new EntityInsertionAdapter<ContentEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif passes NULL instead of an id of 0. An id that already exists makes OR
                // REPLACE replace that row.
                return "INSERT OR REPLACE INTO `ContentEntity` (`id`,`content`,`type`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ContentEntity value) {
                __bind(stmt, value);
            }
        };
    }

    @Override
    public int countByType(final int type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM ContentEntity WHERE type = ?", 1);
        _statement.bindLong(1, type);
        // Counts only rows whose type equals the argument exactly, so no match gives 0. The result
        // is narrowed from long to int.
        return (int) DaoSupport.count(__db, _statement);
    }

    @Override
    public void insert(final List<ContentEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A throw from the adapter skips setTransactionSuccessful, so endTransaction rolls the
            // whole list back.
            __insertionAdapterOfContentEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ContentEntity> queryByType(final int type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentEntity WHERE type = ?", 1);
        _statement.bindLong(1, type);
        return __query(_statement);
    }

    /**
     * The placeholder order id, content, type must match the INSERT column list.
     */
    private static void __bind(SupportSQLiteStatement stmt, ContentEntity value) {
        stmt.bindLong(1, value.getId());
        DaoSupport.bindString(stmt, 2, value.getContent());
        stmt.bindLong(3, value.getType());
    }

    /**
     * Column indexes are looked up once by name before the loop. The cursor is closed and the
     * statement returned to Room's pool in finally, even when reading fails.
     */
    private List<ContentEntity> __query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final List<ContentEntity> _result = new ArrayList<ContentEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ContentEntity _item = new ContentEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                // A NULL content stays null on the entity.
                _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty, because every column is a plain long, int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
