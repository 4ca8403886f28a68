/*
 * Renders one watermark layout from mWaterMarkModel into an inflated MarkView15Binding. bindData
 * fills the time, date, weekday and weather, colour block, location, remark and imprint views, and
 * sends the remaining visible items to a RecyclerView through the inner adapter. The adapter
 * formats each row as key and value, and passes type 6 values through jwdItem when it is set.
 * refreshDate later updates only the two clock texts, and rebindJwd redraws the rows.
 * getViewBinding must have supplied mBinding first, because every view update is skipped while it
 * is null.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R
import com.melvenix.camera.databinding.MarkView15Binding
import com.melvenix.camera.page.CameraManager
import com.melvenix.camera.page.edit.common.parseColorSafely
import com.melvenix.camera.page.edit.common.ItalicText
import com.melvenix.camera.page.video.edit.EditVideoActivity
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date
import com.melvenix.camera.watermark.model.MarkItemType

class MarkView15 : BaseMarkView<MarkView15Binding>() {

    /**
     * A single lazily created adapter is reused across binds, and each bindData call replaces its
     * rows through setList.
     */
    private val itemAdapter: MarkView15ItemAdapter by lazy {
        MarkView15ItemAdapter()
    }

    inner class MarkView15ItemAdapter :
        BaseQuickAdapter<MarkItemModel, MarkView15ItemHolder>(R.layout.item_mark_15) {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: MarkView15ItemHolder, item: MarkItemModel) {
            val mBinding = holder.itemBinding

            mBinding.addItem.lightWithModel(item)
            // 只有一项且类型为 8 时,只显示值,不显示标题
            if (this.itemCount == 1 && item.type == 8) {
                mBinding.addItem.text = item.value?.toString().orEmpty()
            } else {
                if (item.type == 6) {
                    // A key that matches the first literal, ignoring case, gives index 1, the
                    // second gives 0, and any other key gives 2. The index and the raw value go to
                    // getJwdValue.
                    val jwdIndex = if ("经度".equals(item.key, true)) {
                        1
                    } else if ("纬度".equals(item.key, true)) {
                        0
                    } else {
                        2
                    }
                    // When jwdItem is null, the raw value is shown unchanged, the same as for
                    // other types.
                    mBinding.addItem.text = if (jwdItem == null) {
                        "${item.key}：${item.value?.toString().orEmpty()}"
                    } else {
                        "${item.key}：${
                            jwdItem?.getJwdValue(
                                jwdIndex, item.value.toString()
                            ).orEmpty()
                        }"
                    }
                } else {
                    mBinding.addItem.text = "${item.key}：${item.value?.toString().orEmpty()}"
                }
            }
        }
    }

    /**
     * Builds a run of spaces whose length comes from getTextSpace. For example, 3 gives three
     * spaces.
     */
    private fun getSpaceString(item: MarkItemModel): String {
        val number = getTextSpace(item)
        var res = ""
        var i = number
        while (i > 0) {
            res += " "
            i--
        }
        return res
    }

    /**
     * Reads front_text_space from the item's extra and clamps it to 1..9. For example, "12" gives
     * 9, while "0", "-3", "", "abc" or a missing extra all give 1.
     */
    private fun getTextSpace(item: MarkItemModel): Int {
        val space = item.extra?.optString("front_text_space")
        val defaultRes = 1
        val res = space?.takeIf { it.isNotEmpty() }?.toIntOrNull().takeIf { it != null } ?: defaultRes
        return if (res in 1..9) {
            res
        } else if (res > 9) {
            9
        } else {
            defaultRes
        }
    }

    override fun initView() {

    }


    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun bindData(context: Context) {
        mWaterMarkModel?.let { watermarkModel ->
            mBinding?.let { mBinding ->
                mBinding.rcvAddItems.adapter = itemAdapter
                //默认线消失
                mBinding.aivBottomLine.gone()
                // ownerTime wins over the shared GlobalData timestamp. The same date drives the
                // clock texts and the weekday.
                val date = Date(
                    watermarkModel.ownerTime ?: GlobalData.myMarkTimeStamp
                )
                mBinding.timeText.text = DateFormat.format("HH:mm", date)
                mBinding.ymdHmText.text = DateFormat.format("yyyy-MM-dd", date)

                val itemWeather = watermarkModel.findVisibleItemWithType(MarkItemType.Weather)
                // The high-weather branch shows a separate group with the badWeather title and
                // icon, plus the extra's content. Otherwise that group is hidden.
                if (null != itemWeather && itemWeather.isWeatherHigh) {
                    mBinding.weekWeatherTextHighGroup.visible()
                    mBinding.weekWeatherText.text =
                        "${AppUtil.getWeek(date)} ${itemWeather.extra?.optString("title") ?: ""}"
                    mBinding.weekWeatherTextHigh.text =
                        "${itemWeather.badWeatherTitle} ${itemWeather.extra?.optString("content") ?: ""}"
                    mBinding.weekWeatherTextHighIcon.setBackgroundResource(itemWeather.badWeatherIcon)
                } else {
                    mBinding.weekWeatherTextHighGroup.gone()
                    mBinding.weekWeatherText.text =
                        if (null == itemWeather || itemWeather.value?.toString().isNullOrEmpty()) {
                            AppUtil.getWeek(date)
                        } else {
                            val space = getSpaceString(itemWeather)
                            // The last space-separated token is dropped only when there are at
                            // least three tokens. For example, "a b c d" splits into 4, takes
                            // max(3, 2) = 3 and gives "a b c". "a b" takes 2 and stays whole.
                            AppUtil.getWeek(date) + space + itemWeather.value.toString().split(" ")
                                .take(
                                    (itemWeather.value.toString().split(" ").size - 1).coerceAtLeast(2)
                                )
                                .joinToString(" ")
                        }
                }

                // 类型 16 的值为色块的背景颜色
                runCatching {
                    // If no item has type 16, the cast to String throws. A malformed colour makes
                    // parseColor throw. runCatching swallows both, so blockImg keeps its previous
                    // background.
                    val backgroundColor = watermarkModel.items
                        ?.firstOrNull { it.type == 16 }
                            ?.value as String
                    mBinding.blockImg.setBackgroundColor(Color.parseColor(backgroundColor))
                }

                val itemLocation = watermarkModel.findVisibleItemWithType(MarkItemType.Address)
                mBinding.locationText.lightWithModel(itemLocation)
                // An empty or missing address value falls back to the fixed failure text.
                mBinding.locationText.text =
                    itemLocation?.value?.toString()?.takeIf { it.isNotEmpty() }
                        ?: "位置获取失败"

                val item = watermarkModel.findVisibleItemWithType(MarkItemType.REMAEK_QUIKLY)
                if (null != item && item.isSwitch) {
                    mBinding.remarkGroup.visible()
                    // Without a highlightColor, the remark uses the default colour. The comparison
                    // ignores case, so "#A6FFFFFF" also selects black text.
                    val color = item.highlightColor?.toString() ?: "#A6F50E04"
                    //白色背景用黑字,其余用白字
                    if (color.equals("#A6ffffff", true)) {
                        mBinding.remarkText.setTextColor(Color.parseColor("#000000"))
                    } else {
                        mBinding.remarkText.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    // parseColorSafely is used here because highlightColor can come from model
                    // data, while the text colours above are constants.
                    mBinding.remarkText.setBackgroundColor(parseColorSafely(color))
                    mBinding.remarkText.text = item.value?.toString()
                } else {
                    mBinding.remarkGroup.gone()
                }

                // Every visible item except types 3, 2, 7, 9 and 33 becomes a list row. When none
                // remain, the list is hidden rather than left with stale rows.
                val addItemUtil = watermarkModel.findVisibleItemWithOutType(
                    setOf(
                        3,
                        2,
                        7,
                        9,
                        33
                    )
                )
                if (addItemUtil.isEmpty()) {
                    mBinding.rcvAddItems.gone()
                } else {
                    itemAdapter.setList(addItemUtil)
                    mBinding.rcvAddItems.visible()
                }
            }
        }
        // This block sits outside the mBinding null check and uses safe calls instead. It reads
        // inViewItems, not the visible-item lookups used above.
        mWaterMarkModel?.inViewItems?.firstOrNull {
            it.type == 9
        }?.let { markItemModel ->
            if (markItemModel.isSwitch) {
                mBinding?.ivImprintLl?.visibility = View.VISIBLE

                // The video editor or a landscape camera gets the video imprint image and bold
                // text. Other cases get the normal image, and the typeface is reset to normal so a
                // previous bold bind does not carry over.
                if (ActivityUtils.getTopActivity() is EditVideoActivity || CameraManager.isLandscape) {
                    mBinding?.apply {
                        imprintLlIv.alpha = 0.7f
                        imprintLlIv.setImageResource(R.mipmap.imprint_1_video)
                        imprintLlTv.setTextColor(Color.parseColor("#ffffff"))
                        imprintLlTv.alpha = 0.7f
                        imprintLlTv.setTypeface(imprintLlTv.typeface, Typeface.BOLD)
                    }
                } else {
                    mBinding?.apply {
                        imprintLlIv.alpha = 0.7f
                        imprintLlIv.setImageResource(R.mipmap.imprint_1)
                        imprintLlTv.setTextColor(Color.parseColor("#ffffff"))
                        imprintLlTv.alpha = 0.7f
                        imprintLlTv.setTypeface(Typeface.create(imprintLlTv.typeface, Typeface.NORMAL), Typeface.NORMAL)
                    }
                }
                // The value is passed through ItalicText spans. A null value leaves the text null.
                mBinding?.imprintLlTv?.text = markItemModel.getValue()?.let { ItalicText.applyItalicSpans(it) }
            } else {
                mBinding?.ivImprintLl?.visibility = View.GONE
            }
        } ?: run {
            // With no type 9 item, the imprint row is hidden the same way as when its switch is
            // off.
            mBinding?.ivImprintLl?.visibility = View.GONE
        }

        //加入轮询刷新
        startLoop()
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, activityStartTime: Long) {
        mBinding?.let { mBinding ->
            mBinding.timeText.text = DateFormat.format("HH:mm", date)
            mBinding.ymdHmText.text = DateFormat.format("yyyy-MM-dd", date)
        }
    }

    /**
     * The list argument is ignored. All rows are redrawn so convert reads jwdItem again for type 6
     * items.
     */
    override fun rebindJwd(list: List<*>?) {
        itemAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView15Binding {
        return MarkView15Binding.inflate(LayoutInflater.from(context))
    }
}
