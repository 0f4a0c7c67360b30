/*
 * Splits all stored works at a cutoff 24 hours before now, posting the recent ones and deleting
 * the older ones one at a time.
 */
package video.faceswap.make

import work.WorkRecord

object RecentWorksLoader {

    // Publishes the works of the last 24 hours and hands the older ones back to the repository
    suspend fun load() {
        // 24 * 3600 * 1000 is 86,400,000 ms, which fits in an Int before it is subtracted from the
        // Long time.
        val twentyFourHoursAgo = System.currentTimeMillis() - 24 * 3600 * 1000
        val all = WorksCenter.repository.getAllWorks()

        val list =ArrayList<WorkRecord>()
        for(workRecord in all) {
            // A work created exactly at the cutoff counts as recent.
            if(workRecord.createTime >= twentyFourHoursAgo)
                list.add(workRecord)
        }
        WorksCenter.processingWorksLiveData.postValue( list)

        val need4RemoveList = ArrayList<WorkRecord>()
        for(workRecord in all) {
            if(workRecord.createTime < twentyFourHoursAgo) {
                need4RemoveList.add(workRecord)
            }
        }
        for(workRecord in need4RemoveList)
            WorksCenter.repository.deleteWorks(workRecord)
    }

}
