package com.melvenix.camera.watermark.model

/**
 * Feature keys are matched by exact string, so keep spellings stable.
 */
const val FEATURE_CENTER = "center"
const val FEATURE_BOTTOM_LINE = "bottomLine"
const val FEATURE_HIGHLIGHT = "highlight"
