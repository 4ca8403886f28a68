/*
 * Holds process-wide watermark state shared by every reader: chosen time, event time, coordinates,
 * weather and a fallback location text that init replaces with the last saved location path when
 * AppSettings has one. The two timestamp getters fall back to the current clock whenever their
 * stored time is still 0, and each color name matches one hex value declared after them.
 */
package com.melvenix.camera.watermark

import androidx.annotation.Keep

import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.beans.WeatherItem
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.utils.NumUtils

@Keep
object GlobalData {

    /**
     * 水印数字组
     */
    var mywatermarkNumber = NumUtils.createSerialNumberList()
    var LOCATION_NULL:String = "广东省深圳市南山区好运大酒店"

    /**
     * Read once from AppSettings when the object is first loaded; writes to it here are not saved
     * back by this object.
     */
    var modifyTimeAndLocDate: Long = AppSettings.getModifyTimeAndLocDate()

    /**
     * 0 means no time chosen, so myMarkTimeStamp returns the current time; for example 0 gives
     * now, while 5000 gives 5000.
     */
    var myWatermarkTime = 0L
    var mark39EventTime = 0L
    var myWatermarkLongitude: Double = 158.45423
    var myWatermarkLatitude: Double = 45.633825
    var myWatermarkWeather: WeatherItem? = null; //保存天气

    const val INPUT_NULL: String = "点击编辑本条内容"//自定义内容默认值


    init {
        AppSettings.getLastLocationPath()?.also {
            LOCATION_NULL = it
        }
    }


    fun getTimenNowMilli(): Long {
        return TimeUtils.getNowMills() //动态获取当前时间
    }

    fun isModifyEffective(): Boolean{
        return true
    }

    val myMarkTimeStamp : Long get() {
        return if (isModifyEffective()){
            myWatermarkTime.takeIf { it != 0L } ?: getTimenNowMilli()
        }
        else{
            getTimenNowMilli()
        }
    }

    val mark39EventTimeStamp : Long get() {
        return if (isModifyEffective()){
            mark39EventTime.takeIf { it != 0L } ?: getTimenNowMilli()
        }
        else{
            getTimenNowMilli()
        }
    }

    //**  以下为预设颜色相关变量定义 */

    val color_default = "default" //默认值
    val color_red = "red" //红色
    val color_black = "black" //黑色(#000000)
    val color_white = "white" //白色
    val color_yellow = "yellow" //黄色
    val color_blue = "blue" //蓝色
    val color_purple = "purple" //紫色


    //以下定义各颜色名对应的十六进制值
    val color_default_value = "#FFFFFF"
    val color_red_value = "#FF3C3C"
    val color_black_value = "#000000"
    val color_white_value = "#F5F7FB"
    val color_yellow_value = "#FFDE4A"
    val color_blue_value = "#4A55FF"
    val color_purple_value = "#CB4AFF"
}
