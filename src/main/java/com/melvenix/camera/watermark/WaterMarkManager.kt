package com.melvenix.camera.watermark

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.AppServices
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.melvenix.camera.beans.WaterMarkResponse
import com.melvenix.camera.beans.WaterMarkResponseData
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.tencent.mmkv.MMKV
import data.store.MarkCollectInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Registry of the watermark templates: holds the selected model, the market list and the market
 * tabs. The work is done by the pieces of this package; this object only keeps their state.
 *
 * The selected model is keyed like AppSettings.lastUseMarkNew: the module id as text ("102"), or
 * the cache key of a collected template ("collect_<id>_<moduleId>"). Edits of a model are kept in
 * [store] under "wms-mark-<key>", so a template comes back as the user left it.
 */
object WaterMarkManager {

    private const val SERVER_CACHE_KEY = "wms-server-cache-v2"
    private const val MARK_KEY_PREFIX = "wms-mark-"
    private const val NO_MARK_ID = "116"

    /** Same object, for callers that read it as WaterMarkManager.Instance. */
    val Instance: WaterMarkManager
        get() = this

    /** Templates of assets json/module.json, read on first use. */
    val templateModels: List<WaterMarkModel> by lazy(TemplateModelsLoader)

    /** Disk cache of the server list and of the edited models (filesDir/api-cache). */
    val store: CacheDiskUtils by lazy(ApiCacheProvider)

    /** The selected model; every change of the watermark on screen goes through it. */
    @get:JvmName("currentLive")
    val currentLiveData: MutableLiveData<WaterMarkModel> = MarkModelLiveDataProvider()

    fun getCurrentLiveData(): MutableLiveData<WaterMarkModel> = currentLiveData

    val currentMarkModel: MutableLiveData<WaterMarkModel>
        get() = currentLiveData

    @get:JvmName("selectedModelValue")
    val selectedModel: WaterMarkModel?
        get() = getCurrent()

    fun getSelectedModel(): WaterMarkModel? = getCurrent()

    fun getCurrent(): WaterMarkModel? = currentLiveData.value

    /** Market list after CombineServerTask, "无水印" first. */
    val responseFlow = WaterMarkFlowProvider()

    /** Market tab labels from the server; SelectMainFragment edits this list in place. */
    val idList: MutableList<String> = mutableListOf()

    fun setIdList(list: List<String>?) {
        idList.clear()
        list?.let { idList.addAll(it) }
    }

    /** Server list as last received (or read back from [store]). */
    private var serverResponses: List<WaterMarkResponse> = emptyList()

    private val lastUsedMmkv: MMKV by lazy {
        MMKV.mmkvWithID("mark_last_used", MMKV.MULTI_PROCESS_MODE)
    }

    /** Per-module last use times, written by UpdateLastUsedTask as "lu_<moduleId>". */
    fun getLastUsedStore(): MMKV = lastUsedMmkv

    fun getLastUsedTime(clientId: String): Long = lastUsedMmkv.decodeLong("lu_$clientId", 0L)

    fun markLastUsed(id: String) {
        AppSettings.setLastUseMarkNew(id)
    }

    private var syncJob: Job? = null

    /**
     * Selects the last used model (once), publishes the cached market list, then asks the server
     * for the market list and its tab labels. App and SplashActivity both call this; a request
     * still running is not started again.
     */
    fun loadInitialData(context: Context) {
        if (getCurrent() == null) {
            startModel()?.let { publish(it) }
        }
        if (serverResponses.isEmpty()) {
            store.getString(SERVER_CACHE_KEY)?.let { json ->
                runCatching { GsonUtils.fromJson(json, WaterMarkResponseData::class.java) }.getOrNull()
                    ?.data?.takeIf { it.isNotEmpty() }?.let {
                        cacheResponses(context, it)
                        refreshLiveData()
                    }
            }
        }
        if (syncJob?.isActive == true) return
        syncJob = MainScope().launch {
            val labelCallback = MarkTypeLabelCallback()
            runCatching { AppServices.hcnApi.markLabels() }
                .onSuccess { labelCallback.onSucceed(it) }
                .onFailure { labelCallback.onError(it.message ?: it.toString()) }
            val marketCallback = MarketFromServerCallback(context)
            runCatching { AppServices.hcnApi.marketList() }
                .onSuccess { marketCallback.onSucceed(it) }
                .onFailure { marketCallback.onError(it.message ?: it.toString()) }
        }
    }

    /** Keeps the server list for refreshLiveData. */
    fun cacheResponses(context: Context, data: List<WaterMarkResponse>?) {
        serverResponses = data.orEmpty()
    }

