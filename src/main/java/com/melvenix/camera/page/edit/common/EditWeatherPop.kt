/*
 * Implements a top popup for editing a weather watermark item: it reads a MarkItemModel into an
 * edit field, a title/content pair, a list of preset weather lines and optional highlight,
 * bad-weather and spacing controls, then writes the edits back when the user taps complete.
 * applyModel and bindModel fill the views from the model and may start a network fetch, which
 * fills the list, the model's defaultValue and extra. A list row tap sets the edit field through
 * setEtText, and the adapter's selectedPosition becomes trendsType on save. The weatherEt1 field,
 * the model's extra JSON and mAdapterData are shared by the coroutines, listeners and save path.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.beans.WeatherBeanData
import com.melvenix.camera.beans.WeatherItem
import com.melvenix.camera.databinding.ItemWeahterModeEditCommonBinding
import com.melvenix.camera.databinding.PopEditWeatherBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.wms.fields.latlng.LocationManager
import com.melvenix.wms.fields.latlng.focusAndSelect
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.util.XPopupUtils
import app.http.HttpUtils
import api.ApiUrls
import callback.WebApiCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * A popup that edits the weather fields of one MarkItemModel in place; changes reach the model
 * only through saveWeatherData and the toggle handlers.
 */
class EditWeatherPop(
    var model: MarkItemModel,
    var id: Int?,
    context: Context
) : TopPopupView(context) {

    init {
        // Runs before every later property initializer and before onCreate, so the rest of the
        // class can write to extra with ?. and have the writes take effect.
        if (model.extra == null) model.extra = JSONObject()
    }

    /**
     * Only ids 111 and 15 show the bad-weather switch, the two mode buttons and the spacing
     * stepper; other ids get the plain edit field and an optional highlight switch.
     */
    private val highMode: Boolean = (id == 111 || id == 15)

    val binding by lazy {
        PopEditWeatherBinding.inflate(
            LayoutInflater.from(context), popupContainer, false
        )
    }
    /**
     * Backing list for the history adapter; updateAdapterList must be called after each assignment
     * for the list to show it.
     */
    var mAdapterData: List<String>? = null
    private val mAdapter: CommonAdapter by lazy { CommonAdapter() }

    override fun getBindingRoot(): View = binding.root
    override fun getMaxHeight(): Int {
        // The factor of 1.0 lets the popup grow to the full app height.
        return (XPopupUtils.getAppHeight(context) * 1.0f).toInt()
    }

    /**
     * Mirrors the plain edit field; kept current by its TextWatcher and by setEtText, and is what
     * saveWeatherData stores unless the bad-weather content is shown.
     */
    var weatherEt1 = ""

    override fun onCreate() {
        super.onCreate()
        // Binds the model before the adapter is attached and before the item callback is
        // registered; setList on an unattached adapter is picked up once hsRl gets it.
        applyModel(model)
        binding.run {
            // adapter
            hsRl.layoutManager = LinearLayoutManager(hsRl.context)
            hsRl.adapter = mAdapter
            tvRebuild.isVisible = true
            container.setOnClickListener {
                onCloseClick(it)
            }
            mAdapter.addChildClickViewIds(R.id.tv_history, R.id.iv_close)
            mAdapter.registerCallback(object : ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    // Copies the tapped preset into the edit field; the redraw then moves the
                    // close icon to the newly selected row, because handleItemClick updated
                    // selectedPosition before calling here.
                    setEtText(mAdapterData?.get(position))
                    mAdapter.notifyDataSetChanged()
                }

                override fun onItemAction(position: Int) {

                }

            })
            tvCancel.setOnClickListener { onCancelClick(it) }
            tvComplete.setOnClickListener { saveWeatherData(it) }
        }
    }

    private fun saveWeatherData(v: View) {
        // The popup closes before the model is written; the writes only touch the model and
        // binding, not the popup window.
        dismiss()
        model.let { weatherMarkItemModel ->
            if (weatherMarkItemModel.type != 7) return
            try {
                val arr = ArrayList<String>()
                // When the bad-weather content is shown, the stored line is the title and content
                // joined by one space, e.g. "Rain" and "15°C" give "Rain 15°C", replacing whatever
                // the plain field held.
                if (binding.highContent.isVisible) {
                    weatherEt1 = binding.highLeft.text.toString() + " " + binding.highRight.text
                }
                if (weatherEt1.isNotEmpty()) {
                    arr.add(weatherEt1)
                }
                // Value becomes a one-element list, or an empty list when the text is empty.
                weatherMarkItemModel.value = arr
                // The selected preset index is kept so refreshWeather can pick the same detail
                // level later.
                weatherMarkItemModel.trendsType = mAdapter.selectedPosition
                weatherMarkItemModel.extra?.put("title", binding.highLeft.text.toString())
                weatherMarkItemModel.extra?.put("content", binding.highRight.text.toString())
                // The spacing is stored as the raw text of the stepper, which adjustTextSpace
                // keeps between 1 and 9.
                weatherMarkItemModel.extra?.put("front_text_space", binding.textSpace.text.toString())
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Mode 1 shows the heavy-rain check mark; 0 and any other value show the high-temperature one.
     */
    private fun updateBadModeIcons() {
        when (model.badWeatherMode) {
            0 -> {
                binding.highTempSelect.visible()
                binding.heavyRainSelect.gone()
            }

            1 -> {
                binding.highTempSelect.gone()
                binding.heavyRainSelect.visible()
            }

            else -> {
                binding.highTempSelect.visible()
                binding.heavyRainSelect.gone()
            }
        }
        // modify top title
        refreshTitleViews()
    }

    private fun updateTextFields() {
        binding.run {
            // optString yields an empty string for a missing key, so absent entries clear the
            // fields.
            highLeft.setText(
                model.extra?.optString("title") ?: "")
            highRight.setText(
                model.extra?.optString("content") ?: "")
            refreshTitleViews()
        }
    }

    /**
     * Copies the editable title and content into the preview labels, prefixing the content with
     * the model's bad-weather title, and sets the preview icon.
     */
    private fun refreshTitleViews() {
        binding.run {
            highNormal.text = highLeft.text.toString()
            highContentShow.text = model.badWeatherTitle + " " + highRight.text.toString()
            weekWeatherTextHighIcon.setBackgroundResource(model.badWeatherIcon)
        }
    }

    /**
     * Fills all views from markItem and wires the listeners; it is called once, from applyModel.
     */
    private fun bindModel(markItem: MarkItemModel) {
        binding.run {
            title.text = markItem.key
            llTianqi.visibility = View.VISIBLE
            // A plain string value is discarded so that the value is either a list or null.
            if (markItem.value is String) markItem.value = null
            // A null or empty value falls back to the global default weather list.
            if (markItem.value==null || markItem.value.toString().isEmpty()) {
                markItem.value = GlobalData.myWatermarkWeather?.defaultDataList
            }
            try {
                (markItem.value as? MutableList<*>)?.let { l ->
                    if (l.isNotEmpty()) {
                        val s = l[0].toString()
                        setEtText(s)
                    }
                }
            } catch (e: Throwable) {
            }
            // top text
            updateTextFields()
            // set up adapter data
            val defVal = markItem.defaultValue
            // A non-empty defaultValue list is reused as the preset list without any network call;
            // otherwise the list starts with just the current text while loadWeather fetches a
            // fresh one.
            var hasData = false
            if (defVal is MutableList<*>) {
                if (defVal.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    mAdapterData = defVal as List<String>
                    hasData = true
                }
            }
            if (!hasData) {
                mAdapterData = mutableListOf(weatherEt1)
                loadWeather()
            }
            updateAdapterList()

            if (highMode) {
                highLight.highTitle.text = "坏天气模式"
                highLight.root.visible()
                // The switch shows extra's "open" flag, false when absent.
                highLight.highLightCheck.isChecked = markItem.extra?.optBoolean("open") ?: false
                highLight.highLightCheck.setOnCheckedChangeListener { button, open ->
                    onHighModeToggled(markItem, button, open)
                }
                textSpaceGroup.visible()
                // Spacing shows the saved text, or 1 when none was saved.
                textSpace.setText((markItem.extra?.optString("front_text_space") ?: "").let {
                    if (it.isEmpty()) "1" else it
                })
                textSpaceDelete.setOnClickListener { onTextSpaceMinus(it) }
                textSpaceAdd.setOnClickListener { onTextSpacePlus(it) }
            } else {
                textSpaceGroup.gone()
                // Outside bad-weather mode the highlight switch appears only for items that
                // support the "highlight" feature.
                if (!markItem.isSupportFeature("highlight")) {
                    highLight.root.gone()
                } else {
                    highLight.root.visible()
                    highLight.highLightCheck.isChecked = markItem.getFeatureValue("highlight") == true
                    highLight.highLightCheck.setOnCheckedChangeListener { button, s ->
                        onHighlightToggled(markItem, button, s)
                    }
                }
            }
            // 设置视图
            updateContentVisibility()
            // Called after the visibility update so the preview labels and icon reflect the model
            // before the text listeners exist.
            updateBadModeIcons()
            // set up listener
            binding.tianqiEt1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // setEtText has already set the field before this watcher is added, so only user
                // edits and later setEtText calls pass through here.
                override fun afterTextChanged(s: Editable?) {
                    weatherEt1 = s.toString()
                }

            })
            binding.highLeft.addTextChangedListener(textWatcher)
            binding.highRight.addTextChangedListener(textWatcher)
            binding.highTempGroup.setOnClickListener {
                onSelectHighTempMode(markItem, it)
            }
            binding.heavyRainGroup.setOnClickListener {
                onSelectHeavyRainMode(markItem, it)
            }
            // Focus goes to the plain field only when it is the visible editor.
            if (binding.normalContent.isVisible) {
                binding.tianqiEt1.focusAndSelect()
            }
        }
    }

    private fun onHighModeToggled(markItem: MarkItemModel, button: CompoundButton, open: Boolean) {
        // The flag is written into the model at once, not on save, and drives
        // updateContentVisibility.
        markItem.extra?.put("open", open)
        updateContentVisibility()
    }

    private fun updateContentVisibility() {
        if (!highMode) {
            binding.normalContent.visible()
            binding.highContent.gone()
        } else {
            // In bad-weather mode the open flag picks between the plain editor and the
            // title/content editor.
            if (model.extra?.optBoolean("open") ?: false) {
                binding.normalContent.gone()
                binding.highContent.visible()
                // A fetch starts while extra holds fewer than two keys, e.g. only {"open": true};
                // after a fetch adds title and content it holds at least three and no further
                // fetch happens from here.
                if ((model.extra?.length() ?: 0) < 2) {
                    loadWeather()
                }
            } else {
                binding.normalContent.visible()
                binding.highContent.gone()
            }
        }
    }

    /**
     * Shared by both bad-weather text fields so the preview labels follow every edit.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            refreshTitleViews()
        }
    }

    private fun onTextSpaceMinus(it: View?) {
        adjustTextSpace(false)
    }

    private fun onTextSpacePlus(it: View?) {
        adjustTextSpace(true)
    }
    private fun onHighlightToggled(markItem: MarkItemModel?, it: CompoundButton?, checked: Boolean) {
        markItem?.setFeatureValue("highlight", checked)
    }
    private fun onSelectHighTempMode(markItem: MarkItemModel, view: View) {
        // The chosen mode is written into extra right away; the icons then follow
        // model.badWeatherMode.
        markItem.extra?.put("bad_mode", 0)
        updateBadModeIcons()
    }

    private fun onSelectHeavyRainMode(markItem: MarkItemModel, view: View) {
        markItem.extra?.put("bad_mode", 1)
        updateBadModeIcons()
    }

    private fun adjustTextSpace(up: Boolean) {
        // Non-numeric text counts as 1, and the result is clamped to 1..9: "9" plus one stays 9,
        // and "abc" minus one becomes 1.
        var t = binding.textSpace.text.toString().toIntOrNull() ?: 1
        if (up) t++ else t--
        if (t < 1) t = 1
        if (t > 9) t = 9
        binding.textSpace.setText(t.toString())
    }

    private fun onWeatherRefreshClick(markItem: MarkItemModel, view: View) {
        // The button stays disabled until the coroutine finishes, whether the fetch succeeded,
        // failed or was cancelled.
        view.isClickable = false
        MainScope().launch {
            refreshWeather(markItem)
        }.invokeOnCompletion {
            view.isClickable = true
        }
    }

    private suspend fun refreshWeather(markItem: MarkItemModel) {
        val l = LocationManager.lastLocation
        // Uses the last known city, or a fixed fallback city when there is no location or the name
        // is blank.
        val city = l?.cityText?.takeIf { it.isNotBlank() } ?: "重庆"
        val wt = getWeather(city)
        if (wt == null) {
            ToastUtils.showShort("获取天气失败")
            return
        }
        var type = markItem.trendsType
        var arr = wt.toWeatherList()
        // An index outside the fetched list falls back to 0, e.g. trendsType 7 against six presets
        // picks the first one; trendsType itself is not changed here.
        if (type<0 || type>=arr.size) type = 0
        markItem.extra?.put("title", wt.weath)
        markItem.extra?.put("content", wt.temp)
        updateTextFields()
        setEtText(arr[type])
        mAdapterData = arr
        // Storing the list as defaultValue lets the next bindModel reuse it without fetching.
        markItem.defaultValue = arr
        updateAdapterList()
        ToastUtils.showShort("获取天气成功")
    }

    private fun updateAdapterList() {
        mAdapter.setList(mAdapterData)
        // The history section is hidden whenever the list is empty or null.
        if (mAdapter.itemCount < 1) {
            binding.hesitoryLl.visibility = View.GONE
        } else {
            binding.hesitoryLl.visibility = View.VISIBLE
        }
    }

    private fun onCancelClick(it: View?) {
        dismiss()
    }

    private fun onCloseClick(it: View?) {
        dismiss()
    }

    private fun applyModel(markItem: MarkItemModel) {
        // Negative trendsType is raised to 0 before it becomes the adapter selection, so some row
        // starts selected.
        if (markItem.trendsType < 0) markItem.trendsType = 0
        mAdapter.selectedPosition = markItem.trendsType
        bindModel(markItem)
        binding.tvRebuild.setOnClickListener { onWeatherRefreshClick(markItem, it) }
    }

    class CommonAdapter :
        BaseQuickAdapter<String, CommonViewHolder>(layoutResId = R.layout.item_weahter_mode_edit_common) {
        /**
         * -1 means no row is selected, so no close icon is shown.
         */
        var selectedPosition: Int = -1

        /**
         * Must be registered before any row is tapped, since handleItemClick calls it
         * unconditionally.
         */
        lateinit var mCallBack: ItemSelectListener
        fun registerCallback(callback: ItemSelectListener) {
            this.mCallBack = callback
        }

        override fun convert(holder: CommonViewHolder, item: String) {
            holder.binding.run {
                this.tvHistory.text = item
                this.root.setOnClickListener {
                    handleItemClick(holder)
                }
                // Only the selected row shows the close icon; other rows need a rebind, such as
                // notifyDataSetChanged, to update.
                ivClose.visibility =
                    if (selectedPosition == holder.absoluteAdapterPosition) View.VISIBLE else View.GONE
            }
        }

        private fun handleItemClick(holder: CommonViewHolder) {
            selectedPosition = holder.absoluteAdapterPosition
            mCallBack.onItemSelected(holder.absoluteAdapterPosition)
        }

    }

    class CommonViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Bound lazily on first access in convert, reusing the holder's item view.
         */
        val binding by lazy { ItemWeahterModeEditCommonBinding.bind(view) }
    }

    interface ItemSelectListener {
        fun onItemSelected(position: Int)
        fun onItemAction(position: Int)
    }

    /**
     * Shows a progress HUD while waiting and returns null when the request fails, throws or takes
     * longer than four seconds; the HUD is dismissed in every case.
     */
    suspend fun getWeather(city: String?): WeatherItem? {
        val hud = KProgressHUD.create(context).show()
        val wt = try {
            withTimeoutOrNull(1000 * 4L) {
                fetchWeather(city)
            }
        } catch (e: Throwable) {
            null
        }
        hud.dismiss()
        return wt
    }

    /**
     * Bridges the callback API into a suspend call: success with a succeeded payload resumes with
     * the converted item, and anything else resumes with an exception that getWeather turns into
     * null.
     */
    private suspend fun fetchWeather(city: String?) = suspendCancellableCoroutine<WeatherItem?> { cont ->
        val cityName = city
        // The city name is appended as the cityName query parameter of the weather endpoint.
        HttpUtils.getJson(ApiUrls.buildUrl("/weatherApi/getWeather2") + "?cityName=" + cityName, null,
            object : WebApiCallback<WeatherBeanData> {
                override fun onSucceed(data: WeatherBeanData?) {
                    if (data != null && data.isSucceed) {
                        cont.resume(data.data.toWeatherItem())
                    } else {
                        cont.resumeWithException(RuntimeException("异常"))
                    }
                }

                override fun onError(msg: String) {
                    cont.resumeWithException(RuntimeException("异常"))
                }
            })
    }

    private fun loadWeather() {
        // Runs on the main scope so the toast, model writes and view updates happen on the UI
        // thread.
        MainScope().launch {
            val l = LocationManager.lastLocation
            val city = l?.cityText?.takeIf { it.isNotBlank() } ?: "重庆"
            val wt = getWeather(city)
            if (wt == null) {
                ToastUtils.showShort("获取天气失败")
                // On failure both the preset list and defaultValue are emptied, which hides the
                // history section.
                mAdapterData = ArrayList()
                model.defaultValue = ArrayList<String>()
                updateAdapterList()
                return@launch
            }
            model.extra?.put("title", wt.weath)
            model.extra?.put("content", wt.temp)
            // On success the title and content go into extra and the six preset lines become both
            // the adapter data and defaultValue.
            mAdapterData = wt.toWeatherList()
            model.defaultValue = mAdapterData
            updateTextFields()
            updateAdapterList()
        }.invokeOnCompletion {

        }
    }


    private fun setEtText(s: String?) {
        weatherEt1 = s.toString()
        binding.tianqiEt1.setText(s)
        try {
            // Puts the cursor after the last character; any failure from setSelection is ignored.
            binding.tianqiEt1.setSelection(s?.length ?: 0)
        } catch (e: Throwable) {
        }
    }
}

