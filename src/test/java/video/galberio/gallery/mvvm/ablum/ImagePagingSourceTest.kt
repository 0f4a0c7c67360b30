/*
 * Registers a FakeMediaProvider under MediaStore's authority, fills it with fourteen JPEG rows
 * backed by real 9 KB files, and checks what the album loader and ImagePagingSource read from it.
 * AlbumLoader reports through a listener, so listsTheAlbums polls a local variable while draining
 * the main looper. The paging source is driven directly with Refresh and Append params inside
 * runBlocking. ImageAlbumLoader.albumId is shared state that pagesTheGrid changes, and
 * closeProvider sets it back after every test.
 */
package video.galberio.gallery.mvvm.ablum

import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.galberio.module_framework.base.BaseApplication
import kotlinx.coroutines.runBlocking
import media.PagingFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.FakeMediaProvider
import video.galberio.app.upload.album.widget.LocalVideo
import java.io.File

/** The photo picker's album list and grid pages, read from a MediaStore holding the test's images, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ImagePagingSourceTest {
    private val context = BaseApplication.getInstance()
    private lateinit var provider: FakeMediaProvider

    /** Images img0..img13 (img<i> added at second i), even ones in bucket 10, odd ones in bucket 11; files of 9 KB. */
    @Before
    fun putImages() {
        // A fresh provider per test, shut down in closeProvider, so rows never carry over between
        // tests.
        provider = Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        repeat(14) { i ->
            val uri = context.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(Media.DISPLAY_NAME, "img$i.jpg")
                put(Media.MIME_TYPE, "image/jpeg")
            })!!
            // Reads back the DATA path the provider gave the new row, since the insert set none.
            val path = context.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!
                .use { it.moveToFirst(); it.getString(0) }
            File(path).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(9 * 1024))
            context.contentResolver.update(uri, ContentValues().apply {
                put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                put(Media.SIZE, 9 * 1024)
                // With i as DATE_ADDED, newest first means img13 down to img0; even and odd i
                // split into two buckets of seven.
                put(Media.BUCKET_ID, if (i % 2 == 0) "10" else "11")
                put(Media.DATE_ADDED, i)
                put(Media.DATE_MODIFIED, i)
            }, null, null)
        }
    }

    @After
    fun closeProvider() {
        ImageAlbumLoader.albumId = Album.ALL_ALBUM_ID
        provider.shutdown()
    }

    private fun names(page: LoadResult<Int, *>) = (page as LoadResult.Page).data.map { (it as LocalVideo).name }

    @Test
    fun listsTheAlbums() {
        var albums: List<Album>? = null
        AlbumLoader.loadAlbums(context, object : AlbumLoaderCallback.Listener {
            override fun onSuccess(cursor: Cursor?) {
                albums = cursor!!.use { c -> generateSequence { if (c.moveToNext()) Album.fromCursor(c) else null }.toList() }
            }

            override fun onError(e: Throwable) = throw e
        })
        // Up to 300 rounds of a 10 ms sleep and a main-looper drain, about 3 s, for onSuccess to
        // set albums.
        repeat(300) { if (albums == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        // The all-albums entry comes first with 14 rows, then bucket 11 before bucket 10, with 7
        // rows each.
        assertEquals(listOf(Album.ALL_ALBUM_ID to 14L, "11" to 7L, "10" to 7L), albums!!.map { it.id to it.count })
    }

    @Test
    fun pagesTheGrid() = runBlocking {
        val source = ImagePagingSource(ImageAlbumLoader, ImageRecentDemoLoader())
        // The refresh ends with a PagingFactory item and points to key 1, where the image rows
        // begin.
        val head = source.load(LoadParams.Refresh(null, 10, false)) as LoadResult.Page
        assertEquals(PagingFactory::class.java, head.data.last().javaClass)
        assertEquals(1, head.nextKey)
        // Each key after the refresh is one page of the load size: key 1 holds the ten newest,
        // img13 to img4, key 2 the last four, and key 3 gives no next key.
        assertEquals((13 downTo 4).map { "img$it.jpg" }, names(source.load(LoadParams.Append(1, 10, false))))
        assertEquals((3 downTo 0).map { "img$it.jpg" }, names(source.load(LoadParams.Append(2, 10, false))))
        assertNull((source.load(LoadParams.Append(3, 10, false)) as LoadResult.Page).nextKey)

        // Narrows later sources to bucket 11; its seven odd images fit in one ten-row page at key
        // 1.
        ImageAlbumLoader.albumId = "11"
        val album = ImagePagingSource(ImageAlbumLoader, ImageRecentDemoLoader())
        album.load(LoadParams.Refresh(null, 10, false))
        assertEquals(listOf(13, 11, 9, 7, 5, 3, 1).map { "img$it.jpg" }, names(album.load(LoadParams.Append(1, 10, false))))
    }

    @Test
    fun pagesOnPastAPageOfSmallFiles() = runBlocking {
        // img4..img13, the first page, shrink under 8 KB, so that page keeps none of its rows
        context.contentResolver.query(Media.EXTERNAL_CONTENT_URI, arrayOf(Media._ID, Media.DATE_ADDED), null, null, null)!!.use { c ->
            while (c.moveToNext()) if (c.getInt(1) >= 4) context.contentResolver.update(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI,
                c.getLong(0)), ContentValues().apply { put(Media.SIZE, 100) }, null, null)
        }
        val source = ImagePagingSource(ImageAlbumLoader, ImageRecentDemoLoader())
        source.load(LoadParams.Refresh(null, 10, false))
        // nextKey stays 2 although every row of key 1 was dropped, so paging does not stop before
        // img3..img0.
        assertEquals(2, (source.load(LoadParams.Append(1, 10, false)) as LoadResult.Page).nextKey)
        assertEquals((3 downTo 0).map { "img$it.jpg" }, names(source.load(LoadParams.Append(2, 10, false))))
    }
}
