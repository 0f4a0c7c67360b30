/*
 * Declares the Room database with six entity tables at schema version 6. It has one abstract
 * accessor per DAO, and Room generates the implementation of each.
 */
package video.galberio.db

import androidx.room.Database
import androidx.room.RoomDatabase
import video.galberio.db.dao.FaceBodyPhotoDao
import video.galberio.db.dao.FaceSelectPhotoDao
import video.galberio.db.dao.RightsDao
import video.galberio.db.dao.RecentPhotoDao
import video.galberio.db.dao.UploadPhotoDao
import video.galberio.db.dao.UploadVideoDao
import video.galberio.db.model.FaceBodyPhoto
import video.galberio.db.model.FaceSelectPhoto
import video.galberio.db.model.RecentPhoto
import video.galberio.db.model.RightsModel
import video.galberio.db.model.UploadPhoto
import video.galberio.db.model.UploadVideo

/**
 * Changing any listed entity's columns, or this list, needs a higher version, because Room checks
 * the stored schema against it when the database opens.
 */
@Database(entities = [FaceBodyPhoto::class, UploadPhoto::class, RightsModel::class,
    FaceSelectPhoto::class, RecentPhoto::class, UploadVideo::class], version = 6)
abstract class UserDatabase : RoomDatabase() {
    abstract fun getFaceBodyPhotoDao() : FaceBodyPhotoDao
    abstract fun getUploadPhotoDao() : UploadPhotoDao
    abstract fun getFaceSelectPhotoDao() : FaceSelectPhotoDao
    abstract fun getRightsDao():RightsDao
    abstract fun getRecentPhotoDao():RecentPhotoDao
    abstract fun getUploadVideoDao():UploadVideoDao
}
