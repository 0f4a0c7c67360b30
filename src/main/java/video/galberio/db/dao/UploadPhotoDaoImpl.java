/*
 * Stores, removes and looks up UploadPhoto rows in the uploadPhoto table of a Room database
 * through suspend functions. The constructor prepares one insertion adapter, one deletion adapter
 * and two reusable delete statements, all tied to the shared RoomDatabase. The write methods run
 * these inside explicit transactions. Each finder builds a pooled query, binds its arguments on
 * the calling thread and maps each cursor row back into an UploadPhoto with the same nine-column
 * mapping. Every DAO method except getRequiredConverters hands a Callable to
 * CoroutinesRoom.execute, which suspends the caller until the work finishes and then resumes it
 * with Unit, a list or a single row.
 */
package video.galberio.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import video.galberio.db.model.UploadPhoto;

public final class UploadPhotoDaoImpl implements UploadPhotoDao {
  /**
   * The database that every adapter, shared statement and query here is bound to; the write
   * methods begin and end their transactions on it directly.
   */
  private final RoomDatabase __db;

  /**
   * Writes all nine columns with INSERT OR REPLACE. A new row that collides with an existing one
   * on a unique constraint therefore overwrites it instead of failing.
   */
  private final EntityInsertionAdapter<UploadPhoto> __insertionAdapterOfUploadPhoto;

