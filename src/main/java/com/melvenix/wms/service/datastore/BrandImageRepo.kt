/*
 * Stores brand watermark images through BrandDao, exposing them as a flow, adding them with the
 * current date and removing them by entity.
 */
package com.melvenix.wms.service.datastore

import androidx.lifecycle.asFlow
import dao.BrandDao
import com.melvenix.wms.fields.brand.BrandImage
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * 品牌水印
 */
class BrandImageRepo(private val brandDao: BrandDao) {

    fun getImages(): Flow<List<BrandImage>> = brandDao.observeAll().asFlow()

    suspend fun addImage(image: String) {
        brandDao.insert(
            BrandImage(image = image, createDate = Date())
        )
    }

    suspend fun removeImage(image: BrandImage) {
        brandDao.delete(image)
    }
}
