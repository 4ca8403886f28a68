/*
 * Full-screen popup for editing a watermark's style: its opacity mode, scale, width, theme
 * colours, text colour and font size. It works on a private copy of the passed-in model held in a
 * LiveData. Each control changes that copy in place and then posts `copy()` back to the LiveData.
 * A single observer then resets the sliders, tabs, colour lists and preview from the posted model.
 * Saving hands the current model to `finishWithResult`, while closing only dismisses.
 */
package com.melvenix.camera.page.edit

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ActivityEditStyleBinding
import com.melvenix.camera.databinding.ItemEditStyleThemeColorBinding
import com.melvenix.camera.page.edit.common.EditStyleSelectColorPop
import com.melvenix.camera.utils.PopUtils
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.ShapeUtil
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.MarkConstants
import com.melvenix.camera.watermark.WaterMarkFactory
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.MarkColorModel
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.camera.watermark.modelview.toIntValue
import com.melvenix.wms.core.VBFullScreenPop
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAnimator

/**
 * 编辑水印样式页面
 */
class EditMarkStylePop(
    context: Context,
    initData: WaterMarkModel
) : VBFullScreenPop<ActivityEditStyleBinding, WaterMarkModel>(
    context,
    ActivityEditStyleBinding::inflate
) {
    /**
     * Edits go to `initData.deepCopy()` rather than `initData`, so the caller's model is only
     * touched through the result passed on save.
     */
    private val markLiveData = MutableLiveData(initData.deepCopy())

    /**
     * Offset between `sbX` progress and scale percent: `scaleX = (progress + 20) / 100`. The
     * 0..180 bar therefore covers scale 0.2 to 2.0, and progress 80 gives 1.0.
     */
    val startSize = 20

    //宽度调节范围
    private var minWidth = (ScreenUtils.getAppScreenWidth() * 0.2).toInt()
    /**
     * Width range is 20% to 75% of the app screen width, e.g. 216 to 810 px on a 1080 px screen.
     * `sbW` progress is measured from `minWidth`.
     */
    private var maxWidth = (ScreenUtils.getAppScreenWidth() * 0.75).toInt()

    /**
     * Current model. Handlers mutate it in place and then post a copy so the observer fires.
     */
    private val markModel get() = markLiveData.value

    //主题颜色1列表
    private val themeColorAdapter by lazy {
        // The adapters are created on first use in `onCreate`, and each routes item clicks to its
        // own handler.
        ThemeColorAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onThemeColorItemClick(adapter, view, position)
            }
        }
    }

    //主题颜色2列表
    private val themeColor2Adapter by lazy {
        ThemeColorAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onThemeColor2ItemClick(adapter, view, position)
            }
        }
    }

    //文字颜色列表
    private val textColorAdapter by lazy {
        TextColorAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onTextColorItemClick(adapter, view, position)
            }
        }
    }

    /**
     * For modules 14 and 103 the minimum is raised to 150dp. At density 3 on a 1080 px screen that
     * gives 450 instead of 216, with max 1080 − 480 = 600, so the width bar spans 150 steps. The
     * range is left unchanged when 20% already exceeds 150dp.
     */
    init {
        if (initData.moduleId == 14 || initData.moduleId == 103) {
            val value = 150.dp2px
            if (minWidth < value) {
                minWidth = value
                maxWidth = ScreenUtils.getAppScreenWidth() - 160.dp2px
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.apply {
            btComplete.setOnClickListener { view -> onSaveClick(view) }
            // The occlusion option and its divider are shown only when the module id is null or
            // one of the listed ids.
            if (markModel?.moduleId == null ||
                markModel?.moduleId == 9 ||
                markModel?.moduleId == 100 ||
                markModel?.moduleId == 200 ||
                markModel?.moduleId == 115
            ) {
                occLine.visible()
                llAlphaOcc.visible()
            }

            vdh.markerViewContainer.startBoundAnimation(3000)
            ivBack.setOnClickListener { view -> onCloseClick(view) }
            tvReset.setOnClickListener { view -> onResetAlphaClick(view) }
            themeColorReset.setOnClickListener { view -> onResetColorClick(view) }
            // The checked-change listener is attached after this call, so this check does not run
            // `onRadioCheckedChanged`. The panels are therefore switched by hand here.
            if (markModel?.isOCCModel() == true) {
                rgStyle.check(R.id.rb_alpha)
                llAlpha.visible()
                llTextColor.gone()
                llThemeColor.gone()
                rlSize.gone()
            }
            rgStyle.setOnCheckedChangeListener { group, checkedId ->
                onRadioCheckedChanged(this, group, checkedId)
            }
            // Each opacity row writes its mode constant into the type-15 item and republishes. If
            // the model has no type-15 item, the model is still reposted unchanged.
            llAlphaAll.singleClick {
                markModel?.items?.firstOrNull {
                    it.type == 15
                }?.value = MarkConstants.MODE_ALL
                markLiveData.value = markModel?.copy()
            }
            llAlphaNone.singleClick {
                markModel?.items?.firstOrNull {
                    it.type == 15
                }?.value = MarkConstants.MODE_NONE
                markLiveData.value = markModel?.copy()
            }
            llAlphaOcc.singleClick {
                markModel?.items?.firstOrNull {
                    it.type == 15
                }?.value = MarkConstants.OCCLUSION
                // Choosing occlusion also resets `scaleX` to 1, because the size tab is blocked
                // for occlusion models in `onRadioCheckedChanged`.
                markLiveData.value = markModel?.copy(scaleX = 1f)
            }
            llAlphaHalf.singleClick {
                markModel?.items?.firstOrNull {
                    it.type == 15
                }?.value = MarkConstants.MODE_HALF
                markLiveData.value = markModel?.copy()
            }
            recyclerThemeColor.apply {
                adapter = themeColorAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            recyclerThemeColor2.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = themeColor2Adapter
                // The second theme-colour list is hidden when `WaterMarkManager` has no second
                // value for this module.
                val itemValue2 = WaterMarkManager.getItemValue2(markModel?.moduleId)
                if (itemValue2.isNullOrEmpty()) {
                    gone()
                } else {
                    visible()
                }
            }
            recyclerTextColor.apply {
                adapter = textColorAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            deleteTextSize.setOnClickListener { view -> onFontSizeDecrease(view) }
            addTextSize.setOnClickListener { view -> onFontSizeIncrease(view) }
            themeColorAdapter.setList(MarkConstants.defaultColor)
            themeColor2Adapter.setList(MarkConstants.defaultColor)
            textColorAdapter.setList(MarkConstants.MARK_COLORS)
            // The bar runs from 0 to `maxWidth - minWidth`, so progress 0 means `minWidth`. With
            // the 450..600 example, progress 30 means a width of 480 px.
            sbW.max = maxWidth - minWidth
            sbW.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    viewBinding.vdh.markerViewContainer.startBoundAnimation(3000)
                    markModel?.let {
                        // The observer sets `sbW.progress`, which calls back here. This comparison
                        // skips posting when progress already matches the model (`scaleW`, or
                        // `defaultWidthPx` when unset), so a model update does not trigger a
                        // redundant repost.
                        if ((it.scaleW ?: it.defaultWidthPx) - minWidth != progress) {
                            markLiveData.value = markModel?.copy(scaleW = progress + minWidth)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            sbX.max = 180
            sbX.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    vdh.markerViewContainer.startBoundAnimation(3000)
                    markModel?.let {
                        // Same guard as for width. Progress 80 with `scaleX` 1.0 gives (100 − 20)
                        // == 80, so nothing is posted.
                        if ((it.scaleX * 100).toInt() - startSize != progress) {
                            markLiveData.value =
                                markModel?.copy(scaleX = (progress + startSize) / 100f)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            alphaSb.max = 100
            alphaSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // The slider value, 0..100, is stored as a string in the type-26 item.
                    // `syncFontProgress` reads it back into this bar.
                    markModel?.items?.firstOrNull {
                        it.type == 26
                    }?.value = progress.toString()
                    markLiveData.value = markModel?.copy()

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            // Single point where the UI follows the model: every post to `markLiveData`, from any
            // handler, lands here and refreshes the sliders, tabs, colour selections, font size
            // text and preview.
            markLiveData.observe(this@EditMarkStylePop) { model ->
                sbX.progress = (model.scaleX * 100).toInt() - startSize
                // The width row is hidden when the model has no positive default width, and its
                // progress is then left untouched.
                sbWLl.visibility =
                    if (model.defaultWidthPx > 0) View.VISIBLE else View.INVISIBLE
                if (sbWLl.visibility == View.VISIBLE) {
                    sbW.progress = (model.scaleW ?: model.defaultWidthPx) - minWidth
                }
                // Item types decide which tabs appear. A type-15 item gets the four opacity rows.
                // Without it, a type-26 item gets the 0..100 slider instead of those rows. With
                // neither, the alpha tab is hidden.
                val list = model.items?.map { it.type } ?: listOf()
                if (list.contains(15)) {
                    rbAlpha.visible()
                    refreshAlphaSelection()
                } else if (list.contains(26)) {
                    rbAlpha.visible()
                    alphaSbGroup.visible()
                    llAlphaNormal.gone()
                    syncFontProgress()
                } else {
                    rbAlpha.gone()
                }
                if (list.contains(16)) {
                    rbThemeColor.visible()
                } else {
                    rbThemeColor.gone()
                }
                if (list.contains(17)) {
                    rbTextColor.visible()
                } else {
                    rbTextColor.gone()
                }
                if (list.contains(32)) {
                    rbTextSize.visible()
                } else {
                    rbTextSize.gone()
                }
                // Position 0 of each theme list is given the current colour, and the selection is
                // set to it. This means a colour chosen in the picker stays visible in the list.
                val itemVM = model.items?.firstOrNull {
                    it.type == 16
                }
                itemVM?.let {
                    themeColorAdapter.getItem(0).colorValue = it.value as String
                    themeColorAdapter.selectedColor = it.value as String
                    themeColorAdapter.notifyItemRangeChanged(
                        0,
                        themeColorAdapter.itemCount
                    )
                    // A second theme colour is applied only when `value2` is non-null and
                    // non-empty. Otherwise the second list keeps its previous state.
                    if (it.value2 != null && it.value2 != "") {
                        themeColor2Adapter.getItem(0).colorValue = it.value2 as String
                        themeColor2Adapter.selectedColor = it.value2 as String
                        themeColor2Adapter.notifyItemRangeChanged(
                            0,
                            themeColor2Adapter.itemCount
                        )
                    }
                }
                val itemText = model.items?.firstOrNull {
                    it.type == 17
                }
                itemText?.let {
                    textColorAdapter.getItem(0).colorValue = it.value as String
                    textColorAdapter.mTextColor = it.value as String
                    textColorAdapter.notifyItemRangeChanged(
                        0,
                        themeColorAdapter.itemCount
                    )
                }
                // Font size comes from the type-32 item and is shown as plain text. The increase
                // and decrease handlers keep it between 10 and 30.
                val fontSizeItem = model.items?.firstOrNull {
                    it.type == 32
                }
                fontSizeItem?.let {
                    itemCodeTextSize.text = it.value.toString()
                }
                bindPreview(model)
            }
        }
    }

    /**
     * Rebuilds the preview from scratch on every model change by asking `WaterMarkFactory` for a
     * new view bound to `model`.
     */
    private fun bindPreview(model: WaterMarkModel?) {
        model ?: return

        // Occlusion models are previewed in `occWaterView` with `vdh` hidden. `vdh` still receives
        // its own freshly built view below, so switching modes later needs no extra binding.
        if (model.isOCCModel()) {
            viewBinding.occModel.visibility = View.VISIBLE
            viewBinding.vdh.visibility = View.GONE
            viewBinding.occWaterView.apply {
                removeAllViews()
                addView(
                    WaterMarkFactory.createWaterMarkById(model.moduleId)
                        ?.bindView(this@EditMarkStylePop.context, model, viewBinding.vdh)
                )
            }
        } else {
            viewBinding.occModel.visibility = View.GONE
            viewBinding.vdh.visibility = View.VISIBLE
        }
        viewBinding.vdh.applyMarkToView(
            WaterMarkFactory.createWaterMarkById(model.moduleId)
                ?.bindView(context, model, viewBinding.vdh)
        )
    }

    /**
     * Shows exactly one settings panel for the checked tab. All five panels are hidden first, then
     * the matching one is shown.
     */
    private fun onRadioCheckedChanged(
        binding: ActivityEditStyleBinding,
        group: RadioGroup,
        checkedId: Int
    ) {
        //遮挡模式水印不能改变大小
        if (checkedId == R.id.rb_size) {
            // Size cannot change for occlusion models. The group is re-checked to whichever panel
            // is currently visible, which re-enters this method with that id. A toast is then
            // shown, and the method returns before any panel is hidden.
            if (markModel?.isOCCModel() == true) {
                if (binding.llAlpha.visibility == View.VISIBLE) {
                    binding.rgStyle.check(R.id.rb_alpha)
                } else if (binding.llTextColor.visibility == View.VISIBLE) {
                    binding.rgStyle.check(R.id.rb_text_color)
                } else if (binding.llThemeColor.visibility == View.VISIBLE) {
                    binding.rgStyle.check(R.id.rb_theme_color)
                }
                ToastUtils.showLong("无遮挡模式不能改变大小")
                return
            }
        }
        binding.llAlpha.gone()
        binding.llTextColor.gone()
        binding.llThemeColor.gone()
        binding.rlSize.gone()
        binding.rlTextSize.gone()
        when (checkedId) {
            R.id.rb_alpha -> {
                binding.llAlpha.visible()
            }

            R.id.rb_size -> {
                binding.rlSize.visible()
            }

            R.id.rb_text_color -> {
                binding.llTextColor.visible()
            }

            R.id.rb_text_size -> {
                binding.rlTextSize.visible()
            }

            R.id.rb_theme_color -> {
                binding.llThemeColor.visible()
            }
        }
    }

    /**
     * Hides all four tick marks, then shows the one matching the type-15 value. An empty value
     * ticks "none", and an unrecognised value leaves no tick.
     */
    private fun refreshAlphaSelection() {
        val model = markModel?.items?.firstOrNull {
            it.type == 15
        } ?: return
        val alphaValue = model.value as String
        viewBinding.apply {
            ivAlphaNoneSelect.gone()
            ivAlphaHalfSelect.gone()
            ivAlphaAllSelect.gone()
            ivAlphaOccSelect.gone()
            if (alphaValue.isNotEmpty()) {
                if (alphaValue == MarkConstants.MODE_NONE) {
                    ivAlphaNoneSelect.visible()
                    return@apply
                }
                if (alphaValue == MarkConstants.MODE_HALF) {
                    ivAlphaHalfSelect.visible()
                    return@apply
                }
                if (alphaValue == MarkConstants.MODE_ALL) {
                    ivAlphaAllSelect.visible()
                    return@apply
                }
                if (alphaValue == MarkConstants.OCCLUSION) {
                    ivAlphaOccSelect.visible()
                    return@apply
                }
            } else {
                ivAlphaNoneSelect.visible()
                return@apply
            }
        }
    }

    /**
     * Reads the type-26 value into `alphaSb`. A null value gives 100, and a non-numeric one such
     * as "abc" throws inside `runCatching`, which also gives 100. For example, "40" sets progress
     * to 40.
     */
    private fun syncFontProgress() {
        val model = markModel?.items?.firstOrNull {
            it.type == 26
        } ?: return
        val progress = kotlin.runCatching { (model.value as String?)?.toInt() ?: 100 }.getOrNull() ?: 100
        viewBinding.alphaSb.progress = progress
    }

    /**
     * Reports the save event, returns the edited model as the popup result, then dismisses.
     */
    private fun onSaveClick(view: View) {
        ReporterUtil.reportEvent("shuiyin.daxiaosave.CK")
        finishWithResult(markModel)
        dismiss()
    }

    /**
     * Dismisses without passing a result.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }
    /**
     * Text colour (type 17). A custom entry opens a colour picker seeded with the current colour.
     * On pick, the colour is written to the model and to the clicked entry, marked as the
     * selection, and the model is republished.
     */
    private fun onTextColorItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = textColorAdapter.getItem(position)
        if (item.isCustom) {
            val tmpColor =
                markModel?.items?.firstOrNull { it.type == 17 }?.value
                    ?.toString()
            PopUtils.showPopup(
                EditStyleSelectColorPop(context, tmpColor) { colorValue ->
                    markModel?.items
                        ?.firstOrNull {
                            it.type == 17
                        }?.value = colorValue
                    textColorAdapter.getItem(position).colorValue = colorValue
                    textColorAdapter.mTextColor = colorValue
                    textColorAdapter.notifyItemRangeChanged(0, textColorAdapter.itemCount)
                    markLiveData.value = markModel?.copy()
                }
            )
        } else {
            // A preset sets the type-17 colour and clears position 0's `colorValue`. For a custom
            // entry at position 0, `convert` then fails to parse the empty value and falls back to
            // the default custom-button background.
            val colorValue = item.colorValue
            colorValue?.let {
                markModel?.items
                    ?.firstOrNull {
                        it.type == 17
                    }?.value = it
                textColorAdapter.getItem(0).colorValue = ""
                textColorAdapter.mTextColor = it
                textColorAdapter.notifyItemRangeChanged(0, textColorAdapter.itemCount)
                markLiveData.value = markModel?.copy()
            }
        }
    }

    /**
     * Missing or unparsable values count as 12. Because `let` is inline, the `return` at the limit
     * exits the whole method, so nothing is republished. For example, "10" shows a toast, while
     * "15" becomes "14".
     */
    private fun onFontSizeDecrease(view: View) {
        markModel?.items?.firstOrNull {
            it.type == 32
        }?.let {
            val size = (it.value).toIntValue() ?: 12
            if (size <= 10) {
                ToastUtils.showLong("字体最小10")
                return
            }
            it.value = "${size - 1}"
        }
        markLiveData.value = markModel?.copy()
    }

    /**
     * Mirror of the decrease handler with an upper limit of 30. For example, "30" shows a toast,
     * while "29" becomes "30".
     */
    private fun onFontSizeIncrease(view: View) {
        markModel?.items?.firstOrNull {
            it.type == 32
        }?.let {
            val size = (it.value).toIntValue() ?: 12
            if (size >= 30) {
                ToastUtils.showLong("字体最大30")
                return
            }
            it.value = "${size + 1}"
        }
        markLiveData.value = markModel?.copy()
    }

    /**
     * Resets the scale to 1 and clears the custom width. The observer then puts `sbW` back at
     * `defaultWidthPx - minWidth`.
     */
    private fun onResetAlphaClick(view: View) {
        markLiveData.value = markModel?.copy(scaleX = 1f, scaleW = null)
    }

    /**
     * Restores the theme colours from `WaterMarkManager` for this module. Nothing happens when the
     * module has no first value.
     */
    private fun onResetColorClick(view: View) {
        val value = WaterMarkManager.getItemValue(markModel?.moduleId)
        if (value.isNullOrEmpty()) return

        val value2 = WaterMarkManager.getItemValue2(markModel?.moduleId)

        markModel?.items?.firstOrNull {
            it.type == 16
        }?.let {
            it.value = value
            it.value2 = value2
        }
        // The second list is updated only when a second value exists, though `value2` is written
        // to the model even when it is null.
        if (value2 != null) {
            themeColor2Adapter.getItem(0).colorValue = ""
            themeColor2Adapter.selectedColor = value2
            themeColor2Adapter.notifyItemRangeChanged(0, themeColor2Adapter.itemCount)
        }
        themeColorAdapter.getItem(0).colorValue = ""
        themeColorAdapter.selectedColor = value
        themeColorAdapter.notifyItemRangeChanged(0, themeColorAdapter.itemCount)
        markLiveData.value = markModel?.copy()
    }

    /**
     * Same flow as the text-colour handler, but for the type-16 `value`. The picker result is
     * stored on the clicked entry itself rather than looked up by position.
     */
    private fun onThemeColorItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = themeColorAdapter.getItem(position)
        if (item.isCustom) {
            val tmpColor = markModel?.items?.firstOrNull {
                it.type == 16
            }?.value?.toString()
            PopUtils.showPopup(
                EditStyleSelectColorPop(context, tmpColor) { colorValue ->
                    markModel?.items?.firstOrNull {
                        it.type == 16
                    }?.value = colorValue
                    item.colorValue = colorValue
                    themeColorAdapter.selectedColor = colorValue
                    themeColorAdapter.notifyItemRangeChanged(0, themeColorAdapter.itemCount)
                    markLiveData.value = markModel?.copy()
                }
            )
        } else {
            val colorValue = item.colorValue
            colorValue?.let { color ->
                markModel?.items?.firstOrNull {
                    it.type == 16
                }?.value = color
                themeColorAdapter.getItem(0).colorValue = ""
                themeColorAdapter.selectedColor = color
                themeColorAdapter.notifyItemRangeChanged(0, themeColorAdapter.itemCount)
                markLiveData.value = markModel?.copy()
            }
        }
    }

    /**
     * Same flow for the type-16 `value2`, seeded from the current second colour.
     */
    private fun onThemeColor2ItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = themeColor2Adapter.getItem(position)
        if (item.isCustom) {
            val tmpColor =
                markModel?.items?.firstOrNull { it.type == 16 }?.value2
                    ?.toString()
            PopUtils.showPopup(
                EditStyleSelectColorPop(context, tmpColor) { colorValue ->
                    markModel?.items
                        ?.firstOrNull {
                            it.type == 16
                        }?.value2 = colorValue
                    item.colorValue = colorValue
                    themeColor2Adapter.selectedColor = colorValue
                    themeColor2Adapter.notifyItemRangeChanged(0, themeColor2Adapter.itemCount)
                    markLiveData.value = markModel?.copy()
                }
            )
        } else {
            val colorValue = item.colorValue
            colorValue?.let { color ->
                markModel?.items
                    ?.firstOrNull {
                        it.type == 16
                    }?.value2 = color
                themeColor2Adapter.getItem(0).colorValue = ""
                themeColor2Adapter.selectedColor = color
                themeColor2Adapter.notifyItemRangeChanged(0, themeColor2Adapter.itemCount)
                markLiveData.value = markModel?.copy()
            }
        }
    }

    /**
     * The popup slides in from the right over 300 ms.
     */
    override fun getPopupAnimator(): PopupAnimator {
        return TranslateAnimator(
            fullPopupContainer,
            300,
            com.lxj.xpopup.enums.PopupAnimation.TranslateFromRight
        )
    }

    /**
     * Draws each colour swatch and a tick on the entry whose `colorValue` equals `mTextColor`.
     */
    class TextColorAdapter :
        BaseQuickAdapter<MarkColorModel, TextColorAdapter.TextColorViewHolder>(
            R.layout.item_edit_style_theme_color
        ) {
        /**
         * Selected text colour, set by the popup and compared by exact string in `convert`.
         */
        var mTextColor: String = ""

        class TextColorViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val binding by lazy { ItemEditStyleThemeColorBinding.bind(itemView) }
        }

        /**
         * Custom entries fall back to a fixed background when their `colorValue` does not parse,
         * for example after being cleared to "". White presets get an extra 2dp black argument so
         * the swatch stands out.
         */
        override fun convert(holder: TextColorViewHolder, item: MarkColorModel) {
            holder.binding.apply {
                if (item.isCustom) {
                    try {
                        viewShow.background = ShapeUtil.createShape(
                            Color.parseColor(item.colorValue),
                            25f.dp2px,
                            25f.dp2px,
                            25f.dp2px,
                            25f.dp2px
                        )
                    } catch (e: Exception) {
                        viewShow.setBackgroundResource(R.drawable.common_custom_btn_bg)
                    }
                } else {
                    if (item.colorValue == "#FFFFFF") {
                        viewShow.background = ShapeUtil.createShape(
                            Color.parseColor(item.colorValue),
                            2.dp2px,
                            Color.BLACK,
                            25f.dp2px,
                            25f.dp2px,
                            25f.dp2px,
                            25f.dp2px
                        )
                    } else {
                        viewShow.background = ShapeUtil.createShape(
                            Color.parseColor(item.colorValue),
                            25f.dp2px,
                            25f.dp2px,
                            25f.dp2px,
                            25f.dp2px
                        )
                    }
                }
                // The tick icon depends on the swatch colour: a light variant for light colours,
                // and the dark one otherwise, including when parsing fails.
                if (mTextColor == item.colorValue) {
                    if (runCatching { ColorUtils.isLightColor(Color.parseColor(item.colorValue)) }.getOrDefault(false)) {
                        ivSelect.setImageResource(R.mipmap.style_select_on_light)
                    } else {
                        ivSelect.setImageResource(R.mipmap.style_select_on_dark)
                    }
                    ivSelect.visible()
                } else {
                    ivSelect.gone()
                }
            }
        }
    }
}
