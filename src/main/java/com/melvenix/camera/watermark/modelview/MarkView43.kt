/*
 * Renders a watermark with an optional title banner, an AM/PM label with the time, a date line,
 * and optional content, remark and location rows. bindData first reduces the model's formatted
 * items to the switched-on ones. It then shows or hides each row according to whether an item with
 * the matching key is found. The title string also selects the banner image through getBgByTitle
 * and decides which drawable the bottom container gets. refreshDate only updates the HH:mm text.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.R
import com.melvenix.camera.databinding.MarkView43Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

class MarkView43 : BaseMarkView<MarkView43Binding>() {

    /**
     * getBgByTitle reads this list by position, so its order matters. Index 4 is the fallback for
     * titles that match no case.
     */
    var resourceList: List<Int> = listOf(
        R.mipmap.mark_43_bg_1,
        R.mipmap.mark_43_bg_2,
        R.mipmap.mark_43_bg_3,
        R.mipmap.mark_43_bg_4,
        R.mipmap.mark_43_bg_0
    )

    override fun initView() {

    }

    /**
     * Matches the whole title string exactly. For example, "安全管理" returns resourceList[0], while
     * any other text, including an empty title, returns resourceList[4].
     */
    private fun getBgByTitle(title: String): Int {
        return when (title) {
            "环境及保洁" -> {
                resourceList[1]
            }

            "安全管理" -> {
                resourceList[0]
            }

            "工程管理" -> {
                resourceList[2]
            }

            "客服服务" -> {
                resourceList[3]
            }

            else -> {
                resourceList[4]
            }
        }
    }

    /**
     * The time argument is not used.
     */
    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, time: Long) {
        val format = SimpleDateFormat("HH:mm")
        mBinding?.ftTime?.text = TimeUtils.date2String(date, format)

    }

    override fun getViewBinding(context: Context): MarkView43Binding {
        return MarkView43Binding.inflate(LayoutInflater.from(context))
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        // This instant comes from GlobalData.myMarkTimeStamp rather than from refreshDate's
        // argument, so the ftTime set here can differ from the one refreshDate last wrote.
        val dateObj: Date = Date(GlobalData.myMarkTimeStamp)
        val waterMarkModel = mWaterMarkModel
        // Only switched-on items remain, so the later isSwitch tests in the find calls are already
        // met.
        val items = waterMarkModel?.formatItem(all = false)?.filter { it.isSwitch }
        mBinding?.let {
            val titleModel = items?.find { it.key == "标题" }
            // With no title item, the whole top strip is hidden and the bottom container gets a
            // different drawable from the titled case.
            if (titleModel == null) {
                it.topLlContainer.visibility = View.GONE
                it.bottomContainer.background = AppCompatResources.getDrawable(context, R.drawable.bg_3294b2_rd4)
            } else {
                it.topLlContainer.visibility = View.VISIBLE
                it.ftTitle.text = titleModel.getValue()
                it.ivTopBg.setImageDrawable(AppCompatResources.getDrawable(context, getBgByTitle(titleModel.getValue())))
                // 标题较长时隐藏顶部条目
                if (it.ftTitle.text.toString().length >= 8) {
                    it.topItem.gone()
                } else {
                    it.topItem.visible()
                }
                it.bottomContainer.background = AppCompatResources.getDrawable(context, R.drawable.bg_3294b2_rd4_bottom)
            }

            // When myWatermarkTime is 0, the AM/PM label uses myMarkTimeStamp. The label can
            // therefore come from a different instant than ftTime, which always uses dateObj.
            val markTime = when (GlobalData.myWatermarkTime) {
                0L -> GlobalData.myMarkTimeStamp
                else -> GlobalData.myWatermarkTime
            }

            it.ftAm.text = if (TimeUtils.isAm(markTime)) "上午" else "下午"
            val format = SimpleDateFormat("HH:mm")
            it.ftTime.text = TimeUtils.date2String(dateObj, format)
            // Builds the date as yyyy.MM.dd, then a space, then the weekday text from
            // AppUtil.getWeek.
            val dataTimeStr =
                "${TimeUtils.date2String(dateObj, SimpleDateFormat("yyyy.MM.dd"))}" + " " + AppUtil.getWeek(
                    dateObj
                )
            // The value of the first type 7 item is appended right after the weekday with no
            // separator. A missing item or a null value appends nothing.
            val factorStr = items?.find { it.type == 7 }
            val factors = factorStr?.value?.toString() ?: ""
            it.ftTimeAll.text = "$dataTimeStr" + "$factors"
            val input = items?.find { it.key == "内容" && it.isSwitch }
            it.apply {
                if (input == null) {
                    container3.visibility = View.GONE
                } else {
                    container3.visibility = View.VISIBLE
                    ftInput.text = input.getValue()
                }
            }
            val beiZhu = items?.find { it.key == "备注" && it.isSwitch }
            it.apply {
                if (beiZhu == null) {
                    ftBz.visibility = View.GONE
                } else {
                    ftBz.visibility = View.VISIBLE
                    ftBz.text = "备注: ${beiZhu.getValue()}"
                }
            }
            val addressModel = items?.find { it.key == "地点" && it.isSwitch }
            it.apply {
                if (addressModel == null) {
                    containerLocation.visibility = View.GONE
                } else {
                    containerLocation.visibility = View.VISIBLE
                    ftAddress.text = addressModel.getValue()
                }
            }
        }
    }
}
