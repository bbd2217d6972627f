/*
 * Defines the SQLite schema Room uses for seven cached tables and connects the open helper,
 * invalidation tracker and DAOs to it. On open, RoomOpenHelper checks the stored identity hash and
 * can run onValidateSchema, which builds the expected TableInfo for each table and compares it
 * with what is on disk. The first mismatch ends validation with a message. onOpen then records the
 * database and starts invalidation tracking, which every DAO's LiveData depends on. The table
 * names in createInvalidationTracker must match those created here.
 */
package com.allelia.chakkuthara.persistance.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.allelia.chakkuthara.persistance.dao.AboutFamilyDao;
import com.allelia.chakkuthara.persistance.dao.AboutFamilyDao_Impl;
import com.allelia.chakkuthara.persistance.dao.AnnouncementDao;
import com.allelia.chakkuthara.persistance.dao.AnnouncementDao_Impl;
import com.allelia.chakkuthara.persistance.dao.CommitteeDao;
import com.allelia.chakkuthara.persistance.dao.CommitteeDao_Impl;
import com.allelia.chakkuthara.persistance.dao.FamilyDao;
import com.allelia.chakkuthara.persistance.dao.FamilyDao_Impl;
import com.allelia.chakkuthara.persistance.dao.FlashnewsDao;
import com.allelia.chakkuthara.persistance.dao.FlashnewsDao_Impl;
import com.allelia.chakkuthara.persistance.dao.HistoryDao;
import com.allelia.chakkuthara.persistance.dao.HistoryDao_Impl;
import com.allelia.chakkuthara.persistance.dao.MembersDao;
import com.allelia.chakkuthara.persistance.dao.MembersDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The "family" database, version 1: seven tables, one per entity, each keyed by the server's id
 * (aboutfamily, which has none, by its modified date). The schema is checked against the identity
 * hash on open; a mismatch drops and recreates every table (AppModule builds the database with a
 * destructive fallback). DAOs are created once, on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so a DAO created by one thread under the lock is seen fully built by threads that
  // read the field without the lock.
  private volatile FlashnewsDao _flashnewsDao;

  private volatile AnnouncementDao _announcementDao;

  private volatile FamilyDao _familyDao;

  private volatile HistoryDao _historyDao;

  private volatile AboutFamilyDao _aboutFamilyDao;

  private volatile CommitteeDao _committeeDao;

  private volatile MembersDao _membersDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. If it is raised with no matching migration,
    // Room either fails to open or, when destructive fallback is enabled, drops and recreates
    // every table through the methods below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order here is the on-disk order. Every column except committee.positions is NOT
        // NULL, so each DAO binder must supply a non-null value for every field.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `family` (`zip` TEXT NOT NULL, `postoffice` TEXT NOT NULL, `address` TEXT NOT NULL, `internal_id` TEXT NOT NULL, `city` TEXT NOT NULL, `latitude` TEXT NOT NULL, `del_status` TEXT NOT NULL, `branch` TEXT NOT NULL, `branch_id` TEXT NOT NULL, `family_photo` TEXT NOT NULL, `id` TEXT NOT NULL, `state` TEXT NOT NULL, `last_modified` TEXT NOT NULL, `longitude` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `flashnews` (`news` TEXT NOT NULL, `del_status` TEXT NOT NULL, `id` TEXT NOT NULL, `last_modified` TEXT NOT NULL, `display_status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `announcement` (`date` TEXT NOT NULL, `del_status` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `last_modified` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`message` TEXT NOT NULL, `id` TEXT NOT NULL, `last_modified` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // aboutfamily uses modified_date as its primary key, so two rows with the same date cannot
        // coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `aboutfamily` (`response` TEXT NOT NULL, `about_family` TEXT NOT NULL, `modified_date` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`modified_date`))");
        // positions is the only column without NOT NULL in the whole schema, which is why it can
        // stay empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `committee` (`name` TEXT NOT NULL, `positions` TEXT, `id` TEXT NOT NULL, `cat_sort_order` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `members` (`image` TEXT NOT NULL, `family_id` TEXT NOT NULL, `dom` TEXT NOT NULL, `occupation` TEXT NOT NULL, `relation_sort_order` TEXT NOT NULL, `mobile` TEXT NOT NULL, `secondary` TEXT NOT NULL, `relationid` TEXT NOT NULL, `del_status` TEXT NOT NULL, `dob` TEXT NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `blood_group` TEXT NOT NULL, `id` TEXT NOT NULL, `designation` TEXT NOT NULL, `relationship` TEXT NOT NULL, `last_modified` TEXT NOT NULL, `email` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The master table keeps one fixed-key row holding the identity hash. Room reads that row
        // on later opens to detect a schema that differs from this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal must equal the first hash passed to RoomOpenHelper below, because the two
        // are written and checked as a pair.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ccd98cdd65a1f5ad258b5c8036b5670a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares foreign keys, so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `family`");
        _db.execSQL("DROP TABLE IF EXISTS `flashnews`");
        _db.execSQL("DROP TABLE IF EXISTS `announcement`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
        _db.execSQL("DROP TABLE IF EXISTS `aboutfamily`");
        _db.execSQL("DROP TABLE IF EXISTS `committee`");
        _db.execSQL("DROP TABLE IF EXISTS `members`");
        // mCallbacks may be null when no callbacks were registered, hence the guard. Each callback
        // is then told that the data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a fresh file, so callbacks see the
      // empty tables already in place.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored first because tracker setup and every later DAO query go through
        // this field.
        mDatabase = _db;
        // Sets up the triggers that record table changes. Without this, DAO LiveData would never
        // rerun after a write.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration alters tables. This schema has no FTS
        // tables, so normally there are none to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be rebuilt after a migration because no triggers were dropped for this
      // schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity 14 equals the number of family columns. Each Column gives the name,
        // affinity, NOT NULL flag, primary-key position (1 for the key, 0 otherwise), default
        // value and origin.
        final HashMap<String, TableInfo.Column> _columnsFamily = new HashMap<String, TableInfo.Column>(14);
        _columnsFamily.put("zip", new TableInfo.Column("zip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("postoffice", new TableInfo.Column("postoffice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("internal_id", new TableInfo.Column("internal_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("del_status", new TableInfo.Column("del_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("branch", new TableInfo.Column("branch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("branch_id", new TableInfo.Column("branch_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("family_photo", new TableInfo.Column("family_photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("last_modified", new TableInfo.Column("last_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set means any foreign key found on disk fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFamily = new HashSet<TableInfo.ForeignKey>(0);
        // Likewise, any index added to the disk table makes the comparison fail.
        final HashSet<TableInfo.Index> _indicesFamily = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFamily = new TableInfo("family", _columnsFamily, _foreignKeysFamily, _indicesFamily);
        // Reads the table as it exists on disk. A missing table reads as having no columns and so
        // fails the comparison.
        final TableInfo _existingFamily = TableInfo.read(_db, "family");
        // Validation stops at the first table that differs. The failure message names the entity
        // class and shows the expected and the found structure side by side.
        if (! _infoFamily.equals(_existingFamily)) {
          return new RoomOpenHelper.ValidationResult(false, "family(com.allelia.chakkuthara.data.model.directory.FamilyItem).\n"
                  + " Expected:\n" + _infoFamily + "\n"
                  + " Found:\n" + _existingFamily);
        }
        // Expected flashnews columns, with id as key position 1. They must stay in step with the
        // flashnews CREATE statement and the binds in FlashnewsDao_Impl.
        final HashMap<String, TableInfo.Column> _columnsFlashnews = new HashMap<String, TableInfo.Column>(5);
        _columnsFlashnews.put("news", new TableInfo.Column("news", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashnews.put("del_status", new TableInfo.Column("del_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashnews.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashnews.put("last_modified", new TableInfo.Column("last_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashnews.put("display_status", new TableInfo.Column("display_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlashnews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlashnews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlashnews = new TableInfo("flashnews", _columnsFlashnews, _foreignKeysFlashnews, _indicesFlashnews);
        final TableInfo _existingFlashnews = TableInfo.read(_db, "flashnews");
        if (! _infoFlashnews.equals(_existingFlashnews)) {
          return new RoomOpenHelper.ValidationResult(false, "flashnews(com.allelia.chakkuthara.data.model.flashnews.FlashnewsItem).\n"
                  + " Expected:\n" + _infoFlashnews + "\n"
                  + " Found:\n" + _existingFlashnews);
        }
        // Six announcement columns, all TEXT NOT NULL, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsAnnouncement = new HashMap<String, TableInfo.Column>(6);
        _columnsAnnouncement.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("del_status", new TableInfo.Column("del_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("last_modified", new TableInfo.Column("last_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnnouncement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnnouncement = new TableInfo("announcement", _columnsAnnouncement, _foreignKeysAnnouncement, _indicesAnnouncement);
        final TableInfo _existingAnnouncement = TableInfo.read(_db, "announcement");
        if (! _infoAnnouncement.equals(_existingAnnouncement)) {
          return new RoomOpenHelper.ValidationResult(false, "announcement(com.allelia.chakkuthara.data.model.notification.AnnouncementEvent).\n"
                  + " Expected:\n" + _infoAnnouncement + "\n"
                  + " Found:\n" + _existingAnnouncement);
        }
        // Three history columns. message is the name HistoryDao_Impl reads into History's text
        // field.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsHistory.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("last_modified", new TableInfo.Column("last_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "history");
        if (! _infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "history(com.allelia.chakkuthara.data.model.message.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsAboutfamily = new HashMap<String, TableInfo.Column>(4);
        _columnsAboutfamily.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAboutfamily.put("about_family", new TableInfo.Column("about_family", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // modified_date holds primary-key position 1, matching PRIMARY KEY(`modified_date`) in
        // createAllTables.
        _columnsAboutfamily.put("modified_date", new TableInfo.Column("modified_date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // status is the only INTEGER column in the schema. Changing its type on either side makes
        // validation fail.
        _columnsAboutfamily.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAboutfamily = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAboutfamily = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAboutfamily = new TableInfo("aboutfamily", _columnsAboutfamily, _foreignKeysAboutfamily, _indicesAboutfamily);
        final TableInfo _existingAboutfamily = TableInfo.read(_db, "aboutfamily");
        if (! _infoAboutfamily.equals(_existingAboutfamily)) {
          return new RoomOpenHelper.ValidationResult(false, "aboutfamily(com.allelia.chakkuthara.data.model.message.AboutFamily).\n"
                  + " Expected:\n" + _infoAboutfamily + "\n"
                  + " Found:\n" + _existingAboutfamily);
        }
        final HashMap<String, TableInfo.Column> _columnsCommittee = new HashMap<String, TableInfo.Column>(4);
        _columnsCommittee.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flag marks positions as nullable, matching the CREATE statement. Changing only
        // one of the two would fail validation on every open.
        _columnsCommittee.put("positions", new TableInfo.Column("positions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommittee.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommittee.put("cat_sort_order", new TableInfo.Column("cat_sort_order", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommittee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommittee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommittee = new TableInfo("committee", _columnsCommittee, _foreignKeysCommittee, _indicesCommittee);
        final TableInfo _existingCommittee = TableInfo.read(_db, "committee");
        if (! _infoCommittee.equals(_existingCommittee)) {
          return new RoomOpenHelper.ValidationResult(false, "committee(com.allelia.chakkuthara.data.model.committee.CommiteeItem).\n"
                  + " Expected:\n" + _infoCommittee + "\n"
                  + " Found:\n" + _existingCommittee);
        }
        // The members table has 18 columns, the widest in the schema, and the map capacity matches
        // that count.
        final HashMap<String, TableInfo.Column> _columnsMembers = new HashMap<String, TableInfo.Column>(18);
        _columnsMembers.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("family_id", new TableInfo.Column("family_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("dom", new TableInfo.Column("dom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("occupation", new TableInfo.Column("occupation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("relation_sort_order", new TableInfo.Column("relation_sort_order", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("secondary", new TableInfo.Column("secondary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("relationid", new TableInfo.Column("relationid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("del_status", new TableInfo.Column("del_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("dob", new TableInfo.Column("dob", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("blood_group", new TableInfo.Column("blood_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("designation", new TableInfo.Column("designation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("relationship", new TableInfo.Column("relationship", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("last_modified", new TableInfo.Column("last_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembers = new TableInfo("members", _columnsMembers, _foreignKeysMembers, _indicesMembers);
        final TableInfo _existingMembers = TableInfo.read(_db, "members");
        if (! _infoMembers.equals(_existingMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "members(com.allelia.chakkuthara.data.model.directory.MembersItem).\n"
                  + " Expected:\n" + _infoMembers + "\n"
                  + " Found:\n" + _existingMembers);
        }
        // Reached only when all seven tables match what is on disk.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ccd98cdd65a1f5ad258b5c8036b5670a", "126235eebca0acfe219d1e7b7a6135ec");
    // The file name comes from the builder configuration. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the configuration, so the builder decides which SQLite
    // implementation runs underneath.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views to expand into their
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // DAO LiveData watches these names. A table left out here would never notify its observers
    // after a write.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "family","flashnews","announcement","history","aboutfamily","committee","members");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread before opening the writable database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes run in one transaction, so the clear is kept whole or rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `family`");
      _db.execSQL("DELETE FROM `flashnews`");
      _db.execSQL("DELETE FROM `announcement`");
      _db.execSQL("DELETE FROM `history`");
      _db.execSQL("DELETE FROM `aboutfamily`");
      _db.execSQL("DELETE FROM `committee`");
      _db.execSQL("DELETE FROM `members`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies the deletions into the main file.
      // VACUUM then reclaims the freed pages. VACUUM cannot run inside a transaction, so it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No DAO needs a converter handed to the builder: CommitteeDao_Impl creates its own
   * DataTypeConverter.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so Room checks for no builder-supplied converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FlashnewsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AnnouncementDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FamilyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AboutFamilyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CommitteeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MembersDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no auto-migrations are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list, so only migrations added on the builder can move this database
    // between versions.
    return Arrays.asList();
  }

  @Override
  public FlashnewsDao FlashnewsDao() {
    // The fast path reads the volatile field without locking. Once set, the field never changes.
    if (_flashnewsDao != null) {
      return _flashnewsDao;
    } else {
      // The lock is the database itself, which all seven getters share. The second null check
      // stops two threads that both saw null from each creating a DAO.
      synchronized(this) {
        if(_flashnewsDao == null) {
          _flashnewsDao = new FlashnewsDao_Impl(this);
        }
        return _flashnewsDao;
      }
    }
  }

  @Override
  public AnnouncementDao AnnouncementDao() {
    // Same pattern as FlashnewsDao: an unlocked read first, then a locked re-check before creating
    // the DAO.
    if (_announcementDao != null) {
      return _announcementDao;
    } else {
      synchronized(this) {
        if(_announcementDao == null) {
          _announcementDao = new AnnouncementDao_Impl(this);
        }
        return _announcementDao;
      }
    }
  }

  @Override
  public FamilyDao FamilyDao() {
    // Once this field is set, every later caller gets the same FamilyDao_Impl.
    if (_familyDao != null) {
      return _familyDao;
    } else {
      synchronized(this) {
        if(_familyDao == null) {
          _familyDao = new FamilyDao_Impl(this);
        }
        return _familyDao;
      }
    }
  }

  @Override
  public HistoryDao HistoryDao() {
    // The same HistoryDao_Impl is shared by all callers, so its shared statements are shared too.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public AboutFamilyDao AboutFamilyDao() {
    // Same double-checked creation, guarded by the shared database lock.
    if (_aboutFamilyDao != null) {
      return _aboutFamilyDao;
    } else {
      synchronized(this) {
        if(_aboutFamilyDao == null) {
          _aboutFamilyDao = new AboutFamilyDao_Impl(this);
        }
        return _aboutFamilyDao;
      }
    }
  }

  @Override
  public CommitteeDao CommitteeDao() {
    // Threads that find the field unset wait on the database lock until one instance exists.
    if (_committeeDao != null) {
      return _committeeDao;
    } else {
      synchronized(this) {
        if(_committeeDao == null) {
          _committeeDao = new CommitteeDao_Impl(this);
        }
        return _committeeDao;
      }
    }
  }

  @Override
  public MembersDao MembersDao() {
    // The last lazily created DAO. It follows the same pattern, and this object is its lock.
    if (_membersDao != null) {
      return _membersDao;
    } else {
      synchronized(this) {
        if(_membersDao == null) {
          _membersDao = new MembersDao_Impl(this);
        }
        return _membersDao;
      }
    }
  }
}
