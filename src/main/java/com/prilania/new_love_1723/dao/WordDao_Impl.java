/*
 * Stores and reads WordEntity rows in a Room database through raw SQL, implementing WordDao. The
 * constructor builds three statement adapters, for insert, delete and update, that copy an
 * entity's getters into bound SQL parameters. Each write method wraps its adapter call in a
 * database transaction, so a batch commits whole or is rolled back when a statement throws. The
 * read methods run a fixed SELECT, copy each cursor row into a new WordEntity by column name, and
 * close the cursor and release the pooled query in a finally block. The only shared state is the
 * database handle and the three adapters, created once per instance.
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

import com.prilania.new_love_1723.entitys.WordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WordDao_Impl implements WordDao {
    /**
     * Database handle that every statement and transaction runs against; it is supplied by the
     * caller and never closed here.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by both insert overloads.
     */
    private final EntityInsertionAdapter<WordEntity> __insertionAdapterOfWordEntity;

    /**
     * Matches rows by id alone, so the other fields of a passed entity play no part in a delete.
     */
    private final EntityDeletionOrUpdateAdapter<WordEntity> __deletionAdapterOfWordEntity;

    /**
     * Rewrites every column of the row whose id matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<WordEntity> __updateAdapterOfWordEntity;

    public WordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWordEntity = new EntityInsertionAdapter<WordEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a zero id into NULL, so an entity whose id is still 0 is inserted
                // without an explicit id instead of with id 0. Any other id is bound as given, and
                // OR REPLACE swaps out a row that conflicts with it on a unique constraint rather
                // than failing.
                return "INSERT OR REPLACE INTO `WordEntity` (`id`,`ct1`,`ct2`,`ct3`,`use`,`collect`,`isUsed`,`isCollected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordEntity value) {
                // Parameter indexes are 1-based and follow the column order in createQuery, so
                // adding or moving a column means changing both places together.
                stmt.bindLong(1, value.getId());
                // Null text binds SQL NULL through bindNull, because bindString does not accept
                // null.
                if (value.getCt1() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCt1());
                }
                if (value.getCt2() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCt2());
                }
                if (value.getCt3() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCt3());
                }
                stmt.bindLong(5, value.getUse());
                stmt.bindLong(6, value.getCollect());
                // Booleans are stored as 1 or 0 only. queryCollected depends on this because it
                // matches isCollected = 1 exactly.
                stmt.bindLong(7, value.isUsed() ? 1L : 0L);
                stmt.bindLong(8, value.isCollected() ? 1L : 0L);
            }
        };
        this.__deletionAdapterOfWordEntity = new EntityDeletionOrUpdateAdapter<WordEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `WordEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordEntity value) {
                // Only the id parameter is bound; deleting an entity whose id has no row removes
                // nothing and raises no error.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfWordEntity = new EntityDeletionOrUpdateAdapter<WordEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `WordEntity` SET `id` = ?,`ct1` = ?,`ct2` = ?,`ct3` = ?,`use` = ?,`collect` = ?,`isUsed` = ?,`isCollected` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordEntity value) {
                // The id is bound twice, as the new value at 1 and as the WHERE match at 9, so an
                // update never changes a row's id. An entity whose id has no row updates nothing
                // and does not throw.
                stmt.bindLong(1, value.getId());
                if (value.getCt1() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCt1());
                }
                if (value.getCt2() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCt2());
                }
                if (value.getCt3() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCt3());
                }
                stmt.bindLong(5, value.getUse());
                stmt.bindLong(6, value.getCollect());
                stmt.bindLong(7, value.isUsed() ? 1L : 0L);
                stmt.bindLong(8, value.isCollected() ? 1L : 0L);
                stmt.bindLong(9, value.getId());
            }
        };
    }

    @Override
    public void insert(final WordEntity... list) {
        // Fails fast when called inside a coroutine-based Room transaction, where this blocking
        // method must not run.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole batch: if any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back the earlier inserts of the same call. An empty
        // argument commits an empty transaction.
        __db.beginTransaction();
        try {
            __insertionAdapterOfWordEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<WordEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWordEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final WordEntity... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity and returns the number of rows
            // affected, which is discarded here.
            __deletionAdapterOfWordEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<WordEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfWordEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final WordEntity... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Under UPDATE OR ABORT a constraint failure throws, which skips
            // setTransactionSuccessful and rolls back any updates already made in this call.
            __updateAdapterOfWordEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<WordEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfWordEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<WordEntity> getAll() {
        final String _sql = "SELECT * FROM WordEntity";
        // The query takes no arguments; it comes from Room's shared pool and must be released
        // after use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is read directly rather than copied first, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so SELECT * is not
            // tied to the table's column order; getColumnIndexOrThrow throws if a column such as
            // ct3 is absent.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ct1");
            final int _cursorIndexOfCt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ct2");
            final int _cursorIndexOfCt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ct3");
            final int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "use");
            final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
            final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
            final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
            // The list is presized to the row count; with no matching rows it stays empty rather
            // than null.
            final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WordEntity _item;
                _item = new WordEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpCt1;
                // A NULL text column stays null on the entity and is not turned into an empty
                // string.
                if (_cursor.isNull(_cursorIndexOfCt1)) {
                    _tmpCt1 = null;
                } else {
                    _tmpCt1 = _cursor.getString(_cursorIndexOfCt1);
                }
                _item.setCt1(_tmpCt1);
                final String _tmpCt2;
                if (_cursor.isNull(_cursorIndexOfCt2)) {
                    _tmpCt2 = null;
                } else {
                    _tmpCt2 = _cursor.getString(_cursorIndexOfCt2);
                }
                _item.setCt2(_tmpCt2);
                final String _tmpCt3;
                if (_cursor.isNull(_cursorIndexOfCt3)) {
                    _tmpCt3 = null;
                } else {
                    _tmpCt3 = _cursor.getString(_cursorIndexOfCt3);
                }
                _item.setCt3(_tmpCt3);
                final int _tmpUse;
                _tmpUse = _cursor.getInt(_cursorIndexOfUse);
                _item.setUse(_tmpUse);
                final int _tmpCollect;
                _tmpCollect = _cursor.getInt(_cursorIndexOfCollect);
                _item.setCollect(_tmpCollect);
                final boolean _tmpIsUsed;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsUsed);
                // Any nonzero value reads as true, so a stored 1 gives true and 0 gives false.
                _tmpIsUsed = _tmp != 0;
                _item.setUsed(_tmpIsUsed);
                final boolean _tmpIsCollected;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollected);
                _tmpIsCollected = _tmp_1 != 0;
                _item.setCollected(_tmpIsCollected);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on both the return path
            // and the exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long count() {
        // count(*) counts every row, including rows whose columns are NULL.
        final String _sql = "SELECT count(*) FROM WordEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // count(*) yields one row; the else branch returns 0 only if the cursor is nonetheless
            // empty.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<WordEntity> queryCollected() {
        // Rows whose isCollected is 0 are left out; with none collected the result is an empty
        // list.
        final String _sql = "SELECT * FROM WordEntity WHERE isCollected = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column lookup and row mapping match getAll field for field, so a change to the
            // entity's columns must be made in both methods.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ct1");
            final int _cursorIndexOfCt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ct2");
            final int _cursorIndexOfCt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ct3");
            final int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "use");
            final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
            final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
            final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
            final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WordEntity _item;
                _item = new WordEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpCt1;
                if (_cursor.isNull(_cursorIndexOfCt1)) {
                    _tmpCt1 = null;
                } else {
                    _tmpCt1 = _cursor.getString(_cursorIndexOfCt1);
                }
                _item.setCt1(_tmpCt1);
                final String _tmpCt2;
                if (_cursor.isNull(_cursorIndexOfCt2)) {
                    _tmpCt2 = null;
                } else {
                    _tmpCt2 = _cursor.getString(_cursorIndexOfCt2);
                }
                _item.setCt2(_tmpCt2);
                final String _tmpCt3;
                if (_cursor.isNull(_cursorIndexOfCt3)) {
                    _tmpCt3 = null;
                } else {
                    _tmpCt3 = _cursor.getString(_cursorIndexOfCt3);
                }
                _item.setCt3(_tmpCt3);
                final int _tmpUse;
                _tmpUse = _cursor.getInt(_cursorIndexOfUse);
                _item.setUse(_tmpUse);
                final int _tmpCollect;
                _tmpCollect = _cursor.getInt(_cursorIndexOfCollect);
                _item.setCollect(_tmpCollect);
                final boolean _tmpIsUsed;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsUsed);
                _tmpIsUsed = _tmp != 0;
                _item.setUsed(_tmpIsUsed);
                final boolean _tmpIsCollected;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollected);
                _tmpIsCollected = _tmp_1 != 0;
                _item.setCollected(_tmpIsCollected);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps directly to long, int, boolean or String, so
     * no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
