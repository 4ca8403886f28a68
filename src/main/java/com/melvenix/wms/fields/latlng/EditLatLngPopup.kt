/*
 * Runs a top popup for editing a latitude/longitude field. The user either picks a display format
 * from a list (step 1) or edits the values (step 2), either as separate latitude and longitude
 * inputs or as one free-text input, with optional dynamic-refresh interval and count settings. The
 * starting coordinate is the last known location, or else the EditUtil watermark values. Picking a
 * format stores it in `format` and refills the inputs through refreshCoordinates. onCreate chooses
 * the first screen from initCustom, initData, isUserSet and isTrends, then wires the buttons,
 * switches and watchers, and Complete passes a LatLngResult to finishWithResult.
 */
package com.melvenix.wms.fields.latlng

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.WmsEditLatlngPopBinding
import com.melvenix.camera.page.edit.EditUtil
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.melvenix.wms.core.VBTopPopup
import com.melvenix.wms.utils.LatLngFormat
import com.lxj.xpopup.util.KeyboardUtils
import kotlinx.coroutines.launch

/**
 * The -1 defaults for jwdTrendsTime and jwdTrendsCount are not positive, so when setTrendsValues
 * clamps them the inputs show 2 and 3 instead.
 */
class EditLatLngPopup(
    context: Context,
    initFormat: String? = null,
    highLight: Boolean? = null,
    supportCustom: Boolean = false,
    initCustom: Boolean = false,
    isUserSet: Boolean = false,
    jwdTrendsTime: Int = -1,
    jwdTrendsCount: Int = -1,
    isTrends: Boolean = false,
    initData: MutableList<String> = mutableListOf()
) : VBTopPopup<WmsEditLatlngPopBinding, LatLngResult>(
    context,
    WmsEditLatlngPopBinding::inflate
) {
    /**
     * When null, the highlight row `ht` is hidden and Complete reports null; otherwise the row is
     * shown with its checkbox preset to this value.
     */
    private val highLight: Boolean? = highLight

    /**
     * 字段model是否支持编辑，编辑时候弹出popup需要默认上一次选择
     */
    private val supportCustom: Boolean = supportCustom

    /**
     * 初始默认选中哪个，默认根据initData的来
     */
    private val initCustom: Boolean = initCustom

    /**
     * 用户是否进行编辑，true=编辑，则initData生效
     */
    private val isUserSet: Boolean = isUserSet

    /**
     * These fields only seed the trend inputs in onCreate; the Complete handler declares locals of
     * the same names and reads the inputs afresh.
     */
    private val jwdTrendsTime: Int = jwdTrendsTime
    private val jwdTrendsCount: Int = jwdTrendsCount
    private val isTrends: Boolean = isTrends

    /**
     * 编辑的时候默认值
     */
    private var initData: MutableList<String> = initData

    /**
     * The value is fixed at construction, so every format preview and the unchanged check measure
     * against this one coordinate.
     */
    private var latLng =
        LocationManager.lastLocation?.let { location ->
            LatLng(
                location.latitudeValue,
                location.longitudeValue
            )
        } ?: LatLng(EditUtil.mywatermarkLatitude, EditUtil.mywatermarkLongitude)

    /**
     * Holds a latitude code and a longitude code joined by a comma; refreshCoordinates and
     * isCoordinateUnchanged read parts 0 and 1, so the value must contain a comma.
     */
    private var format: String = initFormat ?: "d,d"

    /**
     * A row counts as selected when it equals the current format, so changing `format` alters
     * which row the predicate marks.
     */
    private val adapter by lazy {
        CommonAdapter(latLng) { item ->
            item == format
        }.apply {
            setList(LatLngFormat.getFormats())
            setOnItemClickListener { adapter, _, position ->
                format = adapter.getItem(position) as String
                refreshCoordinates()
            }
        }
    }

    /**
     * Writes all three inputs together, so the split fields and the combined field always come
     * from the same source.
     */
    private fun fillInputs(latitude: String, longitude: String, all: String) {
        viewBinding.latEt.setText(latitude)
        viewBinding.lngEt.setText(longitude)
        viewBinding.allEt.setText(all)
    }

    /**
     * Refreshes first so step 2 opens with filled values, then shows the split latitude/longitude
     * layout and focuses latitude.
     */
    fun showCustomInput() {
        refreshCoordinates()
        viewBinding.apply {
            step1.gone()
            step2.visible()
            allEt.gone()
            normalLatLng.visible()
        }
        focusAndSelect(viewBinding.latEt)
    }

    override fun onCreate() {
        super.onCreate()
        launch {
            viewBinding.formatRv.adapter = adapter

            // Sets field visibility without taking focus; the branches below may show a different
            // layout.
            switchInputMode(initCustom)
            // Example: initCustom false, isUserSet true and initData ["a","b","c"] opens step 2
            // with "a" and "b" in the split fields; the trend group appears only when isTrends is
            // true.
            if (initCustom || (initData.isNotEmpty() && isUserSet)) {
                showCustomInput()
                viewBinding.trendsSwitch.isChecked = isTrends
                setTrendsValues(jwdTrendsTime, jwdTrendsCount)
                // showCustomInput has just shown the split layout, so custom mode hides it again
                // and focuses the combined field.
                if (initCustom) {
                    viewBinding.allEt.visible()
                    viewBinding.normalLatLng.gone()
                    focusAndSelect(viewBinding.allEt)
                } else {
                    // 如果isTrends为true 则分段时间及次数输入组显示 否则不显示
                    if (isTrends) {
                        viewBinding.trendsGroup.visible()
                    }
                }
            } else {
                // 如果isTrends为true 则分段时间及次数输入组显示 否则不显示
                if (isTrends) {
                    showCustomInput()
                    viewBinding.trendsSwitch.isChecked = isTrends
                    setTrendsValues(jwdTrendsTime, jwdTrendsCount)
                    viewBinding.trendsGroup.visible()
                } else {
                    // With no saved data and trends off, clearing initData makes later refreshes
                    // use formatted location text instead of stale entries.
                    initData.clear()
                    showStep1()
                }
            }

            if (highLight == null) {
                viewBinding.ht.gone()
            } else {
                viewBinding.ht.visible()
                viewBinding.highLight.highLightCheck.isChecked = highLight
            }
            // Reset drops the saved values, returns to the format list, turns dynamic mode off and
            // refills the inputs from the location.
            viewBinding.resetTv.singleClick {
                initData.clear()
                focusAndSelect(viewBinding.latEt)
                showStep1()
                viewBinding.trendsSwitch.isChecked = false
                refreshCoordinates()
            }
            viewBinding.tvCancel.singleClick {
                dismiss()
            }
            viewBinding.tvComplete.singleClick {
                // Gives null when the highlight row is hidden, so LatLngResult can tell "not
                // offered" from "unchecked".
                val isHighLight =
                    if (viewBinding.ht.isVisible) viewBinding.highLight.highLightCheck.isChecked else null
                // A visible combined field means custom mode: its free text is returned as the
                // combined value, and the trend values are fixed at -1, -1 and off.
                if (viewBinding.allEt.isVisible) {
                    finishWithResult(
                        LatLngResult(
                            viewBinding.latEt.text.toString(),
                            viewBinding.lngEt.text.toString(),
                            viewBinding.allEt.text.toString(),
                            true,
                            isHighLight,
                            format,
                            isCoordinateUnchanged(),
                            jwdTrendsTime = -1, // 自编辑属性
                            jwdTrendsCount = -1, // 自编辑属性
                            jwdTrendsSwitch = false
                        )
                    )
                } else {
                    val jwdTrendsTime = viewBinding.trendsTime.text.toString().parseIntOrNull()
                    val jwdTrendsCount = viewBinding.trendsCount.text.toString().parseIntOrNull()

                    // Empty or non-positive input is refused with a toast; because those cases
                    // stop here, clampValue below can only cap the value, e.g. 1 stays 1 and 200
                    // becomes 180.
                    if (jwdTrendsTime == null || jwdTrendsTime < 1) {
                        ToastUtils.showShort("动态模式间隔时间必须1~180")
                        return@singleClick
                    }
                    if (jwdTrendsCount == null || jwdTrendsCount < 1) {
                        ToastUtils.showShort("动态模式刷新数字必须1~4")
                        return@singleClick
                    }
                    // In normal mode the combined string is rebuilt as latitude text, a comma,
                    // then longitude text.
                    finishWithResult(
                        LatLngResult(
                            viewBinding.latEt.text.toString(),
                            viewBinding.lngEt.text.toString(),
                            "${viewBinding.latEt.text}" + "," + "${viewBinding.lngEt.text}",
                            false,
                            isHighLight,
                            format,
                            isCoordinateUnchanged(),
                            jwdTrendsTime = jwdTrendsTime.clampValue(2, 180),
                            jwdTrendsCount = jwdTrendsCount.clampValue(3, 4),
                            jwdTrendsSwitch = viewBinding.trendsSwitch.isChecked
                        )
                    )
                }

            }

            // Leaving step 1 always starts dynamic mode off, with defaults of 2 seconds and 3
            // counts.
            viewBinding.confirmBtn.singleClick {
                showCustomInput()
                setTrendsValues(2, 3)
                viewBinding.trendsSwitch.isChecked = false
            }
            // The checked state is set before the listener below is attached, so this initial
            // value does not trigger switchInputMode.
            viewBinding.ownerSwitch.isChecked = initCustom
            if (supportCustom) {
                viewBinding.ownerGroup.visible()
            } else {
                viewBinding.ownerGroup.gone()
            }

            // Turning this on while trends are on reverts it. The revert calls the listener again
            // unchecked, and that call returns early when the split fields are visible.
            viewBinding.ownerSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (viewBinding.ownerSwitch.isChecked && viewBinding.trendsSwitch.isChecked) {
                    ToastUtils.showLong("请先关闭经纬度动态设置，再进行自定义设置")
                    // 重置状态
                    viewBinding.ownerSwitch.isChecked = false
                    return@setOnCheckedChangeListener
                }
                if (!viewBinding.ownerSwitch.isChecked && viewBinding.normalLatLng.isVisible) {
                    return@setOnCheckedChangeListener
                }
                switchInputMode(viewBinding.ownerSwitch.isChecked, true)
            }
            // The revert here also calls the listener again unchecked; the isGone check below then
            // stops it from refocusing latitude.
            viewBinding.trendsSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (viewBinding.ownerSwitch.isChecked && viewBinding.trendsSwitch.isChecked) {
                    // 重置状态
                    viewBinding.trendsSwitch.isChecked = false
                    ToastUtils.showLong("请先关闭自定义设置，再进行经纬度动态设置")
                    return@setOnCheckedChangeListener
                }
                if (viewBinding.trendsSwitch.isChecked) {
                    viewBinding.trendsGroup.visible()
                } else {
                    if (viewBinding.trendsGroup.isGone) {
                        return@setOnCheckedChangeListener
                    }
                    viewBinding.trendsGroup.gone()
                    focusAndSelect(viewBinding.latEt)
                }

            }
            // Rewrites the text from inside onTextChanged. Each setText calls this watcher again
            // with text that parses back to the same number, so the final branch is skipped and
            // the calls end. Examples: "" gives "0", "05" gives "5", "250" gives "180".
            viewBinding.trendsTime.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val timer = try {
                        (s?.toString() ?: "0").toInt()
                    } catch (e: Throwable) {
                        null
                    }
                    if (timer == null
                        || timer < 0
                        || timer > 180
                    ) {
                        ToastUtils.showShort("输入范围1~180")
                    }
                    val editText = viewBinding.trendsTime
                    when {
                        timer == null -> {
                            editText.setText("0")
                            editText.setSelection(editText.text.length)
                        }

                        timer > 180 -> {
                            editText.setText("180")
                            editText.setSelection(editText.text.length)
                        }

                        timer < 0 -> {
                            editText.setText("0")
                            editText.setSelection(editText.text.length)
                        }

                        timer.toString() != editText.text.toString() -> {
                            editText.setText(timer.toString())
                            editText.setSelection(editText.text.length)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            // Behaves like the interval watcher with a cap of 4, e.g. "9" becomes "4" and ""
            // becomes "0"; a 0 is left in place here and refused later by Complete.
            viewBinding.trendsCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val count = try {
                        (s?.toString() ?: "0").toInt()
                    } catch (e: Throwable) {
                        null
                    }
                    if (count == null
                        || count < 0
                        || count > 4
                    ) {
                        ToastUtils.showShort("输入范围1~4")
                    }
                    val editText = viewBinding.trendsCount
                    when {
                        count == null -> {
                            editText.setText("0")
                            editText.setSelection(editText.text.length)
                        }

                        count > 4 -> {
                            editText.setText("4")
                            editText.setSelection(editText.text.length)
                        }

                        count < 0 -> {
                            editText.setText("0")
                            editText.setSelection(editText.text.length)
                        }

                        count.toString() != editText.text.toString() -> {
                            editText.setText(count.toString())
                            editText.setSelection(editText.text.length)

                        }
                    }

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        }
    }

    /**
     * Hides the soft keyboard for whichever child still has focus, so it does not stay open after
     * the popup is gone.
     */
    override fun onDismiss() {
        super.onDismiss()
        focusedChild?.let { KeyboardUtils.hideSoftInput(it) }
    }

    override val dismissWithOut: Boolean
        get() = true

    override val focusInFirst: Boolean
        get() = false

    /**
     * 刷新视图
     */
    private fun refreshCoordinates() {
        // Saved values with three or more entries override the location: entries 0, 1 and 2 fill
        // latitude, longitude and the combined field.
        if (initData.size >= 3) {
            // 直接截取初始化回显的数据
            fillInputs(initData[0], initData[1], initData[2])
        } else {
            val lngLat = latLng ?: return
            // For example, format "d,d" gives the code "d" for latitude and "d" for longitude; the
            // `true`/`false` flag below tells formatSingle which axis it is formatting.
            val lat = format.split(",")[0]
            val lng = format.split(",")[1]
            fillInputs(
                LatLngFormat.formatSingle(
                    lat,
                    lngLat.latitude,
                    true
                ),
                LatLngFormat.formatSingle(lng, lngLat.longitude, false),
                LatLngFormat.formatLatLng(
                    format,
                    lat = lngLat.latitude,
                    lng = lngLat.longitude
                )
            )
        }
        // The adapter receives the current coordinate after every refresh, including when saved
        // strings were shown.
        adapter.updateLatLng(latLng)

    }

    /**
     * Uses the default when the value is null or not positive, then caps it at max: null→default,
     * -1→default, 0→default, 250 with max 180→180.
     */
    private fun Int?.clampValue(default: Int, max: Int): Int {
        val value = if ((this ?: default) > 0) (this ?: default) else default
        return if (value <= max) value else max
    }

    /**
     * 检查当前输入的值和最终结果是否相同
     */
    private fun isCoordinateUnchanged(): Boolean {
        // Returns true only when both split inputs match the location as the current format would
        // show it; the combined field is never compared.
        val currentLatLng = latLng ?: return false
        val lat = format.split(",")[0]
        val lng = format.split(",")[1]
        val latitude = LatLngFormat.formatSingle(
            lat,
            currentLatLng.latitude,
            true
        )

        val longitude = LatLngFormat.formatSingle(
            lng,
            currentLatLng.longitude,
            false
        )
        return viewBinding.latEt.text.toString() == latitude
                && viewBinding.lngEt.text.toString() == longitude
    }


    /**
     * 切换输入模式
     */
    private fun switchInputMode(isCustom: Boolean, needFocus: Boolean = false) {
        // Custom mode shows only the combined field and normal mode only the split fields; focus
        // moves only when needFocus is set, as in the owner switch listener.
        if (isCustom) {
            viewBinding.normalLatLng.gone()
            viewBinding.allEt.visible()
            if (needFocus) {
                focusAndSelect(viewBinding.allEt)
            }
        } else {
            viewBinding.normalLatLng.visible()
            viewBinding.allEt.gone()
            if (needFocus) {
                focusAndSelect(viewBinding.latEt)
            }
        }
    }

    /**
     * Hides the trend group but leaves trendsSwitch as it is; Reset turns the switch off
     * separately.
     */
    private fun showStep1() {
        viewBinding.apply {
            // 重置属性输入框样式
            step2.gone()
            step1.visible()
            trendsGroup.gone()
        }
    }

    /**
     * 设置trend的开关和值
     */
    private fun setTrendsValues(time: Int?, count: Int?) {
        // Missing or non-positive values become 3 and 2, e.g. (-1, -1) writes count "3" and time
        // "2". The text watchers then leave these in-range values unchanged.
        viewBinding.trendsCount.setText(
            count.clampValue(
                3,
                4
            )
                .toString()
        )
        viewBinding.trendsTime.setText(
            time.clampValue(
                2,
                180
            ).toString()
        )
    }

    /**
     * A null receiver gives null, and text that is not a number is caught and also gives null, so
     * the Complete checks see both as missing.
     */
    private fun String?.parseIntOrNull() = try {
        this?.toInt()
    } catch (_: Throwable) {
        null
    }
}
