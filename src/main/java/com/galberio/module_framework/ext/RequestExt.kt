package com.galberio.module_framework.ext

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.galberio.module_framework.base.BaseApplication
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.network.NetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import video.faceswap.net.ApiResponse

/**
 * Runs block in viewModelScope (main thread) and hands the answer to success, whether or not it is a
 * success: the callers check isSucces themselves. A thrown request (network, parsing) posts
 * NetworkError to errorLiveData, shows its message when showErrorToast, then goes to error.
 * showLoading and bgCancel are accepted as the callers pass them; the screens show their own loading.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (ApiResponse<T>) -> Unit,
    error: (Throwable) -> Unit = {},
    showLoading: Boolean = false,
    showErrorToast: Boolean = false,
    bgCancel: Boolean = false
): Job = viewModelScope.launch {
    val response = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        errorLiveData.value = NetworkError()
        if (showErrorToast) {
            Toast.makeText(BaseApplication.getInstance(), e.message ?: "", Toast.LENGTH_SHORT).show()
        }
        error(e)
        return@launch
    }
    success(response)
}

suspend fun <T> runInDatabase(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

suspend fun <T> runOnMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/**
 * Runs block where it is called; an exception is logged and goes no further.
 */
suspend fun runSafely(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Log.w("runSafely", e)
    }
}

/**
 * runSafely on the IO dispatcher.
 */
suspend fun withScope(block: suspend CoroutineScope.() -> Unit) = runSafely { runInDatabase(block) }
