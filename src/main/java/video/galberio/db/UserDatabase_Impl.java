/*
 * Implements the Room database behind UserDatabase: it builds the SQLite open helper for schema
 * version 6, creates, drops and checks six tables, registers them for change tracking, empties
 * them on request and hands out one DAO object per table. Room calls createOpenHelper and
 * createInvalidationTracker while setting the database up. The open helper then runs
 * createAllTables on a new file, dropAllTables on a destructive migration and onValidateSchema
 * after creation or migration. onOpen stores the live connection and starts change tracking before
 * any registered callback sees it. Each DAO getter builds its implementation lazily and passes
 * this database in, so all DAOs share one connection and one tracker.
 */
package video.galberio.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import video.galberio.db.dao.FaceBodyPhotoDao;
import video.galberio.db.dao.FaceBodyPhotoDaoImpl;
import video.galberio.db.dao.FaceSelectPhotoDao;
import video.galberio.db.dao.FaceSelectPhotoDaoImpl;
import video.galberio.db.dao.MineRightsDaoImpl;
import video.galberio.db.dao.RecentPhotoDao;
import video.galberio.db.dao.RecentPhotoDaoImpl;
import video.galberio.db.dao.RightsDao;
import video.galberio.db.dao.UploadPhotoDao;
import video.galberio.db.dao.UploadPhotoDaoImpl;
import video.galberio.db.dao.UploadVideoDao;
import video.galberio.db.dao.UploadVideoDaoImpl;

/**
 * The unchecked-warning suppression covers the whole class. The table names written in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables
 * must stay identical, or tracking and wiping would miss a table.
 */
