/*
 * Hosts a draggable marker container and several slot containers (user card, take-number, plate,
 * map, lower-right) and turns them together with a rotation that is stored here instead of being
 * applied to the layout itself. onMeasure works out each child's gravity and margins from values
 * captured at inflation. onLayout then puts the marker at a cached position for the current
 * rotation and pushes the take-number, plate and map containers away from the edge by the space
 * the user card and take-number views take up. Touches get through only when the tag is "preview"
 * and the block predicate says no. A ViewDragHelper moves only the marker container, stores each
 * new position in the same per-rotation map that onLayout reads, and publishes its state through
 * dragState.
 */
package com.melvenix.wms.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ActivityUtils
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ViewsVdhBinding
import com.melvenix.camera.lowerright.LRRepository
import com.melvenix.camera.page.edit.EditMarkActivity
import com.melvenix.camera.page.edit.EditMarkNoSaveActivity
import com.melvenix.camera.page.guide.MarkOperationIntro
import com.melvenix.camera.photo.EditPhotoListActivity
import com.melvenix.camera.photo.WaterMarkHolder
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.WaterMarkModel

import kotlin.math.abs

class VDHLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Holds the degrees set through setRotation, expected as 0, 90, 180 or 270 by the branches
     * below. The View's own rotation stays unchanged; only RotateLayout children receive this
     * value in onMeasure.
     */
    private var currentRotation: Float = 0f
    /**
     * Checked on every dispatch; returning true drops the whole event before this layout or any
     * child sees it.
     */
    var blockTouchEventPrediction: () -> Boolean = { false }
    private val viewBinding = ViewsVdhBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Lazy because the callback refers back to this layout's fields; the helper is first created
     * on the first intercepted touch.
     */
    private val dragHelper: ViewDragHelper by lazy {
        ViewDragHelper.create(
            this,
            object : ViewDragHelper.Callback() {
                // Keeps the dragged left edge between leftMargin and width - child.width -
                // rightMargin. Example: width 1080, child 300, margins 20 gives 20..760, so a
                // requested 900 becomes 760.
                override fun clampViewPositionHorizontal(
                    child: View,
                    left: Int,
                    dx: Int
                ): Int {
                    val marginLayoutParams = child.layoutParams as MarginLayoutParams
                    val maxLeft = left.coerceAtLeast(marginLayoutParams.leftMargin)
                    return maxLeft.coerceAtMost(
                        this@VDHLayout.width -
                                child.width -
                                marginLayoutParams.rightMargin
                    )
                }

                // The bottom limit is applied first and the top margin last, so the top margin
                // wins when the layout is too short for the child plus both margins.
                override fun clampViewPositionVertical(
                    child: View,
                    top: Int,
                    dy: Int
                ): Int {
                    val marginLayoutParams = child.layoutParams as MarginLayoutParams
                    val maxTop = top.coerceAtMost(
                        this@VDHLayout.height -
                                child.height -
                                marginLayoutParams.bottomMargin
                    )
                    return maxTop.coerceAtLeast(marginLayoutParams.topMargin)
                }

                // Shows the operation intro as soon as a drag starts and publishes every state
                // change. The captured view is dimmed to 0.7 while dragging and set back to 1 for
                // any other state.
                override fun onViewDragStateChanged(state: Int) {
                    super.onViewDragStateChanged(state)
                    if (state == ViewDragHelper.STATE_DRAGGING) {
                        ActivityUtils.getActivityByContext(context)?.let { activity ->
                            MarkOperationIntro.show(activity)
                        }
                    }
                    dragStateLive.value = state
                    dragHelper.capturedView?.apply {
                        alpha = if (state == ViewDragHelper.STATE_DRAGGING) {
                            0.7f
                        } else {
                            1f
                        }
                    }
                }

                override fun onViewPositionChanged(
                    changedView: View,
                    left: Int,
                    top: Int,
                    dx: Int,
                    dy: Int
                ) {
                    // Each move is stored as (left, top) under the current rotation, so the next
                    // onLayout puts the marker back where it was dragged instead of at its gravity
                    // position. Each rotation keeps its own spot.
                    sizes[currentRotation] = Size(left, top)
                    super.onViewPositionChanged(changedView, left, top, dx, dy)
                }

                override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                    // Only the marker container can be dragged; touches on other children never
                    // start a drag.
                    return child == viewBinding.markerContainer
                }
            },
        )
    }

    /**
     * Bottom edge of the marker container after the last onLayout placement; -1 until the first
     * layout. tempMarkBottom is clamped to it.
     */
    var layoutMarkBottom = -1
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }
    /**
     * Copy of the last ACTION_DOWN, replayed into onTouchEvent once a move passes the touch slop,
     * so the drag helper sees the gesture start.
     */
    private var downEvent: MotionEvent? = null
    private var downX: Float = 0f
    private var downY: Float = 0f

    /**
     * Starts idle so observers get a valid state before any drag.
     */
    private val dragStateLive: MutableLiveData<Int> = MutableLiveData(ViewDragHelper.STATE_IDLE)
    val dragState: LiveData<Int> = dragStateLive

    /**
     * 聚焦区域，用于触发控制聚焦动作。
     */
    var onFocusCameraTrigger: ((x: Float, y: Float) -> Unit)? = null
    /**
     * Called from onTouchEvent with the down coordinates in this layout's space, only while no
     * drag is active.
     */
    fun triggerFocusCamera(x: Float, y: Float) {
        onFocusCameraTrigger?.invoke(x, y)
    }

    /**
     * Key is the rotation in degrees; the Size stores the marker container's left as width and its
     * top as height. It is cleared when a different mark module is attached, so a new mark starts
     * from its default.
     */
    private val sizes: MutableMap<Float, Size> = mutableMapOf()


    // 即时预览所修改的标识bottom
    var tempMarkBottom = 0
        set(value) {
            // Zero ends the live preview: the value is stored and a fresh layout is forced so
            // onLayout places the marker from the cache again.
            if (value == 0) {
                field = value
                forceLayout()
                requestLayout()
                return
            }
            // Otherwise the marker is laid out directly with its bottom at the clamped value and
            // its left from the cache or leftMargin. The top never goes above 4dp. Example: value
            // 900, layoutMarkBottom 800, height 200 gives top 600 and bottom 800; value 150 gives
            // -50, raised to 4dp.
            field = value.coerceAtMost(layoutMarkBottom)
            with(markerViewContainer) {
                val sLayoutMarginLeft = sizes[currentRotation]?.width
                    ?: (layoutParams as MarginLayoutParams).leftMargin

                var sLayoutHeight =
                    (field - this.height).coerceAtLeast(dp2px(App.context, 4))

                layout(
                    sLayoutMarginLeft,
                    sLayoutHeight,
                    sLayoutMarginLeft + this.width,
                    sLayoutHeight + this.height
                )
            }
        }

    companion object {
        /**
         * For each gravity set in XML, the array gives the gravity to use at rotation/90 = 0..3.
         * Example: BOTTOM|END becomes BOTTOM|START at 90°. Gravities not listed here are used
         * unchanged.
         */
        private val gravityByRotation = mapOf(
            Gravity.TOP to arrayOf(
                Gravity.TOP, Gravity.END, Gravity.BOTTOM, Gravity.START
            ),

            Gravity.CENTER to arrayOf(
                Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER,
            ),

            Gravity.BOTTOM or Gravity.END to arrayOf(
                Gravity.BOTTOM or Gravity.END,
                Gravity.BOTTOM or Gravity.START,
                Gravity.TOP or Gravity.START,
                Gravity.TOP or Gravity.END
            ),

            Gravity.BOTTOM or Gravity.START to arrayOf(
                Gravity.BOTTOM or Gravity.START,
                Gravity.TOP or Gravity.START,
                Gravity.TOP or Gravity.END,
                Gravity.BOTTOM or Gravity.END
            ),
            Gravity.TOP or Gravity.END to arrayOf(
                Gravity.TOP or Gravity.END,
                Gravity.BOTTOM or Gravity.END,
                Gravity.BOTTOM or Gravity.START,
                Gravity.TOP or Gravity.START
            ),

            Gravity.TOP or Gravity.START to arrayOf(
                Gravity.TOP or Gravity.START,
                Gravity.TOP or Gravity.END,
                Gravity.BOTTOM or Gravity.END,
                Gravity.BOTTOM or Gravity.START
            ),
        )
    }

    init {
        // Children moved with layout() and offsets may draw outside this layout's bounds and
        // padding without being cut off.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Seeds a default position only when the current rotation has none, so a dragged or earlier
     * seeded position always wins. It uses this layout's size, so it must run after measuring, as
     * it does from onLayout. Rotations other than the four listed add nothing.
     */
    fun cacheMarkerSize(view: View) {
        if (sizes.containsKey(currentRotation)) {
            return
        }
        when (currentRotation) {
            0f -> {
                // At 0° the marker sits 18dp from the left and 12dp above the bottom edge. The
                // other three cases place it at the matching corner for their rotation.
                sizes[0f] =
                    Size(
                        dp2px(App.context, 18),
                        height - view.height - dp2px(
                            App.context, 12
                        )
                    )
            }

            90f -> {
                sizes[90f] = Size(dp2px(App.context, 12), dp2px(App.context, 18))
            }

            180f -> {
                sizes[180f] =
                    Size(width - view.width - dp2px(App.context, 18), dp2px(App.context, 12))
            }

            270f -> {
                sizes[270f] =
                    Size(
                        width - view.width - dp2px(App.context, 12),
                        height - view.height - dp2px(App.context, 18)
                    )
            }
        }
    }

    /**
     * 用户卡片
     */
    fun setUserCard(view: View?) {
        // Each setter below hands the view, or null, to its container's attachChild.
        viewBinding.userCenterContainer.attachChild(view)
    }

    /**
     * 取号View
     */
    fun setTakeNumView(view: View?) {
        viewBinding.takeNumContainer.attachChild(view)

    }

    /**
     * 车牌号
     */
    fun setPlateView(view: View?) {
        viewBinding.plateContainer.attachChild(view)
    }


    /**
     * 盘点地图
     */
    fun setMapView(view: View?) {
        viewBinding.qrMapContainer.attachChild(view)
    }

    /**
     * Inside EditPhotoListActivity the direction follows the scale (true when scale >= 1) and the
     * scale is also passed to lrView. Everywhere else the direction follows the current rotation.
     */
    fun applyMarkToView(
        markView: View?,
        listMode: WaterMarkModel? = null,
        scale: Float = 1f
    ) {
        if (markView?.context is EditPhotoListActivity) {
            applyDirection(markView, scale >= 1f)
            viewBinding.lrView.setScaleValueForEdit(scale)
        } else {
            setDirectionForView(
                markView,
            )
        }
        // A click with a list model replaces the held watermark and opens the no-save editor;
        // without one, the regular editor opens.
        markView?.singleClick {
            val topActivity = ActivityUtils.getTopActivity()
            MarkOperationIntro.show(topActivity)
            listMode?.let {
                WaterMarkHolder.instance.replaceWatermark(it)
                topActivity.startActivity(
                    Intent(
                        context,
                        EditMarkNoSaveActivity::class.java
                    )
                )
            } ?: topActivity.startActivity(
                Intent(
                    context,
                    EditMarkActivity::class.java
                )
            )
        }
        // This runs before attachChild, so markerView is still the previous mark. The cache is
        // cleared when the module id tags differ, or when markView is null. Re-attaching the same
        // module keeps the dragged positions.
        markView?.apply {


            if (markerView != null) {
                if (markerView?.getTag(R.id.DATA_MODULE_ID)
                    != markView.getTag(R.id.DATA_MODULE_ID)
                ) {
                    sizes.clear()
                }
            }
        } ?: run {

            sizes.clear()
        }
        viewBinding.markerContainer.attachChild(markView, scale)
    }

    /**
     * Maps 0/90/180/270 to 0..3.
     */
    val rotationType: Int
        get() = (currentRotation.toInt() / 90)

    val markerViewContainer: RotateLayout
        get() = viewBinding.markerContainer

    val markerView: View?
        get() = viewBinding.markerContainer.childView

    val takeNumView: View?
        get() = viewBinding.takeNumContainer.childView

    val plateView: View?
        get() = viewBinding.plateContainer.childView

    /**
     * Returns the stored value, not the View's own rotation, which setRotation never changes.
     */
    override fun getRotation(): Float {
        return currentRotation
    }

    val lowerRightContainer
        get() = viewBinding.lowerRightContainer


    /**
     * 设置方向
     */
    fun setDirectionForView(markView: View?) {
        if (markView == null) return
        val baseView = markView.getTag(R.id.item_tag) ?: return
        if (baseView is BaseMarkView<*>) {
            // True at 0° and 180°, false at 90° and 270°.
            baseView.changeDirection(currentRotation % 180 == 0f)
        }
    }

    /**
     * 应用方向到View
     */
    fun applyDirection(markView: View?, value: Boolean) {
        if (markView == null) return
        val baseView = markView.getTag(R.id.item_tag) ?: return
        if (baseView is BaseMarkView<*>) {
            baseView.changeDirection(value)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any tag other than "preview" returns false, so neither this layout nor its children
        // handle the touch.
        if (tag != "preview")
            return false
        if (blockTouchEventPrediction.invoke()) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Makes XML children get this class's LayoutParams, which onMeasure and its stored fields
     * depend on.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun setRotation(degree: Float) {
        // Repeating the same angle does nothing. A new angle updates the mark's direction and
        // requests a layout, and onMeasure applies the new rotation.
        if (currentRotation == degree) {
            return
        }
        currentRotation = degree
        setDirectionForView(viewBinding.markerContainer.childView)
        requestLayout()
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs before super so FrameLayout measures with the new gravity and margins. Margins are
        // always rebuilt from the stored values, so repeated passes never pile up swaps.
        children.forEach { child ->
            if (child is RotateLayout) {
                child.rotation = currentRotation
            }
            // Every child must carry VDHLayout.LayoutParams or this cast throws.
            val params = child.layoutParams as LayoutParams
            gravityByRotation[params.storedGravity]?.let {
                params.gravity = it[(currentRotation / 90).toInt()]
            } ?: run {
                params.gravity = params.storedGravity
            }
            // At 90° and 270° the stored horizontal margins become vertical ones. Example:
            // storedLeft 16 and storedTop 40 give topMargin 16 and leftMargin 40. The test uses
            // each child's own rotation, which for a RotateLayout child equals currentRotation.
            if (child.rotation % 180 == 0f) {
                params.leftMargin = params.storedLeft
                params.rightMargin = params.storedRight
                params.topMargin = params.storedTop
                params.bottomMargin = params.storedBottom
            } else {
                params.topMargin = params.storedLeft
                params.bottomMargin = params.storedRight
                params.leftMargin = params.storedTop
                params.rightMargin = params.storedBottom
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 限制坐标，保证在屏幕内，不可滑动到屏幕外
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // FrameLayout places every child by gravity first; everything below adjusts those
        // positions on each pass.
        super.onLayout(changed, left, top, right, bottom)
        // A default position is seeded only for module id tags "1" and "112". Other marks keep
        // their gravity position until they are dragged.
        val d = markerView?.getTag(R.id.DATA_MODULE_ID)
        if (d != null && d is String) {
            if (d.isNotEmpty()) {
                if (d.equals("1", true) || d.equals("112", true)) {
                    cacheMarkerSize(viewBinding.markerContainer)
                }
            }
        }
        // 标识区布局
        with(viewBinding.markerContainer) {
            if (visibility == View.VISIBLE) {
                // Pushes the cached position back in when the right or bottom edge would pass the
                // layout size minus the right or bottom margin. Left and top are not clamped here.
                // Example: width 1080, container 400, rightMargin 20, cached left 800 gives 1200 >
                // 1060, so left becomes 660.
                sizes[currentRotation]?.apply {
                    var sSetWidth: Int = width
                    var sSetHeight: Int = height
                    val sWidthBottom = sSetWidth + this@with.width
                    val sHeightBottom = sSetHeight + this@with.height
                    val sLimitWidth = this@VDHLayout.width -
                            (this@with.layoutParams as MarginLayoutParams).rightMargin
                    val sLimitHeight = this@VDHLayout.height -
                            (this@with.layoutParams as MarginLayoutParams).bottomMargin

                    if (sWidthBottom > sLimitWidth) {
                        sSetWidth = sLimitWidth - this@with.width
                    }
                    if (sHeightBottom > sLimitHeight) {
                        sSetHeight = sLimitHeight - this@with.height
                    }
                    viewBinding.markerContainer.layout(
                        sSetWidth,
                        sSetHeight,
                        sSetWidth + this@with.width,
                        sSetHeight + this@with.height
                    )
                }
                // 重新选取坐标后的bottom值.限制了一下，避免布局溢出
                layoutMarkBottom = viewBinding.markerContainer.bottom
                // Applies the preview bottom again after every layout pass, using the same sums as
                // the tempMarkBottom setter, so a relayout does not undo the preview.
                if (tempMarkBottom != 0) {
                    val sLayoutMarginLeft = sizes[currentRotation]?.width
                        ?: (this.layoutParams as MarginLayoutParams).leftMargin
                    val sLayoutHeight =
                        (tempMarkBottom - this.height).coerceAtLeast(dp2px(App.context, 4))

                    this.layout(
                        sLayoutMarginLeft,
                        sLayoutHeight,
                        sLayoutMarginLeft + this.width,
                        sLayoutHeight + this.height
                    )
                }
            }
        }

        // The user card band is a fixed 46dp when the take-number view is visible and 40dp when it
        // is not. It is not measured, and it is 0 unless the card container is VISIBLE.
        val sUserCenterContainerHeight = if (viewBinding.userCenterContainer.visibility == VISIBLE) {
            if (viewBinding.takeNumContainer.isVisible) {
                dp2px(App.context, 46)
            } else {
                dp2px(App.context, 40)
            }
        } else {
            0
        }
        // The take-number view's size along the rotated vertical axis: its height at 0° and 180°,
        // its width at 90° and 270°, and 0 for any other angle.
        val sTakeNumContainerHeight = if (currentRotation == 0f || currentRotation == 180f) {
            if (viewBinding.takeNumContainer.isVisible) {
                viewBinding.takeNumContainer.height
            } else {
                0
            }
        } else if (currentRotation == 90f || currentRotation == 270f) {
            if (viewBinding.takeNumContainer.isVisible) {
                viewBinding.takeNumContainer.width
            } else {
                0
            }
        } else {
            0
        }
        val sTopAndBottomHeight = sUserCenterContainerHeight + sTakeNumContainerHeight
        // 以下依次是 用户卡片+取号标签
        if (sUserCenterContainerHeight > 0) {
            viewBinding.takeNumContainer.childView
                ?.findViewWithTag<View>("root_view")?.setBackgroundColor(0)

            // super.onLayout has just put children back at their gravity positions, so these
            // offsets apply once per pass and do not add up.
            with(viewBinding.takeNumContainer) {
                with(layoutParams as MarginLayoutParams) {
                    when (currentRotation) {
                        0f -> {
                            offsetTopAndBottom(sUserCenterContainerHeight)
                        }

                        180f -> {
                            offsetTopAndBottom(-sUserCenterContainerHeight)
                        }

                        90f -> {
                            offsetLeftAndRight(-sUserCenterContainerHeight)
                        }

                        270f -> {
                            offsetLeftAndRight(sUserCenterContainerHeight)
                        }
                    }
                }
            }
        } else {
            viewBinding.takeNumContainer.childView
                ?.findViewWithTag<View>("root_view")?.setBackgroundResource(R.drawable.work_days_shade)
        }

        // 修改顶部子布局位置
        if (sTopAndBottomHeight > 0) {
            // 其余修改
            listOf(viewBinding.qrMapContainer, viewBinding.plateContainer).forEach { view ->
                with(view) {
                    with(layoutParams as MarginLayoutParams) {
                        when (currentRotation) {


                            0f -> {
                                offsetTopAndBottom(sTopAndBottomHeight - topMargin)
                            }

                            180f -> {
                                offsetTopAndBottom(-sTopAndBottomHeight + bottomMargin)
                            }

                            90f -> {
                                offsetLeftAndRight(-sTopAndBottomHeight + rightMargin)
                            }

                            270f -> {
                                offsetLeftAndRight(sTopAndBottomHeight - leftMargin)
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * Every gesture goes to the drag helper through shouldInterceptTouchEvent. Once a move passes
     * the slop, the saved down is replayed into onTouchEvent so processTouchEvent also gets a
     * start for the gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        ev?.apply {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    downEvent = MotionEvent.obtain(ev)
                    downX = x
                    downY = y

                }

                MotionEvent.ACTION_MOVE -> {
                    if (abs(x - downX) > touchSlop || abs(y - downY) > touchSlop) {
                        onTouchEvent(downEvent)
                    }
                }
            }
            return dragHelper.shouldInterceptTouchEvent(ev)
        } ?: return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?) = try {

        event?.apply {
            dragHelper.processTouchEvent(this)
            if (dragHelper.viewDragState == ViewDragHelper.STATE_IDLE) {
                if (action == MotionEvent.ACTION_DOWN) {
                    triggerFocusCamera(x, y)
                }
            }
        }
        true
    } catch (e: Throwable) {
        true
    }

    /**
     * The stored values are read once from the XML attributes. onMeasure overwrites the live
     * gravity and margins from them on every pass, so code that changes placement must change
     * these fields.
     */
    class LayoutParams(c: Context, attribute: AttributeSet?) :
        FrameLayout.LayoutParams(c, attribute) {
        var storedGravity: Int = gravity
        var storedLeft: Int = leftMargin
        var storedRight: Int = rightMargin
        var storedTop: Int = topMargin
        var storedBottom: Int = bottomMargin
    }

    /**
     * Hides the lower-right container only when secure mode is on and the current data's template
     * is 3. Otherwise nothing changes.
     */
    fun hideLowerRight() {
        if (!LRRepository.isSecureEnabled()) {
            return
        }
        if (LRRepository.getDataFlow().value?.template != 3) {
            return
        }

        lowerRightContainer.invisible()
    }

    /**
     * Returns whether the container was made visible, using the same two conditions as
     * hideLowerRight.
     */
    fun showLowerRight(): Boolean {
        if (!LRRepository.isSecureEnabled()) {
            return false
        }
        if (LRRepository.getDataFlow().value?.template != 3) {
            return false
        }
        lowerRightContainer.visible()
        return true
    }

    /**
     * Reverses adjustOccHeader for models whose isOCCModel() is true: the marker container becomes
     * visible again and the "header_occ" view goes back to wrap_content height.
     */
    fun restoreOccHeader(
        layout: WaterMarkModel?,
    ) {
        if (layout != null) {
            if (layout.isOCCModel()) {
                viewBinding.markerContainer.visibility =View.VISIBLE
                viewBinding.markerContainer.childView
                    ?.findViewWithTag<View>("header_occ")?.apply {
                        val lp = layoutParams
                        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT
                        layoutParams = lp
                    }

            }
        }
    }

    /**
     * For the same models, hides the marker container and raises the "header_occ" view to at least
     * 44dp. Headers already 44dp or taller keep their height.
     */
    fun adjustOccHeader(
        layout: WaterMarkModel?,
    ) {
        if (layout != null) {
            if (layout.isOCCModel()) {

                viewBinding.markerContainer.visibility =View.INVISIBLE
                viewBinding.markerContainer.childView
                    ?.findViewWithTag<View>("header_occ")?.apply {
                        if (height < dp2px(App.context, 44f)) {
                            val lp = layoutParams

                            lp.height = dp2px(App.context, 44f)
                            layoutParams = lp
                        }
                    }
            }
        }
    }

    /**
     * Passes the path straight to lrView.
     */
    fun setNeedChangeCode(path: String) {
        viewBinding.lrView.setNeedChangeCode(path)
    }

    /**
     * A null model is passed on to the brand view as is; clearBrand resets that view's data
     * source.
     */
    fun bindBrandWatermark(model: WaterMarkModel?) {
        viewBinding.brandView.applyWaterMarkModel(model)
    }
    fun setLrCode(code: String) {
        viewBinding.lrView.showOwnerCode(code)
    }
    fun clearBrand(){
        viewBinding.brandView.resetDataSource()
    }
}
