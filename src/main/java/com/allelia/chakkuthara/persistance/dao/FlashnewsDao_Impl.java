/*
 * Caches server flash-news items in the local flashnews table and reads them back for observers.
 * The constructor builds the insertion adapter and the two delete statements once, and each write
 * method reuses them. Every write wraps one statement in its own transaction, so a multi-row
 * insert is kept whole or not at all. Reads return LiveData that Room's invalidation tracker ties
 * to the flashnews table name, so any write to that table, from this DAO or elsewhere, causes
 * observers to receive a fresh result.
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

import com.allelia.chakkuthara.data.model.flashnews.FlashnewsItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the flashnews table: upserts and deletes each run in their own transaction, and
 * reads are LiveData that re-run whenever flashnews changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlashnewsDao_Impl implements FlashnewsDao {
  private final RoomDatabase __db;

  // Binds the five entity fields in the column order news, del_status, id, last_modified,
  // display_status. Because the SQL is INSERT OR REPLACE, a row whose id already exists is
  // replaced in full instead of rejected.
  private final EntityInsertionAdapter<FlashnewsItem> __insertionAdapterOfFlashnewsItem;

  // A shared statement hands out one compiled statement at a time, so every acquire must be
  // matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteflash_news;

  private final SharedSQLiteStatement __preparedStmtOfDeleteflash_newsById;

  // Each wrapper is bound to the database passed in, so this DAO must be built with the database
  // that owns the flashnews table.
  public FlashnewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlashnewsItem = new EntityInsertionAdapter<FlashnewsItem>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match bind indices 1 to 5 below. Changing one without the
        // other would store fields in the wrong columns.
        return "INSERT OR REPLACE INTO `flashnews` (`news`,`del_status`,`id`,`last_modified`,`display_status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlashnewsItem value) {
        // A null getter binds SQL NULL, but every flashnews column is NOT NULL, so a null field
        // makes the insert throw a constraint error instead of storing an empty value.
        if (value.getNews() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNews());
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
        if (value.getLastModified() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastModified());
        }
        if (value.getDisplayStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayStatus());
        }
      }
    };
    this.__preparedStmtOfDeleteflash_news = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Flashnews";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteflash_newsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Flashnews WHERE id= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertflash_news(final FlashnewsItem flash_newsItem) {
    // Fails fast if a suspending transaction is open on this database. beginTransaction then also
    // refuses the main thread unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlashnewsItem.insert(flash_newsItem);
      // If insert throws, this line is skipped and endTransaction rolls back, so nothing is
      // committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllflash_news(final List<FlashnewsItem> flash_newsItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so one failing row discards every other row. An
      // empty list commits nothing and returns normally.
      __insertionAdapterOfFlashnewsItem.insert(flash_newsItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteflash_news() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it goes back to
    // the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteflash_news.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. Open observers of this table then get an empty list or null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteflash_news.release(_stmt);
    }
  }

  @Override
  public void deleteflash_newsById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteflash_newsById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and "id = NULL" matches no row, so the call commits a transaction that
    // deletes nothing.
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
      __preparedStmtOfDeleteflash_newsById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FlashnewsItem>> queryflash_news() {
    // Ids are TEXT, so rows sort as strings: "10" comes before "9".
    final String _sql = "SELECT * FROM Flashnews ORDER BY id";
    // The query statement comes from Room's pool with no arguments. It stays acquired for the life
    // of the LiveData, because every rerun reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the query outside a transaction. The table name list is what triggers
    // invalidation, so a change to any flashnews row reruns this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"flashnews"}, false, new Callable<List<FlashnewsItem>>() {
      @Override
      public List<FlashnewsItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNews = CursorUtil.getColumnIndexOrThrow(_cursor, "news");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "del_status");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfDisplayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "display_status");
          // The list is presized to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<FlashnewsItem> _result = new ArrayList<FlashnewsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FlashnewsItem _item;
            final String _tmpNews;
            _tmpNews = _cursor.getString(_cursorIndexOfNews);
            final String _tmpDelStatus;
            _tmpDelStatus = _cursor.getString(_cursorIndexOfDelStatus);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpDisplayStatus;
            _tmpDisplayStatus = _cursor.getString(_cursorIndexOfDisplayStatus);
            // Argument order follows the entity constructor, which matches the column order news,
            // del_status, id, last_modified, display_status.
            _item = new FlashnewsItem(_tmpNews,_tmpDelStatus,_tmpId,_tmpLastModified,_tmpDisplayStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a rerun leaves no cursor open even when a column
          // lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * Emits the first row with that id, or null when there is none.
   */
  @Override
  public LiveData<FlashnewsItem> getflash_newsById(final int id) {
    final String _sql = "SELECT * FROM Flashnews WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite applies the column's TEXT affinity to the bound integer before comparing. So 5
    // matches a stored "5" but not "05".
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"flashnews"}, false, new Callable<FlashnewsItem>() {
      @Override
      public FlashnewsItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNews = CursorUtil.getColumnIndexOrThrow(_cursor, "news");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "del_status");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfDisplayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "display_status");
          final FlashnewsItem _result;
          // Only the first row is read. Because id is the primary key, at most one row can match.
          if(_cursor.moveToFirst()) {
            final String _tmpNews;
            _tmpNews = _cursor.getString(_cursorIndexOfNews);
            final String _tmpDelStatus;
            _tmpDelStatus = _cursor.getString(_cursorIndexOfDelStatus);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpDisplayStatus;
            _tmpDisplayStatus = _cursor.getString(_cursorIndexOfDisplayStatus);
            _result = new FlashnewsItem(_tmpNews,_tmpDelStatus,_tmpId,_tmpLastModified,_tmpDisplayStatus);
          } else {
            // A missing row emits null instead of throwing, so observers must handle null,
            // including after the row is deleted.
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
