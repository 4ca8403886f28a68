/*
 * Describes one configurable watermark row and turns its stored value into display text. The loose
 * value field holds strings, lists, numbers or JSON depending on type. getValue dispatches on
 * type, and when the value is empty it falls back to live timestamps, location, weather and device
 * data from GlobalData, LocationManager and AddressStore. Some branches write the computed result
 * back into value or jwdFormat, so reading an item can change it. Trend fields drive randomized
 * variation: refreshTrends rewrites value for altitude, speed and azimuth rows, while
 * rebindJwdData and getValue perturb trailing coordinate digits.
 */
package com.melvenix.camera.watermark.model

import android.os.Build
import androidx.annotation.Keep
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.GsonUtils
import com.melvenix.camera.R
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.page.edit.EditUtil
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.utils.listToStringByHenXian
import com.melvenix.camera.utils.listToStringWithSpace
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.wms.fields.address.store.AddressStore
import com.melvenix.wms.fields.brand.BrandData
import com.melvenix.wms.fields.latlng.LocationManager
import com.melvenix.wms.fields.plate.PlateData
import com.melvenix.wms.utils.LatLngFormat
import time.TimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.random.Random
import org.json.JSONObject

const val FEATURE_CENTER = "center"
const val FEATURE_BOTTOM_LINE = "bottomLine"
const val FEATURE_HIGHLIGHT = "highlight"

