package com.melvenix.camera.page.edit

import com.melvenix.camera.pop.wms.MarkerMarketPop

// Emits 1 to the market result flow, then closes the activity.
class MarketEmitFinishCoroutine(private val activity: EditMarkActivity) {

    suspend operator fun invoke() {
        // Emit comes before finish, so the value is sent while the activity is still alive.
        MarkerMarketPop.activeFlow.emit(1)
        activity.finish()
    }
}
