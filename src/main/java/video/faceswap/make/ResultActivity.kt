/*
 * Shows a finished face-swap result, as a video or an image, and offers back, home, save, share
 * and "another face" actions. initView asks WorksCenter for the record of the intent's jobId. The
 * observer in initData receives that record, stores its path and media type, draws the preview
 * through updatePreview, then calls WorksCenter.clearWork. Save runs download, which fills
 * savedPath, and then may show a rating dialog once per install. Every button turns itself off for
 * 500 ms after a tap, and analytics events use the upload variant only when templateType is 4.
 */
package video.faceswap.make

import analytics.EventLogger
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.galberio.module_framework.base.activity.BaseVmVbActivity
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.ext.isFileExists
import com.galberio.module_framework.ext.loadImage
import com.galberio.module_framework.ext.runOnMain
import com.galberio.module_framework.util.ActivityMessenger
import com.galberio.module_framework.util.DownloadHelper
import com.galberio.module_framework.util.SwapFacePreferencesDataSource
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import video.galberio.app.R
import video.galberio.app.databinding.ActivityResultLayoutBinding
import video.faceswap.app.deatil.TemplateDetailActivity
import video.faceswap.eventmodel.BackHomeEvent
import video.faceswap.eventmodel.GoHomePage
import video.faceswap.widget.EvaluateDialog
import work.WorkRecord
import java.io.File

class ResultActivity : BaseVmVbActivity<BaseViewModel, ActivityResultLayoutBinding>() {
    /**
     * Path of the result media from the work record; save does nothing while it is empty.
     */
    private var resultPath = ""
    /**
     * 1 means video to updatePreview and shareResult; any other value shows an image unless the
     * path ends in ".mp4".
     */
    private var mediaType = 1
    /**
     * Local file from the last download; a later save tap that finds this file only shows the
     * toast and does not download again.
     */
    private var savedPath = ""

