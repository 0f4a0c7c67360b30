/*
 * Keeps one shared set of works: it opens the works Room database, starts coroutine jobs that
 * make, upload, query or delete works, and reports to observers through LiveData. initDatabase
 * must run before anything reads repository. Template submissions are routed by material type to a
 * continuation class. Stored works still marked processing can be resumed by re-querying them by
 * job id. Single lookups go to workEntity and failures to makeResult.
 */
package video.faceswap.make

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import com.galberio.module_framework.ext.runSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import video.galberio.make.db.WorksDatabase
import video.faceswap.make.model.MakeResult
import video.faceswap.net.model.TemplateModel
import work.WorkDao
import work.WorkRecord

/**
 * As an object, one instance and one viewModelScope serve every caller in the process.
 */
object WorksCenter: BaseViewModel() {

    private var database: WorksDatabase? = null

    /**
     * Registers both migrations so a version 1 or 2 file upgrades step by step to 3; a second call
     * replaces the database, but repository keeps the DAO it first obtained.
     */
    fun initDatabase(application: Application) {
        database = Room.databaseBuilder(
            application,
            WorksDatabase::class.java, "database-works"
        ).addMigrations(MIGRATION_1_2).addMigrations(MIGRATION_2_3).build()
    }

    /**
     * The first access before initDatabase throws a NullPointerException from the !! operator;
     * after the first access the DAO never changes.
     */
    val repository: WorkDao by lazy { database!!.workDao() }

    /**
     * The default 0 gives existing rows a value, so the NOT NULL constraint holds.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE works ADD COLUMN mediaType INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * The column is nullable, so existing rows simply get NULL.
     */
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE works ADD COLUMN imageKey TEXT")
        }
    }

    private val processingWorks = MutableLiveData<List<WorkRecord>>()

    val processingWorksLiveData: MutableLiveData<List<WorkRecord>> get() = processingWorks

    private val workEntity = MutableLiveData<WorkRecord>()

    fun getWorkLiveData(): LiveData<WorkRecord> = workEntity

    private val makeResult = MutableLiveData<MakeResult>()

    val makeResultLiveData: MutableLiveData<MakeResult> get() = makeResult

    /**
     * Fire-and-forget: callers get no result and cannot wait for the reload.
     */
    fun refreshWorks() {
        viewModelScope.launch {
            GetWorkListCoroutine.run()
        }
    }

    /**
     * Matches only rows whose status is exactly "processing", and runs the query off the main
     * thread.
     */
    suspend fun getProcessingWorks(): List<WorkRecord> {
        return withContext(Dispatchers.IO) {
            repository.getWorksByStatus("processing")
        }
    }

    fun submitTemplate(materialPath: String, templateModel: TemplateModel) {
        // Only 1 (video) and 2 (image) start work. Any other type is ignored without notice.
        when(templateModel.materialType) {
            1 -> {
                startVideoWork(materialPath, templateModel)
            }
            2 -> {
                startImageWork(materialPath, templateModel)
            }
        }
    }

    /**
     * Marks the result as failed with an empty second field; setting value requires the main
     * thread.
     */
    fun postMakeResult(oriFilePath: String, tencentMaterialId: String, message: String) {
        makeResult.value = MakeResult(
            false,
            "",
            oriFilePath,
            tencentMaterialId,
            message
        )

    }

    /**
     * Observers receive null rather than keeping the previous record.
     */
    fun clearWork(){
        workEntity.value = null
    }

    /**
     * 创建工作
     *
     */

    private fun startImageWork(materialPath: String, templateModel: TemplateModel) {
        viewModelScope.launch {
            MakeImageOfKeyContinuation(templateModel, materialPath).invoke()
        }
    }

    private fun startVideoWork(materialPath: String, templateModel: TemplateModel) {
        viewModelScope.launch {
            MakeVideoOfKeyContinuation(templateModel, materialPath).invoke()
        }
    }

    fun startTemplateWork(materialPath: String, templateModel: TemplateModel) {
        viewModelScope.launch {
            ImageUploadCoroutine(materialPath, templateModel)()
        }
    }

    fun startMaterialWork(materialPath: String, templateModel: TemplateModel) {
        viewModelScope.launch {
            VideoUploadCoroutine(materialPath, templateModel)()
        }
    }

    fun startWork(jobId: String, type: Int) {
        viewModelScope.launch {
            QueryVideoCoroutine.query(type, jobId)
        }
    }

    /**
     * Each processing work passes its materialSettings as the query type, so a work with settings
     * 1 is queried as type 1; an exception thrown while looping stops the remaining starts without
     * notice.
     */
    fun checkProcessingWorksAndKeepOn() {
        viewModelScope.launch {
            val works = getProcessingWorks()
            runCatching {
                works.forEach {
                    startWork(it.jobId, it.templateModel.materialSettings)
                }
            }
        }
    }

    /**
     * An empty id returns before launching, and an unknown id ends quietly; after a delete,
     * refreshWorks reloads the list.
     */
    fun deleteWorkByJobId(jobId: String) {
        if (jobId.isEmpty()) return
        viewModelScope.launch {
            runSafely {
                val work = repository.getWorkByJobId(jobId) ?: return@runSafely
                repository.deleteWorks(work)
                refreshWorks()
            }
        }
    }

    /**
     * Posts the found record, or null when none matches, so observers can tell a failed lookup
     * apart.
     */
    fun getWorkEntityByJobId(jobId: String) {
        if (jobId.isEmpty()) return
        viewModelScope.launch {
            runSafely {
                val work = repository.getWorkByJobId(jobId)
                workEntity.value = work
            }
        }
    }
}