@Keep
data class MarkItemModel(
    var key: String? = null,
    var value: Any? = null,
    var value2: Any? = null,
    var highlightColor: Any? = null,
    @Transient var tempValue: Int? = null,//临时value
    var iconSrc: String? = null,
    var isSwitch: Boolean = false,
    var alpha: Double = 1.0,
    var type: Int = 0,//6返回的是经纬度,7返回的天气数据string类型,3返回string类型的地址,其他情况返回value的值
    var disableSwitch: Boolean = false,
    var showKey: Boolean = true,
    var preValues: List<String>? = null,//输入框的预设情况
    var cacheValues: MutableList<Any>? = null,//用于缓存使用过的历史记录
    var id: String? = null,
    var itemTag: String? = null,
    var className: String? = null,//分组key
    var onlyKey: String? = null,//key有重复时使用的唯一约束
    var showType: Int = 0,
    var isUserSet: Boolean? = false,//是不是用户处理过当前表单的数据
    var weatherIconId: Int? = 0,//天气项单独的图标
    var timeFormatType: Int = 0,//时间水印单独的日期格式 type=2时有效
    var timeLinkLine: Int = 1,//时间格式的连接线
    var feature: HashMap<String, Any> = hashMapOf(),
    var jwdFormat: String = "d,d",   //经纬度格式,逗号分隔纬度和经度的格式
    var useCustomJwd: Boolean = false,//是否使用自定义的表达式
    var textInput: Boolean = false,//注释输入框
    var dateFormat: String? = null,//自定义日期格式
    var inside:Boolean=false,//是否是内置组件
    var jwdTrendsTime:Int=-1,//经纬度波动时间
    var jwdTrendsCount:Int=-1,//经纬度波动的数字位数
    var isTrends:Boolean=false,//当前数据是否在变化
    var trendsType:Int= -1,//变化的类型
    var trendsTime:Int=-1,//变化时间
    var trendsMin:Int=0,//最小值
    var trendsMax:Int=0,//最大值
    var trendsStep:Int=0,//变化步长

    var defaultValue:Any?=null,//默认值
    var extra:JSONObject?=null//其他参数表
 ) {

     // Keeps cacheValues as a most-recent-first history: an equal entry is removed before
     // inserting at index 0, so duplicates move to the front instead of repeating, and one entry
     // past maxSize is dropped from the tail. Example with maxSize 5 and [a,b,c,d,e]: adding c
     // gives [c,a,b,d,e]; adding f gives [f,c,a,b,d,e], then e is removed. Empty strings are
     // ignored, but blank ones are kept.
     fun addCacheHistory(historyValue: Any, maxSize: Int = 5) {
         if (historyValue is String) {
             if (historyValue.isEmpty()) {
                 return
             }
         }
         if (cacheValues == null) {
             cacheValues = mutableListOf()
         }
         cacheValues?.let { list ->
             list.remove(historyValue)
             list.add(0, historyValue)
             if (list.size > maxSize) {
                 list.removeLast()
             }
         }
     }

     // Randomized coordinate triple [latitude, longitude, "lat,lng"] built by rebindJwdData and
     // read through getJwdValue; null whenever trends are off or the value cannot be varied.
     var jwdData:List<*>?=null

     // Items whose type is in notUseValueType always count as filled; others need a non-null
     // value, and a String must also be non-blank.
     val hasValue: Boolean
         get() {
             if (!useValue){
                 return true
             }
             val value=value
             return when (value) {
                 is String -> {
                     value.isNotBlank()
                 }
                 null -> {
                     false
                 }
                 else -> true
             }
         }

     // Returns null when the feature key is absent; feature values are typed non-null, so null
     // here signals a missing key.
     fun getFeatureValue(name: String): Any? {
         if (!isSupportFeature(name)) {
             return null
         }
         return feature[name]
     }

     fun isSupportFeature(name: String): Boolean {
         return feature.containsKey(name)
     }

     fun setFeatureValue(name: String, value: Any) {
         feature[name] = value
     }

     // type is used as an index into jwdData: 0 latitude, 1 longitude, 2 the comma-joined pair.
     // Missing data, an index past the end or any thrown error yields defaultValue.
     fun getJwdValue(type: Int, defaultValue: String?): String? {
         try {
             if (jwdData.isNullOrEmpty()) {
                 return defaultValue
             }
             if ((jwdData?.size ?: -1) < type) {
                 return defaultValue
             }
             return jwdData?.get(type)?.toString() ?: defaultValue
         } catch (e: Throwable) {
             return defaultValue
         }
     }

     /**
      * 经纬度波动时重新生成波动后的经纬度数据
      */
     fun rebindJwdData(): Boolean {
         // Regenerates jwdData only when the item is switched on, trending, holds a list of at
         // least three entries and both jwdTrendsTime and jwdTrendsCount are positive; otherwise
         // it clears jwdData so getJwdValue returns its default. The result tells the caller
         // whether new data was produced.
         if (isSwitch && isTrends) {
             val l = value
             if (l is List<*>) {
                 if (l.size >= 3 && jwdTrendsTime > 0 && jwdTrendsCount > 0) {
                     jwdData = resetJWDByTrends(value as List<*>, jwdTrendsCount)
                     return true
                 }
             }
         }
         jwdData = null
         return false
     }

     // Only the first two entries are varied; the third is rebuilt as their plain comma join and
     // does not use jwdFormat. Lists shorter than three come back unchanged.
     fun resetJWDByTrends(value: List<*>, count: Int):List<*>{
         if (value.size<3)return value
         val val1 = resetJwdEnd(value[0].toString(), count)
         val val2 = resetJwdEnd(value[1].toString(), count)

         val list= mutableListOf<String>()
         list.add(val1)
         list.add(val2)
         list.add(val1+","+val2)

         return list
     }


     // 从末尾开始把指定个数的数字替换为随机数字
     private fun resetJwdEnd(value: String, count: Int): String {
         // Walks the string right to left, replacing the last count digits with random digits 0 to
         // 9 and copying every other character, so separators stay in place and replacement can
         // cross the decimal point. Example: "30.12" with count 3 becomes "3x.yz" with x, y and z
         // random; a string with fewer digits than count has all its digits replaced.
         val length = value.length
         var countT = count
         val arr = arrayOfNulls<String>(length)
         for (i in length - 1 downTo 0) {
             if (countT > 0 && value[i].isDigit()) {
                 val t = (Math.random() * 10).toInt()
                 arr[i] = t.toString()
                 countT--
             } else {
                 arr[i] = value[i].toString()
             }
         }
         val sb = StringBuffer()
         for (k in 0 until length) {
             sb.append(arr[k])
         }
         return sb.toString()
     }

     // Returns a copy of value when it already holds three or more entries; otherwise formats the
     // last known location, or the GlobalData watermark coordinates when there is none. A blank
     // jwdFormat is reset to "d,d" and stored back, its two comma-separated halves format latitude
     // and longitude separately, and the whole format builds the combined third entry.
     val jwdValue: List<String?>?
         get() {
             val l = value
             if (l is List<*>) {
                 if (l.size >= 3) {
                     return (value as List<String>).toList()
                 }
             }

             var latLng: LatLng?
             val l2 = LocationManager.lastLocation
             if (l2 != null) {
                 latLng = LatLng(l2.latitudeValue, l2.longitudeValue)
             } else {
                 latLng = LatLng(GlobalData.myWatermarkLatitude, GlobalData.myWatermarkLongitude)
             }
             var format = jwdFormat
             format = format.ifBlank { "d,d" }
             jwdFormat = format
             val fmArr = jwdFormat.split(",")
             val lab = fmArr[0]
             val lob = fmArr[1]
             return listOf(
                 LatLngFormat.formatSingle(lab, latLng.latitude, true),
                 LatLngFormat.formatSingle(lob, latLng.longitude, false),
                 LatLngFormat.formatLatLng(jwdFormat, lat = latLng.latitude, lng = latLng.longitude)
             )
         }

     // False for types 22, 2 and 25, which hasValue then treats as always filled.
     val useValue: Boolean get() { return !notUseValueType.contains(type) }
     // Rows in the "event" group use the event timestamp; all others use the shared mark
     // timestamp.
     val dateValue: Date
         get() {
             return if (className == "event") {
                 Date(GlobalData.mark39EventTimeStamp)
             } else {
                 Date(GlobalData.myMarkTimeStamp)
             }
         }

     // Type 31 is MarkItemType.KEY_VALUE_EDIT.
     fun needReplaceKey(): Boolean { return this.type == 31 }
     /**
      * 获取数据
      */
     fun getValue(
         defaultValue: String = "点击编辑本条内容",
         modelId: Int? = -100,
         timeDefault: Long?=null
     ): String {
         // strValue starts as value.toString(), which is "null" for a null value; the check after
         // the when turns that and empty text into the default. Branches that return directly (19,
         // 20, 12 and 3) skip that check, and any exception ends in the fixed placeholder text.
         try {
             var strValue = value.toString()
             when (type) {
                 // Date rows pick a timestamp in this order: an explicit timeDefault, then outside
                 // edit mode the global event or mark timestamp, then in edit mode the stored
                 // value. Each path formats with TimeFormatter using timeFormatType and
                 // timeLinkLine when isTaiChiModel accepts modelId, and otherwise with dateFormat,
                 // defaulting to "yyyy-MM-dd HH:mm".
                 2 -> {
                     strValue = if (timeDefault!=null){
                         if (TimeFormatter.instance.isTaiChiModel(modelId)) {
                             TimeFormatter.instance.getTime(timeDefault, timeFormatType, timeLinkLine)
                         } else {
                             AppUtil.date2String(Date(timeDefault), dateFormat ?: "yyyy-MM-dd HH:mm")
                         }
                     }else{
                         if (!EditUtil.isEditMode) {
                             if (className == "event") {
                                 AppUtil.date2String(Date(GlobalData.mark39EventTimeStamp), dateFormat ?: "yyyy-MM-dd HH:mm")
                             } else {
                                 if (TimeFormatter.instance.isTaiChiModel(modelId)) {
                                     TimeFormatter.instance.getTime(GlobalData.myMarkTimeStamp, timeFormatType, timeLinkLine)
                                 } else {
                                     AppUtil.date2String(Date(GlobalData.myMarkTimeStamp), dateFormat ?: "yyyy-MM-dd HH:mm")
                                 }
                             }
                         } else {
                             // In edit mode only a stored value whose text is 10 or 13 characters
                             // long is read as a timestamp; anything else falls back to the global
                             // timestamps.
                             if (strValue.length != 10 && strValue.length != 13) {
                                 if (className == "event") {
                                     AppUtil.date2String(Date(GlobalData.mark39EventTimeStamp), dateFormat ?: "yyyy-MM-dd HH:mm")
                                 } else {
                                     if (TimeFormatter.instance.isTaiChiModel(modelId)) {
                                         TimeFormatter.instance.getTime(GlobalData.myMarkTimeStamp, timeFormatType, timeLinkLine)
                                     } else {
                                         AppUtil.date2String(Date(GlobalData.myMarkTimeStamp), dateFormat ?: "yyyy-MM-dd HH:mm")
                                     }
                                 }
                             } else {
                                 // A Double is read as seconds and multiplied by 1000, a Long as
                                 // milliseconds; any other type shows defaultValue.
                                 when (val mark = value) {
                                     is Double -> {
                                         if (TimeFormatter.instance.isTaiChiModel(modelId)) {
                                             TimeFormatter.instance.getTime(mark.toLong() * 1000, timeFormatType, timeLinkLine)
                                         } else {
                                             AppUtil.date2String(Date(mark.toLong() * 1000), dateFormat ?: "yyyy-MM-dd HH:mm")
                                         }
                                     }
                                     is Long -> {
                                         if (TimeFormatter.instance.isTaiChiModel(modelId)) {
                                             TimeFormatter.instance.getTime(mark, timeFormatType, timeLinkLine)
                                         } else {
                                             AppUtil.date2String(Date(mark), dateFormat ?: "yyyy-MM-dd HH:mm")
                                         }
                                     }
                                     else -> {
                                         defaultValue
                                     }
                                 }
                             }
                         }
                     }
                 }
                 // Fills an empty value with the upper-cased device brand and the model joined by
                 // a space and keeps it, so later calls reuse the stored text.
                 27 -> {
                     strValue = if (value == null || value.toString().isEmpty()) {
                         value =
                             Build.BRAND?.uppercase(Locale.ROOT).toString() + " " + Build.MODEL
                         value.toString()
                     } else {
                         value.toString()
                     }
                 }
                 // Expects "time,count". Example: "08:30,0" gives the 08:30 not-yet-photographed
                 // text and "08:30,3" gives the 08:30 text with 3 photos taken; any other number
                 // of parts gives the 09:00 not-yet-photographed text.
                 19 -> {
                     val ss = strValue.split(",")
                     return if (ss.size != 2) {
                         "09:00上班,还没有拍照"
                     } else {
                         if (ss[1] == "0") {
                             ss[0] + "上班,还没有拍照"
                         } else {
                             ss[0] + "上班,已拍" + ss[1] + "张"
                         }
                     }
                 }
                 // Plate rows return the day text that PlateData computes from the raw value.
                 20 -> {
                     return PlateData.parse(value).getDaysText()
                 }
                 // An empty value uses the global number list; a stored MutableList is joined with
                 // listToStringByHenXian, and any other value type shows defaultValue.
                 5 -> {
                     if (value == null || value.toString().isEmpty()) {
                         val bu = GlobalData.mywatermarkNumber
                         strValue = listToStringByHenXian(bu)
                     } else {
                         val number = value
                         if (number is MutableList<*>) {
                             strValue = listToStringByHenXian(number)
                         } else {
                             strValue = defaultValue
                         }
                     }
                 }
                 // When value is not a list of at least three entries, it computes the formatted
                 // location the same way jwdValue does and stores it in value, so later calls keep
                 // that position instead of reading the location again.
                 6 -> {
                     val l = value
                     if (l !is List<*> || l.size < 3) {
                         val l2 = LocationManager.lastLocation
                         var latLng: LatLng? = null
                         if ( l2!= null) {
                             latLng = LatLng(l2.latitudeValue, l2.longitudeValue)
                         } else {
                             latLng = LatLng(
                                 GlobalData.myWatermarkLatitude,
                                 GlobalData.myWatermarkLongitude
                             )
                         }
                         var format = jwdFormat
                         if (format.isBlank()) format = "d,d"
                         this.jwdFormat = format
                         var fmArr = jwdFormat.split(",")
                         val lab = fmArr[0]
                       val  lob = fmArr[1]
                       val  list = listOf(
                             LatLngFormat.formatSingle(lab, latLng.latitude, true),
                             LatLngFormat.formatSingle(lob, latLng.longitude, false),
                             LatLngFormat.formatLatLng(
                                 jwdFormat,
                                 lat = latLng.latitude,
                                 lng = latLng.longitude
                             )
                         )
                         this.value = list
                     }
                     // With trends active, each call returns the combined text with freshly
                     // randomized trailing digits, without storing them; otherwise the stored
                     // third entry is shown.
                     val current = value
                     if (isTrends && current is List<*> && current.size >= 3 && jwdTrendsTime > 0 && jwdTrendsCount > 0) {
                         strValue = resetJWDByTrends(current, jwdTrendsCount)[2].toString()
                     } else if (current is List<*> && current.size >= 3) {
                         strValue = current[2].toString()
                     } else {
                         strValue = ""
                     }
                }
                 // Empty weather uses the current default weather text, a list is joined with
                 // spaces, and any other value type shows defaultValue.
                 7 -> {
                     val weatherValue = value
                     strValue = if (weatherValue == null  || weatherValue == "") {
                         (GlobalData.myWatermarkWeather?.defaultData ?: "")
                     } else {
                         if (weatherValue is MutableList<*>) {
                             weatherValue.listToStringWithSpace()
                         }else defaultValue
                     }
                 }
                 // Same as type 7, but empty weather falls back to the second default weather
                 // text.
                 10 -> {
                     val weatherValue = value
                     strValue =
                         if (weatherValue == null || weatherValue == "" ) {
                             (GlobalData.myWatermarkWeather?.defaultData2 ?: "")
                         } else {
                             if (weatherValue is MutableList<*>) {
                                 weatherValue.listToStringWithSpace()
                             }else defaultValue
                         }
                 }
                 // Returns an empty string once the map has been edited and the prompt otherwise,
                 // bypassing the default-text fallback.
                 12 -> {
                     return if (AppConstants.gdMapEdited.value == true) {
                         ""
                     } else {
                         "选择地图位置"
                     }
                 }
                 // Address rows use stringValue, which has its own location and saved-address
                 // fallbacks.
                 3 -> {
                     return stringValue(defaultValue)
                 }
                 else -> {
                     // Speed rows get the km/h suffix unless it is already present, so "12"
                     // becomes "12公里/小时" while a stored "12公里/小时" stays as is.
                     strValue = value.toString()
                     if (isSpeed){
                         if (strValue.isNotEmpty()&&strValue!="null"&&!strValue.contains("公里/小时")){
                             strValue+="公里/小时"
                         }
                     }
                 }
             }
             // Empty or "null" text falls back to defaultValue, or to the fixed placeholder when
             // the caller passed an empty default.
             return if (strValue.isEmpty() || strValue == "null") {
                 if (defaultValue.isNotEmpty()) {
                     defaultValue
                 } else {
                     "点击编辑本条内容"
                 }
             } else strValue
         } catch (e: Exception) {
             e.printStackTrace()
         }
         return "点击编辑本条内容"
     }

     // Address rows try the stored value, then the last location's display address, then the saved
     // address, and finally a location-failed message. Weather rows differ from getValue by
     // accepting a non-blank String as is. All other types return value.toString(), which is
     // "null" for a null value.
     fun stringValue(defaultValue: String? = null): String {
         when (type) {
             3 -> {
                 val address = value?.toString() ?: ""
                 val validAddress = when {
                     address.isNotBlank() -> address
                     else -> LocationManager.lastLocation?.getDisplayAddress()
                         ?: AddressStore.savedAddress
                 }
                 return if (validAddress.isNullOrBlank()) "定位失败，地址信息不可用" else validAddress
             }
             7 -> {
                 val weatherValue = value
                 val strValue = if (weatherValue == null || weatherValue == "") {
                     (GlobalData.myWatermarkWeather?.defaultData ?: "")
                 } else {
                     if (weatherValue is MutableList<*>) {
                         weatherValue.listToStringWithSpace()
                     }else if (weatherValue is String) {
                         if (weatherValue.isNotBlank()) weatherValue else defaultValue ?: "暂无天气信息"
                     } else {
                         defaultValue ?: "暂无天气信息"
                     }
                 }
                 return strValue
             }
             else -> return value.toString()
         }
     }

     // Stores data as a Gson JSON string, or null for null; runCatching swallows serialization
     // errors and leaves value unchanged. brandValue, photoLineValue and latLngValue parse this
     // text back.
     fun <T> setObjectValue(data: T) {
         runCatching {
             if (data == null) {
                 value = null
             } else {
                 value = GsonUtils.toJson(data)
             }
         }
     }

     // Parses the text of value as BrandData JSON; unparsable text gives null instead of throwing.
     val brandValue: BrandData?
         get() {
             return try {
                 GsonUtils.fromJson(value.toString(), BrandData::class.java)
             } catch (e: Throwable) {
                 null
             }
         }
     val photoLineValue: PhotoLineModel?
         get() {
             return try {
                 GsonUtils.fromJson(value.toString(), PhotoLineModel::class.java)
             } catch (e: Throwable) {
                 null
             }
         }

     // Each matches key against a fixed label, ignoring case; isPaiShe also requires type 0.
     // refreshTrends and getValue branch on these.
     val isHaiba: Boolean get() { return "海拔".equals(key, true) }
     val isSpeed: Boolean get() { return "速度".equals(key, true) }
     val isAzimuth: Boolean get() { return "方位角".equals(key, true) }
     val isPaiShe: Boolean get() { return type == 0 && "拍摄人".equals(key, true) }

     // Runs only when the item is switched on, trending and trendsTime is positive, and rewrites
     // value for altitude, speed or azimuth rows; other rows and unknown trendsType values are
     // left unchanged.
     fun refreshTrends(){
         if (isSwitch&&isTrends&&trendsTime>0) {
             if (isHaiba) {
                 // tempValue is the seed: it is redrawn uniformly in [trendsMin, trendsMax) when
                 // missing or out of range and is not updated afterwards, so each tick varies
                 // around the same seed. Example: min 100, max 200, step 10, seed 150, sign -1 and
                 // random 0.42 give 150 - 4.2 = 145.8, truncated to 145 and clamped, so value
                 // becomes "145米".
                 if (tempValue==null||!(tempValue!!<=trendsMax&&tempValue!!>=trendsMin)){
                     tempValue=((Math.random())*(trendsMax-trendsMin)).toInt()+trendsMin
                 }
                 val sign=if(Random.nextBoolean())-1 else 1
                 val v= ((tempValue?:0) + (Math.random()) * sign * trendsStep).toInt().coerceAtLeast(trendsMin).coerceAtMost(trendsMax)
                 this.value = "${v}米"
             } else if (isSpeed) {
                 // trendsType picks a speed band counted in tenths; for type 2, k from 0 to 69
                 // gives 3.0 to 9.9 km/h.
                 value= when (trendsType) {
                     0->{ (((Math.random() * 10).toInt()/10.0f)).toString()+"公里/小时"}
                     1->{(1+((Math.random() * 20).toInt()/10.0f)).toString()+"公里/小时"}
                     2->{(3+((Math.random() * 70).toInt() /10.0f)).toString()+"公里/小时"}
                     3->{(20+((Math.random() * 100).toInt()/10.0f)).toString()+"公里/小时"}
                     4->{(40+((Math.random() * 400).toInt()/10.0f)).toString()+"公里/小时"}
                     5->{(80+((Math.random() * 400).toInt()/10.0f)).toString()+"公里/小时"}
                     else -> value
                 }
             }else if (isAzimuth){
                 // trendsType picks one of 16 compass sectors with its label and degree range; for
                 // type 3, 68 plus 0 to 19 gives 68° to 87°.
                 value= when (trendsType) {
                     0->{"北"+ (Math.random() * 22).toInt()+"°"}
                     1->{"东北"+(22 + (Math.random() * 19).toInt())+"°"}
                     2->{"东北"+(42 + (Math.random() * 26).toInt())+"°"}
                     3->{"东"+(68 + (Math.random() * 20).toInt())+"°"}
                     4->{"东"+(88 + (Math.random() * 25).toInt())+"°"}
                     5->{"东南"+(113 + (Math.random() * 20).toInt())+"°"}
                     6->{"东南"+(133 + (Math.random() * 25).toInt())+"°"}
                     7->{"南"+(158 + (Math.random() * 20).toInt())+"°"}
                     8->{"南"+(178 + (Math.random() * 24).toInt())+"°"}
                     9->{"西南"+(202 + (Math.random() * 20).toInt())+"°"}
                     10->{"西南"+(222 + (Math.random() * 26).toInt())+"°"}
                     11->{"西"+(248 + (Math.random() * 22).toInt())+"°"}
                     12->{"西"+(270 + (Math.random() * 26).toInt())+"°"}
                     13->{"西北"+(296 + (Math.random() * 20).toInt())+"°"}
                     14->{"西北"+(316 + (Math.random() * 22).toInt())+"°"}
                     15->{"北"+(338 + (Math.random() * 22).toInt())+"°"}
                     else -> value
                 }
             }

         }
     }
     // Reads "bad_mode" from extra; 0 when extra or the key is missing.
     val badWeatherMode get() = extra?.optInt("bad_mode",0)?:0
     // Only mode 1 selects the heavy-rain title and icon; every other mode, including 0, selects
     // high temperature.
     val badWeatherTitle get() = if (badWeatherMode==0||badWeatherMode!=1)"高温" else "大雨"
     val badWeatherIcon get() = if (badWeatherMode==0||badWeatherMode!=1)R.drawable.water_high_temperature else R.drawable.water_heavy_rain
     // True only when extra has "open" set to true.
     val isWeatherHigh get() = extra?.optBoolean("open")==true
     val addressFont get() = extra?.optString("fontIndex")
    // 200 scaled by the brand scale and rounded, so scale 1.5 gives 300; missing brand data or a
    // missing scale gives 200.
    val brandImageWidth get() = (200*(brandValue?.scale?:1f)).roundToInt()
    // Parses the text of value as LatLng JSON, null on failure.
    val latLngValue: LatLng?
        get() {
            return try {
                return GsonUtils.fromJson(value.toString(), LatLng::class.java)
            } catch (e: Throwable) {
                null
            }
        }
        // Uses onlyKey when it is set and non-empty, so items sharing a key can still be told
        // apart; otherwise key.
        val mergeKey get() = if ( onlyKey==null|| onlyKey!!.isEmpty())key else onlyKey



    companion object{
        /**
         * Types 22 (QrCode), 2 (Date) and 25 (USER_CARD) in MarkItemType.
         */
        private val notUseValueType= arrayOf(22,2,25)
    }
}
