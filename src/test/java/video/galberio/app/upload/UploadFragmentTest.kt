/*
 * Runs MainActivity's Upload tab, which is fragments[1], against BackendServer and a
 * FakeMediaProvider registered as the MediaStore authority; putVideo places real video bytes in
 * it. Each test starts with a new ANDROID_ID, granted media and notification permissions, and an
 * empty upload cache table. Teardown destroys MainActivity and every opened screen, empties the
 * static UploadFragment.mVideoList, clears the billing purchase and sticky events, and shuts the
 * provider down, because the list, database and LiveData outlive a test. Screens the app starts
 * are caught by next(), which returns the recorded intent, and open() builds the activity from it.
 * Album tests open VideoAlbumActivity directly and may wrap the provider in AlbumPages, which
 * counts or fails paged queries.
 */
package video.galberio.app.upload

import testutil.waitFor
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Video.Media
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.api.GalbeRioNetwork
import app.db.DatabaseModule
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.galberio.module_framework.util.withExtras
import kotlinx.coroutines.launch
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.FakeMediaProvider
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import video.faceswap.app.MainActivity
import video.faceswap.app.deatil.TemplateDetailActivity
import video.faceswap.net.model.TemplateModel
import video.galberio.app.R
import video.galberio.app.pay.PaymentActivity
import video.galberio.app.upload.album.AlbumViewModel
import video.galberio.app.upload.album.VideoAdapter
import video.galberio.app.upload.album.VideoAlbumActivity
import video.galberio.app.upload.album.widget.LocalVideo
import video.galberio.app.upload.utils.VideoSplitUtil
import video.galberio.gallery.mvvm.ablum.RetryLoadStateAdapter
import video.galberio.db.model.UploadVideo
import video.galberio.net.model.AddQuotaRequest
import video.galberio.net.model.UploadMaterialRequest
import video.galberio.widget.BottomDialogFragment
import java.io.File
import java.net.ServerSocket
import java.time.Duration

