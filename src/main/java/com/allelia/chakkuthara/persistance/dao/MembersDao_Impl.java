/*
 * Stores member records in a SQLite table named members and reads them back, with each MembersItem
 * field mapped to one column. The constructor prepares three reusable write statements: an
 * insert-or-replace adapter and two deletes. Each write method runs its statement inside its own
 * transaction. Each read method binds its arguments once and returns LiveData from the database's
 * invalidation tracker, which reruns the query callable while observed and again whenever the
 * members table is written through this database. Inserts bind columns by position, matching the
 * column list in the insert SQL, while reads look columns up by name, so the column order of
 * SELECT * does not matter.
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

import com.allelia.chakkuthara.data.model.directory.MembersItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MembersDao_Impl implements MembersDao {
  // Database shared by every statement and query here; every public method first asserts it is not
  // inside a suspending Room transaction before doing blocking work.
  private final RoomDatabase __db;

  // Writes whole MembersItem rows; because the SQL uses INSERT OR REPLACE, a row that clashes with
  // an existing primary or unique key replaces the old row instead of failing.
  private final EntityInsertionAdapter<MembersItem> __insertionAdapterOfMembersItem;

  // Reusable statement that clears the table. It is acquired and released around each call so the
  // compiled SQL can be reused between calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMembers;

  // Reusable statement deleting by id; its one placeholder is rebound on every call before it
  // runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMembersById;

  // Only builds the statement holders; their SQL is supplied through createQuery, and nothing runs
  // against the database until a method below is called.
  public MembersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMembersItem = new EntityInsertionAdapter<MembersItem>(__db) {
      @Override
      public String createQuery() {
        // Eighteen columns and eighteen placeholders; the Nth column name here receives the value
        // bound at index N in bind, so adding or moving a column means changing both places
        // together.
        return "INSERT OR REPLACE INTO `members` (`image`,`family_id`,`dom`,`occupation`,`relation_sort_order`,`mobile`,`secondary`,`relationid`,`del_status`,`dob`,`name`,`nickname`,`blood_group`,`id`,`designation`,`relationship`,`last_modified`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MembersItem value) {
        // Every field gets the same null check because bindString does not accept a null value; a
        // null field is stored as SQL NULL instead.
        if (value.getImage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImage());
        }
        if (value.getFamilyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFamilyId());
        }
        if (value.getDom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDom());
        }
        if (value.getOccupation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOccupation());
        }
        if (value.getRelationSortOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRelationSortOrder());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getSecondary() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSecondary());
        }
        if (value.getRelationid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRelationid());
        }
        if (value.getDelStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDelStatus());
        }
        if (value.getDob() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDob());
        }
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNickname());
        }
        if (value.getBloodGroup() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBloodGroup());
        }
        // Index 14 lines up with the 14th name in the column list, `id`, so an item whose getId()
        // returns "M7" stores "M7" in the id column.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDesignation());
        }
        if (value.getRelationship() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRelationship());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLastModified());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEmail());
        }
      }
    };
    this.__preparedStmtOfDeleteMembers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in members is removed.
        final String _query = "DELETE FROM members";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMembersById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound in deleteMembersById; rows whose id is NULL can never
        // match, because NULL = NULL is not true in SQL.
        final String _query = "DELETE FROM members WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMembers(MembersItem item) {
    // setTransactionSuccessful is reached only if the insert returns normally; endTransaction in
    // finally then commits, or rolls back when an exception skipped the success mark.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMembersItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllMembers(List<MembersItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if the third of five items fails, the first two
      // are rolled back as well. An empty list runs no insert and commits an empty transaction.
      __insertionAdapterOfMembersItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMembers() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and given back in finally, after the
    // transaction ends. This way a failing delete still frees the shared statement for the next
    // caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMembers.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is discarded; callers cannot tell whether
      // anything was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMembers.release(_stmt);
    }
  }

  @Override
  public void deleteMembersById(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMembersById.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, which matches no row, so deleteMembersById(null) deletes
    // nothing.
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
      __preparedStmtOfDeleteMembersById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MembersItem>> queryMembers() {
    // Newest-first only in the sense of the database's ordering of id values; the sort compares
    // the stored values, not insertion time.
    final String _sql = "SELECT * FROM members order by id DESC";
    // The query object comes from Room's shared pool with zero arguments and is held for the
    // lifetime of the returned LiveData, not just one query run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker to rerun this callable after any write to members. The
    // false flag runs it outside a transaction, on Room's query executor rather than the caller's
    // thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"members"}, false, new Callable<List<MembersItem>>() {
      @Override
      public List<MembersItem> call() throws Exception {
        // Runs the query directly on the database without copying the cursor into memory and
        // without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so an absent column throws IllegalArgumentException here
          // instead of reading the wrong value later.
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "family_id");
          final int _cursorIndexOfDom = CursorUtil.getColumnIndexOrThrow(_cursor, "dom");
          final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
          final int _cursorIndexOfRelationSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_sort_order");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary");
          final int _cursorIndexOfRelationid = CursorUtil.getColumnIndexOrThrow(_cursor, "relationid");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "del_status");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfBloodGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "blood_group");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          // Presized from the row count so the list does not grow while rows are added.
          final List<MembersItem> _result = new ArrayList<MembersItem>(_cursor.getCount());
          // A new cursor sits before its first row, so moveToNext visits every row; an empty table
          // yields an empty list, never null.
          while(_cursor.moveToNext()) {
            final MembersItem _item;
            final String _tmpImage;
            // getString returns null for a NULL column, so a field stored as null by bind comes
            // back as null.
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpFamilyId;
            _tmpFamilyId = _cursor.getString(_cursorIndexOfFamilyId);
            final String _tmpDom;
            _tmpDom = _cursor.getString(_cursorIndexOfDom);
            final String _tmpOccupation;
            _tmpOccupation = _cursor.getString(_cursorIndexOfOccupation);
            final String _tmpRelationSortOrder;
            _tmpRelationSortOrder = _cursor.getString(_cursorIndexOfRelationSortOrder);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            final String _tmpSecondary;
            _tmpSecondary = _cursor.getString(_cursorIndexOfSecondary);
            final String _tmpRelationid;
            _tmpRelationid = _cursor.getString(_cursorIndexOfRelationid);
            final String _tmpDelStatus;
            _tmpDelStatus = _cursor.getString(_cursorIndexOfDelStatus);
            final String _tmpDob;
            _tmpDob = _cursor.getString(_cursorIndexOfDob);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpBloodGroup;
            _tmpBloodGroup = _cursor.getString(_cursorIndexOfBloodGroup);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDesignation;
            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            final String _tmpRelationship;
            _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            // Arguments are all Strings, so the compiler cannot catch two of them swapped; their
            // order must match the MembersItem constructor's parameters exactly.
            _item = new MembersItem(_tmpImage,_tmpFamilyId,_tmpDom,_tmpOccupation,_tmpRelationSortOrder,_tmpMobile,_tmpSecondary,_tmpRelationid,_tmpDelStatus,_tmpDob,_tmpName,_tmpNickname,_tmpBloodGroup,_tmpId,_tmpDesignation,_tmpRelationship,_tmpLastModified,_tmpEmail);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or the constructor
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object goes back to the pool only when this callable is garbage
        // collected, which happens after the LiveData holding it is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<MembersItem> getMembersById(String id) {
    // The id is bound once here, so every later emission of the LiveData repeats the lookup for
    // that same id.
    final String _sql = "SELECT * FROM members WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id matches no row, and the LiveData then emits null rather than failing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"members"}, false, new Callable<MembersItem>() {
      @Override
      public MembersItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "family_id");
          final int _cursorIndexOfDom = CursorUtil.getColumnIndexOrThrow(_cursor, "dom");
          final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
          final int _cursorIndexOfRelationSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_sort_order");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary");
          final int _cursorIndexOfRelationid = CursorUtil.getColumnIndexOrThrow(_cursor, "relationid");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "del_status");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfBloodGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "blood_group");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final MembersItem _result;
          // Only the first row is read. If more than one row shares the id, which one comes first
          // is unspecified because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpFamilyId;
            _tmpFamilyId = _cursor.getString(_cursorIndexOfFamilyId);
            final String _tmpDom;
            _tmpDom = _cursor.getString(_cursorIndexOfDom);
            final String _tmpOccupation;
            _tmpOccupation = _cursor.getString(_cursorIndexOfOccupation);
            final String _tmpRelationSortOrder;
            _tmpRelationSortOrder = _cursor.getString(_cursorIndexOfRelationSortOrder);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            final String _tmpSecondary;
            _tmpSecondary = _cursor.getString(_cursorIndexOfSecondary);
            final String _tmpRelationid;
            _tmpRelationid = _cursor.getString(_cursorIndexOfRelationid);
            final String _tmpDelStatus;
            _tmpDelStatus = _cursor.getString(_cursorIndexOfDelStatus);
            final String _tmpDob;
            _tmpDob = _cursor.getString(_cursorIndexOfDob);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpBloodGroup;
            _tmpBloodGroup = _cursor.getString(_cursorIndexOfBloodGroup);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDesignation;
            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            final String _tmpRelationship;
            _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result = new MembersItem(_tmpImage,_tmpFamilyId,_tmpDom,_tmpOccupation,_tmpRelationSortOrder,_tmpMobile,_tmpSecondary,_tmpRelationid,_tmpDelStatus,_tmpDob,_tmpName,_tmpNickname,_tmpBloodGroup,_tmpId,_tmpDesignation,_tmpRelationship,_tmpLastModified,_tmpEmail);
          } else {
            // No matching row gives null, and observers receive null each time the table changes
            // while the member is still absent.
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
  public LiveData<List<MembersItem>> getFamilyMembers(String familyId) {
    // No ORDER BY, so members of a family arrive in whatever order SQLite returns them; callers
    // needing relation order must sort themselves.
    final String _sql = "SELECT * FROM members WHERE family_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null familyId binds NULL and the list is always empty, because family_id = NULL never
    // matches in SQL.
    if (familyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, familyId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"members"}, false, new Callable<List<MembersItem>>() {
      @Override
      public List<MembersItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "family_id");
          final int _cursorIndexOfDom = CursorUtil.getColumnIndexOrThrow(_cursor, "dom");
          final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
          final int _cursorIndexOfRelationSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_sort_order");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary");
          final int _cursorIndexOfRelationid = CursorUtil.getColumnIndexOrThrow(_cursor, "relationid");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "del_status");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfBloodGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "blood_group");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          // Same row mapping as queryMembers, limited to rows whose family_id equals the bound
          // value.
          final List<MembersItem> _result = new ArrayList<MembersItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MembersItem _item;
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpFamilyId;
            _tmpFamilyId = _cursor.getString(_cursorIndexOfFamilyId);
            final String _tmpDom;
            _tmpDom = _cursor.getString(_cursorIndexOfDom);
            final String _tmpOccupation;
            _tmpOccupation = _cursor.getString(_cursorIndexOfOccupation);
            final String _tmpRelationSortOrder;
            _tmpRelationSortOrder = _cursor.getString(_cursorIndexOfRelationSortOrder);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            final String _tmpSecondary;
            _tmpSecondary = _cursor.getString(_cursorIndexOfSecondary);
            final String _tmpRelationid;
            _tmpRelationid = _cursor.getString(_cursorIndexOfRelationid);
            final String _tmpDelStatus;
            _tmpDelStatus = _cursor.getString(_cursorIndexOfDelStatus);
            final String _tmpDob;
            _tmpDob = _cursor.getString(_cursorIndexOfDob);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpBloodGroup;
            _tmpBloodGroup = _cursor.getString(_cursorIndexOfBloodGroup);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDesignation;
            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            final String _tmpRelationship;
            _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            // Built with the same argument order as the other two queries; a change to the
            // MembersItem constructor must be applied to all three.
            _item = new MembersItem(_tmpImage,_tmpFamilyId,_tmpDom,_tmpOccupation,_tmpRelationSortOrder,_tmpMobile,_tmpSecondary,_tmpRelationid,_tmpDelStatus,_tmpDob,_tmpName,_tmpNickname,_tmpBloodGroup,_tmpId,_tmpDesignation,_tmpRelationship,_tmpLastModified,_tmpEmail);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, while the query object lives on until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the family query object to the pool once the callable is collected; until then,
        // every rerun reuses the familyId bound when the LiveData was created.
        _statement.release();
      }
    });
  }
}
