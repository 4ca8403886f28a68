package com.melvenix.camera.page.edit

// Shows the style pop for the current watermark and applies the returned model.
class ShowStylePopCoroutine(private val activity: EditMarkActivity) {

    suspend operator fun invoke() {
        EditMarkActivity.currentWaterMark(activity)?.let {
            val d = EditMarkStylePop(activity, it).showWithResult()
            // A null result leaves the live data untouched, so observers are not notified.
            if (d != null) {
                EditMarkActivity.waterMarkLiveData(activity).value = d
            }
        }
    }
}
