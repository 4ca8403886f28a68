/*
 * Provides string keys for occlusion and the mode values, plus two palettes of MarkColorModel
 * entries. MARK_COLORS is built once and shared by every reader, while defaultColor builds a new
 * list on each access, so a caller can alter or select entries in its copy without affecting
 * others.
 */
package com.melvenix.camera.watermark

import com.melvenix.camera.watermark.model.MarkColorModel

object MarkConstants {

    val OCCLUSION = "occlusion"

    val MODE_ALL = "ALL"

    val MODE_HALF = "HALF"

    val MODE_NONE = "NONE"

    /**
     * 获取水印颜色列表
     */
    val MARK_COLORS: List<MarkColorModel> = mutableListOf(
        MarkColorModel(true),
        MarkColorModel(false, "#015FFD"),
        MarkColorModel(false, "#1AC0C0"),
        MarkColorModel(false, "#00A80D"),
        MarkColorModel(false, "#FF7A03"),
        MarkColorModel(false, "#D70007"),
        MarkColorModel(false, "#A802AA"),
        MarkColorModel(false, "#00BBFE"),
        MarkColorModel(false, "#1DE9B6"),
        MarkColorModel(false, "#64DC18"),
        MarkColorModel(false, "#FFC234"),
        MarkColorModel(false, "#FF5454"),
        MarkColorModel(false, "#CE48FD"),
        MarkColorModel(false, "#43E8FC"),
        MarkColorModel(false, "#64FEDA"),
        MarkColorModel(false, "#76FE04"),
        MarkColorModel(false, "#FEF045"),
        MarkColorModel(false, "#FFAB91"),
        MarkColorModel(false, "#EC84FD"),
        MarkColorModel(false, "#000000"),
        MarkColorModel(false, "#FFFFFF"),
    )

    /**
     * 每次调用返回一个新的颜色列表
     */
    val defaultColor: List<MarkColorModel>
        get() {
            // Gives 26 entries: the true-flag entry, three extra colors, the same 20 hex values as
            // MARK_COLORS in the same order, then two more colors appended.
            return mutableListOf(
                MarkColorModel(true),
                MarkColorModel(false, "#ffc233"),
                MarkColorModel(false, "#0023FF"),
                MarkColorModel(false, "#206C3E"),
                MarkColorModel(false, "#015FFD"),
                MarkColorModel(false, "#1AC0C0"),
                MarkColorModel(false, "#00A80D"),
                MarkColorModel(false, "#FF7A03"),
                MarkColorModel(false, "#D70007"),
                MarkColorModel(false, "#A802AA"),
                MarkColorModel(false, "#00BBFE"),
                MarkColorModel(false, "#1DE9B6"),
                MarkColorModel(false, "#64DC18"),
                MarkColorModel(false, "#FFC234"),
                MarkColorModel(false, "#FF5454"),
                MarkColorModel(false, "#CE48FD"),
                MarkColorModel(false, "#43E8FC"),
                MarkColorModel(false, "#64FEDA"),
                MarkColorModel(false, "#76FE04"),
                MarkColorModel(false, "#FEF045"),
                MarkColorModel(false, "#FFAB91"),
                MarkColorModel(false, "#EC84FD"),
                MarkColorModel(false, "#000000"),
                MarkColorModel(false, "#FFFFFF"),

                MarkColorModel(false, "#166EFB"),
                MarkColorModel(false, "#1472FD"),
            )
        }
}
