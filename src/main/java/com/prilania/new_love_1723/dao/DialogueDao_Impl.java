/*
 * Implements DialogueDao on a RoomDatabase: bulk inserts from an array or a list, a row count, an
 * exact lookup by type and a random keyword search. Both insert overloads share one adapter and
 * each call runs in its own transaction. Every read goes through DaoSupport.count or __query,
 * which map the cursor and release the pooled statement.
 */
package com.prilania.new_love_1723.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prilania.new_love_1723.entitys.DialogueEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DialogueDao_Impl implements DialogueDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DialogueEntity> __insertionAdapterOfDialogueEntity;

    public DialogueDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDialogueEntity = new EntityInsertionAdapter<DialogueEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif passes NULL instead of an id of 0. A conflict on an existing key replaces
                // that row.
                return "INSERT OR REPLACE INTO `DialogueEntity` (`id`,`type`,`title`,`sex`,`text`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DialogueEntity value) {
                __bind(stmt, value);
            }
        };
    }

    @Override
    public void insert(final DialogueEntity... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If any element fails, the transaction ends without being marked successful and none
            // of the array is kept.
            __insertionAdapterOfDialogueEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<DialogueEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDialogueEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long getCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM DialogueEntity", 0);
        // Keeps the full long count without narrowing.
        return DaoSupport.count(__db, _statement);
    }

    @Override
    public List<DialogueEntity> searchDialogues(final String type) {
        // The one argument fills all three placeholders and is matched anywhere in type, title or
        // text. GROUP BY id keeps each row once, RANDOM() reshuffles the order on every call and
        // LIMIT 10 caps the result. So two calls with the same word can return different
        // dialogues, and a null argument matches nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DialogueEntity where type LIKE '%' || ? || '%' or title  LIKE '%' || ? || '%' or text  LIKE '%' || ? || '%'GROUP BY id ORDER  BY  RANDOM() LIMIT 10", 3);
        DaoSupport.bindString(_statement, 1, type);
        DaoSupport.bindString(_statement, 2, type);
        DaoSupport.bindString(_statement, 3, type);
        return __query(_statement);
    }

    @Override
    public List<DialogueEntity> getDialoguesByType(final String type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DialogueEntity WHERE type = ?", 1);
        // Uses exact equality, unlike searchDialogues. A null type binds NULL, and type = NULL is
        // never true, so the list comes back empty.
        DaoSupport.bindString(_statement, 1, type);
        return __query(_statement);
    }

    /**
     * The binding order id, type, title, sex, text must match the INSERT column list.
     */
    private static void __bind(SupportSQLiteStatement stmt, DialogueEntity value) {
        stmt.bindLong(1, value.getId());
        DaoSupport.bindString(stmt, 2, value.getType());
        DaoSupport.bindString(stmt, 3, value.getTitle());
        stmt.bindLong(4, value.getSex());
        DaoSupport.bindString(stmt, 5, value.getText());
    }

    /**
     * Resolves all five column indexes once, then maps each row to a new DialogueEntity. The
     * cursor is closed and the statement released in finally, so a statement passed in here is
     * spent.
     */
    private List<DialogueEntity> __query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final List<DialogueEntity> _result = new ArrayList<DialogueEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DialogueEntity _item = new DialogueEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setSex(_cursor.getInt(_cursorIndexOfSex));
                _item.setText(_cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText));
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
