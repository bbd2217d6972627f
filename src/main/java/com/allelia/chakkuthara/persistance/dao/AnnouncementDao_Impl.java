/*
 * Keeps announcement rows in a Room database, with single and batch upserts, a full clear, a
 * delete by id, and LiveData reads of the whole table or one row. Each write runs in its own
 * transaction. Each read is registered with the invalidation tracker on the announcement table, so
 * any of these writes makes active observers run their query again. Shared delete statements and
 * pooled read queries are acquired before use and handed back afterwards.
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

import com.allelia.chakkuthara.data.model.notification.AnnouncementEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AnnouncementDao_Impl implements AnnouncementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnnouncementEvent> __insertionAdapterOfAnnouncementEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAnnouncement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAnnouncementById;

  public AnnouncementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the six fields to placeholders 1 to 6 in the listed column order; every field here is
    // a string, and a null one becomes SQL NULL. A conflicting key replaces the stored row instead
    // of aborting.
    this.__insertionAdapterOfAnnouncementEvent = new EntityInsertionAdapter<AnnouncementEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `announcement` (`date`,`del_status`,`id`,`title`,`last_modified`,`content`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnnouncementEvent value) {
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getDelStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDelStatus());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastModified());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
      }
    };
    this.__preparedStmtOfDeleteAnnouncement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM announcement";
        return _query;
      }
    };
    // Holds one placeholder for the id, which the caller binds after acquiring the statement and
    // before executing it.
    this.__preparedStmtOfDeleteAnnouncementById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM announcement WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAnnouncement(final AnnouncementEvent announcementItem) {
    // Throws IllegalStateException when called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnnouncementEvent.insert(announcementItem);
      // Skipped if insert throws, so endTransaction rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllAnnouncement(final List<AnnouncementEvent> announcementItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is inserted in this one transaction. If any insert throws, the finally ends the
      // transaction without the success mark and none of the batch is kept. An empty list inserts
      // nothing and commits.
      __insertionAdapterOfAnnouncementEvent.insert(announcementItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAnnouncement() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnnouncement.acquire();
    __db.beginTransaction();
    try {
      // Clears every row, which also makes observers of both read methods reload.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAnnouncement.release(_stmt);
    }
  }

  @Override
  public void deleteAnnouncementById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnnouncementById.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and because id = NULL is never true in SQL, the delete then
    // removes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The count of removed rows is discarded, so the caller cannot tell whether the id existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, and also when the delete throws, so the shared
      // statement goes back for reuse.
      __preparedStmtOfDeleteAnnouncementById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AnnouncementEvent>> queryAnnouncement() {
    // The SQL names Announcement while the tracker watches announcement; SQLite table names ignore
    // case, so both refer to the same table.
    final String _sql = "SELECT * FROM Announcement ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction; the callable runs again each time the tracker
    // reports a write to announcement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"announcement"}, false, new Callable<List<AnnouncementEvent>>() {
      @Override
      public List<AnnouncementEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "del_status");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          // Sized to the row count up front, so an empty table produces an empty list, not null.
          final List<AnnouncementEvent> _result = new ArrayList<AnnouncementEvent>(_cursor.getCount());
          // Rows are added in cursor order, so the result keeps the query's id ordering.
          while(_cursor.moveToNext()) {
            final AnnouncementEvent _item;
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDelStatus;
            _tmpDelStatus = _cursor.getString(_cursorIndexOfDelStatus);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item = new AnnouncementEvent(_tmpDate,_tmpDelStatus,_tmpId,_tmpTitle,_tmpLastModified,_tmpContent);
            _result.add(_item);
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
  public LiveData<AnnouncementEvent> getAnnouncementById(final int id) {
    final String _sql = "SELECT * FROM announcement WHERE id = ?";
    // Acquired with room for one argument, which is bound once here; every re-run of the callable
    // reuses this same binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is fixed when the LiveData is created, so observing a different id needs a new call.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"announcement"}, false, new Callable<AnnouncementEvent>() {
      @Override
      public AnnouncementEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "del_status");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final AnnouncementEvent _result;
          // Reads only the first matching row, and no match yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDelStatus;
            _tmpDelStatus = _cursor.getString(_cursorIndexOfDelStatus);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _result = new AnnouncementEvent(_tmpDate,_tmpDelStatus,_tmpId,_tmpTitle,_tmpLastModified,_tmpContent);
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
