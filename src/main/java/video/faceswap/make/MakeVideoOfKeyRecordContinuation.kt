package video.faceswap.make

import video.faceswap.net.model.TemplateModel
import work.WorkRecord

class MakeVideoOfKeyRecordContinuation(private val jobId:String,private val path:String,private val  model: TemplateModel) {


    /**
     * The record has type 1 and status "processing". deleteWorks runs before startWorkStatic, and
     * refreshWorks runs last.
     */
    suspend fun invoke(){
        val he = WorkRecord(jobId,System.currentTimeMillis(),"",path,model,"processing", type = 1)
        WorksCenter.getRepositoryStatic().deleteWorks(he)
        WorksCenter.startWorkStatic(jobId,model.materialSettings)
        WorksCenter.refreshWorks()
    }
}
