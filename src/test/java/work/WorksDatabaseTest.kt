/*
 * Opens a file-backed Room WorksDatabase under Robolectric and takes one WorkDao through insert,
 * query by status, lookup by job id, update and delete, closing the database at the end. Both
 * records share one TemplateModel. Reading its tencentMaterialId and materialSettings back shows
 * that the stored template is restored with its fields.
 */
package work

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import video.faceswap.net.model.TemplateModel
import video.galberio.make.db.WorksDatabase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorksDatabaseTest {

    @Test
    fun worksAreStoredUpdatedQueriedByStatusAndDeleted() = runBlocking {
        // the builder call of WorksCenter.initDatabase
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WorksDatabase::class.java, "database-works").build()
        val dao = db.workDao()
        val template = TemplateModel().apply { tencentMaterialId = "tm-1"; materialSettings = 4 }
        // job-1 starts as processing with an empty result and no key; job-2 is already a success
        // with key-b.
        dao.insertAll(WorkRecord("job-1", 1L, "", "/src/a.jpg", template, "processing", 1),
            WorkRecord("job-2", 2L, "http://r/b.jpg", "/src/b.jpg", template, "success", 2, "key-b"))

        val processing = dao.getWorksByStatus("processing")
        assertEquals(listOf("job-1"), processing.map { it.jobId })
        assertEquals("tm-1", processing[0].templateModel.tencentMaterialId)
        assertEquals(4, processing[0].templateModel.materialSettings)
        // getAllWorks is expected to list job-2, inserted second, before job-1.
        assertEquals(listOf("job-2", "job-1"), dao.getAllWorks().map { it.jobId })
        assertEquals("key-b", dao.getWorkByJobId("job-2")!!.imageKey)

        processing[0].apply { status = "success"; resultImage = "http://r/a.mp4" }.let { dao.update(it) }
        assertEquals(emptyList<String>(), dao.getWorksByStatus("processing").map { it.jobId })
        assertEquals("http://r/a.mp4", dao.getWorkByJobId("job-1")!!.resultImage)

        // Deletes by the record read back from the DAO, not by job id.
        dao.deleteWorks(dao.getWorkByJobId("job-1")!!)
        assertNull(dao.getWorkByJobId("job-1"))
        assertEquals(listOf("job-2"), dao.getAllWorks().map { it.jobId })
        db.close()
    }
}
