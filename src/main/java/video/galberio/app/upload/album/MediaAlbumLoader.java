/*
 * Builds paged queries for video rows in the external MediaStore files table, either across all
 * buckets or within one bucket. queryAlbumPage picks the selection and its arguments. Then,
 * depending on the API level, it either runs a loader whose sort order carries LIMIT and OFFSET,
 * or calls queryPage. queryPage uses Bundle query arguments on O and later, and a LIMIT/OFFSET
 * sort string below O. Every path projects AlbumProjection.COLUMNS, and the returned cursor is
 * left for the caller to close.
 */
package video.galberio.app.upload.album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import video.galberio.gallery.mvvm.ablum.Album;
import video.galberio.app.upload.album.widget.BaseCursorLoader;
import video.galberio.gallery.mvvm.ablum.AlbumProjection;

/**
 * 媒体数据查询器
 */
public class MediaAlbumLoader extends BaseCursorLoader {

    /**
     * 排序依据
     * date_added 图片添加时间
     * date_modified 图片修改时间，优选作为排序基准
     */
    public static final String SORT_ORDER_DATE = MediaStore.Files.FileColumns.DATE_MODIFIED+" DESC";
    /**
     * Filters by media type through one placeholder, and the SIZE > 0 term drops rows whose file
     * size is zero; pair it with mediaTypeArgs.
     */
    public static final String SELECTION_MEDIA = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND " + MediaStore.MediaColumns.SIZE + ">0";
    /**
     * Has two placeholders, media type first and bucket id second, matching the order that
     * mediaAndBucketArgs builds.
     */
    public static final String SELECTION_MEDIA_BUCKET =
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" +
                    " AND  " +
                    MediaStore.MediaColumns.BUCKET_ID + "=?" + " AND " + MediaStore.MediaColumns.SIZE + ">0";
    public static final String DEFAULT_ALBUM_ID = String.valueOf(-1);

    /**
     * 媒体类型
     * (FileColumns.MEDIA_TYPE_NONE 0 未知媒体文件,包括未划分到随机、视频类型的其它资源文件
     * /FileColumns.MEDIA_TYPE_IMAGE  1 图片类型
     * /FileColumns.MEDIA_TYPE_AUDIO 2 音频类型
     * /FileColumns.MEDIA_TYPE_VIDEO 3 视频类型
     * /FileColumns.MEDIA_TYPE_PLAYLIST 4 播放列表类型 )
     */
    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");



    /**
     * 构造方法
     *
     * @param context
     * @param selection 预查询的数据类型
     * @param selectionArgs MEDIA_TYPE
     * @param order 排序
     */
    public MediaAlbumLoader(@NonNull Context context, @Nullable final String selection,
                           @Nullable  String[] selectionArgs, String order) {
        // Always queries FILES_URI with AlbumProjection.COLUMNS; only the selection, arguments and
        // order vary, and the order may carry LIMIT and OFFSET as built by buildSortOrder.
        super(context, FILES_URI, AlbumProjection.COLUMNS, selection, selectionArgs, order);
    }


    /**
     * Returns one page of rows; for example, limit 20 and offset 40 skip the first 40 matches and
     * return at most 20. The result may be null if the provider returns no cursor.
     */
    public static Cursor queryPage(Context context,String selection,String[]selectionArgs,int limit,int offset){
        Cursor cursor  ;
        // Bundle query arguments with limit and offset are used from O on, while earlier releases
        // get the paging appended to the sort order string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bundle queryArgs = buildQueryArgs(selection,selectionArgs,limit,offset);
            cursor = context.getContentResolver().query(FILES_URI,AlbumProjection.COLUMNS,queryArgs,null);
        }else{
            // This path sorts by date_modified, while the Bundle path sorts by date_added.
            cursor = context.getContentResolver().query(FILES_URI,AlbumProjection.COLUMNS,selection,selectionArgs,buildSortOrder(offset,limit));
        }

        return cursor;
    }

    /**
     * Packs paging, sort and selection into the keys ContentResolver reads from a query Bundle;
     * selection and arguments are stored as given, including null.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Bundle buildQueryArgs(String selection,String[]selectionArgs,int limit,int offset){
        Bundle bundle = new Bundle();
        bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
        bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
        // Always sort by date in descending order.
        bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                new String[]{MediaStore.MediaColumns.DATE_ADDED});
        //值1负责降序,值0负责升序
        bundle.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, 1);
        bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION,selection);
        bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,selectionArgs);

        return bundle;
    }

    /**
     * Note the parameter order is offset then limit, unlike queryPage. For example, offset 40 and
     * limit 20 give "date_modified DESC LIMIT 20 OFFSET 40".
     */
    public static String buildSortOrder(int offset,int limit) {
        return SORT_ORDER_DATE+" LIMIT "+limit+" OFFSET "+offset;
    }

    /**
     * The argument order must match SELECTION_MEDIA_BUCKET, media type then bucket id, so media
     * type 3 and bucket "42" give {"3", "42"}.
     */
    public static String[] mediaAndBucketArgs(int mediaType, String bucketId) {
        return new String[] { String.valueOf(mediaType), bucketId };
    }

    public static String[] mediaTypeArgs(int mediaType) {
        return new String[] { String.valueOf(mediaType)};
    }

    /**
     * Loads one page of videos for a bucket, where an empty, null or ALL_ALBUM_ID bucket id means
     * every video. For example, bucket "42" with offset 0 and limit 30 selects non-empty videos in
     * bucket 42, sorted descending by date, at most 30 rows.
     */
    public static Cursor queryAlbumPage(
            final Context context,final String bucketId,final int offset,final int limit
    ){


         String selection;
         String[]selectionArgs;

        // TextUtils.isEmpty treats null and "" alike, so a missing bucket id falls back to the
        // all-videos selection.
        if (Album.ALL_ALBUM_ID.equals(bucketId) || TextUtils.isEmpty(bucketId)) {
            selectionArgs = mediaTypeArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            selection = SELECTION_MEDIA;

        } else {
            selectionArgs = mediaAndBucketArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, bucketId);
            selection = SELECTION_MEDIA_BUCKET;

        }

        // From O up to but not including R the page goes through the loader, with LIMIT and OFFSET
        // inside the sort order; R and later, and below O, use queryPage.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O
                &&Build.VERSION.SDK_INT<Build.VERSION_CODES.R){

            // The loader is not kept after this call, so closing the returned cursor falls to the
            // caller.
            MediaAlbumLoader loader = new MediaAlbumLoader(context,selection,selectionArgs,buildSortOrder(offset,limit));
            // A fresh loader has no pending cancellation signal, so this call starts its query
            // directly and runs it on the calling thread.
            return loader.loadInBackground();
        }
        // This is reached on R and later and below O.
        return queryPage(context,selection,selectionArgs,limit,offset);
    }

}
