/*
 * Builds and checks the SQLite store behind WorkDao. createOpenHelper hands RoomOpenHelper a
 * delegate that creates the works table on a new file and drops it on a destructive migration. On
 * open, the delegate compares the table on disk with the expected column list and starts change
 * tracking. clearAllTables empties works in a transaction and then reclaims file space. workDao
 * builds one WorkDao_Impl on first use and returns it on every later call.
 */
package video.galberio.make.db;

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

import work.WorkDao;
import work.WorkDao_Impl;

/**
 * Room database for the works table, in the shape Room's compiler emits: schema, its validation,
 * the change tracker and the lazily built WorkDao.
 */
@SuppressWarnings("unchecked")
public final class WorksDatabase_Impl extends WorksDatabase {
  /**
   * Written only under the lock in workDao; volatile lets a thread that reads it without the lock
   * see a fully built instance.
   */
  private volatile WorkDao _workDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 3. mediaType (version 2) and imageKey (version 3) come from the migrations
    // in WorksCenter on older files.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only imageKey may be NULL, and jobId is the primary key, so each job has at most one
        // row. IF NOT EXISTS leaves an existing table alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `works` (`jobId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `resultImage` TEXT NOT NULL, `sourceImage` TEXT NOT NULL, `templateModel` TEXT NOT NULL, `status` TEXT NOT NULL, `mediaType` INTEGER NOT NULL, `imageKey` TEXT, PRIMARY KEY(`jobId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps one fixed row holding the schema identity hash; RoomOpenHelper compares it on
        // later opens and fails if the schema changed without a version change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '817affc509c8de662ba40d3493d6e8ab')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only works is dropped, and the callbacks hear of the destructive migration after the
        // table is gone.
        db.execSQL("DROP TABLE IF EXISTS `works`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised and before any callback runs, so both
        // already see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // A column added by a migration with a DEFAULT still matches: the entity gives no default,
        // so defaults are not compared.
        final HashMap<String, TableInfo.Column> _columnsWorks = new HashMap<String, TableInfo.Column>(8);
        // jobId has primary key position 1; every other column has 0, which marks it as outside
        // the key.
        _columnsWorks.put("jobId", new TableInfo.Column("jobId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("resultImage", new TableInfo.Column("resultImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("sourceImage", new TableInfo.Column("sourceImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("templateModel", new TableInfo.Column("templateModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("mediaType", new TableInfo.Column("mediaType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("imageKey", new TableInfo.Column("imageKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorks = new TableInfo("works", _columnsWorks, _foreignKeysWorks, _indicesWorks);
        final TableInfo _existingWorks = TableInfo.read(db, "works");
        // A mismatch in columns, types, nullability, key positions, foreign keys or indices fails
        // validation. RoomOpenHelper then throws, and the message shows the expected and found
        // shapes side by side.
        if (!_infoWorks.equals(_existingWorks)) {
          return new RoomOpenHelper.ValidationResult(false, "works(work.WorkRecord).\n"
                  + " Expected:\n" + _infoWorks + "\n"
                  + " Found:\n" + _existingWorks);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "817affc509c8de662ba40d3493d6e8ab", "f8dda80702b3259fc821113f482c9f62");
    // config.name is passed through unchanged; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because there are no FTS tables or views, so works is the only table
    // tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "works");
  }

  @Override
  public void clearAllTables() {
    // Unless main-thread queries are allowed, this throws on the main thread, because the delete
    // and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `works`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes it into the main file. VACUUM then
      // shrinks the file only when no outer transaction is open, since SQLite rejects VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The list is empty because WorkDao_Impl creates its own TemplateModelConverter instead of
    // needing one supplied by the builder.
    _typeConvertersMap.put(WorkDao.class, WorkDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so version upgrades depend on migrations given when the
    // database is built.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WorkDao workDao() {
    // Double-checked locking. Once the DAO is built, reads skip the lock; the second null check
    // stops two threads that both passed the first check from each creating one.
    if (_workDao != null) {
      return _workDao;
    } else {
      synchronized(this) {
        if(_workDao == null) {
          _workDao = new WorkDao_Impl(this);
        }
        return _workDao;
      }
    }
  }
}
