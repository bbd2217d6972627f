/*
 * Reads and writes the `family` table through Room and maps its rows to `FamilyItem`,
 * `DirectoryList` and `BranchModel` objects. The write methods (insert, delete all, delete by id)
 * run at once on the calling thread, each inside its own transaction. The query methods return
 * LiveData built from the database's invalidation tracker, so their SQL runs again whenever a
 * listed table changes. Two of the queries join `family` to `members` on the family's
 * `internal_id`. Each query keeps its own `RoomSQLiteQuery` for as long as its callable lives and
 * gives it back in `finalize`.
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

import com.allelia.chakkuthara.data.model.directory.BranchModel;
import com.allelia.chakkuthara.data.model.directory.DirectoryList;
import com.allelia.chakkuthara.data.model.directory.FamilyItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the `FamilyDao` contract directly over SQL, so the column names in the strings below
 * must stay in step with the `family` and `members` table definitions. Otherwise
 * `getColumnIndexOrThrow` fails when the query is read.
 */
public final class FamilyDao_Impl implements FamilyDao {
  /**
   * The database passed in at construction; every statement, transaction and LiveData here goes
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Binds one `FamilyItem` into a prepared INSERT OR REPLACE; it is shared by the single-item and
   * list inserts.
   */
  private final EntityInsertionAdapter<FamilyItem> __insertionAdapterOfFamilyItem;

