/*
 * Maps ZodiacMatchingEntity objects to and from their table with explicit SQL. The constructor
 * builds three adapters that hold the insert, delete and update statements, and each write method
 * runs one of them over all the given entities. count reads one number from a count(*) cursor.
 * queryMatching binds two names into both orderings of a "VS." pattern and builds at most one
 * entity from the first row. Each read acquires a RoomSQLiteQuery and frees both the cursor and
 * the statement in a finally block.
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

import com.prilania.new_love_1723.entitys.ZodiacMatchingEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room-backed access to the ZodiacMatchingEntity table, keyed by cid. Writes run in per-call
 * transactions, and reads close their cursors before returning.
 */
public final class ZodiacMatchingDao_Impl implements ZodiacMatchingDao {
    /**
     * The one database handle shared by the three adapters and both read methods.
     */
    private final RoomDatabase __db;

    /**
     * Built once and reused for every insert; binds all seven columns with cid first.
     */
    private final EntityInsertionAdapter<ZodiacMatchingEntity> __insertionAdapterOfZodiacMatchingEntity;

    /**
     * Binds only cid, so the other fields of an entity passed to delete play no part.
     */
    private final EntityDeletionOrUpdateAdapter<ZodiacMatchingEntity> __deletionAdapterOfZodiacMatchingEntity;

