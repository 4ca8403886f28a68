/*
 * Shows a top popup for editing a watermark item's value as a number with the 米 suffix, plus an
 * optional highlight toggle and a trends mode with min, max, step and interval fields. onCreate
 * fills the fields from the MarkItemModel and wires the listeners. Only the highlight toggle
 * writes to the model at once; everything else is written on confirm. onConfirmClicked reads the
 * fields, normalises them and stores them on the model, then refreshes trends when that mode is
 * on. The binding is inflated lazily on first use, and its root is handed out through
 * getBindingRoot.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.PopEditHaibaInputBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.MarkItemModel
import com.yalantis.ucrop.statusbar.RomUtils

class HaibaEditPop(
    var model: MarkItemModel,
    context: Context
) : TopPopupView(context) {
    /**
     * Inflated on the first access of binding. popupContainer only supplies layout parameters,
     * since attachToParent is false.
     */
    private val bindingLazy = lazy<PopEditHaibaInputBinding> {
        PopEditHaibaInputBinding.inflate(
            LayoutInflater.from(context),
            popupContainer,
            false
        )
    }
    val binding by bindingLazy

    /**
     * Reads the switch itself rather than z, so the group shows whenever trends is checked and
     * hides otherwise.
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

    private fun onHighlightChanged(button: CompoundButton, z: Boolean) {
        // Writes straight to the model, so the highlight choice is kept even if the popup is later
        // cancelled.
        model.setFeatureValue("highlight", z)
    }

    private fun onConfirmClicked(view: View) {
        val et = binding.et.text.toString()
        // A non-empty entry gets the 米 suffix, so "350" is stored as "350米"; an empty entry is
        // stored empty.
        if (et.isEmpty()) {
            model.value = et
        } else {
            model.value = "${et}米"
        }
        model.isTrends = binding.trendsSwitch.isChecked
        // Blank or non-numeric min, max and step values all become 0.
        model.trendsMin = binding.haibaMin.text.toString().toIntOrNull() ?: 0
        model.trendsMax = binding.haibaMax.text.toString().toIntOrNull() ?: 0
        model.trendsStep = binding.haibaStep.text.toString().toIntOrNull() ?: 0
        // Max is raised to min when it is smaller, so min 100 with max 40 ends as 100 and 100.
        if (model.trendsMax < model.trendsMin) {
            model.trendsMax = model.trendsMin
        }
        model.defaultValue = if (et.isEmpty()) et else "${et}米"
        val trendsTime = RomUtils.toInt(binding.trendsTime.getText().toString())
        // An interval below 1 blocks closing only while trends is on; with trends off the parsed
        // interval is stored as it is.
        if (trendsTime < 1 && model.isTrends) {
            ToastUtils.showShort("动态模式间隔时间必须1~180")
            return
        }
        model.trendsTime = trendsTime
        if (model.isTrends) {
            model.tempValue = null
            model.refreshTrends()
        }
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        // This listener is attached before the switch is set from the model further down, so that
        // setChecked call can update the group's visibility.
        binding.trendsSwitch.setOnCheckedChangeListener { button, z ->
            onTrendsToggled(button, z)
        }

        // The highlight row is hidden when the model lacks the feature. Otherwise its checkbox
        // starts checked only when the stored value is exactly true, and the listener is attached
        // afterwards so that initial state is not written back.
        if (!model.isSupportFeature("highlight")) {
            gone(binding.highLight.root)
        } else {
            val bindingRoot = binding.highLight.root
            visible(bindingRoot)
            val highlightSwitch = binding.highLight.highLightCheck
            highlightSwitch.isChecked = (model.getFeatureValue("highlight") == true)
            highlightSwitch.setOnCheckedChangeListener { button, z ->
                onHighlightChanged(button, z)
            }
        }



        // The stored value is shown without its 米 suffix so the user edits the bare number; for
        // example, "350米" appears as "350".
        val value = model.getValue()
        val s = value?.toString()
        val stripUnit = stripUnit(s)

        binding.et.setText(stripUnit)

        // This watcher is added before the model's interval is put into the field below, so that
        // initial text is clamped too.
        binding.trendsTime.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) = Unit

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Calling setText here re-enters this callback, and each branch writes text that the
            // next pass accepts unchanged, which ends the loop. For example, an emptied field
            // becomes "0" with a toast, "250" becomes "180", and "007" becomes "7" without a
            // toast.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                val sequence = sequence?.toString() ?: "0"
                val integer = runCatching { sequence.toInt() }.getOrNull()
                if (integer == null || integer < 0 || integer > 180) {
                    ToastUtils.showShort("输入范围1~180")
                }
                // 非数字或小于0时替换为0，大于180时替换为180
                if (integer == null) {
                    binding.trendsTime.setText("0")
                    // Keeps the cursor after the replaced text.
                    binding.trendsTime.setSelection(binding.trendsTime.text.length)
                } else if (integer > 180) {
                    binding.trendsTime.setText("180")
                    binding.trendsTime.setSelection(binding.trendsTime.text.length)
                } else if (integer < 0) {
                    binding.trendsTime.setText("0")
                    binding.trendsTime.setSelection(binding.trendsTime.text.length)
                } else {
                    // This equality check is what stops re-entry once the text is already in plain
                    // integer form.
                    if (integer.toString() != binding.trendsTime.text.toString()) {
                        binding.trendsTime.setText(integer.toString())
                        binding.trendsTime.setSelection(binding.trendsTime.text.length)
                    }
                }
            }
        })

        binding.trendsSwitch.setChecked(model.isTrends)

        binding.haibaMin.setText(model.trendsMin.toString())
        binding.haibaMax.setText(model.trendsMax.toString())
        binding.haibaStep.setText(model.trendsStep.toString())

        binding.trendsTime.setText(model.trendsTime.toString())
        binding.tvComplete.setOnClickListener { view ->
            onConfirmClicked(view)
        }
        binding.tvCancel.setOnClickListener { view ->
            onCancelClicked(view)
        }
    }
    /**
     * 去掉字符串末尾的“米”，返回去掉单位后的字符串。
     */
    fun stripUnit(value: String?): String? {
        if (value.isNullOrEmpty()) return value
        // Only one trailing 米 is removed, so "5米米" becomes "5米", while "5" comes back unchanged.
        return if (value.endsWith("米")) {
            value.substring(0, value.length - 1)
        } else {
            value
        }
    }
    /**
     * Calling this inflates the binding if nothing has touched it yet.
     */
    override fun getBindingRoot(): View = binding.root
}
