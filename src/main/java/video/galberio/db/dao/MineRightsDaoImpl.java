/*
 * Implements RightsDao over the MineRights table. The constructor builds three write statements
 * once and holds them for the DAO's lifetime: an insertion adapter, an update adapter matched by
 * id, and a shared status-update statement. Each write runs in its own transaction through
 * CoroutinesRoom.execute, so callers suspend until it commits or fails. Each read acquires a
 * RoomSQLiteQuery, binds its arguments and runs it off the caller with a cancellation signal. The
 * three whole-row reads share __query for mapping, and getHiddenTemplatesByStatus reads one
 * column.
 */
package video.galberio.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import video.galberio.db.model.RightsModel;

/**
 * Room-backed access to the MineRights table (RightsDao), in the shape Room's compiler emits.
 */
public final class MineRightsDaoImpl implements RightsDao {
  private final RoomDatabase __db;

  /**
   * Bound by __bind, so column order here and in the update adapter must stay in step.
   */
  private final EntityInsertionAdapter<RightsModel> __insertionAdapterOfRightsModel;

  private final EntityDeletionOrUpdateAdapter<RightsModel> __updateAdapterOfRightsModel;

  /**
   * Acquired and released around each updateRightsStatusById call so the compiled statement can be
   * reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRightsStatusById;

  public MineRightsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a key clash throw, and insertRights then rolls its transaction back instead
    // of keeping a partial write.
    this.__insertionAdapterOfRightsModel = new EntityInsertionAdapter<RightsModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) lets SQLite pick the id for a model still holding 0.
        return "INSERT OR ABORT INTO `MineRights` (`typeId`,`id`,`userId`,`relateInfo`,`templateInfo`,`insertTimeInterval`,`updateTimeInterval`,`rightsStatus`,`appVersion`,`ttid`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final RightsModel value) {
        // Shares __bind with the update adapter so slots 1 to 10 mean the same columns in both
        // statements.
        __bind(stmt, value);
      }
    };
    this.__updateAdapterOfRightsModel = new EntityDeletionOrUpdateAdapter<RightsModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Eleven placeholders: the ten SET columns bound by __bind, then the id in the WHERE
        // clause at slot 11.
        return "UPDATE OR ABORT `MineRights` SET `typeId` = ?,`id` = ?,`userId` = ?,`relateInfo` = ?,`templateInfo` = ?,`insertTimeInterval` = ?,`updateTimeInterval` = ?,`rightsStatus` = ?,`appVersion` = ?,`ttid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final RightsModel value) {
        __bind(stmt, value);
        // Slot 2 and slot 11 carry the same id, so a model with id 7 runs SET id = 7 ... WHERE id
        // = 7 and the row keeps its key; no row with id 7 means nothing changes.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfUpdateRightsStatusById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders run status, updateTime, id, and updateRightsStatusById binds them in that
        // order.
        final String _query = "UPDATE MineRights SET rightsStatus = ?, updateTimeInterval = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Binds the ten columns in the order of both column lists, typeId at 1 through ttid at 10.
   */
  private static void __bind(final SupportSQLiteStatement stmt, final RightsModel value) {
    stmt.bindString(1, value.getTypeId());
    stmt.bindLong(2, value.getId());
    stmt.bindString(3, value.getUserId());
    // relateInfo and templateInfo are the only columns with a null branch, so a null stores SQL
    // NULL.
    if (value.getRelateInfo() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getRelateInfo());
    }
    if (value.getTemplateInfo() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getTemplateInfo());
    }
    stmt.bindLong(6, value.getInsertTimeInterval());
    stmt.bindLong(7, value.getUpdateTimeInterval());
    stmt.bindLong(8, value.getRightsStatus());
    stmt.bindString(9, value.getAppVersion());
    stmt.bindString(10, value.getTtid());
  }

  /**
   * inTransaction is true, so the work runs as a write on Room's transaction path and resumes the
   * caller with Unit.
   */
  @Override
  public Object insertRights(final RightsModel model, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is only reached if insert returns; a thrown exception skips it
        // and endTransaction in finally rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRightsModel.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateRightsData(final RightsModel model,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the updated-row count, which is dropped, so an id with no row ends
          // without error.
          __updateAdapterOfRightsModel.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateRightsStatusById(final int id, final int status, final long updateTime,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire before binding and release in the outer finally, so the shared statement is
        // handed back even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRightsStatusById.acquire();
        _stmt.bindLong(1, status);
        _stmt.bindLong(2, updateTime);
        // With id 5, status 0 and updateTime 1000 this runs UPDATE ... rightsStatus = 0,
        // updateTimeInterval = 1000 WHERE id = 5.
        _stmt.bindLong(3, id);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded; an unknown id updates nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRightsStatusById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllRights(final Continuation<? super List<RightsModel>> $completion) {
    final String _sql = "SELECT * FROM MineRights";
    // Argument count 0 matches the query having no placeholders; __query releases the statement
    // when done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement, $completion);
  }

  @Override
  public Object getRightsByType(final String type,
      final Continuation<? super List<RightsModel>> $completion) {
    final String _sql = "SELECT * FROM MineRights WHERE typeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Matches typeId exactly as stored, so the caller must pass the same string the row was
    // written with.
    _statement.bindString(1, type);
    return __query(_statement, $completion);
  }

  @Override
  public Object getRightsByStatusAndType(final String type, final int status,
      final Continuation<? super List<RightsModel>> $completion) {
    final String _sql = "SELECT * FROM MineRights WHERE typeId = ? AND rightsStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, type);
    // Bind order follows the placeholders: type at 1, status at 2.
    _statement.bindLong(2, status);
    return __query(_statement, $completion);
  }

  @Override
  public Object getHiddenTemplatesByStatus(final int status,
      final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT templateInfo FROM MineRights WHERE rightsStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The one argument fills the rightsStatus placeholder.
    _statement.bindLong(1, status);
    // Passed to CoroutinesRoom.execute so cancelling the calling coroutine can stop the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; no matching rows give an empty list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Only templateInfo is selected, so it is column 0 of every row.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor is closed before the query is released; after release the statement must not be
          // used again, so each call acquires its own.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The three row queries read whole rows, so they share this cursor mapping. The model is built
   * from typeId and every other column is then set on it.
   */
  private Object __query(final RoomSQLiteQuery _statement,
      final Continuation<? super List<RightsModel>> $completion) {
    // Same cancellation handling as getHiddenTemplatesByStatus, shared by all three row reads.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RightsModel>>() {
      @Override
      @NonNull
      public List<RightsModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once by name before the loop; a missing column throws here
          // rather than mid-row.
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRelateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "relateInfo");
          final int _cursorIndexOfTemplateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "templateInfo");
          final int _cursorIndexOfInsertTimeInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTimeInterval");
          final int _cursorIndexOfUpdateTimeInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeInterval");
          final int _cursorIndexOfRightsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rightsStatus");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfTtid = CursorUtil.getColumnIndexOrThrow(_cursor, "ttid");
          final List<RightsModel> _result = new ArrayList<RightsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RightsModel _item;
            // RightsModel takes typeId in its constructor, so the remaining nine columns are
            // applied with setters afterwards.
            _item = new RightsModel(_cursor.getString(_cursorIndexOfTypeId));
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            // The two nullable columns are checked so a NULL becomes null on the model instead of
            // being read as a string.
            if (_cursor.isNull(_cursorIndexOfRelateInfo)) {
              _item.setRelateInfo(null);
            } else {
              _item.setRelateInfo(_cursor.getString(_cursorIndexOfRelateInfo));
            }
            if (_cursor.isNull(_cursorIndexOfTemplateInfo)) {
              _item.setTemplateInfo((String) null);
            } else {
              _item.setTemplateInfo(_cursor.getString(_cursorIndexOfTemplateInfo));
            }
            _item.setInsertTimeInterval(_cursor.getLong(_cursorIndexOfInsertTimeInterval));
            _item.setUpdateTimeInterval(_cursor.getLong(_cursorIndexOfUpdateTimeInterval));
            // rightsStatus is read back as an int, matching the long bound on write.
            _item.setRightsStatus(_cursor.getInt(_cursorIndexOfRightsStatus));
            _item.setAppVersion(_cursor.getString(_cursorIndexOfAppVersion));
            _item.setTtid(_cursor.getString(_cursorIndexOfTtid));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing here returns the query acquired by the calling method, so callers must not
          // release it themselves.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps to a plain string or number without a type converter.
    return Collections.emptyList();
  }
}
