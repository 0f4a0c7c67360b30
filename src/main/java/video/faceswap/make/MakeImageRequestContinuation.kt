/*
 * Sends a prebuilt request body to the image-fusion endpoint and returns its response unchanged.
 */
package video.faceswap.make

import app.api.GalbeRioNetwork
import okhttp3.RequestBody

class MakeImageRequestContinuation(private val body: RequestBody) {


    suspend fun invoke() = GalbeRioNetwork.api.imageFusion(body)

}
