/*
 * Loads the list of video albums from the external MediaStore files table and merges it into one
 * cursor: a synthetic "all" row first, then rows of the bucket with the fixed app album name, then
 * every other bucket. loadAsync chooses a grouped query below Q and a plain per-file query on Q
 * and later. It runs loadInBackground on a new thread and posts the result or the error to the
 * main thread through a LoadCallback. loadInBackground counts videos per bucket, takes a cover URI
 * per bucket and sums a total for the all row, writing every output row in PROJECTION_MERGED
 * layout.
 */
package video.galberio.app.upload.album.widget;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import video.galberio.gallery.mvvm.ablum.Album;

/**
 * 媒体文件归类查询
 * Albums
 */

public class AlbumQueryLoader extends BaseCursorLoader{
    // === Params for querying contents ===

    public static final String COL_BUCKET_ID = MediaStore.MediaColumns.BUCKET_ID;
    /**
     * Rows whose bucket display name is null are skipped on Q and later.
     */
    public static final String COL_BUCKET_NAME = MediaStore.MediaColumns.BUCKET_DISPLAY_NAME;
    public static final String SORT_ORDER_DATE
            = MediaStore.Files.FileColumns.DATE_MODIFIED+" DESC";
    /**
     * Not a MediaStore column; loadInBackground fills it with a content URI string built by
     * getUriForCursor.
     */
    public static final String COL_URI = "uri";
    /**
     * Filled from COUNT(*) below Q and from the per-bucket tally on Q and later.
     */
    public static final String COL_COUNT = "count";


    /**
     * Filters by media type through one placeholder and drops zero-size rows; loadAsync passes
     * MEDIA_TYPE_VIDEO.
     */
    public static final String SELECTION_MEDIA = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND " + MediaStore.MediaColumns.SIZE + ">0";

    /**
     * SQLite
     * SELECT [column-names] FROM [table-name]
     * [WHERE expression [ (AND | OR) expression ] ]
     * [GROUP BY (column-name | expression)]
     * [HAVING expression [ (AND | OR) expression ] ]
     * [[SELECT ...] UNION | UNION ALL | INTERSECT | EXCEPT [SELECT ...] ]
     * [ORDER BY (column-name | expression) [(ASC | DESC) | (ASC | DESC)]]
     * [LIMIT expression [ (OFFSET | ,) expression ]]
     */
    public static final String SELECTION_GROUP_BY = SELECTION_MEDIA + ") GROUP BY (" + COL_BUCKET_ID;

    // ======================

    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    /**
     * Column layout of every MatrixCursor merged by loadInBackground; all values are written as
     * strings in this order.
     */
    public static final String[] PROJECTION_MERGED = {
            MediaStore.Files.FileColumns._ID,
            COL_BUCKET_ID,
            COL_BUCKET_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            COL_URI,
            COL_COUNT};
    /**
     * Used below Q with SELECTION_GROUP_BY, so each row stands for one bucket and carries its item
     * count under COL_COUNT.
     */
    public static final String[] PROJECTION_GROUPED = {
            MediaStore.Files.FileColumns._ID,
            COL_BUCKET_ID,
            COL_BUCKET_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            "COUNT(*) AS " + COL_COUNT,
    };
    /**
     * Used on Q and later, where the query returns one row per file and counting happens in
     * loadInBackground.
     */
    public static final String[] PROJECTION_BASE = {
            MediaStore.Files.FileColumns._ID,
            COL_BUCKET_ID,
            COL_BUCKET_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
    };

    /**
     * The sort order is fixed to date_modified descending, so the first row seen for each bucket
     * is its most recently modified file.
     */
    public AlbumQueryLoader(@NonNull Context context, @Nullable final String[] projection,
                            @Nullable final String selection, @Nullable String[] selectionArgs) {
        super(context, FILES_URI, projection,selection,selectionArgs,SORT_ORDER_DATE);
    }

    public static String[] mediaTypeArgs(int mediaType) {
        return new String[] { String.valueOf(mediaType)};
    }

