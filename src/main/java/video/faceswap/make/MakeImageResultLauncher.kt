/*
 * Passes a finished image make response, its source path and its template to
 * MakeImageResultSaver.save within withScope.
 */
package video.faceswap.make

import com.galberio.module_framework.ext.withScope
import video.faceswap.net.ApiResponse
import video.faceswap.net.model.MakeModel
import video.faceswap.net.model.TemplateModel

object MakeImageResultLauncher {

    suspend fun launch(makeResponse: ApiResponse<MakeModel>,path : String, model: TemplateModel) {
        withScope {
            MakeImageResultSaver.save(makeResponse, path, model)
        }
    }

}
