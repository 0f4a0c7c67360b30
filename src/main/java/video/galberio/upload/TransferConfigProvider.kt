package video.galberio.upload

import com.tencent.cos.xml.transfer.TransferConfig

//设置上传的分块配置
val TransferConfigProvider = {
    TransferConfig.Builder()
        .setDividsionForCopy(5 * 1024 * 1024)
        .setSliceSizeForCopy(5 * 1024 * 1024)
        .setDivisionForUpload((2 * 1024 * 1024).toLong())
        .setSliceSizeForUpload((1 * 1024 * 1024).toLong())
        .build()
}