/**
 * Returns the default when the item is null or empty, otherwise the item itself.
 */
private fun orDefault(item: String?, default: String = ""): String? {
    return if(item.isNullOrEmpty()) default else item
}

/**
 * Builds six preset lines of growing detail whose index matches trendsType: condition and
 * temperature, then wind added, then one more field each. With weath "Sunny" and temp "20°C" the
 * first line is "Sunny 20°C"; a missing field still leaves its separating space.
 */
private fun WeatherItem.toWeatherList() : MutableList<String> {
    var arr = ArrayList<String>()
    arr.add("${orDefault(weath)} ${orDefault(temp)}")
    arr.add("${orDefault(weath)} ${orDefault(temp)} ${orDefault(wind)}")
    arr.add("${orDefault(weath)} ${orDefault(temp)} ${orDefault(wind)} ${orDefault(sd)}")
    arr.add("${orDefault(weath)} ${orDefault(temp)} ${orDefault(wind)} ${orDefault(tg, "")}")
    // The last two entries fall back to fixed texts when the air-quality or pressure field is
    // missing.
    arr.add("${orDefault(weath)} ${orDefault(temp)} ${orDefault(wind)} ${orDefault(kz, "空气质量181")}")
    arr.add("${orDefault(weath)} ${orDefault(temp)} ${orDefault(wind)} ${orDefault(qy, "气压982百帕")}")
    return arr
}
