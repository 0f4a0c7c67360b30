/*
 * Fetches the current user's member quota and publishes it to userQuota for observers.
 * queryUserQuota launches the request in viewModelScope with a loading indicator and an error
 * toast. handleQuotaResponse then chooses whether the result goes to userQuota or to
 * errorLiveData.
 */
package video.faceswap.app.deatil

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.GalbeRioNetwork
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.ext.request
import com.galberio.module_framework.network.NetworkError
import com.galberio.module_framework.util.UserSession
import kotlinx.coroutines.launch
import video.faceswap.net.ApiResponse
import video.faceswap.net.model.MemberQuota

/**
 * <p>
 * 模版详情ViewModel
 */
class TemplateDetailViewModel : BaseViewModel() {


    /**
     * 用户额度
     */
    val userQuota = MutableLiveData<MemberQuota>()

    fun queryUserQuota() {
        viewModelScope.launch {
            request(
                {
                    // The quota is requested for whatever user id UserSession holds when this
                    // block runs.
                    GalbeRioNetwork.api.getQuota(
                        userId = UserSession.getUserId()
                    )
                },
                {
                    handleQuotaResponse(it)
                },
                showLoading = true,
                showErrorToast = true
            )
        }
    }

    private fun handleQuotaResponse(it: ApiResponse<MemberQuota>) {
        // A successful response whose data is null is handled as a failure.
        if (it.isSucces() && it.data != null) {
            userQuota.value = it.data
        } else {
            // Failures go to errorLiveData, so the last quota value in userQuota is left as it was.
            errorLiveData.value = NetworkError()
        }
    }
}
