/*
 * Implements the TestDao interface for TestEntity rows over a RoomDatabase. The constructor builds
 * one insertion adapter, one update adapter and one deletion adapter. Insert, update and delete
 * each come in varargs and List forms, and each runs its adapter inside a transaction of its own.
 * Reads share __query, which maps cursor rows back to entities. The questions field passes through
 * TestConverters in both directions and is stored as a string.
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

import com.prilania.new_love_1723.entitys.TestEntity;
import com.prilania.new_love_1723.utils.TestConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TestDao_Impl implements TestDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TestEntity> __insertionAdapterOfTestEntity;

    private final EntityDeletionOrUpdateAdapter<TestEntity> __deletionAdapterOfTestEntity;

    private final EntityDeletionOrUpdateAdapter<TestEntity> __updateAdapterOfTestEntity;

    public TestDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTestEntity = new EntityInsertionAdapter<TestEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL; any other id is written as given, and OR
                // REPLACE overwrites a row holding the same key.
                return "INSERT OR REPLACE INTO `TestEntity` (`id`,`title`,`content`,`imgUrl`,`count`,`questions`,`analysis`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TestEntity value) {
                __bind(stmt, value);
            }
        };
        this.__deletionAdapterOfTestEntity = new EntityDeletionOrUpdateAdapter<TestEntity>(__db) {
            @Override
            public String createQuery() {
                // Only id picks the row to delete; the other fields of the entity play no part.
                return "DELETE FROM `TestEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TestEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfTestEntity = new EntityDeletionOrUpdateAdapter<TestEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TestEntity` SET `id` = ?,`title` = ?,`content` = ?,`imgUrl` = ?,`count` = ?,`questions` = ?,`analysis` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TestEntity value) {
                __bind(stmt, value);
                // Slot 8 feeds the WHERE clause with the same id bound in slot 1.
                stmt.bindLong(8, value.getId());
            }
        };
    }

    @Override
    public void insert(final TestEntity... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities of one call commit together; if any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the batch back.
            __insertionAdapterOfTestEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TestEntity> getAll() {
        // Takes no arguments and returns every row, or an empty list when the table is empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TestEntity", 0);
        return __query(_statement);
    }

    @Override
    public void insert(final List<TestEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTestEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<TestEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per entity; ids with no row change nothing and
            // raise no error.
            __updateAdapterOfTestEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<TestEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Entities whose id has no row are skipped without error.
            __deletionAdapterOfTestEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final TestEntity... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfTestEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final TestEntity... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfTestEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long getCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM TestEntity", 0);
        // Unlike TermsDao_Impl.countByType, the long count is returned without narrowing.
        return DaoSupport.count(__db, _statement);
    }

    @Override
    public List<TestEntity> search(final String keyword) {
        // Both placeholders receive keyword, so a row matches when either title or content
        // contains it; "love" finds a title of "True love" even if content lacks the word.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TestEntity WHERE title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%'", 2);
        DaoSupport.bindString(_statement, 1, keyword);
        DaoSupport.bindString(_statement, 2, keyword);
        return __query(_statement);
    }

    /**
     * Slots 1 to 7 follow the column order of both the INSERT and the UPDATE, which is why both
     * adapters call this.
     */
    private static void __bind(SupportSQLiteStatement stmt, TestEntity value) {
        stmt.bindLong(1, value.getId());
        DaoSupport.bindString(stmt, 2, value.getTitle());
        DaoSupport.bindString(stmt, 3, value.getContent());
        DaoSupport.bindString(stmt, 4, value.getImgUrl());
        stmt.bindLong(5, value.getCount());
        // questions goes through TestConverters.fromQuestionList, and the string it returns is
        // what the column stores.
        DaoSupport.bindString(stmt, 6, TestConverters.fromQuestionList(value.getQuestions()));
        DaoSupport.bindString(stmt, 7, value.getAnalysis());
    }

    /**
     * Column positions are looked up by name once before the loop, and getColumnIndexOrThrow fails
     * if the SELECT lacks any of them; the list is presized from the row count.
     */
    private List<TestEntity> __query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
            final int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis");
            final List<TestEntity> _result = new ArrayList<TestEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TestEntity _item = new TestEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
                _item.setImgUrl(_cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl));
                // count is read as an int, while id is read as a long.
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                // A NULL questions column is handed to TestConverters.toQuestionList as null
                // rather than skipped.
                _item.setQuestions(TestConverters.toQuestionList(_cursor.isNull(_cursorIndexOfQuestions) ? null : _cursor.getString(_cursorIndexOfQuestions)));
                _item.setAnalysis(_cursor.isNull(_cursorIndexOfAnalysis) ? null : _cursor.getString(_cursorIndexOfAnalysis));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement sit in finally, so a mapping failure
            // still frees both.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list; TestConverters is called directly in __bind and __query instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