    /**
     * Publishes the market list, then follows a last-used id that CombineServerTask reset (a
     * template the market no longer offers gives way to "无水印").
     */
    fun refreshLiveData() {
        CombineServerTask(serverResponses).run()
        val last = AppSettings.getLastUseMarkNew()
        val current = getCurrent()
        if (current == null || (!last.startsWith("collect") && keyOf(current) != last)) {
            resolveModel(last, false)
        }
    }

    /** Re-publishes the selected model, e.g. after a VIP, login or setting change. */
    fun triggerRefresh() {
        getCurrent()?.let { publish(it.applyDefaultData()) }
    }

    /** Fills location, address and weather of the selected model and re-publishes it. */
    fun applyNewestToLive() {
        getCurrent()?.let { publish(it.applyNewestData(true)) }
    }

    /**
     * Records the use of the selected model (Room collect or MMKV "lu_<moduleId>") and returns
     * the live model.
     */
    fun launchSync(): LiveData<WaterMarkModel> {
        MainScope().launch {
            runCatching { UpdateLastUsedTask().run() }
        }
        return currentLiveData
    }

    /** Makes [model] the selected model and keeps its edits. */
    fun updateCurrent(model: WaterMarkModel) {
        publish(model)
        save(model)
    }

    /** Keeps the edits of the selected model and re-publishes it. */
    fun saveCurrent() {
        getCurrent()?.let { updateCurrent(it) }
    }

    /** Selects a collected template; its cache key becomes the last used id. */
    fun selectFromCollect(info: MarkCollectInfo) {
        val key = info.getCacheKey()
        val model = loadSaved(key) ?: info.data.deepCopy(false).apply { collectId = key }
        markLastUsed(key)
        updateCurrent(model.applyDefaultData().applyNewestData(true))
    }

    /** Default theme colour (type 16 value) of a template. */
    fun getItemValue(moduleId: Int?): String? =
        templateModels.firstOrNull { it.moduleId == moduleId }?.items
            ?.firstOrNull { it.type == 16 }?.value?.toString()

    /** Second default theme colour (type 16 value2) of a template. */
    fun getItemValue2(moduleId: Int?): String? =
        templateModels.firstOrNull { it.moduleId == moduleId }?.items
            ?.firstOrNull { it.type == 16 }?.value2?.toString()

    /**
     * Selects the template [id] (a market clientId); with [merge], values the user entered in the
     * selected model carry over to items of the same merge key and type. Null for an unknown id.
     */
    fun resolveModel(id: String, merge: Boolean): WaterMarkModel? {
        val model = resolveModelWithOld(id, merge, getCurrent()) ?: return null
        markLastUsed(id)
        updateCurrent(model)
        return model
    }

    /**
     * A new model for [id]: the user's saved edits of it, else a copy of the template. With
     * [merge], user-entered values of [old] carry over. Nothing is selected.
     */
    fun resolveModelWithOld(id: String, merge: Boolean, old: WaterMarkModel?): WaterMarkModel? {
        val model = loadSaved(id)
            ?: templateModels.firstOrNull { it.moduleId.toString() == id }?.deepCopy(false)
            ?: return null
        if (merge && old != null) {
            model.items?.forEach { item ->
                old.items?.firstOrNull(MarkItemMergeKeyMatcher(item))
                    ?.takeIf { it.type == item.type && it.isUserSet == true }
                    ?.let {
                        item.value = it.value
                        item.isUserSet = true
                    }
            }
        }
        return model.applyDefaultData().applyNewestData(true)
    }

    /** Model of the last used id; an unknown id falls back to its module, then to "无水印". */
    private fun startModel(): WaterMarkModel? {
        val last = AppSettings.getLastUseMarkNew()
        loadSaved(last)?.let { return it.applyDefaultData().applyNewestData(true) }
        // A collect key ends with its module id.
        val moduleId = if (last.startsWith("collect")) last.substringAfterLast("_") else last
        return resolveModelWithOld(moduleId, false, null)
            ?: resolveModelWithOld(NO_MARK_ID, false, null)
    }

    private fun keyOf(model: WaterMarkModel): String =
        model.collectId?.takeIf { it.isNotBlank() } ?: model.moduleId.toString()

    private fun loadSaved(key: String): WaterMarkModel? =
        store.getString(MARK_KEY_PREFIX + key)?.let {
            runCatching { GsonUtils.fromJson(it, WaterMarkModel::class.java) }.getOrNull()
        }

    private fun save(model: WaterMarkModel) {
        model.toJson()?.let { store.put(MARK_KEY_PREFIX + keyOf(model), it) }
    }

    /** LiveData.setValue only works on the main thread; other threads post. */
    private fun publish(model: WaterMarkModel) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            currentLiveData.value = model
        } else {
            currentLiveData.postValue(model)
        }
    }
}
