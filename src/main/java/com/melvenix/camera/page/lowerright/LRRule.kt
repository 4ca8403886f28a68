/*
 * Holds the length limits for a template's title and optional user name. ruleForTemplate maps
 * templates 1–17 to a rule and returns null for any other number, which makes the edit popup
 * close.
 */
package com.melvenix.camera.page.lowerright

import androidx.annotation.Keep

@Keep
data class LRRule(
    val minLen: Int = 0,
    val maxLen: Int = 6,
    val hasUserName: Boolean = false,
    val userMaxLen: Int = 16,
    val userMinLen: Int = 0
) {
    companion object {
        fun ruleForTemplate(template: Int): LRRule? {
            return when (template) {
                1, 2, 3 -> LRRule(4, 4)
                4 -> LRRule(4, 6)
                5 -> LRRule(4, 6, hasUserName = true)
                6, 7, 8, 9 -> LRRule(2, 2)
                10, 11 -> LRRule(6, 6)
                12, 13, 14 -> LRRule(4, 4)
                15 -> LRRule(4, 6)
                16, 17 -> LRRule(4, 4)
                else -> null
            }
        }
    }
}
