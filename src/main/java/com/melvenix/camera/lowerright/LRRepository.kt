/*
 * Holds the single lower-right overlay state as a state flow, filled lazily from the JSON stored
 * in AppSettings. Writes go through saveData, which persists only while the feature flag is on and
 * otherwise publishes a neutralised copy. loadData sets that flag before it reloads, so the save
 * it makes sees the new flag. The view helpers hide or show the overlay image when the template is
 * -2, which also marks "nothing stored".
 */
package com.melvenix.camera.lowerright

import androidx.annotation.MainThread

import com.blankj.utilcode.util.GsonUtils
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.page.model.EditLowerRightModel
import com.melvenix.wms.views.VDHLayout

import kotlinx.coroutines.flow.MutableStateFlow

import logging.Logger

object LRRepository {

    /**
     * Stored JSON is used only when the flag is on; a parse error or blank value falls back to
     * template -2 with secure disabled.
     */
    private val dataLazy: Lazy<MutableStateFlow<LRData>> = lazy {
        val temp = try {
            val localValue = AppSettings.getLRData()
            if (localValue.isNullOrBlank() || !AppSettings.isLrEnabled()) {
                null
            } else {
                Logger.log("LR", "LRValue:$localValue")
                GsonUtils.fromJson(localValue, LRData::class.java)
            }
        } catch (e: Throwable) {
            null
        }
        val data: LRData = temp ?: LRData("", "", template = -2, secure = LRSecure(enabled = false))
        MutableStateFlow(data)
    }

    /**
     * With the flag off, nothing is written to settings and observers see template 0 with secure
     * disabled.
     */
    fun saveData(data: LRData?) {
        if (data == null) {
            return
        }
        if (AppSettings.isLrEnabled()) {
            getDataFlow().value = data
            AppSettings.setLRData(GsonUtils.toJson(data))
        } else {
            getDataFlow().value = data.copy(
                template = 0,
                secure = LRSecure(enabled = false)
            )
        }
    }

    fun getDataFlow(): MutableStateFlow<LRData> {
        return dataLazy.value
    }

    fun getSavedJson(): String? {
        return AppSettings.getLRImage()
    }

    fun refreshView(vdhLayout: VDHLayout) {
        if (dataLazy.value.value?.template == -2) {
            val lrView = vdhLayout.lowerRightContainer.childView as LRView
            lrView.hideImage()
        }
    }

    fun isSecureEnabled(): Boolean {
        return if (AppSettings.isLrEnabled()) {
            // Enabled whenever the template is not 0, even with secure.enabled false.
            getDataFlow().value?.template != 0 || getDataFlow().value?.secure?.enabled == true
        } else {
            false
        }
    }

    @MainThread
    fun resetView(vdhLayout: VDHLayout) {
        // Show the image before regenerating the code; that save also persists the data when
        // enabled.
        if (dataLazy.value.value?.template == -2) {
            val lrView =
            vdhLayout.lowerRightContainer.childView as LRView
            lrView.showImage()
        }
        refreshSecureCode()
    }

    /**
     * This path reads storage whatever the flag was. When enabled and both template is 0 and
     * secure is off, it stores template -2 instead.
     */
    fun loadData(isPowerable: Boolean) {
        AppSettings.setLrEnabled(isPowerable)
        val temp = try {
            val localValue = AppSettings.getLRData()
            if (localValue.isNullOrBlank()) {
                null
            } else {
                GsonUtils.fromJson(localValue, LRData::class.java)
            }
        } catch (e: Throwable) {
            null
        }
        val data: LRData = temp ?: LRData("", "", template = -2, secure = LRSecure(enabled = false))
        if (data.template != 0 || data.secure.enabled || !isPowerable) {
            saveData(data.copy())
        } else {
            saveData(data.copy(template = -2))
        }
    }

    fun setSavedJson(value: String?) {
        AppSettings.setLRImage(value)
    }

    /**
     * Each call makes a new 14-character code and goes through saveData, so the flag rules apply.
     */
    fun refreshSecureCode() {
        getDataFlow().value?.run {
            saveData(
                copy(
                    secure = secure.copy(
                        secureCode = EditLowerRightModel.generateSecureCode(
                            14
                        )
                    )
                )
            )
        }
    }

}
