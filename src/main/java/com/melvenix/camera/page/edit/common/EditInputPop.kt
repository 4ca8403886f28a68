/*
 * A top popup that edits the text value of one MarkItemModel, with tap-to-fill preset values and a
 * deletable history list. onCreate binds the model first (title, preset grid, feature checkboxes
 * and one of three input boxes). It then fills the history from cacheValues and wires the
 * listeners. Each box's TextWatcher keeps inputContent in step with what is typed, and preset or
 * history taps write into visibleBox() so that watcher updates it too. Complete stores
 * inputContent into model.value and the history, while cancel or a tap on the container just
 * dismisses.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemEditCommonBinding
import com.melvenix.camera.databinding.PopEditInputBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.wms.fields.latlng.focusAndSelect
import com.lxj.xpopup.util.XPopupUtils

class EditInputPop(var model: MarkItemModel, context: Context) : TopPopupView(context) {
    /**
     * Inflated into popupContainer without attaching; getBindingRoot hands this root to the base
     * popup.
     */
    val binding by lazy { PopEditInputBinding.inflate(LayoutInflater.from(context), popupContainer, false) }
    private val mAdapter by lazy { CommonAdapter(model) }

    /**
     * 数据源
     */
    var mAdapterData: List<String>? = null
    private val preAdapter by lazy { PreAdapter() }

    //输入的内容
    var inputContent = ""


    /**
     * setupListeners must run before any history row is tapped, since CommonAdapter.mCallBack is
     * lateinit and a tap before it is set would throw.
     */
    override fun onCreate() {
        super.onCreate()
        bindModel(model)
        setupCacheList()
        setupListeners()
    }
    /**
     * Maps each element through toString; a null list stays null.
     */
    fun List<Any>?.toStringList(): List<String>? {
        return this?.map { it.toString() }
    }
    /**
     * 初始化历史记录列表
     */
    fun setupCacheList() {
        binding.hsRl.layoutManager = LinearLayoutManager(binding.hsRl.context)
        binding.hsRl.adapter = mAdapter
        // mAdapterData is a converted copy of cacheValues, so edits to cacheValues only show after
        // refreshCacheList rebuilds it.
        mAdapterData = model.cacheValues.toStringList()
        mAdapter.setList(mAdapterData)

        // 更新历史列表可见性
        if (mAdapter.itemCount < 1) {
            // Hides the whole history block when there are no entries, e.g. a null or empty
            // cacheValues.
            binding.hesitoryLl.visibility = View.GONE
        } else {
            binding.hesitoryLl.visibility = View.VISIBLE
        }
    }


    /**
     * 设置UI监听器
     */
    fun setupListeners() {
        //点击空白处关闭弹窗
        binding.container.setOnClickListener {
            dismiss()
        }
        // The rebuild action is never offered in this popup.
        binding.tvRebuild.visibility=GONE
        mAdapter.setCallbackListener(object : CommonItemCallback {
            override fun onItemClick(position: Int) {
                try {
                    // Reads from model.cacheValues rather than the adapter copy; a non-String
                    // entry or a stale position throws, is caught and printed, and the box is left
                    // unchanged.
                    inputContent = model.cacheValues?.get(position) as String
                    // setText fires the box's TextWatcher, which writes inputContent again.
                    visibleBox().setText(inputContent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onItemDelete(position: Int) {
                // Positions line up because the adapter list mirrors cacheValues one-to-one in the
                // same order.
                model.cacheValues?.removeAt(position)
                refreshCacheList()
            }
        })
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvComplete.setOnClickListener {

            // Whitespace-only input such as "   " counts as blank and keeps the popup open.
            if (inputContent.isBlank()) {
                ToastUtils.showShort("请输入内容")
                return@setOnClickListener
            }
            model.value = inputContent
            // Passes 10000 as the second argument to the model's history method.
            model.addCacheHistory(inputContent, 10000)
            dismiss()
        }
    }

    /** The input box that bindModel shows: type 8 uses the large box, the 分贝 row its own box. */
    private fun visibleBox(): EditText = when {
        // type 8 is checked before the key, the same order as bindModel, so a type 8 item keyed 分贝
        // still uses etBig.
        model.type == 8 -> binding.etBig
        model.key == "分贝" -> binding.etFenBei
        else -> binding.et
    }

    /**
     * 绑定数据模型
     */
    fun bindModel(model: MarkItemModel) {
        binding.title.text = model.key
        // A null value leaves inputContent as "", so the box starts empty.
        model.value?.let { inputContent = it.toString() }
        if (model.preValues == null) {
            binding.rlPre.visibility = View.GONE
        } else {
            // Presets are laid out three per row.
            binding.rlPre.layoutManager = GridLayoutManager(binding.rlPre.context, 3)
            binding.rlPre.adapter = preAdapter
            preAdapter.setList(model.preValues)
            preAdapter.setOnItemClickListener { adapter, view, position ->
                inputContent = model.preValues?.get(position).toString()
                visibleBox().setText(inputContent)
            }
        }

        // highlight and bottomLine share one checkbox row; if both are supported, only highlight
        // is shown.
        if (model.isSupportFeature("highlight")) {
            binding.highLight.root.visible()
            // Comparing with true treats a null or non-Boolean feature value as unchecked.
            binding.highLight.highLightCheck.isChecked = model.getFeatureValue("highlight") == true
            binding.highLight.highLightCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                model.setFeatureValue("highlight", isChecked)
            }
        } else if (model.isSupportFeature("bottomLine")) {
            binding.highLight.root.visible()
            // The shared row is relabelled so the same checkbox toggles bottomLine.
            binding.highLight.highTitle.setText("下划线")
            binding.highLight.highLightCheck.isChecked = model.getFeatureValue("bottomLine") == true
            binding.highLight.highLightCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                model.setFeatureValue("bottomLine", isChecked)
            }
        } else {
            binding.highLight.root.gone()
        }

        if (model.isSupportFeature("center")) {
            binding.center.root.visible()
            binding.center.highLightCheck.isChecked = model.getFeatureValue("center") == true
            binding.center.highLightCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                model.setFeatureValue("center", isChecked)
            }
        } else {
            binding.center.root.gone()
        }

        if (model.type == 8) {
            // Seeds the counter from the bound value, e.g. 12 characters shows "12/150"; the
            // TextWatcher below keeps it current.
            binding.inputCount.text = "${inputContent.length}/150"
            binding.etBig.visibility = VISIBLE
            binding.inputCount.visibility = VISIBLE
            binding.etBig.setText(inputContent)
            binding.etBig.focusAndSelect()
            binding.etBig.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.inputCount.text = "${s?.length}/150"
                }

                override fun afterTextChanged(s: Editable?) {
                    inputContent = s.toString()

                }

            })
        } else {
            // The 分贝 row hides the other boxes and shows its own container with a hint line.
            if (model.key == "分贝") {
                binding.etBig.visibility = GONE
                binding.inputCount.visibility = GONE
                binding.et.visibility = GONE
                binding.llFbContainer.visibility = VISIBLE
                binding.etFenBei.setText(inputContent)
                binding.etFenBei.focusAndSelect()
                binding.etFenBei.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        inputContent = s.toString()
                        try {
                            if (inputContent.isNotEmpty()) {
                                // Takes the text before the first "分" as the number, e.g. "85 分贝"
                                // gives "85 " then 85; non-numeric text throws, is swallowed, and
                                // the previous hint stays, as it also does when the box is
                                // emptied.
                                val num = inputContent.split(Regex("分"))[0].trim().toInt()
                                val hint = "提示：${volumeLevelText(num)}"
                                binding.tvHint.text = hint
                            }
                        } catch (e: Exception) {

                        }
                    }

                })
            } else {
                binding.etBig.visibility = GONE
                binding.inputCount.visibility = GONE
                // Default case: the single-line box.
                binding.et.visibility = VISIBLE
                binding.et.setText(inputContent)
                binding.et.focusAndSelect()
                binding.et.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        inputContent = s.toString()
                    }
                })
            }
        }

    }

    /**
     * 刷新历史记录列表
     */
    fun refreshCacheList() {
        // Re-copies cacheValues after a delete so positions again match the model list.
        mAdapterData = model.cacheValues.toStringList()
        mAdapter.setList(mAdapterData)

        // 更新历史列表可见性
        if (mAdapter.itemCount < 1) {
            binding.hesitoryLl.visibility = View.GONE
        } else {
            binding.hesitoryLl.visibility = View.VISIBLE
        }
    }


    class CommonViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * Bound lazily to the row view the first time convert touches it.
         */
        val binding by lazy { ItemEditCommonBinding.bind(view) }

    }

    /**
     * 列表适配器
     */
    class CommonAdapter(var model: MarkItemModel) :
        BaseQuickAdapter<String, CommonViewHolder>(R.layout.item_edit_common) {

        /**
         * Set by setCallbackListener; both row click handlers read it.
         */
        lateinit var mCallBack: CommonItemCallback

        override fun convert(holder: CommonViewHolder, item: String) {
            holder.binding.tvHistory.text = item
            holder.binding.tvHistory.setOnClickListener {
                // The position is read at click time, so after earlier deletes it still points at
                // the row's current index.
                mCallBack.onItemClick(holder.absoluteAdapterPosition)
            }

            holder.binding.ivClose.setOnClickListener {
                mCallBack.onItemDelete(holder.absoluteAdapterPosition)
            }
        }

        fun setCallbackListener(callback: CommonItemCallback) {
            mCallBack = callback
        }
    }

    interface CommonItemCallback {
        fun onItemClick(position: Int)

        fun onItemDelete(position: Int)
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun getMaxHeight(): Int {
        // Lets the popup grow to the full app height.
        return (XPopupUtils.getAppHeight(context) * 1f).toInt()
    }
}
