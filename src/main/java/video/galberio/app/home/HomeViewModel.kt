/*
 * Loads home-screen templates through two chained requests: a successful region-list response
 * yields a region id matched to the device country, and only then are that region's materials
 * requested and posted to templates. A failed response, or an empty material list, posts a
 * NetworkError to errorLiveData instead. Callers start the chain through getRegionList.
 */
package video.galberio.app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.GalbeRioNetwork
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.ext.request
import com.galberio.module_framework.network.NetworkError
import com.galberio.module_framework.util.LocaleUtils
import kotlinx.coroutines.launch
import video.galberio.net.model.RegionModel
import video.faceswap.net.model.TemplateModel

class HomeViewModel: BaseViewModel() {
    /**
     * Read once, on first use by pickRegionId, then reused on later calls.
     */
    private val country by lazy {
        LocaleUtils.getCountry()
    }
    val templates = MutableLiveData<ArrayList<TemplateModel>>()

    // First region whose country contains the device country, else region 11
    private fun pickRegionId(list: ArrayList<RegionModel>): Int {
        val regions = ArrayList<RegionModel>()
        list.forEach {
            // Matching is a substring test on each region's country, and the first match in list
            // order wins.
            if (it.country.contains(country)) {
                regions.add(it)
            }
        }
        return  if (regions.isNotEmpty()) regions.first().id else 11
    }

    fun getRegionList() {
        viewModelScope.launch {
            this@HomeViewModel.request({
                GalbeRioNetwork.api.getRegionList()
            }, {
                if (it.isSucces()) {
                    val regionId = pickRegionId(it.data)
                    getTemplateList(regionId.toString())
                } else {
                    errorLiveData.value = NetworkError()
                }
            }, showLoading = true, bgCancel = true)
        }
    }

    private fun getTemplateList(id: String) {
        viewModelScope.launch {
            this@HomeViewModel.request({
                GalbeRioNetwork.api.getMaterialList(id)
            }, {
                // An empty list counts as failure, so templates is never set to an empty list.
                if (it.isSucces() && it.data.isNotEmpty()) {
                    templates.value = it.data
                } else {
                    errorLiveData.value = NetworkError()
                }
            }, bgCancel = true)
        }
    }
}
