/*
 * Shows a top popup for editing three weather text fields and picking a weather icon for a
 * watermark item. onCreate wires the cancel and confirm buttons and the text watchers, builds the
 * horizontal icon row, loads the history list from model.cacheValues, and finally fills the fields
 * from GlobalData.myWatermarkWeather. Text watchers keep weatherEt1..3 in step with the edit
 * fields, and confirming reads those fields rather than the views. currentSelectIcon is shared by
 * the icon adapter and the confirm step, which saves it through AppSettings. History rows map
 * one-to-one by position to model.cacheValues.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.ItemEditCommonBinding
import com.melvenix.camera.databinding.ItemWeatherWithIconBinding
import com.melvenix.camera.databinding.PopEditWeatherIconBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.melvenix.camera.utils.ModuleUtils
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.listToString
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.model.MarkItemModel
import com.lxj.xpopup.util.XPopupUtils

/**
 * model is changed in place: confirm writes its value and history, and deleting a history row
 * removes the entry from its cacheValues.
 */
class EditWeatherWithIconPop(var model: MarkItemModel, context: Context) : TopPopupView(context) {

    /**
     * Inflated lazily against popupContainer without attaching it; the root is handed to the base
     * class through getBindingRoot.
     */
    private val mBinding: PopEditWeatherIconBinding by lazy {
        PopEditWeatherIconBinding.inflate(LayoutInflater.from(context), popupContainer, false)
    }

    private val mHistoryAdapter by lazy { CommonAdapter() }

    val mAdapter by lazy { WeatherAdapter() }

    /**
     * Display strings of the history rows, rebuilt from model.cacheValues whenever the history is
     * loaded; row i matches cacheValues[i].
     */
    var mAdapterData:List<String>? = null

    /**
     * Index into ModuleUtils.weatherIcon of the highlighted icon; it starts from the stored
     * setting and is saved again on confirm.
     */
    var currentSelectIcon = AppSettings.getWeatherWithIcon()

    /**
     * Current texts of the three fields, updated by the text watchers; confirm builds the saved
     * list from these.
     */
    var weatherEt1: String = ""
    var weatherEt2: String = ""
    var weatherEt3: String = ""

    /**
     * Order matters: initListeners must register the watchers before fillDefaultWeather calls
     * setText, or weatherEt1..3 would stay empty. fillDefaultWeather runs last, so its texts
     * replace any that bindWeatherValues put into the fields during initHistory.
     */
    override fun onCreate() {
        super.onCreate()
        initListeners()
        initRv()
        initHistory()
        fillDefaultWeather()
    }

    /**
     * Each cache entry is itself a list and becomes one display string through listToString; a
     * null cache gives null, and an entry that is not a MutableList throws ClassCastException at
     * the cast.
     */
    fun convertCacheValues(data: MutableList<Any>?): List<String>? {
        return data?.map { listToString(it as MutableList<Any>) }
    }

