/*
 * run computes the file's MD5 and chunk count, then builds an UploadVideoModel with status 3,
 * which UploadAdapter shows as uploading, and an UploadVideo record. It hands both to the service.
 * uploadFiles sends the chunks from chunkIndex on, and its result feeds fileFinishUpload, so the
 * two calls run in that order within one suspend call.
 */
package video.faceswap.upload.service

import java.io.File
import video.galberio.app.upload.utils.VideoSplitUtil
import video.galberio.db.model.UploadVideo
import video.galberio.net.model.UploadVideoModel

/**
 * Splits the video into 1 MB chunks, sends them from chunkIndex on, then asks the server to join
 * them (StoreControlService.uploadFiles / fileFinishUpload).
 */
class UploadVideoCoroutine(
    private val videoPath: String,
    private val service: StoreControlService,
    private val chunkIndex: Int,
    private val duration: Long,
    private val templateId: Int,
) {
    suspend fun run() {
        val file = File(videoPath)
        val md5 = VideoSplitUtil.calculateMD5(videoPath)
        // Ceiling division: a 2,621,440-byte file gives (2621440 + 1048575) / 1048576 = 3 chunks;
        // an empty file gives 0, which is raised to 1.
        val chunks = ((file.length() + CHUNK_SIZE - 1) / CHUNK_SIZE).toInt().coerceAtLeast(1)
        val files = VideoSplitUtil.split(videoPath, chunks)
        val model = UploadVideoModel().apply {
            fileMd5 = md5
            this.videoPath = videoPath
            name = file.name
            this.duration = duration
            status = 3
        }
        val record = UploadVideo(
            fileMd5 = md5, videoPath = videoPath, id = templateId, name = file.name, fileType = file.extension,
            createTime = System.currentTimeMillis(), duration = duration, chunks = chunks
        )
        val sent = service.uploadFiles(files, chunkIndex, chunks, md5, model, record)
        service.fileFinishUpload(sent, files, templateId.toString(), md5, videoPath, chunks, record, model)
    }

    companion object {
        private const val CHUNK_SIZE = 1024 * 1024L
    }
}
