/*
 * Collects per-photo metadata and serializes it as JSON holding lat, lon, address and a meta list
 * of "label: value" lines. export decides which lines go into meta, and a private append helper
 * skips null fields, so absent data adds no line.
 */
package com.melvenix.camera.watermark.model

import android.text.format.DateFormat

import androidx.annotation.Keep

import com.google.gson.GsonBuilder

import java.util.ArrayList
import java.util.Date

@Keep
data class MetaInfo(
    var takeTime: Date=Date(),
    var address:String?=null,
    var serialNo:String?=null,
    var speed:String?=null,
    var comment:String?=null,
    var custom:MutableList<String>  = ArrayList(),
    var takeNum:String?=null,
    var lat:String?=null,
    var lng:String?=null,
    var jwd:String?=null,
    var weather:String?=null,
){
    private fun MutableList<String>.append(name: String, value: Any?){
        if(value != null) this += "$name: $value"
    }

    /**
     * With include, meta gets time, place, date, number, coordinates, weather, speed, comment, the
     * custom lines and the take count in that fixed order; mergeJwd puts the single combined jwd
     * line in place of separate longitude and latitude lines. Without include, meta holds only the
     * custom lines.
     */
    fun export(include:Boolean = true, mergeJwd:Boolean): String {
        val cust = custom

        val data = mutableMapOf<String, Any?>()
        data["lat"] = lat
        data["lon"] = lng
        data["address"] = address
        val meta = mutableListOf<String>()
        data["meta"] = meta
        if(include) {
            meta.append("拍摄时间", DateFormat.format("HH:mm:ss", takeTime))
            meta.append("地点", address)
            meta.append("拍摄日期", DateFormat.format("yyyy年MM月dd日", takeTime))
            meta.append("编号", serialNo)
            if (mergeJwd) {
                meta.append("经纬度", jwd)
            } else {
                meta.append("经度", lng)
                meta.append("纬度", lat)
            }
            meta.append("天气", weather)
            meta.append("速度", speed)
            meta.append("备注", comment)
            meta.addAll(cust)
            meta.append("上班时间、拍照张数", takeNum)
        }else{
            meta.addAll(cust)
        }
        return GsonBuilder().create().toJson(data)
    }
}
