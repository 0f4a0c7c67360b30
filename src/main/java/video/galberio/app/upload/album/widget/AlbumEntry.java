/*
 * Declares the contract for a grid entry that exposes a display label and an optional payload,
 * along with integer ids for the all-media, image and video areas. MediaKind repeats those ids as
 * kind constants and holds a shared instance, which is exposed as DEFAULT_KIND.
 */
package video.galberio.app.upload.album.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AlbumEntry {

    /**
     * 唯一标识
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @interface Id {}

    /**
     * 所有媒体区域ALL
     */
    int ID_ALL = 1;
    /**
     * 所有图片区域
     */
    int ID_IMAGE = 2;
    /**
     * 所有视频区域
     */
    int ID_VIDEO = 3;

    /**
     * 通过ID 标识媒体类型
     */
    @NotNull
    MediaKind DEFAULT_KIND = MediaKind.INSTANCE;

    /**
     * Grid Item 表面值
     */
    @NotNull
    String getLabel();

    /**
     * May be null, and the interface fixes no type for it.
     */
    @Nullable
    Object getPayload();


    final class MediaKind{

        @NotNull
        public static final String VIDEO_LABEL = "Video";

        /**
         * Equal to ID_ALL (1), while IMAGE_KIND and VIDEO_KIND likewise copy 2 and 3.
         */
        public static final int ALL_KIND = AlbumEntry.ID_ALL;
        public static final int IMAGE_KIND = AlbumEntry.ID_IMAGE;
        public static final int VIDEO_KIND = AlbumEntry.ID_VIDEO;

        public static final MediaKind INSTANCE = new MediaKind();

    }
}
