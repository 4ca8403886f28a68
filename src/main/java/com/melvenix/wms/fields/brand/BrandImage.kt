package com.melvenix.wms.fields.brand

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * 品牌相册数据
 * @param image 图片
 * @param title 标题
 * @param userName 用户名
 * @param userAvatar 用户头像
 * @param createDate 创建日期
 * @param type 类型
 */
@Keep @StabilityInferred(parameters = 0) @Entity(
    tableName = "brand_image"
)
/**
 * The image string is the primary key, so brand_image holds at most one row per image; inserting
 * the same image again conflicts.
 */
data class BrandImage(
    @PrimaryKey @field:ColumnInfo(name = "image") val image: String,
    @field:ColumnInfo(name = "title") val title: String? = null,
    @field:ColumnInfo(name = "user_name") val userName: String? = null,
    @field:ColumnInfo(name = "user_avatar") val userAvatar: String? = null,
    @field:ColumnInfo(name = "create_date") val createDate: Date? = null,
    @field:ColumnInfo(name = "type") val type: Int = 0
)