    private val jobId: String? by lazy {
        intent.getStringExtra("jobId")
    }
    /**
     * Defaults to 1 when the extra is missing, so it is never null here.
     */
    private val templateType: Int? by lazy {
        intent.getIntExtra("templateType", 1)
    }
    /**
     * Null until the observer runs, and until then the "another face" tap only re-enables the
     * button.
     */
    private var resultData: WorkRecord? = null
    override fun initData() {
        // Null emissions are skipped, so the preview is only drawn once a real record arrives.
        WorksCenter.getWorkLiveData().observe(this) {
            if (it == null) return@observe
            resultData = it
            resultPath = it.resultImage
            mediaType = it.mediaType
            updatePreview()
            WorksCenter.clearWork()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing jobId is passed as an empty string.
        WorksCenter.getWorkEntityByJobId(jobId ?: "")
        // Lets the player follow the activity lifecycle.
        lifecycle.addObserver(binding.detailPlayer)

        binding.ivBack.setOnClickListener {
            // The button is turned off now and turned back on 500 ms later by postDelayed, so a
            // quick double tap cannot finish or navigate twice.
            binding.ivBack.isClickable = false
            finish()
            binding.ivBack.postDelayed({
                binding.ivBack.isClickable = true
            }, 500)
        }
        binding.ivHome.setOnClickListener {
            binding.ivHome.isClickable = false
            // Both events are posted before finish so listeners can react while this screen
            // closes.
            EventBus.getDefault().post(BackHomeEvent())
            EventBus.getDefault().post(GoHomePage())
            finish()
            binding.ivHome.postDelayed({
                binding.ivHome.isClickable = true
            }, 500)
        }
        binding.tvSave.setOnClickListener {
            binding.tvSave.isClickable = false
            if (templateType == 4) {
                EventLogger.logEvent("upload_result_save_click")
            } else {
                EventLogger.logEvent("template_result_save_click")
            }

            if (resultPath.isNotEmpty()) {
                if (savedPath.isFileExists) {
                    showToast(R.string.str_saved_gallery)
                } else {
                    // The file is checked again in the callback because a failed download still
                    // calls back.
                    download {
                        if (savedPath.isFileExists) {
                            showToast(R.string.str_saved_gallery)
                            showEvaluateDialog()
                        }
                    }
                }
            }
            binding.tvSave.postDelayed({
                binding.tvSave.isClickable = true
            }, 500)
        }
        binding.llAnotherFace.setOnClickListener {
            binding.llAnotherFace.isClickable = false
            resultData?.let {
                EventBus.getDefault().post(BackHomeEvent())
                // Opens the template detail again with the same templateModel so the user can pick
                // another face.
                ActivityMessenger.startActivity<TemplateDetailActivity>(
                    this,
                    "detailData" to it.templateModel
                )
                finish()
                if (templateType == 4) {
                    EventLogger.logEvent("upload_result_change_click")
                } else {
                    EventLogger.logEvent("template_result_change_click")
                }
            }
            binding.llAnotherFace.postDelayed({
                binding.llAnotherFace.isClickable = true
            }, 500)
        }
        // The view event is logged once per initView, with the name chosen the same way as for the
        // buttons.
        if (templateType == 4) {
            EventLogger.logEvent("upload_result_view")
        } else {
            EventLogger.logEvent("template_result_view")
        }
    }


    private fun download(callBack: () -> Unit) {
        showLoading(true)
        lifecycleScope.launch {
            // On failure the path is empty and a fail toast appears, but savedPath is still
            // overwritten and the loading view is still dismissed. runOnMain makes sure the
            // callback runs on the main thread.
            DownloadHelper.download(resultPath) { filePath ->
                if (filePath.isEmpty()) {
                    showToast(R.string.str_fail)
                }
                savedPath = filePath
                lifecycleScope.launch {
                    runOnMain {
                        dismissLoading()
                        callBack()
                    }
                }
            }
        }
    }


    // 评价弹窗只显示一次
    private fun showEvaluateDialog() {
        // The flag is set to true before the dialog is shown, so later saves find it set and
        // return early.
        lifecycleScope.launch {
            val isShowed =
                SwapFacePreferencesDataSource.getPref("evaluate_dialog_show", false)
            if (isShowed) {
                return@launch
            }
            SwapFacePreferencesDataSource.putPref(
                "evaluate_dialog_show",
                true
            )
            val dialog = EvaluateDialog(this@ResultActivity)
            dialog.show()
        }
    }


    fun shareResult(resultPath: String?) {
        if (resultPath.isNullOrEmpty()) return
        val file = File(resultPath)
        // The authority must match a FileProvider declared for the app, and getUriForFile throws
        // IllegalArgumentException for a file outside that provider's paths.
        val uri = FileProvider.getUriForFile(
            this, "video.faceswap.app.provider", file
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // 设置要分享的类型
        shareIntent.type = if (!resultPath.endsWith(".mp4") && mediaType != 1) "image/*" else "video/*"
        // 额外的数据放到extra中
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        val resInfoList: List<ResolveInfo> = packageManager.queryIntentActivities(
            shareIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // Each app that can take the send intent gets read and write access to the content URI,
        // since the chooser target cannot open it otherwise.
        for (resolveInfo in resInfoList) {
            val packageName: String = resolveInfo.activityInfo.packageName
            grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        val resultIntent = Intent.createChooser(shareIntent, "Share via")
        startActivity(resultIntent)
    }


    private fun updatePreview() {
        // A ".mp4" path or mediaType 1 uses the player. The player is only made visible in
        // playUrl's callback, so the image is hidden first.
        if (resultPath.endsWith(".mp4") || mediaType == 1) {
            binding.resultImage.visibility = View.GONE
            binding.detailPlayer.playUrl(resultPath) {
                binding.detailPlayer.visibility = View.VISIBLE
            }
        } else {
            binding.resultImage.visibility = View.VISIBLE
            binding.detailPlayer.visibility = View.GONE
            binding.resultImage.loadImage(resultPath)
        }
    }
}
