/*
 * One video entry: file path, display name, duration in milliseconds, byte size.
 */
package video.galberio.app.upload.album

data class AlbumModel (
    val path: String,
    val name: String,
    val duration: Long = 0L,
    val size: Long)
