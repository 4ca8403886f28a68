package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melvenix.wms.fields.brand.BrandImage
import kotlinx.coroutines.flow.Flow

/**
 * The user's own brand images.
 */
@Dao
interface BrandDao {

    @Query("SELECT * FROM brand_image ORDER BY create_date DESC")
    fun observeAll(): Flow<List<BrandImage>>

    /** Adding an image again replaces its row (new date). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(image: BrandImage)

    @Delete
    suspend fun delete(image: BrandImage)
}
