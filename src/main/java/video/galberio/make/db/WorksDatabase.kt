/*
 * Room database at schema version 3 with a single WorkRecord table, whose rows are reached through
 * WorkDao.
 */
package video.galberio.make.db

import androidx.room.Database
import androidx.room.RoomDatabase
import work.WorkDao
import work.WorkRecord

@Database(entities = [WorkRecord::class], version = 3)
abstract class WorksDatabase : RoomDatabase() {

    abstract fun workDao(): WorkDao
}
