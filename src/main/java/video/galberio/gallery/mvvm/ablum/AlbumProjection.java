/*
 * Lists the MediaStore columns read for each media row of an album page: id, file path, name,
 * modification time, MIME type, size, width, height and duration.
 */
package video.galberio.gallery.mvvm.ablum;

import android.provider.MediaStore;

/**
 * Columns of one media row in an album page.
 */
public final class AlbumProjection {
    public static final String[] COLUMNS = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION};
}
