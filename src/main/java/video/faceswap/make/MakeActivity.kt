/*
 * Shows a waiting screen while WorksCenter runs a face-swap job for the photo and template passed
 * in the intent. initView checks both extras, submits the job and starts a fake progress
 * coroutine. createObserver watches WorksCenter's shared result LiveData and acts only on results
 * for this photo and template. On success it stops the fake progress, shows 100% and opens
 * ResultActivity after half a second; on failure it shows a mapped error message and closes. The
 * home button posts BackHomeEvent, first asking for notification permission on API 33 and above.
 */
package video.faceswap.make

import org.greenrobot.eventbus.EventBus
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.galberio.module_framework.base.activity.BaseVmVbActivity
import com.galberio.module_framework.ext.loadImage
import com.galberio.module_framework.util.PermissionHelper
import com.galberio.module_framework.util.withExtras
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analytics.EventLogger
import video.galberio.app.R
import video.galberio.app.databinding.ActivityMakeLayoutBinding
import video.faceswap.eventmodel.BackHomeEvent
import video.faceswap.net.model.TemplateModel
import video.galberio.widget.CommonDialogFragment

class MakeActivity : BaseVmVbActivity<MakeViewModel, ActivityMakeLayoutBinding>() {

  /**
   * Null when the extra is missing or is not a TemplateModel; initView then finishes at once.
   */
  private val templateModel by lazy {
    intent.getSerializableExtra("templateModel") as? TemplateModel
  }

  private val imagePath by lazy {
    intent.getStringExtra("imagePath")
  }

  /**
   * Keys are error codes that arrive in result.message; any code not listed falls back to
   * str_system_error in createObserver.
   */
  private val errorMessageMap = mapOf(
    "FailedOperation.VideoFpsExceed" to R.string.str_video_upload_over_the_limit,
    "FailedOperation.VideoSizeExceed" to R.string.str_video_upload_over_the_limit,
    "FailedOperation.FuseMaterialNotAuth" to R.string.str_upload_content_is_unusable,
    "FailedOperation.ParameterValueErrorBadContent" to R.string.str_upload_content_is_unusable,
    "FailedOperation.ParameterValueErrorCelebrity" to R.string.str_upload_content_is_unusable,
    "FailedOperation.VideoNotModerated" to R.string.str_upload_content_is_unusable,
    "InvalidParameterValue.VideoIllegalDetected" to R.string.str_upload_content_is_unusable,
    "FailedOperation.FaceBorderCheckFailed" to R.string.str_face_error_i_photo,
    "FailedOperation.FaceDetectFailed" to R.string.str_face_error_i_photo,
    "FailedOperation.FaceIdNotInVideo" to R.string.str_face_error_i_photo,
    "FailedOperation.FaceFeatureFailed" to R.string.str_face_error_i_photo,
    "FailedOperation.FacePoseFailed" to R.string.str_face_error_i_photo,
    "FailedOperation.FaceRectInvalid" to R.string.str_face_error_i_photo,
    "FailedOperation.ImageDecodeFailed" to R.string.str_face_error_i_photo,
    "FailedOperation.ImageResolutionExceed" to R.string.str_face_error_i_photo,
    "FailedOperation.ImageResolutionTooSmall" to R.string.str_face_error_i_photo,
    "FailedOperation.ImageSizeInvalid" to R.string.str_face_error_i_photo,
    "FailedOperation.NoFaceDetected" to R.string.str_face_error_i_photo,
    "InvalidParameterValue.FaceRectParameterValueError" to R.string.str_face_error_i_photo,
    "InvalidParameterValue.NoFaceInPhoto" to R.string.str_face_error_i_photo
  )

  /**
   * Kept so a real success can cancel the fake progress before it writes 100%, which stops a later
   * tick from overwriting it.
   */
  private var simulateJob: Job? = null

