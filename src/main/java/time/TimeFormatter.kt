package time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time text of templates whose time item is formatted by a format type and a link mark
 * (MarkItemModel.timeFormatType / timeLinkLine, the choices of the time-format popup pop_time_format:
 * a list of formats and "-" or "." between the date parts) instead of by a date pattern.
 */
class TimeFormatter private constructor() {

    companion object {
        val instance: TimeFormatter by lazy { TimeFormatter() }

        /** timeLinkLine value for "-" between year, month and day; any other value gives ".". */
        const val LINK_LINE = 1

        /**
         * Module ids of the templates that use the format type. None of the templates this build knows
         * offers the time-format popup, so the set is empty and every template keeps its date pattern.
         */
        private val TAI_CHI_MODEL_IDS: Set<Int> = emptySet()

        /** Patterns by format type; "-" is replaced by the link mark. */
        private val PATTERNS = listOf(
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
            "yyyy-MM-dd EEEE HH:mm"
        )
    }

    fun isTaiChiModel(modelId: Int?): Boolean = modelId != null && modelId in TAI_CHI_MODEL_IDS

    /**
     * [timeMillis] as text of format type [formatType] (an unknown type gives type 0) with the date
     * parts joined by "-" for [linkLine] 1 and "." otherwise. Example: type 0, link 0 gives
     * "2024.03.05 09:07".
     */
    fun getTime(timeMillis: Long, formatType: Int, linkLine: Int): String {
        val pattern = PATTERNS.getOrElse(formatType) { PATTERNS[0] }
            .replace("-", if (linkLine == LINK_LINE) "-" else ".")
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
    }
}
