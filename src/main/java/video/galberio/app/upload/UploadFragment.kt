/*
 * Shows the user's uploaded videos in a two-column grid and runs new uploads from album pick to
 * cloud storage. Server data arrives through the view model's LiveData observers, which rewrite
 * the companion list mVideoList that the adapter renders. Local uploads insert and update entries
 * in that same list, matched by file MD5. The upload button sends VIP or trial users to a guide
 * or, after a storage permission check, the album, and everyone else to the paywall; the paywall's
 * close event and the album's sticky selection come back over EventBus. A coroutine polls every 30
 * seconds for items whose status is 0.
 */
package video.galberio.app.upload

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.galberio.module_framework.ext.stringOf
import com.galberio.module_framework.ext.view.onSafeClickListener
import com.galberio.module_framework.network.NetworkResult
import com.galberio.module_framework.network.ResultState
import com.galberio.module_framework.util.PermissionHelper
import com.galberio.module_framework.util.withExtras
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analytics.EventLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import base.BaseFragment
import video.galberio.app.R
import video.galberio.app.databinding.FragmentUploadLayoutBinding
import video.faceswap.app.deatil.TemplateDetailActivity
import video.galberio.app.pay.PaymentActivity
import video.galberio.app.upload.album.AlbumModel
import video.galberio.app.upload.album.VideoAlbumActivity
import video.galberio.net.model.PaymentClose
import video.faceswap.net.model.TemplateModel
import video.galberio.net.model.UploadVideoModel
import video.galberio.widget.BottomDialogFragment
import video.galberio.widget.CommonDialogFragment
import analytics.AnalyticsTracker
import ext.gone
import ext.visible
import android.util.Log
import app.api.GalbeRioNetwork
import com.galberio.module_framework.ext.isValidId
import java.io.File
import kotlinx.coroutines.MainScope
import video.galberio.app.upload.utils.VideoSplitUtil
import video.galberio.upload.CosUploadManager

/**
 * 上传视频列表界面
 */
class UploadFragment : BaseFragment<UploadViewModel, FragmentUploadLayoutBinding>() {

    /**
     * Read in onUploadClick with a default of true, so the guide screen opens whenever this key is
     * absent or true.
     */
    private val guidePrefKey = "upload_guide"
    /**
     * Lazy so requireActivity runs only once the fragment is attached; the file is named after the
     * host activity's class, so the flag is scoped to that activity class.
     */
    private val sharedPreferences by lazy {
        val context = requireActivity()
        context.getSharedPreferences(context.javaClass.name, Context.MODE_PRIVATE)
    }

    /**
     * Receives mVideoList; each change below to that list is followed by a notify call on this
     * adapter so the grid matches it.
     */
    val adapter = UploadAdapter(mVideoList)

    /**
     * Last quota from queryQuotaCount; any value above zero unlocks the full upload UI in
     * updateUploadState even for non-VIP users.
     */
    var pendingCount = 0

