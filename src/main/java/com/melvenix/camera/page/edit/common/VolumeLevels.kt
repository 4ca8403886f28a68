/*
 * Maps a level number to one of five description texts by fixed bands.
 */
package com.melvenix.camera.page.edit.common

/**
 * 分贝等级处理与文本映射
 */
fun volumeLevelText(input: Int): String = when {
    input in 0 until 21 -> {
        "寂静无声"
    }

    input in 21 until 41 -> {
        "轻声细语"
    }

    input in 41 until 61 -> {
        "正常音量"
    }

    // This band is only ten wide, 61 to 70, and anything from 71 up, or any negative input, falls
    // to the last text.
    input in 61 until 71 -> {
        "有点吵闹"
    }

    else -> {
        "非常吵"
    }
}