    fun bindWeatherValues(model: MarkItemModel) {
        // A plain string value is dropped so that the default list below replaces it.
        if (model.value is String) {
            model.value = null
        }

        // Only null, or a value whose toString() is empty, counts as missing; an empty list prints
        // as "[]" and is kept.
        if (model.value == null || model.value.toString().isEmpty()) {
            model.value = GlobalData.myWatermarkWeather?.defaultData2List
        }

        // A null value, for example when no global weather exists, becomes an empty list, so no
        // field is filled.
        val list = (model.value as MutableList<Any>?) ?: mutableListOf()
        // Only the first three entries are used, with index i going to field i+1; extra entries
        // are ignored and missing ones leave their field unchanged.
        if (list.isNotEmpty()) {
            list.forEachIndexed { index, value ->
                if (index == 0) {
                    weatherEt1 = value.toString()
                    mBinding.tianqiEt1.setText(weatherEt1)
                }
                if (index == 1) {
                    weatherEt2 = value.toString()
                    mBinding.tianqiEt2.setText(weatherEt2)
                }
                if (index == 2) {
                    weatherEt3 = value.toString()
                    mBinding.tianqiEt3.setText(weatherEt3)
                }
            }
        }
        // These watchers write the same fields as the ones registered in initListeners, so each
        // weatherEt value still follows its edit field.
        mBinding.tianqiEt1.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                weatherEt1 = s.toString()
            }

        })
        mBinding.tianqiEt2.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                weatherEt2 = s.toString()
            }

        })

        mBinding.tianqiEt3.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                weatherEt3 = s.toString()
            }

        })
    }

    /**
     * For type 7 the fields are first filled from model.value, then the history list is built;
     * refreshHistory repeats the same visibility rule.
     */
    fun initHistory() {
        bindModelIfWeather(model)

        mBinding.rvHistory.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mHistoryAdapter
        }
        mAdapterData = convertCacheValues(model.cacheValues)
        mHistoryAdapter.setList(mAdapterData)

        if (mHistoryAdapter.itemCount < 1) {
            mBinding.rvHistory.visibility = View.GONE
        } else {
            mBinding.rvHistory.visibility = View.VISIBLE
        }
        // The title is hidden and shown together with the list.
        mBinding.tvTitleHistory.visibility = mBinding.rvHistory.visibility

        mHistoryAdapter.addChildClickViewIds(R.id.tv_history, R.id.iv_close)
        // Adapter positions index model.cacheValues directly, which holds because mAdapterData
        // maps it in the same order.
        mHistoryAdapter.registerCallBack(object : EditWeatherPop.ItemSelectListener {
            override fun onItemSelected(position: Int) {
                // Fills the fields from the chosen entry the same way bindWeatherValues does; the
                // watchers then update weatherEt1..3.
                val data = model.cacheValues?.get(position) as MutableList<Any>
                if (data.isNotEmpty()) {
                    data.forEachIndexed { index, value ->
                        if (index == 0) {
                            weatherEt1 = value.toString()
                            mBinding.tianqiEt1.setText(weatherEt1)
                        }
                        if (index == 1) {
                            weatherEt2 = value.toString()
                            mBinding.tianqiEt2.setText(weatherEt2)
                        }
                        if (index == 2) {
                            weatherEt3 = value.toString()
                            mBinding.tianqiEt3.setText(weatherEt3)
                        }
                    }
                }
            }

            override fun onItemAction(position: Int) {
                // Removes the entry from the model itself, then rebuilds the shown list from it.
                model.cacheValues?.removeAt(position)
                refreshHistory()
            }
        })
    }

    fun initListeners() {
        mBinding.tvCancel.setOnClickListener(::onCancelClick)
        mBinding.tvComplete.setOnClickListener(::onConfirmClick)
        mBinding.tianqiEt1.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                weatherEt1 = s.toString()
            }

        })
        mBinding.tianqiEt2.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                weatherEt2 = s.toString()
            }

        })

        mBinding.tianqiEt3.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                weatherEt3 = s.toString()
            }

        })
    }

    fun initRv() {
        mBinding.rvIcon.apply {
            adapter = mAdapter
            // Horizontal row of icons; the layout manager takes the top activity as its context.
            layoutManager = LinearLayoutManager(ActivityUtils.getTopActivity(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    position: Int,
                    parent: RecyclerView
                ) {
                    // Every item, including the last, gets a 23dp gap on its right.
                    outRect.right = 23.dp2px
                }
            })
        }
    }

    fun bindModelIfWeather(model: MarkItemModel) {
        when (model.type) {
            // Only type 7 takes its starting field values from model.value; other types leave the
            // fields to fillDefaultWeather.
            7 -> bindWeatherValues(model)
            else -> {}
        }
    }

    //默认展示当前水印天气，没有天气时清空输入框
    fun fillDefaultWeather() {
        // A null global weather, or a null part of it, sets that field to empty text; runCatching
        // swallows any exception thrown while setting the texts.
        val weather = GlobalData.myWatermarkWeather
        runCatching {
            mBinding.tianqiEt1.setText(weather?.temp ?: "")
            mBinding.tianqiEt2.setText(weather?.weath ?: "")
            mBinding.tianqiEt3.setText(weather?.wind ?: "")
        }
    }


    /**
     * Called after a history entry is deleted; it repeats the list setup from initHistory without
     * registering the clicks again.
     */
    fun refreshHistory() {
        mAdapterData = convertCacheValues(model.cacheValues)
        mHistoryAdapter.setList(mAdapterData)
        if (mHistoryAdapter.itemCount < 1) {
            mBinding.rvHistory.visibility = View.GONE
        } else {
            mBinding.rvHistory.visibility = View.VISIBLE
        }
        mBinding.tvTitleHistory.visibility = mBinding.rvHistory.visibility
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The chosen icon is saved for every model type, even when the texts are not.
        AppSettings.setWeatherWithIcon(currentSelectIcon)
        // Only type 10 writes the edited texts back; other types just save the icon and close.
        if (model.type == 10) {
            val list = mutableListOf<String>()
            LogUtils.i("点击数据:et1:$weatherEt1    et2:$weatherEt2     et3:$weatherEt3")
            // Empty fields are skipped, so positions shift: with et1 "25°C", et2 empty and et3
            // "Breeze" the list is ["25°C", "Breeze"], and a later bind puts "Breeze" into the
            // second field.
            if (weatherEt1.isNotEmpty()) {
                list.add(weatherEt1)
            }
            if (weatherEt2.isNotEmpty()) {
                list.add(weatherEt2)
            }
            if (weatherEt3.isNotEmpty()) {
                list.add(weatherEt3)
            }
            model.value = list
            LogUtils.i("点击确认后的数据:${model.value}")
            // The same list is also passed to addCacheHistory.
            model.addCacheHistory(list)
        }

        dismiss()
    }

    override fun getBindingRoot(): View = mBinding.root

    /**
     * Caps the popup at the full app height, since the factor is 1.0.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getAppHeight(context) * 1.0f).toInt()

    /**
     * Draws one cell for each entry of ModuleUtils.weatherIcon and highlights the one at
     * currentSelectIcon.
     */
    inner class WeatherAdapter : RecyclerView.Adapter<WeatherAdapter.VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            // Inflated without a parent, so the root layout params from the item XML are not
            // applied.
            return VH(ItemWeatherWithIconBinding.inflate(LayoutInflater.from(context)))
        }

        override fun getItemCount(): Int {
            return ModuleUtils.weatherIcon.size
        }

        private fun onIconClick(position: Int, view: View) {
            // Stores the tapped position and redraws all cells, so the old highlight is cleared
            // and the new one is set.
            currentSelectIcon = position
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val icon = ModuleUtils.weatherIcon[position]
            holder.ivWeather.setImageResource(icon)

            // Selection shows through the background's selected state and the tick view's
            // visibility; both are reset in the else branch because holders are reused.
            if (position == currentSelectIcon) {
                holder.ivBg.isSelected = true
                holder.ivSelect.visible()
            } else {
                holder.ivBg.isSelected = false
                holder.ivSelect.gone()
            }

            // The position is captured at bind time and refreshed by the full rebind that each
            // click triggers.
            holder.itemView.setOnClickListener { onIconClick(position, it) }
        }

        inner class VH(binding: ItemWeatherWithIconBinding) : RecyclerView.ViewHolder(binding.root) {
            val ivWeather = binding.ivWeather
            val ivBg = binding.ivBg
            val ivSelect = binding.ivSelect
        }
    }


    /**
     * History rows: tapping the text reports onItemSelected and tapping the close icon reports
     * onItemAction, both with the row's adapter position.
     */
    class CommonAdapter : BaseQuickAdapter<String, CommonViewHolder>(R.layout.item_edit_common) {
        /**
         * Must be set through registerCallBack before any row is tapped, or accessing this
         * lateinit property throws.
         */
        lateinit var mCallBack: EditWeatherPop.ItemSelectListener
        override fun convert(holder: CommonViewHolder, item: String) {
            holder.binding.tvHistory.text = item
            holder.binding.tvHistory.setOnClickListener {
                onEditClick(holder, it)
            }
            holder.binding.ivClose.setOnClickListener {
                onDeleteClick(holder, it)
            }
        }

        private fun onEditClick(holder: CommonViewHolder, view: View) {
            mCallBack.onItemSelected(holder.absoluteAdapterPosition)
        }

        private fun onDeleteClick(holder: CommonViewHolder, view: View) {
            mCallBack.onItemAction(holder.absoluteAdapterPosition)
        }

        fun registerCallBack(callback: EditWeatherPop.ItemSelectListener) {
            this.mCallBack = callback
        }
    }

    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Bound on first access to the item view that is already inflated.
         */
        val binding: ItemEditCommonBinding by lazy { ItemEditCommonBinding.bind(itemView) }
    }
}
