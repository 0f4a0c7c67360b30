/*
 * State of a video make job; the nested output carries the result video URL, and it may be null.
 */
package video.faceswap.net.model

import androidx.annotation.Keep

/**
 * jobStatusCode 3 = running, 7 = done.
 */
@Keep
class VideoMakeModel {
    var jobStatusCode: Int = 0
    var videoFaceFusionOutput: VideoFaceFusionOutput? = null

    @Keep
    class VideoFaceFusionOutput {
        var videoUrl: String? = null
    }
}
