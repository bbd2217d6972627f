/*
 * Keeps the server's message record in the history table and lets callers observe it. The
 * constructor builds one insertion adapter and two shared delete statements, and each write method
 * wraps its statement in a single transaction. The two reads map cursor rows to History the same
 * way and differ only in their filter. Because Room tracks the table by name, a replace or delete
 * made through any DAO reaches observers without polling.
 */
package com.allelia.chakkuthara.persistance.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allelia.chakkuthara.data.model.message.History;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the history table (the president/secretary message): writes run in their own
 * transaction, reads are LiveData of a single row that re-run whenever history changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  private final RoomDatabase __db;

  // Maps getHistoryText to the message column, then id and last_modified. INSERT OR REPLACE
  // overwrites any row whose id already exists.
  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoryById;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `history` (`message`,`id`,`last_modified`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        // A null field binds SQL NULL, which the NOT NULL columns reject, so the whole insert
        // throws.
        if (value.getHistoryText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHistoryText());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastModified());
        }
      }
    };
    this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM History";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHistoryById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM History WHERE id= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertHistory(final History history) {
    // Refuses to run inside a suspending transaction. beginTransaction also guards against
    // main-thread use.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistory.insert(history);
      // If insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllHistory(final List<History> histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so one failing row discards the rest. If the
      // list holds duplicate ids, the later item replaces the earlier one.
      __insertionAdapterOfHistory.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistory() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally even when the delete fails, so the shared statement
    // stays reusable.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
    __db.beginTransaction();
    try {
      // Clears the table, so queryHistory observers then receive null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistory.release(_stmt);
    }
  }

  @Override
  public void deleteHistoryById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoryById.acquire();
    int _argIndex = 1;
    // A null id binds NULL. Because "id = NULL" is never true, nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistoryById.release(_stmt);
    }
  }

  /**
   * Emits the first row in id order, or null while the table is empty.
   */
  @Override
  public LiveData<History> queryHistory() {
    // Ordering ids as text decides which row is returned when several exist: "10" comes before
    // "9".
    final String _sql = "SELECT * FROM History ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the history table name means any write to it reruns this Callable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<History>() {
      @Override
      public History call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHistoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final History _result;
          // Only the first row in id order is mapped. Any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpHistoryText;
            _tmpHistoryText = _cursor.getString(_cursorIndexOfHistoryText);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            _result = new History(_tmpHistoryText,_tmpId,_tmpLastModified);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the Callable is garbage-collected, because
        // every rerun reuses the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<History> getHistoryById(final int id) {
    final String _sql = "SELECT * FROM History WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The column's TEXT affinity is applied to the bound integer, so 5 matches a stored "5" but
    // not "05".
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<History>() {
      @Override
      public History call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHistoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final History _result;
          // id is the primary key, so at most one row can match and moveToFirst is enough.
          if(_cursor.moveToFirst()) {
            final String _tmpHistoryText;
            _tmpHistoryText = _cursor.getString(_cursorIndexOfHistoryText);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            _result = new History(_tmpHistoryText,_tmpId,_tmpLastModified);
          } else {
            // With no matching row the LiveData emits null, which observers also see after that
            // row is deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
