/*
 * Shows a template's detail screen: a preview, a pricing label chosen by materialSettings, and a
 * face photo picked from the gallery. The picked photo arrives as a sticky EventBus SelectPhoto
 * event and is kept in photoPath. goMake compresses and uploads that photo, writes the result into
 * the template and opens MakeActivity. For materialSettings 4 the view model's user quota is
 * queried and observed into memberQuota, which decides whether the swap button makes, opens a
 * purchase dialog or queries again. EventBus registration starts in onCreate and ends in
 * onDestroy.
 */
package video.faceswap.app.deatil

import analytics.AnalyticsTracker
import analytics.EventLogger
import android.Manifest
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.galberio.module_framework.base.activity.BaseVmVbActivity
import com.galberio.module_framework.ext.resColor
import com.galberio.module_framework.ext.stringOf
import com.galberio.module_framework.ext.view.onSafeClickListener
import com.galberio.module_framework.util.withExtras
import com.galberio.module_framework.util.PermissionHelper
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import video.galberio.app.R
import video.galberio.app.databinding.ActivityTemplateDetailLayoutBinding
import video.faceswap.app.pay.ExchangeItem
import video.galberio.app.pay.UploadsRechargeDialogFragment
import video.faceswap.eventmodel.BackHomeEvent
import video.faceswap.gallery.GalleryActivity
import video.galberio.gallery.mvvm.model.album.entity.SelectPhoto
import video.faceswap.make.MakeActivity
import video.faceswap.net.model.MemberQuota
import video.faceswap.net.model.TemplateModel
import video.galberio.upload.CosUploadManager
import video.galberio.widget.CommonDialogFragment
import ext.gone
import ext.visible

