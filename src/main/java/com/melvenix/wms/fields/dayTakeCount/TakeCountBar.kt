/*
 * Shows today's photo count and worked-time text for a watermark's count item. It renders from
 * three pieces of state: the watermark and item given by bind, and the latest date from
 * TakeStore.dateLiveData. The date is observed only while the view is attached to a window. Every
 * bind or date change re-renders through updateDisplay, and until all three values are present the
 * bar stays invisible but keeps its space.
 */
package com.melvenix.wms.fields.dayTakeCount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.melvenix.camera.databinding.WorkDaysLayoutBinding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.model.WaterMarkModel
import java.util.Date

class TakeCountBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    lateinit var viewBinding: WorkDaysLayoutBinding

    private var waterMarkModel: WaterMarkModel? = null
    private var markItem: MarkItemModel? = null
    private var date: Date? = null

    init {
        viewBinding =
            WorkDaysLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        tag = DISPLAY_TAG
    }

    fun bind(mModel: WaterMarkModel, itemModel: MarkItemModel) {
        waterMarkModel = mModel
        markItem = itemModel
        updateDisplay()
    }

    private fun updateDisplay() {
        val model = waterMarkModel
        val item = markItem
        val date = date
        // The date is set only by DateObserver, and LiveData replays its last value when an
        // observer is added, so the bar renders on attach once any date has been posted.
        if (model != null && item != null && date != null) {
            visibility = VISIBLE
            // A count stored on another day (value2 holds the day counted) is none today.
            val takeNumModel = TakeNumModel.parse(item.value.toString())
                .let { if (item.value2 == TakeStore.countDay()) it else it.copy(count = 0) }
            val takenLabel = takeNumModel.takenLabel
            // A null label means a zero count, so the row holding numTxt is hidden rather than
            // left empty.
            if (takenLabel == null) {
                viewBinding.numTxt.parentView()?.gone()
            } else {
                viewBinding.numTxt.parentView()?.visible()
            }
            viewBinding.numTxt.text = takenLabel
            viewBinding.timeTxt.text = takeNumModel.describeWork(date)
        } else {
            visibility = INVISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the matching removal in
        // onDetachedFromWindow is what stops the shared LiveData from holding this view.
        TakeStore.dateLiveData.observeForever(dateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TakeStore.dateLiveData.removeObserver(dateObserver)
    }

    private class DateObserver(private val bar: TakeCountBar) : Observer<Date> {
        override fun onChanged(value: Date) {
            bar.date = value
            bar.updateDisplay()
        }
    }

    private val dateObserver: Observer<Date> by lazy {
        DateObserver(this)
    }

    companion object {
        const val DISPLAY_TAG = "take.display"
    }
}
