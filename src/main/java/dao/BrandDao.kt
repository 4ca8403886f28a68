package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melvenix.wms.fields.brand.BrandImage

/**
 * The user's own brand images.
 */
@Dao
interface BrandDao {

    @Query("SELECT * FROM brand_image ORDER BY create_date DESC")
    fun observeAll(): LiveData<List<BrandImage>>

    /** Adding an image again replaces its row (new date). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(image: BrandImage)

    @Delete
    fun delete(image: BrandImage)
}
