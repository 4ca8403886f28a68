/*
 * Edits a photo route in a full-screen popup. The popup works on its own PhotoLineModel instance,
 * binds it to the map view and keeps the form fields (auto-location switch, count, distance, start
 * time) in step with it. Text watchers clamp count and distance to 0–999, write the shown text
 * back into the model and ask the map view to refresh. Point edits (add, move, delete, select) go
 * through the map view, and each is followed by syncTabCount, which rebuilds the numbered tab
 * strip from the view's point count. Save returns the view's edit model through finishWithResult.
 * Back and reset ask for confirmation first.
 */
package com.melvenix.camera.page.map

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.ActivityPhotoLineMapBinding
import com.melvenix.camera.databinding.ActivityPhotoLineMapTabItemBinding
import com.melvenix.camera.page.edit.time.TimePickerPopup
import com.melvenix.camera.utils.PopUtils
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.watermark.model.PhotoLineModel
import com.melvenix.wms.core.VBFullScreenPop
import com.melvenix.wms.pop.CenterConfirmPop
import timepicker.OnTimeSelectListener
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * ctx is kept for the address chooser and for toasts.
 */
class PhotoLineChooser(val ctx: Context, photoLine: PhotoLineModel? = null) :
    VBFullScreenPop<ActivityPhotoLineMapBinding, PhotoLineModel>(
        ctx,
        ActivityPhotoLineMapBinding::inflate
    ) {

    /**
     * All edits go to this instance, taken from photoLine.copy(), or to a new model when photoLine
     * is null.
     */
    val editLineModel = photoLine?.copy() ?: PhotoLineModel()

    override fun onCreate() {
        super.onCreate()
        viewBinding.photoView.editMode = editLineModel
        initView()
    }

    private fun initView() {

        // When startTime is null, the field shows the current time but the model keeps null until
        // a time is confirmed.
        viewBinding.switchAuto.isChecked = this.editLineModel.autoLocation
        viewBinding.count.setText(this.editLineModel.count.toString())
        viewBinding.distance.setText(this.editLineModel.distance)
        viewBinding.time.setText(
            DateFormat.format("HH:mm", this.editLineModel.startTime ?: System.currentTimeMillis()).toString()
        )

        viewBinding.time.singleClick {
            val picker = TimePickerPopup(context)
            val calendar = Calendar.getInstance()
            // The picker opens on the stored start time, or on now when none is set.
            calendar.timeInMillis = editLineModel.startTime ?: System.currentTimeMillis()
            picker.setCalendar(calendar)
            // Only onConfirm() applies the picked time and refreshes the line. onTimeChanged() does nothing.
            picker.listener = object : OnTimeSelectListener {
                override fun onConfirm(calendar: Calendar) {
                    editLineModel.startTime = calendar.timeInMillis
                    viewBinding.time.text = DateFormat.format("HH:mm", calendar.timeInMillis)
                    viewBinding.photoView.refreshInfo()
                }

                override fun onTimeChanged(calendar: Calendar) {

                }

            }
            PopUtils.showPopup(picker)
        }

        // Keeps the tab strip in step when the map view changes its own points.
        viewBinding.photoView.refreshCallBack = {
            syncTabCount()
        }

        viewBinding.photoView.updatePoint = {
            lifecycleScope.launch {
                // A null result, from a cancelled chooser, leaves the point unchanged.
                var latLng = AddressSelectChooser(ctx).showWithResult()
                if (latLng != null) {
                    viewBinding.photoView.updateSelectPoint(latLng!!)
                    syncTabCount()
                }
            }
        }

        viewBinding.ivBack.setOnClickListener {
            lifecycleScope.launch {
                // Only a non-null result that is not false counts as confirmed. Dismissing without
                // finishWithResult returns nothing, so the edits are dropped.
                var result = CenterConfirmPop(context, "", "数据未保存，确定退出吗？", "取消", "退出").showWithResult()
                if (result != null && result != false) {
                    dismiss()
                }
            }
        }

        viewBinding.add.setOnClickListener {
            // showAdd only launches a coroutine and returns at once, so the following syncTabCount
            // runs before any point is added. showAdd syncs again once a point exists.
            showAdd()
            syncTabCount()
        }

        viewBinding.delete.setOnClickListener {
            // At least one point must always remain.
            if (viewBinding.photoView.pointCount() <= 1) {
                Toast.makeText(ctx, "当前只有一个地点，不可删除！", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                var result =
                    CenterConfirmPop(context, "删除地点", "删除当前地点后，下一序号地点将替代该地点", "取消", "删除").showWithResult()
                if (result != null && result != false) {
                    // Removes whichever point the map view currently has selected.
                    viewBinding.photoView.removePoint(viewBinding.photoView.selectItem);
                    syncTabCount()
                }
            }
        }

        viewBinding.reset.setOnClickListener {
            lifecycleScope.launch {
                var result =
                    CenterConfirmPop(context, "数据重置", "数据重置后，会以当前定位为起点，其他数据全部重置", "取消", "重置").showWithResult()
                if (result != null && result != false) {
                    // The watchers are already registered when this runs, so the setText calls
                    // below re-run the count and distance clamping and write those values back
                    // into the model.
                    editLineModel.reset()
                    viewBinding.photoView.editMode = editLineModel
                    viewBinding.switchAuto.isChecked = editLineModel.autoLocation
                    viewBinding.count.setText(editLineModel.count.toString())
                    viewBinding.distance.setText(editLineModel.distance)
                    viewBinding.time.setText(
                        DateFormat.format("HH:mm", editLineModel.startTime ?: System.currentTimeMillis()).toString()
                    )
                }
            }
        }

        viewBinding.distance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                var text = p0.toString()
                // A trailing dot means the user is still typing the decimal part
                if (text.endsWith(".")) {
                    // Stores the number without its trailing dot. For "12.", the model gets "12"
                    // and the field keeps showing "12.".
                    editLineModel.distance = text.substring(0, text.length - 1)
                    viewBinding.photoView.refreshInfo()
                    return
                }
                if (text.startsWith(".")) {
                    // For example, ".5" is parsed as "0.5".
                    text = text.replaceRange(0, 1, "0.")
                }
                var result: Double? = null
                // parseDouble catches its own parse errors and returns 0.0. Empty or non-numeric
                // text therefore becomes 0.0, and the field is rewritten to "0".
                runCatching {
                    result = parseDouble(text)
                }
                if (result == null || result!! < 0 || result!! > 999) {
                    ToastUtils.showShort("输入范围0~999")
                }
                // When there is a dot, the field shows the truncated Double. For example, "12.34"
                // becomes 12.3 and shows "12.3". Without a dot it shows the integer part, so "007"
                // shows "7".
                val convertText = if (text.contains(".")) {
                    "${result}";
                } else {
                    "${result?.toInt() ?: 0}"
                }
                // Each setText fires this watcher again. Recursion stops because the second pass
                // finds the field already equal to its own normalized form. For example, "1000"
                // becomes "999", then "999" parses to 999 and matches. The caret is moved to the
                // end after each rewrite.
                if (result == null || result!! < 0) {
                    viewBinding.distance.setText("0")
                    viewBinding.distance.setSelection(viewBinding.distance.text.length)
                } else if (result!! > 999) {
                    viewBinding.distance.setText("999")
                    viewBinding.distance.setSelection(viewBinding.distance.text.length)
                } else if (String(convertText.toCharArray()) != viewBinding.distance.text.toString()) {
                    viewBinding.distance.setText("$convertText")
                    viewBinding.distance.setSelection(viewBinding.distance.text.length)
                }
                // Reads the field after any rewrite, so the model holds the normalized text.
                editLineModel.distance = viewBinding.distance.text.toString()
                viewBinding.photoView.refreshInfo()
            }

        })

        viewBinding.save.setOnClickListener {
            var editMode = viewBinding.photoView.editMode
            // Saving is refused when there is an edit model but it has no items. A null edit model
            // passes through and is returned as null.
            if (editMode != null && editMode.items.isNullOrEmpty()) {
                ToastUtils.showLong("没有拍照路线点,请重新选择")
                return@setOnClickListener
            }
            editMode?.apply {
                // The switch has no listener, so its state reaches the model only here on save.
                autoLocation = viewBinding.switchAuto.isChecked
            }
            finishWithResult(editMode)
        }


        viewBinding.count.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                var result: Int? = null
                // Empty, non-numeric or Int-overflowing text leaves result null and is shown as
                // "0". "-5" is also shown as "0", and "0012" is shown as "12".
                runCatching {
                    result = (p0?.toString() ?: "0").toInt()
                }
                if (result == null || result!! < 0 || result!! > 999) {
                    ToastUtils.showShort("输入范围0~999")
                }
                if (result == null || result!! < 0) {
                    viewBinding.count.setText("0")
                    viewBinding.count.setSelection(viewBinding.count.text.length)
                } else if (result!! > 999) {
                    viewBinding.count.setText("999")
                    viewBinding.count.setSelection(viewBinding.count.text.length)
                } else if (String(result.toString().toCharArray()) != viewBinding.count.text.toString()) {
                    viewBinding.count.setText(result.toString())
                    viewBinding.count.setSelection(viewBinding.count.text.length)
                }
                // Reads back the displayed text, so the model always gets the clamped value.
                editLineModel.count = runCatching {
                    viewBinding.count.text.toString().toInt()
                }.getOrNull() ?: 0
                viewBinding.photoView.refreshInfo()
            }

        })

        // Forwards lifecycle calls to the map view. onDestroy below pairs with these.
        viewBinding.photoView.onCreate()
        viewBinding.photoView.onResume()
        viewBinding.photoView.editMode = editLineModel
        syncTabCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.photoView.onDestroy()
    }

    // Parses the text truncated to one decimal place; returns 0.0 if it is not a number
    private fun parseDouble(text: String): Double {
        var resultCopy: Double = 0.0
        runCatching {
            resultCopy = text.toDouble()
        }
        // For example, 3.79 becomes 37.9, then 37, then 3.7. Negative values are truncated toward
        // zero.
        return ((resultCopy * 10).toInt() / 10.0)
    }

    private fun syncTabCount() {
        // Rebinds or creates one tab per point, then removes surplus tabs from the end. For
        // example, with 3 tabs and 2 points, tabs 0 and 1 are rebound and the last tab is removed.
        var pointCount = viewBinding.photoView.pointCount();
        for (i in 0 until pointCount) {
            bindTab(i)
        }
        viewBinding.addressCount.text = "$pointCount"
        while (viewBinding.addressTab.childCount > pointCount) {
            viewBinding.addressTab.removeViewAt(viewBinding.addressTab.childCount - 1)
        }
    }

    private fun bindTab(index: Int) {
        // A new tab is appended, so it lands at position index only because syncTabCount binds in
        // ascending order. Existing tabs keep their holder in the root view's tag and are reused.
        if (index >= viewBinding.addressTab.childCount) {
            var tabItemHolder = TabItemHolder(viewBinding.addressTab)
            tabItemHolder.binding.root.tag = tabItemHolder
            tabItemHolder.bind(index)
            viewBinding.addressTab.addView(tabItemHolder.binding.root)
        } else {
            var tabItemHolder = viewBinding.addressTab.getChildAt(index).tag as TabItemHolder
            tabItemHolder.bind(index)
        }
    }

    private fun refreshSelection() {
        // Only toggles the highlight. Labels and count are left as they are.
        var count = viewBinding.addressTab.childCount
        for (i in 0 until count) {
            viewBinding.addressTab.getChildAt(i).isSelected = i == viewBinding.photoView.selectItem
        }
    }

    private fun showAdd() {
        lifecycleScope.launch {
            var latLng = AddressSelectChooser(ctx).showWithResult()
            if (latLng != null) {
                viewBinding.photoView.addPoint(latLng)
                syncTabCount()
            }
        }
    }

    /**
     * Holds one tab's binding and the position it currently stands for.
     */
    inner class TabItemHolder(parent: ViewGroup) {

        val binding by lazy {
            // The tab is inflated without attaching it to the strip. bindTab adds the root view
            // itself.
            ActivityPhotoLineMapTabItemBinding.inflate(LayoutInflater.from(parent.context))
        }

        /**
         * bind updates this field and the click listener reads it, so a reused tab always selects
         * its current position.
         */
        var index = 0

        init {
            binding.itemText.setOnClickListener {
                viewBinding.photoView.selectPoint(index)
                refreshSelection()
            }
        }

        fun bind(position: Int) {
            index = position;
            // Position 0 shows "起". Every other position shows its raw index, so the second point
            // is labelled "1".
            binding.itemText.text = if (position == 0) "起" else "${position}"
            binding.root.isSelected = position == viewBinding.photoView.selectItem
        }

    }

}
