/*
 * Builds an overlay that shows a QR code image, a static map image or both, chosen from the
 * switched-on items of the selected watermark model. bindData subscribes to the current watermark,
 * orientation and location, and any change calls refreshMap. refreshMap inflates one of four
 * layouts through inflateMapLayout and hands it to the VDHLayout. bindMapViews wires clicks and
 * loads the map, then swaps the QR bitmap subscription over to the new view. Tapping the map opens
 * a chooser, and the picked position is written back and saved.
 */
package com.melvenix.wms.qrmap

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.GsonUtils
import com.melvenix.camera.R
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.databinding.ActivityMapBinding
import com.melvenix.camera.databinding.QrCode1Binding
import com.melvenix.camera.databinding.QrCodeBinding
import com.melvenix.camera.databinding.QrCodeMapBinding
import com.melvenix.camera.databinding.QrOnlyMapBinding
import com.melvenix.camera.page.CameraManager
import com.melvenix.camera.page.map.MapChooser
import com.melvenix.camera.page.web.WebActivity
import com.melvenix.camera.utils.loadUrl
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.camera.watermark.modelview.toIntValue
import com.melvenix.wms.core.VBFullScreenPop
import com.melvenix.wms.fields.latlng.LocationManager
import com.melvenix.wms.fields.latlng.SimpleLocation
import com.melvenix.wms.fields.latlng.StaticMapUrl
import com.melvenix.wms.utils.Disposable
import com.melvenix.wms.utils.observeWithLifecycle
import com.melvenix.wms.views.VDHLayout
import app.net.AppServices
import kotlinx.coroutines.launch

class QrCodeMapStore {

    /**
     * bindData disposes each of these before subscribing again, so repeated calls do not stack
     * observers.
     */
    private var bindDataJob: Disposable? = null
    private var pageModeJob: Disposable? = null
    private var latLngJob: Disposable? = null
    /**
     * Holds the QR bitmap observation for the most recently bound view and is replaced on each
     * bind that finds a qrImage.
     */
    var mapDisposable: Disposable? = null


    private fun inflateMapLayout(
        hasQrCode: Boolean,
        hasMap: Boolean,
        parent: ViewGroup,
        qrItem: MarkItemModel?,
    ): View? {
        // Both items give the combined layout, a QR item alone picks one of two layouts, a map
        // item alone gives its own, and neither gives null.
        return when {
            hasQrCode && hasMap -> {
                QrCodeMapBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            }

            hasQrCode -> {
                // 根据二维码条目的默认值选择布局,空值或0使用 QrCodeBinding 布局
                val qrType = runCatching { qrItem?.defaultValue.toIntValue() }.getOrNull()
                // A failed conversion also yields null here, so a non-numeric default value falls
                // back to QrCodeBinding.
                if (qrType != null && qrType != 0) {
                    QrCode1Binding.inflate(LayoutInflater.from(parent.context), parent, false).root
                } else {
                    QrCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                }
            }

            hasMap -> {
                QrOnlyMapBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            }

            else -> null
        }
    }

    fun refreshMap(view: VDHLayout, it: WaterMarkModel?) {
        // A null model, or one with no switched-on QR or map item, clears the view's map slot.
        if (it == null) {
            view.setMapView(null)
            return
        }
        val markItems = it.items
        var qrItem: MarkItemModel? = null
        var mapItem: MarkItemModel? = null
        if (!markItems.isNullOrEmpty()) {
            // If several items match a type, the last one wins.
            markItems.forEach { item ->
                if (item.type == 22 && item.isSwitch) {
                    qrItem = item
                } else if (item.type == 12 && item.isSwitch) {
                    mapItem = item
                }
            }
        }
        if (mapItem == null && qrItem == null) {
            view.setMapView(null)
            return
        }
        // The QR code counts only in portrait, so in landscape a QR-only model inflates nothing
        // and the slot is cleared below.
        val layoutView = inflateMapLayout(
            hasQrCode = qrItem != null && (CameraManager.isPortrait),
            hasMap = mapItem != null,
            parent = view,
            qrItem = qrItem,
        )
        if (layoutView == null) {
            view.setMapView(null)
            return
        }
        bindMapViews(layoutView, qrItem, mapItem, it)
        view.setMapView(layoutView)
    }

