/*
 * Holds one device video's display data and selection state. The secondary constructor derives uri
 * as a file Uri of path. Equality and hashing both use only path, ignoring case, so two entries
 * for one file match in lists and diffs.
 */
package video.galberio.app.upload.album.widget

import android.net.Uri
import android.os.Parcelable
import android.util.Log
import com.galberio.module_framework.util.FormatUtil
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 *
 * 设备上视频的一般显示信息
 */
@Parcelize
open class LocalVideo(
    val name: String,
    var uri: Uri,
    val path: String,
    val time: Long,
    var width: Int,
    var height: Int,
    val size: Long,
    val duration: Long,
    val type: String
): AlbumEntry, Parcelable, ItemCounter {
    constructor(
        name: String,
        path: String,
        time: Long,
        width: Int,
        height: Int,
        size: Long,
        duration: Long,
        type: String
    ): this(
        name,
        Uri.fromFile(File(path)),
        path,
        time,
        width, height,
        size, duration, type
    )

    override fun getPayload(): Any = path

    override fun getLabel():String { return FormatUtil.formatDuration(duration) }

    /**
     * Parcelize writes only primary-constructor properties, so checked, lastModified, visible and
     * enabled go back to their initial values after unparcelling.
     */
    public var checked: Boolean = false
    val aspectRatio: Float
        get() {
            // Falls back to 1 if either side is 0. For example, 1920 by 1080 gives about 1.78.
            return if (width != 0 && height != 0) width * 1.0f / height else 1.0f
        }
    fun getDurationInMinutes(): Long {
        // Integer division drops the remainder, so 150000 gives 2.
        return duration / (60 * 1000)
    }

    fun getSizeInMBytes():Float{
        // The first division is on Long and drops any part below a whole 1024, so 1572864 gives
        // 1536 and then 1.5.
        return (size / 1024) / (1024.0f)
    }

    // 设置成加载时间
    var lastModified = System.currentTimeMillis()
    var visible:Boolean = false
    var enabled = false

    override fun count() = VideoAlbumView.TYPE_LOADER

    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else try {
            if (other !is LocalVideo) false else this.path.equals(other.path, ignoreCase = true)
        } catch (e: ClassCastException) {
            Log.e(javaClass.simpleName, "equals: " + Log.getStackTraceString(e))
            false
        }
    }

    /**
     * Only path is hashed, each character folded as equals' ignoreCase folds it, so equal videos
     * hash alike and ItemDiffCallback keeps a reloaded video as the same row.
     */
    override fun hashCode(): Int {
        var result = 0
        path.forEach { result = 31 * result + it.uppercaseChar().lowercaseChar().code }
        return result
    }

    override fun toString():kotlin.String {
        return "Photo{" +
                "name='" + name + "'" +
                ", uri='" + uri + "'" +
                ", path='" + path + "'" +
                ", time=" + time + "\'" +
                ", minWidth=" + width + "'" +
                ", minHeight=" + height +
                '}'
    }

}
