/*
 * Shows a full-screen popup for editing the remark text and highlight colour of a MarkItemModel,
 * and can also pick from or delete the model's cached history values. onCreate first loads the
 * model into the input, preview and colour swatch, then fills the history list from
 * model.cacheValues, then wires the buttons. The chosen colour lives as a string in
 * colorTagView.tag: setColorTag writes it and onSaveClick reads it back. Typed text is mirrored
 * into the remarkText preview. Saving needs non-empty text, writes the text and colour into the
 * model and finishes with true.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemEditCommonBinding
import com.melvenix.camera.databinding.PopRemarkMarkBinding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.wms.core.VBFullScreenPop

/**
 * The Boolean result is only ever produced as true, from onSaveClick through finishWithResult;
 * cancel and close just dismiss.
 */
class EditRemarkPop(context: Context, var model: MarkItemModel):
    VBFullScreenPop<PopRemarkMarkBinding, Boolean>(
        context,
        PopRemarkMarkBinding::inflate
    ) {

    val binding: PopRemarkMarkBinding by lazy { viewBinding }

    /**
     * Holds the string copy of model.cacheValues last handed to the adapter; it is rebuilt on
     * every refresh instead of sharing the model's list.
     */
    var mAdapterData: List<String>? = null
    private val mAdapter by lazy {
        RemarkAdapter(model)
    }


    override fun onCreate() {
        super.onCreate()
        // bindModel runs first so that colorTagView.tag already holds a colour string before the
        // user can press complete.
        bindModel(model)
        setupList()
        bindClickListeners()

    }

    /**
     * 绑定事件点击
     */
    private fun bindClickListeners(){
        binding.container.setOnClickListener { onCloseButtonClick(it) }
        binding.tvCancel.setOnClickListener { onDismissClick(it) }
        binding.tvComplete.setOnClickListener { onSaveClick(it) }

    }

    /**
     * 关闭按钮接口
     */
    private fun onCloseButtonClick(view: View){
        dismiss()
    }

    private fun onDismissClick(view: View){
        dismiss()
    }

    private fun onSaveClick(view: View){
        val title= binding.etTitle
            .text
            .toString()

        // Empty input shows a toast and keeps the popup open, leaving the model untouched.
        if(TextUtils.isEmpty(title)){
            ToastUtils.showShort("请添加内容！")
            return
        }

        model.apply {
            value = title
            // The colour comes from the swatch tag set by setColorTag, not from the model, so it
            // reflects the last pick in this popup.
            val color = binding.colorTagView.tag?.toString()
            highlightColor = color
            feature.putAll(this.feature)
            addCacheHistory(title, 10000)

            finishWithResult(true)
        }
    }

    private fun onColorToggleClick(view: View){
        toggleColorGroup()
    }

    private fun onColorGroupClick(view: View){
        toggleColorGroup()
    }

    /**
     * 选择颜色的泡泡
     */
    private fun onColorTagClick(view:View){
        // A colour child without a tag passes null, which setColorTag replaces with the default
        // colour.
        val color = view.tag?.toString()
        setColorTag(color)
    }



    /**
     * 绑定数据
     * @param model MarkItemModel?
     */
    private fun bindModel(model:MarkItemModel?){
        //设置默认颜色
        if(model?.highlightColor == null){
            // The default is written into the model itself, so it stays set even if the user later
            // cancels.
            model?.highlightColor = "#A6F50E04"
        }
        val colorInt = model?.highlightColor?.toString()
        setColorTag(colorInt)
        binding.etTitle.setText(model?.value?.toString())
        binding.remarkText.text = model?.value?.toString()
        // Each child of colorGroup is one colour option whose view tag supplies the colour string.
        binding.colorGroup.children.forEach { child ->
            child.setOnClickListener { onColorTagClick(it) }
        }
        binding.colorTag.setOnClickListener { onColorToggleClick(it) }
        binding.colorTitle.setOnClickListener { onColorGroupClick(it) }
        // 输入内容同步到备注预览
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.remarkText.text = binding.etTitle.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun toggleColorGroup(){
        if(binding.colorGroup.visibility ==  View.VISIBLE){
            binding.colorGroup.gone()
        }else{
            binding.colorGroup.visible()
        }
    }

    /**
     * 初始化适配器
     */
    private fun setupList(){
        model?:return
        binding.hsRl.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter

        }
        // The history block is hidden when the adapter ends up with zero items, for example when
        // cacheValues is null or empty.
        mAdapterData = model?.cacheValues?.toStringList()
        mAdapter.setList(mAdapterData)

       if(mAdapter.itemCount<1){
            binding.hesitoryLl.visibility = View.GONE}
        else{
            binding.hesitoryLl.visibility = View.VISIBLE
        }


    }

    /**
     * 因为cache列表是Any，adapter需要List<STRING>?
     * 所以扩展一下
     * @receiver List<Any>?
     * @return List<String>?
     */
    fun List<Any>?.toStringList():List<String>?{
        // A null receiver yields null; otherwise each element is converted with toString in its
        // original order.
        this?:return null
        return map { it.toString() }
    }

    /**
     * Repeats the list and visibility steps of setupList; it runs after a history entry is
     * deleted.
     */
    private fun refreshAdapterList(){
        mAdapterData = model?.cacheValues?.toStringList()
        mAdapter.setList(mAdapterData)
        if(mAdapter.itemCount<1){
            binding.hesitoryLl.visibility = View.GONE}
        else{
            binding.hesitoryLl.visibility = View.VISIBLE
        }

    }

    /**
     * 设置高亮颜色，并同步备注文字的颜色
     * @param colorTag String?
     */
    fun setColorTag(colorTag: String?) {
        var colorInt = colorTag
        if (colorInt == null) {
            // The tag stores this string rather than the parsed int, so saving hands back exactly
            // the same text.
            colorInt = "#A6F50E04"  // 使用默认颜色
        }

        val parsedColor = parseColorSafely(colorInt)
        binding.colorTagView.setBackgroundColor(parsedColor)
        binding.colorTagView.tag = colorInt
        // Case-insensitive prefix test. For example, "#A6FFFFFF" gives black text, while the
        // default "#A6F50E04" gives white text.
        if(colorInt.startsWith("#A6ffffff",ignoreCase = true)){
            binding.remarkText.setTextColor(Color.parseColor("#000000"))
        }else{
            binding.remarkText.setTextColor(Color.parseColor("#FFFFFF"))

        }

        // 同步更新备注样式文字背景颜色
        binding.remarkText.setBackgroundColor(parsedColor)
    }
    /**
     * Declared inner so that its click handlers can call removeCacheItem and selectCacheItem on
     * the popup.
     */
    inner class RemarkAdapter(var model: MarkItemModel?): BaseQuickAdapter<String, CommonViewHolder>
        (R.layout.item_edit_common,null){

        /**
         * list的点击传播事件
         */
        private fun onItemClick(holder: CommonViewHolder,view: View){
            // The position is read when the click happens, not at bind time, so it still matches
            // the list after earlier deletions.
            selectCacheItem(holder.absoluteAdapterPosition)
        }

        /**
         * 删除list的本地缓存
         */
        private fun onItemDeleteClick(holder: CommonViewHolder,view: View){
            removeCacheItem(holder.absoluteAdapterPosition)

        }

        override fun convert(holder: CommonViewHolder, item: String) {

            holder.binding.tvHistory.text = item
            // Listeners are set again on every bind, replacing those left on a recycled holder.
            holder.binding.tvHistory.setOnClickListener {onItemClick(holder,it) }
            holder.binding.ivClose.setOnClickListener {onItemDeleteClick(holder,it) }

        }
    }

    class CommonViewHolder(itemView: View): BaseViewHolder(itemView) {
        val binding by lazy {
            ItemEditCommonBinding.bind(itemView)
        }
    }

    private fun removeCacheItem(i:Int){
        // The adapter index is used directly on cacheValues because the adapter list is built from
        // it in the same order; refreshing afterwards keeps the two aligned.
        model.cacheValues?.removeAt(i)
        refreshAdapterList()
    }

    private fun selectCacheItem(i:Int){
        try {
            // A non-String element or an out-of-range index throws here and is caught, leaving the
            // input unchanged.
            val value=(model?.cacheValues?.get(i) as String)
            binding.etTitle.setText(value)
            binding.remarkText.setText(value)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


}
