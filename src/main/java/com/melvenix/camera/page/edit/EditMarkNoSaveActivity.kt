/*
 * Overrides two EditMarkActivity hooks so the edit page works from the watermark held in
 * WaterMarkHolder. Applying a model stashes it there, then copies only its type 9 item's value
 * into the selected model with the same moduleId. The default model shown is a copy of the held
 * watermark when one exists.
 */
package com.melvenix.camera.page.edit

import com.melvenix.camera.photo.WaterMarkHolder
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.WaterMarkModel

class EditMarkNoSaveActivity : EditMarkActivity() {
    override fun applyWaterMark(mode: WaterMarkModel) {
        WaterMarkHolder.instance.stashWatermark(mode, getMarkData())
        val update = WaterMarkManager.getSelectedModel()
        // Nothing is copied when no model is selected or the moduleIds differ. If either model
        // lacks a type 9 item, updateCurrent is not called.
        if(update != null && mode.moduleId == update.moduleId){
            // Copy the value of the type 9 item into the selected model
            val originalPattern = mode.items?.find { it.type == 9 }
            if(originalPattern != null){
                update.items?.find { it.type == 9 }?.apply {
                    value = originalPattern.value
                    WaterMarkManager.updateCurrent(update)
                }
            }
        }
    }

    override fun getDefaultWaterMark(): WaterMarkModel? {
        return if(WaterMarkHolder.instance.watermark != null){
            // The editor works on the deepCopy result with scaleValue reset to 1f. If nothing is
            // held, the superclass default is used.
            WaterMarkHolder.instance.watermark?.deepCopy()?.apply {
                scaleValue = 1f
            }
        } else {
            super.getDefaultWaterMark()
        }
    }
}
