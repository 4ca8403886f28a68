/*
 * Room entity for a collected watermark, keeping the whole WaterMarkModel in one uniquely indexed
 * column along with user, version, like flag, custom name and last-use millis, which default to
 * the current time.
 */
package data.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melvenix.camera.watermark.model.WaterMarkModel
import java.util.Calendar
import java.util.Date

@Entity(
    tableName = "mark_collect",
    indices = [
        Index(value = ["data"], unique = true)
    ]
)
data class MarkCollectInfo(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int? = null,

    @ColumnInfo(name = "createDate")
    val createTime: Date = Calendar.getInstance().getTime(),

    @ColumnInfo(name = "data")
    val data: WaterMarkModel,

    @ColumnInfo(name = "user")
    val user: String,

    @ColumnInfo(name = "ver")
    val version: Int = 1,

    @ColumnInfo(name = "like")
    var like: Boolean = true,

    @ColumnInfo(name = "name")
    var name: String,

    @ColumnInfo(name = "lastUse")
    var date: Long = System.currentTimeMillis()
) {
    fun getCacheKey(): String {
        // Mixes row id with the model's moduleId; before insert the id is null, so the key reads
        // collect_null_ followed by the moduleId.
        return "collect_${id}_${data.moduleId}"
    }

    fun getDisplayName(): String {
        // An empty custom name falls back to the model's name and the id, so a model named Stamp
        // with id 3 shows Stamp-3.
        return if (name.isEmpty()) {
            "${data.name}-${id}"
        } else {
            name
        }
    }
}
