package com.bramenia.android.frog.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FrogDao_Impl extends FrogDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<FrogItem> __insertionAdapterOfFrogItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteDateBefore;

    public FrogDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFrogItem = new EntityInsertionAdapter<FrogItem>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next autoincrement id; an
                // existing nonzero id replaces that row.
                return "INSERT OR REPLACE INTO `frog_item` (`data`,`timestamp`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement __stmt, final FrogItem value) {
                if (value.getData() == null) {
                    __stmt.bindNull(1);
                } else {
                    __stmt.bindBlob(1, value.getData());
                }
                __stmt.bindLong(2, value.getTimestamp());
                __stmt.bindLong(3, value.getId());
            }
        };
        this.__preparedStmtOfDeleteDateBefore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Inclusive: rows stamped exactly at date are removed too.
                final String _query = "DELETE FROM frog_item WHERE (timestamp <= ?)";
                return _query;
            }
        };
    }

    @Override
    public void insert(final List<FrogItem> frogItems) {
        // The whole list goes in one transaction, so either every item is stored or none is.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFrogItem.insert(frogItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<Long> itemIds) {
        // super.delete runs inside one transaction, so all of its deletes commit or roll back
        // together.
        __db.beginTransaction();
        try {
            super.delete(itemIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteDateBefore(final long date) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is released in finally so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDateBefore.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, date);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteDateBefore.release(_stmt);
        }
    }

    @Override
    public List<FrogItem> queryWithLimit(final int limit) {
        // Oldest rows first, since autoincrement ids only grow; in SQLite a negative limit means
        // no limit.
        final String _sql = "SELECT * FROM frog_item ORDER BY id LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws if the table lacks any of these columns.
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final List<FrogItem> _result = new ArrayList<FrogItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FrogItem _item;
                final byte[] _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getBlob(_cursorIndexOfData);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item = new FrogItem(_tmpData,_tmpTimestamp,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the query go back even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByIds(final List<Long> itemIds) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM frog_item WHERE id IN (");
        final int _inputSize = itemIds.size();
        // One placeholder per id, so the list must stay within SQLite's host-parameter limit; an
        // empty list gives "IN ()", which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : itemIds) {
            // A null id binds NULL, which IN never matches.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // FrogItem needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