    /**
     * Reads _ID and MIME_TYPE from the current row, so the cursor must sit on a row that projects
     * both. Image id 15 gives the images content URI with 15 appended, a video gets the video URI,
     * and any other type gets the files URI.
     */
    public static Uri getUriForCursor(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
        String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(
                MediaStore.MediaColumns.MIME_TYPE));
        if (MimeType.isImage(mimeType)) {
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        } else if (MimeType.isVideo(mimeType)) {
            return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        } else {
            // Should not happen.
            return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
        }
    }

    /**
     * Indicates we are using Android Q or later, where the query is not grouped by bucket.
     */
    public static boolean isAndroidQOrLater(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }


    /**
     * A null callback drops the result, and the cursor is not closed here.
     */
    public static void deliverCursor(final LoadCallback loadCallback, final Cursor cursor) {
        if (loadCallback != null) {
            loadCallback.onCursorLoaded(cursor);
        }
    }

    public static void deliverError(final LoadCallback loadCallback,final Throwable t) {
        if (loadCallback != null) {
            loadCallback.onError(t);
        }
    }

    /**
     * Runs the query on the calling thread and posts the outcome to the main looper in both
     * branches, so callbacks run on the main thread. Any Throwable, including
     * OperationCanceledException after cancel, reaches onError.
     */
    public static void runLoadTask(
            final AlbumQueryLoader loader,
            final LoadCallback loadCallback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        try {
            Cursor cursor = loader.loadInBackground();
            handler.post(() -> deliverCursor(loadCallback, cursor));
        } catch (Throwable t) {
            handler.post(() -> deliverError(loadCallback, t));
        }
    }

    public static AlbumQueryLoader loadAsync(
            final Context context, final LoadCallback loadCallback) {

        // Below Q the selection closes its own parentheses and appends GROUP BY bucket_id, so
        // COUNT(*) in PROJECTION_GROUPED counts per bucket; on Q and later the plain filter
        // returns each file.
        final String[] projection = isAndroidQOrLater() ? PROJECTION_BASE : PROJECTION_GROUPED;
        final String selection = isAndroidQOrLater() ? SELECTION_MEDIA : SELECTION_GROUP_BY;
        final String[]  selectionArgs = mediaTypeArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        final AlbumQueryLoader loader = new AlbumQueryLoader(context, projection, selection,selectionArgs);
        // Starts a plain thread per call, and the loader is returned at once so the caller can
        // cancel it or later close its cursor.
        Thread thread = new Thread(() -> runLoadTask(loader, loadCallback));
        thread.start();
        return loader;
    }


    @Override
    public Cursor loadInBackground() {
        // super stores the raw query cursor in the cursor field, but the MergeCursor built here is
        // not stored, so closeCursor acts on the raw cursor.
        Cursor cursor = super.loadInBackground();
        // Holds only the synthetic all-albums row, which comes first in every result.
        MatrixCursor albumsCursor = new MatrixCursor(PROJECTION_MERGED);
        // 本地专门存放媒体文件的相册
        MatrixCursor appAlbum = new MatrixCursor(PROJECTION_MERGED);

        // Android Q 以下：查询结果已按相册分组并带有计数
        if (!isAndroidQOrLater()) {
            // Below Q each input row is already one bucket with its COUNT(*).
            MatrixCursor others = new MatrixCursor(PROJECTION_MERGED);
            int totalCount = 0;
            Uri firstUri = null;
            // Compute counts and total cursor
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(
                            MediaStore.Files.FileColumns._ID));
                    long bucketId = cursor.getLong(cursor.getColumnIndexOrThrow(COL_BUCKET_ID));
                    String bucketName = cursor.getString(cursor.getColumnIndexOrThrow(COL_BUCKET_NAME));
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.MIME_TYPE));
                    Uri uri = getUriForCursor(cursor);
                    // COL_COUNT exists only because PROJECTION_GROUPED aliases COUNT(*) to it, so
                    // getColumnIndexOrThrow would throw on PROJECTION_BASE.
                    int count = cursor.getInt(cursor.getColumnIndexOrThrow(COL_COUNT));
                    // Index 1 sends the fixed app album name to appAlbum and index 0 sends every
                    // other bucket to others, so app album rows come before other buckets.
                    int appAlbumIdx = "Mokoroom".equals(bucketName)? 1 : 0;
                    MatrixCursor[] cursor_list = {others, appAlbum};
                    cursor_list[appAlbumIdx].addRow(
                            new String[] { Long.toString(id), Long.toString(bucketId),
                                    bucketName, mimeType, uri.toString(), String.valueOf(count) });
                    // For example, buckets of 3 and 2 videos give a total of 5 for the all row.
                    totalCount += count;
                }
                // Rewinds to the first grouped row to use its URI as the all album's cover; with
                // an empty result firstUri stays null and the row gets a null URI.
                if (cursor.moveToFirst()) {
                    firstUri = getUriForCursor(cursor);
                }

            }

            // Add the actual cursor entries with support for merged "all" album
            albumsCursor.addRow(new String[] { Album.ALL_ALBUM_ID, Album.ALL_ALBUM_ID, Album.ALL_ALBUM_NAME, null,
                    firstUri != null ? firstUri.toString() : null, String.valueOf(totalCount)});
            // The rows come in this order: the all row, the app album, then the other buckets.
            return new MergeCursor(new Cursor[] { albumsCursor, appAlbum, others });
        }

        // 1. 计数
        Map<Long, Long> countMap = new HashMap<>();
        // The first pass tallies rows per bucket id, so rows with bucket ids 7, 7 and 9 give {7=2,
        // 9=1}.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long bucketId = cursor.getLong(cursor.getColumnIndexOrThrow(COL_BUCKET_ID));

                Long count = countMap.get(bucketId);
                countMap.put(bucketId, count == null ? 1 : count + 1);
            }
        }
        MatrixCursor others = new MatrixCursor(PROJECTION_MERGED);
        MatrixCursor merged = new MatrixCursor(PROJECTION_MERGED);

        int totalCount = 0;
        Set<Long> seenAlbumIds = new HashSet<>();
        Uri firstUri = null;
        // 2. 收集所有的相册信息
        if (cursor != null && cursor.moveToFirst()) {
            // The first row is the most recently modified file overall and becomes the all album's
            // cover, even if its bucket is later skipped for a null name.
            firstUri = getUriForCursor(cursor);
            // The second pass keeps only the first row of each bucket, so its cover is its newest
            // file. Inside this do-while, continue jumps to the moveToNext check, so skipped rows
            // still advance.
            do {
                long bucketId = cursor.getLong(cursor.getColumnIndexOrThrow(COL_BUCKET_ID));
                if (seenAlbumIds.contains(bucketId)) {
                    continue;
                }
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(
                        MediaStore.Files.FileColumns._ID));
                String bucketName = cursor.getString(cursor.getColumnIndexOrThrow(COL_BUCKET_NAME));
                // Such a bucket is never marked as seen, so each of its rows is skipped and its
                // files are left out of totalCount.
                if (bucketName == null) {
                    continue;
                }
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(
                        MediaStore.MediaColumns.MIME_TYPE));
                Uri uri = getUriForCursor(cursor);
                Long count = countMap.get(bucketId);
                // Every bucket id read here was tallied in the first pass, so this check acts as a
                // guard.
                if (count == null) {
                    continue;
                }
                // 本地媒体文件存放相册
                if ("Mokoroom".equals(bucketName) ){
                    merged.addRow(new String[] { Long.toString(id), Long.toString(bucketId),
                            bucketName, mimeType, uri.toString(), String.valueOf(count) });
                } else {
                    others.addRow(new String[] { Long.toString(id), Long.toString(bucketId),
                            bucketName, mimeType, uri.toString(), String.valueOf(count) });
                }
                // A bucket is marked only after its row is added, so its later rows are skipped.
                seenAlbumIds.add(bucketId);

                //  总计数量
                totalCount += count;
            } while (cursor.moveToNext());

        }
        //  汇总的“全部”相册
        albumsCursor.addRow(new String[] { Album.ALL_ALBUM_ID, Album.ALL_ALBUM_ID, Album.ALL_ALBUM_NAME,
                null, firstUri != null ? firstUri.toString() : null, String.valueOf(totalCount)});
        // For bucket 7 (the app album, 2 videos) and bucket 9 (1 video), the result is the all row
        // with count 3, then bucket 7, then bucket 9.
        return new MergeCursor(new Cursor[] { albumsCursor, merged, others });
    }
}
