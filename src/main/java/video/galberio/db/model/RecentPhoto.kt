/*
 * Room entity, also Parcelable, for a recently used photo keyed by its path; dbUpdateTime is in
 * epoch seconds and can be changed.
 */
package video.galberio.db.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
@Entity(tableName = "recentPhoto")
class RecentPhoto(
    @PrimaryKey
    val path: String,
    var dbUpdateTime: Long = System.currentTimeMillis() / 1000
) : Parcelable
