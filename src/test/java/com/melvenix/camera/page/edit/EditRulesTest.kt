package com.melvenix.camera.page.edit

import com.blankj.utilcode.util.GsonUtils
import com.melvenix.camera.beans.WeatherData
import com.melvenix.camera.beans.WeatherItem
import com.melvenix.camera.page.edit.common.padNumber
import com.melvenix.camera.utils.NumUtils
import com.melvenix.wms.utils.LatLngFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the field editors rest on: lat/lng formats, serial numbers, the weather answer. */
class EditRulesTest {
    @Test
    fun latLngFormatsWriteDegreesMinutesSecondsAndHemisphere() {
        val lat = 39.9087
        val lng = -116.3972
        assertEquals("39.9087,116.3972", LatLngFormat.formatLatLng("d,d", lat = lat, lng = lng))
        assertEquals("39.9087°N,116.3972°W", LatLngFormat.formatLatLng("dddd°L,dddd°L", lat = lat, lng = lng))
        assertEquals("39°54'31\"N,116°23'49\"W", LatLngFormat.formatLatLng("D°F'S\"L,D°F'S\"L", lat = lat, lng = lng))
        assertEquals("北纬39°54.52',西经116°23.83'", LatLngFormat.formatLatLng("LLD°ff',LLLD°ff'", lat = lat, lng = lng))
        // a whole number of minutes is not cut to one less by the binary fraction (30.7 is 30°42')
        assertEquals("30°42'0\",120°42'0.00\"", LatLngFormat.formatLatLng("D°F'S\",D°F'ss\"", lat = 30.7, lng = 120.7))
        // a format without separator serves both values
        assertEquals("39.91°N,116.40°W", LatLngFormat.formatLatLng("dd°L", lat = lat, lng = lng))
    }

    @Test
    fun serialNumbersAreThreeGroupsPaddedWithZeros() {
        val groups = NumUtils.createSerialNumberList()
        assertEquals(listOf(4, 3, 4), groups.map { it.length })
        assertTrue(groups.all { it[0] in '1'..'9' && it.all(Char::isDigit) })
        assertEquals("0007", 7.padNumber(4))
        assertEquals("000", padNumber(0, 3))
        assertEquals("12345", 12345.padNumber(4))
    }

    @Test
    fun weatherAnswerBecomesTheWeatherTexts() {
        val full = GsonUtils.fromJson("""{"observe": {"shidu": "45", "temp": "22", "pressure": "1012hPa", "wd": "北风3级",
            "wthr": "晴", "tigan": "21"}, "evn": {"aqi": "56"}}""", WeatherData::class.java)
        assertEquals(WeatherItem("晴", "22℃", "北风3级", "湿度45", "体感21℃", "空气指数56", "气压1012百帕"), full.toWeatherItem())
        // no felt temperature: the measured one stands in; missing parts stay empty
        val bare = GsonUtils.fromJson("""{"observe": {"temp": "18", "wthr": "阴"}}""", WeatherData::class.java)
        assertEquals(WeatherItem("阴", "18℃", "", "", "体感18℃", "", ""), bare.toWeatherItem())
    }
}
