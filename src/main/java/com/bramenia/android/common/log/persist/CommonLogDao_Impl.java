package com.bramenia.android.common.log.persist;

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

/**
 * What Room's annotation processor writes for {@link CommonLogDao}, written by hand in the form of
 * the carp one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonLogDao_Impl extends CommonLogDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HeaderItem> __insertionAdapterOfHeaderItem;

    private final EntityInsertionAdapter<EntryItem> __insertionAdapterOfEntryItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteHeadersWithoutEntry;

    private final SharedSQLiteStatement __preparedStmtOfDeleteDataBeforeDate;

    public CommonLogDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHeaderItem = new EntityInsertionAdapter<HeaderItem>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next key. With OR
                // IGNORE a skipped row returns -1.
                return "INSERT OR IGNORE INTO `Header` (`data`,`headerId`,`timestamp`) VALUES (?,nullif(?, 0),?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement __stmt, final HeaderItem value) {
                // A NULL here hits the NOT NULL column, and OR IGNORE then skips the row.
                if (value.getData() == null) {
                    __stmt.bindNull(1);
                } else {
                    __stmt.bindBlob(1, value.getData());
                }
                __stmt.bindLong(2, value.getId());
                __stmt.bindLong(3, value.getTimestamp());
            }
        };
        this.__insertionAdapterOfEntryItem = new EntityInsertionAdapter<EntryItem>(__db) {
            @Override
            public String createQuery() {
                // entryId 0 also becomes a new key; headerId is bound as given and, with foreign
                // keys on, must name an existing Header row.
                return "INSERT OR IGNORE INTO `Entry` (`data`,`headerId`,`entryId`,`timestamp`) VALUES (?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement __stmt, final EntryItem value) {
                if (value.getData() == null) {
                    __stmt.bindNull(1);
                } else {
                    __stmt.bindBlob(1, value.getData());
                }
                __stmt.bindLong(2, value.getHeaderId());
                __stmt.bindLong(3, value.getId());
                __stmt.bindLong(4, value.getTimestamp());
            }
        };
        this.__preparedStmtOfDeleteHeadersWithoutEntry = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only headers that no Entry refers to, so this delete never breaks the foreign
                // key.
                return "DELETE FROM Header WHERE headerId NOT IN (SELECT headerId FROM Entry)";
            }
        };
        this.__preparedStmtOfDeleteDataBeforeDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Strictly older: an entry stamped exactly at the date stays. Headers are left to
                // deleteHeadersWithoutEntry.
                return "DELETE FROM Entry WHERE timestamp < ?";
            }
        };
    }

    @Override
    public long insertHeader(final HeaderItem headerItem) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfHeaderItem.insertAndReturnId(headerItem);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertEntries(final List<EntryItem> entryItems) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEntryItem.insert(entryItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final HeaderItem headerItem, final List<EntryItem> entryItems) {
        // Header and entries commit together or not at all.
        __db.beginTransaction();
        try {
            super.insert(headerItem, entryItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<Long> entryIds) {
        __db.beginTransaction();
        try {
            // Whatever the base delete does runs in this one transaction.
            super.delete(entryIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteBeforeDate(final long date) {
        __db.beginTransaction();
        try {
            super.deleteBeforeDate(date);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteHeadersWithoutEntry() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement is
        // returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHeadersWithoutEntry.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteHeadersWithoutEntry.release(_stmt);
        }
    }

    @Override
    public void deleteDataBeforeDate(final long date) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataBeforeDate.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, date);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteDataBeforeDate.release(_stmt);
        }
    }

    @Override
    public List<HeaderAndEntry> queryHeaderAndEntry(final int limit) {
        // Newest header first, then its newest entries. The LIMIT counts joined rows, that is
        // entries, and the inner join leaves out headers without entries.
        final String _sql = "SELECT Header.headerId, Header.data AS headerData, Header.timestamp AS headerTimestamp,\n"
                + "           Entry.entryId, Entry.data AS entryData, Entry.timestamp AS entryTimestamp \n"
                + "           FROM Header INNER JOIN Entry ON Header.headerId = Entry.headerId \n"
                + "           ORDER BY headerTimestamp DESC, Header.headerId DESC, entryTimestamp DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<HeaderAndEntry> _result = new ArrayList<HeaderAndEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Columns are read by position, so the SELECT order matters: 0 headerId, 1
                // headerData, 3 entryId, 4 entryData; the timestamps only order.
                final long _tmpHeaderId = _cursor.getLong(0);
                final byte[] _tmpHeaderData = _cursor.isNull(1) ? null : _cursor.getBlob(1);
                final long _tmpEntryId = _cursor.getLong(3);
                final byte[] _tmpEntryData = _cursor.isNull(4) ? null : _cursor.getBlob(4);
                _result.add(new HeaderAndEntry(_tmpHeaderId, _tmpEntryId, _tmpHeaderData, _tmpEntryData));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteEntries(final List<Long> entryIds) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Entry WHERE entryId IN (");
        final int _inputSize = entryIds.size();
        // One placeholder per id. An empty list gives IN (), which matches nothing; the count must
        // stay within SQLite's limit on bound parameters.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each call, because the placeholder count changes with the list.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : entryIds) {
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

    // No type converters: the columns are only BLOB and INTEGER.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
