package video.galberio.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import video.galberio.db.model.RecentPhoto

@Dao
interface RecentPhotoDao {

    /**
     * Most recently used first.
     */
    @Query("SELECT * FROM recentPhoto Order by dbUpdateTime DESC")
    suspend fun getRecentPhotos(): List<RecentPhoto>?

    /**
     * Using a path again replaces its row with the new time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentPhoto(recentPhoto: RecentPhoto)

    @Delete
    suspend fun deleteRecentPhoto(recentPhoto: RecentPhoto)
}
