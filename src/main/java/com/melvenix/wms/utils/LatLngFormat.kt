/*
 * Formats latitude and longitude from template strings. D, F and S print integer degrees, minutes
 * and seconds; d, f and s print decimal ones; L prints the cardinal direction. formatLatLng splits
 * the template by the separator, and formatCoordinate cuts each half into runs of equal
 * characters. formatSegment turns each run into text based on its letter and length, and any other
 * character is copied literally.
 */
package com.melvenix.wms.utils

import java.math.BigDecimal
import kotlin.math.abs

object LatLngFormat {
    private const val DEGREE_CHAR = 'D'
    private const val MINUTE_CHAR = 'F'
    private const val SECOND_CHAR = 'S'
    private const val CARDINAL_CHAR = 'L'
    private const val DECIMAL_DEGREE_CHAR = 'd'
    private const val DECIMAL_MINUTE_CHAR = 'f'
    private const val DECIMAL_SECOND_CHAR = 's'
    /**
     * Preset templates, in which the comma splits the latitude half from the longitude half.
     */
    private val formats: ArrayList<String> = arrayListOf(
        "d,d",
        "dddddd,dddddd",
        "dddddd°L,dddddd°L",
        "dddd°L,dddd°L",
        "dd°L,dd°L",
        "D°ffffff',D°ffffff'",
        "D°ffffff'L,D°ffffff'L",
        "D°F'ssssss\",D°F'ssssss\"",
        "D°F'ssssss\"L,D°F'ssssss\"L",
        "D°F'S\"L,D°F'S\"L",
        "LLD°F'S\",LLD°F'S\"",
        "D°F',D°F'",
        "LLD°ff',LLLD°ff'",
    )

    /**
     * 公共方法：根据指定格式，格式化经纬度信息。
     *
     * @param format    表示经纬度格式的字符串。
     * @param sep       经纬度的分隔符，如果不存在则共同使用format描述的格式。
     * @param lat       原信息中的纬度信息。
     * @param lng       原信息中的经度信息。
     *
     * @return 格式化后的经纬度信息。
     */
    fun formatLatLng(format: String, sep: String = ",", lat: Double, lng: Double): String {
        // 检查经纬度格式的模板中是否存在分隔符，并处理。
        if (format.contains(sep)){
            // contains() guarantees at least two parts, and any parts after the second are
            // ignored.
            var (fLat, fLng) = format.split(sep)

            fLat = formatCoordinate(fLat, lat, true)
            fLng = formatCoordinate(fLng, lng, false)
            return "$fLat$sep$fLng"
        } else {
            // Without the separator, the whole template serves both coordinates.
            val fLat = formatCoordinate(format, lat, true)
            val fLng = formatCoordinate(format, lng, false)
            return "$fLat$sep$fLng"
        }
    }

    /**
     * 格式化指定经度/纬度的信息。
     *
     * @param format        指定的格式。
     * @param pos           指定的坐标。
     * @param isLat         是否是纬度
     */
    private fun formatCoordinate(format: String, pos: Double, isLat: Boolean = true): String{
        // Run-length walk: a run is emitted when the character changes or the template ends.
        // "dddd°L" yields d×4, °×1, L×1, and an empty template yields "".
        val builder = StringBuilder()

        var lastChar: Char? = null
        var charStartIndex = -1

        format.forEachIndexed { index, char ->
            val isLast = index >= format.length - 1

            when {
                // 与前一个字符相同，仅在最后一个字符时输出该段落
                lastChar != null && lastChar == char -> {
                    if (isLast) {
                        builder.append(formatSegment(pos, char, index - charStartIndex + 1, isLat))
                    }
                }

                // 字符类型变化，处理之前的段落
                lastChar != null -> {
                    val segment = formatSegment(pos, lastChar!!, index - charStartIndex, isLat)
                    builder.append(segment)
                    charStartIndex = index
                    lastChar = char

                    // 如果是最后一个字符，单独处理
                    if (isLast) {
                        builder.append(formatSegment(pos, char, 1, isLat))
                    }
                }

                // 第一个字符
                else -> {
                    lastChar = char
                    charStartIndex = index
                    if (isLast) {
                        builder.append(formatSegment(pos, char, 1, isLat))
                    }
                }
            }
        }

        return builder.toString()
    }

    /**
     * 格式化指定格式的纬度/经度信息。
     *
     * @param format        表示纬度/经度的其中一个格式。
     * @param pos           指定的纬度/经度。
     * @param isLat         是否是纬度。
     *
     * @return 格式化后的字符串。
     */
    fun formatSingle(format: String, pos: Double, isLat:Boolean): String {
        return formatCoordinate(format, pos, isLat)
    }

    /**
     * Returns the live list, so changes made by callers affect every later call.
     */
    fun getFormats(): ArrayList<String> {
        return formats
    }

    /**
     * 格式化指定的坐标值：根据具体的格式，对坐标的具体值进行转换。
     *
     * @param value         指定的坐标。
     * @param char          进行经纬度转化的类型。
     * @param count         格式化类型的字符的数量，用于更具不同数量，确定格式化后转化的值的样式。
     * @param isLat         是否是纬度。
     */
    private fun formatSegment(value: Double, char: Char, count: Int, isLat:Boolean = true): String {
        // Numeric parts use the magnitude, and only the cardinal letter reflects the sign.
        val pos = abs(value)
        return when(char){
            CARDINAL_CHAR -> {
                // 判断是经度还是纬度
                if (!isLat){
                    when (count) {
                        1 -> if (value >= 0) "E" else "W" // 东经、西经
                        else -> if (value >= 0) "东经" else "西经"
                    }
                } else {
                    when (count) {
                        1 -> if (value >= 0) "N" else "S" // 北纬、南纬
                        else -> if (value >= 0) "北纬" else "南纬"
                    }
                }
            }
            // Truncates, so 116.39 prints "116".
            DEGREE_CHAR -> "${pos.toInt()}"

            // One letter prints the full Double. n letters print n decimals in the default locale,
            // so "dddd" with 39.90872 gives "39.9087".
            DECIMAL_DEGREE_CHAR -> when (count) {
                1 -> "$pos"
                else -> "%.${count}f".format(pos)
            }

            // Minutes are the fractional degrees times 60, so 116.5 gives 30. The BigDecimal is
            // built from the decimal string to avoid binary-fraction noise.
            MINUTE_CHAR -> "${sixtieths(BigDecimal(pos.toString())).toInt()}"

            DECIMAL_MINUTE_CHAR -> sixtieths(BigDecimal(pos.toString())).toDouble().let {
                when (count) {
                    1 -> "$it"
                    else -> "%.${count}f".format(it)
                }
            }

            // Seconds apply sixtieths twice: 116.5125 gives 0.5125 × 60 = 30.75, then 0.75 × 60 =
            // 45.
            SECOND_CHAR -> {
                val temp = sixtieths(BigDecimal(pos.toString()))
                "${sixtieths(temp).toInt()}"
            }

            DECIMAL_SECOND_CHAR -> {
                val temp = sixtieths(sixtieths(BigDecimal(pos.toString()))).toDouble()
                when (count) {
                    1 -> "$temp"
                    else -> "%.${count}f".format(temp)
                }
            }

            else -> CharArray(count){char}.joinToString("")
        }
    }

    /**
     * Keeps only the fractional part and scales it by 60.
     */
    private fun sixtieths(v: BigDecimal): BigDecimal =
        v.subtract(BigDecimal(v.toBigInteger())).multiply(BigDecimal(60))
}
