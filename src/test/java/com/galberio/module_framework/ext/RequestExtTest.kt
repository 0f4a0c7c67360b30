/*
 * Checks BaseViewModel.request, which runs a suspending block and passes its result to a success
 * callback, or its exception to an error callback and errorLiveData. Each block yields once before
 * it finishes, and the main looper is idled before the asserts, so the callbacks have run by the
 * time the results are checked.
 */
package com.galberio.module_framework.ext

import android.app.Application
import android.os.Looper
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.network.NetworkError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import video.faceswap.net.ApiResponse
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestExtTest {

    private val viewModel = BaseViewModel()

    @Test
    fun answerGoesToSuccessOnTheMainThread() {
        val answer: ApiResponse<String> = Gson().fromJson(
            """{"code":0,"message":"ok","data":"templates"}""", object : TypeToken<ApiResponse<String>>() {}.type
        )
        var got: ApiResponse<String>? = null
        // got stays null until the looper runs, because the block suspends at yield first.
        viewModel.request({ yield(); answer }, { got = it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("templates", got?.data)
        assertNull(viewModel.errorLiveData.value)
    }

    @Test
    fun failedRequestPostsNetworkErrorAndCallsError() {
        var error: Throwable? = null
        // fail in the success callback makes the test fail if an answer is ever delivered for a
        // throwing block.
        viewModel.request<String>({ yield(); throw IOException("offline") }, { fail("no answer") }, error = { error = it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("offline", error?.message)
        // The error callback gets the thrown exception with its message, while errorLiveData holds
        // a NetworkError.
        assertTrue(viewModel.errorLiveData.value is NetworkError)
    }
}
