/*
 * Keeps the device's last known location for the watermark camera: it gets a one-shot AMap fix,
 * adds the nearest point of interest and a weather lookup, saves the result to MMKV and publishes
 * it through LiveData. The permission flows (locationForMain, updateLocation) show confirm
 * dialogs, request the fine-location permission and then call one of the two request methods.
 * After a successful fix, the order is: weather lookup (asynchronous), POI lookup, saveLocation,
 * then WaterMarkManager.applyNewestToLive. The shared state is the MMKV cache, the LiveData, the
 * throttle timestamp and the in-progress flag. Callers must resume on the main thread, because
 * saveLocation sets LiveData.value directly.
 */
package com.melvenix.wms.fields.latlng

import com.hjq.permissions.XXPermissions
import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiUrls
import com.amap.api.services.poisearch.PoiSearch
import callback.WebApiCallback
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.LatLonPoint
import com.blankj.utilcode.util.GsonUtils
import com.melvenix.camera.App
import com.melvenix.camera.beans.WeatherBeanData
import com.melvenix.camera.config.AppConfig
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.wms.core.VBCenterPop
import com.melvenix.wms.pop.CenterConfirmPop
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.http.HttpUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object LocationManager {

    const val TAG = "latlng"

    /** 位置缓存 MMKV */
    private val cache: MMKV by lazy { MMKV.mmkvWithID("location_cache", MMKV.MULTI_PROCESS_MODE) }

    // 位置信息存储
    private val locationLiveData: MutableLiveData<SimpleLocation?> by lazy {
        // Seeded lazily from the persisted cache, so lastLocation already returns the previous
        // session's fix before any new request runs, or null if nothing was stored.
        MutableLiveData(getCache())
    }

    // 上一次定位的时间
    private var lastLocationTime = 0L

    // 是否正在进行定位
    private var requesting = false

    /**
     * Returns null when the key is missing, the string is blank, or the JSON fails to parse;
     * runCatching swallows the parse error instead of throwing.
     */
    fun getCache(): SimpleLocation? {
        val json = cache.decodeString("last_location") ?: return null
        if (json.isBlank()) return null

        return runCatching { GsonUtils.fromJson(json, SimpleLocation::class.java) }.getOrNull()
    }

    /**
     * Publishes to observers first and then persists, so memory and disk hold the same
     * JSON-serialisable value; setting LiveData.value requires the main thread.
     */
    @MainThread
    fun saveLocation(location: SimpleLocation) {
        locationLiveData.value = location
        cache.encode("last_location", GsonUtils.toJson(location))
    }

    // 获取最新的位置数据
    val lastLocation: SimpleLocation?
        get() = locationLiveData.value

    val locationLive: LiveData<SimpleLocation?> = locationLiveData

    // 定位配置
    val signInOption: AMapLocationClientOption by lazy {
        AMapLocationClientOption().apply {
            locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn//签到或出行场景
            isOnceLocation = true//是否单次定位
            isOnceLocationLatest = true//返回最近的定位结果
            isLocationCacheEnable = false//不使用定位缓存
            isNeedAddress = true//是否需要地址信息
        }
    }

    /**
     * Used only by requestLocation2: the same single fresh fix, but forcing high-accuracy mode and
     * preferring GPS for up to 5000 ms.
     */
    val highAccuracyOption: AMapLocationClientOption by lazy {
        AMapLocationClientOption().apply {
            locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            isOnceLocation = true
            isOnceLocationLatest = true
            isLocationCacheEnable = false
            isNeedAddress = true
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isGpsFirst = true
            gpsFirstTimeout = 5000
        }
    }


    // 是否有定位权限
    fun hasLocationPermission(context: Context = App.context): Boolean {
        // Only the fine-location permission counts, so a user who granted just coarse location is
        // treated as having no permission.
        return if (XXPermissions.isGranted(context, "android.permission.ACCESS_FINE_LOCATION")) {
            true
        } else {
            false
        }
    }



    // 主页面显示进行权限验证
    suspend fun locationForMain(context: Context): Boolean? {
        // With permission already held, the result depends only on whether the high-accuracy fix
        // succeeded; no dialog is shown.
        if (this.hasLocationPermission(context)) {
            return requestLocation2() != null
        }

        // 拿定位权限
        val pop1 = CenterConfirmPop(
            context,
            "权限提示",
            "允许我们访问您的位置信息以便提供位置相关功能，包括水印位置展示",
            "以后再说",
            "允许使用"
        )
        // Only a true result continues; any other result is treated as refusal and sets the deny
        // flag in the else branch.
        val use = pop1.showWithResult()
        if (use == true) {
            val grant = requestLocationPermission(context)// 用户已经同意本次
            // A false grant falls through to return false without the settings dialog; only null,
            // the "don't ask again" case, offers the settings page.
            if (grant == true) {
                return requestLocation2() != null
            } else if (grant == null) {
                // ==null代表也勾选不再询问
                val pop2 = CenterConfirmPop(
                    context,
                    "权限提示",
                    "打开定位权限失败，需要您手动操作打开-位置权限",
                    "以后再说",
                    "去打开"
                )

                val goSetting = pop2.showWithResult()
                if (goSetting == true) {
                    // 跳转到应用设置页面
                    XXPermissions.startPermissionActivity(context, "android.permission.ACCESS_FINE_LOCATION")
                }
            }
        }else{
            // Recording the refusal lets updateLocation skip the dialog later when it is not
            // triggered by the user.
            AppSettings.setDeniyLocation(true)
        }
        return false
    }

    // 更新位置
    suspend fun updateLocation(
        context: Context,
        fromUserTouch:Boolean = false,  // 是否是用户主动触发
        silent:Boolean = false,         // 静默，不需要用户同意
    ): Boolean? {
        // 关了位置定位就不再获取新的位置
        if(AppConfig.isLocationEnabled() == false){
            // With the location feature switched off, no permission is asked for and no fix is
            // requested.
            return false
        }

        // 如果有权限直接拿最新的位置
        if (hasLocationPermission(context)) {
            // The fix result is ignored, so true means a request was started, even if
            // requestLocation then returns null because of throttling, an active request or a
            // failed fix.
            requestLocation()
            return true
        }

        // silent=true时，代表静默，不弹窗也不申请权限
        if(silent){
            // Checked before the deny flag, so a silent call never shows a dialog, even when
            // triggered by the user.
            return false
        }

        // 非用户主动触发时，按配置决定是否不再提示
        if( (fromUserTouch == false) && (AppSettings.isDeniyLocation())){
            // A user-triggered call skips this check, so tapping again re-opens the dialog after
            // an earlier refusal.
            return false
        }


        // 拿定位权限
        val pop1 = CenterConfirmPop(
            context,
            "权限提示",
            "允许我们访问您的位置信息以便提供位置相关功能，包括水印位置展示",
            "以后再说",
            "允许使用"
        )
        val use = pop1.showWithResult()
        if (use == true) {
            val grant = requestLocationPermission(context)// 用户已经同意本次
            if (grant == true) {
                requestLocation()
                return true
            } else if (grant == null) {
                // ==null代表也勾选不再询问
                val pop2 = CenterConfirmPop(
                    context,
                    "权限提示",
                    "打开定位权限失败，需要您手动操作打开-位置权限",
                    "以后再说",
                    "去打开"
                )

                val goSetting = pop2.showWithResult()
                if (goSetting == true) {
                    // 跳转到应用设置页面
                    XXPermissions.startPermissionActivity(context, "android.permission.ACCESS_FINE_LOCATION")
                    // Null is returned only here, meaning the user was sent to system settings and
                    // the permission result is not yet known.
                    return null
                }
            }
        }else{
            AppSettings.setDeniyLocation(true)
        }
        return false
    }

    // 请求定位权限
    suspend fun requestLocationPermission(context: Context): Boolean? {
        // 已经有权限了
        if (hasLocationPermission(context)) {
            AppSettings.setDeniyLocation(false)
            return true
        }
        // Bridges the XXPermissions callback into a suspend result; the coroutine stays suspended
        // until one of the two callbacks runs.
        return suspendCoroutine { cont ->
            val permissions = XXPermissions.with(context)
            permissions.permission("android.permission.ACCESS_FINE_LOCATION")
                .request(object : com.hjq.permissions.OnPermissionCallback {
                    override fun onDenied(permissions: List<String>, everGrant: Boolean) {
                        AppSettings.setDeniyLocation(true)//不再询问
                        // Null when the callback reports everGrant, which the callers treat as
                        // "don't ask again" and answer with the settings dialog; otherwise false.
                        // Both paths set the deny flag.
                        cont.resume(if (everGrant) null else false)
                    }

                    override fun onGranted(permissions: List<String>, allGrant: Boolean) {
                        AppSettings.setDeniyLocation(false)
                        val granted = allGrant
                        cont.resume(granted)
                    }
                })
        }
    }

    // 获取最佳位置信息（PoiItem）
    suspend fun chooseBestPoiInfo(locationInfo: SimpleLocation):SimpleLocation {
        // Runs the blocking searchPOI on the IO dispatcher; any exception is logged and becomes
        // null, so a failed search returns the original location unchanged.
        val result = try {
            val result = withContext(Dispatchers.IO) {
                val context = App.context
                val type = "汽车服务,汽车销售,汽车维修,摩托车服务,餐饮服务,购物服务,生活服务,体育休闲服务,医疗保健服务,住宿服务,风景名胜,商务住宅,政府机构及社会团体,科教文化服务,公司企业"

                // An empty keyword with the category list restricts results to those kinds of
                // place within the fix's city; only the first page of two items is fetched.
                val query = PoiSearch.Query("", type, locationInfo.cityText)
                query.setPageSize(2)//每页POI数量
                query.setDistanceSort(true)//启用距离排序
                val poiSearch = PoiSearch(context, query)
                // Limits the search to a 500-metre radius around the fix coordinates.
                poiSearch.setBound(PoiSearch.SearchBound(LatLonPoint(locationInfo.latitudeValue, locationInfo.longitudeValue), 500, false))

                val bean = poiSearch.searchPOI()
                return@withContext bean
            }

            result
        } catch (e: Throwable) {
            Log.e("LatLng", "exception in throw", e)
            null
        }
        if (result == null) {
            return locationInfo
        }

        // Only poiName changes, taken from the first item on the page; an empty page keeps the
        // location as it was.
        if (result.pois.isNotEmpty()) {
            val newBean = locationInfo.copy(
                poiName = result.pois.first().title)
            return newBean
        }
        return locationInfo
    }

    // 定位的挂起函数
    suspend fun requestLocation(): SimpleLocation? {
        var bean: SimpleLocation? = null
        try {
            // Suspends until the AMap listener resumes, or resumes at once with null when the
            // request is rejected.
            bean = suspendCoroutine { cont ->

                val now = SystemClock.elapsedRealtime()
                // 如果定位间隔太短，忽略本次定位
                if (now - lastLocationTime < 10 * 1000) {
                    Log.d("latlng","requestLocation()时间太短了")
                    cont.resume(null)
                } else if (requesting) {
                    // 如果正在定位，忽略本次定位
                    Log.d("latlng","requestLocation()请求中，忽略")
                    cont.resume(null)
                } else if (!hasLocationPermission()) {
                    // 没有定位权限
                    cont.resume(null)
                    Log.d("latlng","requestLocation() 没权限")
                } else {
                    Log.d("latlng","requestLocation()")

                    // Blocks overlapping calls; reset in the listener for both outcomes and in the
                    // catch block.
                    requesting = true // 标记正在定位中

                    val locationClient = AMapLocationClient(App.context)
                    locationClient.setLocationOption(signInOption)
                    // The once-location option makes one callback expected per client; it resumes
                    // the continuation exactly once and then destroys the client.
                    locationClient.setLocationListener { aMapLocation ->
                        if (aMapLocation != null && aMapLocation.errorCode == 0) {

                            Log.d("latlng","requestLocation() 定位成功")

                            lastLocationTime = SystemClock.elapsedRealtime()// 记录刷新时间
                            val info = SimpleLocation.fromAMapLocation(aMapLocation)

                            cont.resume(info)

                        } else {
                            Log.d("latlng","requestLocation() 定位失败")
                            cont.resume(null)
                        }
                        requesting = false
                        locationClient.onDestroy()
                    }
                    locationClient.stopLocation()
                    locationClient.startLocation()
                    Log.d("latlng","requestLocation() 开始定位。。。")
                }

            }
        } catch (e: Throwable) {
            // 发生异常时，返回null
            requesting = false
        }
        // On any rejection or failure nothing is saved, so the LiveData keeps its previous value.
        if (bean == null) {
            return null
        }
        // The weather request is asynchronous and uses the city of the raw fix; it is not awaited
        // before the POI lookup.
        updateWeather(bean.cityText)

        val bean2 = chooseBestPoiInfo(bean)

        saveLocation(bean2)
        // Called after saveLocation, so the new location is already in the LiveData when the
        // watermark is refreshed.
        WaterMarkManager.applyNewestToLive()
        return bean2
    }

    // ================================================================================
    // 使用高精度配置请求位置数据，不做时间间隔和请求中的限制
    suspend fun requestLocation2(): SimpleLocation? {
        // Skips both the throttle and the in-progress flag, and never updates lastLocationTime, so
        // it does not delay or block later requestLocation calls.
        var bean: SimpleLocation? = null
        try {
            bean = suspendCoroutine { cont ->
                if (!hasLocationPermission()) {
                    // 没有定位权限
                    cont.resume(null)
                    Log.d("latlng","requestLocation2() 没权限")
                } else {

                    Log.d("latlng","requestLocation2()")

                    val locationClient = AMapLocationClient(App.context)
                    locationClient.setLocationOption(highAccuracyOption)
                    locationClient.setLocationListener { aMapLocation ->
                        if (aMapLocation != null && aMapLocation.errorCode == 0) {
                            Log.d("latlng","requestLocation2() 定位成功")
                            val info = SimpleLocation.fromAMapLocation(aMapLocation)
                            cont.resume(info)
                        } else {
                            Log.d("latlng","requestLocation2() 定位失败")
                            cont.resume(null)
                        }
                        locationClient.onDestroy()
                    }
                    locationClient.stopLocation()
                    locationClient.startLocation()
                    Log.d("latlng","requestLocation2() 开始定位。。。")
                }

            }
        } catch (e: Throwable) {
            // 发生异常时，返回null
        }
        if (bean == null) {
            return null
        }
        updateWeather(bean.cityText)

        val bean2 = chooseBestPoiInfo(bean)
        saveLocation(bean2)
        WaterMarkManager.applyNewestToLive()
        return bean2
    }

    // ================================================================================
    // 根据城市查询天气
    fun updateWeather(cityName: String) {
        // Errors are ignored and leave the global weather unchanged; the city name is added
        // directly to the query string.
        val url = ApiUrls.buildUrl("/weatherApi/getWeather2")

        HttpUtils.getJson(url + "?cityName=$cityName", null, object : WebApiCallback<WeatherBeanData> {
            override fun onError(msg: String) {
            }

            override fun onSucceed(result: WeatherBeanData?) {
                if (result != null && result.isSucceed) {
                    GlobalData.myWatermarkWeather = result.data.toWeatherItem()

                    // The watermark refresh is launched on the main dispatcher, so it runs on the
                    // main thread whatever thread the HTTP callback arrives on.
                    MainScope().launch {
                        WaterMarkManager.applyNewestToLive()
                    }
                }
            }
        })
    }


}
