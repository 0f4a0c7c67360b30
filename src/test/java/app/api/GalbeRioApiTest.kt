/*
 * Checks the app's network API under Robolectric against the local backend, which is started
 * before each test. One test chains two calls: it lists regions and picks the one matching the
 * device country, then loads that region's templates. The other test checks that a request with an
 * empty user fails with a code and a message.
 */
package app.api

import backend.BackendServer
import com.galberio.module_framework.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GalbeRioApiTest {

    @Before
    fun startBackend() {
        BackendServer.startForTests()
    }

    @Test
    fun regionsThenTemplatesOfTheDeviceRegion() = runBlocking {
        val regions = GalbeRioNetwork.api.getRegionList()
        assertTrue(regions.isSucces())
        // first throws if no region's country contains the default locale's country, so the test
        // relies on the backend listing that country.
        val region = regions.data.first { it.country.contains(Locale.getDefault().country) }

        val templates = GalbeRioNetwork.api.getMaterialList(region.id.toString())

        assertTrue(templates.isSucces())
        assertTrue(templates.data.isNotEmpty())
        // Every preview path points at the loopback host, so the templates' media come from this
        // backend.
        assertTrue(templates.data.all { it.previewMaterialPath.startsWith("http://127.0.0.1:") })
    }

    @Test
    fun requestWithoutUserIsAKickOutFailure() = runBlocking {
        val quota = GalbeRioNetwork.api.getQuota("")

        assertFalse(quota.isSucces())
        assertEquals(1998, quota.code)
        assertTrue(quota.message.isNotEmpty())
    }
}
