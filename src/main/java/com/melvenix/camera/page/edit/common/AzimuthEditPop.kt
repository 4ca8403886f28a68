/*
 * Shows a top popup that edits a watermark item's azimuth text, its highlight feature, and an
 * optional "trends" mode with a day interval and one chosen rate view. onCreate fills the views
 * from the model and wires the listeners. Edits stay in the views until the complete button writes
 * them back to the model and closes the popup. selectItem and selectItemView keep exactly one rate
 * view selected, and the complete handler reads its tag.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.PopEditAzimuthInputBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.modelview.toIntValue

class AzimuthEditPop(var model: MarkItemModel, context: Context) : TopPopupView(context) {

    /**
     * The rate view currently marked selected. It stays null until selectItem runs, which onCreate
     * does at its end.
     */
    var selectItemView: View? = null

    val binding by lazy { PopEditAzimuthInputBinding.inflate(LayoutInflater.from(context), popupContainer, false) }

    override fun onCreate() {
        super.onCreate()

        // Only shows or hides the trends group. model.isTrends is not written until the complete
        // button is pressed.
        binding.trendsSwitch.setOnCheckedChangeListener { _, _ ->
            if (binding.trendsSwitch.isChecked) {
                binding.trendsGroup.visibility = View.VISIBLE
            } else {
                if (binding.trendsGroup.visibility == View.GONE) return@setOnCheckedChangeListener
                binding.trendsGroup.visibility = View.GONE
            }
        }

        if (model.isSupportFeature("highlight").not()) {
            binding.highlight.root.gone()
        } else {
            binding.highlight.root.visible()
            binding.highlight.highLightCheck.apply {
                // A missing or non-Boolean feature value leaves the box unchecked.
                isChecked = (model.getFeatureValue("highlight") as? Boolean) == true
                setOnCheckedChangeListener { _, isChecked ->
                    model.setFeatureValue("highlight", isChecked)
                }
            }
        }

        // Prefer the default value; fall back to the current value when it is empty
        var text: String? = model.defaultValue?.toString().stripDegree()
        // stripDegree drops the last character when a degree sign is present, so "120°" becomes
        // "120" and "北15°" becomes "北15".
        if (text.isNullOrEmpty()) {
            text = model.value?.toString().stripDegree()
        }
        binding.editText.setText(text)
        binding.completeText.setOnClickListener {
            // Empty or non-numeric text gives null. The watcher below rewrites such text to "0",
            // so at this point it usually arrives as 0.
            val trendsDay = binding.trendsTime.text.toString().parseIntOrNull()
            if (binding.trendsSwitch.isChecked && (trendsDay == null || trendsDay < 1)) {
                ToastUtils.showShort("动态模式间隔时间必须1~180")
                return@setOnClickListener
            }
            model.isTrends = binding.trendsSwitch.isChecked
            binding.editText.text.toString().also {
                if (it.isEmpty()) {
                    // Empty input with trends on stores a fixed placeholder value, and the default
                    // is cleared either way.
                    model.value = if (model.isTrends) "北15°" else ""
                    model.defaultValue = ""
                } else {
                    // The degree sign is appended to the typed text, so "120" is stored as "120°".
                    model.value = "$it°"
                    model.defaultValue = "$it°"
                }
            }
            // The interval is checked above in dynamic mode; with it off, an invalid interval is
            // not stored and the popup still closes.
            trendsDay?.let { day ->
                if (day < 1) {
                    dismiss()
                    return@setOnClickListener
                }
                // A rate view must be selected. Its tag is converted with toIntValue, and a result
                // that cannot be read falls back to 0.
                selectItemView.also {
                    if (it == null) {
                        ToastUtils.showShort("请选择速率")
                        return@setOnClickListener
                    }
                    model.trendsType = it.tag.toIntValue() ?: 0
                }
                model.trendsTime = day
                // The model is only refreshed when trends mode is on; otherwise the type and time
                // are just stored.
                if (model.isTrends) model.refreshTrends()
                dismiss()
            } ?: run {
                dismiss()
                return@setOnClickListener
            }
        }
        binding.cancelText.setOnClickListener { dismiss() }
        // A stored interval of zero or less is shown as "2".
        binding.trendsTime.setText(model.trendsTime.takeIf { it > 0 }?.toString() ?: "2")
        binding.trendsSwitch.isChecked = model.isTrends
        // Set explicitly because the switch listener does not fire when the checked state is
        // unchanged.
        binding.trendsGroup.visibility = if (model.isTrends) View.VISIBLE else View.GONE
        binding.trendsTime.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text makes toInt throw, so the value is null and the field is reset to
                // "0". A value of 0 passes here without a toast but is rejected on completion when
                // trends is on.
                val value = runCatching { s?.toString()?.toInt() ?: 0 }.getOrNull()
                if (value == null || value < 0 || value > 180) {
                    ToastUtils.showShort("输入范围1~180")
                }
                // 强制控制：如果输入的值超过 180，则设置为 180
                when {
                    value == null -> {
                        // Calling setText inside onTextChanged re-enters this watcher. The new
                        // text parses back to itself, so the recursion stops after one round, for
                        // example "200" to "180" to no change.
                        binding.trendsTime.setText("0")
                        binding.trendsTime.setSelection(binding.trendsTime.text.length)
                    }

                    value > 180 -> {
                        binding.trendsTime.setText("180")
                        binding.trendsTime.setSelection(binding.trendsTime.text.length)
                    }

                    value < 0 -> {
                        binding.trendsTime.setText("0")
                        binding.trendsTime.setSelection(binding.trendsTime.text.length)
                    }

                    // Normalises leading zeros, so "007" becomes "7". The cursor is then moved to
                    // the end.
                    value.toString() != binding.trendsTime.text.toString() -> {
                        binding.trendsTime.setText(value.toString())
                        binding.trendsTime.setSelection(binding.trendsTime.text.length)
                    }
                }
            }
        })
        binding.item0.bindSelectListener()
        binding.item1.bindSelectListener()
        binding.item2.bindSelectListener()
        binding.item3.bindSelectListener()
        binding.item4.bindSelectListener()
        binding.item5.bindSelectListener()
        binding.item6.bindSelectListener()
        binding.item7.bindSelectListener()
        binding.item8.bindSelectListener()
        binding.item9.bindSelectListener()
        binding.item10.bindSelectListener()
        binding.item11.bindSelectListener()
        binding.item12.bindSelectListener()
        binding.item13.bindSelectListener()
        binding.item14.bindSelectListener()
        binding.item15.bindSelectListener()
        binding.item16.bindSelectListener()
        // A negative stored type becomes 0. The view whose tag equals that number as a string is
        // selected, or item0 if none matches.
        val trendsType = model.trendsType.takeIf { it >= 0 } ?: 0
        selectItem(binding.root.findViewWithTag<View>(trendsType.toString()) ?: binding.item0)
    }

    private fun View.bindSelectListener() {
        setOnClickListener { selectItem(it) }
    }

    /**
     * Clears the previous selection before marking the new view, so at most one view is selected.
     */
    private fun selectItem(view: View) {
        if (view == selectItemView) return
        selectItemView?.isSelected = false
        view.isSelected = true
        selectItemView = view
    }

    /**
     * Removes only the final character, and only when the string contains a degree sign. Null or
     * empty input is returned unchanged.
     */
    fun String?.stripDegree(): String? {
        if (this.isNullOrEmpty()) return this
        return if (this.contains("°")) {
            this.substring(0, this.length - 1)
        } else {
            this
        }
    }

    private fun String?.parseIntOrNull(): Int? {
        // Any parse failure, including on empty text, yields null instead of throwing.
        return runCatching { this?.toInt() }.getOrNull()
    }

    override fun getBindingRoot(): View {
        return binding.root
    }
}
