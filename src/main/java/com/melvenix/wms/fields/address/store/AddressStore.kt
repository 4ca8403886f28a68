/*
 * Holds the address-picking state for one screen: the typed or selected address, a lock flag, map
 * zoom, nearby POIs, and the history and favourite lists from AppServices.markStore. Each emission
 * of LocationManager.locationLive starts a new AMap PoiSearch, which runs on Dispatchers.IO inside
 * the supplied scope. The address name shown is derived from the input, and falls back to the
 * location description when the input is blank and the address is unlocked. While locked,
 * selectAddress refuses changes. Companion prefs keep the lock, the saved address and the format.
 */
package com.melvenix.wms.fields.address.store

import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.wms.fields.address.SearchPoiItem
import com.melvenix.wms.fields.latlng.LocationManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import data.store.AddressUsed
import app.net.AppServices

class AddressStore(context: Context, initAddress: String,viewModelScope: CoroutineScope) {

    private val scope = viewModelScope

    //地址锁定
    private val locked = MutableLiveData(isLocked)

    //地址输入框
    private val addressInput = MutableLiveData<String>(
        initAddress.ifBlank {
            // An empty initAddress falls back to the address saved in prefs, which itself defaults
            // to empty.
            savedAddress
        }
    )

    val currentAddress = MutableLiveData<String?>(null)
    /**
     * 地图页的周边信息
     */
    val poiLiveData: LiveData<List<SearchPoiItem>> = LocationManager.locationLive.
    switchMap { location ->
        if (location == null) {
            MutableLiveData(emptyList())
        } else {
            // Each location gets a fresh LiveData, so switchMap stops observing the result of the
            // previous location's search.
            MutableLiveData<List<SearchPoiItem>>().also { mutable ->
                scope.launch {
                    // Any exception from the search or the mapping is caught, and the LiveData
                    // then receives null.
                    val listPoi = runCatching {
                        val poiSearch = withContext(Dispatchers.IO) {
                            val poiType = "汽车服务,汽车销售,汽车维修,摩托车服务,餐饮服务,购物服务," +
                                    "生活服务,体育休闲服务,医疗保健服务,住宿服务," +
                                    "风景名胜,商务住宅,政府机构及社会团体,科教文化服务," +
                                    "交通设施服务,公司企业,道路附属设施,地名地址信息"
                            val query =
                                PoiSearch.Query("", poiType, location.cityText).also {
                                    // Up to 200 results arrive in one page, and no further pages
                                    // are requested.
                                    it.pageSize = 200
                                }
                            val poiSearch = PoiSearch(context, query).also {
                                // Limits results to a 500 m radius around the location, and the
                                // false flag turns off distance sorting.
                                it.bound = PoiSearch.SearchBound(
                                    LatLonPoint(
                                        location.latitudeValue,
                                        location.longitudeValue
                                    ), 500, false
                                )
                            }
                            poiSearch.searchPOI()
                        }

                        poiSearch.pois.map {
                            SearchPoiItem(it, it.title, it.snippet)
                        }
                    }.getOrNull()

                    // This is assigned through value, which requires the launching scope to run on
                    // the main thread.
                    mutable.value = listPoi
                }
            }
        }
    }

    private val zoomData = MutableLiveData<Int>(0)
    val zoomLiveData : LiveData<Int> = zoomData

    @MainThread
    fun setZoom(zoom: Int) {
        zoomData.value = zoom
    }

    //地址锁定与输入地址的关联
    val addressNameLive: LiveData<String> = addressInput.switchMap {
        // The lock is read only when addressInput changes, so toggling the lock alone does not
        // re-run this mapping.
        if (isLocked) {
            MutableLiveData(it)
        } else {
            when {
                // When the input is blank and unlocked, the name follows the live location
                // description, which is empty if there is no location.
                it.isBlank() -> LocationManager.locationLive.map {
                    it?.description ?: ""
                }

                else -> MutableLiveData(it)
            }
        }
    }

    val lockedLive: LiveData<Boolean> = locked

    val history: Flow<List<AddressUsed>> by lazy {
        AppServices.markStore.getHistory()
    }

    val collect: Flow<List<AddressUsed>> by lazy {
        AppServices.markStore.getLikes()
    }

    var selectedLatLng: LatLng? = null

    fun selectAddress(address: String, latLng: LatLng?) {
        if (locked.value == true) {
            ToastUtils.showShort("请先解锁后再修改地址")
            return
        }
        selectedLatLng = latLng
        // selectedLatLng is still updated when the address equals currentAddress, and only the
        // input assignment is skipped.
        if (currentAddress.value == address) return
        addressInput.value = address
    }

    /**
     * 收藏或取消收藏当前地址
     */
    @MainThread
    suspend fun toggleCollect() {
        val current = currentAddress.value
        if (current.isNullOrBlank()) {
            ToastUtils.showShort("还没有地址信息，不能进行该操作")
        } else {
            if (AppServices.markStore.hasAddress(current)) {
                AppServices.markStore.updateAddress(current)
                ToastUtils.showShort("已取消收藏")
            } else {
                // Coordinates are attached only while the current address is still the one last
                // put into the input, since selectedLatLng belongs to that selection.
                val latLng = if (current == addressInput.value) {
                    selectedLatLng
                } else {
                    null
                }
                val success = AppServices.markStore.addLike(
                    current, latLng?.latitude, latLng?.longitude
                )
                // A false result from addLike is reported as the favourite limit being reached.
                if (success) ToastUtils.showShort("地址收藏成功")
                else ToastUtils.showShort("收藏已达上限，请删除部分收藏")
            }
        }
    }

    /**
     * 切换当前地址的锁定状态
     */
    @MainThread
    fun toggleLock() {
        // Unlocking is always allowed, but locking needs a non-blank current address.
        if (!isLocked && currentAddress.value.isNullOrBlank()) {
            ToastUtils.showShort("还没有地址信息，不能进行该操作")
            return
        }
        isLocked = !isLocked
        locked.value = isLocked
    }

    fun updateAddressDataCheck(address: AddressUsed) {
        scope.launch {
            // Flips the flag in place on the passed object before saving it, so callers holding
            // that object see the change.
            address.checked = address.checked.not()
            AppServices.markStore.saveAddress(address)
        }
    }

    companion object {
        const val HISTORY_KEY = "history"
        const val COLLECT_KEY = "collect"

        /**
         * This multi-process MMKV instance is shared by every AddressStore, so the lock and the
         * saved address outlive a single instance.
         */
        private val prefs = MMKV.mmkvWithID(
            "address_profile", MMKV.MULTI_PROCESS_MODE
        )

        // ---------- 地址格式 ----------
        var format: String
            get() = prefs.getString("format", "PD") ?: "PD"
            set(v) { prefs.encode("format", v) }

        // ---------- 锁定 ----------
        var isLocked: Boolean
            get() = prefs.getBoolean("lock",false)
            set(v) { prefs.encode("lock" ,v) }

        // ---------- 记住地址 ----------
        var savedAddress: String?
            get() = prefs.getString("address", "") ?: ""
            set(v) { prefs.encode("address", v) }

    }

}
