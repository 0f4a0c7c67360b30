/*
 * Wraps calls to the rights table in suspend functions, each run through runInDatabase on the DAO
 * from DatabaseModule.getHistoryDao(). RightsType reaches the DAO as toString() and RightsStatus
 * as its ordinal. Writes stamp millisecond timestamps before delegating. Hidden-template rows are
 * parsed from stored JSON.
 */
package video.galberio.db.dao

import app.db.DatabaseModule
import com.galberio.module_framework.ext.runInDatabase
import com.google.gson.Gson
import video.galberio.db.model.RightsModel
import video.galberio.db.model.RightsStatus
import video.galberio.db.model.RightsType
import video.faceswap.net.model.TemplateModel

/**
 * 用户隐藏权限模板表Repository类
 */
object RightsRepository {

    /**
     * 查询权限列表
     */
    suspend fun getAllRights(): List<RightsModel> = runInDatabase { DatabaseModule.getHistoryDao().getAllRights() }

    /**
     * 查询指定权限类型的数据
     */
    suspend fun getRightsByType(type: RightsType): List<RightsModel> = runInDatabase { DatabaseModule.getHistoryDao().getRightsByType(type.toString()) }

    /**
     * 查询指定权限类型和状态的数据
     */
    suspend fun getRightsByStatusAndType(type: RightsType, status: RightsStatus): List<RightsModel> = runInDatabase {
        // Status is matched by ordinal, so reordering the RightsStatus constants changes which
        // stored rows match.
        return@runInDatabase DatabaseModule.getHistoryDao().getRightsByStatusAndType(type.toString(), status.ordinal)
    }

    /**
     * 查询指定状态的隐藏模板，并将JSON解析为模板对象
     */
    suspend fun getHiddenTemplatesByStatus(status: RightsStatus):List<TemplateModel> = runInDatabase {
        val list = DatabaseModule.getHistoryDao().getHiddenTemplatesByStatus(status.ordinal)
        val templateList = ArrayList<TemplateModel>()
        list.forEach {
            // Each string is parsed as one TemplateModel JSON object with a new Gson. An empty
            // result gives an empty list.
            templateList.add(Gson().fromJson(it,TemplateModel::class.java))
        }
        return@runInDatabase templateList
    }

    /**
     * 插入权限数据
     */
    suspend fun insertRights(model: RightsModel): Unit = runInDatabase {
        model.insertTimeInterval=System.currentTimeMillis()
        model.updateTimeInterval=System.currentTimeMillis()
        DatabaseModule.getHistoryDao().insertRights(model)
    }

    /**
     * 更新权限数据
     */
    suspend fun updateRightsData(model: RightsModel): Unit = runInDatabase {
        // Only the update time is refreshed. insertTimeInterval keeps the value the model already
        // holds.
        model.updateTimeInterval=System.currentTimeMillis()
        DatabaseModule.getHistoryDao().updateRightsData(model)
    }

    /**
     * 更新指定id权限数据的状态
     */
    suspend fun updateRightsStatusById(id: Int, status: RightsStatus): Unit = runInDatabase {
        // The row is changed by id alone, with the status ordinal and the current time, without
        // loading the model first.
        DatabaseModule.getHistoryDao().updateRightsStatusById(id,status.ordinal, System.currentTimeMillis())
    }

}
