/*
 * A top popup for adding a new custom watermark entry or editing an existing MarkItemModel, with a
 * key field, a value field, an optional highlight switch and a history list. onCreate runs
 * bindModel to fill the fields, then setupRecycler to show the item's cacheValues, then
 * bindListeners to wire the buttons and history rows. On confirm, a null model produces a fresh
 * MarkItemModel passed to onAdd, while an existing model is changed in place. History clicks copy
 * an entry into the value field, and removals delete it from cacheValues and rebuild the list.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemEditCommonBinding
import com.melvenix.camera.databinding.PopAddMarkBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.melvenix.camera.utils.PopUtils
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.wms.fields.latlng.focusAndSelect
import com.lxj.xpopup.util.XPopupUtils

class EditCustomAddPop(
    var model: MarkItemModel?,
    var onCustomcall: CustomActionListener,
    context: Context,
    var markModel: WaterMarkModel? = null
) : TopPopupView(context) {

    /**
     * String copy of model.cacheValues in the same order, so an adapter position is also an index
     * into cacheValues.
     */
    var mAdapterData: List<String>? = null

    // 主视图绑定
    val binding: PopAddMarkBinding by lazy {
        // Inflated against popupContainer without attaching; getBindingRoot hands this root to the
        // base popup.
        PopAddMarkBinding.inflate(
            LayoutInflater.from(context),
            popupContainer,
            false
        )
    }

    private val adapter: CommonAdapter by lazy { CommonAdapter(model) }

    /**
     * 初始化历史记录列表（仅在编辑已有 [model] 时）
     */
    fun setupRecycler() {
        // The list is wired only when editing; for a new entry the adapter stays empty and the
        // history block is hidden below.
        model?.run {
            binding.hsRl.apply {
                layoutManager = LinearLayoutManager(this@apply.context)
                adapter = this@EditCustomAddPop.adapter
            }
            mAdapterData = toStringList(this.cacheValues)
            adapter.setList(mAdapterData)
        }
        binding.hesitoryLl.visibility = if (adapter.itemCount < 1) View.GONE else View.VISIBLE
    }

    fun bindListeners() {
        // 关闭
        binding.container.setOnClickListener { onCloseClick(it) }

        // 删除
        binding.tvDelete.singleClick {
            model?.let {
                onCustomcall.onDelete(it)
                dismiss()
            }
        }

        // 列表item
        adapter.registerCallback(object : ItemActionListener {
            override fun onItemSelect(position: Int) {
                try {
                    // The cast to String and an out-of-range position both throw, and the catch
                    // swallows them so the field is simply left unchanged.
                    val value = model?.cacheValues?.get(index = position)
                    binding.etContent.setText(value as String)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onItemRemove(position: Int) {
                model?.cacheValues?.removeAt(position)
                refreshList()
            }
        })

        // 取消按钮
        binding.tvCancel.setOnClickListener { onCancelClick(it) }

        // 颜色
        model?.let { model ->
            binding.highLight.highTitle.setOnClickListener { view ->
                onColorClick(model, view)
            }
        }

        // 确定按钮
        binding.tvComplete.setOnClickListener { onConfirmClick(it) }

    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    /**
     * Falls back to "#F3D200" when no color is set; the chosen color is written to the model at
     * once, before and regardless of confirm.
     */
    private fun onColorClick(mm: MarkItemModel, view: View?) {
        PopUtils.showPopup(
            EditStyleSelectColorPop(
                context,
                mm.highlightColor?.toString() ?: "#F3D200"
            ) { newColor ->
                mm.highlightColor = newColor
            }
        )
    }

    private fun onConfirmClick(view: View?) {
        val key = binding.etTitle.text.toString()
        val value = binding.etContent.text.toString()

        // Only the value is required; an empty key is accepted.
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort("请添加内容！")
            return
        }

        // The highlight flag is only recorded when bindModel showed the highlight row, so
        // templates without that feature get no "highlight" key.
        val highlight = binding.highLight.root.visibility == View.VISIBLE
        val feature = HashMap<String, Any>().apply {
            if (highlight) {
                put("highlight", binding.highLight.highLightCheck.isChecked)
            }
        }

        model.let {
            if (it == null) {
                // 新增
                feature["user-add"] = true
                val newModel = MarkItemModel(
                    key = key,
                    value = value,
                    type = 11,
                    isSwitch = true,
                    feature = feature
                ).apply {
                    // Records the entered value in the new item's history, with 10000 passed as
                    // the second argument.
                    addCacheHistory(value, 10000)
                }

                onCustomcall.onAdd(newModel)

            } else {
                //编辑
                it.run {
                    // Edits go straight into the shared model object; no listener method is called
                    // for this path.
                    this.key = key
                    this.value = value
                    // putAll merges, so feature keys other than "highlight" survive the edit.
                    this.feature.putAll(feature)
                    addCacheHistory(value, 10000)
                }
            }
        }
        // 关闭弹窗
        dismiss()
    }

    /**
     * 刷新列表
     */
    fun refreshList() {
        // Rebuilt from the model after each removal so the list and cacheValues stay
        // index-aligned; an empty result hides the history block.
        mAdapterData = toStringList(model?.cacheValues)
        adapter.setList(mAdapterData)
        binding.hesitoryLl.visibility = if (adapter.itemCount < 1) View.GONE else View.VISIBLE
    }

    /**
     * Returns null for null input and otherwise a new list of each element's toString(), e.g. [3,
     * "a"] gives ["3", "a"].
     */
    fun toStringList(data: List<Any>?): List<String>? {
        return data?.let { list ->
            mutableListOf<String>().also { tempList ->
                list.forEach {
                    tempList.add(it.toString())
                }
            }
        }
    }

    /**
     * 绑定数据模型
     */
    fun bindModel(model: MarkItemModel?) {
        // 高亮
        val highlightFea = binding.highLight
        // 模版中是否支持高亮编辑
        val supportHighlight = markModel?.isSupportFeature("highlight")
            ?: model?.isSupportFeature("highlight") ?: false
        // The template's answer wins when markModel is set; the item's own answer is used only
        // without a template, and the default is false.
        if (supportHighlight) {
            // 显示高亮
            highlightFea.root.visible()
            // 默认是否高亮
            val mmFeature = model?.getFeatureValue("highlight")
                ?: markModel?.getFeatureValue("highlight") ?: false
            // 优先使用 model 中的值，否则使用模版中的值
            highlightFea.highLightCheck.isChecked = (mmFeature as? Boolean) == true

        } else {
            // 隐藏高亮
            highlightFea.root.gone()
        }

        if (model == null) {
            // 如果是新建，删除按钮隐藏
            binding.tvDelete.visibility = View.GONE
        } else {
            // 编辑
            binding.tvDelete.visibility = when (model.type) {
                // Type 31 items cannot be deleted from this popup; every other type shows the
                // button.
                31 -> View.GONE
                else -> View.VISIBLE
            }
        }

        binding.run {

            model?.let {
                this.etTitle.setText(it.key)
                it.value?.let { value ->
                    this.etContent.setText(value.toString())
                }
            }
            // 如果标题为空，则获取 key 焦点
            if (this.etTitle.text.isNullOrBlank()) {
                // A blank key puts the cursor on the key field first, otherwise on the value
                // field.
                this.etTitle.focusAndSelect()
            } else {
                this.etContent.focusAndSelect()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Order matters: bindModel sets highlight visibility that onConfirmClick later reads, and
        // bindListeners sets the adapter's lateinit callback before any row can be clicked.
        bindModel(model)
        setupRecycler()
        bindListeners()
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at the full app height.
        return (XPopupUtils.getAppHeight(context) * 1.0f).toInt()
    }

    class CommonAdapter(var model: MarkItemModel?) :
        BaseQuickAdapter<String, CommonViewHolder>(
            R.layout.item_edit_common
        ) {

        /**
         * Must be set through registerCallback before a row click, or accessing it throws.
         */
        lateinit var mCallBack: ItemActionListener

        fun registerCallback(callback: ItemActionListener) {
            this.mCallBack = callback
        }

        override fun convert(
            holder: CommonViewHolder,
            item: String
        ) {

            holder.binding.tvHistory.setText(item)
            holder.binding.tvHistory.setOnClickListener {
                // The position is read at click time, so it stays correct after earlier rows are
                // removed.
                mCallBack.onItemSelect(holder.absoluteAdapterPosition)
            }

            holder.binding.ivClose.setOnClickListener {
                mCallBack.onItemRemove(holder.absoluteAdapterPosition)
            }
        }
    }

    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemEditCommonBinding by lazy { ItemEditCommonBinding.bind(itemView) }
    }

    /**
     * Implemented by the caller; this popup calls onDelete and onAdd.
     */
    interface CustomActionListener {
        fun onDelete(model: MarkItemModel)
        fun onEdit(model: MarkItemModel)
        fun onAdd(model: MarkItemModel)
    }

    /**
     * Connects history-row clicks back to the popup, which owns the model.
     */
    interface ItemActionListener {
        // 选中某一项
        fun onItemSelect(position: Int)

        // 删除某一项
        fun onItemRemove(position: Int)
    }

}
