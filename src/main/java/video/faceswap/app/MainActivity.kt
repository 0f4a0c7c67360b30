/*
 * Hosts the app's three main tabs in a ViewPager2 that stays in step with a RadioGroup tab bar,
 * and opens a settings overlay or a purchase screen from header buttons. Page changes run both
 * ways: a selected page checks its radio button through pageChangeListener, and a checked button
 * sets the pager page in onTabChecked. On every resume the activity refreshes purchase flags, the
 * audit flag, the upload quota and the upload bucket in separate coroutines. EventBus subscribers
 * switch pages on request; registration in onCreate is undone in onDestroy.
 */
package video.faceswap.app

import analytics.EventLogger
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.api.GalbeRioNetwork
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.galberio.module_framework.base.activity.BaseVmVbActivity
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.ext.withScope
import com.galberio.module_framework.util.ActivityMessenger
import com.galberio.module_framework.util.PermissionHelper
import com.galberio.module_framework.util.UserSession
import app.db.DatabaseModule
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import jj.SettingsFragment
import store.ConfigStore
import analytics.AnalyticsTracker
import video.galberio.app.R
import video.galberio.app.databinding.ActivityMainLayoutBinding
import video.faceswap.app.home.HomeFragment
import video.faceswap.app.mine.MineFragment
import video.galberio.app.pay.PayClient
import video.galberio.app.pay.PaymentActivity
import video.galberio.app.pay.UploadsBuyActivity
import video.galberio.app.upload.UploadFragment
import video.faceswap.eventmodel.BackHomeEvent
import video.faceswap.eventmodel.GoHomePage
import video.faceswap.make.WorksCenter
import video.faceswap.messaging.MessagingManager
import video.faceswap.messaging.TabSwitchEvent
import video.galberio.upload.CosUploadManager
import video.galberio.upload.service.NotificationHelper
import video.faceswap.upload.service.UploadServiceManager
import java.io.File

class MainActivity : BaseVmVbActivity<BaseViewModel, ActivityMainLayoutBinding>() {
    /**
     * The adapter hands out these instances by index, so the order 0 home, 1 upload, 2 mine must
     * match the positions used by pageChangeListener, onTabChecked, switchPageFromEvent and the
     * EventBus handlers.
     */
    val fragments = arrayListOf(
        HomeFragment(),
        UploadFragment(),
        MineFragment()
    )
    /**
     * Starts at 0, so until queryQuotaCount succeeds, a user with no subscription and no purchase
     * is sent to PaymentActivity by the pro button.
     */
    private var quotaCount = 0

    /**
     * The notification reopens this activity as single-top and is shown with id 100 only on
     * Android O and above, while the service is started on every version.
     */
    fun startUploadService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // 1. 调用 Helper 方法创建通知对象
            val notification = NotificationHelper.buildNotification(
                this,
                "",
                intent,
                R.string.app_name
            )

