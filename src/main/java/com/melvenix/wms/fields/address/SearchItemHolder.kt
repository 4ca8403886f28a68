/*
 * Renders one search result row with its title, an optional distance prefix on the summary, and a
 * selection mark. bind stores the item, and observe stores the selected address pushed from an
 * AddressStore. Both paths call updateSelectionIcon, so the mark is correct whichever of the two
 * arrives first. The adapter calls observe on attach and unsubscribe on detach.
 */
package com.melvenix.wms.fields.address

import android.annotation.SuppressLint
import android.view.View
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.databinding.WmsAddressSearchItemBinding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.wms.fields.address.store.AddressStore
import com.melvenix.wms.fields.latlng.LocationManager
import com.melvenix.wms.utils.Disposable
import com.melvenix.wms.utils.observeForeverDisposable
import kotlin.math.roundToInt

class SearchItemHolder(view: View) : BaseViewHolder(view) {

    private val binder: WmsAddressSearchItemBinding by lazy {
        WmsAddressSearchItemBinding.bind(view)
    }

    /**
     * Active observer handle; null when detached or never observed.
     */
    private var subscription: Disposable? = null
    /**
     * Last address pushed by the store, compared in updateSelectionIcon.
     */
    private var selectedName: String? = null
    private var item: SearchPoiItem? = null

    @SuppressLint("SetTextI18n")
    fun bind(item: SearchPoiItem) {
        this.item = item
        updateSelectionIcon()
        binder.title.text = item.title
        item.data?.let {
            val location = LocationManager.lastLocation
            if (location != null) {
                val userLocation = LatLng(location.latitudeValue, location.longitudeValue)
                //显示与定位的距离
                val aLatLng = LatLng(it.latLonPoint.latitude, it.latLonPoint.longitude)
                //获取两点间的距离
                val distance = AMapUtils.calculateLineDistance(aLatLng, userLocation)
                // Under 1000 m the distance is rounded to metres, otherwise it is shown in
                // kilometres with two decimals, e.g. 1534.6 becomes 1.53.
                val distanceStr = if (distance < 1000) {
                    "${distance.roundToInt()}米"
                } else {
                    "${String.format("%.2f", distance / 1000)}千米"
                }
                binder.summary.text = "$distanceStr · ${item.summary}"
                // Skips the plain-summary fallback below once a distance has been written.
                return
            }
        }
        binder.summary.text = item.summary
    }

    fun observe(store: AddressStore?) {
        store?.let {
            // Dropping any earlier handle first keeps repeated attaches from stacking observers; a
            // null store leaves the current subscription untouched.
            subscription?.dispose()
            subscription = it.currentAddress.observeForeverDisposable {
                selectedName = it
                updateSelectionIcon()
            }
        }
    }

    fun unsubscribe(){
        subscription?.dispose()
        subscription = null
    }

    private fun updateSelectionIcon() {
        val selected = selectedName
        val currItem = this.item
        if (selected != null && currItem != null) {
            // Rebuilds the address in the store's form: the location-derived prefix, a bullet,
            // then the title minus that prefix. For example, prefix "X" and title "XY" give "X∙Y".
            val prefix = LocationManager.lastLocation?.formatTemplate(AddressStore.format) ?: ""
            val address = "$prefix\u2219${currItem.title.removePrefix(prefix)}"
            if (address == selected) {
                // Toggling is wrapped in runCatching, so any exception from the view is swallowed
                // and the row keeps its previous state.
                runCatching { binder.select.visible() }
                return
            }
        }
        runCatching { binder.select.gone() }
    }


}
