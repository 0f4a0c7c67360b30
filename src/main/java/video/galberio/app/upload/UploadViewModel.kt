/*
 * Backs the upload screen with three LiveData streams filled by network calls launched in
 * viewModelScope. The template list merges the user's server templates with locally cached
 * uploads, the quota call exposes a remaining count, and the check-status call picks server
 * entries whose file hash matches. Deletion is instead a suspend function returning a ResultState,
 * so the caller chooses when it runs and how to show the outcome.
 */
package video.galberio.app.upload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.ext.request
import com.galberio.module_framework.ext.isValidId
import com.galberio.module_framework.ext.stringOf
import com.galberio.module_framework.network.NetworkResult
import com.galberio.module_framework.network.ResultState
import com.galberio.module_framework.util.UserSession
import kotlinx.coroutines.launch
import app.api.GalbeRioNetwork
import app.db.DatabaseModule
import video.galberio.app.R
import video.galberio.net.model.UploadVideoModel

class UploadViewModel : BaseViewModel() {
    /**
     * Holds server entries first, then cached local rows in findAllByCreateTime order, and is
     * replaced whole on each successful fetch.
     */
    val uploadVideos: MutableLiveData<List<UploadVideoModel>> = MutableLiveData()
    val checkedVideos = MutableLiveData<List<UploadVideoModel>>()
    val quotaCount = MutableLiveData<Int>()

    //获取用户视频集合列表
    fun getUserListTemplate() {
        viewModelScope.launch {
            this@UploadViewModel.request(
                block = {
                    GalbeRioNetwork.api.listTemplates(UserSession.getUserId())
                },
                success = {
                    viewModelScope.launch {
                        // A failed response posts NetworkResult(0) to errorLiveData and leaves
                        // uploadVideos unchanged.
                        if (it.isSucces) {
                            val list = arrayListOf<UploadVideoModel>()
                            if ((it.data?.isNotEmpty() == true)) {
                                it.data.forEach { item ->
                                    if(item.status != 4){
                                        // Every server item except status 4 is rewritten to -200,
                                        // the same value cached rows with upload status 3 receive
                                        // below.
                                        item.status = -200
                                    }
                                    list.add(item)
                                }
                            }
                            // Cache rows are copied field by field into new models and appended
                            // after the server items; nothing removes duplicates, so a file
                            // present in both lists appears twice.
                            DatabaseModule.getCacheDao().findAllByCreateTime().map { item ->
                                UploadVideoModel().apply {
                                    this.fileMd5 = item.fileMd5
                                    this.videoPath = item.videoPath
                                    this.id = item.id
                                    this.name = item.name
                                    this.fileType = item.fileType
                                    this.createTime = item.createTime
                                    this.duration = item.duration
                                    this.uploadId = item.uploadId
                                    this.status = if (item.uploadStatus == 3) {
                                        -200
                                    } else {
                                        item.uploadStatus
                                    }
                                }
                            }.let {
                                list.addAll(it)
                            }
                            uploadVideos.postValue(list.toList())
                        } else {
                            errorLiveData.postValue(NetworkResult(0))
                        }
                    }

                },
            )
        }
    }

    //获取用户额度余量
    fun queryQuotaCount() {
        viewModelScope.launch {
            this@UploadViewModel.request(
                block = {
                    GalbeRioNetwork.api.getQuota(UserSession.getUserId())
                },
                success = {
                    if (it.isSucces && it.data != null) {
                        // Nothing is posted when the call fails or returns no data, so observers
                        // keep the previous count.
                        quotaCount.postValue(it.data.quotaCount)
                    }
                },
            )
        }
    }


    // Deletes the materials on the server; ids it never gave (local uploads) are not sent.
    suspend fun deleteUserMaterial(ids: List<Int?>): ResultState<Boolean> = try {
        // map runs eagerly, so every valid id is deleted in turn before firstOrNull looks for the
        // first failure, and a failed delete does not stop the rest; an empty or fully filtered
        // list makes no call and yields Success(true).
        val failed = ids.filter { it.isValidId() }.map { GalbeRioNetwork.api.deleteMaterial(it.toString()) }
            .firstOrNull { !it.isSucces }
        if (failed == null) ResultState.Success(true) else ResultState.Error(failed.code, failed.message)
    } catch (e: Throwable) {
        // A thrown exception stops the remaining deletes and maps to code -1 with the network
        // error text.
        ResultState.Error(-1, stringOf(R.string.str_net_error))
    }

    //刷新视频审核状态
    fun refreshVideoCheckStatus(checkings: List<String>) {
        viewModelScope.launch {
            try {
                val checkedList = arrayListOf<UploadVideoModel>()
                val response = GalbeRioNetwork.api.listTemplates(UserSession.getUserId())
                if (response.isSucces) {
                    if (response.data?.isNotEmpty() == true) {
                        for (md5 in checkings) {
                            // findLast takes the last server entry with this hash; a hash listed
                            // twice in checkings adds that entry twice, and unmatched hashes are
                            // skipped.
                            val uploadVideoModel = response.data.findLast { item ->
                                item.fileMd5 == md5
                            }
                            if (uploadVideoModel != null) {
                                checkedList.add(uploadVideoModel)
                            }

                        }
                    }
                }
                // Posted even when the response failed, giving observers an empty list; only a
                // thrown exception posts nothing.
                checkedVideos.postValue(checkedList)
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

}
