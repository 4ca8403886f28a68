package com.melvenix.camera.page

import app.ads.AdManager
import com.bumptech.glide.Glide
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible

/**
 * The top ad of the main screen (online config main_top_ad, CSJ only, keys "appId:::posId"): its
 * image goes into adView; without a config or an ad the slot is hidden.
 */
fun MainActivity.loadMainTopAd() {
    val config = AppOnlineConfig.mainTopAdConfig
    val ids = config?.optString("keys")?.split(":::")
    if (!config?.optString("platform").equals("csj", true) || ids?.size != 2) {
        binding.adView.gone()
        return
    }
    AdManager.loadImageAd(this, ids[1]) { imageUrl ->
        if (imageUrl == null) {
            binding.adView.gone()
        } else if (!isDestroyed) {
            Glide.with(this).load(imageUrl).into(binding.adView)
            binding.adView.visible()
        }
    }
}
