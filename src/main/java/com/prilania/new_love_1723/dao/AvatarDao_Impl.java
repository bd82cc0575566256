/*
 * Implements AvatarDao on Room's runtime in the same shape as ArticleDao_Impl. An insertion
 * adapter and an update adapter share __bind, and every row-returning query goes through __query,
 * which maps cursor rows to AvatarEntity objects. All four columns hold plain values, so no
 * converter is involved. Reads close their cursor and release the pooled statement before
 * returning.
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

import com.prilania.new_love_1723.entitys.AvatarEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AvatarDao_Impl implements AvatarDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AvatarEntity> __insertionAdapterOfAvatarEntity;

    private final EntityDeletionOrUpdateAdapter<AvatarEntity> __updateAdapterOfAvatarEntity;

    public AvatarDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // An id of 0 binds NULL through nullif, so a new avatar gets the next AUTOINCREMENT id; a
        // non-zero id already in the table has its row replaced.
        this.__insertionAdapterOfAvatarEntity = new EntityInsertionAdapter<AvatarEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AvatarEntity` (`id`,`imgUrl`,`type`,`isCollected`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AvatarEntity value) {
                __bind(stmt, value);
            }
        };
        this.__updateAdapterOfAvatarEntity = new EntityDeletionOrUpdateAdapter<AvatarEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `AvatarEntity` SET `id` = ?,`imgUrl` = ?,`type` = ?,`isCollected` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AvatarEntity value) {
                __bind(stmt, value);
                // Slot 5 is the WHERE id that follows the four SET values bound by __bind.
                stmt.bindLong(5, value.getId());
            }
        };
    }

    @Override
    public int getCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM AvatarEntity", 0);
        return (int) DaoSupport.count(__db, _statement);
    }

    @Override
    public void insert(final List<AvatarEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // One transaction per call: a failure on any entity rolls back the whole list.
        try {
            __insertionAdapterOfAvatarEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final AvatarEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAvatarEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<AvatarEntity> queryList(final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AvatarEntity ORDER BY id LIMIT ?", 1);
        // For example, with ids 2, 5, 9 and 12 stored and limit 3, ORDER BY id returns 2, 5 and 9.
        _statement.bindLong(1, limit);
        return __query(_statement);
    }

    @Override
    public List<AvatarEntity> getLimited(final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AvatarEntity ORDER BY RANDOM() LIMIT ?", 1);
        // ORDER BY RANDOM() orders the whole table afresh on each call before the cap applies, so
        // two calls with the same limit can return different rows in different orders.
        _statement.bindLong(1, limit);
        return __query(_statement);
    }

    @Override
    public AvatarEntity getById(final long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AvatarEntity WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        final List<AvatarEntity> _result = __query(_statement);
        // No row with that id gives null.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public List<AvatarEntity> getAvatarsByType(final String type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AvatarEntity WHERE type = ?", 1);
        // Bound once for the single placeholder.
        DaoSupport.bindString(_statement, 1, type);
        return __query(_statement);
    }

    @Override
    public List<AvatarEntity> getAllAvatars() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AvatarEntity", 0);
        return __query(_statement);
    }

    @Override
    public List<AvatarEntity> queryCollected() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AvatarEntity WHERE isCollected = 1", 0);
        return __query(_statement);
    }

    /**
     * Binding order 1 to 4 matches the column lists of both the insert and the update statement.
     */
    private static void __bind(SupportSQLiteStatement stmt, AvatarEntity value) {
        stmt.bindLong(1, value.getId());
        DaoSupport.bindString(stmt, 2, value.getImgUrl());
        DaoSupport.bindString(stmt, 3, value.getType());
        // Stored as 1 or 0, which queryCollected tests with isCollected = 1.
        stmt.bindLong(4, value.isCollected() ? 1L : 0L);
    }

    private List<AvatarEntity> __query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per query rather than per row; a missing
            // column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
            final List<AvatarEntity> _result = new ArrayList<AvatarEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AvatarEntity _item = new AvatarEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                // imgUrl and type may be NULL and are read as null; isCollected is read as true
                // for any non-zero value.
                _item.setImgUrl(_cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl));
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _item.setCollected(_cursor.getInt(_cursorIndexOfIsCollected) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The finally block closes the cursor and returns the statement to Room's pool even if
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty: no column of this table needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
