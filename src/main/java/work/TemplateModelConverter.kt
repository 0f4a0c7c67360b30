/*
 * Turns a TemplateModel into JSON and back, creating a new Gson for each call; malformed JSON
 * makes toTemplateModel throw.
 */
package work

import androidx.room.TypeConverter
import com.google.gson.Gson
import video.faceswap.net.model.TemplateModel

/**
 * Stores WorkRecord.templateModel as Gson JSON.
 */
class TemplateModelConverter {

    @TypeConverter
    fun fromTemplateModel(model: TemplateModel): String = Gson().toJson(model)

    @TypeConverter
    fun toTemplateModel(json: String): TemplateModel = Gson().fromJson(json, TemplateModel::class.java)
}
