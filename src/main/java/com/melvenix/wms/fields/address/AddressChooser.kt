/*
 * A full-screen popup for editing an address string, picking one from a list of points of
 * interest, history or favorites, and choosing a font for its "·" separators, then returning an
 * AddressResult. AddressStore holds the shared state as LiveData and flows; the views observe it
 * and write every text edit back into currentAddress. Tab clicks call setZoom, and zoomLiveData
 * shows one of the four panels. Saving records history, sets AddressStore.savedAddress and
 * finishes with coordinates only if the text still equals the last picked name. Back and close
 * open a confirm dialog when the text differs from originalAddress.
 */
package com.melvenix.wms.fields.address

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.WmsActivityAddressChooserBinding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.singleClick
import com.melvenix.wms.core.VBFullScreenPop
import com.melvenix.wms.fields.address.store.AddressStore
import com.melvenix.wms.fields.latlng.LocationManager
import com.melvenix.wms.pop.CenterConfirmPop
import com.melvenix.wms.utils.trimWhitespace
import com.google.android.material.tabs.TabLayout
import app.net.AppServices
import data.store.AddressUsed
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class AddressChooser(
    context: Context,
    private val originalAddress: String,
    val showFont: Boolean,
    val fontPath: String
) :
    VBFullScreenPop<WmsActivityAddressChooserBinding, AddressResult>(
        context, WmsActivityAddressChooserBinding::inflate
    ) {
    /**
     * Holds a font path string, not an index: it starts as fontPath, changes on font list clicks
     * and is returned in AddressResult.
     */
    var resultFontIndex = fontPath

    /**
     * Created on first use, from onBackPressed or onCreate, and tied to this popup's
     * lifecycleScope.
     */
    private val viewStore: AddressStore by lazy {
        AddressStore(context, originalAddress, lifecycleScope)
    }

    /**
     * Set while the confirm dialog is open so repeated back presses don't stack more dialogs.
     */
    private var isOnConfirm = false
    /**
     * Returns true to consume the back press while the text differs from originalAddress, and
     * dismisses only when the dialog result is false. Returns false when nothing changed, so the
     * caller dismisses; the close icon relies on this.
     */
    override fun onBackPressed(): Boolean {
        if (originalAddress != viewStore.currentAddress.value) {  //修改了地址
            if (isOnConfirm == true) return true
            isOnConfirm = true
            lifecycleScope.launch {
                val res = CenterConfirmPop(context, "提示", "修改的内容还未保存，确定退出当前页面？", "确认", "取消").showWithResult()
                if (res == false) {
                    dismiss()
                }
                isOnConfirm = false
            }
            return true
        }
        return false
    }

    override fun onCreate() {
        super.onCreate()
        // Non-VIP users get a greyed, disabled save button.
        if (!UserManager.isVipAndCount()) {
            viewBinding.saveText.isClickable = false
            viewBinding.saveText.isEnabled = false
            viewBinding.saveText.text = "开通会员后才可解锁"
            viewBinding.saveText.setBackgroundColor(0xffd3d3d3.toInt())
        }
        // A picked name is re-spanned with the current font, and the cursor moves to the end.
        viewStore.addressNameLive.observe(this) {
            viewBinding.address.setText(FontHelper.buildFontSpan(it, resultFontIndex))
            viewBinding.address.setSelection(viewBinding.address.getText().length)
        }
        viewBinding.lockIcon.setOnClickListener {
            viewStore.toggleLock()
        }
        // Locking disables the edit field and swaps the icon and label of the lock button.
        viewStore.lockedLive.observe(this) {
            viewBinding.address.isEnabled = it != true
            val icon = if (it != true) R.mipmap.dz_sd_icon else R.mipmap.dz_sd_l_icon
            val text = if (it != true) "锁定地址" else "解锁地址"
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(viewBinding.lockIcon, icon, 0, 0, 0)
            viewBinding.lockIcon.setText(text)
        }
        viewBinding.scanIcon.setOnClickListener {
            lifecycleScope.launch {
                viewStore.toggleCollect()
            }
        }
        // The favorite icon shows whether the current text is stored in markStore.
        viewStore.currentAddress.observe(this) {
            val addr = it
            viewBinding.scanIcon.setImageResource(if (!AppServices.markStore.hasAddress(addr ?: "")) R.mipmap.dz_sc else R.mipmap.dz_sc_sel)
        }
        // The whole field uses this asset typeface; buildFontSpan only overrides the separator
        // characters.
        val font = "fonts/HYQiHeiX2-55W.otf"
        viewBinding.address.typeface = Typeface.createFromAsset(viewBinding.address.context.assets, font)
        viewBinding.address.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every change, including setText from the observers above, is copied into
            // currentAddress, so picked names also count as edits for onBackPressed.
            override fun afterTextChanged(s: Editable?) {
                viewStore.currentAddress.value = s?.toString() ?: ""
            }
        })
        viewBinding.saveText.singleClick {
            lifecycleScope.launch {
                // Despite its name, latLng holds the address text; a null value or null trim
                // result ends the save.
                val latLng = viewStore.currentAddress.value ?: return@launch
                val addr = latLng.trimWhitespace() ?: return@launch

                // The fixed location-failure message is never saved; the popup just closes.
                if (addr == "定位失败，地址信息不可用") {
                    dismiss()
                    return@launch
                }
                // Coordinates are kept only if the text still equals the last picked name, so any
                // manual edit saves a null target and history without coordinates.
                val target = if (addr == viewStore.addressNameLive.value) {
                    viewStore.selectedLatLng
                } else null

                AppServices.markStore.addHistory(addr, target?.latitude, target?.longitude)
                AddressStore.savedAddress = addr
                finishWithResult(AddressResult(target, addr, resultFontIndex))
                ToastUtils.showShort("已保存")
            }
        }
        // Close shares the back logic and dismisses only when nothing needs confirming.
        viewBinding.closeIcon.singleClick {
            if (onBackPressed() == false) {
                dismiss()
            }
        }
        // Tab ids 0 to 3 match the zoomLiveData values the panel observer checks; the font tab
        // exists only when showFont is true.
        viewBinding.tabLayout.run {
            addTab(newTab().setText("附近地点").setId(0))
            addTab(newTab().setText("历史").setId(1))
            addTab(newTab().setText("收藏").setId(2))
            if (showFont) {
                addTab(newTab().setText("字体").setId(3))
            }
        }
        // Exactly one panel is visible for values 0 to 3; any other value hides all four.
        viewStore.zoomLiveData.observe(this) {
            viewBinding.fjGroup.isGone =it != 0
            viewBinding.historyFrame.isGone =it != 1
            viewBinding.collectFrame.isGone =it != 2
            viewBinding.fontGroup.isGone =it != 3
        }

        // Set explicitly because TabLayout selects the first tab before the listener is added, so
        // no callback fires for it.
        viewStore.setZoom(0)
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                viewStore.setZoom(tab.id)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })


        // Clicks are disabled while the search popup is open and re-enabled in invokeOnCompletion,
        // which runs on normal completion and on cancellation.
        viewBinding.searchView.setOnClickListener { view ->
            if (AddressStore.isLocked) {
                ToastUtils.showShort("请先解锁后再修改地址")
                return@setOnClickListener
            }
            view.isClickable = false
            lifecycleScope.launch {
                val item = AddressSearch(viewBinding.fjGroup.context).showWithResult() ?: return@launch
                val addr = item.displayAddress
                // The result's LatLonPoint becomes a LatLng, or null when the item has no data.
                viewStore.selectAddress(addr, item.data?.latLonPoint?.run {
                    LatLng(latitude, longitude)
                })
            }.invokeOnCompletion {
                view.isClickable = true
            }
        }

        viewBinding.fontList.adapter = fontAdapter
        viewBinding.fjList.adapter = poiAdapter
        viewStore.poiLiveData.observe(this) {
            poiAdapter.setList(it)
        }

        fontAdapter.setList(FONT_LIST)

        // The prefix label is the last known location, formatted with the shared
        // AddressStore.format.
        viewBinding.addr.text = LocationManager.lastLocation?.formatTemplate(AddressStore.format)
        viewBinding.addrLayout.setOnClickListener { view ->
            if (AddressStore.isLocked) {
                ToastUtils.showShort("请先解锁后再修改地址")
                return@setOnClickListener
            }
            view.isClickable = false
            lifecycleScope.launch {
                val res = AddressLevelPop(viewBinding.fjGroup.context).showWithResult()

                if (res != null) {
                    // The new format is stored on AddressStore, shared across instances, and the
                    // prefix label and list are redrawn.
                    AddressStore.format = res
                    viewBinding.addr.setText(LocationManager.lastLocation?.formatTemplate(res))
                    runCatching { poiAdapter.notifyDataSetChanged() }
                }
            }.invokeOnCompletion {
                view.isClickable = true
                it?.printStackTrace()
            }
        }

        viewBinding.historyList.adapter = historyAdapter
        // Collects for as long as lifecycleScope lives and replaces the whole history list on each
        // emission.
        lifecycleScope.launch {
            viewStore.history.collect {
                historyAdapter.setList(it)
            }
        }
        viewBinding.collectList.adapter = collectAdapter
        lifecycleScope.launch {
            viewStore.collect.collect {

                // Favorites change after toggleCollect, so the favorite icon for the current text
                // is refreshed here too.
                viewBinding.scanIcon.setImageResource(if (!AppServices.markStore.hasAddress(viewStore.currentAddress.value ?: "")) R.mipmap.dz_sc else R.mipmap.dz_sc_sel)
                collectAdapter.setList(it)
            }
        }
        // Each helper key inserts its text at the cursor of the focused input.
        viewBinding.inputHelper.children.map { it as TextView }.forEach {
            // Inserts at selectionStart of whichever view has focus; focused views that aren't
            // EditText are ignored.
            it.setOnClickListener { _ ->
                val editText = viewBinding.root.findFocus() ?: return@setOnClickListener
                if (editText is EditText) {
                    editText.text.insert(editText.selectionStart, it.text)
                }
            }
        }
        // If no location can be obtained, the popup closes itself after 500 ms.
        lifecycleScope.launch {
            val currentLatLng = LocationManager.updateLocation(context, true, false)
            if (currentLatLng == null) {
                delayDismiss(500)
            }
        }
    }

    /**
     * The helper key row shows only when the keyboard is taller than 50 dp.
     */
    override fun onImeHeightChanged(imeHeight: Int) {
        viewBinding.inputHelper.isVisible = imeHeight > 50.dp2px
    }

    /**
     * Each row gets the current resultFontIndex so the holder can mark the selected font.
     */
    inner class FontAdapter(data: MutableList<String> = ArrayList(), private val onFontSelected: (String) -> Unit) : BaseQuickAdapter<String, FontItemHolder>(R.layout.wms_address_font_item, data) {
        override fun convert(holder: FontItemHolder, item: String) {
            holder.bindFont(item, resultFontIndex, onFontSelected)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshFontAdapter() {
        fontAdapter.notifyDataSetChanged()
    }

    /**
     * A tapped item is joined to the prefix label. With prefix "A" and title "AB", the text
     * becomes "A·B"; with title "C" it becomes "A·C". A blank prefix uses the title alone.
     */
    private val poiAdapter: SearchAdapter by lazy {
        SearchAdapter(viewStore).apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItemOrNull(position) as? SearchPoiItem ?: return@setOnItemClickListener
                val base = viewBinding.addr.text
                val target = item.data?.latLonPoint?.run { LatLng(latitude, longitude) }
                if (base.isBlank()) {
                    viewStore.selectAddress(item.title, target)
                } else {
                    viewStore.selectAddress(
                        "$base" + "·" + item.title.removePrefix("$base"), target
                    )
                }
            }
            setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null))
        }
    }
    /**
     * The click position indexes FONT_LIST directly, which is valid because onCreate fills this
     * adapter from that same list in the same order. The current text is re-spanned with the new
     * font, and all rows redraw to move the selection mark.
     */
    private val fontAdapter: FontAdapter by lazy {
        FontAdapter(mutableListOf()) {
            resultFontIndex = it
        }.apply {
            setOnItemClickListener { _, _, position ->
                resultFontIndex = FontHelper.getFontPaths()[position]
                viewBinding.address.setText(FontHelper.buildFontSpan(viewBinding.address.text.toString(), resultFontIndex))
                refreshFontAdapter()
            }
            setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null))
        }
    }

    /**
     * The action callback goes to updateAddressDataCheck; a click picks the stored text together
     * with its stored coordinates.
     */
    private val historyAdapter: HistoryAdapter by lazy {
        HistoryAdapter(action = {
            viewStore.updateAddressDataCheck(it)
        }).apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItemOrNull(position) as? AddressUsed ?: return@setOnItemClickListener
                viewStore.selectAddress(item.data, item.toLatLng())
            }
            setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null))
        }
    }
    /**
     * Same wiring as history, but the list comes from the collect flow.
     */
    private val collectAdapter: CollectAdapter by lazy {
        CollectAdapter(action = {
            viewStore.updateAddressDataCheck(it)
        }).apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItemOrNull(position) as? AddressUsed ?: return@setOnItemClickListener
                viewStore.selectAddress(item.data, item.toLatLng())
            }
            setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null))
        }
    }
    /**
     * Reused for each touch check to avoid allocating a Rect per event.
     */
    private val touchRect = Rect()

    /**
     * On a touch down outside the focused EditText and outside the helper row, the keyboard hides
     * and focus moves to the root. Touches on the helper row keep the keyboard open so its keys
     * can insert text. The event is always passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            when (val currentFocus = findFocus()) {
                is EditText -> {
                    currentFocus.getGlobalVisibleRect(touchRect)
                    if (!touchRect.contains(ev.x.toInt(), ev.y.toInt())) {

                            viewBinding.inputHelper.getGlobalVisibleRect(touchRect)
                            if (!touchRect.contains(ev.x.toInt(), ev.y.toInt())) {
                                KeyboardUtils.hideSoftInput(currentFocus)
                                viewBinding.root.requestFocus()
                            }

                    }

                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Font paths are "default" or asset paths; "default" means no separator span.
     */
    companion object FontHelper {
        private val FONT_LIST = arrayListOf("default", "fonts/HYQiHeiX2-55W.otf", "fonts/akshar.ttf")
        fun getFontPaths(): ArrayList<String> {
            return FONT_LIST
        }

        /**
         * Returns plain text for empty input, an empty font or "default". Otherwise each "·" gets
         * a TypefaceSpan, on API 28+ only, because the Typeface constructor of TypefaceSpan needs
         * that level. For example, "A·B" with the akshar font spans index 1 to 2.
         */
        fun buildFontSpan(value: String?, font: String?): SpannableString {
            if (value.isNullOrEmpty() || font.isNullOrEmpty()) {
                return SpannableString(value ?: "")
            }
            val fontPath = normalizeFontPath(font) ?: return SpannableString(value ?: "")
            val spannable = SpannableString(value)
            value.forEachIndexed { index, char ->
                if (char.toString().equals("·", ignoreCase = true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannable.setSpan(
                        TypefaceSpan(Typeface.createFromAsset(App.context.assets, fontPath)),
                        index,
                        index + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannable
        }

        /**
         * Maps null, empty or "default" in any letter case to null; any other path is returned
         * unchanged.
         */
        fun normalizeFontPath(path: String?): String? {
            if (path.isNullOrEmpty()) {
                return null
            }
            if (path.equals("default", ignoreCase = true)) {
                return null
            }
            return path
        }
    }


}
