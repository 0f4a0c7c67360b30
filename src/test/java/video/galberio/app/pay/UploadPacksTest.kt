/*
 * Tests the upload recharge sheet on TemplateDetailActivity and the bill list of
 * UploadHistoryActivity against BackendServer, each test as a new user from a random UUID. Quota
 * is moved straight through the API: credit adds quota with an operationType, and spend runs a
 * video fusion request for a number of uploads. openSheetFromDetail uses up the user's uploads,
 * first buying and spending the paywall's 20 for a pro user. It then taps Swap face on an upload
 * template and waits until the sheet lists six packs. Purchases are set with
 * BillingClient.setTestPurchase before the tap, and teardown clears them.
 */
package video.galberio.app.pay

import testutil.waitFor
import android.content.Intent
import android.provider.Settings
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.api.GalbeRioNetwork
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.galberio.module_framework.util.withExtras
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import video.faceswap.app.deatil.TemplateDetailActivity
import video.faceswap.net.model.TemplateModel
import video.galberio.net.model.AddQuotaRequest
import java.util.UUID

/** J34 (uploads recharge sheet, opened from the detail screen) and J35 (bill history) over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UploadPacksTest {
    private val app = RuntimeEnvironment.getApplication()
    private val user = "tpay-" + UUID.randomUUID()
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun newUser() {
        BackendServer.startForTests()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, user)
    }

    @After
    fun forgetPurchases() {
        screens.forEach { it.destroy() }
        BillingClient.setTestPurchase(null)
    }


    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        // Only laid-out rows have a view holder, so the list is scrolled to the position and the
        // test waits until its holder exists.
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!
    }

    private fun credit(quota: Int, operationType: Int) = runBlocking {
        GalbeRioNetwork.api.addQuota(AddQuotaRequest().also { it.quota = quota; it.userId = user; it.operationType = operationType })
    }

    /** A video swap that spends the free upload while there is one, else [quota] uploads. */
    private fun spend(quota: Int) = runBlocking {
        GalbeRioNetwork.api.postFusionParams("api/fusion/video_fusion_by_key", "mt_101", user, quota, "media/cover_101.png", null, null, null)
    }

    /** The weekly subscription bought on the paywall, as a user becomes pro; it credits 20 uploads. */
    private fun buyOnThePaywall() {
        BillingClient.setTestPurchase(PayConfig.proSku)
        val paywall = Robolectric.buildActivity(PaymentActivity::class.java,
            Intent(app, PaymentActivity::class.java).withExtras()).also { screens += it }.setup().get()
        // Continue is tapped without choosing a plan, once the first plan's price has loaded.
        waitFor { paywall.binding.paySku1.price1Str.isNotEmpty() }
        paywall.binding.payContinue.performClick()
        waitFor { paywall.isFinishing }
    }

    /** The detail screen of an uploaded video, for a user who has spent the free upload and has none left; taps Swap face. */
    private fun openSheetFromDetail(pro: Boolean): UploadsRechargeFragment {
        // The free upload is spent first, so the user has none left before any purchase.
        spend(1)
        if (pro) {
            buyOnThePaywall()
            // Spends the 20 uploads the paywall purchase credited, leaving the pro user at zero.
            spend(20)
        }
        // materialSettings 4 makes the tap depend on the user's quota, which is why the tap waits
        // for userQuota.
        val template = TemplateModel().apply { materialType = 2; materialSettings = 4; duration = 15000 }
        val detail = Robolectric.buildActivity(TemplateDetailActivity::class.java,
            Intent(app, TemplateDetailActivity::class.java).withExtras("detailData" to template)).also { screens += it }.setup().get()
        waitFor { detail.viewModel.userQuota.value != null }

        detail.binding.swapFace.performClick()
        // The lookup is repeated on every call because the sheet is added asynchronously; the as?
        // cast gives null until it is there.
        val sheet = { detail.supportFragmentManager.findFragmentByTag("UploadsRechargeFragment") as? UploadsRechargeFragment }
        waitFor { sheet()?.binding?.skuList?.adapter?.itemCount == 6 }
        return sheet()!!
    }

    @Test
    fun detailSheetListsTheServersPacksAndBuysOne() {
        val sheet = openSheetFromDetail(pro = true)
        assertTrue(sheet.binding.skuList.isVisible)
        val packs = runBlocking { GalbeRioNetwork.api.getQuotaConfig("USD").data } // the store's currency
        // Reads every row through row(), which scrolls to it first; the cast fails if a row is not
        // a SkuViewHolder.
        val rows = packs.indices.map { (sheet.binding.skuList.row(it) as SkuViewHolder).mViewBinding }
        // Each row's upload count and price must match the server's pack at the same position, in
        // the same order.
        assertEquals(packs.map { "${it.quotaCount} ${it.currentPrice}" }, rows.map { "${it.uploadCount.text} ${it.skuPrice.text}" })

        // The sixth pack's SKU is set as the purchase before its row is tapped, so Continue buys
        // that pack.
        BillingClient.setTestPurchase(packs[5].googleSku)
        rows[5].skuContainer.performClick()
        sheet.binding.Continue.performClick()
        // The sheet's count label changes once the purchase is credited, which marks the end of
        // the flow.
        waitFor { sheet.binding.uploadCount.text == "${packs[5].quotaCount} Video uploads" }
        // The bills are listed newest first: the pack just bought, then operationType 0 for the 20
        // spent, then operationType 3 for the 20 credited by the paywall purchase.
        assertEquals(listOf(1 to packs[5].quotaCount, 0 to 20, 3 to 20), runBlocking { GalbeRioNetwork.api.getQuotaBill(user).data }.map { it.operationType to it.quotaCount })
        assertTrue(runBlocking { PayClient.queryInAppPurchases() }.purchasesList.isEmpty()) // consumed: can be bought again
    }

    @Test
    fun detailSheetOffersTheSubscriptionToANonProUser() {
        val sheet = openSheetFromDetail(pro = false)
        // For a user who is not pro the pack list is hidden.
        assertFalse(sheet.binding.skuList.isVisible)

        sheet.binding.Continue.performClick()
        // Continue on this sheet sends a user who is not pro to PaymentActivity.
        assertEquals(PaymentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun detailScreenTornDownUnderTheSheetClosesIt() {
        openSheetFromDetail(pro = false)
        // The detail controller is taken out of screens so teardown does not destroy it twice; the
        // test passes if pause, stop and destroy do not throw while the sheet is showing.
        screens.removeAt(screens.lastIndex).pause().stop().destroy() // its state saved first
    }

    /**
     * Returns only once the view model's quotaBills has loaded, so rows and the empty state can be
     * checked.
     */
    private fun openHistory() = Robolectric.buildActivity(UploadHistoryActivity::class.java,
        Intent(app, UploadHistoryActivity::class.java)).also { screens += it }.setup().get()
        .also { screen -> waitFor { screen.viewModel.quotaBills.value != null } }

    @Test
    fun historyListsTheServersBillsNewestFirst() {
        credit(20, 1)
        // Credited after the 20, so it must be listed first.
        credit(100, 2)
        val screen = openHistory()

        val rows = (0..1).map { (screen.binding.rvHistory.row(it) as HistoryViewHolder).binding }
        assertEquals(listOf("Sub yearly recharge + 100", "Buy upload recharge + 20"), rows.map { "${it.tvName.text} ${it.tvCount.text}" })
        // Exactly the two credits, with no other bill for this user.
        assertEquals(2, screen.binding.rvHistory.adapter!!.itemCount)
        assertFalse(screen.binding.emptyLayout.root.isVisible)
    }

    @Test
    fun historyOfANewUserShowsTheEmptyState() {
        val screen = openHistory()
        // With no bills, the empty layout is visible.
        assertTrue(screen.binding.emptyLayout.root.isVisible)
    }
}
