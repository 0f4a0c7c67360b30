/*
 * Reloads the recent works by calling RecentWorksLoader.load within withScope.
 */
package video.faceswap.make

import com.galberio.module_framework.ext.withScope

object GetWorkListCoroutine {

    suspend fun run() {
        withScope {
            RecentWorksLoader.load()
        }
    }

}
