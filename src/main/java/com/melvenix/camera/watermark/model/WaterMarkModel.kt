/*
 * Holds one watermark template's settings and entry list, fills entries with live location,
 * address, weather and date data, and turns them into display rows or an exported metadata string.
 * applyDefaultData and applyNewestData change items in place and return the same instance, so
 * calls can be chained; deepCopy gives an independent model to change instead. The visible-item
 * lookups and the non-8 branch of toMetaInfo all work on formatItem output rather than on the raw
 * items. Many branches read shared state from LocationManager, AddressStore, GlobalData and
 * UserManager, so results depend on what those hold at call time.
 */
package com.melvenix.camera.watermark.model

import android.text.format.DateFormat
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.GsonUtils
import com.melvenix.camera.App
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.MarkConstants
import com.melvenix.wms.fields.address.store.AddressStore
import com.melvenix.wms.fields.latlng.LocationManager
import com.melvenix.wms.utils.LatLngFormat
import java.util.Date

/**
 * Only constructor properties take part in equals, hashCode and copy; ownerTime, declared in the
 * body, does not.
 */
data class WaterMarkModel(
        //水印ID
        var moduleId: Int = 0,
        //水印名称
        var name: String? = null,
        //水印类型
        var type: String? = null,
        //是否是全屏水印
        var fullScreen: Boolean = false,
        //水印选项配置
        var items: List<MarkItemModel>? = null,
        //当前缩放倍率
        var scaleX: Float = 1F,
        //默认缩放宽度
        var scaleW: Int? = null,
        //经纬度是否合并
        var mergeJwd: Boolean = false,
        //水印特殊功能扩展
        var feature: MutableMap<String, Any> = HashMap(),
        //水印全局时间格式
        var dateFormat: String? = null,

        /**
         * 是否允许修改主标题
         */
        var allowCustom: Boolean = false,
        var collectId: String? = "",
        /**
         * 默认宽度 dp
         */
        var defaultWidth: Int = 0,
        /**
         * 是否允许修改时间格式
         */
        var allowCustomDateFmt: Boolean = false,
        /**
         * 默认缩放倍率
         */
        var scaleValue: Float = 1F,
        /**
         * 是否允许删除
         */
        var allowDelete: Boolean = false,
        /**
         * 版本号
         */
        var ver: Int = 0,
        var addressFont: Boolean = false,
) {
    /**
     * When set, this epoch-millisecond time is used in place of the global timestamps when
     * formatting date entries.
     */
    var ownerTime: Long? = null

    /**
     * A full-screen watermark always renders at scale 1, whatever scale was stored.
     */
    fun fixScale() {
        if (fullScreen) {
            scaleX = 1f
        }
    }

    /**
     * Pass false to get a copy whose dates fall back to the global timestamps instead of this
     * model's fixed time.
     */
    fun deepCopy(needOwnerTime: Boolean = true): WaterMarkModel {
        // Each item gets its own data-class copy and the feature map gets new entries, so changing
        // the copy's items or feature keys does not touch this model; values nested inside an item
        // are not copied.
        val markModel = copy(
                items = items?.map { it.copy() }?.toMutableList(),
                feature = feature.toList().toMap().toMutableMap()
        )
        // copy() does not carry ownerTime because it is not a constructor property, so it has to
        // be set by hand here.
        markModel.ownerTime = if (needOwnerTime) {
            ownerTime
        } else null
        return markModel
    }

    /**
     * Fills in template defaults without reading location or weather; the same two rules appear
     * again in applyNewestData.
     */
    fun applyDefaultData(): WaterMarkModel {
        items?.forEach { item ->
            if (item.type == 9) {
                if ((moduleId == 8 || moduleId == 102 || moduleId == 15)
                        && (item.defaultValue == null || "${item.defaultValue}".isEmpty())) {
                    // A value counts as customised only if it is non-null and differs, ignoring
                    // case, from the built-in verification text; the replacement text is applied
                    // only for VIP users.
                    val customized = item.value != null
                            && !"好修改水印相机已验证 I 时间地点真实".equals(item.value.toString(), ignoreCase = true)
                    if (!customized && UserManager.isVip) {
                        item.value = "好改水印相机已验证 I 时间地点真实"
                    }
                }
            } else if (item.type == 2) {
                if (moduleId == 1 || moduleId == 112) {
                    if (item.dateFormat.isNullOrEmpty()) {
                        item.dateFormat = "yyyy.MM.dd EEEE"
                    }
                }
            }
        }
        return this
    }

    /**
     * With onlyEmpty false every entry is refreshed from current data; with true, entries that
     * already hold a non-empty collection are kept.
     */
    fun applyNewestData(onlyEmpty: Boolean = false): WaterMarkModel {
        items?.forEach { item ->
            if (onlyEmpty && item.value != null && item.value != "null" && item.value != "NULL"
                    && item.value != "" && item.value != "点击编辑本条内容" && item.value != "定位当前位置") {
                // The skip needs all of these: onlyEmpty set, a value that is none of the null,
                // empty or placeholder forms, and a non-empty collection; for type 6 useCustomJwd
                // must also be true.
                val collection = item.value as? Collection<*>
                // 已有数据的条目不刷新
                if (collection != null && collection.isNotEmpty() && (item.type != 6 || item.useCustomJwd)) {
                    return@forEach
                }
            }
            when (item.type) {
                12 -> {
                    val loc = LocationManager.lastLocation
                    val latLng = if (loc != null) LatLng(loc.latitudeValue, loc.longitudeValue) else null
                    // If JSON conversion throws, the failure is swallowed and the item keeps its
                    // old value.
                    runCatching {
                        item.value = if (latLng == null) null else GsonUtils.toJson(latLng)
                    }
                }
                3 -> {
                    // A locked address always wins over the live location; otherwise a missing or
                    // blank live address falls back to the saved one.
                    if (AddressStore.isLocked) {
                        item.value = AddressStore.savedAddress
                    } else {
                        item.value = LocationManager.lastLocation?.address
                                ?.ifBlank { AddressStore.savedAddress }
                                ?: AddressStore.savedAddress
                    }
                }
                7, 10 -> {
                    // String values are cleared so the refill below replaces them; only a null
                    // value or an empty list is refilled, and a non-empty list is kept.
                    if (item.value != null && item.value is String) {
                        item.value = null
                    }
                    // 仅在没有天气数据时填充
                    if (item.value == null || (item.value is List<*> && (item.value as List<*>).isEmpty())) {
                        item.value = if (item.type == 7) {
                            GlobalData.myWatermarkWeather?.defaultDataList
                        } else {
                            GlobalData.myWatermarkWeather?.defaultData2List
                        }
                    }
                }
                // Without a last known location, the coordinates stored in GlobalData are used, so
                // this entry is always refilled.
                6 -> {
                    val loc = LocationManager.lastLocation
                    val latLng = if (loc != null)
                        LatLng(loc.latitudeValue, loc.longitudeValue)
                    else LatLng(GlobalData.myWatermarkLatitude, GlobalData.myWatermarkLongitude)
                    // The format holds two comma-separated parts: the first formats latitude, the
                    // second longitude, and the whole string is used for the combined text. With
                    // no format, "d,d" gives parts "d" and "d". The list order of latitude,
                    // longitude, combined is read by index in formatJwdNew and toMetaInfo.
                    val format = item.jwdFormat?.takeIf { fmt -> fmt.isNotBlank() } ?: "d,d"
                    val formatArr = format.split(",")
                    //纬度 经度 经纬度
                    item.value = listOf(
                            LatLngFormat.formatSingle(formatArr[0], latLng.latitude, true),
                            LatLngFormat.formatSingle(formatArr[1], latLng.longitude, false),
                            LatLngFormat.formatLatLng(format, lat = latLng.latitude, lng = latLng.longitude)
                    )
                }
                9 -> {
                    if ((moduleId == 8 || moduleId == 102 || moduleId == 15)
                            && (item.defaultValue == null || "${item.defaultValue}".isEmpty())) {
                        val customized = item.value != null
                                && !"好修改水印相机已验证 I 时间地点真实".equals(item.value.toString(), ignoreCase = true)
                        if (!customized && UserManager.isVip) {
                            item.value = "好改水印相机已验证 I 时间地点真实"
                        }
                    }
                }
                2 -> {
                    if (moduleId == 1 || moduleId == 112) {
                        if (item.dateFormat.isNullOrEmpty()) {
                            item.dateFormat = "yyyy.MM.dd EEEE"
                        }
                    }
                }
            }
        }
        return this
    }

    /**
     * With isSwitch true, only switched-on items match; with false the switch is ignored and the
     * first item of that type is returned.
     */
    fun getItemWithType(type: Int, isSwitch: Boolean = true): MarkItemModel? {
        return items?.firstOrNull { it.type == type && (it.isSwitch == isSwitch || !isSwitch) }
    }

    fun getVisibleItemWithClass(cls: String): MarkItemModel? {
        return formatItem().firstOrNull {
            it.isSwitch && it.className == cls
        }
    }

    /**
     * The class "user" is matched by item type 11 with isUserSet, not by className.
     */
    fun findVisibleItemWithClass(cls: String): List<MarkItemModel> {
        if(cls == "user"){
            return formatItem().filter {
                it.isSwitch && it.showType == 0 && it.type == 11 && it.isUserSet == true
            }.toList()
        }

        return formatItem().filter {
            it.isSwitch && it.showType == 0 && it.className == cls
        }.toList()
    }

    fun findVisibleItemWithOutType(types: Set<Int>): List<MarkItemModel> {
        return formatItem().filter {
            it.isSwitch && it.showType == 0 && !types.contains(it.type)
        }.toList()
    }

    fun findVisibleItemWithType(type: Int): MarkItemModel? {
        return formatItem().firstOrNull {
            it.type == type && it.isSwitch
        }
    }

    fun isInsideModifyBrand(): Boolean {
        return moduleId == 103
                || moduleId == 104
                || moduleId == 108
                || moduleId == 110
                || moduleId == 2
    }

    /**
     * Converts the dp width to pixels on each read.
     */
    val defaultWidthPx: Int
        get() = defaultWidth.dp2px

    /**
     * Looks at the SelectAlpha item even if it is switched off.
     */
    fun isOCCModel(): Boolean {
        return getItemWithType(MarkItemType.SelectAlpha, false)?.value == MarkConstants.OCCLUSION
    }

    //获取水印特性
    fun getFeatureValue(name: String): Any? {
        return feature[name]
    }

    /**
     * 是否支持某项功能
     */
    fun isSupportFeature(name: String): Boolean {
        return feature.contains(name)
    }

    fun setFeatureValue(name: String, value: Any) {
        feature[name] = value
    }

    fun toJson(): String? {
        return GsonUtils.toJson(this)
    }


    /**
     * Only items with showType 0 are kept; the others never reach formatItem.
     */
    val inViewItems: List<MarkItemModel>? get() {
        return items?.filter {
            it.showType == 0
        }
    }

    /**
     * Returns new item copies as display rows; type-6 items are also changed in place when their
     * coordinates are missing or short.
     */
    fun formatItem(defaultValue: String = "点击编辑本条内容", all: Boolean? = false): List<MarkItemModel> {
        val allItems = inViewItems
        val list: MutableList<MarkItemModel> = ArrayList()
        allItems?.forEach {
            // With all true, switched-off items are formatted too.
            if (all == true || it.isSwitch)
                when (it.type) {
                    // 经纬度
                    6 -> formatJwdNew(mergeJwd, list, it)
                    // 时间
                    2 -> formatDate(it, defaultValue, list)
                    // 该类型不加入列表
                    24 -> {}
                    else -> list.add(it.copy(value = it.getValue(defaultValue)))
                }
        }
        return list
    }

    /**
     * Adds either one merged coordinate row or two rows, longitude first and then latitude, each
     * keyed with its own label.
     */
    private fun formatJwdNew(mergeJwd: Boolean, list: MutableList<MarkItemModel>, it: MarkItemModel) {
        // A list of at least three values is taken as already formatted and reused; any other
        // value is replaced from the last location or the GlobalData coordinates.
        var latLng = if (it.value is List<*> && (it.value as List<*>).size >= 3) {
            null
        } else {
            LocationManager.lastLocation.let { loc ->
                if (loc != null)
                    LatLng(loc.latitudeValue, loc.longitudeValue)
                else LatLng(GlobalData.myWatermarkLatitude, GlobalData.myWatermarkLongitude)
            }
        }
        //纬度 经度 经纬度
        if (latLng != null) {

            val format = it.jwdFormat?.takeIf { fmt -> fmt.isNotBlank() } ?: "d,d"
            val formatArr = format.split(",")
            val a = formatArr[0]
            val b = formatArr[1]
            val c = format
            it.value = listOf(
                    LatLngFormat.formatSingle(a, latLng.latitude, true),
                    LatLngFormat.formatSingle(b, latLng.longitude, false),
                    LatLngFormat.formatLatLng(c, lat = latLng.latitude, lng = latLng.longitude)
            )
        }
        // The cast holds because a short or missing value was just replaced by a three-element
        // list.
        val mutableList = it.value as List<*>
        if (!mergeJwd) {
            list.add(it.copy(key = "经度", value = mutableList[1]))
            list.add(it.copy(key = "纬度", value = mutableList[0]))
        } else {
            list.add(it.copy(value = mutableList[2]))
        }
    }

    /**
     * 按条目或水印的时间格式生成时间条目
     */
    private fun formatDate(it: MarkItemModel, defaultValue: String, list: MutableList<MarkItemModel>) {
        // The item's own format wins over the model-wide one; if both are null the raw value is
        // shown instead of a date.
        var format = it.dateFormat ?: this.dateFormat
        // set timestamp
        val ownerTime = ownerTime?.let { time ->
            Date(time)
        } ?: run {
          // Event-class entries use a separate global timestamp from the other date entries.
          if(it.className =="event")  Date(GlobalData.mark39EventTimeStamp)else Date(GlobalData.myMarkTimeStamp)
        }
        if (format != null) {
            val ymd = DateFormat.format(format, ownerTime) ?: it.getValue(defaultValue)
            list.add(it.copy(value = ymd))
        } else {
            list.add(it.copy( value = it.getValue(defaultValue)))
        }
    }

    /**
     * Only the first item of the given type is looked at; if it is off, has a different key, or
     * yields the placeholder text, defaultValue is returned (null unless given).
     */
    private fun getItemValueByType(type: Int, key: String? = null, defaultValue: String? = null): String? {
        return items?.firstOrNull {
            it.type == type
        }?.let { item ->
            if (item.isSwitch && (item.key == key || key == null)) {
                item
            } else null
        }?.let {
            it.getValue("${it.value}", moduleId)
        }?.let {
            if (it == "点击编辑本条内容") defaultValue else it
        } ?: defaultValue
    }

    /**
     * Address and coordinates are filled for every module; moduleId 8 adds a fixed set of named
     * fields, and every other module adds free "key: value" lines.
     */
    fun toMetaInfo(): String {
        val metaInfo = MetaInfo()

        // Uses only a switched-on address item; otherwise, or when its value is null, the saved
        // address is used.
        metaInfo.address = getItemWithType(MarkItemType.Address)?.value?.toString()
                ?: AddressStore.savedAddress

        // Coordinates are exported even when the coordinate item is switched off, but only if its
        // value already holds at least three elements.
        getItemWithType(MarkItemType.Jwd, false)?.let { value ->
            (value.value as? List<*>).takeIf { it?.size ?: 0 >= 3 }
                    ?.let {
                        metaInfo.lat = "${it[0]}"
                        metaInfo.lng = "${it[1]}"
                        metaInfo.jwd = "${it[2]}"
                    }
        }

        if (moduleId == 8) {
            metaInfo.takeTime = Date(GlobalData.myMarkTimeStamp)
            metaInfo.speed = getItemValueByType(0, "速度")
            metaInfo.serialNo = getItemValueByType(5)
            metaInfo.comment = getItemValueByType(8)
            metaInfo.takeNum = getItemValueByType(19)
            metaInfo.weather = getItemValueByType(7)
        } else {
            // Formats with an empty default, then keeps switched-on rows whose type can be
            // exported, dropping rows that are empty or still show the placeholder text.
            metaInfo.custom.addAll(formatItem(defaultValue = "").filter {
                it.type.canExport && it.isSwitch
            }.mapNotNull { model ->
                val value = model.value
                if (value == "" || value == "点击编辑本条内容") {
                    null
                } else {
                    // 所有条目的属性通通显示如下 不做任何复杂判定
                    "${model.key}: ${model.value}"
                }
            }.toList())
        }

        // The flags choose the moduleId-8 layout and whether the merged or split coordinates are
        // written.
        return metaInfo.export(moduleId == 8, mergeJwd)
    }


    /**
     * True for a fixed set of four module ids.
     */
    fun isEditBackground(): Boolean {
        return moduleId == 12 || moduleId == 52 || moduleId == 45 || moduleId == 46
    }
}
