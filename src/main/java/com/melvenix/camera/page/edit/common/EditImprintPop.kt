/*
 * Shows a top popup for editing one watermark item's text, with two preset phrases and a list of
 * earlier entries. onCreate runs bindModel, initRecyclerView and setupViews in that order.
 * bindModel fills the edit field from model.value and attaches a watcher that copies every edit
 * into the preview and inputContent. initRecyclerView builds the history list from
 * model.cacheValues, and setupViews wires the presets, history rows and buttons. inputContent is
 * the shared state: only the complete button writes it back to the model, while cancel and taps on
 * the container close without saving.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.ItemEditCommonBinding
import com.melvenix.camera.databinding.PopEditImprintBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.wms.fields.latlng.focusAndSelect
import com.lxj.xpopup.util.XPopupUtils

class EditImprintPop(
    var model: MarkItemModel, context: Context
) : TopPopupView(context) {

    /**
     * Inflated into popupContainer without attaching; getBindingRoot hands its root to the popup.
     */
    val binding: PopEditImprintBinding by lazy {
        PopEditImprintBinding.inflate(
            LayoutInflater.from(context), this.popupContainer, false
        )
    }
    private val mAdapter: CommonAdapter by lazy { CommonAdapter() }
    var mAdapterData: List<String>? = null
    /**
     * Text that complete will save; stays empty when model.value is null.
     */
    var inputContent = ""

    override fun onCreate() {
        super.onCreate()
        bindModel(model)
        initRecyclerView()
        setupViews()
    }

    /**
     * Null in gives null out; for example [12, "a"] becomes ["12", "a"].
     */
    fun convertToStrings(data: List<Any>?): List<String>? = data?.map { it.toString() }

    fun initRecyclerView() {
        binding.hsRl.layoutManager = LinearLayoutManager(binding.hsRl.context)
        binding.hsRl.adapter = mAdapter
        mAdapterData = convertToStrings(model.cacheValues)
        mAdapter.setList(mAdapterData)
        // Hides the history section when there are no entries.
        if (mAdapter.itemCount < 1) {
            binding.hesitoryLl.visibility = GONE
        } else {
            binding.hesitoryLl.visibility = VISIBLE
        }
    }

    fun setupViews() {
        // UserManager.isVip picks which pair of preset texts the two items show.
        when {
            UserManager.isVip -> {
                binding.item0.text = "好改水印相机已验证 I 时间地点真实"
                binding.item1.text = "好改水印相机已验证考勤信息真实性"
            }

            else -> {
                binding.item0.text = "好修改水印相机已验证 I 时间地点真实"
                binding.item1.text = "好修改水印相机已验证考勤信息真实性"
            }
        }
        binding.item0.setOnClickListener {
            // setText fires the watcher from bindModel, so the preview and inputContent follow the
            // preset.
            binding.et.setText(binding.item0.text)
            binding.et.focusAndSelect(2)
        }
        binding.item1.setOnClickListener {
            binding.et.setText(binding.item1.text)
            binding.et.focusAndSelect(2)
        }

        binding.container.setOnClickListener {
            //取消关闭的时候不存值
            dismiss()
        }

        mAdapter.setListener(object : ItemActionListener {

            override fun onItemSelected(position: Int) {
                try {
                    // Reads model.cacheValues rather than mAdapterData; a non-String element or a
                    // bad index throws, which is caught and printed, leaving the field unchanged.
                    inputContent = model.cacheValues?.get(position) as String

                    binding.et.setText(inputContent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onItemDelete(position: Int) {
                // Removes from the model's own list, then rebuilds the adapter from it so both
                // stay in step.
                model.cacheValues?.removeAt(position)
                refreshCacheList()
            }
        })

        binding.tvCancel.setOnClickListener {
            //取消关闭的时候不存值
            dismiss()
        }

        binding.tvComplete.setOnClickListener {
            // The same text becomes the value, a history entry and the default value.
            model.value = inputContent
            model.addCacheHistory(inputContent)
            model.defaultValue = inputContent
            dismiss()
        }
    }

    fun bindModel(model: MarkItemModel) {
        binding.title.text = model.key
        model.value?.let {
            inputContent = it.toString()
        }
        binding.et.visibility = VISIBLE
        binding.et.setText(inputContent)
        binding.et.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.preTv.text = s.toString()
                inputContent = s.toString()
            }

        })

        // The first setText ran before the watcher was attached, so the preview is filled by hand
        // here.
        binding.preTv.text = binding.et.text


        // Text containing that substring is focused with argument 2; any other text uses the
        // default call.
        if (binding.et.text.contains("修改")) {
            binding.et.focusAndSelect(2)
        } else {
            binding.et.focusAndSelect()

        }
    }


    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun getMaxHeight(): Int {
        // Full app height: adding 0.00f and multiplying by 1f change nothing, so 1920 stays 1920.
        return (0.00f + XPopupUtils.getAppHeight(context) * 1f).toInt()
    }

    /**
     * Repeats the list step of initRecyclerView; runs after each deletion.
     */
    fun refreshCacheList() {
        mAdapterData = convertToStrings(model.cacheValues)
        mAdapter.setList(mAdapterData)
        if (mAdapter.itemCount < 1) {
            binding.hesitoryLl.visibility = GONE
        } else {
            binding.hesitoryLl.visibility = VISIBLE
        }
    }

    class CommonAdapter : BaseQuickAdapter<String, CommonViewHolder>(R.layout.item_edit_common) {
        /**
         * Must be set before any row is tapped, or reading it throws; setupViews sets it during
         * onCreate.
         */
        lateinit var mCallBack: ItemActionListener

        override fun convert(holder: CommonViewHolder, item: String) {
            holder.binding.tvHistory.text = item
            holder.binding.tvHistory.setOnClickListener {

                // The position is read when the tap happens, so rows that shifted after a deletion
                // still report their current index.
                mCallBack.onItemSelected(holder.absoluteAdapterPosition)
            }
            holder.binding.ivClose.setOnClickListener {
                mCallBack.onItemDelete(holder.absoluteAdapterPosition)
            }
        }

        fun setListener(callback: ItemActionListener) {
            mCallBack = callback
        }


    }

    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemEditCommonBinding by lazy { ItemEditCommonBinding.bind(itemView) }
    }

    interface ItemActionListener {
        fun onItemSelected(position: Int)
        fun onItemDelete(position: Int)
    }
}
