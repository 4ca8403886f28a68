/*
 * A full-screen pop that lets the user pick a point on an AMap map and returns it as a LatLng.
 * Panning, tapping the map, tapping a list item or choosing a MapSearch result all go through
 * animateToLocation, which moves one marker and the camera and records lastLocation. Panning and
 * tapping the map also start a nearby POI search that fills searchList. The second tab shows
 * collectList, which is loaded from AddressCollectManager when the pop opens. One adapter shows
 * either list according to currentShow, and the save button returns lastLocation through
 * finishWithResult.
 */
package com.melvenix.camera.page.map

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import collect.AddressCollectManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ActivityPhotoLineSelectAddressMapBinding
import com.melvenix.camera.databinding.ActivityPhotoLineSelectAddressMapItemBinding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.AddressModel
import com.melvenix.wms.core.VBFullScreenPop
import com.melvenix.wms.pop.CenterConfirmPop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.amap.api.services.poisearch.PoiSearch as PoiSearcher

class AddressSelectChooser(
    val ctx: Context
) : VBFullScreenPop<ActivityPhotoLineSelectAddressMapBinding, LatLng>(
    ctx, ActivityPhotoLineSelectAddressMapBinding::inflate
) {
    val searchList = ArrayList<AddressModel>()
    /**
     * Saved addresses; new ones are inserted at index 0, and contains/remove checks rely on
     * AddressModel equality.
     */
    val collectList = ArrayList<AddressModel>()
    val adapter: AddressAdapter = AddressAdapter()

    /**
     * 0 shows searchList; any other value shows collectList. The adapter count, getItem and bind3
     * all read it, so they must change together with notifyDataSetChanged.
     */
    var currentShow: Int = 0
    /**
     * Set by every animateToLocation call; if the map has not moved yet it is still null, and save
     * returns null.
     */
    private var lastLocation: LatLng? = null
    private var marker: Marker? = null
    /**
     * Bumped by each loadSearch call so a finished search can tell whether a newer one has started
     * since.
     */
    private var searchSeq: Int = 0

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView lifecycle is driven by hand: onCreate and onResume run in initViews, and
        // onDestroy runs here.
        viewBinding.mapView.onDestroy()
    }

    private fun initMap() {
        val mapView = viewBinding.mapView
        val aMap: AMap = mapView.map
        aMap.uiSettings.isRotateGesturesEnabled = false
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(it: CameraPosition?) {

            }

            // After a pan or zoom ends, the marker is recentred on the new camera target at the
            // current zoom, and POIs around that point are reloaded.
            override fun onCameraChangeFinish(it: CameraPosition?) {
                if (it == null) return
                val latLng: LatLng = it.target
                animateToLocation(latLng, it.zoom)
                loadSearchInPage(latLng)
            }
        })
        // A tap uses the default zoom of 15, so a tap at another zoom level also zooms the map.
        aMap.setOnMapClickListener { latLng ->
            animateToLocation(latLng)
            loadSearchInPage(latLng)
        }
    }

    private fun initViews() {
        initMap()

        val binding = viewBinding
        binding.ivBack.setOnClickListener {
            dismiss()
        }

        binding.addressView.layoutManager = LinearLayoutManager(ctx)
        binding.addressView.adapter = adapter

        // The button stays unclickable while the MapSearch dialog is open and becomes clickable
        // again when the coroutine completes, whether or not a point was chosen. A chosen point
        // only calls animateToLocation; loadSearchInPage is not called directly here.
        binding.rlSearchClick.setOnClickListener { v ->
            v.isClickable = false
            lifecycleScope.launch {
                val mapSearch = MapSearch(v.context, null, null)
                val latLng: LatLng? = mapSearch.showWithResult()
                if (latLng != null) {
                    animateToLocation(latLng)
                }
            }.invokeOnCompletion {
                v.isClickable = true
            }
        }
        // Switches to the search tab. The adapter must be refreshed because item count and binding
        // both depend on currentShow.
        binding.itemAddress.setOnClickListener {
            currentShow = 0
            binding.itemTag0.visible()
            binding.itemTag1.gone()
            adapter.notifyDataSetChanged()
        }
        binding.itemCollect.setOnClickListener {
            currentShow = 1
            binding.itemTag1.visible()
            binding.itemTag0.gone()
            adapter.notifyDataSetChanged()
        }

        // The finally block makes the button clickable again even if finishWithResult throws.
        binding.save.setOnClickListener {
            it.isClickable = false
            try {
                finishWithResult(lastLocation)
            } finally {
                it.isClickable = true
            }
        }

        // The pop has no saved state to pass, so null is given.
        viewBinding.mapView.onCreate(null)
        viewBinding.mapView.onResume()

        loadData()
    }

    /**
     * Loads the saved addresses on the IO dispatcher, then centres the map on the device location,
     * which also triggers the first POI search.
     */
    private fun loadData() {
        lifecycleScope.launch {
            collectList.clear()

            val locations: MutableList<AddressModel>? =
                withContext(Dispatchers.IO) { AddressCollectManager.instance.loadAll() }
            // A null or empty result leaves collectList empty.
            if (!(locations.isNullOrEmpty())) {
                collectList.addAll(locations)
            }

            resetLocation()
        }
    }

    /**
     * The list is cleared and redrawn right away, so results for the old point disappear while the
     * new search runs.
     */
    private suspend fun loadSearch(latLng: LatLng) {
        val seq = ++searchSeq
        searchList.clear()
        adapter.notifyDataSetChanged()

        // Queries up to 20 POIs from a fixed list of category names within 2000 m of the point,
        // sorted by distance. Any exception is logged and the method returns, leaving the list
        // empty.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                val poiSearch = PoiSearcher.Query(
                    "", "汽车服务,汽车销售,汽车维修,摩托车服务,餐饮服务,购物服务,生活服务,体育休闲服务,医疗保健服务,住宿服务,风景名胜,商务住宅,政府机构及社会团体,科教文化服务,公司企业", ""
                )
                poiSearch.setDistanceSort(true)
                poiSearch.setPageSize(20)

                val context = App.context
                val searcher: PoiSearcher = PoiSearcher(context, poiSearch)
                searcher.setBound(
                    PoiSearcher.SearchBound(
                        LatLonPoint(latLng.latitude, latLng.longitude), 2000,
                        false
                    )
                )

                return@withContext searcher.searchPOI()
            }
        }.getOrElse {
            Log.e("LatLng", "exception in throw", it)
            null
        } ?: return

        // Each POI becomes an AddressModel: its snippet is used as the address and its LatLonPoint
        // gives lat and long.
        val poiItems = result.getPois()
        val newItems = ArrayList<AddressModel>()
        for (item in poiItems) {
            val model = AddressModel().apply {
                title = item.title
                address = item.snippet
                lat = item.latLonPoint.latitude
                long = item.latLonPoint.longitude
            }
            newItems.add(model)
        }

        // The list is cleared again before adding, so overlapping searches replace each other's
        // results instead of adding to them. Results from a search that is no longer the latest
        // are dropped.
        if (seq != searchSeq) return
        searchList.clear()
        searchList.addAll(newItems)
        adapter.notifyDataSetChanged()
    }

    /**
     * Lets non-suspending callbacks, such as map listeners, start a search in the pop's lifecycle
     * scope.
     */
    private fun loadSearchInPage(latLng: LatLng) {
        lifecycleScope.launch {
            loadSearch(latLng)
        }
    }

    /**
     * If the location comes back null, a toast is shown and nothing else happens. Any exception is
     * swallowed by runCatching, so a failure to get a location never reaches loadData.
     */
    private suspend fun resetLocation() {
        runCatching {
            val loc = AmapLocationManager.updateLocation(context)
            if (loc == null) {
                Toast.makeText(ctx, "定位失敗", Toast.LENGTH_LONG).show()
                return@runCatching
            }

            val latLng = LatLng(loc.latitudeValue, loc.longitudeValue)
            animateToLocation(latLng)

            val latLng2 = LatLng(loc.latitudeValue, loc.longitudeValue)
            loadSearch(latLng2)
        }
    }

    /**
     * The marker is built from the icon resource only on the first call; later calls just move it.
     * For example, a tap at 30.0, 120.0 sets lastLocation to that point, moves the marker there
     * and animates the camera to zoom 15.
     */
    private fun animateToLocation(latLng: LatLng, zoom: Float = 15f) {
        lastLocation = latLng

        if (marker == null) {
            // 创建 MarkerOptions
            val options: MarkerOptions = MarkerOptions()
                .position(latLng)
                .zIndex(3f)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            this.resources,
                            R.mipmap.icon_location
                        )
                    )
                )

            // 创建 Marker 并添加到地图上
            val amap: AMap = viewBinding.mapView.map
            if (marker == null) {
                marker = amap.addMarker(options)
            } else {
                marker?.setMarkerOptions(options)
            }
        }

        marker?.position = latLng
        viewBinding.mapView.map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        )
    }

    /**
     * Inner class, so it reads the pop's lists and currentShow directly instead of holding its own
     * data.
     */
    inner class AddressAdapter : RecyclerView.Adapter<ItemHolder>() {

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = getItem(position)
            holder.bind3(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return ItemHolder(parent)
        }

        override fun getItemCount() = if (currentShow == 0) searchList.size else collectList.size

        /**
         * An index outside the current list gives null instead of throwing; bind3 then shows empty
         * texts, and the click handlers ignore the row.
         */
        fun getItem(position: Int): AddressModel? = runCatching {
            when (currentShow) {
                0 -> searchList[position]
                else -> collectList[position]
            }
        }.getOrNull()
    }

    /**
     * The item is removed only when the confirm dialog returns true. It is removed both from the
     * in-memory list and from AddressCollectManager, so the two stay in step.
     */
    private fun deleteItem(model: AddressModel) {
        lifecycleScope.launch {
            val pop = CenterConfirmPop(
                context,
                "",
                "确认删除收藏吗？",
                "取消",
                "删除收藏"
            )
            val ret = pop.showWithResult()
            if (ret == true) {
                collectList.remove(model)
                AddressCollectManager.instance.remove(model)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Inflates the row from the layout and binds it with the generated binding.
     */
    inner class ItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.activity_photo_line_select_address_map_item, parent, false),
    ) {
        val binding = ActivityPhotoLineSelectAddressMapItemBinding.bind(itemView)

        /**
         * Set by bind3 and read by the click handlers. Each handler returns early when it is null.
         */
        var model: AddressModel? = null

        init {
            binding.root.setOnClickListener {
                onItemClick(it)
            }

            binding.itemCollect.setOnClickListener {
                onCollectClick(it)
            }

            binding.itemDelete.setOnClickListener {
                onDeleteClick(it)
            }
        }

        /**
         * Moves the marker and camera to the row's point. Unlike a map tap, this does not start a
         * new POI search here.
         */
        private fun onItemClick(view: View) {
            val model = model ?: return

            animateToLocation(LatLng(model.lat, model.long))
        }

        /**
         * Acts as a toggle. A row that is already collected goes through the delete confirmation;
         * otherwise it is added at the front of the list and saved through the manager.
         */
        private fun onCollectClick(view: View) {
            val model = model ?: return

            if (collectList.contains(model)) {
                deleteItem(model)
            } else {
                collectList.add(0, model)
                AddressCollectManager.instance.add(model)
                adapter.notifyDataSetChanged()
            }
        }

        private fun onDeleteClick(view: View) {
            val model = model ?: return

            deleteItem(model)
        }

        /**
         * In the search tab the collect icon reflects whether the row is already in collectList,
         * and the delete button is hidden. In the collect tab only the delete button is shown.
         */
        fun bind3(data: AddressModel?) {
            model = data
            binding.itemTitle.text = data?.title
            binding.itemAddress.text = data?.address

            if (currentShow == 0) { // search list
                binding.itemCollect.visibility = View.VISIBLE
                binding.itemCollect.setImageResource(
                    if (collectList.contains(data)) {
                        R.mipmap.ic_photo_line_collect_enable
                    } else {
                        R.mipmap.ic_photo_line_collect_default
                    }
                )

                binding.itemDelete.visibility = View.GONE
            } else { // collect list
                binding.itemCollect.visibility = View.GONE
                binding.itemDelete.visibility = View.VISIBLE
            }
        }
    }
}
