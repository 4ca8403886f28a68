/*
 * Shows a route made of photo points on an AMap map inside a frame layout, and lets the host edit
 * it. The host passes a PhotoLineModel to init or loadModel, forwards its lifecycle to the map
 * through onCreate, onResume, onPause and onDestroy, and then changes points with addPoint,
 * removePoint, updateLastPoint, updateSelectPoint or selectPoint. Each change edits the model's
 * items list in place and calls refreshMap, which redraws markers, labels and the polyline from
 * scratch. selectItem is state shared by all of these: it limits refreshMap to the points up to
 * and including that index.
 */
package com.melvenix.camera.page.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ActivityPhotoLineMapDetailBinding
import com.melvenix.camera.databinding.PhotoLineMarkerDescLayoutBinding
import com.melvenix.camera.databinding.PhotoLineMarkerLayoutBinding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.watermark.model.PhotoLineModel
import kotlinx.coroutines.launch

/**
 * 高德地图路线
 */
class PhotoLineView(ctx: Context, attr: AttributeSet? = null) : FrameLayout(ctx, attr) {
    val ctx: Context get() = context

    /**
     * Inflated without a parent and attached in init, so the layout's root params are not applied
     * from this frame.
     */
    val binding = ActivityPhotoLineMapDetailBinding.inflate(LayoutInflater.from(ctx))
    /**
     * The model is mutated directly, so every point change here also changes the caller's object.
     */
    var editMode: PhotoLineModel? = null
    /**
     * Index of the last point that refreshMap draws, and the slot that updateSelectPoint
     * overwrites.
     */
    var selectItem: Int = 0
    var refreshCallBack: (() -> Unit)? = null //更新回调
    var updatePoint: (() -> Unit)? = null //更新点位

    /**当前定位点数*/
    fun pointCount(): Int = editMode?.items?.size ?: 0

    /**
     * setupMap runs here, so the map's settings and click listener are in place before the host
     * calls onCreate.
     */
    init {
        addView(binding.root)
        setupMap()
    }

    /**添加点位*/
    fun addPoint(item: LatLng) {
        editMode?.apply {
            if (items == null) {
                items = mutableListOf()
            }
            items!!.add(item)
            // Selects the new point, so the whole route, including it, is drawn.
            selectItem = pointCount() - 1
            refreshMap()
        }
    }

