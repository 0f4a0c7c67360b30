/*
 * Declares suspend Room operations on MineRights: whole-row reads of every row, by type, or by
 * type and status; a one-column templateInfo read by status; an insert; a full-row update matched
 * by primary key; and an update of status and time by id.
 */
package video.galberio.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import video.galberio.db.model.RightsModel

/**
 * MineRights rows: typeId is a RightsType name, rightsStatus a RightsStatus ordinal.
 */
@Dao
interface RightsDao {

    @Query("SELECT * FROM MineRights")
    suspend fun getAllRights(): List<RightsModel>

    @Query("SELECT * FROM MineRights WHERE typeId = :type")
    suspend fun getRightsByType(type: String): List<RightsModel>

    @Query("SELECT * FROM MineRights WHERE typeId = :type AND rightsStatus = :status")
    suspend fun getRightsByStatusAndType(type: String, status: Int): List<RightsModel>

    /**
     * The template JSON of every row in that status.
     */
    @Query("SELECT templateInfo FROM MineRights WHERE rightsStatus = :status")
    suspend fun getHiddenTemplatesByStatus(status: Int): List<String>

    /**
     * No conflict strategy is given, so a key clash aborts the insert and throws.
     */
    @Insert
    suspend fun insertRights(model: RightsModel)

    @Update
    suspend fun updateRightsData(model: RightsModel)

    @Query("UPDATE MineRights SET rightsStatus = :status, updateTimeInterval = :updateTime WHERE id = :id")
    suspend fun updateRightsStatusById(id: Int, status: Int, updateTime: Long)
}
