/*
 * Fetches the current user's quota bill inside viewModelScope through the request helper and puts
 * the response data into quotaBills, which the history screen observes.
 */
package video.galberio.app.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.GalbeRioNetwork
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.ext.request
import com.galberio.module_framework.util.UserSession
import kotlinx.coroutines.launch
import video.galberio.net.model.RechargeHistoryModel

class UploadHistoryViewModel:BaseViewModel() {
    val quotaBills = MutableLiveData<List<RechargeHistoryModel>>()

    fun getQuotaBill(){
        viewModelScope.launch {
            request({
                GalbeRioNetwork.api.getQuotaBill(UserSession.getUserId())
            },{
                // The response data is stored as it comes, so the observer must handle null or
                // empty lists.
                quotaBills.value = it.data
            })
        }

    }
}
