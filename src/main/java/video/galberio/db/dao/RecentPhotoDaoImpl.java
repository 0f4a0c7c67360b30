/*
 * Implements RecentPhotoDao over the recentPhoto table, whose rows hold a path and a dbUpdateTime.
 * The constructor builds an insert-or-replace adapter and a delete-by-path adapter once;
 * insertRecentPhoto and deleteRecentPhoto each run one of them inside a transaction through
 * CoroutinesRoom.execute. getRecentPhotos reads every row, newest dbUpdateTime first, into
 * RecentPhoto objects.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import video.galberio.db.model.RecentPhoto;

/**
 * Room-backed access to the recentPhoto table, in the shape Room's compiler emits.
 */
public final class RecentPhotoDaoImpl implements RecentPhotoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentPhoto> __insertionAdapterOfRecentPhoto;

  private final EntityDeletionOrUpdateAdapter<RecentPhoto> __deletionAdapterOfRecentPhoto;

  public RecentPhotoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentPhoto = new EntityInsertionAdapter<RecentPhoto>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique constraint and writes the new one,
        // so the insert never fails on such a clash.
        return "INSERT OR REPLACE INTO `recentPhoto` (`path`,`dbUpdateTime`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final RecentPhoto value) {
        stmt.bindString(1, value.getPath());
        stmt.bindLong(2, value.getDbUpdateTime());
      }
    };
    this.__deletionAdapterOfRecentPhoto = new EntityDeletionOrUpdateAdapter<RecentPhoto>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on path alone, so the dbUpdateTime of the passed object plays no part; an
        // unknown path deletes nothing.
        return "DELETE FROM `recentPhoto` WHERE `path` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final RecentPhoto value) {
        // The single placeholder takes the path.
        stmt.bindString(1, value.getPath());
      }
    };
  }

  @Override
  public Object insertRecentPhoto(final RecentPhoto recentPhoto,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The commit only happens if insert returns; an exception skips setTransactionSuccessful
        // and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentPhoto.insert(recentPhoto);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRecentPhoto(final RecentPhoto recentPhoto,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the deleted-row count, which is dropped.
          __deletionAdapterOfRecentPhoto.handle(recentPhoto);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecentPhotos(final Continuation<? super List<RecentPhoto>> $completion) {
    // Descending order: stored times 300, 100 and 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM recentPhoto Order by dbUpdateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentPhoto>>() {
      @Override
      @Nullable
      public List<RecentPhoto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfDbUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dbUpdateTime");
          // Presized to the row count; an empty table gives an empty list, not null.
          final List<RecentPhoto> _result = new ArrayList<RecentPhoto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentPhoto _item;
            // Constructor order is path then dbUpdateTime.
            _item = new RecentPhoto(_cursor.getString(_cursorIndexOfPath),_cursor.getLong(_cursorIndexOfDbUpdateTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Closes the cursor and returns the query; each call acquires a fresh one.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