    /**
     * TIRAMISU and later get READ_MEDIA_VIDEO; earlier levels ask for the read/write storage
     * pair.
     */
    private val permissionList by lazy {
        // The upper bound Int.MAX_VALUE makes the first branch an "at least TIRAMISU" test.
        when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.TIRAMISU..Int.MAX_VALUE -> {
                arrayOf(
                    READ_MEDIA_VIDEO,
                )
            }

            else -> {
                arrayOf(
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE,
                )
            }
        }
    }


    override fun trackPageView() {
        EventLogger.logEvent("custom_view")
    }

    override fun observeData() {
        // A full replace: the list is cleared and refilled from the server result, so local
        // entries missing from it are dropped, and notifyDataSetChanged is used because any
        // position may shift.
        viewModel.uploadVideos.observe(this) { videos ->
            mVideoList.clear()
            mVideoList.addAll(videos)
            adapter.notifyDataSetChanged()
            binding.run {
                // An empty list shows the guide view and starts the bundled clip only when it is
                // not already playing, so repeated emissions don't restart it.
                if (mVideoList.isEmpty()) {
                    guideView.root.visible()
                    if (!guideView.player.isPlaying()) {
                        guideView.player.playRaw(R.raw.self_upload)
                    }
                } else {
                    guideView.root.gone()
                }
            }
        }
        viewModel.errorLiveData.observe(this) {
            // Only NetworkResult errors with a non-zero code raise the toast; other error types
            // are ignored here.
            if (it is NetworkResult && it.code != 0) {
                showToast(R.string.str_net_error)
            }
        }
        // Results of the polling loop are matched with indexOf, which uses the model's equals;
        // unmatched items are skipped and only the status field is copied.
        viewModel.checkedVideos.observe(this) {
            it.forEach { item ->
                val index = mVideoList.indexOf(item)
                if (index != -1) {
                    mVideoList[index].status = item.status
                    adapter.notifyItemChanged(index)
                }
            }
        }
        viewModel.quotaCount.observe(this) {
            pendingCount = it
            updateUploadState()
        }
    }

    fun updateUploadState() {
        // Unlocked when the user is VIP, has quota left or already has videos; e.g. a non-VIP user
        // with pendingCount 0 and an empty list gets the locked branch with the pro icon and a
        // hidden list.
        if (AnalyticsTracker.isVip() || pendingCount > 0 || mVideoList.size > 0) {
            binding.run {
                upLoad.contentImage = R.mipmap.upload_icon_add_video
                upLoad.content = stringOf(R.string.str_upload)
                upLoad.setBackgroundResource(R.drawable.shape_button_white_bg)
                videoList.root.visible()
                if (mVideoList.isEmpty()) {
                    guideView.root.visible()
                    if (!guideView.player.isPlaying())
                        guideView.player.playRaw(R.raw.self_upload)
                } else {
                    guideView.root.gone()
                    // The guide is hidden once the list has items, so its clip is stopped too.
                    guideView.player.stop()
                }
            }
        } else {
            binding.run {
                upLoad.contentImage = R.mipmap.upload_icon_pro_nrm
                upLoad.content = stringOf(R.string.str_upload)
                upLoad.setBackgroundResource(R.drawable.shape_button_gradient_aeffda_ffcf00_bg)
                videoList.root.gone()
                guideView.root.visible()
                // Playback is posted to the view's message queue so it runs after the visibility
                // change has been processed.
                guideView.root.post {
                    playGuideVideo()
                }
            }
        }
    }

    private fun playGuideVideo() {
        if (!binding.guideView.player.isPlaying()) {
            binding.guideView.player.playRaw(R.raw.self_upload)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Guarded because EventBus throws when the same subscriber is registered twice.
        EventBus.getDefault().run {
            if (!isRegistered(this@UploadFragment)) {
                register(this@UploadFragment)
            }
        }
        binding.run {
            upLoad.onSafeClickListener {
                onUploadClick()
            }
            this.videoList.pullLayout.setTargetView(this.videoList.uploadVideoRv)
            this.videoList.uploadVideoRv.run {
                // Two columns; setHasFixedSize tells RecyclerView that item changes do not alter
                // its own size.
                layoutManager = WrapContentGridLayoutManager(requireContext(), 2)
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                adapter = this@UploadFragment.adapter
            }
        }
        //检查上传列表
        viewModel.getUserListTemplate()
        adapter.run {
            // Deletion is confirmed in a bottom sheet first; the adapter's index is later passed
            // to removeAt on mVideoList.
            setOnDeleteClick { video, index ->
                BottomDialogFragment.show(
                    requireActivity().supportFragmentManager,
                    negativeTxt = stringOf(R.string.str_cancel),
                    positiveTxt = stringOf(R.string.str_delete),
                    onPositiveClick = {
                        showLoadingDialog()
                        deleteVideo(video, index)
                    })
            }
            // Retrying an item runs videoUpload with that model after the permission check, so the
            // MD5 duplicate check there still applies.
            setOnUploadClick { video, _ ->
                checkStoragePermission({
                    videoUpload(video)
                })

            }
            setOnItemClick { video, _ ->
                val model =
                    TemplateModel().apply {
                        this.materialName = video.name ?: ""
                        this.id = video.id
                        this.materialType = 1
                        this.tencentMaterialId = video.id.toString()
                        this.fileType = video.fileType
                        this.materialSettings = 4
                        this.duration = video.duration
                        this.previewMaterialPath = video.content ?: ""
                    }

                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        TemplateDetailActivity::class.java
                    ).withExtras("detailData" to model)
                )
                EventLogger.logEvent("custom_video_click")
            }
        }
        // Starts the polling loop on lifecycleScope and fetches the quota once; onResume fetches
        // it again.
        startRegularRefresh()
        viewModel.queryQuotaCount()
    }

    /**
     * Deletes one video on the server, then clears its local upload record and removes the list
     * entry at the given index.
     */
    fun deleteVideo(video: UploadVideoModel, index: Int) {
        lifecycleScope.launch {
            val list = listOf(video.id)
            // deleteUserMaterial returns a ResultState; Loading only shows the loading dialog
            // again.
            when (val result = viewModel.deleteUserMaterial(list)) {
                is ResultState.Loading -> {
                    showLoadingDialog()
                }
                is ResultState.Success -> {
                    // removeAt uses the index captured when the dialog opened, so it assumes the
                    // list order has not changed since.
                    RemoveUploadRecordCoroutine(video).invokeSuspend()
                    mVideoList.removeAt(index)
                    withContext(Dispatchers.Main) {
                        dismissLoadingDialog()
                        adapter.notifyItemRemoved(index)
                    }
                }
                is ResultState.Error -> {
                    val code = result.getCode()
                    // Code 1998 shows the kickout dialog; any other error shows the server's
                    // message as a toast.
                    if (code == 1998) {
                        withContext(Dispatchers.Main) {
                            dismissLoadingDialog()
                            showKickoutDialog(this@UploadFragment)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            dismissLoadingDialog()
                            showToast(result.getMessage())
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every PaymentClose post, which the paywall makes only when it closes after a purchase,
     * a restore or the "already pro" answer, and opens the album once permission is held.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paymentClose(close: PaymentClose) {
        checkStoragePermission({
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    VideoAlbumActivity::class.java
                ).withExtras()
            )
        })
    }

    fun onUploadClick() {
        // Trial users count as VIP here, while updateUploadState checks isVip, the quota and the
        // list size.
        if (AnalyticsTracker.isVip() || AnalyticsTracker.isTrial()) {
            if (sharedPreferences.getBoolean(guidePrefKey, true)) {
                requireActivity().startActivity(
                    Intent(requireActivity(), UploadGuideActivity::class.java).withExtras()
                )
            } else {
                checkStoragePermission({
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            VideoAlbumActivity::class.java
                        ).withExtras()
                    )
                })

            }
        } else {
            // Others go to the paywall; the album flow resumes through paymentClose.
            requireActivity().startActivity(
                Intent(requireActivity(), PaymentActivity::class.java).withExtras()
            )
        }
    }

    /**
     * Sticky, so a selection posted before this subscriber is registered is still delivered on
     * registration; it is removed at once so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun videoSelect(albumModel: AlbumModel) {
        EventBus.getDefault().removeStickyEvent(AlbumModel::class.java)
        // Status 3 is the same value videoUpload gives a new upload entry.
        val model = UploadVideoModel().apply {
            this.videoPath = albumModel.path
            this.duration = albumModel.duration
            this.name = albumModel.name
            this.status = 3
        }
        videoUpload(model)
    }

    /**
     * Shows the new state of one item: the entry with the same fileMd5 is replaced, or the item is
     * added at the top.
     */
    @Synchronized fun updateVideoItem(model: UploadVideoModel) {
        // lifecycleScope dispatches on the main thread, so calls from IO code or upload callbacks
        // apply their list and adapter changes on the UI thread.
        lifecycleScope.launch {
            val index = mVideoList.indexOfFirst { it.fileMd5 == model.fileMd5 }
            if (index != -1) {
                mVideoList[index] = model
                adapter.notifyItemChanged(index)
            } else {
                mVideoList.add(0, model)
                adapter.notifyItemInserted(0)
            }
            updateUploadState()
        }
    }

    companion object {

        /**
         * Kept in the companion, so it outlives any single fragment instance and is shared by
         * every instance; each single call is synchronized.
         */
        var mVideoList: MutableList<UploadVideoModel> = Collections.synchronizedList(mutableListOf())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered only in onDestroy, so events still reach the fragment while its view is off
        // screen.
        EventBus.getDefault().run {
            unregister(this@UploadFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // The quota is fetched on each resume so a change made on another screen, such as the
        // paywall, shows on return.
        viewModel.queryQuotaCount()
    }

    /**
     * Requests permissionList and runs action only when every permission in it is held after the
     * request; otherwise a dialog offers to open the app's settings screen.
     */
    fun checkStoragePermission(action: () -> Unit) {
        val activity = requireActivity()
        PermissionHelper.requestPermissions(
            activity,
            permissionList,
            callback = object : PermissionHelper.ResultCallback {
                override fun onResult(
                    requestCode: Int,
                    permissions: Array<out String>,
                    grantResults: IntArray
                ): Boolean {
                    if (PermissionHelper.hasPermissions(requireContext(), permissionList)) {
                        action()
                    } else {
                        CommonDialogFragment.show(childFragmentManager,
                            title = resources.getString(R.string.str_access_video_title),
                            positiveTxt = resources.getString(R.string.str_give_access),
                            negativeTxt = resources.getString(R.string.str_cancel),
                            onPositiveClick = {
                                PermissionHelper.openAppSettings(requireContext())
                            }, onNegativeClick = {}
                        )
                    }
                    return true
                }
            })
    }

    private fun startRegularRefresh() {
        lifecycleScope.launch {
            while (true) {
                // Every 30 seconds the MD5s of items with status 0 are sent for a status check,
                // and an empty collection skips the request; the loop ends only when
                // lifecycleScope is cancelled.
                delay(30 * 1000)
                val list = mutableListOf<String>()
                mVideoList.forEach {
                    if (it.status == 0) {
                        list.add(it.fileMd5)
                    }
                }
                if (list.size > 0) {
                    viewModel.refreshVideoCheckStatus(list)
                }
            }
        }
    }

    private fun showFileMissingToast() {
        showToast(R.string.str_file_not_exits)
    }

    /**
     * 上传到cos的协程方法
     */
    private fun videoUpload(model: UploadVideoModel) {
        // Runs on IO for the file check and MD5 hashing; UI work goes back through
        // lifecycleScope.launch or withContext(Dispatchers.Main).
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val videoFile = model.videoPath?.let { File(it) }
                // A null or missing path shows a toast and stops before any list change.
                if (videoFile == null || !videoFile.exists()) {
                    lifecycleScope.launch { showFileMissingToast() }
                    return@launch
                }

                val md5 = VideoSplitUtil.calculateMD5(videoFile.path)
                // A file whose MD5 is already listed with status 3 or 4 is rejected, e.g. picking
                // the same clip again while its upload is running (3) or done (4).
                val hadExisted =  mVideoList.firstOrNull { it.fileMd5 == md5 && (it.status == 4 || it.status == 3) }
                if(hadExisted!= null){
                    lifecycleScope.launch { UploadedToastCoroutine(this@UploadFragment).invokeSuspend() }
                    return@launch
                }

                val uploadModel = UploadVideoModel().also {
                    it.fileMd5 = md5
                    // Keeps the caller's createTime unless it is 0, in which case the current time
                    // is used.
                    it.createTime = model.createTime.takeIf { it != 0L } ?: System.currentTimeMillis()
                    it.videoPath = videoFile.path
                    it.progress = 0
                    it.status = 3
                    it.duration = model.duration
                    it.name = model.name
                    it.id = model.id
                }


                // The insert runs on Main and rechecks the MD5, so an entry with this hash in
                // another status, such as a failed -200 one, is left in place and replaced by
                // updateVideoItem just after.
                withContext(Dispatchers.Main) {
                val pos = mVideoList.indexOfFirst { it.fileMd5 == md5 }
                if(pos == -1){
                    mVideoList.add(0, uploadModel)
                    adapter.notifyItemInserted(0)
                    updateUploadState()
                }
                }
                updateVideoItem(uploadModel)

                try {
                    // Besides the success and failure callbacks, the completion lambda sets the
                    // server material id, progress 100, status 4 and the access URL, then
                    // refreshes the row.
                    CosUploadManager.startUpload(requireContext(),
                                uploadModel,
                                videoFile,
                                model.duration,
                                md5,
                                UploadSuccessCallback(uploadModel, this@UploadFragment),
                                UploadFailureCallback(uploadModel, this@UploadFragment),
                                { accessUrl, materialId, oldMaterialId ->
                                    uploadModel.let {
                                        it.id = materialId
                                        it.progress = 100
                                        it.status = 4
                                        it.content = accessUrl
                                        updateVideoItem(uploadModel)
                                        // When the upload comes with a valid older material id,
                                        // that old material is deleted on the server and any error
                                        // from that call is discarded.
                                        if(oldMaterialId.isValidId()){
                                            MainScope().launch {
                                                try {
                                                    GalbeRioNetwork.api.deleteMaterial(oldMaterialId.toString())
                                                }catch (ignored: Throwable){

                                                }
                                            }
                                        }
                                    }
                                },
                        model.uploadId)
                }catch (e: Throwable){
                    // A throw from startUpload marks the row with status -200, refreshes it and
                    // shows the failure toast.
                    uploadModel.status = -200
                    updateVideoItem(uploadModel)
                    lifecycleScope.launch { showToast(R.string.str_upload_failed) }
                }
            }catch (e: Throwable){
                // The outer catch covers the file check and hashing; it only toasts and logs,
                // leaving the list unchanged.
                lifecycleScope.launch { showToast(R.string.str_upload_failed) }
                Log.d("error", e.message ?: "")
            }
        }
    }
}
