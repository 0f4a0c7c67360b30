/*
 * Implements each WorkDao suspend function by passing a Callable to CoroutinesRoom.execute. Writes
 * pass true, so they run on Room's transaction dispatcher, and reads pass false together with a
 * cancellation signal. The constructor builds the insert, update and delete adapters and the
 * deleteAll statement once, and all of them reuse the __bind layout or match rows by jobId. Each
 * write opens its own transaction. Reads bind their arguments to a pooled RoomSQLiteQuery and map
 * rows by column name, closing the cursor and releasing the query in finally.
 */
package work;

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

/**
 * Room-backed access to the works table, in the shape Room's compiler emits. The template column
 * goes through TemplateModelConverter.
 */
public final class WorkDao_Impl implements WorkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WorkRecord> __insertionAdapterOfWorkRecord;

  /**
   * One instance serves both __bind and the row converter.
   */
  private final TemplateModelConverter __templateModelConverter = new TemplateModelConverter();

  private final EntityDeletionOrUpdateAdapter<WorkRecord> __deletionAdapterOfWorkRecord;

  private final EntityDeletionOrUpdateAdapter<WorkRecord> __updateAdapterOfWorkRecord;

  /**
   * Compiled once, then borrowed and returned through acquire and release on every deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WorkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkRecord = new EntityInsertionAdapter<WorkRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT: inserting a jobId already stored fails instead of replacing the row.
        return "INSERT OR ABORT INTO `works` (`jobId`,`createdTime`,`resultImage`,`sourceImage`,`templateModel`,`status`,`mediaType`,`imageKey`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final WorkRecord value) {
        __bind(stmt, value);
      }
    };
    this.__deletionAdapterOfWorkRecord = new EntityDeletionOrUpdateAdapter<WorkRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `works` WHERE `jobId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final WorkRecord value) {
        // Only the key is bound, so a record whose other fields are stale still deletes the row
        // with its jobId.
        stmt.bindString(1, value.getJobId());
      }
    };
    this.__updateAdapterOfWorkRecord = new EntityDeletionOrUpdateAdapter<WorkRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column is rewritten, jobId included, on the row matching the ninth argument. A
        // jobId with no row updates nothing and does not fail.
        return "UPDATE OR ABORT `works` SET `jobId` = ?,`createdTime` = ?,`resultImage` = ?,`sourceImage` = ?,`templateModel` = ?,`status` = ?,`mediaType` = ?,`imageKey` = ? WHERE `jobId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final WorkRecord value) {
        __bind(stmt, value);
        // __bind fills arguments 1 to 8, so the SET jobId and the WHERE jobId both take the
        // record's own jobId.
        stmt.bindString(9, value.getJobId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM works";
        return _query;
      }
    };
  }

  /**
   * The argument order must match both the INSERT column list and the UPDATE SET list. bindString
   * rejects null, so every field except imageKey has to be non-null, and a missing imageKey is
   * bound as SQL NULL.
   */
  private void __bind(final SupportSQLiteStatement stmt, final WorkRecord value) {
    stmt.bindString(1, value.getJobId());
    stmt.bindLong(2, value.getCreateTime());
    stmt.bindString(3, value.getResultImage());
    stmt.bindString(4, value.getSourceImage());
    // The template is stored as a JSON string that is rebuilt on every bind.
    final String _tmp = __templateModelConverter.fromTemplateModel(value.getTemplateModel());
    stmt.bindString(5, _tmp);
    stmt.bindString(6, value.getStatus());
    stmt.bindLong(7, value.getMediaType());
    if (value.getImageKey() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getImageKey());
    }
  }

  @Override
  public Object insertAll(final WorkRecord[] works, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A duplicate jobId anywhere in the batch aborts and rolls back all of it. For example,
          // inserting A, B and A again stores none of them.
          __insertionAdapterOfWorkRecord.insert(works);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteWorks(final WorkRecord[] works, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each record is deleted by jobId, and a record with no matching row is skipped without
          // error.
          __deletionAdapterOfWorkRecord.handleMultiple(works);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final WorkRecord work, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfWorkRecord.handle(work);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the pool even if the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllWorks(final Continuation<? super List<WorkRecord>> $completion) {
    final String _sql = "SELECT * FROM works Order by createdTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement, $completion);
  }

  @Override
  public Object getWorksByStatus(final String status,
      final Continuation<? super List<WorkRecord>> $completion) {
    final String _sql = "SELECT * FROM works WHERE status = ? Order by createdTime DESC";
    // The 1 is the number of bind arguments; status is bound as a parameter, never pasted into the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, status);
    return __query(_statement, $completion);
  }

  /**
   * Returns null when no row has that jobId.
   */
  @Override
  public Object getWorkByJobId(final String jobId,
      final Continuation<? super WorkRecord> $completion) {
    final String _sql = "SELECT * FROM works WHERE jobId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, jobId);
    // Lets cancelling the coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WorkRecord>() {
      @Override
      @Nullable
      public WorkRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final WorkRecord _result;
          // Only the first row is read, and because jobId is the primary key there is at most one.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_workWorkRecord(_cursor);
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

  private Object __query(final RoomSQLiteQuery _statement,
      final Continuation<? super List<WorkRecord>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WorkRecord>>() {
      @Override
      @NonNull
      public List<WorkRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count; with no rows the result is an empty list, not
          // null.
          final List<WorkRecord> _result = new ArrayList<WorkRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_workWorkRecord(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private WorkRecord __entityCursorConverter_workWorkRecord(@NonNull final Cursor cursor) {
    // Columns are found by name, so the order of SELECT * does not matter, and a missing column
    // throws.
    final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(cursor, "jobId");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
    final int _cursorIndexOfResultImage = CursorUtil.getColumnIndexOrThrow(cursor, "resultImage");
    final int _cursorIndexOfSourceImage = CursorUtil.getColumnIndexOrThrow(cursor, "sourceImage");
    final int _cursorIndexOfTemplateModel = CursorUtil.getColumnIndexOrThrow(cursor, "templateModel");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
    final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(cursor, "imageKey");
    final String _tmpImageKey;
    // imageKey is the only column that can hold NULL, so it is the only one checked.
    if (cursor.isNull(_cursorIndexOfImageKey)) {
      _tmpImageKey = null;
    } else {
      _tmpImageKey = cursor.getString(_cursorIndexOfImageKey);
    }
    // The arguments follow the constructor order, and the template JSON is parsed again for every
    // row.
    return new WorkRecord(cursor.getString(_cursorIndexOfJobId),cursor.getLong(_cursorIndexOfCreateTime),cursor.getString(_cursorIndexOfResultImage),cursor.getString(_cursorIndexOfSourceImage),__templateModelConverter.toTemplateModel(cursor.getString(_cursorIndexOfTemplateModel)),cursor.getString(_cursorIndexOfStatus),cursor.getInt(_cursorIndexOfMediaType),_tmpImageKey);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty: this DAO needs no converters supplied from outside.
    return Collections.emptyList();
  }
}
