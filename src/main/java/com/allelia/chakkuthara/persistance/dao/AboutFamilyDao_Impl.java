/*
 * Stores and reads AboutFamily records in the aboutfamily table of a Room database. Writes go
 * through a reusable insert adapter and a shared delete statement, and each write runs in its own
 * transaction. Reads return LiveData whose query runs again whenever Room's invalidation tracker
 * reports a change to aboutfamily, so an insert or delete through this DAO makes active observers
 * reload. Both read methods run the same SQL and yield at most one record.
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

import com.allelia.chakkuthara.data.model.message.AboutFamily;

import java.util.concurrent.Callable;

public final class AboutFamilyDao_Impl implements AboutFamilyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AboutFamily> __insertionAdapterOfAboutFamily;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAboutFamily;

  public AboutFamilyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the four AboutFamily fields to placeholders 1 to 4 in column order. Null strings
    // become SQL NULL, while status is a primitive and is always bound as a number. With INSERT OR
    // REPLACE, a row that collides with an existing primary key or unique constraint replaces it
    // instead of failing.
    this.__insertionAdapterOfAboutFamily = new EntityInsertionAdapter<AboutFamily>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `aboutfamily` (`response`,`about_family`,`modified_date`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AboutFamily value) {
        if (value.getResponse() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResponse());
        }
        if (value.getAbout_family() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAbout_family());
        }
        if (value.getModifiedDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModifiedDate());
        }
        stmt.bindLong(4, value.getStatus());
      }
    };
    // Compiled once and reused: acquire hands the statement out and release returns it, so every
    // acquire must be paired with a release.
    this.__preparedStmtOfDeleteAboutFamily = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM aboutfamily";
        return _query;
      }
    };
  }

  @Override
  public void insertAboutFamily(final AboutFamily aboutFamily) {
    // Throws IllegalStateException if called inside a suspending transaction, where this blocking
    // write is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAboutFamily.insert(aboutFamily);
      // Without this mark endTransaction rolls the insert back, which is what happens when insert
      // throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAboutFamily() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAboutFamily.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is not handed to another caller
      // while still in use; the finally also releases it when the delete throws.
      __preparedStmtOfDeleteAboutFamily.release(_stmt);
    }
  }

  @Override
  public LiveData<AboutFamily> queryAboutFamily() {
    final String _sql = "SELECT * FROM aboutfamily";
    // The query has no placeholders, so it is acquired with zero arguments and reused on every
    // re-run of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker which writes trigger a reload; false means the query does
    // not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"aboutfamily"}, false, new Callable<AboutFamily>() {
      @Override
      public AboutFamily call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
          final int _cursorIndexOfAboutFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "about_family");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final AboutFamily _result;
          // Only the first row is read, and an empty table yields null, so observers must handle a
          // null value.
          if(_cursor.moveToFirst()) {
            final String _tmpResponse;
            _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
            final String _tmpAbout_family;
            _tmpAbout_family = _cursor.getString(_cursorIndexOfAboutFamily);
            final String _tmpModifiedDate;
            _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result = new AboutFamily(_tmpResponse,_tmpAbout_family,_tmpModifiedDate,_tmpStatus);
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
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<AboutFamily> getAboutFamily() {
    final String _sql = "SELECT * FROM aboutfamily";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same query and row mapping as queryAboutFamily, so both LiveData objects emit the same first
    // row, or null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"aboutfamily"}, false, new Callable<AboutFamily>() {
      @Override
      public AboutFamily call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
          final int _cursorIndexOfAboutFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "about_family");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final AboutFamily _result;
          if(_cursor.moveToFirst()) {
            final String _tmpResponse;
            _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
            final String _tmpAbout_family;
            _tmpAbout_family = _cursor.getString(_cursorIndexOfAboutFamily);
            final String _tmpModifiedDate;
            _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result = new AboutFamily(_tmpResponse,_tmpAbout_family,_tmpModifiedDate,_tmpStatus);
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
        _statement.release();
      }
    });
  }
}
