/*
 * Draws a lower-right watermark: an image built from a template-specific drawable, or a picture
 * loaded by Glide for template -1, plus an optional secure-code text block. Data arrives from a
 * StateFlow collected while the view is attached, or through renderData set directly. Changing
 * renderData, showSecureCode, inVideoMode, renderTemplateId or editScale calls render again.
 * render rebuilds the image only when the data differs from lastData, then binds the secure code,
 * then applyLayout pushes alpha, scale and offsets onto the parent RotateLayout. The secureView
 * tag records which child layout is inflated, and both bindSecureCode and applyLayout read it to
 * pick the binding type.
 */
package com.melvenix.camera.lowerright

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.Sec0Binding
import com.melvenix.camera.databinding.Sec1Binding
import com.melvenix.camera.databinding.WmsLrLayoutBinding
import com.melvenix.camera.lowerright.drawable.ClippedTitleDrawable
import com.melvenix.camera.lowerright.drawable.GeoCameraArcDrawable
import com.melvenix.camera.lowerright.drawable.ImageTitleDrawable
import com.melvenix.camera.lowerright.drawable.LR11Drawable
import com.melvenix.camera.lowerright.drawable.LR12Drawable
import com.melvenix.camera.lowerright.drawable.LR13Drawable
import com.melvenix.camera.lowerright.drawable.LR14Drawable
import com.melvenix.camera.lowerright.drawable.LR9Drawable
import com.melvenix.camera.lowerright.drawable.LRWatermarkDrawable
import com.melvenix.camera.lowerright.drawable.MarkLowerRight6Drawable
import com.melvenix.camera.lowerright.drawable.MarkLowerRight7Drawable
import com.melvenix.camera.lowerright.drawable.MarkLowerRight8Drawable
import com.melvenix.camera.lowerright.drawable.TitleBadgeDrawable
import com.melvenix.camera.lowerright.drawable.TodayCameraDrawable
import com.melvenix.camera.lowerright.drawable.TodayWatermarkDrawable
import com.melvenix.camera.lowerright.drawable.TodayWatermarkDrawable2
import com.melvenix.camera.lowerright.drawable.TodayWatermarkDrawable3
import com.melvenix.camera.lowerright.drawable.VideoTitleDrawable
import com.melvenix.camera.lowerright.drawable.WatermarkCameraDrawable
import com.melvenix.camera.page.lowerright.EditLowerRightActivity
import com.melvenix.camera.page.model.EditLowerRightModel
import com.melvenix.camera.photo.EditPhotoListActivity
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.sp2px
import com.melvenix.camera.utils.visible
import com.melvenix.wms.fields.dayTakeCount.parentView
import com.melvenix.wms.views.RotateLayout
import com.melvenix.wms.views.VDHLayout
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LRView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * The inflated layout is attached to this FrameLayout, so its views are children of this view.
     */
    private val viewBinding: WmsLrLayoutBinding = WmsLrLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * A non-empty path changes three things: needChangeCode shows ownerCode instead of the data's
     * code, applyLayout divides the template 3 scale by editScale, and a click opens the editor
     * for a result.
     */
    var path: String? = null

    init {
        // A software layer turns off hardware acceleration for this view and everything it draws.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * applyLayout returns early while this is null, and renderData falls back to its current
     * value. If it is null on attach, nothing is collected.
     */
    var dataSource: StateFlow<LRData>? = LRRepository.getDataFlow()

    /**
     * The setter re-renders the current renderData; when false, render hides secureView instead of
     * binding it.
     */
    var showSecureCode: Boolean = true
        set(value) {
            field = value
            render(renderData)
        }

    init {
        clipChildren = false
        clipToPadding = false
        // The clicked view's context decides the route. With a path set inside
        // EditPhotoListActivity, the editor starts for a result with request code 100321 and the
        // from_edit_photo flag. Otherwise it starts as a plain activity.
        singleClick {
            if (!path.isNullOrEmpty() && it.context is EditPhotoListActivity){
                (it.context as EditPhotoListActivity).startActivityForResult(Intent(it.context, EditLowerRightActivity::class.java).apply {
                    putExtra("from_edit_photo", true)
                }, 100321)
            }else{
                it.context.startActivity(Intent(it.context, EditLowerRightActivity::class.java))
            }
        }
    }

    /**
     * Only values strictly between 0 and 1 take effect, and only for template 3 with a path. For
     * example, scale 0.8 with editScale 0.5 gives a RotateLayout scale of 1.6.
     */
    var editScale = 1f

    /**
     * Shown in place of the data's secure code whenever path is non-empty; showOwnerCode replaces
     * it.
     */
    var ownerCode: String = EditLowerRightModel.generateSecureCode(14)

    /**
     * Template id of the last bindSecureCode call. Any id different from it forces the title and
     * code views to be restyled even when their text is unchanged.
     */
    var rid = -1000

    /**
     * Updated when the drawable is rebuilt and cleared when an override changes, so render can
     * skip rebuilding for equal data.
     */
    private var lastData: LRData? = null

    /**
     * Set only when hideView has gone the whole view outside preview, so render knows to make it
     * visible again.
     */
    private var goneForNullData = false

    /**
     * Clears lastData so the next render rebuilds the drawable; template 1 picks a different
     * drawable depending on this flag.
     */
    var inVideoMode = false
        set(value) {
            field = value
            lastData = null
            render(renderData)
        }

    /**
     * An explicitly set value wins, and null falls back to the flow's current value. The setter
     * renders the value it receives, so setting null hides the view even when the flow has data.
     */
    var renderData: LRData? = null
        get() = field ?: dataSource?.value
        set(value) {
            field = value
            render(value)
        }

    /**
     * Overrides data.template in createDrawable and bindSecureCode. lastData is cleared because
     * the same-data check compares data.template, not this override.
     */
    var renderTemplateId: Int? = null
        set(value) {
            field = value
            lastData = null
            render(renderData)
        }

    private fun applyLayout(data: LRData) {
        dataSource ?: return
        viewBinding.root.alpha = data.alpha

        // When the parent is not a RotateLayout, scale and offsets are skipped but alpha and
        // letter spacing still apply.
        val rotateLayout = parentView() as? RotateLayout
        rotateLayout?.scaleValue =
            if (!path.isNullOrEmpty() && data.template == 3 && editScale > 0f && editScale < 1f) data.scale
                .div(editScale) else data.scale
        // Offsets are negated into all four stored edges. For example, xOffset 10 and yOffset 4
        // give left and right -10 and top and bottom -4. Reassigning layoutParams makes the parent
        // lay it out again.
        rotateLayout?.let {
            val layoutParams = it.layoutParams as VDHLayout.LayoutParams
            layoutParams.apply {
                storedLeft = -data.offset.xOffset
                storedRight = -data.offset.xOffset
                storedTop = -data.offset.yOffset
                storedBottom = -data.offset.yOffset
            }
            it.layoutParams = layoutParams
        }

        // Letter spacing is textW / 100 ems, so textW 20 gives 0.2. Only tags "0" and "1" are
        // matched here; tag "2" (template 8) gets no spacing from this method.
        if (viewBinding.secureView.tag
            == "0"
        ) {
            val sec0Binding = Sec0Binding.bind(viewBinding.secureView.getChildAt(0))
            sec0Binding.tvCode.letterSpacing = data.textW / 100f
        }else if(viewBinding.secureView.tag
            == "1"){
            val sec1Binding = Sec1Binding.bind(viewBinding.secureView.getChildAt(0))
            // On the Sec1 layout, a textW of zero or less leaves the previous spacing in place.
            if (data.textW > 0){
                sec1Binding.tvAntiFack.letterSpacing = data.textW / 100f
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindSecureCode(data: LRData) {
        val secure = data.secure
        if (!secure.enabled) {
            viewBinding.secureView.gone()
            return
        }
        val id = renderTemplateId ?: data.template
        when(id){
            // Templates 6, 7 and 9 use layout "0" with small slab-serif white text on a black
            // shadow.
            6,7,9->{
                switchSecureLayout("0")
                val sec0Binding = Sec0Binding.bind(viewBinding.secureView.getChildAt(0))
                if ((sec0Binding.tvTitle.visibility != View.VISIBLE || sec0Binding.tvTitle.text != secure.title || id != rid)) {
                    sec0Binding.tvTitle.setFontPath("fonts/RobotoSlab-Regular.ttf")
                    sec0Binding.tvTitle.setTextColor(Color.WHITE)
                    sec0Binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5f)
                    sec0Binding.tvTitle.setShadowLayer(2.0f, 1.0f, 1.0f, Color.parseColor("#000000"))
                    sec0Binding.tvTitle.text = secure.title + " "
                    sec0Binding.tvTitle.visible()
                }
                if ((sec0Binding.tvCode.visibility != View.VISIBLE || sec0Binding.tvCode.text != needChangeCode(secure.secureCode) || id != rid)) {
                    sec0Binding.tvCode.setFontPath("fonts/RobotoSlab-Regular.ttf")
                    sec0Binding.tvCode.setTextColor(Color.WHITE)
                    sec0Binding.tvCode.text = needChangeCode(secure.secureCode)
                    sec0Binding.tvCode.paint.isFakeBoldText = false
                    sec0Binding.tvCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6f)
                    sec0Binding.tvCode.setShadowLayer(2.0f, 1.0f, 1.0f, Color.parseColor("#000000"))
                    sec0Binding.tvCode.times = 0
                    sec0Binding.tvCode.visible()
                }
            }
            8->{
                // Template 8 switches to tag "2". It inflates the same Sec0 layout but uses 8sp
                // text.
                switchSecureLayout("2")
                val sec0Binding = Sec0Binding.bind(viewBinding.secureView.getChildAt(0))
                if ((sec0Binding.tvTitle.visibility != View.VISIBLE || sec0Binding.tvTitle.text != secure.title || id != rid)) {
                    sec0Binding.tvTitle.setFontPath("fonts/RobotoSlab-Regular.ttf")
                    sec0Binding.tvTitle.setTextColor(Color.WHITE)
                    sec0Binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                    sec0Binding.tvTitle.setShadowLayer(2.0f, 1.0f, 1.0f, Color.parseColor("#000000"))
                    sec0Binding.tvTitle.text = secure.title + " "
                    sec0Binding.tvTitle.visible()
                }
                if ((sec0Binding.tvCode.visibility != View.VISIBLE || sec0Binding.tvCode.text != needChangeCode(secure.secureCode) || id != rid)) {
                    System.out.println("测试数据哈哈 $id")
                    sec0Binding.tvCode.setFontPath("fonts/RobotoSlab-Regular.ttf")
                    sec0Binding.tvCode.setTextColor(Color.WHITE)
                    sec0Binding.tvCode.text = needChangeCode(secure.secureCode)
                    sec0Binding.tvCode.paint.isFakeBoldText = false
                    sec0Binding.tvCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                    sec0Binding.tvCode.setShadowLayer(2.0f, 1.0f, 1.0f, Color.parseColor("#000000"))
                    sec0Binding.tvCode.times = 0
                    sec0Binding.tvCode.visible()
                }
            }
            13,14,17->{
                // When the title equals this literal, the Sec1 layout shows only the code. Its
                // typeface and text are set on every call, with no change check.
                if (secure.title == "防伪"){
                    switchSecureLayout("1")
                    val sec1Binding = Sec1Binding.bind(viewBinding.secureView.getChildAt(0))
                    sec1Binding.tvAntiFack.typeface =  Typeface.createFromAsset(this.context.assets, "fonts/PTMono-Bold.ttf")
                    sec1Binding.tvAntiFack.text = needChangeCode(secure.secureCode)
                }else{
                    switchSecureLayout("0")
                    val sec0Binding = Sec0Binding.bind(viewBinding.secureView.getChildAt(0))
                    // textSize is in pixels, so it is compared with the converted sp value; a size
                    // changed elsewhere also triggers a restyle.
                    if ((sec0Binding.tvTitle.visibility != View.VISIBLE || sec0Binding.tvTitle.text != secure.title || id != rid || sec0Binding.tvTitle.textSize!=5f.sp2px)) {
                        sec0Binding.tvTitle.setFontPath("fonts/HYQiHeiX2-85W.otf")
                        sec0Binding.tvTitle.setTextColor(Color.WHITE)
                        sec0Binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5f)
                        sec0Binding.tvTitle.setShadowLayer(2.0f, 1.0f, 1.0f, Color.parseColor("#ff272727"))
                        sec0Binding.tvTitle.text = secure.title
                        sec0Binding.tvTitle.visible()
                        sec0Binding.tvTitle.times = 0
                    }
                    if ((sec0Binding.tvCode.visibility != View.VISIBLE || sec0Binding.tvCode.text != needChangeCode(secure.secureCode) || id != rid|| sec0Binding.tvCode.textSize!=5.3f.sp2px)) {
                        sec0Binding.tvCode.setTextColor(Color.WHITE)
                        sec0Binding.tvCode.setFontPath("fonts/PTMono-Bold.ttf")
                        sec0Binding.tvCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5.3f)
                        sec0Binding.tvCode.paint.isFakeBoldText = false
                        sec0Binding.tvCode.setShadowLayer(2.0f, 1.0f, 1.0f, 0xFF272727.toInt())
                        sec0Binding.tvCode.times = 0
                        sec0Binding.tvCode.text = needChangeCode(secure.secureCode)
                        sec0Binding.tvCode.visible()
                    }
                }
            }
            else->{
                // Every other template uses layout "0" like the branch above, but with a fake-bold
                // code, a wider shadow and times set to 1.
                switchSecureLayout("0")
                val sec0Binding = Sec0Binding.bind(viewBinding.secureView.getChildAt(0))
                if ((sec0Binding.tvTitle.visibility != View.VISIBLE || sec0Binding.tvTitle.text != secure.title || id != rid|| sec0Binding.tvTitle.textSize!=5f.sp2px)) {
                    sec0Binding.tvTitle.setFontPath("fonts/HYQiHeiX2-85W.otf")
                    sec0Binding.tvTitle.setTextColor(Color.WHITE)
                    sec0Binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5f)
                    sec0Binding.tvTitle.setShadowLayer(2.0f, 1.0f, 1.0f, Color.parseColor("#ff272727"))
                    sec0Binding.tvTitle.text = secure.title
                    sec0Binding.tvTitle.visible()
                    sec0Binding.tvTitle.times = 1
                }
                if ((sec0Binding.tvCode.visibility != View.VISIBLE || sec0Binding.tvCode.text != needChangeCode(secure.secureCode) || id != rid|| sec0Binding.tvCode.textSize!=5.3f.sp2px)) {
                    sec0Binding.tvCode.setTextColor(Color.WHITE)
                    sec0Binding.tvCode.setFontPath("fonts/PTMono-Bold.ttf")
                    sec0Binding.tvCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5.3f)
                    sec0Binding.tvCode.paint.isFakeBoldText = true
                    sec0Binding.tvCode.setShadowLayer(5.0f, 2.0f, 2.0f, 0xFF272727.toInt())
                    sec0Binding.tvCode.times = 1
                    sec0Binding.tvCode.text = needChangeCode(secure.secureCode)
                    sec0Binding.tvCode.visible()
                }
            }
        }
        val layoutParams = viewBinding.ivImage.layoutParams as ViewGroup.MarginLayoutParams
        // The image gets a 4dp right margin for templates 1 and 12, and 0 otherwise. This runs
        // only while the secure code is enabled and shown.
        layoutParams.rightMargin = if (id == 1 || id == 12) App.context.dp2px(4f) else 0
        viewBinding.ivImage.layoutParams = layoutParams
        // Stored after styling so the next call restyles only if the template changes.
        rid = id
        viewBinding.secureView.apply {
            // The secure offset is applied as a translation, so it moves the block without
            // changing the measured layout.
            translationX = secure.offset.xOffset.toFloat()
            translationY = secure.offset.yOffset.toFloat()
            visible()
        }
    }

    // Inflates the secure code layout for the given type unless it is already shown.
    private fun switchSecureLayout(type: String) {
        if (viewBinding.secureView.tag == type) {
            return
        }
        // removeAllViewsInLayout does not request a layout pass; render requests one at its end.
        viewBinding.secureView.removeAllViewsInLayout()
        // Tags "2" and unknown values also inflate Sec0, so callers can always bind child 0 as
        // Sec0 unless the tag is "1".
        when (type) {
            "0" -> Sec0Binding.inflate(LayoutInflater.from(context), viewBinding.secureView, true)
            "1" -> Sec1Binding.inflate(LayoutInflater.from(context), viewBinding.secureView, true)
            "2" -> Sec0Binding.inflate(LayoutInflater.from(context), viewBinding.secureView, true)
            else -> Sec0Binding.inflate(LayoutInflater.from(context), viewBinding.secureView, true)
        }
        // Setting the tag after inflating makes a repeat call with the same type return early and
        // keep the existing views.
        viewBinding.secureView.tag = type
    }

    fun setNeedChangeCode(path: String) {
        this.path = path
    }

    /**
     * Returns ownerCode whenever path is non-empty, otherwise the given code, which may be null.
     */
    fun needChangeCode(secureCode: String?): String? {
        val path = path
        return if (path.isNullOrEmpty()) {
            secureCode
        } else ownerCode
    }

    fun showOwnerCode(code: String) {
        ownerCode = code
        // Assigning showSecureCode runs its setter, so the new code renders immediately even when
        // it was already true.
        showSecureCode = true
    }

    fun setScaleValueForEdit(editScale: Float) {
        this.editScale = editScale
        // Re-renders so applyLayout recomputes the template 3 scale.
        render(renderData)
    }

    private fun render(data: LRData?) {
        if (data == null){
            hideView()
            return
        }
        // Undoes a previous hideView that gone'd the whole view.
        if (goneForNullData) {
            goneForNullData = false
            this@LRView.visible()
        }
        // Rebuild the image only when the data differs from the last rendered data.
        val isSameData = lastData != null &&
                lastData?.title == data.title &&
                lastData?.template == data.template &&
                lastData?.userName == data.userName &&
                lastData?.sameItem(data) == true
        // For template -1, the picture is loaded as a 48dp square with center crop. ivImage
        // visibility is left unchanged in this branch.
        if (!isSameData) {
            if (data.template == -1) {
                // 图片时
                Glide.with(this@LRView)
                    .load(data.image)
                    .override(App.context.dp2px(48f), App.context.dp2px(48f))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(viewBinding.ivImage)
            } else {
                // Clearing any pending Glide request stops a late picture from replacing the
                // drawable set below.
                Glide.with(this).clear(viewBinding.ivImage)
                when (data.template) {
                    -2 -> {
                        // When the grandparent is tagged "preview", template -2 shows the default
                        // resource instead of a built drawable.
                        val tag = parentView()?.parentView()?.tag
                        if (tag == "preview") {
                            viewBinding.ivImage.setImageResource(R.drawable.lr_default)
                        } else {
                            val watermarkDrawable = createDrawable(data)
                            viewBinding.ivImage.setImageDrawable(watermarkDrawable)
                        }
                    }

                    else -> {
                        // createDrawable returns null for unknown ids, which leaves the image
                        // empty.
                        val watermarkDrawable = createDrawable(data)
                        viewBinding.ivImage.setImageDrawable(watermarkDrawable)
                    }
                }
                // This undoes hideImage whenever the drawable is rebuilt.
                viewBinding.ivImage.visible()
            }
            // Recorded only after a rebuild, so equal data skips Glide and drawable creation next
            // time.
            lastData = data
        }
        if (showSecureCode) {
            bindSecureCode(data)
        } else {
            viewBinding.secureView.gone()
        }
        // Layout and secure-code binding run on every render, even when the image was not rebuilt.
        applyLayout(data)
        requestLayout()
    }

    private fun hideView() {
        // In preview, the view stays visible with the default image and no secure code. Otherwise
        // the whole view is gone, and the flag lets the next non-null render show it again.
        val tag = parentView()?.parentView()?.tag
        if (tag == "preview") {
            viewBinding.ivImage.setImageResource(R.drawable.lr_default)
            viewBinding.secureView.gone()
        } else {
            this@LRView.gone()
            goneForNullData = true
        }
    }

    fun hideImage() {
        viewBinding.ivImage.gone()
    }

    fun showImage() {
        viewBinding.ivImage.visible()
    }

    private var collectJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling first keeps repeated attaches from running two collectors. Without a
        // ViewTreeLifecycleOwner, no job starts.
        collectJob?.cancel()
        collectJob = ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.launch {
            // A StateFlow gives its current value first, so attaching renders at once;
            // collectLatest drops older values still being handled.
            dataSource?.collectLatest {
                render(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Collection stops on detach and restarts on the next attach.
        collectJob?.cancel()
        collectJob = null
        super.onDetachedFromWindow()
    }

    private fun createDrawable(data: LRData): Drawable? {
        // Chooses the drawable by the override id, else the data's template. Template 1 depends on
        // inVideoMode: for example, template 1 in video mode gives TodayWatermarkDrawable2. Ids
        // outside 1 to 17 give null.
        val realTemplate: LRWatermarkDrawable? = when (renderTemplateId ?: data.template) {
            1 -> {
                if (inVideoMode) TodayWatermarkDrawable2(data)
                else VideoTitleDrawable(data)
            }

            2 -> {
                TodayCameraDrawable(data = data)
            }

            3 -> {
                WatermarkCameraDrawable(data)
            }

            4 -> {
                GeoCameraArcDrawable(data)
            }

            5 -> {
                TodayWatermarkDrawable3(data)
            }

            6 -> {
                MarkLowerRight6Drawable(data)
            }

            7 -> {
                MarkLowerRight7Drawable(data)
            }

            8 -> {
                MarkLowerRight8Drawable(data)
            }

            9 -> {
                LR9Drawable(data)
            }

            10 -> {
                TodayWatermarkDrawable(data)
            }

            11 -> {
                LR11Drawable(data)
            }

            12 -> {
                LR12Drawable(data)
            }

            13 -> {
                LR13Drawable(data)
            }

            14 -> {
                LR14Drawable(data)
            }
            15 -> {
                TitleBadgeDrawable(data)
            }
            16 -> {
                ClippedTitleDrawable(data)
            }
            17->{
                ImageTitleDrawable(data)
            }
            else -> null
        }

        return realTemplate
    }
}
