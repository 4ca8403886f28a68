/*
 * Renders a time-and-location watermark overlay. It fills a view binding with data from the
 * watermark model: time, date, week and weather text, a colour block, location, remark, an
 * extra-items list and an imprint logo. bindData fills every section and then calls startLoop.
 * refreshDate later rewrites only the time and date text and reinstalls the time gradient. The
 * extra items go through the inner adapter, which the list keeps and rebindJwd redraws. All work
 * is skipped when mBinding is null, and most of bindData is also skipped when mWaterMarkModel is
 * null.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.core.view.doOnPreDraw
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R
import com.melvenix.camera.databinding.MarkView111Binding
import com.melvenix.camera.page.CameraManager
import com.melvenix.camera.page.edit.common.parseColorSafely
import com.melvenix.camera.page.edit.common.ItalicSpanHelper
import com.melvenix.camera.page.video.edit.EditVideoActivity
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date
import com.melvenix.camera.watermark.model.MarkItemType

class MarkView111 : BaseMarkView<MarkView111Binding>() {

    /**
     * Created once and shared: bindData gives it the extra items, and rebindJwd redraws it in
     * place.
     */
    private val itemAdapter by lazy { MarkView15ItemAdapter() } // 独立的适配器


    override fun initView() {

    }

    // 从 extra 读取字间距；缺省或无法解析时为 1，结果限制在 1..9
    private fun getTextSpace(item: MarkItemModel): Int {
        // 返回的是int值
        val raw = item.extra?.optString("front_text_space")
        // For example, "abc" falls back to 1, "12" parses to 12 and is clamped to 9, and "0" is
        // raised to 1.
        val parsed = if (raw.isNullOrEmpty()) 1 else raw.toIntOrNull() ?: 1

        return parsed.coerceIn(1, 9)
    }

    /**
     * Builds a run of spaces as long as getTextSpace returns, so the result always has 1 to 9
     * spaces; an extra value of "3" gives three spaces.
     */
    private fun getSpaceString(item: MarkItemModel):String{

        val textSpace=getTextSpace(item)

        var spaceTest=""
        for (i in 0 until textSpace){

            spaceTest+=" "
        }
        return spaceTest
    }


    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        mBinding?.let { vb ->
            mWaterMarkModel?.let { mw ->
                vb.rcvAddItems.adapter = itemAdapter
                vb.aivBottomLine.gone()
                // Uses ownerTime if the model has one, otherwise the global timestamp, so the
                // time, date and week all come from the same instant.
                val curDate = Date(mw.ownerTime ?: GlobalData.myMarkTimeStamp)

                val timeStr = DateFormat.format("HH:mm", curDate)
                vb.timeText.text = timeStr
                vb.timeTextBottom.text=timeStr

                // 在 View 测量后安装渐变 Shader（多彩代码）
                vb.timeText.doOnPreDraw {
                    val textView = vb.timeText
                    val width = textView.width.toFloat()
                    val paint = textView.paint
                    // The gradient runs horizontally from x 0 to the measured width, with five
                    // colour stops at the listed fractions; CLAMP repeats the end colours past
                    // either edge.
                    paint?.shader = LinearGradient(
                        0f, 0f, width, 0f,
                        intArrayOf(
                            "#bf52bafc".toColorInt(), // 蓝
                            "#bffed8ff".toColorInt(), // 粉紫
                            "#bfffc2e7".toColorInt(), // 淡粉
                            "#bf5dfbe0".toColorInt(), // 青
                            "#bf72bbff".toColorInt()  // 深蓝
                        ),
                        floatArrayOf(0f, 0.30f, 0.54f, 0.88f, 1f),
                        Shader.TileMode.CLAMP
                    )
                }

                val ymd = DateFormat.format("yyyy-MM-dd", curDate)

                vb.ymdHmText.text = ymd
                val weatherItem = mw.findVisibleItemWithType(MarkItemType.Weather)
                // In high mode, two rows are shown: the week plus the extra title, and a second
                // row with the extra content and its icon.
                if (weatherItem != null && weatherItem.isWeatherHigh) {
                    vb.weekWeatherTextHighGroup.visible()
                    // 高温度模式：分别展示当前天气和预测天气
                    // 当前天气行：星期 + title 字段
                    vb.weekWeatherText.text = "${AppUtil.getWeek(curDate)} ${(weatherItem.extra?.optString("title") ?: "")}"
                    // 预测天气行：使用 badWeatherTitle 字段 + content 字段 + badWeatherIcon
                    vb.weekWeatherTextHigh.text = "${weatherItem.badWeatherTitle} ${(weatherItem.extra?.optString("content") ?: "")}"
                    vb.weekWeatherTextHighIcon.setBackgroundResource(weatherItem.badWeatherIcon)
                } else {
                    vb.weekWeatherTextHighGroup.gone()
                    // 普通模式：显示天气文本
                    vb.weekWeatherText.text = if (weatherItem == null) {
                        AppUtil.getWeek(curDate)
                    } else {
                        val weatherValue = weatherItem.value?.toString()
                        if (weatherValue.isNullOrEmpty()) AppUtil.getWeek(curDate) else {
                            // For a value "A B C D", 4 parts keep max(3, 2) = 3, giving "A B C".
                            // For "A B", 1 is raised to 2, so both parts stay. A single part stays
                            // as it is.
                            val parts = weatherValue.split(" ")
                            "${AppUtil.getWeek(curDate)}${getSpaceString(weatherItem)}${parts.take((parts.size - 1).coerceAtLeast(2)).joinToString(" ")}"
                        }
                    }

                }

                // 色块
                val bgValue = mw.items?.find { it.type == 16 }
                // runCatching hides a failed cast or an unparsable colour, and the block keeps its
                // current background.
                bgValue?.let { colorBgItem ->
                    runCatching {
                        //根据颜色字符串设置颜色
                        val colorStr = colorBgItem.value as String
                        val colorInt = Color.parseColor(colorStr)
                        vb.blockImg?.setBackgroundColor(colorInt)
                    }
                }
                // lightWithModel gets the item even when it is null. The fallback text is used
                // when the item is missing or its value is null or empty.
                val locaitonItemt = mw.findVisibleItemWithType(MarkItemType.Address)
                vb.locationText.lightWithModel(locaitonItemt)
                vb.locationText.text =
                    locaitonItemt?.value?.toString()?.takeIf { it.isNotEmpty() } ?: "位置获取失败"




                //备注
                val remarkItem = mw.findVisibleItemWithType(MarkItemType.REMAEK_QUIKLY)

                // The remark row appears only when a visible remark item exists and its switch is
                // on.
                if (remarkItem != null && remarkItem.isSwitch) {
                    vb.remarkGroup.visible()
                    val remarkColor = remarkItem.highlightColor?.toString() ?: "#A6F50E04"
                    // The colour is compared without regard to case. Only this one colour gets
                    // black text, and every other colour, including the default used when
                    // highlightColor is null, gets white text.
                    if (remarkColor.equals("#A6ffffff",ignoreCase = true)) {
                        vb.remarkText.setTextColor("#000000".toColorInt())
                    } else {
                        vb.remarkText.setTextColor("#FFFFFF".toColorInt())

                    }
                    vb.remarkText.setBackgroundColor(parseColorSafely(remarkColor))
                    vb.remarkText.text = remarkItem.value?.toString()
                } else {
                    vb.remarkGroup.gone()

                }

                // 将省略 天气 和 位置的数据 添加数据
                val otherAddItem = mw.findVisibleItemWithOutType(
                    setOf(3, 2, 7, 9, 33)
                )

                // Items of types 3, 2, 7, 9 and 33 are left out because other views here show
                // them. If nothing remains, the list is hidden rather than left empty.
                if (otherAddItem.isEmpty()) vb.rcvAddItems.gone() else {
                    itemAdapter.setList(otherAddItem)
                    vb.rcvAddItems.visible()
                }

            }
        }

