/*
 * Holds a working longitude and latitude during an edit. init copies them from GlobalData and sets
 * isEditMode. saveToGlobal writes them back with a new modification time, which is also stored
 * through AppSettings, triggers a refresh and clears the state.
 */
package com.melvenix.camera.page.edit

import androidx.annotation.Keep
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.WaterMarkManager

@Keep
object EditUtil {
    var isEditMode: Boolean = false
    var mywatermarkLongitude = 0.0
    var mywatermarkLatitude = 0.0

    fun dispose() {
        isEditMode = false
        mywatermarkLongitude = 0.0
        mywatermarkLatitude = 0.0
    }

    fun init() {
        isEditMode = true
        mywatermarkLongitude = GlobalData.myWatermarkLongitude
        mywatermarkLatitude = GlobalData.myWatermarkLatitude
    }

    fun saveToGlobal() {
        GlobalData.modifyTimeAndLocDate = GlobalData.getTimenNowMilli()
        AppSettings.setModifyTimeAndLocDate(GlobalData.modifyTimeAndLocDate)
        GlobalData.myWatermarkLongitude = mywatermarkLongitude
        GlobalData.myWatermarkLatitude = mywatermarkLatitude
        WaterMarkManager.triggerRefresh()
        // Runs last, so the fields are reset to zero only after GlobalData has taken their values.
        dispose()
    }
}
