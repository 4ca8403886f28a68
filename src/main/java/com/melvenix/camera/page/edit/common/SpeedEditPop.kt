/*
 * Shows a top popup for editing a speed watermark item in 公里/小时, with an optional highlight toggle
 * and a trends mode that takes an interval and one of six rate items. onCreate fills the fields
 * from the MarkItemModel, wires the listeners and ends by selecting a rate item, so selectItemView
 * is normally set by the time confirm runs. Both item taps and that initial selection go through
 * selectSpeedItem, which keeps selectItemView and the selected state in step. onConfirmClicked
 * validates the interval and stores the speed text with its suffix. It then stores the chosen
 * item's tag as trendsType and refreshes trends when that mode is on.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.PopEditSpeedInputBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.modelview.toIntValue

class SpeedEditPop(
    var model: MarkItemModel,
    context: Context
) : TopPopupView(context) {
    /**
     * Inflated on the first access of binding. popupContainer only supplies layout parameters,
     * since attachToParent is false.
     */
    private val bindingLazy = lazy<PopEditSpeedInputBinding> {
        PopEditSpeedInputBinding.inflate(
            LayoutInflater.from(context),
            popupContainer,
            false
        )
    }
    val binding by bindingLazy

    /**
     * Holds the currently selected rate view, whose tag becomes trendsType on confirm. In this
     * class it changes only through selectSpeedItem, which also clears the old view's selected
     * state.
     */
    var selectItemView: View? = null

    /**
     * Reads the switch rather than z, so the group is shown when trends is checked and hidden
     * otherwise.
     */
    fun onTrendsToggled(button: CompoundButton, z: Boolean) {
        if (binding.trendsSwitch.isChecked) {
            binding.trendsGroup.setVisibility(View.VISIBLE)
        } else {
            if (binding.trendsGroup.getVisibility() == View.GONE) {
                return
            }
            binding.trendsGroup.setVisibility(View.GONE)
        }
    }

    /**
     * Each of the six item handlers passes the tapped view to selectSpeedItem; the rate it stands
     * for is read from the view's tag only on confirm.
     */
    private fun onFirstSpeedClicked(view: View) {
       selectSpeedItem(view)
    }

    private fun onSecondSpeedClicked(view: View) {
        selectSpeedItem(view)
    }

    private fun onThirdSpeedClicked(view: View) {
        selectSpeedItem(view)
    }

    private fun onFourthSpeedClicked(view: View) {
        selectSpeedItem(view)
    }

    private fun onFifthSpeedClicked(view: View) {
        selectSpeedItem(view)
    }

    private fun onSixthSpeedClicked(view: View) {
        selectSpeedItem(view)
    }

    private fun onHighlightChanged(button: CompoundButton, z: Boolean) {
        // Writes straight to the model, so the highlight choice is kept even if the popup is
        // cancelled.
        model.setFeatureValue("highlight", z)
    }

    private fun onConfirmClicked(view: View) {
        // Unparsable input becomes 0. It is rejected before anything is written when trends is
        // on; with trends off the popup closes without storing an interval.
        val trendsTime = parseTrendsTime(binding.trendsTime.getText().toString())?:0
        if (trendsTime < 1 && binding.trendsSwitch.isChecked) {
            ToastUtils.showShort("动态模式间隔时间必须1~180")
            return
        }
        model.isTrends = binding.trendsSwitch.isChecked
        // An empty speed is stored as "0.0", and in every case the 公里/小时 suffix is appended; for
        // example, "60" becomes "60公里/小时".
        var text = binding.editText.text.toString()
        if (text.isEmpty()) {
            text = "0.0"
        }
        model.value = text + "公里/小时"
        model.defaultValue = text + "公里/小时"
        // Past the check above, an interval below 1 can only occur with trends off, and then the
        // popup closes without touching trendsType or trendsTime.
        if (trendsTime < 1) {
            dismiss()
            return
        }
        val temp = selectItemView
        // With no rate selected, the popup stays open and shows a toast.
        if (temp == null) {
            ToastUtils.showShort("请选择速率")
            return
        }

        // A tag that yields null maps to trendsType 0, the same type onCreate falls back to for
        // negative values.
        val tag = temp.getTag().toIntValue()
        model.trendsType = tag ?: 0
        model.trendsTime = trendsTime
        if (model.isTrends) {
            model.refreshTrends()
        }

        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        // This listener is attached before the switch is set from the model below.
        binding.trendsSwitch.setOnCheckedChangeListener { button, z ->
            onTrendsToggled(button, z)
        }

        // The highlight row is hidden when the model lacks the feature. Otherwise its checkbox
        // starts checked only for a stored value of exactly true, and the listener is attached
        // afterwards so that initial state is not written back.
        if (!model.isSupportFeature("highlight")) {
            gone(binding.highlightBinding.root)
        } else {
            val bindingRoot = binding.highlightBinding.root
            visible(bindingRoot)
            val highlightSwitch = binding.highlightBinding.highLightCheck
            highlightSwitch.isChecked = (model.getFeatureValue("highlight") == true)
            highlightSwitch.setOnCheckedChangeListener { button, z ->
                onHighlightChanged(button, z)
            }
        }

        // defaultValue is preferred over the value, each with every 公里/小时 removed; for example,
        // "80公里/小时" shows as "80". A null or empty result falls back to the value.
        var value: CharSequence? = model.defaultValue?.toString()?.replace("公里/小时" , "")
        if (value.isNullOrEmpty()) {
            value = model.getValue()?.toString()?.replace("公里/小时" , "")
        }
        binding.editText.setText(value)
        binding.tvComplete.setOnClickListener { view ->
            onConfirmClicked(view)
        }
        binding.tvCancel.setOnClickListener { view ->
            onCancelClicked(view)
        }
        // A stored interval of 0 or less shows as "2", while 30 shows as "30". The watcher is
        // added only after this line, so this text is not clamped.
        binding.trendsTime.setText(if (model.trendsTime <= 0) "2" else model.trendsTime.toString())
        binding.trendsSwitch.setChecked(model.isTrends)
        // Visibility is set explicitly because setChecked notifies the listener only when the
        // checked state actually changes.
        binding.trendsGroup.setVisibility(if (model.isTrends) View.VISIBLE else View.GONE)

        binding.trendsTime.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) = Unit

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Calling setText here re-enters this callback, and each branch writes text the next
            // pass accepts unchanged, which ends the loop. For example, an emptied field becomes
            // "0" with a toast, "250" becomes "180", and "007" becomes "7".
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                val sequence = sequence?.toString() ?: "0"
                val integer = runCatching { sequence.toInt() }.getOrNull()
                if (integer == null || integer < 0 || integer > 180) {
                    ToastUtils.showShort("输入范围1~180")
                }
                // 非数字或小于0时替换为0，大于180时替换为180
                if (integer == null) {
                    binding.trendsTime.setText("0")
                    binding.trendsTime.setSelection(binding.trendsTime.text.length)
                } else if (integer > 180) {
                    binding.trendsTime.setText("180")
                    binding.trendsTime.setSelection(binding.trendsTime.text.length)
                } else if (integer < 0) {
                    binding.trendsTime.setText("0")
                    binding.trendsTime.setSelection(binding.trendsTime.text.length)
                } else {
                    if (integer.toString() != binding.trendsTime.text.toString()) {
                        binding.trendsTime.setText(integer.toString())
                        binding.trendsTime.setSelection(binding.trendsTime.text.length)
                    }
                }
            }
        })

        binding.item0.setOnClickListener { view ->
            onFirstSpeedClicked(view)
        }
        binding.item1.setOnClickListener { view ->
            onSecondSpeedClicked(view)
        }
        binding.item2.setOnClickListener { view ->
            onThirdSpeedClicked(view)
        }
        binding.item3.setOnClickListener { view ->
            onFourthSpeedClicked(view)
        }
        binding.item4.setOnClickListener { view ->
            onFifthSpeedClicked(view)
        }
        binding.item5.setOnClickListener { view ->
            onSixthSpeedClicked(view)
        }



        // A negative trendsType maps to 0. The lookup matches the number as a string, so type 3
        // looks for a view tagged "3", and item0 is selected when no view matches.
        val selectTag = if (model.trendsType >= 0) model.trendsType else 0
        val findViewWithTag = binding.root.findViewWithTag<View>(selectTag.toString())
        val view = findViewWithTag ?: binding.item0
        selectSpeedItem(view)
    }

    fun selectSpeedItem(view: View) {
        // Tapping the selected item again changes nothing. Otherwise the previous item is cleared
        // first, so at most one item tracked here is selected.
        if (view == selectItemView) return
        selectItemView?.isSelected = false
        view.isSelected = true
        selectItemView = view
    }

    fun parseTrendsTime(value: String?): Int? {
        // A null input gives null through the safe call, and text that is not an integer throws
        // inside runCatching and also gives null. For example, "15" gives 15, while "" and "abc"
        // give null.
        return runCatching { value?.toInt() }.getOrNull()
    }

    /**
     * Calling this inflates the binding if nothing has touched it yet.
     */
    override fun getBindingRoot(): View = binding.root
}