class TemplateDetailActivity :
    BaseVmVbActivity<TemplateDetailViewModel, ActivityTemplateDetailLayoutBinding>() {

    /**
     * Read lazily from the "detailData" extra and null when it is missing or not a TemplateModel;
     * in that case initView skips preview and pricing setup and goMake does nothing.
     */
    private val templateModel: TemplateModel? by lazy {
        (intent.getSerializableExtra("detailData") as? TemplateModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering this early lets a sticky SelectPhoto that was posted before this screen
        // existed still be delivered; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(binding.detailPlayer)
        templateModel?.run {
            // For type 1 the cover image shows first, and the player replaces it only when playUrl
            // invokes its lambda; any other type shows previewMaterialPath as a still image with
            // the player hidden.
            if (materialType == 1) {
                binding.detailPlayer.gone()
                binding.detailPreviewImage.visible()
                Glide.with(this@TemplateDetailActivity)
                    .load(coverImagePath)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .skipMemoryCache(true)
                    .into(binding.detailPreviewImage)
                binding.detailPlayer.playUrl(previewMaterialPath) {
                    binding.detailPreviewImage.gone()
                    binding.detailPlayer.visible()
                }
            } else {
                binding.detailPlayer.gone()
                binding.detailPreviewImage.visible()
                Glide.with(this@TemplateDetailActivity)
                    .load(previewMaterialPath)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .skipMemoryCache(true)
                    .into(binding.detailPreviewImage)
            }
            // Settings 1 to 3 show a pro-user text for VIP users and otherwise a free, pro or ad
            // label; 4 shows a duration-based coin cost; any other value, null included, clears
            // the label.
            when (templateModel?.materialSettings) {
                1 -> binding.uploadDuration.text =
                    stringOf(if (AnalyticsTracker.isVip()) R.string.str_you_are_already_pro_user else R.string.str_free_use)

                2 -> binding.uploadDuration.text =
                    stringOf(if (AnalyticsTracker.isVip()) R.string.str_you_are_already_pro_user else R.string.str_pro_use)

                3 -> binding.uploadDuration.text =
                    stringOf(if (AnalyticsTracker.isVip()) R.string.str_you_are_already_pro_user else R.string.str_ad_use)

                4 -> {
                    templateModel?.run {
                        // duration is in milliseconds: 45000 shows "45s", and calcCoins gives
                        // 45000/1000/15 = 3 coins, while 46000 gives about 3.07, rounded up to 4.
                        binding.uploadDuration.text = "${duration / 1000}s ${stringOf(R.string.str_cost)}"
                        val coins = calcCoins(duration)
                        // The plural coins string is used only for more than one coin, so 0 and 1
                        // both take the singular.
                        binding.costUploads.text = if (coins > 1) {
                            " $coins ${stringOf(R.string.str_coins)}"
                        } else {
                            " $coins ${stringOf(R.string.str_coin)}"
                        }
                        val colors =
                            intArrayOf(
                                resColor(R.color.color_aeffda),
                                resColor(R.color.color_ffcf00)
                            )
                        // The gradient width is estimated as text size times character count, so
                        // it roughly spans the label; CLAMP keeps the end colour past that width.
                        val linearGradient = LinearGradient(
                            0f,
                            0f,
                            binding.costUploads.paint.textSize * binding.costUploads.text.length,
                            0f,
                            colors,
                            null,
                            Shader.TileMode.CLAMP
                        )
                        binding.costUploads.paint.shader = linearGradient
                        binding.costUploads.invalidate()
                    }
                }

                else -> binding.uploadDuration.text = ""
            }
            // Only templates charged per upload fetch the quota; the result reaches memberQuota
            // through createObserver.
            if (materialSettings == 4) {
                viewModel.queryUserQuota()
            }
        }
        binding.swapFace.onSafeClickListener(500L) {
            // A loaded quota whose justForFree() returns false sends any template to the
            // subscription offer, with coin info hidden, and stops before making; the logged event
            // name still depends on the template type.
            if (memberQuota != null && memberQuota?.justForFree() == false) {
                payManager.show(
                    supportFragmentManager,
                    exchangeItem = ExchangeItem.Builder.Subscript(),
                    isShowCoinsInfo = false
                )
                EventLogger.logEvent(
                    if (templateModel?.materialSettings == 4) {
                        "upload_get_start"
                    } else {
                        "template_preview_get_start"
                    }
                )

                return@onSafeClickListener
            }
            EventLogger.logEvent(
                if (templateModel?.materialSettings == 4) {
                    "upload_get_start"
                } else {
                    "template_preview_get_start"
                }
            )
            // For per-upload templates, a quota that has not arrived yet triggers another query
            // and the tap does nothing else, so the user has to tap again once it loads.
            if (templateModel?.materialSettings == 4) {
                if (memberQuota == null) {
                    viewModel.queryUserQuota()
                    return@onSafeClickListener
                }
                memberQuota?.run {
                    // Remaining free uploads or isValid allow making, with the coin cost passed on
                    // as needUploads; otherwise the uploads purchase dialog opens with coin info
                    // shown.
                    if (freeUploadCount > 0 || isValid) {
                        EventLogger.logEvent("edit_face_pay_success")
                        goMake(calcCoins(templateModel?.duration ?: 0L))
                    } else {
                        EventLogger.logEvent("edit_face_pay_fail")
                        payManager.show(
                            supportFragmentManager,
                            exchangeItem = ExchangeItem.Builder.UpLoads(),
                            isShowCoinsInfo = true
                        )
                    }
                }
                return@onSafeClickListener
            }
            // Templates not charged per upload go straight to making with needUploads 0.
            goMake()
        }
        binding.chooseImageLayout.onSafeClickListener(500L) {
            goGallery()
        }
        binding.ivBack.onSafeClickListener(500L) {
            finish()
        }
        EventLogger.logEvent(
            if (templateModel?.materialSettings == 4) {
                "upload_view"
            } else {
                "template_viewed"
            }
        )
    }

    override fun createObserver() {
        // memberQuota is only assigned here, so it stays null until userQuota emits.
        viewModel.userQuota.observe(this@TemplateDetailActivity) {
            memberQuota = it
        }
    }

    /**
     * Sticky delivery hands over a photo posted while nothing was registered; removing the sticky
     * event afterwards stops the same photo from being delivered again to later registrations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun galleryPhotoChoose(photo: SelectPhoto) {
        EventBus.getDefault().removeStickyEvent(SelectPhoto::class.java)
        Glide.with(this@TemplateDetailActivity)
            .load(photo.getPhotoPath())
            .transform(CenterCrop())
            .into(binding.faceImage)
        binding.viewImageMask.setVisibility(View.VISIBLE)
        // goMake requires this path; until a photo is chosen, it shows a "fail" toast instead of
        // uploading.
        photoPath = photo.getPhotoPath()
    }

    /**
     * Not sticky: this screen closes only when a BackHomeEvent is posted while it is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun backHome(event: BackHomeEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // One coin for every started 15 seconds of the clip
    private fun calcCoins(duration: Long) =
        BigDecimal(duration / 1000.0 / 15.0).setScale(
            0,
            RoundingMode.UP
        ).toInt()

    private fun goGallery() {
        // The gallery opens only after the permission check succeeds.
        requestPhotoAccess {
            startActivity(
                Intent(this@TemplateDetailActivity, GalleryActivity::class.java).withExtras()
            )
        }
    }

    private var photoPath: String? = null
    private var memberQuota: MemberQuota? = null

    private fun requestPhotoAccess(onGranted: () -> Unit) {
        // The callback rechecks the permissions itself rather than reading its arguments; if they
        // are still missing, a dialog offers the app settings screen, and cancelling it does
        // nothing.
        PermissionHelper.requestPermissions(this@TemplateDetailActivity, permissions,
            callback = { _, _, _ ->
                if (!PermissionHelper.hasPermissions(this@TemplateDetailActivity, permissions)) {
                    CommonDialogFragment.show(
                        supportFragmentManager, onPositiveClick = {
                            PermissionHelper.openAppSettings(this@TemplateDetailActivity)
                        }, title = resources.getString(R.string.str_access_photo_title),
                        positiveTxt = resources.getString(R.string.str_give_access),
                        negativeTxt = resources.getString(R.string.str_cancel),
                        onNegativeClick = { }
                    )
                } else {
                    onGranted()
                }
                true
            })
    }

    /**
     * Uses READ_MEDIA_IMAGES on Android 13 (TIRAMISU) and later, and READ_EXTERNAL_STORAGE on
     * earlier versions.
     */
    private val permissions by lazy {
        arrayOf<String>(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    }

    /**
     * One dialog instance is created lazily and reused; each show call passes its own exchangeItem
     * and isShowCoinsInfo.
     */
    private val payManager: UploadsRechargeDialogFragment by lazy {
        UploadsRechargeDialogFragment.newInstance(
            exchangeItem = ExchangeItem.Builder.UpLoads(),
            isShowCoinsInfo = true
        )
    }

    /**
     * needUploads defaults to 0 for templates that are not charged per upload.
     */
    private fun goMake(needUploads: Int = 0) {
        templateModel?.run {
            if (photoPath == null) {
                showToast("fail")
                return
            }
            lifecycleScope.launch {
                // Loading, compression and upload run inside runCatching, so any exception they
                // throw becomes a toast with its message instead of crashing the coroutine.
                kotlin.runCatching {
                    showLoading(true)
                    val originalImage = File(photoPath)
                    val compressedImage = Compressor.compress(
                        this@TemplateDetailActivity,
                        originalImage,
                    ) {
                        // Compression targets at most 1280x720, quality 80 and about 512000 bytes
                        // before the upload.
                        resolution(1280, 720)
                        quality(80)
                        size(512000L)
                    }
                    CosUploadManager.uploadImage(
                        this@TemplateDetailActivity,
                        compressedImage
                    )
                }.onSuccess {
                    // The template object itself is updated with needUploads and the uploaded
                    // cosPath before being passed on, so MakeActivity receives both with it.
                    this@run.apply {
                        this.needUploads = needUploads
                        this.imageKey = it.cosPath
                    }
                    startActivity(
                        Intent(this@TemplateDetailActivity, MakeActivity::class.java).withExtras(
                            "templateModel" to this@run,
                            "imagePath" to photoPath!!
                        )
                    )
                }.onFailure {
                    showToast(it.message ?: "fail")
                }
                // This runs after either outcome, because onSuccess and onFailure both return
                // normally, so the loading indicator is always dismissed.
                dismissLoading()
            }
        }
    }
}
