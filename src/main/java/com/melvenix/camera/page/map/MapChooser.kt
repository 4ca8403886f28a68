/*
 * Shows a full-screen map popup where the user drags the map to pick a point, and returns that
 * point as a LatLng. The chosen point is kept in locationData. Once the map has loaded, camera
 * moves write the map centre into locationData, and an observer moves the marker to match. Search
 * and relocate also set locationData and then animate the camera. Confirm returns the current
 * value through finishWithResult, and cancel just dismisses. The MapView lifecycle is forwarded by
 * hand: it is created and resumed in initAMap and destroyed in onDestroy.
 */
package com.melvenix.camera.page.map

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.ActivityMapBinding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.widget.CustomHighLightLayout
import com.melvenix.wms.core.VBFullScreenPop
import com.melvenix.wms.fields.latlng.LocationManager
import com.kaopiz.kprogresshud.KProgressHUD
import kotlinx.coroutines.launch
import tip.showTip

/**
 * When no location is known, initData defaults to null, so the map opens at its default camera and
 * shows no marker until the camera first moves.
 */
class MapChooser(context: Context, initData: LatLng? = LocationManager.lastLocation?.let { LatLng(it.latitudeValue, it.longitudeValue) }) :
    VBFullScreenPop<ActivityMapBinding, LatLng>(context, ActivityMapBinding::inflate) {

    // Created on the first non-null location by updateMarker; after that it is only repositioned.
    private var marker: Marker? = null
    private val aMap get() = viewBinding.mapView.map
    private val locationData = MutableLiveData<LatLng?>(initData)

    override fun onCreate() {
        super.onCreate()
        // The tip shows once, because the flag is stored right after the first display.
        if (AppSettings.isMapHintShown() == false) {
            context.showTip("拖动地图选择展示范围")
            AppSettings.setMapHintShown(true)
        }
        initAMap()
        // Keeps the whole popup above the soft keyboard while the search field or other inputs
        // have focus.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root, ::applyImeInsets)

    }

     private fun initAMap() {
        // The map view must receive onCreate before its map object is used below.
        viewBinding.mapView.onCreate(null)
        viewBinding.mapView.onResume()

        // 禁用旋转、缩放等手势
        val uiSettings = aMap.uiSettings
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isZoomGesturesEnabled = false
        uiSettings.isTiltGesturesEnabled = false

        // The observer and camera listener are attached only after loading, so earlier changes to
        // locationData draw no marker.
        aMap.addOnMapLoadedListener {
            onMapLoaded(aMap)
        }
        // Posting waits until the map view has been laid out; its width and height would still be
        // 0 during onCreate.
        viewBinding.mapView.post {
            addOverlays(viewBinding)
        }

        // 整个搜索布局本身就是按钮，点击跳转到搜索页
        viewBinding.rlSearchClick.setOnClickListener {
            onSearchClick(it)
        }
        viewBinding.tvMapCancel.setOnClickListener {
            onCancelClick(it)
        }
        viewBinding.ivResetLocate.setOnClickListener {
            onLocateClick(it)
            //  点击重新定位
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.mapView.onDestroy()
    }

    private fun onMapLoaded(aMap: AMap) {
        // LiveData delivers its current value as soon as it becomes active, so the marker appears
        // at initData right away.
        locationData.observe(this) {
            it?.let { updateMarker(it) }
        }

        // 初始位置
        locationData.value?.let {
            this.aMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    it,
                    15f
                )
            )
        }

        // 监听地图移动或缩放
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {
                // 正在移动或缩放
                if (cameraPosition != null) {
                    // The value updates on every frame of a drag, so the marker follows the map
                    // centre continuously.
                    locationData.value = cameraPosition.target
                }
            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                // 停止移动或缩放
                if (cameraPosition != null) {
                    locationData.value = cameraPosition.target
                }
            }
        })

    }

    private fun addOverlays(viewBinding: ActivityMapBinding) {
        //添加高亮
        val highLightLayout = CustomHighLightLayout(context)
        // Horizontal offset example: with a 1080 px wide map and density 3, the third argument is
        // 540 - 150 = 390.
        highLightLayout.setHighlightRect(
            100.dp2px,
            100.dp2px,
            (viewBinding.mapView.width / 2  - 50.dp2px).toFloat(),
            (viewBinding.mapView.measuredHeight / 2 - 51.dp2px).toFloat()
        )
        (viewBinding.mapView).apply {
            removeView(highLightLayout)
            addView(highLightLayout)
        }

        // 底部布局   button
        val bottom = inflate(viewBinding.mapView.context, R.layout.view_map_bottom, null).apply {
            findViewById<TextView>(R.id.tv_map_confirm).setOnClickListener {
                onConfirmClick(it)
            }
        }

        (viewBinding.mapView).apply {
            removeView(bottom)
            addView(bottom)
        }
    }

    private fun onSearchClick(v: View) {
        // Blocks repeated taps while the search popup is open. invokeOnCompletion turns clicks
        // back on whether the coroutine finishes, fails or is cancelled.
        v.isClickable = false
        lifecycleScope.launch {
            // A null result means the user left search without choosing, so the current point is
            // kept.
            MapSearch(v.context, locationData.value, null).showWithResult()?.let {
                locationData.value = it
                // The animation fires camera callbacks, which write the same target back into
                // locationData.
                aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(locationData.value, 15f))
            }

        }.invokeOnCompletion {
            v.isClickable = true
        }
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    private fun onLocateClick(it: View) {
        resetLocation()
    }

    private fun onConfirmClick(it: View) {
        finishWithResult(locationData.value)
    }

    private fun applyImeInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val imeHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The root's bottom margin becomes the keyboard height, for example 0 when the
            // keyboard is hidden.
            bottomMargin = imeHeight
        }
        // Returning CONSUMED stops child views from applying these insets a second time.
        return WindowInsetsCompat.CONSUMED
    }


    private fun resetLocation() {
        lifecycleScope.launch {
           val p =  KProgressHUD.create(context).apply {
                show()
            }
            // runCatching swallows any exception from the location calls, so the progress dialog
            // below is always dismissed.
            runCatching {
                // Without permission, the map moves only if updateLocation reports success. With
                // permission, it moves to lastLocation whatever updateLocation returns.
                if(LocationManager.hasLocationPermission(context).not()){

                    val success = LocationManager.updateLocation(context, true) == true
                    if(success){
                        // 更新地图
                        LocationManager.lastLocation?.let {
                            locationData.value = LatLng(it.latitudeValue, it.longitudeValue)
                            aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(locationData.value, 15f))

                        }

                    }
                }else {
                    LocationManager.updateLocation(context, true)
                    LocationManager.lastLocation?.let {

                        locationData.value = LatLng(it.latitudeValue, it.longitudeValue)
                        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(locationData.value, 15f))
                    }
                }
            }

            p.dismiss()
        }
    }

    private fun updateMarker(locationData: LatLng) {
        // The first call builds the marker with a custom icon at zIndex 3. Later calls fall
        // through to setPosition.
        if(marker == null){
            // 高德小蓝点
            val customIcon = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.icon_location
                )
            )

            // 创建小蓝点的 MarkerOptions
            val markerOptions = MarkerOptions()
                .position(locationData)
                .zIndex(3f)
                .icon(customIcon) // 使用自定义图标高德地图的小蓝点图标
            aMap?.run {
                // 添加或更新 marker
                if (marker == null) {
                    marker = addMarker(markerOptions)
                } else {
                    marker?.setMarkerOptions(markerOptions) // 更新 Marker 的位置
                }
            }

            marker?.setPosition(locationData) // 更新 Marker 的位置

            return
        }
        marker?.setPosition(locationData)

    }


}
