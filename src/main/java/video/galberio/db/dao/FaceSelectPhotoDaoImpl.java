package video.galberio.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * FaceSelectPhotoDao declares no methods, so only the database is kept.
 */
public final class FaceSelectPhotoDaoImpl implements FaceSelectPhotoDao {
  private final RoomDatabase __db;

  public FaceSelectPhotoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