    /**构建地图标记文字*/
    fun createMarkerBitmap(i: Int, size: Int): Bitmap {
        // size becomes the last index, and 999 marks that i is that last index. Example: size 3
        // and i 2 gives size 2, which equals i, so the last-point background is used. With a
        // single point, i 0 gets the "起" label and the last-point background.
        var size = size - 1
        if (size == i) size = 999
        val view = PhotoLineMarkerLayoutBinding.inflate(LayoutInflater.from(context))
        view.itemPosition.text = if (i == 0) "起" else (i + 1).toString()
        if (999 == size) {
            view.itemPosition.setBackgroundResource(R.drawable.photo_line_marker_bg_item_last)
        }
        // UNSPECIFIED specs let the layout take its natural size, and the layout call is needed so
        // that draw has bounds to render into an offscreen bitmap.
        view.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.root.layout(0, 0, view.root.measuredWidth, view.root.measuredHeight)
        val bitmap =
            Bitmap.createBitmap(view.root.measuredWidth, view.root.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.root.draw(canvas)
        return bitmap
    }

    /**构建地图标文字*/
    fun createTextBitmap(text: String, textSize: Float = 11f): Bitmap {
        val view = PhotoLineMarkerDescLayoutBinding.inflate(LayoutInflater.from(context))
        // Size is in sp, so the label scales with the user's font setting.
        view.itemPosition.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        view.itemPosition.text = text
        view.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.root.layout(0, 0, view.root.measuredWidth, view.root.measuredHeight)
        val bitmap =
            Bitmap.createBitmap(view.root.measuredWidth, view.root.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.root.draw(canvas)
        return bitmap
    }

    /**删除点位*/
    fun removePoint(i: Int) {
        val size = editMode?.items?.size ?: 0
        // An index at or past the end is ignored and leaves the map unchanged.
        if (size <= i) return
        editMode?.items?.removeAt(i)
        // After a removal the selection always moves to the last remaining point, not to the
        // neighbour of the removed one.
        selectItem = pointCount() - 1
        refreshMap()
    }

    /**设置地图*/
    fun setupMap() {
        // Every gesture is turned off, so the camera is moved only by refreshMap's animations.
        binding.mapView.map.let {
            val uiSetting = it.uiSettings
            uiSetting.isZoomControlsEnabled = false //是否展示缩放按钮
            uiSetting.isRotateGesturesEnabled = false //是否允许双指旋转手势
            uiSetting.isZoomGesturesEnabled = false //是否允许缩放手势操作
            uiSetting.isTiltGesturesEnabled = false //是否允许双指倾斜手势
            uiSetting.isScrollGesturesEnabled = false //是否允许滑动手势操作
            uiSetting.setLogoEnable(false) //去除logo
            // A negative bottom margin moves the map logo down, out of the visible area.
            uiSetting.setLogoBottomMargin(-100)

            //点击地图回调
            it.setOnMapClickListener {
                // Taps on the map are passed to the host and do not add points here.
                updatePoint?.invoke()
            }
        }
    }

    /** 初始化地图设置*/
    fun init(c: PhotoLineModel?) {
        editMode = c
        // A null model or one with no points hides the whole view and skips loading.
        if (c == null || c.items.isNullOrEmpty()) {
            this.isVisible = false
            return
        }
        this.isVisible = true
        loadModel(c)
    }

    fun onCreate() {
        // Passing null means the map restores no saved instance state.
        binding.mapView.onCreate(null)
    }

    fun onDestroy() {
        binding.mapView.onDestroy()
    }

    fun onPause() {
        binding.mapView.onPause()
    }

    fun onResume() {
        binding.mapView.onResume()
    }

    fun locationIfNeeded() {
        // Fetches a fresh location only when the model asks for it and a route already exists to
        // update.
        if (editMode?.autoLocation == true && !editMode?.items.isNullOrEmpty()) {
            resetLocation()
        }
    }

    /**刷新距离和照片数*/
    fun refreshInfo() {
        binding.itemDistance.text = editMode?.distance
        binding.itemPhotcCount.text = editMode?.count?.toString()
    }

    /**刷新地图*/
    fun refreshMap() {
        binding.itemCount.text = "${pointCount()}"
        binding.itemDistance.text = editMode?.distance
        binding.itemPhotcCount.text = editMode?.count?.toString()
        // Clearing first means every call redraws everything, so the map never keeps stale markers
        // or lines.
        binding.mapView.map.clear()
        if (pointCount() <= 0) return
        val builder = LatLngBounds.builder()
        //标注
        val size = pointCount().coerceAtMost(selectItem + 1)
        val points = mutableListOf<LatLng>()
        for (i in 0 until size) {
            val item = editMode!!.items!![i]
            // Number markers sit centred on the point, with zIndex 11 above the line's 10.
            val option = MarkerOptions()
                .position(item)
                .visible(true)
                .anchor(0.5f, 0.5f)
                .zIndex(11f)
                .icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(i, size)))
            binding.mapView.map.addMarker(option)
            builder.include(item)
            points.add(item)
            // The time label appears only when a route has at least two drawn points. If the model
            // has no start time, the current time is shown.
            if (i == 0 && size > 1) {
                //起点
                val time =
                    DateFormat.format(
                        "HH:mm",
                        editMode!!.startTime ?: System.currentTimeMillis()
                    ).toString()
                val option =
                    MarkerOptions()
                        .position(item)
                        .visible(true)
                        .anchor(0.5f, 1.2f)
                        .zIndex(11f)
                        .icon(BitmapDescriptorFactory.fromBitmap(createTextBitmap(time)))
                binding.mapView.map.addMarker(option)
            }
            // The last drawn point, which need not be the last stored point, gets the "当前位置"
            // label.
            if (i == size - 1) {
                //结束点
                val option =
                    MarkerOptions()
                        .position(item)
                        .visible(true)
                        .anchor(0.5f, 1.2f)
                        .zIndex(11f)
                        .icon(BitmapDescriptorFactory.fromBitmap(createTextBitmap("当前位置", 10f)))
                binding.mapView.map.addMarker(option)
            }
        }
        // A single point gives bounds with no extent, so it gets a fixed zoom of 15 and returns
        // before drawing a line.
        if (size == 1) {
            //单点缩放
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(points[0], 15f)
            binding.mapView.map.animateCamera(cameraUpdate)
            return
        }
        //路线
        val options = mutableListOf<BitmapDescriptor>().apply {
            add(BitmapDescriptorFactory.fromResource(R.mipmap.map_texture))
            add(BitmapDescriptorFactory.fromResource(R.mipmap.map_texture))
        }
        // Indices 0 and 1 pick the textures above for the line's segments.
        val indexList = mutableListOf<Int>().apply {
            add(0)
            add(1)
        }
        val polyline = PolylineOptions()
        polyline.width(20f.dp2px)
        synchronized(points) {
            polyline.addAll(points)
        }
        polyline.setCustomTextureList(options)
        polyline.setCustomTextureIndex(indexList)
        polyline.zIndex(10f)
        binding.mapView.map.addPolyline(polyline)

        //缩放地图
        val bounds = builder.build()
        val cameraUpdate =
            CameraUpdateFactory.newLatLngBounds(bounds, 60.dp2px)
        binding.mapView.map.animateCamera(cameraUpdate)
    }

