/*
 * Room entity for an address row, unique per pair of type and data, holding a checked flag, an
 * optional coordinate and a creation date.
 */
package data.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.amap.api.maps.model.LatLng
import java.util.Date

@Entity(
    tableName = "address_used",
    indices = [
        Index(value = ["type", "data"], unique = true)
    ]
)
data class AddressUsed(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int? = null,

    @ColumnInfo(name = "type")
    var type: Int,

    @ColumnInfo(name = "data")
    var data: String,

    @ColumnInfo(name = "checked")
    var checked: Boolean,

    @ColumnInfo(name = "lat")
    var lat: Double?,

    @ColumnInfo(name = "lng")
    var lng: Double?,

    @ColumnInfo(name = "create_time")
    var createTime: Date
) {
    /**
     * Gives a point only when both lat and lng are set; lat 31.2 with lng null returns null, not a
     * partial point.
     */
    fun toLatLng(): LatLng? = lat?.let { safeLat ->
        lng?.let { safeLng ->
            LatLng(safeLat, safeLng)
        }
    }
}
