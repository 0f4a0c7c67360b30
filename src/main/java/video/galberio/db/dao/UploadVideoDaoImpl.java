/*
 * Implements UploadVideoDao over the uploadVideo table. The constructor builds once an
 * insert-or-replace adapter for all thirteen columns and a shared DELETE statement matching
 * fileMd5 and createTime. Writes run inside a transaction through CoroutinesRoom.execute. Both
 * reads bind their arguments and pass the query to __query, which maps each row into an
 * UploadVideo through its thirteen-argument constructor and returns rows in ascending createTime.
 */
package video.galberio.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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

import video.galberio.db.model.UploadVideo;

/**
 * Room-backed access to the uploadVideo table, in the shape Room's compiler emits.
 */
public final class UploadVideoDaoImpl implements UploadVideoDao {
  private final RoomDatabase __db;

  /**
   * Statement compiled once and reused by every insertUploadVideo call.
   */
  private final EntityInsertionAdapter<UploadVideo> __insertionAdapterOfUploadVideo;

  /**
   * Acquired and released on each deleteByFileMd5AndCreateTime call so the compiled DELETE can be
   * reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFileMd5AndCreateTime;

  public UploadVideoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadVideo = new EntityInsertionAdapter<UploadVideo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Thirteen placeholders; slot order here must match the bind indexes below and the column
        // reads in __query.
        return "INSERT OR REPLACE INTO `uploadVideo` (`fileMd5`,`videoPath`,`id`,`name`,`fileType`,`createTime`,`duration`,`chunksIndex`,`chunks`,`uploadStatus`,`uploadId`,`accessUrl`,`progress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final UploadVideo value) {
        stmt.bindString(1, value.getFileMd5());
        stmt.bindString(2, value.getVideoPath());
        // id is bound as given, with no nullif, so the stored id is exactly the model's value.
        stmt.bindLong(3, value.getId());
        stmt.bindString(4, value.getName());
        stmt.bindString(5, value.getFileType());
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getDuration());
        stmt.bindLong(8, value.getChunksIndex());
        stmt.bindLong(9, value.getChunks());
        stmt.bindLong(10, value.getUploadStatus());
        stmt.bindString(11, value.getUploadId());
        stmt.bindString(12, value.getAccessUrl());
        // progress is bound as a long at slot 13, matching the getLong read in __query.
        stmt.bindLong(13, value.getProgress());
      }
    };
    this.__preparedStmtOfDeleteByFileMd5AndCreateTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders run fileMd5 then createTime, the order deleteByFileMd5AndCreateTime binds
        // them.
        final String _query = "DELETE FROM uploadVideo WHERE fileMd5 = ? and createTime=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertUploadVideo(final UploadVideo uploadVideo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The commit only happens if insert returns; an exception skips setTransactionSuccessful
        // and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUploadVideo.insert(uploadVideo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByFileMd5AndCreateTime(final String fileMd5, final long createTime,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire and bind before the transaction, with release in the outer finally so the
        // statement comes back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFileMd5AndCreateTime.acquire();
        _stmt.bindString(1, fileMd5);
        // With fileMd5 "abc" and createTime 1000, only rows holding both values are removed.
        _stmt.bindLong(2, createTime);
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is discarded; no match ends without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByFileMd5AndCreateTime.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findByFileMd5(final String fileMd5,
      final Continuation<? super List<UploadVideo>> $completion) {
    // Ascending createTime puts the oldest row first; rows with equal createTime come in no set
    // order.
    final String _sql = "SELECT * FROM uploadVideo WHERE fileMd5 = ?  Order by createTime";
    // One argument for the fileMd5 placeholder; __query releases the statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, fileMd5);
    return __query(_statement, $completion);
  }

  @Override
  public Object findAllByCreateTime(final Continuation<? super List<UploadVideo>> $completion) {
    final String _sql = "SELECT * FROM uploadVideo  Order by createTime";
    // No placeholders, so the argument count is 0 and every row is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement, $completion);
  }

  /**
   * Both queries read whole rows, so they share this cursor mapping.
   */
  private Object __query(final RoomSQLiteQuery _statement,
      final Continuation<? super List<UploadVideo>> $completion) {
    // Passed to CoroutinesRoom.execute so cancelling the calling coroutine can stop the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadVideo>>() {
      @Override
      @NonNull
      public List<UploadVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once by name before the loop; a missing column throws
          // here.
          final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMd5");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfChunksIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chunksIndex");
          final int _cursorIndexOfChunks = CursorUtil.getColumnIndexOrThrow(_cursor, "chunks");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
          final int _cursorIndexOfAccessUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accessUrl");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          // Presized to the row count; no rows give an empty list.
          final List<UploadVideo> _result = new ArrayList<UploadVideo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadVideo _item;
            // Arguments follow the INSERT column order; swapping two of the same type would still
            // compile but store values in the wrong fields.
            _item = new UploadVideo(_cursor.getString(_cursorIndexOfFileMd5),_cursor.getString(_cursorIndexOfVideoPath),_cursor.getInt(_cursorIndexOfId),_cursor.getString(_cursorIndexOfName),_cursor.getString(_cursorIndexOfFileType),_cursor.getLong(_cursorIndexOfCreateTime),_cursor.getLong(_cursorIndexOfDuration),_cursor.getInt(_cursorIndexOfChunksIndex),_cursor.getInt(_cursorIndexOfChunks),_cursor.getInt(_cursorIndexOfUploadStatus),_cursor.getString(_cursorIndexOfUploadId),_cursor.getString(_cursorIndexOfAccessUrl),_cursor.getLong(_cursorIndexOfProgress));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing here returns the query the calling method acquired, so callers must not
          // release it.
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
