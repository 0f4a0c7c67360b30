/*
 * Writes and reads three stores: upload records through DatabaseModule's cache DAO, recent photos
 * through its photo DAO, and rights rows through RightsRepository. Each test checks the ordering,
 * replacement on a repeated key, and deletion that the store applies.
 */
package app.db

import com.galberio.module_framework.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import video.faceswap.net.model.TemplateModel
import video.galberio.db.dao.RightsRepository
import video.galberio.db.model.RecentPhoto
import video.galberio.db.model.RightsModel
import video.galberio.db.model.RightsStatus
import video.galberio.db.model.RightsType
import video.galberio.db.model.UploadVideo

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UserDatabaseTest {

    @Test
    fun uploadRecordsAreKeptPerFileUntilDeleted() = runBlocking {
        val dao = DatabaseModule.getCacheDao()
        dao.insertUploadVideo(UploadVideo(fileMd5 = "md5-b", videoPath = "/v/b.mp4", createTime = 20L, uploadStatus = -100))
        dao.insertUploadVideo(UploadVideo(fileMd5 = "md5-a", videoPath = "/v/a.mp4", createTime = 10L, uploadStatus = 1))
        // a second record of the same file replaces the first
        dao.insertUploadVideo(UploadVideo(fileMd5 = "md5-a", videoPath = "/v/a.mp4", createTime = 30L, uploadStatus = -200, accessUrl = "http://cos/a"))

        // The repeated md5-a insert replaced its row, so the times are b 20 and a 30, and
        // ascending createTime puts b first.
        assertEquals(listOf("md5-b", "md5-a"), dao.findAllByCreateTime().map { it.fileMd5 })
        assertEquals(listOf(-200 to "http://cos/a"), dao.findByFileMd5("md5-a").map { it.uploadStatus to it.accessUrl })
        // This matches nothing, because the md5-a row now holds createTime 30; only the next
        // delete, with 30, removes it.
        dao.deleteByFileMd5AndCreateTime("md5-a", createTime = 10L)
        assertEquals(1, dao.findByFileMd5("md5-a").size)
        dao.deleteByFileMd5AndCreateTime("md5-a", createTime = 30L)
        assertEquals(listOf("md5-b"), dao.findAllByCreateTime().map { it.fileMd5 })
    }

    @Test
    fun recentPhotosComeBackNewestFirst() = runBlocking {
        val dao = DatabaseModule.getRecentPhotoDao()
        dao.insertRecentPhoto(RecentPhoto("/p/old.jpg", 100L))
        dao.insertRecentPhoto(RecentPhoto("/p/new.jpg", 200L))
        dao.insertRecentPhoto(RecentPhoto("/p/old.jpg", 300L))
        // Re-inserting /p/old.jpg with 300 replaced its row, so two rows remain, newest first: old
        // at 300, then new at 200.
        assertEquals(listOf("/p/old.jpg", "/p/new.jpg"), dao.getRecentPhotos()!!.map { it.path })
        // The row is removed although this object is built without the stored time, so the delete
        // matches on the path.
        dao.deleteRecentPhoto(RecentPhoto("/p/old.jpg"))
        assertEquals(listOf("/p/new.jpg"), dao.getRecentPhotos()!!.map { it.path })
    }

    @Test
    fun rightsAreStoredWithTheirTemplate() = runBlocking {
        RightsRepository.insertRights(RightsModel(RightsType.ADS.toString()).apply {
            setTemplateInfo(TemplateModel().apply { tencentMaterialId = "tm-7"; materialName = "Seven" })
        })
        // A new row counts as UN_USED. Its ttid reads back as the template's tencentMaterialId,
        // and the hidden-templates query returns the stored template itself.
        val rights = RightsRepository.getRightsByStatusAndType(RightsType.ADS, RightsStatus.UN_USED)
        assertEquals(listOf("tm-7"), rights.map { it.ttid })
        assertEquals(listOf("Seven"), RightsRepository.getHiddenTemplatesByStatus(RightsStatus.UN_USED).map { it.materialName })

        // The row read above keeps its id, so the update changes it in place; single() below fails
        // if a second ADS row had been added.
        RightsRepository.updateRightsData(rights[0].apply { relateInfo = "watched" })
        assertEquals(listOf("watched"), RightsRepository.getAllRights().map { it.relateInfo })
        assertEquals(rights[0].id, RightsRepository.getRightsByType(RightsType.ADS).single().id)
    }
}