  /**
   * A reusable DELETE with no arguments; `acquire` and `release` must be paired around each use so
   * the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFamily;

  /**
   * A reusable DELETE that takes one bound id; a stale binding is replaced on each call because
   * `deleteFamilyById` binds index 1 before running it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFamilyById;

  /**
   * Builds all three write statements up front and leaves the read queries to be built per call;
   * nothing touches the database until a method runs.
   */
  public FamilyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFamilyItem = new EntityInsertionAdapter<FamilyItem>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions used in `bind`. Reordering a column here
        // means renumbering its `bindString`/`bindNull` index to match. OR REPLACE makes a row
        // that clashes on a unique or primary key overwrite the stored one rather than fail.
        return "INSERT OR REPLACE INTO `family` (`zip`,`postoffice`,`address`,`internal_id`,`city`,`latitude`,`del_status`,`branch`,`branch_id`,`family_photo`,`id`,`state`,`last_modified`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyItem value) {
        if (value.getZip() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZip());
        }
        if (value.getPostoffice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPostoffice());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        if (value.getInternalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInternalId());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLatitude());
        }
        if (value.getDelStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDelStatus());
        }
        if (value.getBranch() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBranch());
        }
        if (value.getBranchId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBranchId());
        }
        if (value.getFamilyPhoto() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFamilyPhoto());
        }
        // Position 11 is `id`, the eleventh name in the INSERT column list, even though it sits
        // near the end of the list.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
        if (value.getState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getState());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastModified());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongitude());
        }
      }
    };
    // Deletes every row of `family`. Rows in `members` are left alone by this statement.
    this.__preparedStmtOfDeleteFamily = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM family";
        return _query;
      }
    };
    // Matches rows by `id`, not by `internal_id`, which is the key the joins and
    // `getFamilyByInternalId` use.
    this.__preparedStmtOfDeleteFamilyById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM family WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertFamily(final FamilyItem item) {
    // Checks Room's rule that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs in a transaction so that an exception thrown by the adapter rolls back
    // before `endTransaction`. Without `setTransactionSuccessful` the work is not committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFamilyItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the insert threw. If `setTransactionSuccessful` was
      // skipped, the insert is rolled back here.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllFamily(final List<FamilyItem> family) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload runs the same prepared insert once per element inside one transaction.
      // If any element fails, none of the list is committed. An empty list commits nothing.
      __insertionAdapterOfFamilyItem.insert(family);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFamily() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released only after it
    // ends, so it is never handed to another caller while still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFamily.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in `finally` so a failed delete still returns the statement to the shared slot.
      __preparedStmtOfDeleteFamily.release(_stmt);
    }
  }

  @Override
  public void deleteFamilyById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFamilyById.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Since `id = NULL` is never true in SQL, a null argument
    // deletes no rows rather than throwing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The delete runs in its own transaction, and the changed `family` table then triggers a
    // refresh of every live query that lists it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFamilyById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FamilyItem>> queryFamily() {
    // Selects every column, so the column lookups below find all 14 `family` columns by name. Rows
    // come back sorted by `id`, highest first.
    final String _sql = "SELECT * FROM family order by id DESC";
    // The query takes 0 arguments, so nothing is bound before it is handed to the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only `family`; the `false` flag runs the callable outside a transaction
    // each time the table is invalidated and the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"family"}, false, new Callable<List<FamilyItem>>() {
      @Override
      public List<FamilyItem> call() throws Exception {
        // Each run opens a new cursor on the same kept statement. The cursor is closed in
        // `finally`, while the statement stays open for later refreshes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfPostoffice = CursorUtil.getColumnIndexOrThrow(_cursor, "postoffice");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_id");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "del_status");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id");
          final int _cursorIndexOfFamilyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "family_photo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // Uses the row count as the list's starting capacity. An empty table yields an empty
          // list, never null.
          final List<FamilyItem> _result = new ArrayList<FamilyItem>(_cursor.getCount());
          // Walks every row once. Each column is read with `getString`, so a NULL column gives a
          // null field in the `FamilyItem`.
          while (_cursor.moveToNext()) {
            final FamilyItem _item;
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            final String _tmpPostoffice;
            _tmpPostoffice = _cursor.getString(_cursorIndexOfPostoffice);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpInternalId;
            _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpDelStatus;
            _tmpDelStatus = _cursor.getString(_cursorIndexOfDelStatus);
            final String _tmpBranch;
            _tmpBranch = _cursor.getString(_cursorIndexOfBranch);
            final String _tmpBranchId;
            _tmpBranchId = _cursor.getString(_cursorIndexOfBranchId);
            final String _tmpFamilyPhoto;
            _tmpFamilyPhoto = _cursor.getString(_cursorIndexOfFamilyPhoto);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            // Constructor arguments follow the `FamilyItem` constructor's order, which matches the
            // INSERT column order rather than the SQL table order.
            _item = new FamilyItem(_tmpZip,_tmpPostoffice,_tmpAddress,_tmpInternalId,_tmpCity,_tmpLatitude,_tmpDelStatus,_tmpBranch,_tmpBranchId,_tmpFamilyPhoto,_tmpId,_tmpState,_tmpLastModified,_tmpLongitude);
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
  public LiveData<List<DirectoryList>> queryFamilyMembers() {
    // An inner join: a family with no matching member produces no row, and a family with three
    // members produces three rows that repeat the same family fields. Only `members.id` is
    // selected, so the "id" column read below is the member's id. Results are sorted by member
    // name.
    final String _sql = "SELECT family.internal_id, family.branch, family.branch_id,family.zip,family.postoffice,family.address,family.state,family.city,family.latitude,family.longitude, members.image,members.occupation,members.blood_group,members.designation, members.family_id, members.mobile,members.secondary,members.email, members.name,members.nickname, members.id FROM family JOIN members ON family.internal_id = members.family_id order by members.name ASC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both `family` and `members` are watched, so a change to either table re-runs the join.
    return __db.getInvalidationTracker().createLiveData(new String[]{"family","members"}, false, new Callable<List<DirectoryList>>() {
      @Override
      public List<DirectoryList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_id");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfPostoffice = CursorUtil.getColumnIndexOrThrow(_cursor, "postoffice");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
          final int _cursorIndexOfBloodGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "blood_group");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "family_id");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          // The lookup by name lets the SELECT list order differ from the constructor order
          // without breaking the mapping.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<DirectoryList> _result = new ArrayList<DirectoryList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DirectoryList _item;
            final String _tmpInternalId;
            _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
            final String _tmpBranch;
            _tmpBranch = _cursor.getString(_cursorIndexOfBranch);
            final String _tmpBranchId;
            _tmpBranchId = _cursor.getString(_cursorIndexOfBranchId);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            final String _tmpPostoffice;
            _tmpPostoffice = _cursor.getString(_cursorIndexOfPostoffice);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpOccupation;
            _tmpOccupation = _cursor.getString(_cursorIndexOfOccupation);
            final String _tmpBloodGroup;
            _tmpBloodGroup = _cursor.getString(_cursorIndexOfBloodGroup);
            final String _tmpDesignation;
            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            final String _tmpFamilyId;
            _tmpFamilyId = _cursor.getString(_cursorIndexOfFamilyId);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            final String _tmpSecondary;
            _tmpSecondary = _cursor.getString(_cursorIndexOfSecondary);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            // Blood group is passed before occupation here, the reverse of the SELECT list. The
            // values are taken by column name above, so each still lands in its named constructor
            // slot.
            _item = new DirectoryList(_tmpInternalId,_tmpBranch,_tmpBranchId,_tmpZip,_tmpPostoffice,_tmpAddress,_tmpState,_tmpCity,_tmpLatitude,_tmpLongitude,_tmpImage,_tmpBloodGroup,_tmpOccupation,_tmpDesignation,_tmpFamilyId,_tmpMobile,_tmpSecondary,_tmpEmail,_tmpName,_tmpNickname,_tmpId);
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
  public LiveData<List<DirectoryList>> queryLocationFamily() {
    // Same join and columns as `queryFamilyMembers`, filtered to members whose `relationid` is the
    // text '1' and families whose latitude is not empty. In SQL, `NULL != ''` is not true, so
    // families with a NULL latitude are dropped too. For example, latitudes "", NULL and "9.9"
    // keep only the "9.9" row.
    final String _sql = "SELECT family.internal_id, family.branch, family.branch_id,family.zip,family.postoffice,family.address,family.state,family.city,family.latitude,family.longitude, members.image,members.occupation,members.blood_group,members.designation, members.family_id, members.mobile,members.secondary,members.email, members.name,members.nickname, members.id FROM family JOIN members ON family.internal_id = members.family_id where members.relationid = '1' AND family.latitude != '' order by members.name ASC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same two tables as the unfiltered join, so edits to either table refresh the
    // filtered list as well.
    return __db.getInvalidationTracker().createLiveData(new String[]{"family","members"}, false, new Callable<List<DirectoryList>>() {
      @Override
      public List<DirectoryList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_id");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfPostoffice = CursorUtil.getColumnIndexOrThrow(_cursor, "postoffice");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
          final int _cursorIndexOfBloodGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "blood_group");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "family_id");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<DirectoryList> _result = new ArrayList<DirectoryList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DirectoryList _item;
            final String _tmpInternalId;
            _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
            final String _tmpBranch;
            _tmpBranch = _cursor.getString(_cursorIndexOfBranch);
            final String _tmpBranchId;
            _tmpBranchId = _cursor.getString(_cursorIndexOfBranchId);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            final String _tmpPostoffice;
            _tmpPostoffice = _cursor.getString(_cursorIndexOfPostoffice);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpOccupation;
            _tmpOccupation = _cursor.getString(_cursorIndexOfOccupation);
            final String _tmpBloodGroup;
            _tmpBloodGroup = _cursor.getString(_cursorIndexOfBloodGroup);
            final String _tmpDesignation;
            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            final String _tmpFamilyId;
            _tmpFamilyId = _cursor.getString(_cursorIndexOfFamilyId);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            final String _tmpSecondary;
            _tmpSecondary = _cursor.getString(_cursorIndexOfSecondary);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item = new DirectoryList(_tmpInternalId,_tmpBranch,_tmpBranchId,_tmpZip,_tmpPostoffice,_tmpAddress,_tmpState,_tmpCity,_tmpLatitude,_tmpLongitude,_tmpImage,_tmpBloodGroup,_tmpOccupation,_tmpDesignation,_tmpFamilyId,_tmpMobile,_tmpSecondary,_tmpEmail,_tmpName,_tmpNickname,_tmpId);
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
  public LiveData<List<BranchModel>> queryDistinctBranch() {
    // DISTINCT applies to the (branch, branch_id) pair: one branch name stored with two different
    // ids gives two entries, and duplicate pairs across families collapse to one. SQLite treats
    // NULLs as equal for DISTINCT and sorts them first in ASC order.
    final String _sql = "select DISTINCT branch,branch_id from family ORDER by branch ASC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Depends only on `family`, so member changes do not re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"family"}, false, new Callable<List<BranchModel>>() {
      @Override
      public List<BranchModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id");
          final List<BranchModel> _result = new ArrayList<BranchModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BranchModel _item;
            final String _tmpBranch;
            _tmpBranch = _cursor.getString(_cursorIndexOfBranch);
            final String _tmpBranchId;
            _tmpBranchId = _cursor.getString(_cursorIndexOfBranchId);
            _item = new BranchModel(_tmpBranch,_tmpBranchId);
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
  public LiveData<FamilyItem> getFamilyByInternalId(final String internalId) {
    // Unlike the other queries, this one has one placeholder, so the statement is acquired with
    // room for 1 argument and bound once, before the LiveData is created.
    final String _sql = "SELECT * FROM family WHERE internal_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null `internalId` binds SQL NULL. Since `internal_id = NULL` matches nothing, the LiveData
    // then always emits null.
    if (internalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, internalId);
    }
    // The bound argument stays on the kept statement, so every refresh after a `family` change
    // searches for the same internal id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"family"}, false, new Callable<FamilyItem>() {
      @Override
      public FamilyItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfPostoffice = CursorUtil.getColumnIndexOrThrow(_cursor, "postoffice");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_id");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "del_status");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id");
          final int _cursorIndexOfFamilyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "family_photo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final FamilyItem _result;
          // Only the first matching row is mapped. If several rows share the internal id, the
          // others are ignored, and which one comes first is not fixed by any ORDER BY.
          if (_cursor.moveToFirst()) {
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            final String _tmpPostoffice;
            _tmpPostoffice = _cursor.getString(_cursorIndexOfPostoffice);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpInternalId;
            _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpDelStatus;
            _tmpDelStatus = _cursor.getString(_cursorIndexOfDelStatus);
            final String _tmpBranch;
            _tmpBranch = _cursor.getString(_cursorIndexOfBranch);
            final String _tmpBranchId;
            _tmpBranchId = _cursor.getString(_cursorIndexOfBranchId);
            final String _tmpFamilyPhoto;
            _tmpFamilyPhoto = _cursor.getString(_cursorIndexOfFamilyPhoto);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _result = new FamilyItem(_tmpZip,_tmpPostoffice,_tmpAddress,_tmpInternalId,_tmpCity,_tmpLatitude,_tmpDelStatus,_tmpBranch,_tmpBranchId,_tmpFamilyPhoto,_tmpId,_tmpState,_tmpLastModified,_tmpLongitude);
          } else {
            // No matching row yields a null value in the LiveData rather than an exception, so
            // observers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the single-argument statement the same way the other queries do, once the
        // callable is finalized.
        _statement.release();
      }
    });
  }
}
