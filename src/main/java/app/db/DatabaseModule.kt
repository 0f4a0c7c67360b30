package app.db

import androidx.room.Room
import com.galberio.module_framework.base.BaseApplication
import video.galberio.db.UserDatabase
import video.galberio.db.dao.RecentPhotoDao
import video.galberio.db.dao.RightsDao
import video.galberio.db.dao.UploadVideoDao

/**
 * Holds the app's UserDatabase, built on first use with the application context.
 */
object DatabaseModule {

    private val database: UserDatabase by lazy {
        Room.databaseBuilder(BaseApplication.getInstance(), UserDatabase::class.java, "database-user").build()
    }

    /**
     * Upload records of videos not yet accepted by the server.
     */
    fun getCacheDao(): UploadVideoDao = database.getUploadVideoDao()

    fun getRecentPhotoDao(): RecentPhotoDao = database.getRecentPhotoDao()

    /**
     * Rights rows (MineRights).
     */
    fun getHistoryDao(): RightsDao = database.getRightsDao()
}
