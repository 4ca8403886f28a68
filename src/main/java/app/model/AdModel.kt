/*
 * Holds one advertisement entry mapped from JSON, with each property bound to the key named in its
 * JsonName annotation.
 */
package app.model

import app.json.JsonName

/**
 * The effect and expiry times stay raw strings, and nothing here parses them into dates.
 */
data class AdModel(
    /**
     * 广告ID
     */
    @field:JsonName("id") val id: Int,
    /**
     * 广告图片链接
     */
    @field:JsonName("picUrl") val picUrl: String,
    /**
     * 广告名字
     */
    @field:JsonName("adName") val adName: String,
    /**
     * 链接
     */
    @field:JsonName("adLink") val adLink: String,
    /**
     * 生效时间
     */
    @field:JsonName("takeEffectTime") val takeEffectTime: String,
    /**
     * 失效时间
     */
    @field:JsonName("invalidTime") val invalidTime: String,
)
