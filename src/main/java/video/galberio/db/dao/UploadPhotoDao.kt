/*
 * Declares suspend Room operations on uploadPhoto rows, mostly scoped by userId. Inserts replace
 * clashing rows, and deletes go by entity, by user and process path, or by user alone. Lookups
 * match a process path, or a cloud URL or origin path together with a face index. The two
 * checkResult = 1 queries sort by dbUpdateTime newest first.
 */
package video.galberio.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import video.galberio.db.model.UploadPhoto

@Dao
interface UploadPhotoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUploadPhoto(uploadPhoto: UploadPhoto)

    @Delete
    suspend fun deleteUploadPhoto(uploadPhoto: UploadPhoto)

    @Query("DELETE FROM uploadPhoto WHERE userId = :userId  AND processFilPath = :processFilPath")
    suspend fun deleteByUserAndProcessPath(userId: String, processFilPath: String)

    @Query("DELETE FROM uploadPhoto WHERE userId = :userId")
    suspend fun deleteByUser(userId: String)

    @Query("SELECT * FROM uploadPhoto WHERE userId = :userId  AND  processFilPath = :processFilPath")
    suspend fun findByUserAndProcessPath(userId: String, processFilPath: String): List<UploadPhoto>

    @Query("SELECT * FROM uploadPhoto WHERE userId = :userId  AND  cloudUrl = :cloudUrl AND faceIndex = :faceIndex ")
    suspend fun findByUserAndCloudUrl(userId: String, cloudUrl: String, faceIndex: Int): List<UploadPhoto>

    @Query("SELECT * FROM uploadPhoto WHERE userId = :userId  AND  originFilPath = :originPath AND faceIndex = :faceIndex ")
    suspend fun findByUserAndOriginPath(userId: String, originPath: String, faceIndex: Int): List<UploadPhoto>

    /**
     * LIMIT 1 returns only the newest passed row, or null when the user has none.
     */
    @Query("SELECT * FROM uploadPhoto WHERE userId = :userId AND checkResult = 1 Order by dbUpdateTime DESC  LIMIT 1")
    suspend fun findLatestPassedByUser(userId: String): UploadPhoto?

    @Query("SELECT * FROM uploadPhoto WHERE userId = :userId AND checkResult = 1 Order by dbUpdateTime DESC LIMIT 10")
    suspend fun findTop10PassedByUser(userId: String): List<UploadPhoto>
}
