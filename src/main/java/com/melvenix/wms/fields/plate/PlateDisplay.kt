/*
 * Renders the countdown plate. bind parses a watermark item into PlateData and fills in the title,
 * date and day count, choosing one of three layouts by the sign of the count. While attached to a
 * window, the view observes the shared date and re-runs bind with the last model on each change,
 * so the count stays current.
 */
package com.melvenix.wms.fields.plate

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.melvenix.camera.databinding.PlateRenderBinding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.wms.fields.dayTakeCount.TakeStore
import java.util.Date
import kotlin.math.absoluteValue

class PlateDisplay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        tag = "plate.display"
    }

    /**
     * Inflated and attached to this layout on first access, which happens in the first bind call.
     */
    private val viewBinding by lazy {
        PlateRenderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private var model: MarkItemModel? = null

    fun bind(data: MarkItemModel) {
        // Stored before rendering so the date observer can bind the same item again later.
        this.model = data
        val plateData = PlateData.parse(data.value)
        val daysUntilEnd = plateData.getDaysUntilEnd()

        viewBinding.apply {
            jzDateTv.text = DateFormat.format("yyyy年MM月dd日", plateData.endDate)

            // For example, a count of 0 shows only the today view, -3 shows 3 with the start-date
            // label, and 3 shows 3 with the deadline label.
            when {
                daysUntilEnd == 0 -> {
                    jzTitleTv.text = "${plateData.title}就在"
                    jzLabelTv.text = "截止日期"
                    todayTv.visible()
                    daysTv.gone()
                }

                daysUntilEnd < 0 -> {
                    jzTitleTv.text = "${plateData.title}已经"
                    jzDaysTv.text = "${daysUntilEnd.absoluteValue}"
                    jzLabelTv.text = "开始日期"
                    val textColor = Color.parseColor("#FF4FAE7D")
                    jzDaysTv.setTextColor(ColorStateList.valueOf(textColor))
                    // The suffix view copies the count's colors so that both match in each signed
                    // branch.
                    dayFlag.setTextColor(jzDaysTv.textColors)
                    daysTv.visible()
                    todayTv.gone()
                }

                else -> { // daysUntilEnd > 0
                    jzTitleTv.text = "${plateData.title}还有"
                    jzDaysTv.text = "${daysUntilEnd.absoluteValue}"
                    jzLabelTv.text = "截止日期"
                    val textColor = Color.parseColor("#FFFC7C03")
                    jzDaysTv.setTextColor(ColorStateList.valueOf(textColor))
                    dayFlag.setTextColor(jzDaysTv.textColors)
                    daysTv.visible()
                    todayTv.gone()
                }
            }
        }
    }


    /**
     * Lazy so that attach and detach pass the same observer instance. A new instance would leave
     * the old registration in place.
     */
    private val dateObserver by lazy {
        PlateDateObserver(this)
    }

    // Re-binds the current model whenever the shared date changes
    private class PlateDateObserver constructor(val display: PlateDisplay) : Observer<Date> {
        override fun onChanged(date: Date) {
            display.model?.let {
                display.bind(it)
            }
        }

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // observeForever is not tied to a lifecycle, so the matching removal on detach is what
        // stops updates to a detached view.
        TakeStore.dateLiveData.observeForever(dateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TakeStore.dateLiveData.removeObserver(dateObserver)
    }
}
