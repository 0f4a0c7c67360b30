package video.galberio.gallery.mvvm.utils

import com.galberio.module_framework.base.BaseApplication
import java.io.File

object AssetUtils {

    /**
     * Copies an asset to the same relative path under the app's files folder (once) and returns
     * that file's path. A missing asset is logged, not thrown; the returned file then does not
     * exist.
     */
    fun copyAssetToFile(assetPath: String): String {
        val context = BaseApplication.getInstance()
        val target = File(context.filesDir, assetPath)
        if (!target.exists()) {
            runCatching {
                target.parentFile?.mkdirs()
                context.assets.open(assetPath).use { input ->
                    target.outputStream().use { input.copyTo(it) }
                }
            }.onFailure {
                it.printStackTrace()
                target.delete()
            }
        }
        return target.absolutePath
    }
}
