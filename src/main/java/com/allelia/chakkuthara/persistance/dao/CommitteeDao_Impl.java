/*
 * Saves and reads committee rows in a Room database. Each item's position list is converted to a
 * single text column and back through a DataTypeConverter held by this DAO. Inserts and the full
 * clear each run in their own transaction. Reads return LiveData that the invalidation tracker
 * re-runs whenever the committee table is written. queryCommittee returns every row ordered by id,
 * while getCommittee returns only the first row SQLite produces from an unordered query, or null.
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

import com.allelia.chakkuthara.data.DataTypeConverter;
import com.allelia.chakkuthara.data.model.committee.CommiteeItem;
import com.allelia.chakkuthara.data.model.committee.PositionsItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CommitteeDao_Impl implements CommitteeDao {
  private final RoomDatabase __db;

  /**
   * One converter instance serves both directions: the insert adapter writes positions with it,
   * and both read callables parse them back with it.
   */
  private final DataTypeConverter __dataTypeConverter = new DataTypeConverter();

  private final EntityInsertionAdapter<CommiteeItem> __insertionAdapterOfCommiteeItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCommittee;

  public CommitteeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds name, the converted positions, id and cat_sort_order to placeholders 1 to 4. Any null
    // value, including a null returned by the converter, becomes SQL NULL. A key conflict replaces
    // the stored row.
    this.__insertionAdapterOfCommiteeItem = new EntityInsertionAdapter<CommiteeItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `committee` (`name`,`positions`,`id`,`cat_sort_order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommiteeItem value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        final String _tmp;
        // The list becomes one string so it fits a single column; the read path must use the
        // matching positionStringToList to get the list back.
        _tmp = __dataTypeConverter.positionListToString(value.getPositions());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getCatSortOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCatSortOrder());
        }
      }
    };
    this.__preparedStmtOfDeleteCommittee = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM committee";
        return _query;
      }
    };
  }

  @Override
  public void insertCommittee(final CommiteeItem commiteeItem) {
    // Throws IllegalStateException when called inside a suspending transaction, where this
    // blocking write is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommiteeItem.insert(commiteeItem);
      // If insert throws, this is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCommittee() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommittee.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned for reuse only after the transaction ends, and also when the delete throws.
      __preparedStmtOfDeleteCommittee.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CommiteeItem>> queryCommittee() {
    // Committee and committee name the same table because SQLite ignores case in table names,
    // which matches the tracker's table list.
    final String _sql = "SELECT * FROM Committee ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction; the callable runs again after any write to
    // committee, such as an insert or delete from this DAO.
    return __db.getInvalidationTracker().createLiveData(new String[]{"committee"}, false, new Callable<List<CommiteeItem>>() {
      @Override
      public List<CommiteeItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "positions");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_sort_order");
          // Presized to the row count, so an empty table gives an empty list.
          final List<CommiteeItem> _result = new ArrayList<CommiteeItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommiteeItem _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final List<PositionsItem> _tmpPositions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPositions);
            // Rebuilds the list from the stored text with the converter paired with
            // positionListToString; a NULL column reaches the converter as a null string.
            _tmpPositions = __dataTypeConverter.positionStringToList(_tmp);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCatSortOrder;
            _tmpCatSortOrder = _cursor.getString(_cursorIndexOfCatSortOrder);
            _item = new CommiteeItem(_tmpName,_tmpPositions,_tmpId,_tmpCatSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<CommiteeItem> getCommittee() {
    final String _sql = "SELECT * FROM committee";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"committee"}, false, new Callable<CommiteeItem>() {
      @Override
      public CommiteeItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "positions");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_sort_order");
          final CommiteeItem _result;
          // Without ORDER BY, SQLite decides which row comes first, and an empty table yields
          // null.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final List<PositionsItem> _tmpPositions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPositions);
            _tmpPositions = __dataTypeConverter.positionStringToList(_tmp);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCatSortOrder;
            _tmpCatSortOrder = _cursor.getString(_cursorIndexOfCatSortOrder);
            _result = new CommiteeItem(_tmpName,_tmpPositions,_tmpId,_tmpCatSortOrder);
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
