package app.address

import androidx.room.Dao
import dao.BrandDao

/**
 * The DAO MarkDatabase.brandImageDao() hands out: the brand image queries of BrandDao.
 */
@Dao
interface AddressUsedDao : BrandDao
