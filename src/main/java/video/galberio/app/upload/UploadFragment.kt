package video.galberio.app.upload

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.api.GalbeRioNetwork
import com.galberio.module_framework.ext.isValidId
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import video.galberio.app.R
import video.galberio.app.upload.utils.VideoSplitUtil
import video.galberio.net.model.UploadVideoModel
import video.galberio.upload.CosUploadManager

abstract class UploadFragment : BasePickerFragment() {

    /**
     * 上传到cos的协程方法
     */
    private fun videoUpload(model: UploadVideoModel) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val videoFile = model.videoPath?.let { File(it) }
                if (videoFile == null || !videoFile.exists()) {
                    lifecycleScope.launch { videoFileMissingCoroutine() }
                    return@launch
                }

                val md5 = VideoSplitUtil.calculateMD5(videoFile.path)
                val hadExisted =  mVideoList.firstOrNull { it.fileMd5 == md5 && (it.status == 4 || it.status == 3) }
                if(hadExisted!= null){
                    lifecycleScope.launch { videoAlreadyUploadedCoroutine() }
                    return@launch
                }

                val uploadModel = UploadVideoModel().also {
                    it.fileMd5 = md5
                    it.createTime = model.createTime.takeIf { it != 0L } ?: System.currentTimeMillis()
                    it.videoPath = videoFile.path
                    it.progress = 0
                    it.status = 3
                    it.duration = model.duration
                    it.name = model.name
                    it.id = model.id
                }


                val pos = mVideoList.indexOfFirst { it.fileMd5 == model.fileMd5 }
                if(pos == -1){
                    mVideoList.add(0, uploadModel)
                    updateUploadState()
                }
                startUpload(uploadModel)

                try {
                    CosUploadManager.startUpload(requireContext(),
                                uploadModel,
                                videoFile,
                                model.duration,
                                md5,
                                UploadSuccessCallback(uploadModel, this@UploadFragment),
                                UploadFailureCallback(uploadModel, this@UploadFragment),
                                { accessUrl, materialId, oldMaterialId ->
                                    uploadModel.let {
                                        it.id = materialId
                                        it.progress = 100
                                        it.status = 4
                                        it.content = accessUrl
                                        startUpload(uploadModel)
                                        if(!oldMaterialId.isValidId()){
                                            MainScope().launch {
                                                try {
                                                    GalbeRioNetwork.api.deleteMaterial(oldMaterialId.toString())
                                                }catch (ignored: Throwable){

                                                }
                                            }
                                        }
                                    }
                                },
                        model.uploadId)
                }catch (e: Throwable){
                    uploadModel.status = -200
                    startUpload(uploadModel)
                    lifecycleScope.launch { showToast(R.string.str_upload_failed) }
                }
            }catch (e: Throwable){
                lifecycleScope.launch { showToast(R.string.str_upload_failed) }
                Log.d("error", e.message ?: "")
            }
        }
    }
}
