/*
 * Lays out a patrol-style watermark with a title, a time row, an address row, a remark row and a
 * content row. bindData finds the first item that matches each row by type, and also by key for
 * the title, remark and content. It fills that row and shows or hides it by the item's isSwitch
 * flag. The time comes from GlobalData.myMarkTimeStamp, and refreshDate later rewrites only the
 * hour-minute text.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.Keep
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.databinding.MarkView4Binding
import com.melvenix.camera.utils.visible
import com.melvenix.camera.utils.gone
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

@Keep
class MarkView4 : BaseMarkView<MarkView4Binding>() {
    override fun initView() {

    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        val itemList =
            mWaterMarkModel?.formatItem()
        // The title is filled whether or not its item is switched on. With no matching item, its
        // text is set to null.
        var itemTitle =
            itemList?.firstOrNull { it.type == 0 && "执勤巡逻".equals(it.key, true) }
        mBinding?.titleView?.text = itemTitle?.getValue()
        val date = Date(GlobalData.myMarkTimeStamp)
        var showLineOne = false;
        var timeItem =
            itemList?.firstOrNull { it.type == 2 }
        // A missing item counts as switched off, because a null isSwitch does not equal true, so
        // the row is hidden.
        if (timeItem?.isSwitch == true) {
            mBinding?.timeView1?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
            mBinding?.timeView2?.text = TimeUtils.date2String(date, SimpleDateFormat("yyyy.MM.dd"))
            mBinding?.timeGroup?.visible()
        } else {
            mBinding?.timeGroup?.gone()
        }
        var addressItem =
            itemList?.firstOrNull { it.type == 3 }
        if (addressItem?.isSwitch == true) {
            // Only the address row sets showLineOne. The time row never affects the divider below.
            showLineOne = true
            mBinding?.addressView?.text = addressItem?.getValue()
            mBinding?.addressGroup?.visible()
        } else {
            mBinding?.addressGroup?.gone()
        }

        var markLine = false
        var markViewItem =
            itemList?.firstOrNull { it.type == 11 && "备注".equals(it.key, true) }
        if (markViewItem?.isSwitch == true) {
            mBinding?.markView?.text = markViewItem?.getValue()
            mBinding?.markGroup?.visible()
            markLine = true
        } else {
            mBinding?.markGroup?.gone()
        }


        var contentLine = false
        var contentViewItem =
            itemList?.firstOrNull { it.type == 11 && "巡逻内容".equals(it.key, true) }
        if (contentViewItem?.isSwitch == true) {
            mBinding?.contentView?.text = contentViewItem?.getValue()
            mBinding?.contentGroup?.visible()
            // itemLineBottom is shown with the content row and hidden in the else branch.
            mBinding?.bottomLineView?.visible()
            contentLine = true
        } else {
            mBinding?.contentGroup?.gone()
            mBinding?.bottomLineView?.gone()
        }
        // the divider is shown when the address, remark or content row is shown
        if(markLine || contentLine || showLineOne){
            mBinding?.lineZeroView?.visible()
        }else{
            mBinding?.lineZeroView?.gone()
        }
        startLoop()

    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, time: Long) {
        // Only the hour-minute view changes here. The yyyy.MM.dd date set in bindData is left as
        // it was.
        mBinding?.timeView1?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
    }

    override fun getViewBinding(context: Context): MarkView4Binding =
        MarkView4Binding.inflate(LayoutInflater.from(context))

}
