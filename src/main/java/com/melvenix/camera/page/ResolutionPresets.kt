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
        ResolutionRatioActivity.ResolutionModel("当前机型推荐", id = 0, desc = "%s，约1.23MB", width = 1920, height = 2560),
        ResolutionRatioActivity.ResolutionModel("低清", id = 1, desc = "%s，约100KB",width = 480, height = 640),
        ResolutionRatioActivity.ResolutionModel("普清", id = 2, desc = "%s，约400KB",width = 1200, height = 1600),
        ResolutionRatioActivity.ResolutionModel("标清", id = 3, desc = "%s，约1MB",width = 1920, height = 2560),
        ResolutionRatioActivity.ResolutionModel("高清", id = 4, desc = "%s，约4MB",width = 3120, height = 4160),
    )
}