@SuppressWarnings("unchecked")
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Lazily filled DAO cache. It is volatile so that an instance written inside the getter's
   * synchronized block is visible to threads that read the field without taking the lock.
   */
  public volatile FaceBodyPhotoDao faceBodyPhotoDao;

  public volatile UploadPhotoDao uploadPhotoDao;

  /**
   * Declared as RightsDao but filled with a MineRightsDaoImpl by getRightsDao.
   */
  public volatile RightsDao mineRightsDao;

  public volatile FaceSelectPhotoDao faceSelectPhotoDao;

  public volatile RecentPhotoDao recentPhotoDao;

  public volatile UploadVideoDao uploadVideoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 passed to the delegate is the schema version. The two strings after the delegate are
    // the identity hash and the legacy hash. The helper compares them with the hash stored in the
    // file to detect a schema change that came without a version change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by filePath, so a file path maps to at most one row, and every column rejects
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FaceBodyPhoto` (`filePath` TEXT NOT NULL, `fileUpdateTime` INTEGER NOT NULL, `dbUpdateTime` INTEGER NOT NULL, `haveFace` INTEGER NOT NULL, `haveBody` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`filePath`))");
        // Keyed by cloudUrl; originFilPath and processFilPath are the only columns here that
        // accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `uploadPhoto` (`cloudUrl` TEXT NOT NULL, `userId` TEXT NOT NULL, `originFilPath` TEXT, `processFilPath` TEXT, `faceIndex` INTEGER NOT NULL, `checkResult` INTEGER NOT NULL, `lastCheckValidTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `dbUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`cloudUrl`))");
        // id is AUTOINCREMENT, so SQLite gives each new row a larger id than any used before and
        // never hands out the id of a deleted row again. relateInfo and templateInfo are the only
        // nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MineRights` (`typeId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `relateInfo` TEXT, `templateInfo` TEXT, `insertTimeInterval` INTEGER NOT NULL, `updateTimeInterval` INTEGER NOT NULL, `rightsStatus` INTEGER NOT NULL, `appVersion` TEXT NOT NULL, `ttid` TEXT NOT NULL)");
        // The key is faceIndex alone, so rows with different userId values still share one key
        // space; processFilPath is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `faceSelectPhoto` (`userId` TEXT NOT NULL, `processFilPath` TEXT, `cloudUrl` TEXT NOT NULL, `imageType` INTEGER NOT NULL, `faceIndex` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`faceIndex`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recentPhoto` (`path` TEXT NOT NULL, `dbUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        // Keyed by fileMd5; the id column is an ordinary NOT NULL integer here, not part of the
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `uploadVideo` (`fileMd5` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `fileType` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `chunksIndex` INTEGER NOT NULL, `chunks` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, `uploadId` TEXT NOT NULL, `accessUrl` TEXT NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`fileMd5`))");
        // This bookkeeping table holds the schema identity hash that the open helper reads back on
        // later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single fixed-id row instead of adding a second one. The
        // stored hash must equal the first hash passed to RoomOpenHelper, or the next open reports
        // a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6d43efc69fce477f17becccf40affa2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares a foreign key, so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `FaceBodyPhoto`");
        _db.execSQL("DROP TABLE IF EXISTS `uploadPhoto`");
        _db.execSQL("DROP TABLE IF EXISTS `MineRights`");
        _db.execSQL("DROP TABLE IF EXISTS `faceSelectPhoto`");
        _db.execSQL("DROP TABLE IF EXISTS `recentPhoto`");
        _db.execSQL("DROP TABLE IF EXISTS `uploadVideo`");
        // mCallbacks is null when no callback was registered. The index loop reads the size once
        // and notifies callbacks in registration order after all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only after a new file was created and createAllTables finished, not on later opens.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker initialised before the callbacks run,
        // so a callback that queries or observes tables already works on this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step and removes full-text-search sync triggers so that
        // migrations can alter tables freely.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what the file actually
        // contains. The map capacity, 7 here, equals the column count.
        final HashMap<String, TableInfo.Column> _columnsFaceBodyPhoto = new HashMap<String, TableInfo.Column>(7);
        // The Column arguments are name, SQL type, not-null flag, position in the primary key (1
        // for the first key column, 0 for a non-key column) and default value (none).
        _columnsFaceBodyPhoto.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceBodyPhoto.put("fileUpdateTime", new TableInfo.Column("fileUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceBodyPhoto.put("dbUpdateTime", new TableInfo.Column("dbUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceBodyPhoto.put("haveFace", new TableInfo.Column("haveFace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceBodyPhoto.put("haveBody", new TableInfo.Column("haveBody", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceBodyPhoto.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceBodyPhoto.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the entity declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaceBodyPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaceBodyPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaceBodyPhoto = new TableInfo("FaceBodyPhoto", _columnsFaceBodyPhoto, _foreignKeysFaceBodyPhoto, _indicesFaceBodyPhoto);
        // Reads the table's present columns, keys and indices from the open database for
        // comparison.
        final TableInfo _existingFaceBodyPhoto = TableInfo.read(_db, "FaceBodyPhoto");
        // Validation stops at the first table that differs. The message names the table and the
        // model class and prints both shapes, and RoomOpenHelper treats the false result as a
        // failed open.
        if (!_infoFaceBodyPhoto.equals(_existingFaceBodyPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "FaceBodyPhoto(video.galberio.db.model.FaceBodyPhoto).\n"
                  + " Expected:\n" + _infoFaceBodyPhoto + "\n"
                  + " Found:\n" + _existingFaceBodyPhoto);
        }
        // Nine columns; the two path columns are expected with the not-null flag false, matching
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUploadPhoto = new HashMap<String, TableInfo.Column>(9);
        _columnsUploadPhoto.put("cloudUrl", new TableInfo.Column("cloudUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("originFilPath", new TableInfo.Column("originFilPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("processFilPath", new TableInfo.Column("processFilPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("faceIndex", new TableInfo.Column("faceIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("checkResult", new TableInfo.Column("checkResult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("lastCheckValidTime", new TableInfo.Column("lastCheckValidTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("dbUpdateTime", new TableInfo.Column("dbUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadPhoto = new TableInfo("uploadPhoto", _columnsUploadPhoto, _foreignKeysUploadPhoto, _indicesUploadPhoto);
        final TableInfo _existingUploadPhoto = TableInfo.read(_db, "uploadPhoto");
        if (!_infoUploadPhoto.equals(_existingUploadPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "uploadPhoto(video.galberio.db.model.UploadPhoto).\n"
                  + " Expected:\n" + _infoUploadPhoto + "\n"
                  + " Found:\n" + _existingUploadPhoto);
        }
        // id is the only key column and carries key position 1; AUTOINCREMENT does not appear in
        // the column info.
        final HashMap<String, TableInfo.Column> _columnsMineRights = new HashMap<String, TableInfo.Column>(10);
        _columnsMineRights.put("typeId", new TableInfo.Column("typeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMineRights.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMineRights.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMineRights.put("relateInfo", new TableInfo.Column("relateInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMineRights.put("templateInfo", new TableInfo.Column("templateInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMineRights.put("insertTimeInterval", new TableInfo.Column("insertTimeInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMineRights.put("updateTimeInterval", new TableInfo.Column("updateTimeInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMineRights.put("rightsStatus", new TableInfo.Column("rightsStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMineRights.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMineRights.put("ttid", new TableInfo.Column("ttid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMineRights = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMineRights = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMineRights = new TableInfo("MineRights", _columnsMineRights, _foreignKeysMineRights, _indicesMineRights);
        final TableInfo _existingMineRights = TableInfo.read(_db, "MineRights");
        if (!_infoMineRights.equals(_existingMineRights)) {
          return new RoomOpenHelper.ValidationResult(false, "MineRights(video.galberio.db.model.RightsModel).\n"
                  + " Expected:\n" + _infoMineRights + "\n"
                  + " Found:\n" + _existingMineRights);
        }
        // faceIndex, not userId, carries key position 1, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFaceSelectPhoto = new HashMap<String, TableInfo.Column>(6);
        _columnsFaceSelectPhoto.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceSelectPhoto.put("processFilPath", new TableInfo.Column("processFilPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceSelectPhoto.put("cloudUrl", new TableInfo.Column("cloudUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceSelectPhoto.put("imageType", new TableInfo.Column("imageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceSelectPhoto.put("faceIndex", new TableInfo.Column("faceIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceSelectPhoto.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaceSelectPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaceSelectPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaceSelectPhoto = new TableInfo("faceSelectPhoto", _columnsFaceSelectPhoto, _foreignKeysFaceSelectPhoto, _indicesFaceSelectPhoto);
        final TableInfo _existingFaceSelectPhoto = TableInfo.read(_db, "faceSelectPhoto");
        if (!_infoFaceSelectPhoto.equals(_existingFaceSelectPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "faceSelectPhoto(video.galberio.db.model.FaceSelectPhoto).\n"
                  + " Expected:\n" + _infoFaceSelectPhoto + "\n"
                  + " Found:\n" + _existingFaceSelectPhoto);
        }
        // The smallest table, with path as its key and one timestamp column.
        final HashMap<String, TableInfo.Column> _columnsRecentPhoto = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentPhoto.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentPhoto.put("dbUpdateTime", new TableInfo.Column("dbUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentPhoto = new TableInfo("recentPhoto", _columnsRecentPhoto, _foreignKeysRecentPhoto, _indicesRecentPhoto);
        final TableInfo _existingRecentPhoto = TableInfo.read(_db, "recentPhoto");
        if (!_infoRecentPhoto.equals(_existingRecentPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "recentPhoto(video.galberio.db.model.RecentPhoto).\n"
                  + " Expected:\n" + _infoRecentPhoto + "\n"
                  + " Found:\n" + _existingRecentPhoto);
        }
        // Thirteen columns, all not-null, with fileMd5 as the only key column.
        final HashMap<String, TableInfo.Column> _columnsUploadVideo = new HashMap<String, TableInfo.Column>(13);
        _columnsUploadVideo.put("fileMd5", new TableInfo.Column("fileMd5", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("videoPath", new TableInfo.Column("videoPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("chunksIndex", new TableInfo.Column("chunksIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("chunks", new TableInfo.Column("chunks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("uploadId", new TableInfo.Column("uploadId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("accessUrl", new TableInfo.Column("accessUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadVideo = new TableInfo("uploadVideo", _columnsUploadVideo, _foreignKeysUploadVideo, _indicesUploadVideo);
        final TableInfo _existingUploadVideo = TableInfo.read(_db, "uploadVideo");
        if (!_infoUploadVideo.equals(_existingUploadVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "uploadVideo(video.galberio.db.model.UploadVideo).\n"
                  + " Expected:\n" + _infoUploadVideo + "\n"
                  + " Found:\n" + _existingUploadVideo);
        }
        // Reached only after all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f6d43efc69fce477f17becccf40affa2", "67d3c1996fc5ff059f99e5a78d8f8692");
    // Uses the context and database file name from Room's configuration; a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite helper implementation runs the
    // callback built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No full-text-search shadow tables or views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for changes to the tables listed here; a new entity table must
    // be added to this list to be tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FaceBodyPhoto","uploadPhoto","MineRights","faceSelectPhoto","recentPhoto","uploadVideo");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread (unless main-thread queries were allowed), because the
    // deletes and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes run in one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FaceBodyPhoto`");
      _db.execSQL("DELETE FROM `uploadPhoto`");
      _db.execSQL("DELETE FROM `MineRights`");
      _db.execSQL("DELETE FROM `faceSelectPhoto`");
      _db.execSQL("DELETE FROM `recentPhoto`");
      _db.execSQL("DELETE FROM `uploadVideo`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases it even when a delete throws; the data is kept
      // unless setTransactionSuccessful was reached.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies pending pages into the main file before VACUUM
      // rebuilds it; the returned cursor is closed right away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
      // transaction, endTransaction above only closed the inner one, so the rebuild is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation reports needing, so
    // Room can check that they were supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FaceBodyPhotoDao.class, FaceBodyPhotoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UploadPhotoDao.class, UploadPhotoDaoImpl.getRequiredConverters());
    // RightsDao is paired with MineRightsDaoImpl, the class its getter creates.
    _typeConvertersMap.put(RightsDao.class, MineRightsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FaceSelectPhotoDao.class, FaceSelectPhotoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecentPhotoDao.class, RecentPhotoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UploadVideoDao.class, UploadVideoDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist; any upgrade to version 6 depends on migrations supplied
    // through Room's builder or on a destructive migration.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FaceBodyPhotoDao getFaceBodyPhotoDao() {
    // Fast path without locking once the DAO exists. The volatile read guarantees that a fully
    // built instance is seen.
    if (faceBodyPhotoDao != null) {
      return faceBodyPhotoDao;
    } else {
      // Locks on the database object itself, which all six getters share, so two threads cannot
      // build two instances.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first check and acquiring the lock.
        if(faceBodyPhotoDao == null) {
          faceBodyPhotoDao = new FaceBodyPhotoDaoImpl(this);
        }
        return faceBodyPhotoDao;
      }
    }
  }

  @Override
  public UploadPhotoDao getUploadPhotoDao() {
    if (uploadPhotoDao != null) {
      return uploadPhotoDao;
    } else {
      synchronized(this) {
        if(uploadPhotoDao == null) {
          uploadPhotoDao = new UploadPhotoDaoImpl(this);
        }
        return uploadPhotoDao;
      }
    }
  }

  @Override
  public RightsDao getRightsDao() {
    // Same double-checked pattern; every later call returns the one MineRightsDaoImpl created
    // here.
    if (mineRightsDao != null) {
      return mineRightsDao;
    } else {
      synchronized(this) {
        if(mineRightsDao == null) {
          mineRightsDao = new MineRightsDaoImpl(this);
        }
        return mineRightsDao;
      }
    }
  }

  @Override
  public FaceSelectPhotoDao getFaceSelectPhotoDao() {
    // Same lazy pattern: one FaceSelectPhotoDaoImpl per database instance.
    if (faceSelectPhotoDao != null) {
      return faceSelectPhotoDao;
    } else {
      synchronized(this) {
        if(faceSelectPhotoDao == null) {
          faceSelectPhotoDao = new FaceSelectPhotoDaoImpl(this);
        }
        return faceSelectPhotoDao;
      }
    }
  }

  @Override
  public RecentPhotoDao getRecentPhotoDao() {
    // Same lazy pattern: one RecentPhotoDaoImpl per database instance.
    if (recentPhotoDao != null) {
      return recentPhotoDao;
    } else {
      synchronized(this) {
        if(recentPhotoDao == null) {
          recentPhotoDao = new RecentPhotoDaoImpl(this);
        }
        return recentPhotoDao;
      }
    }
  }

  @Override
  public UploadVideoDao getUploadVideoDao() {
    // Same lazy pattern: one UploadVideoDaoImpl per database instance, sharing this database's
    // connection.
    if (uploadVideoDao != null) {
      return uploadVideoDao;
    } else {
      synchronized(this) {
        if(uploadVideoDao == null) {
          uploadVideoDao = new UploadVideoDaoImpl(this);
        }
        return uploadVideoDao;
      }
    }
  }
}
