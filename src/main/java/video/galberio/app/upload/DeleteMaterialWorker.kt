/*
 * Deletes one upload item from the fragment's shared video list, its adapter row and, depending on
 * status, the server or the local cache. Status 4 items need a successful server delete, with a
 * loading view and toasts, before anything local changes. Any other status deletes locally
 * regardless of the request's outcome, with no loading view or toast.
 */
package video.galberio.app.upload

import com.galberio.module_framework.ext.isValidId
import app.db.DatabaseModule
import app.api.GalbeRioNetwork
import video.galberio.app.R
import video.galberio.net.model.UploadVideoModel

class DeleteMaterialWorker(private val model: UploadVideoModel, private val fragment: UploadFragment, private val position: Int) {
    suspend fun invokeSuspend() {
        if (model.status == 4) {
            fragment.showLoadingDialog()
            try {
                val response = GalbeRioNetwork.api.deleteMaterial(model.id.toString())
                // Both the success flag and a true data value are needed; otherwise the list and
                // adapter stay as they were.
                if (response.isSucces && response.data) {
                    // The item leaves the list before notifyItemRemoved so the adapter's count
                    // already matches the removed row.
                    UploadFragment.mVideoList.remove(model)
                    fragment.adapter.notifyItemRemoved(position)
                    fragment.showToast(R.string.str_delete_success)
                    if (UploadFragment.mVideoList.isEmpty()) {
                        // Refreshes the upload state only once the last item is gone.
                        fragment.updateUploadState()
                    }
                } else {
                    fragment.showToast(R.string.str_delete_fail)
                }
                fragment.dismissLoadingDialog()
            } catch (e: Throwable) {
                // Any throw, including one from the list or adapter steps, still dismisses the
                // loading view before the network error toast.
                fragment.dismissLoadingDialog()
                fragment.showToast(R.string.str_net_error)
            }
        } else {
            // 没有服务端 id 时不请求接口，失败也继续删除本地记录
            val noRemoteId = !model.id.isValidId()
            if (!noRemoteId) {
                try {
                    GalbeRioNetwork.api.deleteMaterial(model.id.toString())
                } catch (e: Throwable) {
                }
            }
            // Runs whether the request succeeded, threw, or was skipped.
            UploadFragment.mVideoList.remove(model)
            fragment.adapter.notifyItemRemoved(position)
            DatabaseModule.getCacheDao().deleteByFileMd5AndCreateTime(model.fileMd5, model.createTime)
        }
    }
}
