package video.galberio.db.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galberio.module_framework.base.BaseApplication
import com.galberio.module_framework.util.AppUtils
import com.galberio.module_framework.util.UserSession
import com.google.gson.Gson
import video.faceswap.net.model.TemplateModel

@Entity(tableName = "MineRights")
@Keep
class RightsModel(val typeId: String) {

    /**
     * Left at 0 so that Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * 用户id
     */
    var userId: String = UserSession.getUserId()

    /**
     * 关联信息
     */
    var relateInfo: String? = ""

    /**
     * 模板信息
     */
    var templateInfo: String? = ""

    /**
     * 插入时间
     */
    var insertTimeInterval: Long = System.currentTimeMillis()

    /**
     * 更新时间
     */
    var updateTimeInterval: Long = System.currentTimeMillis()

    /**
     * [RightsStatus]
     */
    var rightsStatus: Int = RightsStatus.UN_USED.ordinal

    /**
     * 版本
     */
    var appVersion: String = AppUtils.getVersionName(BaseApplication.getInstance()) ?: "0.0.0"

    /**
     * 模板素材ID
     */
    var ttid: String = ""

    /**
     * Stores the template as Gson JSON and copies its tencentMaterialId into ttid; if
     * serialization throws, templateInfo becomes null while ttid is still set.
     */
    fun setTemplateInfo(templateInfo: TemplateModel) {
        this.templateInfo = runCatching {
            Gson().toJson(templateInfo)
        }.getOrNull()
        this.ttid = templateInfo.tencentMaterialId
    }

}
