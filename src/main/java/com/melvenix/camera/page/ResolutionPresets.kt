/*
 * Holds the fixed photo resolution presets that createImageCapture looks up by resolutionId, using
 * the first entry when an id is unknown.
 */
package com.melvenix.camera.page

object ResolutionPresets {

    /**
     * Every size is 3:4 with height above width; ids 0 and 3 share 1920x2560.
     */
    val PRESETS: List<ResolutionRatioActivity.ResolutionModel> = listOf(
        ResolutionRatioActivity.ResolutionModel("当前机型推荐", resolutionId = 0, extra = "%s，约1.23MB", widthPx = 1920, heightPx = 2560),
        ResolutionRatioActivity.ResolutionModel("低清", resolutionId = 1, extra = "%s，约100KB",widthPx = 480, heightPx = 640),
        ResolutionRatioActivity.ResolutionModel("普清", resolutionId = 2, extra = "%s，约400KB",widthPx = 1200, heightPx = 1600),
        ResolutionRatioActivity.ResolutionModel("标清", resolutionId = 3, extra = "%s，约1MB",widthPx = 1920, heightPx = 2560),
        ResolutionRatioActivity.ResolutionModel("高清", resolutionId = 4, extra = "%s，约4MB",widthPx = 3120, heightPx = 4160),
    )
}
