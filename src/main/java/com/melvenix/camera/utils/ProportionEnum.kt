/*
 * Lists the aspect choices, each pairing an icon, a long-over-short side ratio, and its label.
 */
package com.melvenix.camera.utils

import com.melvenix.camera.R

/**
 * 3:4 9:16 1:1
 * */
enum class ProportionEnum(val img: Int, val ratio: Float, val ratioString: String) {

    FOUR_THREE(R.drawable.hf_34_icon, (4f / 3f), "3:4"),//3:4

    SIXTEEN_NINE(R.drawable.hf_916_icon, (16f / 9f), "9:16"),//9:16

    ONE_ONE(R.drawable.hf_11_icon, 1f, "1:1")//1:1
}