    /**加载配置*/
    fun loadModel(lineModel: PhotoLineModel) {
        editMode = lineModel
        // An empty model is not drawn here; instead the current location is fetched, and
        // updateLastPoint then adds it as the first point.
        if (lineModel.items.isNullOrEmpty()) {
            //定位当前位置
            resetLocation()
            return
        }
        selectItem = pointCount() - 1
        refreshMap()
        // Tells the host that the model was reloaded, after the map has been redrawn.
        refreshCallBack?.invoke()
    }

    /**更新指定定位，最后个点*/
    fun updateLastPoint(item: LatLng) {
        editMode?.apply {
            if (items == null) {
                items = mutableListOf()
            }
            // With zero or one point the list is reset to this single point. With more, only the
            // final point is replaced and selectItem stays as it was.
            if (items!!.size <= 1) {
                items!!.clear()
                items!!.add(item)
                this@PhotoLineView.selectItem = 0
            } else {
                items!!.removeAt(items!!.size - 1)
                items!!.add(item)
            }
        }
        refreshMap()
        refreshCallBack?.invoke()
    }

    /**更新选中位置*/
    fun updateSelectPoint(item: LatLng) {
        // When the selection is out of range or there are no points, the point is first appended.
        // addPoint moves selectItem onto it, so the replacement below writes the same point back.
        if (selectItem >= pointCount() || pointCount() <= 0) {
            addPoint(item)
        }
        editMode?.apply {
            if (items == null) {
                items = mutableListOf()
            }
            items!!.removeAt(selectItem)
            items!!.add(selectItem, item)
            refreshMap()
        }
    }

    /**更新当前定位点*/
    fun resetLocation() {
        (ctx as? FragmentActivity)?.lifecycleScope?.launch {
            // Any exception from the location call is swallowed, and the route stays unchanged.
            kotlin.runCatching {
                val location = AmapLocationManager.updateLocation(context)
                if (location == null) {
                    Toast.makeText(ctx, "定位失敗", Toast.LENGTH_LONG).show()
                    // Ends the coroutine after the toast, so a failed fix never reaches
                    // updateLastPoint.
                    return@launch
                }
                updateLastPoint(LatLng(location.latitudeValue, location.longitudeValue))
            }
        }
    }

    /**选中指定点位并刷新地图*/
    fun selectPoint(index: Int) {
        // No range check here; refreshMap limits the drawn count to the number of points.
        selectItem = index
        refreshMap()
    }
}
