/*
 * Runs a full-screen place search that ends with a chosen LatLng. Typing starts an AMap input-tip
 * lookup for the typed keyword, passing city with city limiting turned off; city is filled by
 * reverse-geocoding loc when it is missing. Results fill the search list, while an empty box shows
 * saved history instead. Picking a search result stores its Tip in the JSON history kept by
 * AppSettings and returns its point; picking a history row only returns the point. onCreate must
 * build both adapters before the text watcher or the history list can use them.
 */
package com.melvenix.camera.page.map

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.ActivityMapSearchBinding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.wms.core.VBFullScreenPop
import com.melvenix.wms.fields.brand.views.KeyboardHelper
import com.melvenix.wms.fields.latlng.focusAndSelect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery

/**
 * loc seeds the reverse geocoding and is handed to both adapters; city may start null or empty and
 * is then replaced by the first lookup's decoded value.
 */
class MapSearch(context: Context, val loc: LatLng?, var city: String?) : VBFullScreenPop<ActivityMapSearchBinding, LatLng>(context, ActivityMapSearchBinding::inflate) {

    /**
     * Read once, on first use, from the stored JSON, and a missing value gives an empty list. The
     * click handler mutates this same list and saveHistory writes it back, so memory and storage
     * stay in step.
     */
    private val searchHistoryLoc by lazy {
        AppSettings.getSearchHistory()
            .takeIf { it != null }
            ?.let {
                GsonUtils.fromJson<MutableList<Tip>>(it, GsonUtils.getListType(Tip::class.java))
            }
            ?: mutableListOf()
    }

    /**
     * Both adapters are created in setupRecyclerViews; using them before onCreate has called it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var searchAdapter: SearchAdapter
    private lateinit var searchHistoryAdapter: SearchHistoryAdapter

    /**
     * Holds the coroutine of the latest search so it can be cancelled when the text changes again.
     */
    private var searchJob: Job? = null

    /**
     * 保存搜索记录
     */
    private fun saveHistory(loc: Tip) {
        // New entries go to the end, so the list runs from oldest to newest, and the whole list is
        // re-serialized on every save.
        this.searchHistoryLoc.add(loc)
        AppSettings.setSearchHistory(GsonUtils.toJson(this.searchHistoryLoc))
    }

    /**
     * Returns an empty string without any lookup when loc is null. Otherwise the blocking
     * reverse-geocode runs on the IO dispatcher, and any exception or a null city falls back to
     * the fixed default city name.
     */
    suspend fun decodeCity(): String {
        if (loc == null) return ""
        return withContext(Dispatchers.IO) {
            val address = loc.runCatching {
                val query = RegeocodeQuery(LatLonPoint(loc.latitude, loc.longitude), 200f, "autonavi")
                val result = GeocodeSearch(context).getFromLocation(query)
                result.city
            }.getOrNull()
            address ?: "北京"
        }
    }

    /**
     * Returns as soon as the request is sent; tips arrive later through the listener, so
     * cancelling the calling job only stops work still inside decodeCity. An empty result from
     * decodeCity leaves city empty, so decoding is tried again on the next search.
     */
    suspend fun doSearchQuery(
        context: Context,
        keyword: String,
        onQuerySuccess: (result: MutableList<Tip>) -> Unit
    ) {
        if (city.isNullOrEmpty()) {
            city = decodeCity()
        }

        val inputTipsQuery = InputtipsQuery(keyword, city)
        inputTipsQuery.setCityLimit(false)
        val inputTips = Inputtips(context, inputTipsQuery)
        inputTips.setInputtipsListener { tipList, rCode ->
            if (rCode == 1000) {
                onQuerySuccess.invoke(tipList)
            } else {
                ToastUtils.showLong("错误码：$rCode")
            }
        }
        inputTips.requestInputtipsAsyn() // 异步查询
    }

