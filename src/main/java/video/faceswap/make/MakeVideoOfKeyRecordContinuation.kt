package video.faceswap.make

import video.faceswap.net.model.TemplateModel
import work.WorkRecord

class MakeVideoOfKeyRecordContinuation(private val jobId:String,private val path:String,private val  model: TemplateModel) {


    /**
     * The record has type 1 and status "processing". insertAll runs before startWork, and
     * refreshWorks runs last.
     */
    suspend fun invoke(){
        val record = WorkRecord(jobId,System.currentTimeMillis(),"",path,model,"processing", mediaType = 1)
        WorksCenter.repository.insertAll(record)
        WorksCenter.startWork(jobId,model.materialSettings)
        WorksCenter.refreshWorks()
    }
}
