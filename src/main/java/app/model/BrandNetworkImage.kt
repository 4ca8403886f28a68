/*
 * Holds one network image record mapped from JSON: image links, the uploader's name and avatar,
 * and the creation time.
 */
package app.model

import app.json.JsonName
import java.util.Date

/**
 * thumb and alphaImage are declared non-null, while the other five fields accept null.
 */
data class BrandNetworkImage(
    @field:JsonName("name") var name: String?,
    @field:JsonName("image") var image: String?,
    /**
     * 缩略图
     */
    @field:JsonName("thumb") var thumb: String,
    /**
     * 透底图
     */
    @field:JsonName("alphaImage") var alphaImage: String,
    /**
     * 用户名
     */
    @field:JsonName("username") var username: String?,
    /**
     * 头像
     */
    @field:JsonName("avatar") var avatar: String?,
    /**
     * 创建时间
     */
    @field:JsonName("createTime") var createTime: Date?
)
