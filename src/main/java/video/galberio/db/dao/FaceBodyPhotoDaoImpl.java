package video.galberio.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * FaceBodyPhotoDao declares no methods, so only the database is kept.
 */
public final class FaceBodyPhotoDaoImpl implements FaceBodyPhotoDao {
  private final RoomDatabase __db;

  public FaceBodyPhotoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
