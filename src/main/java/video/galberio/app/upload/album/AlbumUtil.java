/*
 * An empty final class that declares no fields, methods or behaviour.
 */
package video.galberio.app.upload.album;

public final class AlbumUtil {
}