    private fun setupRecyclerViews() {
        val bind = viewBinding
        bind.rvSearch.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(bind.rvSearch.context, RecyclerView.VERTICAL, false)
        searchAdapter = SearchAdapter(loc)
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            val tip = adapter.getItemOrNull(position) as? Tip ?: return@setOnItemClickListener
            // A tip without a point is not selectable. The click is ignored and no history is saved.
            val point = tip.point ?: return@setOnItemClickListener
            // Every history entry with the same name as the picked tip is dropped before saving, so
            // picking an existing place moves it to the end instead of duplicating it. The
            // empty-list branch gives the same result.
            if (searchHistoryLoc.size == 0) {
                saveHistory(tip)
            } else {
                val iterator = searchHistoryLoc.iterator()
                while (iterator.hasNext()) {
                    val historyItem = iterator.next()
                    if (tip.name == historyItem.name) {
                        iterator.remove()
                    }
                }
                saveHistory(tip)
            }
            // Hands the picked point to finishWithResult as the popup's LatLng result.
            finishWithResult(LatLng(point.latitude, point.longitude))
        }
        bind.rvSearch.adapter = searchAdapter
        bind.rvSearchHistory.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(bind.rvSearchHistory.context, RecyclerView.VERTICAL, false)
        searchHistoryAdapter = SearchHistoryAdapter(loc)
        // History picks return the point directly, without reordering or saving the history.
        searchHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            val tip = adapter.getItemOrNull(position) as? Tip ?: return@setOnItemClickListener
            val point = tip.point ?: return@setOnItemClickListener
            finishWithResult(LatLng(point.latitude, point.longitude))
        }
        bind.rvSearchHistory.adapter = searchHistoryAdapter
    }

    override fun onCreate() {
        setupRecyclerViews()

        val bind = viewBinding
        // Clearing the text also fires afterTextChanged with empty text, which gives this same
        // history view.
        bind.ivClear.setOnClickListener {
            bind.etSearch.text.clear()
            bind.rvSearch.gone()
            bind.tvHistory.visible()
            bind.rvSearchHistory.visible()
        }
        bind.tvCancel.setOnClickListener {
            dismiss()
        }

        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The clear button shows only while the box holds text.
                s?.apply {
                    if (s.isEmpty()) {
                        bind.ivClear.gone()
                    } else {
                        bind.ivClear.visible()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                s ?: return
                if (s.isNotEmpty() && "" != s.toString()) {
                    bind.rvSearch.visible()
                    bind.rvSearchHistory.gone()
                    bind.tvHistory.gone()
                    // Cancelling matters only while the old job is still decoding the city; a
                    // request that was already sent still reports back.
                    searchJob?.cancel()
                    val query = s.toString()
                    searchJob = lifecycleScope.launch {
                        // Example: typing "ca" and then "caf" cancels the "ca" job. If the "ca"
                        // tips still arrive, the box reads "caf" rather than "ca", so this check
                        // drops them.
                        doSearchQuery(context, query) { result ->
                            if (bind.etSearch.text.toString() == query) {
                                searchAdapter.setNewInstance(result)
                            }
                        }
                    }
                } else {
                    bind.rvSearchHistory.visible()
                    bind.tvHistory.visible()
                    bind.rvSearch.gone()
                    // Empties the result list so old tips are not shown when typing resumes and
                    // the next lookup is still pending.
                    searchAdapter.setNewInstance(mutableListOf()) // 清空搜索结果
                }
            }

        })

        // With no history, every list starts hidden. Otherwise the last 8 entries show oldest
        // first: with 10 stored, entries 3 to 10 appear, and the latest is at the bottom.
        if (searchHistoryLoc.size == 0) {
            bind.tvHistory.gone()
            bind.rvSearchHistory.gone()
            bind.rvSearch.gone()
        } else {
            bind.tvHistory.visible()
            bind.rvSearch.gone()
            bind.rvSearchHistory.visible()
            searchHistoryAdapter.setList(searchHistoryLoc.takeLast(8))
        }

        bind.etSearch.focusAndSelect()
    }

    override fun dismiss() {
        // Hides the keyboard tied to etSearch before the base dismiss runs; the cancel button
        // reaches this path too.
        KeyboardHelper.hideKeyboard(context, viewBinding.etSearch)
        super.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    class SearchHistoryAdapter(val currentLoc: LatLng?) : BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_map_search) {

        /**
         * Each row gets a white background, with the name on the first line and the address on the
         * second.
         */
        override fun convert(holder: BaseViewHolder, item: Tip) {
            val tvAddress = holder.getView<TextView>(R.id.tv_place)
            val tvDistance = holder.getView<TextView>(R.id.tv_place_detail)
            tvAddress.text = item.name
            // When the address is blank, the second line repeats the name.
            tvDistance.text = item.address.ifBlank { item.name }
            holder.itemView.setBackgroundColor(Color.WHITE)
        }

        override fun getItemCount(): Int {
            // Shows at most 8 rows. The list set here holds only the last 8 stored entries.
            return if (data.size < 8) {
                data.size
            } else {
                8
            }
        }

    }

    class SearchAdapter(val currentLoc: LatLng?) : BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_map_search) {

        override fun convert(holder: BaseViewHolder, item: Tip) {
            holder.itemView.setBackgroundColor(Color.WHITE)
            val tvAddress = holder.getView<TextView>(R.id.tv_place)
            val tvDistance = holder.getView<TextView>(R.id.tv_place_detail)
            // A null name shows as empty text, and a blank address falls back to the name.
            tvAddress.text = item.name ?: ""
            tvDistance.text = item.address.ifBlank { item.name }
        }

    }

}
