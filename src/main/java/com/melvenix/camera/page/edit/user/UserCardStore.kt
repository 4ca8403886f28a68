/*
 * Keeps a user card view on a layout in step with the selected watermark and the saved card data.
 * Both the watermark sync stream and UserCardManager.liveData lead to refreshUserCard, which
 * either installs a freshly built card view or removes it.
 */
package com.melvenix.camera.page.edit.user

import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.wms.utils.Disposable
import com.melvenix.wms.utils.observeWithLifecycle
import com.melvenix.wms.views.VDHLayout

class UserCardStore {
    private var watermarkSubscription: Disposable? = null
    private var userCardSubscription: Disposable? = null
    /**
     * Earlier subscriptions are disposed first, so calling bind again does not stack observers.
     */
    fun bind(owner: LifecycleOwner, layout: VDHLayout) {
        watermarkSubscription?.dispose()
        watermarkSubscription = WaterMarkManager.launchSync()
            .observeWithLifecycle(owner, Observer {
                refreshUserCard(layout, it)
            })

        userCardSubscription?.dispose()
        userCardSubscription = UserCardManager.liveData.observeWithLifecycle(owner){
            // Card updates carry no watermark, so the currently selected model is used.
            refreshUserCard(layout, WaterMarkManager.selectedModel)
        }
    }
    fun refreshUserCard(
        layout: VDHLayout,
        model: WaterMarkModel?,
    ) {
        // Item type 25 is the user card entry of a watermark
        val userCardItem = model?.items?.firstOrNull {
            it.type == 25
        }
        // The card is removed unless the watermark holds a switched-on user card item and at least
        // one card flag is set.
        if (userCardItem == null || !userCardItem.isSwitch || !UserCardManager.hasAnyEnabled()) {
            layout.setUserCard(null)
        } else {
            val context = layout.context
            // A new binding is built on every refresh, and tapping it opens UserCardActivity.
            layout.setUserCard(UserCardManager.createBinding(context).also { binding ->
                binding.root.setOnClickListener {
                    openUserCardActivity(layout, it)
                }
            }.root)
        }
    }

    private fun openUserCardActivity(layout: VDHLayout, view: View) {
        val context = layout.context
        context.startActivity(Intent(context, UserCardActivity::class.java))
    }

}