/** The Upload tab as MainActivity hosts it (J23-J30, J32), against the backend and COS stand-ins. */
@RunWith(RobolectricTestRunner::class)
class UploadFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var provider: FakeMediaProvider
    private lateinit var user: String
    private var main: ActivityController<MainActivity>? = null
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        BackendServer.startForTests()
        // The nanoTime suffix makes each test a user the server has not seen.
        user = "upload-${System.nanoTime()}"
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, user)
        shadowOf(app).grantPermissions(READ_MEDIA_VIDEO, POST_NOTIFICATIONS)
        // Registers the fake under MediaStore.AUTHORITY, so the app's content resolver queries
        // reach it.
        provider = Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        // No pending uploads on the device (the app's database object outlives a test).
        runBlocking { DatabaseModule.getCacheDao().run { findAllByCreateTime().forEach { deleteByFileMd5AndCreateTime(it.fileMd5, it.createTime) } } }
    }

    @After
    fun tearDown() {
        // The safe calls skip teardown when a test never opened MainActivity.
        main?.pause()?.stop()?.destroy() // WorksCenter's LiveData outlives the test
        screens.forEach { it.destroy() } // a paywall left alive would still take purchases
        // mVideoList is static, so it is emptied here; otherwise the next test's counts and
        // positions would include these entries.
        UploadFragment.mVideoList.clear()
        BillingClient.setTestPurchase(null)
        EventBus.getDefault().removeAllStickyEvents()
        provider.shutdown()
    }

    /** A short video (the app's own guide clip) in the device's MediaStore; returns its path. */
    private fun putVideo(name: String = "mine.mp4", durationMs: Int = 2000): String {
        // Only the name and MIME type are inserted; the provider assigns the DATA path that is
        // read back below.
        val uri = app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, name)
            put(Media.MIME_TYPE, "video/mp4")
        })!!
        // Moves to the single row and reads column 0, the DATA path asked for in the projection.
        val path = app.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        val bytes = app.resources.openRawResource(R.raw.self_upload).use { it.readBytes() }
        // mkdirs creates the parent folder, so the write succeeds in a fresh directory.
        File(path).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        // Sets the media type, size, duration and date added that the album shows; with durationMs
        // of 125000 the album prints 02:05.
        app.contentResolver.update(uri, ContentValues().apply {
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
            put(Media.SIZE, bytes.size)
            put(Media.DURATION, durationMs)
            put(Media.DATE_ADDED, 1)
        }, null, null)
        return path
    }


    /** The next screen the app started, which must be a [type]. */
    private fun next(type: Class<*>): Intent {
        var next: Intent? = null
        // nextStartedActivity removes each intent it returns, so this waits for the first screen
        // started since the last read.
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(type.name, next!!.component!!.className)
        return next!!
    }

    /**
     * Asserts the started screen's type through next(), then builds and sets it up and records it
     * for teardown.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type, next(type)).also { screens += it }.setup().get()

    /** MainActivity on its Upload tab, with the tab's first server list loaded; tapped once that list is in when [later]. */
    private fun uploadTab(later: Boolean = false): UploadFragment {
        // The controller is kept in main so teardown and later tests can destroy this
        // MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        val tab = main.fragments[1] as UploadFragment
        if (later) {
            Thread.sleep(1000) // the tab's quota and list answers in: the quota is shown first
            waitFor { tab.viewModel.uploadVideos.value != null }
        }
        // Tapping the tab's radio button selects the Upload tab.
        main.findViewById<RadioButton>(R.id.rb_upload).performClick()
        waitFor { tab.isResumed && tab.viewModel.uploadVideos.value != null }
        // Each read removes one recorded intent, so this loop drains them and next() only sees
        // screens started after this point.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return tab
    }

    private fun UploadFragment.item(position: Int): VideoUploadViewHolder {
        val list = binding.videoList.uploadVideoRv
        // Waits until the row is laid out, since the holder is null before then.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position) as VideoUploadViewHolder
    }

    private fun serverList() = runBlocking { GalbeRioNetwork.api.listTemplates(user) }.data

    /** Upload tapped by an unpaid user: the paywall, where the subscription is bought; the album follows. */
    private fun buyOnThePaywall(tab: UploadFragment) {
        // For an unpaid user the tap starts PaymentActivity, which open() asserts.
        tab.binding.upLoad.performClick()
        val paywall = open(PaymentActivity::class.java)
        // The purchase is set after the paywall opens but before Continue is tapped.
        BillingClient.setTestPurchase("swapme_pro")
        // A "$" in the first plan's price shows that the billing prices have loaded.
        waitFor { paywall.binding.paySku1.price1Str.contains("$") }
        paywall.binding.payContinue.performClick()
        waitFor { paywall.isFinishing }
    }

    /** Picks the device's video in the album the app started. */
    private fun pickVideoInAlbum() {
        val album = open(VideoAlbumActivity::class.java)
        val grid = album.findViewById<RecyclerView>(R.id.rvAlbum)
        // The ConcatAdapter holds the paging adapter of videos first and the retry adapter second.
        val videos = (grid.adapter as ConcatAdapter).adapters[0] as PagingDataAdapter<*, *>
        waitFor { videos.snapshot().items.any { it is LocalVideo } }
        // The snapshot can hold items other than LocalVideo, so the tap goes to the first
        // LocalVideo.
        val position = videos.snapshot().items.indexOfFirst { it is LocalVideo }
        waitFor { grid.findViewHolderForAdapterPosition(position) != null }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Picking a video finishes the album at once.
        assertTrue(album.isFinishing)
    }

    /**
     * A user who bought 20 uploads, so the tab shows its list as soon as the quota is in; two uploads on the server
     * (the stand-in files them to the user whose quota it last saw) and one failed on the device.
     */
    private fun serverAndFailedUploads() = runBlocking {
        // Must come before the uploads, because the server files each upload to the user whose
        // quota it last saw.
        GalbeRioNetwork.api.addQuota(AddQuotaRequest().also { it.quota = 20; it.userId = user; it.operationType = 1 })
        listOf("a", "b").forEach {
            GalbeRioNetwork.api.uploadMaterial(UploadMaterialRequest().apply { videoKey = "up/$it.mp4"; fileName = "$it.mp4"; fileType = "mp4" })
        }
        // Status -200 is the one the tests expect for a failed upload, shown with a re-upload
        // button; finished uploads show 4.
        DatabaseModule.getCacheDao().insertUploadVideo(UploadVideo("failed", "/p/failed.mp4", name = "failed.mp4", createTime = 1, uploadStatus = -200))
    }

    /** The device's MediaStore, counting the album's page queries and failing them while [failing]. */
    private class AlbumPages(private val store: ContentProvider) : ContentProvider() {
        var failing = false
        var queries = 0
        /**
         * Only paged queries, the ones carrying QUERY_ARG_LIMIT, are failed or counted; a query is
         * counted only after it succeeds.
         */
        override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?) =
            if (queryArgs?.containsKey(ContentResolver.QUERY_ARG_LIMIT) != true) store.query(uri, projection, queryArgs, signal)
            else if (failing) throw SecurityException("no access to the videos")
            else store.query(uri, projection, queryArgs, signal).also { queries++ }
        /**
         * Queries built from a selection go straight to the store and are never counted or failed.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = store.query(uri, p, s, a, o)
        override fun onCreate() = true
        override fun getType(uri: Uri) = store.getType(uri)
        override fun insert(uri: Uri, values: ContentValues?) = store.insert(uri, values)
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = store.delete(uri, s, a)
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = store.update(uri, v, s, a)
    }

    /**
     * Registers the wrapper under the MediaStore authority in place of the fake set up in setUp,
     * while the wrapper still delegates to it.
     */
    private fun albumPages() = AlbumPages(provider).also { ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, it) }

    /** The album screen opened as the Upload tab opens it. */
    private fun album() = Robolectric.buildActivity(VideoAlbumActivity::class.java,
        Intent(app, VideoAlbumActivity::class.java).withExtras()).also { screens += it }.setup()

    /**
     * Same adapter path as pickVideoInAlbum: the paging adapter is the ConcatAdapter's first
     * child.
     */
    private fun VideoAlbumActivity.videos() = (findViewById<RecyclerView>(R.id.rvAlbum).adapter as ConcatAdapter).adapters[0] as PagingDataAdapter<*, *>

    /**
     * True once any LocalVideo has been loaded into the grid.
     */
    private fun VideoAlbumActivity.shown() = videos().snapshot().items.any { it is LocalVideo }

    @Test
    fun unpaidUserBuysOnThePaywallThenUploadsAndDeletes() {
        val path = putVideo()
        val tab = uploadTab()
        buyOnThePaywall(tab)
        pickVideoInAlbum()

        // Status 4 means the upload has finished on the server.
        waitFor { UploadFragment.mVideoList.firstOrNull()?.status == 4 }
        // single() also checks that the list holds exactly one entry.
        val done = UploadFragment.mVideoList.single()
        assertEquals(path, done.videoPath)
        assertTrue(tab.item(0).viewBinding.swap.isVisible)
        // The server must hold exactly this one upload, matched by its MD5.
        assertEquals(listOf(done.fileMd5), serverList().map { it.fileMd5 })
        tab.item(0).itemView.performClick() // J30: the upload is a template
        // Tapping the row opens the detail screen with the upload as its template, carrying the
        // same id.
        assertEquals(done.id, (next(TemplateDetailActivity::class.java).getSerializableExtra("detailData") as TemplateModel).id)

        tab.item(0).viewBinding.ivDelete.performClick()
        // Runs the posted work so the confirm dialog is added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = tab.requireActivity().supportFragmentManager.findFragmentByTag(BottomDialogFragment.TAG) as BottomDialogFragment
        confirm.getBinding().tvPositive.performClick()
        waitFor { UploadFragment.mVideoList.isEmpty() }
        // Deleting must also remove the upload from the server.
        assertTrue(serverList().isEmpty())

        // Now allowed: the guide first (J25), then straight to the album.
        tab.binding.upLoad.performClick()
        open(UploadGuideActivity::class.java).binding.getIt.performClick()
        // After the guide's button, the album opens.
        next(VideoAlbumActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's 500 ms guard
        tab.binding.upLoad.performClick()
        // Now the tap goes straight to the album, with no guide.
        next(VideoAlbumActivity::class.java)
    }

    @Test
    fun failedUploadIsRetried() {
        putVideo()
        val tab = uploadTab()
        buyOnThePaywall(tab)
        val baseUrl = System.getProperty("galberio.api.baseUrl")
        // Opening and closing a ServerSocket on port 0 gives a port with nothing listening once it
        // is closed.
        val closedPort = ServerSocket(0).use { it.localPort }
        try {
            // One attempt where the COS stand-in can't reach its server.
            System.setProperty("galberio.api.baseUrl", "http://127.0.0.1:$closedPort/v2/faceApp/")
            pickVideoInAlbum()
            waitFor { UploadFragment.mVideoList.firstOrNull()?.status == -200 }
        } finally {
            // Restored in finally, so the retry and later tests use the real server even if the
            // wait fails.
            System.setProperty("galberio.api.baseUrl", baseUrl)
        }
        assertTrue(tab.item(0).viewBinding.reUploadLl.isVisible)
        // The failed attempt leaves nothing on the server.
        assertTrue(serverList().isEmpty())

        tab.item(0).viewBinding.reUploadTv.performClick()
        waitFor { UploadFragment.mVideoList.firstOrNull()?.status == 4 }
        // The retry updates the same entry rather than adding a second one.
        assertEquals(1, UploadFragment.mVideoList.size)
        assertEquals(listOf(UploadFragment.mVideoList[0].fileMd5), serverList().map { it.fileMd5 })
    }

    @Test
    fun closingThePaywallLeavesAnUnpaidUserWithoutTheAlbum() {
        putVideo()
        val tab = uploadTab()
        tab.binding.upLoad.performClick()
        open(PaymentActivity::class.java).binding.close.performClick()
        // A second of looper time lets any delayed start happen before checking that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(app).nextStartedActivity)
        // Nothing was picked or uploaded, either locally or on the server.
        assertTrue(UploadFragment.mVideoList.isEmpty() && serverList().isEmpty())
    }

    @Test
    fun listsTheServersUploadsAndAFailedOneOnScreen() {
        serverAndFailedUploads()
        val tab = uploadTab(later = true)
        (0..2).forEach { tab.item(it) } // each drawn
        // The two server uploads come first with status 4, and the failed local one is last with
        // -200.
        assertEquals(listOf(4, 4, -200), UploadFragment.mVideoList.map { it.status })
    }

    @Test
    fun deletedFailedUploadIsNotListedWhenTheTabLoadsAnew() {
        serverAndFailedUploads()
        val tab = uploadTab()
        // Position 2 is the failed local upload, since it is listed after the two server ones.
        tab.item(2).viewBinding.ivDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (tab.requireActivity().supportFragmentManager.findFragmentByTag(BottomDialogFragment.TAG) as BottomDialogFragment).getBinding().tvPositive.performClick()
        waitFor { UploadFragment.mVideoList.size == 2 }
        // Destroys this MainActivity so uploadTab() below builds a fresh one and loads the list
        // again.
        main!!.pause().stop().destroy()

        uploadTab()
        // Only the two server uploads come back, so the deleted failed row is gone from the local
        // table too.
        assertEquals(listOf(4, 4), UploadFragment.mVideoList.map { it.status })
    }

    @Test
    fun deleteChainRemovesAServerUploadOnTheMainThread() {
        serverAndFailedUploads()
        val tab = uploadTab()
        // lifecycleScope runs on the main thread, so the delete chain for position 0 runs there.
        tab.lifecycleScope.launch { DeleteMaterialCoroutine(UploadFragment.mVideoList[0], tab, 0).invokeSuspend() }
        waitFor { UploadFragment.mVideoList.size == 2 }
        // One of the two server uploads remains.
        assertEquals(1, serverList().size)
        assertEquals(app.getString(R.string.str_delete_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reuploadReplacesTheMaterialItWasFiledAs() {
        val path = putVideo()
        runBlocking {
            GalbeRioNetwork.api.addQuota(AddQuotaRequest().also { it.quota = 20; it.userId = user; it.operationType = 1 })
            val old = GalbeRioNetwork.api.uploadMaterial(UploadMaterialRequest().apply { videoKey = "up/old.mp4"; fileName = "old.mp4"; fileType = "mp4" }).data.id!!
            // its re-upload failed on the device
            DatabaseModule.getCacheDao().insertUploadVideo(UploadVideo(VideoSplitUtil.calculateMD5(path), path, id = old, name = "mine.mp4", createTime = 1, uploadStatus = -200))
        }
        val tab = uploadTab()
        // Position 1 is the failed cached row, listed after the server's one.
        tab.item(1).viewBinding.reUploadTv.performClick()
        waitFor { UploadFragment.mVideoList[1].status == 4 }
        // At the end the server lists exactly one material, the re-uploaded one, so the old one
        // was replaced and not kept beside it.
        waitFor { serverList().map { it.id } == listOf(UploadFragment.mVideoList[1].id) }
    }

    @Test
    fun olderAlbumListPagesOnAndShowsMinutes() {
        // 21 videos with 20 to a page means the second page holds just one video.
        repeat(21) { putVideo("v$it.mp4", durationMs = 125_000) } // 20 to a page
        // Page 1 is the page after the first 20, so the adapter below has a single item.
        val model = AlbumViewModel().apply { getVideoFromAlbum(app, 1) }
        waitFor { model.videos.value != null }
        val adapter = VideoAdapter(model.videos.value!!)
        // Binds each item into a fresh holder on a FrameLayout parent and reads its duration text.
        val times = (0 until adapter.itemCount).map { adapter.onCreateViewHolder(FrameLayout(app), 0).apply { adapter.onBindViewHolder(this, it) }.binding.videoTime.text }
        // 125000 ms is 125 s, which is 2 min 5 s, shown as 02:05.
        assertEquals(listOf("02:05"), times)
    }

    @Test
    fun albumListMarksTheChosenAlbum() {
        putVideo()
        val dirs = album().get().findViewById<RecyclerView>(R.id.rvFaceDir)
        waitFor { dirs.findViewHolderForAdapterPosition(1) != null } // all videos (chosen), the video's folder
        // Only the first row, the chosen one, shows its check mark.
        val checks = (0..1).map { dirs.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.ivAlbumCheck).isVisible }
        assertEquals(listOf(true, false), checks)
    }

    @Test
    fun albumPickedAgainKeepsItsRows() {
        putVideo()
        val screen = album().get()
        val dirs = screen.findViewById<RecyclerView>(R.id.rvFaceDir)
        // Waits until the videos have loaded and the first folder row is laid out before
        // observing.
        waitFor { screen.shown() && dirs.findViewHolderForAdapterPosition(0) != null }
        var changes = 0
        var reloading = false
        var reloaded = false
        screen.videos().registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes++ }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes++ }
        })
        // reloading is set when a refresh starts, and reloaded is set by the first state after it
        // that is not Loading.
        screen.videos().addLoadStateListener { if (it.refresh is LoadState.Loading) reloading = true else if (reloading) reloaded = true }
        // Taps the folder that is already chosen, which starts a reload.
        dirs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { reloaded && screen.shown() }
        // No inserts or removals after the reload means the rows were kept rather than removed and
        // added again.
        assertEquals(0, changes)
    }

    @Test
    fun albumThatFailedToLoadIsRetried() {
        putVideo()
        // Paged queries fail from the start, so the first load ends in an error.
        val pages = albumPages().apply { failing = true }
        val screen = album().get()
        val grid = screen.findViewById<RecyclerView>(R.id.rvAlbum)
        // The ConcatAdapter's second child is the retry adapter, whose state becomes Error after
        // the failed page.
        waitFor { ((grid.adapter as ConcatAdapter).adapters[1] as RetryLoadStateAdapter).loadState is LoadState.Error }
        // With no videos loaded, position 0 is the retry row.
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        val retry = (grid.findViewHolderForAdapterPosition(0) as RetryLoadStateAdapter.LoadStateViewHolder).retryButton
        assertTrue(retry.isVisible)
        pages.failing = false
        // Retry runs the paged query again, which now succeeds, so the video appears.
        retry.performClick()
        waitFor { screen.shown() }
    }

    @Test
    fun turnedAlbumKeepsItsLoadedPages() {
        putVideo()
        val pages = albumPages()
        val screen = album()
        waitFor { screen.get().shown() && pages.queries == 2 } // the first page and the empty one after it
        // recreate() rebuilds the activity as a configuration change would.
        screen.recreate()
        waitFor { screen.get().shown() }
        // Still two queries: the recreated screen reuses the loaded pages and does not query
        // again.
        assertEquals(2, pages.queries)
    }
}
