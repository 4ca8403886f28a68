/*
 * Builds a fixed map from label text to two mipmap icon resources.
 */
package com.melvenix.camera.watermark

import com.melvenix.camera.R

object IconMapBuilder : () -> Map<String, Int>{
    override fun invoke(): Map<String, Int> {
        return mapOf("修改" to R.mipmap.xg_tu, "打卡" to R.mipmap.dk_tu)
    }
}