    private fun bindMapViews(
        layoutView: View,
        qrItem: MarkItemModel?,
        mapItem: MarkItemModel?,
        waterMark: WaterMarkModel?
    ) {
        // Either view may be absent, depending on the inflated layout.
        val mapImage: ImageView? = layoutView.findViewById(R.id.mapImage)
        val qrImage: ImageView? = layoutView.findViewById(R.id.qrImage)
        mapImage?.setOnClickListener { onMapImageClick(mapItem, it) }
        qrImage?.singleClick {
            WebActivity.start(
                it.context,
                "${AppServices.baseUrl}/share/",
                "二维码信息"
            )
        }

        // The item's saved position wins over the last device location, and with neither the map
        // image stays unloaded.
        val latLng = mapItem?.latLngValue
            ?: LocationManager.lastLocation?.let {
                LatLng(it.latitudeValue, it.longitudeValue)
            }
        if (latLng != null) {
            mapImage?.loadUrl(StaticMapUrl.getStaticMapUrl(latLng))
        }

        qrImage?.scaleType = ImageView.ScaleType.FIT_CENTER

        // QRCodeManager gets the device location, or null, regardless of the map item's position.
        val simpleLoc = LocationManager.lastLocation
        QRCodeManager.currentLatLng = (
            if (simpleLoc != null) LatLng(simpleLoc.latitudeValue, simpleLoc.longitudeValue) else null
        )

        if (qrImage != null) {
            // Disposing the previous observer stops detached QR views from still receiving
            // bitmaps.
            mapDisposable?.dispose()
            val liveData = QRCodeManager.getBitmapLiveData()
            mapDisposable = liveData.observeWithLifecycle(
                layoutView.context as ComponentActivity,
                Observer<Bitmap?> {
                    qrImage.setImageBitmap(it)
                }
            )
        }


    }

    /**
     * Orientation and location events carry no model, so their handlers reread the selected one.
     */
    fun bindData(owner: LifecycleOwner, view: VDHLayout) {
        bindDataJob?.dispose()
        pageModeJob?.dispose()
        latLngJob?.dispose()
        bindDataJob = WaterMarkManager.getCurrentLiveData().observeWithLifecycle(owner, Observer {
            refreshMap(view, it)
        })

        pageModeJob = CameraManager.orientationLiveData.observeWithLifecycle(owner, Observer { _ ->
            refreshMap(view, WaterMarkManager.getSelectedModel())
        })

        latLngJob = LocationManager.locationLive.observeWithLifecycle(owner, Observer<SimpleLocation?> {
            refreshMap(view, WaterMarkManager.getSelectedModel())
        })

    }

    private fun onMapImageClick(mapItem: MarkItemModel?, view: View) {
        if (AppConstants.limitedState.value == true) return
        if (mapItem == null) return
        // Clicks stay off while the chooser is open. If there is no lifecycle owner, launch is
        // skipped and the view is re-enabled at once.
        view.isClickable = false
        view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            val pop: VBFullScreenPop<ActivityMapBinding, LatLng> = MapChooser(
                view.context,
                mapItem.latLngValue
            )
            // Dismissing without a result leaves the item unchanged.
            val chooseLatlng = pop.showWithResult() ?: return@launch
            // A serialization failure is swallowed, yet the edited flag is still set and the model
            // saved.
            runCatching {
                mapItem.value = GsonUtils.toJson(chooseLatlng)
            }
            AppConstants.gdMapEdited.value = true
            WaterMarkManager.saveCurrent()
        }?.invokeOnCompletion { view.isClickable = true }
            ?: run { view.isClickable = true }
    }

}
