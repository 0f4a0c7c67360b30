package video.galberio.gallery.mvvm.ablum

import android.content.ContentValues
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.galberio.module_framework.base.BaseApplication
import kotlinx.coroutines.runBlocking
import media.PagingFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.FakeMediaProvider
import video.galberio.app.upload.album.widget.LocalVideo
import java.io.File

/** The photo grid's pages, read from a MediaStore holding the test's images, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ImagePagingSourceTest {
    private val resolver = BaseApplication.getInstance().contentResolver

    /** Image number i (added at second i) in bucket [bucket]; its file is 9 KB. */
    private fun putImage(i: Int, bucket: String) {
        val uri = resolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, "img$i.jpg")
            put(Media.MIME_TYPE, "image/jpeg")
        })!!
        val path = resolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        File(path).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(9 * 1024))
        resolver.update(uri, ContentValues().apply {
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            put(Media.SIZE, 9 * 1024)
            put(Media.BUCKET_ID, bucket)
            put(Media.DATE_ADDED, i)
        }, null, null)
    }

    private fun names(page: LoadResult.Page<Int, *>) = page.data.map { (it as LocalVideo).name }

    @Test
    fun pagesTheAlbums() = runBlocking {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        repeat(14) { putImage(it, if (it % 2 == 0) "10" else "11") }
        val source = ImagePagingSource(ImageAlbumLoader, ImageRecentDemoLoader())

        val head = source.load(LoadParams.Refresh(null, 10, false)) as LoadResult.Page
        assertEquals(PagingFactory::class.java, head.data.last().javaClass)
        assertEquals(1, head.nextKey)
        val first = source.load(LoadParams.Append(1, 10, false)) as LoadResult.Page
        assertEquals((13 downTo 4).map { "img$it.jpg" }, names(first))
        val next = source.load(LoadParams.Append(2, 10, false)) as LoadResult.Page
        assertEquals((3 downTo 0).map { "img$it.jpg" }, names(next))
        assertNull((source.load(LoadParams.Append(3, 10, false)) as LoadResult.Page).nextKey)

        ImageAlbumLoader.albumId = "11"
        val album = ImagePagingSource(ImageAlbumLoader, ImageRecentDemoLoader())
        album.load(LoadParams.Refresh(null, 10, false))
        val odd = album.load(LoadParams.Append(1, 10, false)) as LoadResult.Page
        assertEquals(listOf(13, 11, 9, 7, 5, 3, 1).map { "img$it.jpg" }, names(odd))
        ImageAlbumLoader.albumId = Album.ALL_ALBUM_ID
    }
}