//         印迹 logo开关
        val imprintItem =
            mWaterMarkModel?.inViewItems?.find { it.type == 9 }
        // Looks in inViewItems for type 9, the same type that was left out of the extra list
        // above.
        if (imprintItem?.isSwitch == true) {
            mBinding?.ivImprintLl?.visibility = View.VISIBLE
            // 横屏  视频
            if (ActivityUtils.getTopActivity() is EditVideoActivity || CameraManager.isLandscape) {
                // On a landscape camera, or when the video editing activity is on top, the video
                // icon and bold text are used.
                mBinding?.let {
                    it.imprintLlIv.alpha =0.7f
                    it.imprintLlIv.setImageResource(R.mipmap.imprint_1_video)
                    it.imprintLlTv.setTextColor(Color.parseColor("#ffffff"))
                    it.imprintLlTv.alpha = 0.7f
                    it.imprintLlTv.setTypeface(it.imprintLlTv.typeface, Typeface.BOLD)
                }

            } else {
                mBinding?.let {
                    it.imprintLlIv.alpha =0.7f
                    it.imprintLlIv.setImageResource(R.mipmap.imprint_1)
                    it.imprintLlTv.setTextColor(Color.parseColor("#ffffff"))
                    it.imprintLlTv.alpha = 0.7f
                    // Typeface.create with NORMAL removes the bold style that an earlier landscape
                    // bind may have put on this same view.
                    it.imprintLlTv.setTypeface(Typeface.create(it.imprintLlTv.typeface, Typeface.NORMAL), Typeface.NORMAL)
                }
            }
            // A null item or value leaves the text null; otherwise the value goes through the
            // italic span helper.
            mBinding?.imprintLlTv?.text =
                imprintItem?.getValue()?.let { ItalicSpanHelper.applyItalicSpans(it) }


        } else {
            mBinding?.ivImprintLl?.visibility = View.GONE
        }




        // 开始定时
        startLoop()

    }

    override fun rebindJwd(list: List<*>?) {
        // The list argument is ignored. Every row is redrawn, so convert reads jwdItem again.
        itemAdapter.notifyDataSetChanged()

    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, reflushTime: Long) {
        // Only the time and date change here; the week and weather text stay as bindData left
        // them.
        mBinding?.let { vb ->

            val timeStr = DateFormat.format("HH:mm", date)
            vb.timeText.text = timeStr
            vb.timeTextBottom.text=timeStr
            // The shader is installed again on the next pre-draw so that it matches the width
            // after the text changes.
            vb.timeText.doOnPreDraw {
                val textView = vb.timeText
                val width = textView.width.toFloat()
                val paint = textView.paint
                paint?.shader = LinearGradient(
                    0f, 0f, width, 0f,
                    intArrayOf(
                        "#bf52bafc".toColorInt(), // 蓝
                        "#bffed8ff".toColorInt(), // 粉紫
                        "#bfffc2e7".toColorInt(), // 淡粉
                        "#bf5dfbe0".toColorInt(), // 青
                        "#bf72bbff".toColorInt()  // 深蓝
                    ),
                    floatArrayOf(0f, 0.30f, 0.54f, 0.88f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
            val ymd = DateFormat.format("yyyy-MM-dd", date)

            vb.ymdHmText.text = ymd


        }
    }

    /**
     * Inflated without a parent view.
     */
    override fun getViewBinding(context: Context): MarkView111Binding =
        MarkView111Binding.inflate(LayoutInflater.from(context))

    /**
     * An inner class, so convert can read jwdItem from the enclosing mark view.
     */
    inner class MarkView15ItemAdapter :
        BaseQuickAdapter<MarkItemModel, MarkView15ItemHolder>(R.layout.item_mark_15) {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: MarkView15ItemHolder, item: MarkItemModel) {
            holder.itemBinding.apply {
                addItem.lightWithModel(item)
                // A list with one item of type 8 shows only the value, with no key prefix.
                if (this@MarkView15ItemAdapter.itemCount == 1 && item.type == 8) {
                    addItem.text = item.value?.toString() ?: ""
                } else if (item.type == 6) {
                    // 经度取 1，纬度取 0，其余取 2
                    val jwdIndex = if ("经度".equals(item.key, ignoreCase = true)) 1
                    else if ("纬度".equals(item.key, ignoreCase = true)) 0 else 2
                    // If jwdItem is present, the value comes from getJwdValue, with the item's own
                    // value passed along with the index. For example, the key "经度" uses index 1.
                    if (jwdItem != null) {
                        addItem.text = "${item.key}：${jwdItem?.getJwdValue(jwdIndex, "${item.value}")?:""}"
                    } else {
                        addItem.text = "${item.key}：${item.value?.toString() ?: ""}"
                    }
                } else {
                    // The default row format is the key, a full-width colon, then the value, or
                    // empty when the value is null.
                    addItem.text = "${item.key}：${item.value?.toString() ?: ""}"
                }
            }
        }
    }

}
