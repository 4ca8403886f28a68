package com.melvenix.camera.page.edit.common

/**
 * 将数字按 lengthTarget 进行左侧补零，失败时返回原数字字符串。
 */
fun Int.padNumber(lengthTarget: Int): String = try {
    //数字长度
    val length = this.toString().length
    //数字长度和目标长度一致
    if (length == lengthTarget) {
        this.toString()
    } else if (length > lengthTarget) {
        this.toString()
    } else {
        //需要补0的数量
        val addLength = lengthTarget - length
        // Left-pads with zeros, so 7.padNumber(3) gives "007".
        val sb = StringBuilder("")
        var i = 0
        while (i < addLength) {
            sb.append("0")
            i++
        }
        sb.append(this.toString()).toString()
    }
} catch (e: Throwable) {
    this.toString()
}

/** Same as [Int.padNumber], called with the number as first argument. */
@JvmName("padNumberOf")
fun padNumber(number: Int, lengthTarget: Int): String = number.padNumber(lengthTarget)
