/*
 * Implements ArticleDao on Room's runtime classes. Writes go through an insertion adapter and an
 * update adapter that share one binding routine, and every row-returning query goes through
 * __query, which maps each cursor row to an ArticleEntity. The content column holds text produced
 * by Converters from the entity's content list and is turned back into a list on read. Each method
 * asserts it is not inside a suspending transaction, and each read closes its cursor and releases
 * its pooled statement before returning.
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

import com.prilania.new_love_1723.entitys.ArticleEntity;
import com.prilania.new_love_1723.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ArticleDao_Impl implements ArticleDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ArticleEntity> __insertionAdapterOfArticleEntity;

    private final EntityDeletionOrUpdateAdapter<ArticleEntity> __updateAdapterOfArticleEntity;

    public ArticleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE with nullif(?, 0): an entity whose id is 0 binds NULL, so SQLite
        // assigns the next AUTOINCREMENT id. An entity with id 7 whose row exists replaces that
        // row, so a list holding two entries with id 7 leaves only the later one.
        this.__insertionAdapterOfArticleEntity = new EntityInsertionAdapter<ArticleEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ArticleEntity` (`id`,`title`,`titleUrl`,`count`,`isCollected`,`content`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArticleEntity value) {
                __bind(stmt, value);
            }
        };
        // The update keys on the entity's current id, and binding id into SET as well leaves it
        // unchanged. A row that no longer exists is simply not updated, and OR ABORT undoes only
        // this statement on a constraint error.
        this.__updateAdapterOfArticleEntity = new EntityDeletionOrUpdateAdapter<ArticleEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ArticleEntity` SET `id` = ?,`title` = ?,`titleUrl` = ?,`count` = ?,`isCollected` = ?,`content` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArticleEntity value) {
                __bind(stmt, value);
                // Slot 7 is the WHERE id; slots 1 to 6 come from __bind in the same order as the
                // SET list.
                stmt.bindLong(7, value.getId());
            }
        };
    }

    @Override
    public int getCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM ArticleEntity", 0);
        // The cast narrows DaoSupport.count's result to the int the interface returns.
        return (int) DaoSupport.count(__db, _statement);
    }

    @Override
    public void insert(final List<ArticleEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // The whole list is written in one transaction: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of that
        // call.
        try {
            __insertionAdapterOfArticleEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ArticleEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the update for this single entity; the affected-row count it produces is
            // not passed on.
            __updateAdapterOfArticleEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ArticleEntity getById(final long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ArticleEntity WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        final List<ArticleEntity> _result = __query(_statement);
        // LIMIT 1 yields at most one row; no match gives null rather than an exception.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public List<ArticleEntity> searchByKeyword(final String keyword) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ArticleEntity WHERE title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%'", 2);
        // The keyword fills both placeholders, so a row matches when either title or content
        // contains it; SQLite's LIKE ignores case only for ASCII letters.
        DaoSupport.bindString(_statement, 1, keyword);
        DaoSupport.bindString(_statement, 2, keyword);
        return __query(_statement);
    }

    @Override
    public List<String> getAllTitles() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT title FROM ArticleEntity", 0);
        __db.assertNotSuspendingTransaction();
        // Reads column 0 by position, since the query selects only title; a NULL title is added as
        // null, so the list has one entry per row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ArticleEntity> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ArticleEntity", 0);
        return __query(_statement);
    }

    @Override
    public List<ArticleEntity> queryCollected() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ArticleEntity WHERE isCollected = 1", 0);
        return __query(_statement);
    }

    private static void __bind(SupportSQLiteStatement stmt, ArticleEntity value) {
        // Slot order must match the column lists of both the insert and the update statement, so
        // changing a column means editing both strings and this method together.
        stmt.bindLong(1, value.getId());
        DaoSupport.bindString(stmt, 2, value.getTitle());
        DaoSupport.bindString(stmt, 3, value.getTitleUrl());
        stmt.bindLong(4, value.getCount());
        // The flag becomes 1 or 0, the values queryCollected tests with isCollected = 1.
        stmt.bindLong(5, value.isCollected() ? 1L : 0L);
        // The content list is stored as one text value through Converters; __query reverses it
        // with Converters.toArticleContentList.
        DaoSupport.bindString(stmt, 6, Converters.fromArticleContentList(value.getContent()));
    }

    private List<ArticleEntity> __query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once per query, so SELECT * works whatever the column
            // order; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleUrl");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ArticleEntity _item = new ArticleEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                // Nullable TEXT columns are checked with isNull first; count and isCollected are
                // NOT NULL in the schema and are read directly, isCollected as true for any
                // non-zero value.
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setTitleUrl(_cursor.isNull(_cursorIndexOfTitleUrl) ? null : _cursor.getString(_cursorIndexOfTitleUrl));
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                _item.setCollected(_cursor.getInt(_cursorIndexOfIsCollected) != 0);
                // A NULL content column reaches the converter as null rather than as a string.
                _item.setContent(Converters.toArticleContentList(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent)));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally returns the statement to
            // Room's pool even when mapping throws; it must not be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because Converters is called through static methods, so Room has no converter instance
     * to supply.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