    /**
     * Binds the same seven columns as the insertion adapter in the same order, then cid again as
     * the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter<ZodiacMatchingEntity> __updateAdapterOfZodiacMatchingEntity;

    /**
     * Creates the three adapters once; every later write reuses them with this same database.
     */
    public ZodiacMatchingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfZodiacMatchingEntity = new EntityInsertionAdapter<ZodiacMatchingEntity>(__db) {
            @Override
            public String createQuery() {
                // Unlike WordEntity, cid is bound as given with no nullif, so the caller supplies
                // the key and 0 is stored as 0. OR REPLACE overwrites any row with the same cid.
                return "INSERT OR REPLACE INTO `ZodiacMatchingEntity` (`cid`,`cname`,`score`,`weight`,`analysis`,`notice`,`cnameNoSpace`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ZodiacMatchingEntity value) {
                // cid is bound directly with no null branch, while each String field below is
                // checked first, because bindString does not take null and a missing value has to
                // go in through bindNull.
                stmt.bindLong(1, value.getCid());
                if (value.getCname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCname());
                }
                // score and weight are Strings here, so they are stored as text, and a null one as
                // NULL.
                if (value.getScore() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getScore());
                }
                if (value.getWeight() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getWeight());
                }
                if (value.getAnalysis() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAnalysis());
                }
                if (value.getNotice() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNotice());
                }
                // Slot 7 holds the value queryMatching compares against, so it has to be stored in
                // the joined form with "VS." between the names for the lookup to find the row.
                if (value.getCnameNoSpace() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCnameNoSpace());
                }
            }
        };
        this.__deletionAdapterOfZodiacMatchingEntity = new EntityDeletionOrUpdateAdapter<ZodiacMatchingEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ZodiacMatchingEntity` WHERE `cid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ZodiacMatchingEntity value) {
                // A cid with no row deletes nothing and raises no error.
                stmt.bindLong(1, value.getCid());
            }
        };
        this.__updateAdapterOfZodiacMatchingEntity = new EntityDeletionOrUpdateAdapter<ZodiacMatchingEntity>(__db) {
            @Override
            public String createQuery() {
                // Parameter 8 is the WHERE cid and repeats slot 1, so the key never changes. No
                // matching cid means nothing is updated and no error is raised.
                return "UPDATE OR ABORT `ZodiacMatchingEntity` SET `cid` = ?,`cname` = ?,`score` = ?,`weight` = ?,`analysis` = ?,`notice` = ?,`cnameNoSpace` = ? WHERE `cid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ZodiacMatchingEntity value) {
                // Same null handling and slot order as the insertion binder; the slots must follow
                // the SET list exactly, or values land in the wrong columns.
                stmt.bindLong(1, value.getCid());
                if (value.getCname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCname());
                }
                if (value.getScore() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getScore());
                }
                if (value.getWeight() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getWeight());
                }
                if (value.getAnalysis() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAnalysis());
                }
                if (value.getNotice() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNotice());
                }
                if (value.getCnameNoSpace() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCnameNoSpace());
                }
                stmt.bindLong(8, value.getCid());
            }
        };
    }

    @Override
    public void insert(final ZodiacMatchingEntity... list) {
        __db.assertNotSuspendingTransaction();
        // All entities in the call commit together. An exception from any of them rolls back the
        // whole batch.
        __db.beginTransaction();
        try {
            // The adapter binds and executes its INSERT once per entity of the array.
            __insertionAdapterOfZodiacMatchingEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<ZodiacMatchingEntity> list) {
        // Same single-transaction handling as the varargs form, for a List.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfZodiacMatchingEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ZodiacMatchingEntity... list) {
        __db.assertNotSuspendingTransaction();
        // Deletes in one call succeed or fail together, like the inserts.
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity within this one transaction.
            __deletionAdapterOfZodiacMatchingEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<ZodiacMatchingEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfZodiacMatchingEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ZodiacMatchingEntity... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Under OR ABORT a constraint failure on any entity throws, setTransactionSuccessful
            // is skipped, and the updates already made in this call are rolled back.
            __updateAdapterOfZodiacMatchingEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<ZodiacMatchingEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same as the varargs update, for a List; an empty list commits a transaction that
            // changes nothing.
            __updateAdapterOfZodiacMatchingEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long count() {
        // count(*) always returns one row, so the 0 fallback only covers an empty cursor.
        final String _sql = "SELECT count(*)  FROM ZodiacMatchingEntity";
        // Taken from Room's shared pool of query objects and handed back by release in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // moveToFirst positions the cursor on the single result row before getLong(0) reads
            // it.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released only after the cursor is closed, and on the exception path too.
            _statement.release();
        }
    }

    @Override
    public ZodiacMatchingEntity queryMatching(final String name1, final String name2) {
        // Looks up the pair in either order. With name1 "A" and name2 "B", a row whose
        // cnameNoSpace is "AVS.B" or "BVS.A" matches.
        final String _sql = "SELECT * FROM ZodiacMatchingEntity WHERE cnameNoSpace = ? || 'VS.' || ? OR cnameNoSpace = ? || 'VS.' || ?";
        // Four placeholders, two for each ordering of the names.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // The four slots are bound as name1, name2, name2, name1. This builds both orderings, and
        // changing the sequence breaks the order-insensitive match.
        int _argIndex = 1;
        // A null name is bound as NULL, and concatenating NULL yields NULL. The comparison is then
        // never true, so a null argument returns no row.
        if (name1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name1);
        }
        // _argIndex is set explicitly before each bind, so each slot number is fixed rather than
        // counted.
        _argIndex = 2;
        if (name2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name2);
        }
        _argIndex = 3;
        if (name2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name2);
        }
        _argIndex = 4;
        // Slot 4 closes the second ordering, so it takes name1 again.
        if (name1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name1);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are located by name, and getColumnIndexOrThrow throws if the SELECT * result
            // lacks one.
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfCname = CursorUtil.getColumnIndexOrThrow(_cursor, "cname");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis");
            final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
            final int _cursorIndexOfCnameNoSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "cnameNoSpace");
            // Declared final and assigned on both branches, so a path that leaves it unset would
            // not compile.
            final ZodiacMatchingEntity _result;
            // Only the first matching row is read, and further matches are ignored. When nothing
            // matches, the method returns null.
            if (_cursor.moveToFirst()) {
                // Each nullable String column is read into a temporary first, with a NULL column
                // becoming null, so the constructor receives all its values at once.
                final String _tmpCname;
                if (_cursor.isNull(_cursorIndexOfCname)) {
                    _tmpCname = null;
                } else {
                    _tmpCname = _cursor.getString(_cursorIndexOfCname);
                }
                // score comes back as text, matching how it was bound.
                final String _tmpScore;
                if (_cursor.isNull(_cursorIndexOfScore)) {
                    _tmpScore = null;
                } else {
                    _tmpScore = _cursor.getString(_cursorIndexOfScore);
                }
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                final String _tmpAnalysis;
                if (_cursor.isNull(_cursorIndexOfAnalysis)) {
                    _tmpAnalysis = null;
                } else {
                    _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
                }
                final String _tmpNotice;
                if (_cursor.isNull(_cursorIndexOfNotice)) {
                    _tmpNotice = null;
                } else {
                    _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
                }
                // The constructor takes six fields and cid is read as an int. cnameNoSpace is not
                // a constructor argument and must be set afterwards, or it stays at whatever the
                // constructor leaves.
                _result = new ZodiacMatchingEntity(_cursor.getInt(_cursorIndexOfCid),_tmpCname,_tmpScore,_tmpWeight,_tmpAnalysis,_tmpNotice);
                final String _tmpCnameNoSpace;
                if (_cursor.isNull(_cursorIndexOfCnameNoSpace)) {
                    _tmpCnameNoSpace = null;
                } else {
                    _tmpCnameNoSpace = _cursor.getString(_cursorIndexOfCnameNoSpace);
                }
                _result.setCnameNoSpace(_tmpCnameNoSpace);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when reading a column throws, so the cursor is closed and the statement
            // released on every path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed because every column is an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