  override fun createObserver() {
    WorksCenter.makeResultLiveData.observe(this, Observer {
        result ->
      if (result == null) return@Observer
      // The LiveData is shared, so it can hold results for other jobs. Only a result whose source
      // path and material id both match this screen's extras is handled; any other result is
      // ignored.
      if (result.oriFilePath == imagePath && result.tencentMaterialId == templateModel?.tencentMaterialId) {
        if (result.success) {
          simulateJob?.cancel()
          binding.precentTv.text = "100%"
          binding.progressBar.progress = 100
          // The 500 ms delay keeps 100% on screen briefly before the switch, and finish runs only
          // after ResultActivity is started.
          lifecycleScope.launch {
            delay(500)
            startActivity(
              Intent(this@MakeActivity, ResultActivity::class.java).withExtras(
                "jobId" to result.jobId,
                "templateType" to (templateModel?.materialSettings ?: 1)
              )
            )
            finish()
          }
        } else {
          showToast(errorMessageMap[result.message] ?: R.string.str_system_error)
          finish()
        }
      }
    })
  }

  override fun initView(savedInstanceState: Bundle?) {
    // Both extras are required, and the later non-null assertions rely on this early return.
    if (templateModel == null || imagePath == null) {
      finish()
      return
    }
    binding.faceImage.loadImage(imagePath)
    val tvBackHome = binding.tvBackHome
    tvBackHome.setOnClickListener {
      // The button is disabled for 500 ms so quick repeated taps do not post several
      // BackHomeEvents or call finish more than once.
      tvBackHome.isClickable = false
      val requestedPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
      // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, or when it is
      // already granted, the tap goes home at once.
      if (Build.VERSION.SDK_INT >= 33 && !PermissionHelper.hasPermissions(this, requestedPermissions)) {
        PermissionHelper.requestPermissions(this, requestedPermissions, callback = object : PermissionHelper.ResultCallback {
          override fun onResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
            // The permission is checked again here rather than read from grantResults.
            if (PermissionHelper.hasPermissions(this@MakeActivity, requestedPermissions)) {
              // all granted
              EventBus.getDefault().post(BackHomeEvent())
              finish()
            } else {
              // not all granted
              CommonDialogFragment.show(
                supportFragmentManager,
                title = resources.getString(R.string.str_access_notification_title),
                content = resources.getString(R.string.str_give_notification_access),
                positiveTxt = resources.getString(R.string.str_notification_no_access),
                onPositiveClick = {
                  val intent = Intent()
                  intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
                  val uri = Uri.fromParts("package", packageName, null)
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  intent.data = uri
                  startActivity(intent)
                },
                onNegativeClick = {}
              )
            }
            return true
          }
        })
      } else {
        EventBus.getDefault().post(BackHomeEvent())
        finish()
      }
      // This runs on every tap, whichever branch was taken, including while the permission request
      // is still pending.
      EventLogger.logEvent("custom_uploading_home_click")
      tvBackHome.postDelayed({
        tvBackHome.isClickable = true
      }, 500)
    }
    val ivBack = binding.ivBack
    ivBack.setOnClickListener {
      ivBack.isClickable = false
      finish()
      ivBack.postDelayed({
        ivBack.isClickable = true
      }, 500)
    }
    // Submitted only after the observer is set up, so the result can be matched against this
    // screen's extras.
    WorksCenter.submitTemplate(imagePath!!, templateModel!!)
    simulateJob = lifecycleScope.launch {
      simulateProgress {
        binding.precentTv.text = "$it%"
        binding.progressBar.progress = it
      }
    }
    // A materialSettings of 4 logs the upload event, and any other value, null included, logs the
    // template event.
    EventLogger.logEvent(
      if (templateModel?.materialSettings == 4)
        "upload_generating_view"
      else
        "template_generating_view"
    )
  }

  // Fake progress up to 90% while waiting for the real result
  private suspend fun simulateProgress(progressListener: (progress: Int) -> Unit) {
    // materialType 1 takes the slower 150 ms step; any other value takes the 50 ms step.
    val isVideo = templateModel?.materialType == 1
    withContext(Dispatchers.Default) {
      if (isVideo) {
        // The loop covers 91 steps, from 0 to 90. At 150 ms each it reaches 90% after 91 × 150 =
        // 13650 ms, and it then stays there until the real result arrives.
        for (i in 0..90) {
          delay(300 / 2L)
          // Each update is switched to Main because the listener writes to views.
          withContext(Dispatchers.Main) {
            progressListener.invoke(i)
          }
        }
      } else {
        // At 50 ms per step, the same 91 steps reach 90% after 4550 ms.
        for (i in 0..90) {
          delay(100 / 2L)
          withContext(Dispatchers.Main) {
            progressListener.invoke(i)
          }
        }
      }
    }
  }
}
