/*
 * A full-screen popup where the user types a place keyword and picks an address from a list. Each
 * text change writes to keyword, which is debounced by 300 ms and then switch-mapped into a
 * coroutine. That coroutine emits a list headed by the raw text, followed by AMap POI results for
 * the last known city. onCreate observes this list and feeds it to the adapter, and tapping a row
 * closes the popup with that item as the result. While the keyboard is tall enough, a helper bar
 * of TextViews is shown that inserts its text at the cursor.
 */
package com.melvenix.wms.fields.address

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap

import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.WmsActivityAddressSearchBinding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.singleClick
import com.melvenix.wms.core.VBFullScreenPop
import com.melvenix.wms.fields.latlng.LocationManager
import com.lxj.xpopup.util.KeyboardUtils

import com.amap.api.services.poisearch.PoiSearch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressSearch(context: Context) : VBFullScreenPop<WmsActivityAddressSearchBinding, SearchPoiItem>(
    context, WmsActivityAddressSearchBinding::inflate
) {

    /**
     * Only values that survive the debounce reach the search.
     */
    private val keyword = MutableLiveData("")

    /**
     * switchMap gives each debounced keyword a fresh LiveData, so output from an earlier keyword's
     * coroutine is no longer forwarded. For example, typing "a" and then "ab" within 300 ms runs a
     * single search for "ab".
     */
    val searchResults: LiveData<List<SearchPoiItem>> = keyword.debounce(300, lifecycleScope).switchMap { keyword ->
        MutableLiveData<List<SearchPoiItem>>().also {
            lifecycleScope.launch {
                if (keyword.isNullOrBlank()) {
                    it.value = ArrayList()
                    return@launch
                }
                // The typed text always comes first, so it can still be chosen when searchPoi
                // returns null after a failure.
                it.value = mutableListOf(
                    SearchPoiItem(
                        null, keyword, "用户输入位置",
                    ),
                ) + (searchPoi(keyword) ?: emptyList())
            }
        }
    }

    /**
     * Created on first use, which may be in afterTextChanged or in onCreate.
     */
    private val searchAdapter by lazy {
        SearchAdapter().apply {
            // item 点击上屏并退出
            setOnItemClickListener { adapter, _, position ->
                val poi = adapter.getItemOrNull(position)
                if (poi == null)
                    return@setOnItemClickListener
                // Ends the popup and returns the tapped item; a position with no item is ignored.
                finishWithResult(poi as SearchPoiItem)
            }
            setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null))
        }
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.cancelText.singleClick { dismiss() }
        viewBinding.keywordInput.typeface = Typeface.createFromAsset(context.assets, "fonts/HYQiHeiX2-55W.otf")
        viewBinding.keywordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This shows the typed-text row right away, before the debounced result replaces
                // it. Blank text leaves the list as it is until the debounced empty list arrives.
                if (!s.isNullOrBlank()) {
                    searchAdapter.setList(
                        mutableListOf(
                            SearchPoiItem(
                                null,
                                s.toString(), "用户输入位置"
                            )
                        )
                    )
                }
                keyword.value = s?.toString() ?: ""
            }
        })
        // 输入框失去焦点时收起软键盘
        viewBinding.keywordInput.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                KeyboardUtils.hideSoftInput(view)
            }
        }
        viewBinding.keywordInput.requestFocus()
        viewBinding.dataList.adapter = searchAdapter
        // The observer is bound to this popup's lifecycle and replaces the whole list on each
        // emission.
        searchResults.observe(this) {
            searchAdapter.setList(it)
        }
        // 点击输入辅助栏的文字时插入到当前焦点输入框的光标处
        viewBinding.inputHelper.children.map { it as TextView }.forEach { tv ->
            tv.setOnClickListener {
                // If no EditText has focus, the click does nothing; otherwise the text goes in at
                // selectionStart.
                val currentEditTest = viewBinding.root.findFocusedView() as? EditText
                currentEditTest?.let {
                    it.text.insert(
                        it.selectionStart, tv.text
                    )
                }
            }
        }
    }

    override fun onImeHeightChanged(imeHeight: Int) {
        viewBinding.inputHelper.visibility = when {
            // The 50 dp threshold is converted to pixels, so a keyboard height of 0 hides the bar.
            imeHeight > App.context.dp2px(50f) -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * This one Rect is reused by every ACTION_DOWN check.
     */
    val visibleRect = Rect()

    // 按下位置不在输入框和输入辅助栏内时收起软键盘
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = this@AddressSearch.findFocus()
            if (currentFocus != null && currentFocus is EditText) {
                currentFocus.getGlobalVisibleRect(visibleRect)
                // The keyboard is hidden only when the press is outside both the focused EditText
                // and the helper bar.
                if (!visibleRect.contains(ev.x.toInt(), ev.y.toInt())) {
                    viewBinding.inputHelper.getGlobalVisibleRect(visibleRect)
                    if (!visibleRect.contains(ev.x.toInt(), ev.y.toInt())) {
                        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(currentFocus)
                        // Focus moves to the root so the EditText loses it.
                        viewBinding.root.requestFocus()
                    }
                }
            }
        }
        // The event is always passed on, so taps still reach child views.
        return super.dispatchTouchEvent(ev)
    }

    // 防抖：源数据停止变化 duration 毫秒后才下发最新值
    fun <T> LiveData<T>.debounce(
        duration: Long = 1000,
        coroutineScope: CoroutineScope
    ): MediatorLiveData<T> {
        val source = this
        val result = MediatorLiveData<T>()
        var job: Job? = null

        // Each change cancels the pending emit and restarts the delay, and the value is read when
        // the delay ends. With duration 300, changes at 0 ms and 200 ms give one emission at 500
        // ms.
        result.addSource(source) {
            job?.cancel()
            job = coroutineScope.launch {
                delay(duration)
                result.value = source.value
            }
        }
        return result
    }

    /**
     * Returns null when the query throws, after printing the stack trace; otherwise it returns the
     * mapped POIs.
     */
    private suspend fun searchPoi(keyword: String): List<SearchPoiItem>? {
        return withContext(Dispatchers.IO) {
            runCatching {
                withContext(Dispatchers.IO) {
                    // The query is limited to the listed categories and to the city of
                    // LocationManager.lastLocation, which is null when no location exists. Only
                    // the first page of up to 50 results is fetched.
                    PoiSearch(
                        context,
                        PoiSearch.Query(
                            keyword,
                            "汽车服务,汽车销售,汽车维修,摩托车服务,餐饮服务,购物服务,"
                                    + "生活服务,体育休闲服务,医疗保健服务,住宿服务,风景名胜,商务住宅,政府机构及"
                                    + "社会团体,科教文化服务,交通设施服务,公司企业,道路附属设施,地名地址信息",
                            LocationManager.lastLocation?.cityText
                        ).apply {
                            setPageSize(50)
                        }).searchPOI().pois.map {
                        // The subtitle joins the city name and the snippet with a dot.
                        SearchPoiItem(
                            it,
                            it.title,
                            "${it.cityName}.${it.snippet}"
                        )
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
        }
    }
}
