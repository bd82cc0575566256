/*
 * Implements ChatArticleDao against a RoomDatabase with literal SQL. Writes go through two
 * adapters that the constructor builds once: one runs INSERT OR REPLACE and one runs UPDATE by id,
 * and __bind fills both so the column order lives in one place. Each read acquires a pooled
 * RoomSQLiteQuery, binds its arguments and hands it to __query or DaoSupport.count, which map the
 * cursor and release the statement. Each write runs inside its own transaction, so a failure
 * partway through a list leaves the table unchanged.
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

import com.prilania.new_love_1723.entitys.ChatArticleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatArticleDao_Impl implements ChatArticleDao {
    private final RoomDatabase __db;

    /**
     * Built once per DAO and shared by every insert call.
     */
    private final EntityInsertionAdapter<ChatArticleEntity> __insertionAdapterOfChatArticleEntity;

    private final EntityDeletionOrUpdateAdapter<ChatArticleEntity> __updateAdapterOfChatArticleEntity;

    public ChatArticleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatArticleEntity = new EntityInsertionAdapter<ChatArticleEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif passes NULL instead of an id of 0. Under OR REPLACE, a row that conflicts
                // with an existing key replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `ChatArticleEntity` (`id`,`title`,`content`,`count`,`isCollected`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatArticleEntity value) {
                __bind(stmt, value);
            }
        };
        this.__updateAdapterOfChatArticleEntity = new EntityDeletionOrUpdateAdapter<ChatArticleEntity>(__db) {
            @Override
            public String createQuery() {
                // The entity's id fills both SET id and WHERE id, so the row is found by its
                // current id. OR ABORT makes a constraint violation throw, which leaves the
                // transaction unmarked so it rolls back. If no row has that id, nothing changes
                // and no error is raised.
                return "UPDATE OR ABORT `ChatArticleEntity` SET `id` = ?,`title` = ?,`content` = ?,`count` = ?,`isCollected` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatArticleEntity value) {
                __bind(stmt, value);
                // __bind fills placeholders 1 to 5, so index 6 is the WHERE id.
                stmt.bindLong(6, value.getId());
            }
        };
    }

    @Override
    public int getCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM ChatArticleEntity", 0);
        // DaoSupport.count releases the statement, so it must not be touched afterwards. The long
        // result is narrowed to int to match the interface.
        return (int) DaoSupport.count(__db, _statement);
    }

    @Override
    public void insert(final List<ChatArticleEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back, so either the whole list is stored or none of it.
            __insertionAdapterOfChatArticleEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ChatArticleEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of changed rows, which is dropped here.
            __updateAdapterOfChatArticleEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ChatArticleEntity getById(final long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatArticleEntity WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        // LIMIT 1 leaves zero or one entity in the list, so a missing id yields null rather than
        // an exception.
        final List<ChatArticleEntity> _result = __query(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public List<ChatArticleEntity> searchByKeyword(final String keyword) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatArticleEntity WHERE title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%'", 2);
        // The same keyword fills both placeholders. A null keyword binds NULL, and '%' || NULL ||
        // '%' is NULL, so no row matches. A % or _ inside the keyword acts as a wildcard. SQLite's
        // LIKE ignores case for ASCII letters, so "love" matches a title "Lovely".
        DaoSupport.bindString(_statement, 1, keyword);
        DaoSupport.bindString(_statement, 2, keyword);
        return __query(_statement);
    }

    @Override
    public List<ChatArticleEntity> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatArticleEntity", 0);
        return __query(_statement);
    }

    @Override
    public List<ChatArticleEntity> queryCollected() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatArticleEntity WHERE isCollected = 1", 0);
        return __query(_statement);
    }

    /**
     * The column order here must match the placeholder order of both adapter queries. The boolean
     * is bound as 1 or 0, and null strings are bound as SQL NULL.
     */
    private static void __bind(SupportSQLiteStatement stmt, ChatArticleEntity value) {
        stmt.bindLong(1, value.getId());
        DaoSupport.bindString(stmt, 2, value.getTitle());
        DaoSupport.bindString(stmt, 3, value.getContent());
        stmt.bindLong(4, value.getCount());
        stmt.bindLong(5, value.isCollected() ? 1L : 0L);
    }

    /**
     * Resolves each column index once by name, throwing if a column is absent, then builds one
     * entity per row. The cursor is closed and the pooled statement released even if mapping
     * throws, so a statement passed in here is spent.
     */
    private List<ChatArticleEntity> __query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
            final List<ChatArticleEntity> _result = new ArrayList<ChatArticleEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChatArticleEntity _item = new ChatArticleEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                // Nullable text columns keep null instead of becoming empty strings.
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                // Any nonzero stored value reads back as true.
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
     * No type converters are needed, because every column maps to a long, int, String or boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
