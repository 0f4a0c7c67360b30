/*
 * Declares Room suspend functions over the uploadVideo table: lookups by fileMd5 or over all rows,
 * both ordered by ascending createTime, a delete keyed on fileMd5 plus createTime, and an insert
 * that replaces a conflicting row.
 */
package video.galberio.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import video.galberio.db.model.UploadVideo

/**
 * 文件
 */
@Dao
interface UploadVideoDao {


    @Query("SELECT * FROM uploadVideo WHERE fileMd5 = :fileMd5  Order by createTime")
    suspend fun findByFileMd5(fileMd5: String): List<UploadVideo>


    @Query("DELETE FROM uploadVideo WHERE fileMd5 = :fileMd5 and createTime=:createTime")
    suspend fun deleteByFileMd5AndCreateTime(fileMd5: String, createTime: Long)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUploadVideo(uploadVideo: UploadVideo)


    @Query("SELECT * FROM uploadVideo  Order by createTime")
    suspend fun findAllByCreateTime(): List<UploadVideo>
}
