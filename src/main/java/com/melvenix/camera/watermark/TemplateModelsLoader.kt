/*
 * Reads the watermark templates from the bundled json/module.json asset as a list and returns
 * them, closing the reader afterwards.
 */
package com.melvenix.camera.watermark

import com.blankj.utilcode.util.GsonUtils
import com.melvenix.camera.App
import com.melvenix.camera.watermark.model.WaterMarkModel
import java.io.InputStreamReader

object TemplateModelsLoader : () -> List<WaterMarkModel>{
    override fun invoke(): List<WaterMarkModel> {
        return InputStreamReader(App.context.assets.open("json/module.json")).use { reader ->
            val templates = GsonUtils.fromJson<List<WaterMarkModel>>(reader, GsonUtils.getListType(WaterMarkModel::class.java))
            templates.forEach {
                // Only for modules 102 and 8, every item of type 21 gets the value "打卡", which is
                // one of the keys in the icon map.
                if (it.moduleId == 102 || it.moduleId == 8) {
                    it.items?.forEach {
                        if (it.type == 21) {
                            it.value = "打卡"
                        }
                    }
                }
            }
            templates
        }
    }
}
