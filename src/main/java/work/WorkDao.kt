/*
 * Room data-access interface for the works table; Room generates the implementation, and every
 * method is a suspend function, so callers invoke it from coroutines.
 */
package work

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface WorkDao {

    @Query("SELECT * FROM works Order by createdTime DESC")
    suspend fun getAllWorks(): List<WorkRecord>

    @Query("DELETE FROM works")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(vararg works: WorkRecord)

    @Update
    suspend fun update(work: WorkRecord)

    /**
     * Returns null when no row has that jobId.
     */
    @Query("SELECT * FROM works WHERE jobId = :jobId")
    suspend fun getWorkByJobId(jobId: String): WorkRecord?

    @Delete
    suspend fun deleteWorks(vararg works: WorkRecord)

    /**
     * Matches status as an exact string and orders the results newest first, like getAllWorks.
     */
    @Query("SELECT * FROM works WHERE status = :status Order by createdTime DESC")
    suspend fun getWorksByStatus(status: String): List<WorkRecord>
}
