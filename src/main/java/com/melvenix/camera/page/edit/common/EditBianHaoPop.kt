/*
 * Edits a three-part serial number for a watermark item in a top popup. bindModel loads the parts
 * into num1, num2 and num3 from the model's value list, or from GlobalData.mywatermarkNumber, and
 * shows them in et1, et2 and et3. Text watchers then copy each field's number back into its part.
 * initList and refreshList show model.cacheValues as history rows: tapping a row copies its parts
 * into the fields, and deleting a row removes it from cacheValues. tvComplete writes the three
 * formatted parts and the title into the model and adds them to its history.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemEditCommonBinding
import com.melvenix.camera.databinding.PopEditBianhaoBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.melvenix.camera.utils.NumUtils
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.listToStringByHenXian
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.model.MarkItemModel
import com.lxj.xpopup.util.XPopupUtils

class EditBianHaoPop(
    var model: MarkItemModel,
    context: Context
) : TopPopupView(context) {

    /**
     * Inflated into popupContainer without being attached, and getBindingRoot hands this root to
     * the base class.
     */
    val binding by lazy { PopEditBianhaoBinding.inflate(LayoutInflater.from(context), this@EditBianHaoPop.popupContainer, false) }
    private val mAdapter by lazy { CommonAdapter() }

    /**
     * Widths passed to padNumber: NUM_COUNT_12 (3) is used for the middle part, and NUM_COUNT_3
     * (4) for the first and third parts.
     */
    val NUM_COUNT_12 = 3
    val NUM_COUNT_3 = 4

    /**
     * Current numeric value of each part. The text watchers and setNumAt write these values, and
     * tvComplete reads them.
     */
    var num1 = 0
    var num2 = 0
    var num3 = 0

    /**
     * Display strings built from model.cacheValues in the same order, so one adapter position
     * indexes both lists.
     */
    var mAdapterData: MutableList<String>? = null

    /**
     * Order matters here: bindModel fills the fields before it attaches its watchers, and
     * bindListeners sets the adapter callback that history row clicks call.
     */
    override fun onCreate() {
        super.onCreate()
        bindModel(model)
        initList()
        bindListeners()
    }

    override fun getBindingRoot(): View = binding.root
    /**
     * Lets the popup be as tall as the whole app height.
     */
    override fun getMaxHeight() = (XPopupUtils.getAppHeight(context) * 1f).toInt()

    fun bindModel(model: MarkItemModel) {
        // The highlight switch is shown only for models that support that feature. Each toggle is
        // written to the model at once, whether or not tvComplete is pressed.
        if (model.isSupportFeature("highlight")) {
            binding.highLight.root.visible()
            binding.highLight.highLightCheck.isChecked = (model.getFeatureValue("highlight") == true)
            binding.highLight.highLightCheck.setOnCheckedChangeListener { _, isChecked ->
                model.setFeatureValue("highlight", isChecked)
            }
        } else {
            binding.highLight.root.gone()
        }

        binding.title.setText(model.key)
        
        // 优先使用模型里已有的编号，否则使用全局默认编号
        val valueList = if (model.value !is MutableList<*>) {
            GlobalData.mywatermarkNumber
        } else {
            model.value as MutableList<*>
        }
        
        // Only indexes 0 to 2 are used. For example, ["0012", "005", "0003"] gives num1 = 12, num2
        // = 5 and num3 = 3.
        valueList.forEachIndexed { index, data ->
            setNumAt(index, data)
        }
        
        // These fields are filled before the watchers below are added, so these calls do not pass
        // through them.
        binding.et1.setText(num1.toString())
        binding.et2.setText(num2.toString())
        binding.et3.setText(num3.toString())

        // 重建按钮始终显示
        binding.tvRebuild.visible()
        binding.tvRebuild.setOnClickListener {
            // Replaces all three parts with the list from NumUtils.createSerialNumberList. Each
            // setText below also fires that field's watcher, which parses the text back into the
            // same number.
            val numbers = NumUtils.createSerialNumberList()
            numbers.forEachIndexed { index, data ->
                setNumAt(index, data)
            }
            binding.et1.setText(padNumber(num1, NUM_COUNT_3))
            binding.et2.setText(padNumber(num2, NUM_COUNT_12))
            binding.et3.setText(padNumber(num3, NUM_COUNT_3))
        }
        
        binding.et1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Empty text counts as 0, so clearing a field sets its part to 0.
                num1 = if (p0 != null && p0.isNotEmpty()) p0.toString().toInt() else 0
            }
        })
        binding.et2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                num2 = if (p0 != null && p0.isNotEmpty()) p0.toString().toInt() else 0
            }
        })
        binding.et3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                num3 = if (p0 != null && p0.isNotEmpty()) p0.toString().toInt() else 0
            }
        })
    }

    fun initList(){
        binding.hsRl.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // The check below hides the history block whenever the adapter ends up with no rows.
        mAdapterData = parseCacheValues(model.cacheValues)
        mAdapter.setList(mAdapterData)
        if (mAdapter.itemCount < 1) {
            binding.hesitoryLl.visibility = View.GONE
        } else {
            binding.hesitoryLl.visibility = View.VISIBLE
        }
    }

    fun bindListeners() {
        binding.container.setOnClickListener {
            dismiss()
        }
        mAdapter.setItemCallBack(object : ItemCallBack {
            // The adapter lists cacheValues in the same order, so position picks the matching raw
            // entry. Only its first three elements are read. An element that is not a numeric
            // String is logged and skipped, and that part keeps its value.
            override fun onItemClick(position: Int) {
                (model.cacheValues?.get(position) as MutableList<*>).let {
                    if (it.size > 0) {
                        it.forEachIndexed { index, any ->
                            try {
                                if (index == 0) {
                                    num1 = (any as String).toInt()
                                    binding.et1.setText(padNumber(num1, NUM_COUNT_3))
                                }
                                if (index == 1) {
                                    num2 = (any as String).toInt()
                                    binding.et2.setText(padNumber(num2, NUM_COUNT_12))
                                }
                                if (index == 2) {
                                    num3 = (any as String).toInt()
                                    binding.et3.setText(padNumber(num3, NUM_COUNT_3))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            override fun onItemDelete(position: Int) {
                // Removes the raw entry, then rebuilds the display list from cacheValues so that
                // positions stay aligned.
                model.cacheValues?.removeAt(position)
                refreshList()
            }

        })
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvComplete.setOnClickListener {
            val title = binding.title.text.toString()
            // An empty title shows a toast and keeps the popup open.
            if (title.isEmpty()){
                ToastUtils.showLong("请输入标题")
                return@setOnClickListener
            }
            // Parts are stored as strings formatted by padNumber, with the same widths that the
            // rebuild button and history taps use.
            val tempList = mutableListOf<String>()
            tempList.add(padNumber(num1, NUM_COUNT_3))
            tempList.add(padNumber(num2, NUM_COUNT_12))
            tempList.add(padNumber(num3, NUM_COUNT_3))
            
            // The same list becomes both the current value and a history entry through
            // addCacheHistory.
            model.apply {
                value = tempList
                model.key = title
                addCacheHistory(tempList)
            }
            dismiss()
        }
    }

    /**
     * Each cached entry must be a list, and listToStringByHenXian turns it into one row label. A
     * null input returns null rather than an empty list.
     */
    fun parseCacheValues(data: MutableList<Any>?) : MutableList<String>? {
        if (data != null){
            val tempData = mutableListOf<String>()
            data.forEach {
                tempData.add(listToStringByHenXian(it as MutableList<*>))
            }
            return tempData
        }
        return null
    }

    /**
     * Runs the same steps as the end of initList, after a deletion.
     */
    fun refreshList() {
        mAdapterData = parseCacheValues(model.cacheValues)
        mAdapter.setList(mAdapterData)
        if (mAdapter.itemCount < 1) {
            binding.hesitoryLl.visibility = View.GONE
        } else {
            binding.hesitoryLl.visibility = View.VISIBLE
        }
    }

    /**
     * Indexes 0 to 2 map to num1, num2 and num3, and other indexes are ignored. A value whose
     * string form is not an integer is logged and leaves the part unchanged, which is 0 if it was
     * never set.
     */
    fun setNumAt(index: Int, data: Any?){
        try {
            if (index == 0) {
                num1 = data.toString().toInt()
            }
            if (index == 1) {
                num2 = data.toString().toInt()
            }
            if (index == 2) {
                num3 = data.toString().toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    class CommonAdapter :
        BaseQuickAdapter<String, CommonViewHolder>(R.layout.item_edit_common) {

        /**
         * Must be set through setItemCallBack before any row is clicked, and bindListeners does
         * this during onCreate.
         */
        lateinit var mCallBack: ItemCallBack

        override fun convert(holder: CommonViewHolder, item: String) {
            holder.binding.tvHistory.text = item

            holder.binding.tvHistory.setOnClickListener {
                // The position is read at click time, so it reflects any removals made since the
                // row was bound.
                mCallBack.onItemClick(holder.absoluteAdapterPosition)
            }

            holder.binding.ivClose.setOnClickListener {
                mCallBack.onItemDelete(holder.absoluteAdapterPosition)
            }
        }

        fun setItemCallBack(callback: ItemCallBack) {
            mCallBack = callback
        }
    }

    class CommonViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Binds once per holder, the first time convert uses it.
         */
        val binding by lazy {
            ItemEditCommonBinding.bind(this.itemView)
        }
    }

    /**
     * Positions are adapter positions, which match indexes in the model's cacheValues.
     */
    interface ItemCallBack {
        fun onItemClick(position: Int)
        fun onItemDelete(position: Int)
    }
}
