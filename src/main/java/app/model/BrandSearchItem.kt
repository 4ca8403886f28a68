/*
 * Holds one search result item mapped from JSON.
 */
package app.model

import app.json.JsonName

/**
 * isRecommend and transparent are integers rather than booleans, and picRate is the only
 * floating-point field.
 */
data class BrandSearchItem(
    @field:JsonName("isRecommend") var isRecommend: Int,
    @field:JsonName("cnn") var cnn: String,
    @field:JsonName("pic_rate") var picRate: Double,
    @field:JsonName("id") var id: String,
    @field:JsonName("type") var type: Int,
    @field:JsonName("url") var url: String,
    @field:JsonName("transparent") var transparent: Int,
)
