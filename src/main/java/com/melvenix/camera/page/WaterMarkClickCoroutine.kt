/*
 * Reports the watermark click, then emits 0 into MarkerMarketPop.activeFlow for its collectors.
 */
package com.melvenix.camera.page

import com.melvenix.camera.pop.wms.MarkerMarketPop
import com.melvenix.camera.utils.ReporterUtil

/**
 * 水印点击协程实现
 */
suspend fun MainActivity.waterMarkClickCoroutine() {
    // 点击水印商城按钮
    ReporterUtil.clickWaterMark()
    MarkerMarketPop.activeFlow.emit(0)
}
