package video.galberio.app.upload.album.widget;

/**
 * Media kind from a MIME type string such as "image/jpeg" or "video/mp4"; null is neither.
 */
public final class MimeType {

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
