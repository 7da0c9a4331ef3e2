/*
 * Implements CarpDao with Room over two tables, carp_header and carp_entry, where each entry
 * points to its header through header_id. Insert adapters and the two fixed delete statements are
 * built once in the constructor and reused on every call. Single-statement methods run their SQL
 * in their own transaction. insert, query, delete and deleteBeforeDate run the CarpDao base-class
 * method of the same name inside one transaction, so the database work it does commits or rolls
 * back together. queryHeaderAndEntry reads entries in batches joined to their header's data.
 */
package com.bramenia.android.carp.persist;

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

import kotlin.Pair;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarpDao_Impl extends CarpDao {
    // Database that every statement runs against and on which each transaction is begun and ended.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HeaderItem> __insertionAdapterOfHeaderItem;

    private final EntityInsertionAdapter<EntryItem> __insertionAdapterOfEntryItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteHeadersWithoutEntry;

    private final SharedSQLiteStatement __preparedStmtOfDeleteDataBeforeDate;

    public CarpDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHeaderItem = new EntityInsertionAdapter<HeaderItem>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns a fresh id. A nonzero id
                // instead replaces the existing row with that id, e.g. id 5 overwrites row 5.
                return "INSERT OR REPLACE INTO `carp_header` (`data`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement __stmt, final HeaderItem value) {
                // A null data array is stored as SQL NULL rather than an empty blob.
                if (value.getData() == null) {
                    __stmt.bindNull(1);
                } else {
                    __stmt.bindBlob(1, value.getData());
                }
                __stmt.bindLong(2, value.getId());
            }
        };
        this.__insertionAdapterOfEntryItem = new EntityInsertionAdapter<EntryItem>(__db) {
            @Override
            public String createQuery() {
                // Same id rule as headers: 0 means assign a new id, and any other value replaces
                // the row with that id.
                return "INSERT OR REPLACE INTO `carp_entry` (`data`,`header_id`,`id`,`timestamp`) VALUES (?,?,nullif(?, 0),?)";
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
                // The LEFT JOIN yields one row with a NULL entryId for each header that has no
                // carp_entry rows. A header with 3 entries yields 3 non-null rows and is kept.
                final String _query = "\n"
                        + "        DELETE FROM carp_header WHERE id IN\n"
                        + "            (SELECT headerId FROM\n"
                        + "                (SELECT carp_header.id as headerId, carp_entry.id as entryId\n"
                        + "                    FROM carp_header LEFT JOIN carp_entry ON carp_header.id = carp_entry.header_id\n"
                        + "                    WHERE entryId IS NULL))\n"
                        + "    ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteDataBeforeDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Strictly older than the timestamp: entries whose timestamp equals the argument
                // are kept.
                final String _query = "DELETE FROM carp_entry WHERE timestamp < ?";
                return _query;
            }
        };
    }

    @Override
    public long insertHeader(final HeaderItem headerItem) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid of the inserted row, which is the newly generated id when the
            // item's id was 0.
            long _result = __insertionAdapterOfHeaderItem.insertAndReturnId(headerItem);
            // Marking success before endTransaction commits. If the insert throws, endTransaction
            // runs without it and rolls back.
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
            // The whole list goes in under one transaction, so a failure part way leaves none of
            // its rows behind.
            __insertionAdapterOfEntryItem.insert(entryItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final HeaderItem headerItem, final List<EntryItem> entryItems) {
        __db.beginTransaction();
        try {
            // The base-class logic runs inside this transaction, so any DAO calls it makes nest in
            // it and commit together.
            super.insert(headerItem, entryItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Pair<HeaderItem, List<EntryItem>>> query(final int batchCount) {
        __db.beginTransaction();
        try {
            // Reads done by the base class share this transaction, so they see one consistent
            // state of both tables.
            List<Pair<HeaderItem, List<EntryItem>>> _result = super.query(batchCount);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<Long> entryIds) {
        __db.beginTransaction();
        try {
            super.delete(entryIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteBeforeDate(final long timestamp) {
        __db.beginTransaction();
        try {
            super.deleteBeforeDate(timestamp);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteHeadersWithoutEntry() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken from its pool here and handed back in the finally block,
        // after the transaction has ended.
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
    public void deleteDataBeforeDate(final long timestamp) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataBeforeDate.acquire();
        int _argIndex = 1;
        // Binds the cutoff on every call because the same statement object is reused across calls.
        _stmt.bindLong(_argIndex, timestamp);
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
    public List<HeaderAndEntry> queryHeaderAndEntry(final int batchCount) {
        final String _sql = "\n"
                + "        SELECT entry.header_id as headerId, entry.id as entryId, header.data as headerData, entry.data as entryData\n"
                + "            FROM carp_entry as entry INNER JOIN carp_header as header ON entry.header_id = header.id\n"
                + "            LIMIT ?\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // batchCount becomes the LIMIT. SQLite treats a negative LIMIT as no limit.
        _statement.bindLong(_argIndex, batchCount);
        __db.assertNotSuspendingTransaction();
        // Runs outside any transaction, with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized to the row count so the list doesn't grow while filling.
            final List<HeaderAndEntry> _result = new ArrayList<HeaderAndEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HeaderAndEntry _item;
                final long _tmpHeaderId;
                // Columns are read by position in SELECT order: headerId 0, entryId 1, headerData
                // 2, entryData 3.
                _tmpHeaderId = _cursor.getLong(0);
                final long _tmpEntryId;
                _tmpEntryId = _cursor.getLong(1);
                final byte[] _tmpHeaderData;
                if (_cursor.isNull(2)) {
                    _tmpHeaderData = null;
                } else {
                    _tmpHeaderData = _cursor.getBlob(2);
                }
                final byte[] _tmpEntryData;
                if (_cursor.isNull(3)) {
                    _tmpEntryData = null;
                } else {
                    _tmpEntryData = _cursor.getBlob(3);
                }
                _item = new HeaderAndEntry(_tmpHeaderId,_tmpEntryId,_tmpHeaderData,_tmpEntryData);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released to Room's pool even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteEntries(final List<Long> entryIds) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM carp_entry WHERE id IN (");
        final int _inputSize = entryIds.size();
        // Adds one placeholder per id, e.g. 3 ids give "DELETE FROM carp_entry WHERE id IN
        // (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled anew on each call because the SQL text depends on how many ids are passed.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : entryIds) {
            // A null id is bound as NULL, which matches no row because NULL never compares equal.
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

    public static List<Class<?>> getRequiredConverters() {
        // The DAO uses no type converters.
        return Collections.emptyList();
    }
}
