/*
 * Holds the app's web and video URLs, weekday name lists and two shared LiveData flags. Agreement
 * and user URLs are fixed when the object is first used, from AppServices.baseUrl plus a
 * timestamp; video URLs are getters, so their host is resolved on each access.
 */
package com.melvenix.camera.config

import androidx.lifecycle.MutableLiveData
import app.net.AppServices
import share.ShareHelper

object AppConstants {

    private val BASE_URL = AppServices.baseUrl

    val USER_AGREEMENT_URL = "$BASE_URL/agreement/user_agreement.html?t=${System.currentTimeMillis()}"

    val PRIVACY_POLICY_URL = "$BASE_URL/agreement/privacy_policy.html?t=${System.currentTimeMillis()}"

    private var USER_URL = "$BASE_URL/user/?ver=2&flavor=xgsyxj&t=${System.currentTimeMillis()}"

    /**
     * Runs after the properties above are initialized, so USER_URL already holds its base value
     * when the test flag is appended.
     */
    init {
        USER_URL =
            if (ShareHelper.getChannel() == "test") "$USER_URL&test=1" else USER_URL
    }

    val limitedState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(AppOnlineConfig.isBlocked)

    // Whether the user has picked the map point of the map mark (type 12); until then the row prompts for it.
    val gdMapEdited: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val WEEKDAYS_SUN_FIRST = listOf(
        "星期日",
        "星期一",
        "星期二",
        "星期三",
        "星期四",
        "星期五",
        "星期六"
    )

    /**
     * Differs from WEEKDAYS_SUN_FIRST only in its first entry.
     */
    val WEEKDAYS_SUN_DAY = listOf(
        "星期天",
        "星期一",
        "星期二",
        "星期三",
        "星期四",
        "星期五",
        "星期六"
    )

    // Host of the tutorial videos; the system property camera.staticUrl points it elsewhere (tests: the backend).
    private val STATIC_URL get() = System.getProperty("camera.staticUrl") ?: "https://static.example"

    val EDIT_DATE_VIDEO_URL get() = "$STATIC_URL/upload/study_video/edit_date.mp4"
    val EDIT_LOCATION_VIDEO_URL get() = "$STATIC_URL/upload/study_video/edit_location.mp4"
    val ADD_LR_VIDEO_URL get() = "$STATIC_URL/upload/study_video/add_lr.mp4"
    val LOCAL_WM_VIDEO_URL get() = "$STATIC_URL/upload/study_video/local_wm.mp4"
    val RECORD_WM_VIDEO_URL get() = "$STATIC_URL/upload/study_video/record_wm.mp4"

    /**
     * Reads limitedState at call time; only an exact true adds the flag, while null or false
     * returns USER_URL unchanged.
     */
    fun getUserUrlWithLimit(): String {
        return if (limitedState.value == true) "${USER_URL}&limited=1" else USER_URL
    }
}
