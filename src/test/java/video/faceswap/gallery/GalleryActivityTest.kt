/*
 * Tests GalleryActivity, the photo picker, over a FakeMediaProvider registered under MediaStore's
 * authority, and checks FaceBitmapUtils' decoders. putImage creates rows backed by 9 KB files,
 * each with a bucket and a time, so albums and the grid have images to page through. Picking a
 * photo finishes the screen, posts a sticky SelectPhoto and records the path as the newest recent
 * photo. reset restores ImageAlbumLoader's album to ALL_ALBUM_ID and removes sticky events,
 * because both are static and would carry into the next test, and shuts the provider down.
 */
package video.faceswap.gallery

import testutil.waitFor
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import android.view.View
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseModule
import com.galberio.module_framework.base.BaseApplication
import com.galberio.module_framework.util.withExtras
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.FakeMediaProvider
import org.robolectric.shadows.ShadowBitmapFactory
import video.galberio.app.R
import video.galberio.app.upload.album.widget.LocalVideo
import video.galberio.gallery.mvvm.ablum.Album
import video.galberio.gallery.mvvm.ablum.ImageAlbumLoader
import video.galberio.gallery.mvvm.model.album.entity.SelectPhoto
import video.galberio.gallery.mvvm.utils.FaceBitmapUtils
import java.io.File

/** J12: the detail screen's photo picker over a MediaStore holding the test's images, and its bitmap helpers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GalleryActivityTest {
    private val context = BaseApplication.getInstance()
    private lateinit var provider: FakeMediaProvider

    @Before
    fun fakeMediaStore() {
        // Registering the provider under MediaStore.AUTHORITY makes the context's resolver calls
        // in this test reach it.
        provider = Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun reset() {
        ImageAlbumLoader.albumId = Album.ALL_ALBUM_ID
        EventBus.getDefault().removeAllStickyEvents()
        provider.shutdown()
    }

    /** A 9 KB jpeg in the given bucket, added at second [time]; returns its path. */
    private fun putImage(name: String, bucket: String, time: Int): String {
        val uri = context.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, name)
            put(Media.MIME_TYPE, "image/jpeg")
        })!!
        // The file path comes from the DATA column that the provider filled in on insert.
        val path = context.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // The parent folders may not exist yet, so they are created before the bytes are written.
        File(path).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(9 * 1024))
        // Type, size, bucket and dates are set after the file exists, so the row describes a real
        // 9 KB file.
        context.contentResolver.update(uri, ContentValues().apply {
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            put(Media.SIZE, 9 * 1024)
            put(Media.BUCKET_ID, bucket)
            // time is in seconds, so a larger value makes a newer image, as the bucket order below
            // relies on.
            put(Media.DATE_ADDED, time)
            put(Media.DATE_MODIFIED, time)
        }, null, null)
        return path
    }


    private fun open() = Robolectric.buildActivity(GalleryActivity::class.java,
        Intent(context, GalleryActivity::class.java).withExtras()).setup().get()

    /**
     * The grid's ConcatAdapter has a PagingDataAdapter first. snapshot gives its loaded items,
     * which can include entries that are not LocalVideo photos.
     */
    private fun RecyclerView.items() = (adapter as ConcatAdapter).adapters[0].let { (it as PagingDataAdapter<*, *>).snapshot().items }

    /**
     * Scrolling first makes sure the row is bound before it is clicked; a row that is not laid out
     * has no holder.
     */
    private fun RecyclerView.tap(position: Int) {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun picksAPhotoOfTheChosenAlbum() {
        val a0 = putImage("a0.jpg", "10", 1)
        putImage("b0.jpg", "11", 2)
        val activity = open()
        val albums = activity.findViewById<RecyclerView>(R.id.rvFaceDir)
        val grid = activity.findViewById<RecyclerView>(R.id.rvAlbum)
        // Three album rows means the all row plus one for each bucket, 10 and 11.
        waitFor { albums.adapter?.itemCount == 3 && grid.items().any { it is LocalVideo } }
        waitFor { albums.findViewHolderForAdapterPosition(1) != null }
        // Only the all row, at position 0, shows the check mark at first.
        assertEquals(listOf(true, false), (0..1).map { albums.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.ivAlbumCheck).isVisible })

        albums.tap(2) // buckets after "all": 11 (newest), 10
        // With bucket 10 chosen, the grid's photos are only a0.jpg.
        waitFor { grid.items().filterIsInstance<LocalVideo>().map { it.name } == listOf("a0.jpg") }
        grid.tap(grid.items().indexOfFirst { it is LocalVideo })

        waitFor { activity.isFinishing }
        // The chosen path reaches both the sticky SelectPhoto event and the head of the recent
        // photos list.
        assertEquals(a0, EventBus.getDefault().getStickyEvent(SelectPhoto::class.java).getPhotoPath())
        assertEquals(a0, runBlocking { DatabaseModule.getRecentPhotoDao().getRecentPhotos()!!.first().path })
    }

    @Test
    fun noImagesNoPhotos() {
        val activity = open()
        val albums = activity.findViewById<RecyclerView>(R.id.rvFaceDir)
        val grid = activity.findViewById<RecyclerView>(R.id.rvAlbum)
        // With no images, the album list has only its all row, and the grid has items but no
        // photos.
        waitFor { albums.adapter?.itemCount == 1 && grid.items().isNotEmpty() }
        assertTrue(grid.items().none { it is LocalVideo })
        assertNull(EventBus.getDefault().getStickyEvent(SelectPhoto::class.java))
    }

    @Test
    fun bitmapHelpersDecodeNoSmallerThanAskedGiveNullForNoImageAndKnowAVideo() {
        val file = File(context.cacheDir, "big.png")
        file.outputStream().use { Bitmap.createBitmap(1100, 1100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Any sample size of 2 or more would make the 1100-wide image 550 or narrower, below the
        // asked 1000, so it decodes at full width.
        assertEquals(1100, FaceBitmapUtils.decodeSampled(file.path, 1000, 1000)!!.width)

        ShadowBitmapFactory.setAllowInvalidImageData(false) // as on a device, where such a file decodes to null
        val note = File(context.cacheDir, "note.jpg").apply { writeText("not an image") }
        // Both decoders give null for a file that holds text instead of image data.
        assertNull(FaceBitmapUtils.decodeRotated(note.path))
        assertNull(FaceBitmapUtils.decodeAndFitWidth(note.path, 100, 100))

        // No file is created at this path, so the answer comes from the path alone.
        assertTrue(FaceBitmapUtils.isVideoFile("/sdcard/DCIM/clip.mp4"))
    }
}
