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
import com.galberio.module_framework.ext.view.onClick
import com.galberio.module_framework.network.NetworkResult
import com.galberio.module_framework.network.ResultState
import com.galberio.module_framework.util.PermissionHelper
import com.galberio.module_framework.util.withExtras
import java.util.Collections
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mj.EventLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import t6.BaseFragment
import t6.showToast
import video.galberio.app.R
import video.galberio.app.databinding.FragmentUploadLayoutBinding
import video.galberio.app.deatil.TemplateDetailActivity
import video.galberio.app.pay.PaymentActivity
import video.galberio.app.upload.album.AlbumModel
import video.galberio.app.upload.album.VideoAlbumActivity
import video.galberio.net.model.PaymentClose
import video.galberio.net.model.TemplateModel
import video.galberio.net.model.UploadVideoModel
import video.galberio.widget.BottomDialogFragment
import video.galberio.widget.CommonDialogFragment
import wj.AnalyticsTracker
import x6.hideView
import x6.showView

/**
 * 上传视频列表界面
 */
class UploadFragment : BaseFragment<UploadViewModel, FragmentUploadLayoutBinding>() {

    private val guidePrefKey = "upload_guide"
    private val sharedPreferences by lazy {
        // The preferences file is named after the host activity's class, so each host class has
        // its own guide flag.
        val context = requireActivity()
        context.getSharedPreferences(context.javaClass.name, Context.MODE_PRIVATE)
    }

    private val adapter = UploadAdapter(mVideoList)

    private var pendingCount = 0

