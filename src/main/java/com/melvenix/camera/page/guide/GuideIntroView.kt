/*
 * Draws a dimming mask with a rounded, dashed-border hole around the current step's target view,
 * and places the tip text, action button and skip button around that hole. GuideIntroManager calls
 * showStep for each index. showStep computes the target's rectangle in window coordinates and
 * hooks a global-layout listener on the target, so later moves of the target update the rectangle
 * and trigger a relayout. onLayout then keeps the rectangle inside the view's width and places the
 * texts, and onDraw paints the mask from that same rectangle.
 */
package com.melvenix.camera.page.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.melvenix.camera.App
import com.melvenix.camera.databinding.WmsGuideIntroBinding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.camera.widget.layoutView

/**
 * 引导组件
 */
class GuideIntroView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

	private val viewBinding = WmsGuideIntroBinding.inflate(
		LayoutInflater.from(context), this
	)

	/**
	 * 遮罩
	 */
	private val paint by lazy {
		Paint(Paint.ANTI_ALIAS_FLAG).apply {
			color = 0x99000000.toInt()
		}
	}

	/**
	 * 边框画笔
	 */
	private val borderPaint by lazy {
		Paint(Paint.ANTI_ALIAS_FLAG).apply {
			color = Color.WHITE
			strokeWidth = App.context.dp2px(1f).toFloat()
			style = Paint.Style.STROKE
			pathEffect = DashPathEffect(
				floatArrayOf(
					App.context.dp2px(8f).toFloat(),
					App.context.dp2px(4f).toFloat()
				),
				0f // 虚线的偏移
			)
		}
	}

	/**
	 * 要高亮的目标区域
	 */
	var highlightRect = Rect()

	/**
	 * 区域内缩
	 */
	private val insetRect = Rect()

	/**
	 * 遮罩
	 */
	private val outerPath = Path()

	/**
	 * 高亮区域
	 */
	private val roundPath = Path()

	private val locationOnScreen = IntArray(2)

	private val hitRect = Rect()

	private var currentStep: GuideStep? = null

	/**
	 * Recomputes the target rectangle on each global layout of the target, the same way showStep
	 * does.
	 */
	private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
		currentStep?.getTargetView()?.apply {
			getHitRect(hitRect)
			getLocationInWindow(locationOnScreen)
			hitRect.offsetTo(
				locationOnScreen[0],
				locationOnScreen[1]
			)
			currentStep?.getPadding()?.takeIf {
				it > 0
			}?.run {
				// Negative insets can only grow the rect, so the padding acts as a minimum size. A
				// width of 40 with padding 100 gives (40-100)/2 = -30, adding 30 px per side for a
				// width of 100. A width of 120 gives 10, which is clamped to 0, so nothing
				// changes.
				hitRect.inset(
					((hitRect.width() - this) / 2).coerceAtMost(0),
					((hitRect.height() - this) / 2).coerceAtMost(0)
				)
			}
			// Applies the same right-edge shift as onLayout, so both rects compare alike.
			if (hitRect.right > this@GuideIntroView.width) {
				hitRect.offsetTo(this@GuideIntroView.width - hitRect.width(), hitRect.top)
			}
			// A layout that leaves the target in place asks for no new one (no endless layout loop).
			if (highlightRect == hitRect) return@apply
			highlightRect.set(hitRect)
			this@GuideIntroView.requestLayout()
		}
	}

	init {
		// A FrameLayout skips onDraw unless told otherwise. Being clickable lets the overlay
		// consume taps, so the views beneath it do not get them.
		setWillNotDraw(false)
		isClickable = true
	}

	private fun onActionClick(manager: GuideIntroManager, view: View) {
		manager.next()
	}

	private fun onSkipClick(manager: GuideIntroManager, view: View) {
		manager.dismiss(true)
	}

	@SuppressLint("SetTextI18n")
	fun showStep(manager: GuideIntroManager, index: Int) {
		// Detaches the listener from the previous step's target, so only the current target drives
		// relayouts. Any exception thrown here is ignored.
		runCatching {
			currentStep?.getTargetView()?.apply {
				viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
			}
		}
		val step = manager.getStep(index)
		currentStep = step
		step.getTargetView().apply {
			getHitRect(hitRect)
			getLocationInWindow(locationOnScreen)
			hitRect.offsetTo(
				locationOnScreen[0],
				locationOnScreen[1]
			)
			step.getPadding().takeIf {
				it > 0
			}?.run {
				hitRect.inset(
					((hitRect.width() - this) / 2).coerceAtMost(0),
					((hitRect.height() - this) / 2).coerceAtMost(0)
				)
			}
			// The right-edge clamp is not applied here. onLayout applies it after the
			// requestLayout call below.
			highlightRect.set(hitRect)
		}
		runCatching {
			currentStep?.getTargetView()?.apply {
				viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
			}
		}
		// The last step shows a finish label and hides skip. Otherwise the label counts steps, so
		// index 0 of 3 steps reads "1/3  下一步".
		if (index >= manager.stepCount - 1) {
			viewBinding.actionView.text = "完成"
			viewBinding.skipView.invisible()
		} else {
			viewBinding.actionView.text = "${index + 1}/${manager.stepCount}" + "  下一步"
			viewBinding.skipView.visible()
		}
		viewBinding.tipText.text = step.getTipText()
		requestLayout()
		visible()
		// These listeners are set on every call and replace those of the previous step. Clicks
		// advance or skip through the manager passed in.
		viewBinding.actionView.setOnClickListener {
			onActionClick(manager, it)
		}
		viewBinding.skipView.setOnClickListener {
			onSkipClick(manager, it)
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Once the overlay is detached, the target no longer triggers its layouts.
		runCatching {
			currentStep?.getTargetView()?.apply {
				viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
			}
		}
	}

	override fun onDraw(canvas: Canvas?) {
		super.onDraw(canvas)
		if (canvas == null) return
		// Grows the highlight by 5 dp per side, so the hole and border sit just outside the
		// target.
		insetRect.set(highlightRect)
		insetRect.inset(
			App.context.dp2px(-5f),
			App.context.dp2px(-5f)
		)
		outerPath.reset()
		roundPath.reset()
		outerPath.addRect(
			0f,
			0f,
			canvas.width.toFloat(),
			canvas.height.toFloat(),
			Path.Direction.CCW
		)
		roundPath.addRoundRect(
			RectF(insetRect),
			App.context.dp2px(12f).toFloat(),
			App.context.dp2px(12f).toFloat(),
			Path.Direction.CCW
		)
		// Subtracting the rounded rect leaves the full-canvas rectangle with a hole in it, so only
		// the area outside the target is dimmed.
		outerPath.op(roundPath, Path.Op.DIFFERENCE)
		canvas.drawPath(outerPath, paint)
		canvas.drawRoundRect(
			RectF(insetRect),
			App.context.dp2px(12f).toFloat(),
			App.context.dp2px(12f).toFloat(),
			borderPaint
		)
	}

	override fun onLayout(changed: Boolean, p1: Int, p2: Int, p3: Int, p4: Int) {
		super.onLayout(changed, p1, p2, p3, p4)
		// Places the skip button 20 dp from the right edge and 30 dp from the top.
		viewBinding.skipView.layoutView(
			width - viewBinding.skipView.width - App.context.dp2px(20f),
			App.context.dp2px(30f)
		)
		// A rect that runs past the right edge is shifted left, keeping its width and top.
		if (highlightRect.right > width) {
			highlightRect.offsetTo(
				width - highlightRect.width(), highlightRect.top
			)
		}
		// An empty rect, as before the first step, hides the tip and action instead of positioning
		// them.
		highlightRect.takeIf {
			it.width() != 0 && it.height() != 0
		}?.apply {
			val tip = viewBinding.tipText
			tip.visible()

			// 调整textView位置
			var ty = (highlightRect.top
				- App.context.dp2px(20f)
				- tip.height)
			// The tip goes above the target when it fits. At density 1, with a target top of 100
			// and tip height 40, ty = 40 is under 50, so the tip moves to the target's bottom +
			// 20.
			if (ty < App.context.dp2px(50f)) {
				ty = (highlightRect.bottom
					+ App.context.dp2px(20f))
			}
			// Left-aligns the tip with the target but keeps its right edge inside the view. With
			// width 1080, left 900 and tip width 300, 1200 is capped to 1080, and 1080 - 300 =
			// 780.
			tip.layoutView(
				(highlightRect.left + tip.width).coerceAtMost(width) - tip.width,
				ty
			)

			val actionView = viewBinding.actionView
			actionView.visible()

			// 调整actionView位置
			var ay = (highlightRect.bottom
				+ App.context.dp2px(20f)
				+ actionView.height).coerceAtMost(height)
			// ay is the action's bottom edge. If the action's top would fall within 20 dp below
			// the tip's bottom, the action is pushed below the tip.
			if (ay - actionView.height <=
				viewBinding.tipText.bottom + App.context.dp2px(20f)
			) {
				ay = (viewBinding.tipText.bottom
					+ App.context.dp2px(20f)
					+ actionView.height)
			}
			// If that runs past the bottom, the action goes above the tip instead, with its bottom
			// 20 dp over the tip's top.
			if (ay > height) {
				ay = viewBinding.tipText.top - App.context.dp2px(20f)
			}
			actionView.layoutView(
				left = (width - actionView.width) / 2,
				top = ay - actionView.height,
			)
		} ?: kotlin.run {
			viewBinding.actionView.invisible()
			viewBinding.tipText.invisible()
		}
	}
}