            // 2. 显示通知
            UploadServiceManager.get().showNotification(notification, 100)
        }

        // 3. 启动服务
        UploadServiceManager.get().start(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivSetting.setOnClickListener {
            // Disabling clicks for 500 ms keeps rapid taps from stacking several settings
            // overlays.
            it.isClickable = false
            showOverlayFragment()
            // 500ms 后自动恢复点击
            it.postDelayed({
                it.isClickable = true
            }, 500)
        }
        // With three pages, a limit of 2 keeps both other pages alive from any selected page, so
        // no fragment is torn down while switching tabs.
        binding.mainPager.offscreenPageLimit = 2
        binding.mainPager.adapter = MainPagerAdapter(this)
        // 注册监听
        binding.mainPager.registerOnPageChangeCallback(pageChangeListener)
        binding.rgTab.setOnCheckedChangeListener { _, checkedId ->
            onTabChecked(this@MainActivity, checkedId)
        }
    }

    override fun onBackPressed() {
        // When an overlay such as SettingsFragment is on the back stack, back pops it; otherwise
        // the task goes to the background and the activity is not finished.
        if (supportFragmentManager.backStackEntryCount > 0) super.onBackPressed() else moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sticky TabSwitchEvent already posted can be delivered to goTab as soon as this
        // registration happens.
        EventBus.getDefault().register(this)

        try {
            // Any Throwable is caught and dropped, so startup continues even if resuming
            // processing works fails.
            WorksCenter.checkProcessingWorksAndKeepOn()
        } catch (e: Throwable){
        }

        MessagingManager.init()
        askNotificationPermission()

        // ui交互逻辑
        binding.proImage.setOnClickListener {
            it.isClickable = false
            // For example, no subscription, no purchase and a cached quota of 0 opens
            // PaymentActivity, while a quota of 3 opens UploadsBuyActivity; the queryQuotaCount
            // call below only updates the value for the next click.
            if (!AnalyticsTracker.hasSubscription() && !AnalyticsTracker.hasPurchase() && getQuotaCount2() <= 0) {
                ActivityMessenger.startActivity<PaymentActivity>(this@MainActivity)
            } else {
                ActivityMessenger.startActivity<UploadsBuyActivity>(this@MainActivity)
            }
            EventLogger.logEvent("home_pro_click")
            queryQuotaCount()
            // 500ms 后自动恢复点击
            it.postDelayed({
                it.isClickable = true
            }, 500)
        }

        reviewGalleryRecentPhoto()
    }

    override fun initData() {

    }


    /**
     * Maps positions 0, 1 and 2 to the home, upload and mine buttons; any other position leaves
     * the tab bar unchanged.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when (position) {
                0 -> binding.rgTab.check(R.id.rb_home)
                1 -> binding.rgTab.check(R.id.rb_upload)
                2 -> binding.rgTab.check(R.id.rb_mine)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        binding.mainPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // The launches below run on lifecycleScope and finish in no fixed order, and a failed
        // network call inside runCatching is dropped and leaves the previous value in place.
        checkPurchaseInfo()
        lifecycleScope.launch {
            runCatching {
                GalbeRioNetwork.api.getAppConfig("android_image_audit")
            }.onSuccess {
                if (it.isSucces() && it.data != null) {
                    // The audit flag becomes true only for status 1, and an unsuccessful or empty
                    // response keeps the earlier flag.
                    ConfigStore.isAudit = it.data.status == 1
                }
            }
        }
        queryQuotaCount()
        initBucketConfig()
    }

    /**
     * Only purchases in the PURCHASED state count; an unacknowledged one sets the subscription
     * flag only after acknowledgement returns OK, while an acknowledged one sets it at once. This
     * method only sets that flag to true. The history query then sets the purchase flag to whether
     * any record exists, provided the query itself returned OK.
     */
    private fun checkPurchaseInfo() {
        // 检查购买信息
        lifecycleScope.launch {
            val iapResult = PayClient.queryInAppPurchases()
            // A failed query or an empty list leaves the subscription flag as it was.
            if (iapResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK && !iapResult.purchasesList.isEmpty()) {
                iapResult.purchasesList.forEach { purchase ->
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                        return@forEach
                    }
                    if (!purchase.isAcknowledged) {
                        PayClient.acknowledgePurchase(
                            purchase,
                        ) {
                            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                                AnalyticsTracker.updateSubscription(true)
                            }
                        }
                    } else {
                        AnalyticsTracker.updateSubscription(true)
                    }
                }
            }

            // 查询购买历史
            val onePurchaseResult = PayClient.queryPurchaseHistory()
            if (onePurchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // For example, one history record sets the purchase flag to true, while a null or
                // empty list sets it to false.
                AnalyticsTracker.updatePurchase(!onePurchaseResult.purchaseHistoryRecordList.isNullOrEmpty())
            }
        }
    }

    // 请求通知权限
    private fun askNotificationPermission() {
        // All three paths below end in the same token fetch; they differ only in whether the user
        // is asked first.
        val permission = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

        // Android 13 以下默认有权限，无需询问
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            lifecycleScope.launch {
                withScope {
                    MessagingManager.fetchToken { }
                }
            }
            return
        }

        if (PermissionHelper.hasPermissions(this, permission)) {
            // 已经有权限
            lifecycleScope.launch {
                withScope {
                    MessagingManager.fetchToken { }
                }
            }
        } else {
            PermissionHelper.requestPermissions(
                this,
                permission,
                callback = object : PermissionHelper.ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        permissions: Array<out String>,
                        grantResults: IntArray
                    ): Boolean {
                        // The token is fetched only if the permission is held after the dialog; a
                        // denial skips it.
                        if (PermissionHelper.hasPermissions(this@MainActivity, permission)) {
                            // 权限已被授予
                            lifecycleScope.launch {
                                withScope {
                                    MessagingManager.fetchToken { }
                                }
                            }
                        }
                        return true
                    }
                })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goHomePage(event: GoHomePage) {
        // GoHomePage selects page 0, the home tab, and the pager listener then checks the home
        // button.
        binding.mainPager.currentItem = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goMinePage(event: BackHomeEvent) {
        // BackHomeEvent selects page 2, the mine tab.
        binding.mainPager.currentItem = 2
    }


    /**
     * Being sticky, an event posted before this activity registered is still delivered, and
     * removing it afterwards stops it from reaching later registrations. Negative types are only
     * removed, and other types switch the page after a 200 ms delay on the tab bar.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun goTab(event: TabSwitchEvent) {
        if (event.type >= 0) {
            binding.rgTab.postDelayed({ switchPageFromEvent(event, this) }, 200)
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    private fun initBucketConfig() {
        lifecycleScope.launch {
            runCatching {
                GalbeRioNetwork.api.getBucket()
            }.onSuccess {
                if (it.isSucces() && it.data != null) {
                    // The bucket is handed to CosUploadManager only when the response succeeds
                    // with non-null data.
                    CosUploadManager.setBucket(it.data)
                }
            }
        }
    }

    private fun queryQuotaCount() {
        lifecycleScope.launch {
            runCatching {
                GalbeRioNetwork.api.getQuota(UserSession.getUserId())
            }.onSuccess {
                if (it.isSucces()) {
                    setQuotaCount(it.data.quotaCount)
                }
            }
        }
    }

    /**
     * Each stored recent photo is uploaded as the multipart field "file" to the moderation
     * endpoint, and its record is deleted when the suggestion is anything other than "Pass". A
     * failure for one photo, such as a missing file or a network error, is caught for that photo
     * alone, so its record stays and the loop goes on. A null result from the DAO ends the
     * coroutine.
     */
    private fun reviewGalleryRecentPhoto() {
        lifecycleScope.launch {
            val photos = DatabaseModule.getRecentPhotoDao().getRecentPhotos() ?: return@launch
            photos.forEach { photo ->
                runCatching {
                    val file = File(photo.path)
                    val requestFile = RequestBody.create("multipart/form-data".toMediaType(), file)
                    val multipartBody =
                        okhttp3.MultipartBody.Builder()
                            .addFormDataPart(
                                "file",
                                file.name,
                                requestFile
                            )
                            .build()

                    GalbeRioNetwork.api
                        .imageModeration(multipartBody)
                }.onSuccess { result ->
                    if (result.isSucces()) {
                        if (result.data.suggestion != "Pass") {
                            // 图片不合规
                            DatabaseModule.getRecentPhotoDao()
                                .deleteRecentPhoto(photo)
                        }
                    }
                }
            }
        }
    }

    fun setQuotaCount(quota: Int) {
        quotaCount = quota
    }

    fun getQuotaCount2(): Int {
        return quotaCount
    }

    /**
     * Returns the activity's existing fragment instances instead of creating new ones, so the page
     * count always equals the size of fragments.
     */
    class MainPagerAdapter(val activity: MainActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = activity.fragments.size
        override fun createFragment(position: Int): Fragment = activity.fragments[position]
    }

    /**
     * The overlay is added above the activity content and put on the back stack, so back pops it
     * through onBackPressed; the four animations are enter, exit, pop enter and pop exit.
     */
    private fun showOverlayFragment() {
        val fragmentManager = supportFragmentManager
        val overlayFragment = SettingsFragment()
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            com.longshi.module_framework.R.anim.slide_in_right, com.longshi.module_framework.R.anim.slide_out_left,
            com.longshi.module_framework.R.anim.slide_in_left, com.longshi.module_framework.R.anim.slide_out_right
        )
        transaction.add(android.R.id.content, overlayFragment)
        transaction.addToBackStack(null)  // 添加到返回栈
        transaction.commit()
    }

    /**
     * Type 1 selects page 2 (mine) and type 2 selects page 1 (upload); any other value, including
     * 0, leaves the page unchanged.
     */
    private fun switchPageFromEvent(event: TabSwitchEvent, activity: MainActivity) {
        if (event.type == 1) {
            activity.binding.mainPager.currentItem = 2
        } else if (event.type == 2) {
            activity.binding.mainPager.currentItem = 1
        }
    }

    /**
     * The settings button is visible only on the mine tab, and click events are logged for the
     * upload and mine tabs but not for home.
     */
    private fun onTabChecked(
        activity: MainActivity,
        checkedId: Int
    ) {
        when (checkedId) {
            R.id.rb_home -> {
                activity.binding.mainPager.currentItem = 0
                activity.binding.ivSetting.visibility = View.GONE
            }

            R.id.rb_upload -> {
                activity.binding.mainPager.currentItem = 1
                activity.binding.ivSetting.visibility = View.GONE
                EventLogger.logEvent("home_bottom_upload_click")
            }

            R.id.rb_mine -> {
                activity.binding.mainPager.currentItem = 2
                activity.binding.ivSetting.visibility = View.VISIBLE
                EventLogger.logEvent("home_bottom_mine_click")
            }
        }

    }

}