    /**
     * Only the exact TIRAMISU level gets READ_MEDIA_VIDEO; every other level, higher or lower,
     * asks for the read/write storage pair.
     */
    private val permissionList by lazy {
        when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.TIRAMISU -> {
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

    override fun createObserver() {
        viewModel.getUploadVideos().observe(this) { videos ->
            mVideoList.clear()
            mVideoList.addAll(videos)
            adapter.notifyItemRangeChanged(0, mVideoList.size)
            binding.run {
                if (mVideoList.isEmpty()) {
                    guideView.root.showView()
                    // The guide clip is restarted only when it isn't already playing, so repeated
                    // emissions don't reset it.
                    if (!guideView.player.isPlaying2()) {
                        guideView.player.playRaw(R.raw.self_upload)
                    }
                } else {
                    guideView.root.hideView()
                }
            }
        }
        viewModel.getNetworkResponse().observe(this) {
            if (it is NetworkResult && it.code != 0) {
                showToast(R.string.str_net_error)
            }
        }
        // Entries are matched by equals, and only status is copied from the checked result; items
        // not found are ignored.
        viewModel.getCheckedVideos().observe(this) {
            it.forEach { item ->
                val index = mVideoList.indexOf(item)
                if (index != -1) {
                    mVideoList[index].status = item.status
                    adapter.notifyItemChanged(index)
                }
            }
        }
        viewModel.getQuotaCount().observe(this) {
            pendingCount = it
            updateUploadState()
        }
    }

    private fun updateUploadState() {
        // The list is shown for VIP users, while quota remains, or when videos already exist;
        // otherwise the list is hidden and the guide video plays.
        if (AnalyticsTracker.isVip() || pendingCount > 0 || mVideoList.size > 0) {
            binding.run {
                upLoad.setContentImage(R.mipmap.upload_icon_add_video)
                upLoad.setContent(R.string.str_upload.stringOf())
                upLoad.setBackgroundResource(R.drawable.shape_button_white_bg)
                videoList.root.showView()
                if (mVideoList.isEmpty()) {
                    guideView.root.showView()
                    if (!guideView.player.isPlaying2())
                        guideView.player.playRaw(R.raw.self_upload)
                } else {
                    guideView.root.hideView()
                    // The guide player is stopped whenever videos exist, not just hidden.
                    guideView.player.stop2()
                }
            }
        } else {
            binding.run {
                upLoad.setContentImage(R.mipmap.upload_icon_pro_nrm)
                upLoad.setContent(R.string.str_upload.stringOf())
                upLoad.setBackgroundResource(R.drawable.shape_button_gradient_aeffda_ffcf00_bg)
                videoList.root.hideView()
                guideView.root.showView()
                // Playback is deferred to the next main-loop pass, after the guide view has been
                // shown.
                guideView.root.post {
                    playGuideVideo()
                }
            }
        }
    }

    private fun playGuideVideo() {
        if (!binding.guideView.player.isPlaying2()) {
            binding.guideView.player.playRaw(R.raw.self_upload)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().run {
            // initView can run again while this instance is still registered, and EventBus throws
            // if the same subscriber registers twice.
            if (!isRegistered(this@UploadFragment)) {
                register(this@UploadFragment)
            }
        }
        binding.run {
            upLoad.onClick {
                onUploadClick()
            }
            this.videoList.pullLayout.setTargetView(this.videoList.uploadVideoRv)
            this.videoList.uploadVideoRv.run {
                layoutManager = WrapContentGridLayoutManager(requireContext(), 2)
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                adapter = this@UploadFragment.adapter
            }
        }
        //检查上传列表
        viewModel.fetchUserTemplates()
        adapter.run {
            setOnDeleteClick { video, index ->
                BottomDialogFragment.show(
                    requireActivity().supportFragmentManager,
                    negativeTxt = R.string.str_cancel.stringOf(),
                    positiveTxt = R.string.str_delete.stringOf(),
                    onPositiveClick = {
                        showLoadingDialog()
                        deleteVideo(video, index)
                    })
            }
            setOnUploadClick { video, _ ->
                checkStoragePermission({
                    retryUpload(video)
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
        startRegularRefresh()
        viewModel.queryQuotaCount()
    }

    private fun deleteVideo(video: UploadVideoModel, index: Int) {
        lifecycleScope.launch {
            val list = listOf(video.id)
            when (val result = viewModel.deleteUserMaterial(list)) {
                is ResultState.Loading -> {
                    showLoadingDialog()
                }
                is ResultState.Success -> {
                    // The index is the one captured when delete was clicked.
                    mVideoList.removeAt(index)
                    withContext(Dispatchers.Main) {
                        dismissLoadingDialog()
                        adapter.notifyItemRemoved(index)
                    }
                }
                is ResultState.Error -> {
                    val code = result.getCode()
                    // Code 1998 shows the kick-out dialog instead of the server message.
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
     * Runs on every PaymentClose post and opens the album once permission is held; the payment
     * outcome is not checked here.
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

    private fun onUploadClick() {
        // Users who are neither VIP nor on trial are sent to payment instead of the album.
        if (AnalyticsTracker.isVip() || AnalyticsTracker.isTrial()) {
            // A missing key counts as true, so the guide screen opens until false is stored under
            // this key.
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
            requireActivity().startActivity(
                Intent(requireActivity(), PaymentActivity::class.java).withExtras()
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun videoSelect(albumModel: AlbumModel) {
        // Removing the sticky event stops it from being delivered again the next time a subscriber
        // registers.
        EventBus.getDefault().removeStickyEvent(AlbumModel::class.java)
        val model = UploadVideoModel().apply {
            this.videoPath = albumModel.pathString
            this.duration = albumModel.durationSeconds
            this.name = albumModel.nameString
            this.status = 3
        }
        retryUpload(model)
    }

    /**
     * The lock is held only while the coroutine is launched, not during the upload, so two calls
     * can still upload at the same time.
     */
    @Synchronized private fun startUpload(model: UploadVideoModel) {
        lifecycleScope.launch {
            val metadataResult = viewModel.getUploadKey()
            when (metadataResult) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    val storeKey = metadataResult.getData()
                    val uploadResult = suspendCoroutine<ResultState<String>> {
                        uploadVideo(model, it)
                    }
                    when (uploadResult) {
                        is ResultState.Loading ->{}
                        is ResultState.Success -> {
                            val pictureUrl = uploadResult.getData()
                            val uploadVideoModel = viewModel.fillUploadVideo(model, storeKey, pictureUrl)
                            mVideoList.add(uploadVideoModel)
                            withContext(Dispatchers.Main) {
                                adapter.notifyItemInserted(mVideoList.size - 1)
                                adapter.notifyItemChanged(mVideoList.size - 1)
                                updateUploadState()
                            }
                        }
                        is ResultState.Error -> {
                            // do nothing
                        }
                    }
                }
                is ResultState.Error -> {
                    // do nothing
                }
            }
        }
    }

    @Synchronized
    private fun retryUpload(model: UploadVideoModel) {
        // The lock is held only while launching; the upload itself runs after this method returns.
        lifecycleScope.launch {
            // The old id is read before the upload so the stale entry can be dropped once its
            // replacement is added.
            val key = model.id
            val metadataResult = viewModel.getUploadKey()
            when (metadataResult) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    val storeKey = metadataResult.getData()
                    // The continuation handed to uploadVideo must be resumed exactly once: a
                    // second resume throws IllegalStateException, and with none this coroutine
                    // stays suspended until lifecycleScope is cancelled.
                    val uploadResult = suspendCoroutine<ResultState<String>> {
                        uploadVideo(model, it)
                    }
                    when (uploadResult) {
                        is ResultState.Loading -> {}
                        is ResultState.Success -> {
                            val pictureUrl = uploadResult.getData()
                            withContext(Dispatchers.Main) {
                                val uploadVideoModel = viewModel.fillUploadVideo(model, storeKey, pictureUrl)
                                // The new entry is added before the removal, so after removeIf it
                                // is still the last item and size - 1 points at it.
                                mVideoList.add(uploadVideoModel)
                                mVideoList.removeIf {
                                    it.id == key
                                }
                                adapter.notifyItemInserted(mVideoList.size - 1)
                                adapter.notifyItemChanged(mVideoList.size - 1)
                                updateUploadState()
                            }
                        }
                        is ResultState.Error -> {
                            withContext(Dispatchers.Main) {
                                // A model built in videoSelect was never put in the list, so its
                                // failure finds no index and nothing is marked.
                                val index = mVideoList.indexOf(model)
                                if (index != -1) {
                                    mVideoList[index].progress = getString(R.string.str_upload_failure)
                                    mVideoList[index].status = -1
                                    adapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
                is ResultState.Error -> {
                }
            }
        }
    }

    companion object {

        /**
         * Kept in the companion so the list outlives any one fragment instance and is shared with
         * the adapter. The adapter holds this same list, so every change here must be followed by
         * a matching notify call.
         */
        var mVideoList: MutableList<UploadVideoModel> = Collections.synchronizedList(mutableListOf())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().run {
            unregister(this@UploadFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.queryQuotaCount()
    }

    private fun checkStoragePermission(action: () -> Unit) {
        val activity = requireActivity()
        PermissionHelper.requestPermissions(
            activity,
            permissionList,
            listener = object : PermissionHelper.ResultListener {
                override fun onResult(
                    requestCode: Int,
                    permissions: Array<out String>,
                    grantResults: IntArray
                ): Boolean {
                    // Grant state is read again rather than taken from grantResults. When access
                    // is denied, the dialog can send the user to the system settings.
                    if (PermissionHelper.hasPermissions(requireContext(), permissionList)) {
                        action()
                    } else {
                        CommonDialogFragment.show(childFragmentManager,
                            title = resources.getString(R.string.str_access_video_title),
                            positiveTxt = resources.getString(R.string.str_give_access),
                            negativeTxt = resources.getString(R.string.str_cancel),
                            onPositiveClick = {
                                PermissionHelper.jumpToPermissionSettings(requireContext())
                            }, onNegativeClick = {}
                        )
                    }
                    return true
                }
            })
    }

    /**
     * Every 30 s (30 * 1000 ms) the fileMd5 of each status-0 entry is sent for a check. The loop
     * stops only when lifecycleScope is cancelled, when the fragment is destroyed.
     */
    private fun startRegularRefresh() {
        lifecycleScope.launch {
            while (true) {
                delay(30 * 1000)
                val list = mutableListOf<String>()
                mVideoList.forEach {
                    if (it.status == 0) {
                        list.add(it.fileMd5)
                    }
                }
                // An empty batch sends no request.
                if (list.size > 0) {
                    viewModel.refreshVideoCheckStatus(list)
                }
            }
        }
    }
}