  /**
   * Deletes by cloudUrl alone, so the other fields of the UploadPhoto passed in play no part in
   * which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<UploadPhoto> __deletionAdapterOfUploadPhoto;

  /**
   * Shared across calls, so each use acquires it, binds both placeholders, executes it and
   * releases it in a finally block for the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndProcessPath;

  /**
   * Follows the same acquire, bind, execute and release cycle as the statement above, with a
   * single placeholder.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  /**
   * Only builds the adapters and statements. Their SQL is compiled when a statement is first
   * acquired, so constructing this object touches no table.
   */
  public UploadPhotoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadPhoto = new EntityInsertionAdapter<UploadPhoto>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `uploadPhoto` (`cloudUrl`,`userId`,`originFilPath`,`processFilPath`,`faceIndex`,`checkResult`,`lastCheckValidTime`,`createTime`,`dbUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 9 follow the column list in createQuery, so adding or reordering a column
      // means changing both together. For example, a photo whose processFilPath is null gets NULL
      // at position 4, while faceIndex still lands at position 5.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final UploadPhoto value) {
        // Each nullable string column is stored as SQL NULL when its getter returns null.
        if (value.getCloudUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCloudUrl());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getOriginFilPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOriginFilPath());
        }
        if (value.getProcessFilPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProcessFilPath());
        }
        // The five numeric fields are always bound, widened to long, and have no null case.
        stmt.bindLong(5, value.getFaceIndex());
        stmt.bindLong(6, value.getCheckResult());
        stmt.bindLong(7, value.getLastCheckValidTime());
        stmt.bindLong(8, value.getCreateTime());
        stmt.bindLong(9, value.getDbUpdateTime());
      }
    };
    this.__deletionAdapterOfUploadPhoto = new EntityDeletionOrUpdateAdapter<UploadPhoto>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `uploadPhoto` WHERE `cloudUrl` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final UploadPhoto value) {
        // A null cloudUrl binds NULL. Because cloudUrl = NULL is never true in SQL, deleting such
        // an object removes no row.
        if (value.getCloudUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCloudUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteByUserAndProcessPath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The appended fragments yield userId = ? AND processFilPath = ?, with placeholder 1 for
        // the user and 2 for the path, matching the binds in deleteByUserAndProcessPath.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM uploadPhoto WHERE userId = ? ");
        _stringBuilder.append(" AND ");
        _stringBuilder.append("processFilPath = ?");
        return _stringBuilder.toString();
      }
    };
    this.__preparedStmtOfDeleteByUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final StringBuilder _stringBuilder = new StringBuilder();
        // One placeholder, filled with the user id by deleteByUser.
        _stringBuilder.append("DELETE FROM uploadPhoto WHERE userId = ?");
        return _stringBuilder.toString();
      }
    };
  }

  /**
   * Inserts or replaces one row. The true flag passed to CoroutinesRoom.execute marks the work as
   * transactional, so it runs on Room's transaction dispatcher.
   */
  @Override
  public Object insertUploadPhoto(final UploadPhoto uploadPhoto,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful has to come before endTransaction in the finally block. If
        // insert throws, the flag is never set, and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUploadPhoto.insert(uploadPhoto);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the row matched by the object's cloudUrl inside a transaction. The count returned by
   * handle is dropped, so callers only learn that the call completed.
   */
  @Override
  public Object deleteUploadPhoto(final UploadPhoto uploadPhoto,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUploadPhoto.handle(uploadPhoto);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every row for one user whose processFilPath equals the given path. A null userId or
   * path binds NULL, which matches nothing, so the call then deletes no row.
   */
  @Override
  public Object deleteByUserAndProcessPath(final String userId, final String processFilPath,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserAndProcessPath.acquire();
        if (userId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, userId);
        }
        if (processFilPath == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, processFilPath);
        }
        // The outer finally releases the statement whether the delete commits or throws, so the
        // next call can reuse it.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of removed rows, which this method discards.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByUserAndProcessPath.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Uses the same acquire, bind, transaction and release pattern as deleteByUserAndProcessPath,
   * but clears every row for the user whatever its path.
   */
  @Override
  public Object deleteByUser(final String userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUser.acquire();
        if (userId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, userId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByUser.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns every row matching both the user and the processFilPath. With no ORDER BY, rows come
   * back in whatever order SQLite yields, and the result is an empty list, not null, when nothing
   * matches.
   */
  @Override
  public Object findByUserAndProcessPath(final String userId, final String processFilPath,
      final Continuation<? super List<UploadPhoto>> $completion) {
    final String _sql = "SELECT * FROM uploadPhoto WHERE userId = ? "
        + " AND "
        + " processFilPath = ?";
    // Takes a query sized for two arguments from Room's pool. It is bound here on the caller's
    // thread and released in the callable's finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (processFilPath == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, processFilPath);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction wraps this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadPhoto>>() {
      @Override
      @NonNull
      public List<UploadPhoto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because SELECT * gives no fixed order.
          // getColumnIndexOrThrow fails at once if the table lacks one of the nine columns.
          final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOriginFilPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originFilPath");
          final int _cursorIndexOfProcessFilPath = CursorUtil.getColumnIndexOrThrow(_cursor, "processFilPath");
          final int _cursorIndexOfFaceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "faceIndex");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResult");
          final int _cursorIndexOfLastCheckValidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckValidTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDbUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dbUpdateTime");
          // Presized to the cursor's row count, so zero matching rows yields an empty list.
          final List<UploadPhoto> _result = new ArrayList<UploadPhoto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadPhoto _item;
            final String _tmpCloudUrl;
            // String columns go through isNull first, so a stored NULL comes back as null in the
            // object.
            if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
              _tmpCloudUrl = null;
            } else {
              _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpOriginFilPath;
            if (_cursor.isNull(_cursorIndexOfOriginFilPath)) {
              _tmpOriginFilPath = null;
            } else {
              _tmpOriginFilPath = _cursor.getString(_cursorIndexOfOriginFilPath);
            }
            final String _tmpProcessFilPath;
            if (_cursor.isNull(_cursorIndexOfProcessFilPath)) {
              _tmpProcessFilPath = null;
            } else {
              _tmpProcessFilPath = _cursor.getString(_cursorIndexOfProcessFilPath);
            }
            final int _tmpFaceIndex;
            // Numeric columns are read directly with no null check, matching the int and long
            // fields that the insert adapter always writes.
            _tmpFaceIndex = _cursor.getInt(_cursorIndexOfFaceIndex);
            final int _tmpCheckResult;
            _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
            final long _tmpLastCheckValidTime;
            _tmpLastCheckValidTime = _cursor.getLong(_cursorIndexOfLastCheckValidTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpDbUpdateTime;
            _tmpDbUpdateTime = _cursor.getLong(_cursorIndexOfDbUpdateTime);
            // Constructor arguments follow the same nine-field order as the insert binds.
            _item = new UploadPhoto(_tmpCloudUrl,_tmpUserId,_tmpOriginFilPath,_tmpProcessFilPath,_tmpFaceIndex,_tmpCheckResult,_tmpLastCheckValidTime,_tmpCreateTime,_tmpDbUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query sit in finally, so both happen even
          // if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Finds rows matching the user, cloudUrl and faceIndex together. The mapping is identical to
   * findByUserAndProcessPath, and with no ORDER BY the row order is whatever SQLite returns.
   */
  @Override
  public Object findByUserAndCloudUrl(final String userId, final String cloudUrl,
      final int faceIndex, final Continuation<? super List<UploadPhoto>> $completion) {
    final String _sql = "SELECT * FROM uploadPhoto WHERE userId = ? "
        + " AND "
        + " cloudUrl = ?"
        + " AND faceIndex = ? ";
    // The pooled query is sized for three arguments, matching the three placeholders in the SQL
    // above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (cloudUrl == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, cloudUrl);
    }
    // faceIndex is an int and cannot be null, so it is always bound, widened to long, as
    // placeholder 3. For example, faceIndex 2 matches only rows whose faceIndex column holds 2.
    _statement.bindLong(3, faceIndex);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadPhoto>>() {
      @Override
      @NonNull
      public List<UploadPhoto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOriginFilPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originFilPath");
          final int _cursorIndexOfProcessFilPath = CursorUtil.getColumnIndexOrThrow(_cursor, "processFilPath");
          final int _cursorIndexOfFaceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "faceIndex");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResult");
          final int _cursorIndexOfLastCheckValidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckValidTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDbUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dbUpdateTime");
          final List<UploadPhoto> _result = new ArrayList<UploadPhoto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadPhoto _item;
            final String _tmpCloudUrl;
            if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
              _tmpCloudUrl = null;
            } else {
              _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpOriginFilPath;
            if (_cursor.isNull(_cursorIndexOfOriginFilPath)) {
              _tmpOriginFilPath = null;
            } else {
              _tmpOriginFilPath = _cursor.getString(_cursorIndexOfOriginFilPath);
            }
            final String _tmpProcessFilPath;
            if (_cursor.isNull(_cursorIndexOfProcessFilPath)) {
              _tmpProcessFilPath = null;
            } else {
              _tmpProcessFilPath = _cursor.getString(_cursorIndexOfProcessFilPath);
            }
            final int _tmpFaceIndex;
            _tmpFaceIndex = _cursor.getInt(_cursorIndexOfFaceIndex);
            final int _tmpCheckResult;
            _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
            final long _tmpLastCheckValidTime;
            _tmpLastCheckValidTime = _cursor.getLong(_cursorIndexOfLastCheckValidTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpDbUpdateTime;
            _tmpDbUpdateTime = _cursor.getLong(_cursorIndexOfDbUpdateTime);
            _item = new UploadPhoto(_tmpCloudUrl,_tmpUserId,_tmpOriginFilPath,_tmpProcessFilPath,_tmpFaceIndex,_tmpCheckResult,_tmpLastCheckValidTime,_tmpCreateTime,_tmpDbUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Works like findByUserAndCloudUrl but matches originFilPath instead of cloudUrl. A null
   * originPath binds NULL and so returns an empty list.
   */
  @Override
  public Object findByUserAndOriginPath(final String userId, final String originPath,
      final int faceIndex, final Continuation<? super List<UploadPhoto>> $completion) {
    final String _sql = "SELECT * FROM uploadPhoto WHERE userId = ? "
        + " AND "
        + " originFilPath = ?"
        + " AND faceIndex = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (originPath == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, originPath);
    }
    // Placeholder 3 narrows the match to one faceIndex, so the same origin path stored with two
    // different face indexes needs two calls.
    _statement.bindLong(3, faceIndex);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadPhoto>>() {
      @Override
      @NonNull
      public List<UploadPhoto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOriginFilPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originFilPath");
          final int _cursorIndexOfProcessFilPath = CursorUtil.getColumnIndexOrThrow(_cursor, "processFilPath");
          final int _cursorIndexOfFaceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "faceIndex");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResult");
          final int _cursorIndexOfLastCheckValidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckValidTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDbUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dbUpdateTime");
          final List<UploadPhoto> _result = new ArrayList<UploadPhoto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadPhoto _item;
            final String _tmpCloudUrl;
            if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
              _tmpCloudUrl = null;
            } else {
              _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpOriginFilPath;
            if (_cursor.isNull(_cursorIndexOfOriginFilPath)) {
              _tmpOriginFilPath = null;
            } else {
              _tmpOriginFilPath = _cursor.getString(_cursorIndexOfOriginFilPath);
            }
            final String _tmpProcessFilPath;
            if (_cursor.isNull(_cursorIndexOfProcessFilPath)) {
              _tmpProcessFilPath = null;
            } else {
              _tmpProcessFilPath = _cursor.getString(_cursorIndexOfProcessFilPath);
            }
            final int _tmpFaceIndex;
            _tmpFaceIndex = _cursor.getInt(_cursorIndexOfFaceIndex);
            final int _tmpCheckResult;
            _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
            final long _tmpLastCheckValidTime;
            _tmpLastCheckValidTime = _cursor.getLong(_cursorIndexOfLastCheckValidTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpDbUpdateTime;
            _tmpDbUpdateTime = _cursor.getLong(_cursorIndexOfDbUpdateTime);
            _item = new UploadPhoto(_tmpCloudUrl,_tmpUserId,_tmpOriginFilPath,_tmpProcessFilPath,_tmpFaceIndex,_tmpCheckResult,_tmpLastCheckValidTime,_tmpCreateTime,_tmpDbUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the single row for the user with checkResult 1 and the largest dbUpdateTime, or null
   * when there is none. For example, among rows with checkResult 1 at dbUpdateTime 10, 50 and 30,
   * the row at 50 is returned, while a row at 60 with checkResult 0 is skipped. Rows tied on
   * dbUpdateTime come back in no defined order.
   */
  @Override
  public Object findLatestPassedByUser(final String userId, final Continuation<? super UploadPhoto> $completion) {
    final String _sql = "SELECT * FROM uploadPhoto WHERE userId = ? AND checkResult = 1 Order by dbUpdateTime DESC  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UploadPhoto>() {
      @Override
      @Nullable
      public UploadPhoto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOriginFilPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originFilPath");
          final int _cursorIndexOfProcessFilPath = CursorUtil.getColumnIndexOrThrow(_cursor, "processFilPath");
          final int _cursorIndexOfFaceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "faceIndex");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResult");
          final int _cursorIndexOfLastCheckValidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckValidTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDbUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dbUpdateTime");
          final UploadPhoto _result;
          // moveToFirst is false on an empty cursor, which is how the null result arises. LIMIT 1
          // means at most one row is ever mapped.
          if(_cursor.moveToFirst()) {
            final String _tmpCloudUrl;
            if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
              _tmpCloudUrl = null;
            } else {
              _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpOriginFilPath;
            if (_cursor.isNull(_cursorIndexOfOriginFilPath)) {
              _tmpOriginFilPath = null;
            } else {
              _tmpOriginFilPath = _cursor.getString(_cursorIndexOfOriginFilPath);
            }
            final String _tmpProcessFilPath;
            if (_cursor.isNull(_cursorIndexOfProcessFilPath)) {
              _tmpProcessFilPath = null;
            } else {
              _tmpProcessFilPath = _cursor.getString(_cursorIndexOfProcessFilPath);
            }
            final int _tmpFaceIndex;
            _tmpFaceIndex = _cursor.getInt(_cursorIndexOfFaceIndex);
            final int _tmpCheckResult;
            _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
            final long _tmpLastCheckValidTime;
            _tmpLastCheckValidTime = _cursor.getLong(_cursorIndexOfLastCheckValidTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpDbUpdateTime;
            _tmpDbUpdateTime = _cursor.getLong(_cursorIndexOfDbUpdateTime);
            _result = new UploadPhoto(_tmpCloudUrl,_tmpUserId,_tmpOriginFilPath,_tmpProcessFilPath,_tmpFaceIndex,_tmpCheckResult,_tmpLastCheckValidTime,_tmpCreateTime,_tmpDbUpdateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Uses the same filter and ordering as findLatestPassedByUser but keeps up to ten rows, newest
   * dbUpdateTime first. For example, twelve matching rows at dbUpdateTime 1 to 12 return the rows
   * from 12 down to 3.
   */
  @Override
  public Object findTop10PassedByUser(final String userId,
      final Continuation<? super List<UploadPhoto>> $completion) {
    final String _sql = "SELECT * FROM uploadPhoto WHERE userId = ? AND checkResult = 1 Order by dbUpdateTime DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadPhoto>>() {
      @Override
      @NonNull
      public List<UploadPhoto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOriginFilPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originFilPath");
          final int _cursorIndexOfProcessFilPath = CursorUtil.getColumnIndexOrThrow(_cursor, "processFilPath");
          final int _cursorIndexOfFaceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "faceIndex");
          final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResult");
          final int _cursorIndexOfLastCheckValidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckValidTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDbUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dbUpdateTime");
          // Holds between zero and ten items because of LIMIT 10; an empty list, never null, means
          // no matching row.
          final List<UploadPhoto> _result = new ArrayList<UploadPhoto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadPhoto _item;
            final String _tmpCloudUrl;
            if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
              _tmpCloudUrl = null;
            } else {
              _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpOriginFilPath;
            if (_cursor.isNull(_cursorIndexOfOriginFilPath)) {
              _tmpOriginFilPath = null;
            } else {
              _tmpOriginFilPath = _cursor.getString(_cursorIndexOfOriginFilPath);
            }
            final String _tmpProcessFilPath;
            if (_cursor.isNull(_cursorIndexOfProcessFilPath)) {
              _tmpProcessFilPath = null;
            } else {
              _tmpProcessFilPath = _cursor.getString(_cursorIndexOfProcessFilPath);
            }
            final int _tmpFaceIndex;
            _tmpFaceIndex = _cursor.getInt(_cursorIndexOfFaceIndex);
            final int _tmpCheckResult;
            _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
            final long _tmpLastCheckValidTime;
            _tmpLastCheckValidTime = _cursor.getLong(_cursorIndexOfLastCheckValidTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpDbUpdateTime;
            _tmpDbUpdateTime = _cursor.getLong(_cursorIndexOfDbUpdateTime);
            _item = new UploadPhoto(_tmpCloudUrl,_tmpUserId,_tmpOriginFilPath,_tmpProcessFilPath,_tmpFaceIndex,_tmpCheckResult,_tmpLastCheckValidTime,_tmpCreateTime,_tmpDbUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column here maps to a string, int or long, so no type
   * converter class is needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
