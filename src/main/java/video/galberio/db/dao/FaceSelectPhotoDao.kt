/*
 * Room DAO interface that declares no queries or operations.
 */
package video.galberio.db.dao

import androidx.room.Dao

@Dao
interface FaceSelectPhotoDao
