/*
 * Adjusts the vertical layout of the camera screen to the preview ratio in displayRatio. Before
 * constraints are solved, updatePreLayout sets the preview dimension ratio and the menu padding.
 * After ConstraintLayout places the children, updatePostLayout picks a preview top from where a
 * 16:9 or 4:3 frame anchored at the container bottom would start. It then places the preview, mode
 * and menu views directly with layoutView, and tints and colours the bars by whether they overlap
 * the preview. Views are looked up through CameraLayoutHolder on every pass, and a displayRatio
 * change is applied at the next layout.
 */
package com.melvenix.camera.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvenix.camera.App
import com.melvenix.camera.page.video.VideoRecorder
import com.melvenix.camera.utils.ProportionEnum
import com.melvenix.camera.utils.dp2px
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 本Helper的作用就是为了实现在不同预览比例下，Group 进行布局之后，
 * 一些针对竖向分布的部分，需要对其进行局部的调整
 */
class CameraLayoutHelper @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintHelper(context, attrs) {

    private val tag: String = "CameraLayoutHelper"
    // 根据当前容器宽度，计算得到的16：9高度height
    private var sixteenNineHeight: Int = 0
    private var fourThreeHeight: Int = 0
    /**
     * A plain property with no setter logic, so assigning it does not trigger a layout pass on its
     * own.
     */
    var displayRatio: ProportionEnum = ProportionEnum.FOUR_THREE

    /**
     * 根据预览比例，调整预览区、滤镜区和操作区的竖向位置以及背景颜色
     */
    @SuppressLint("RestrictedApi")
    override fun updatePostLayout(container: ConstraintLayout?) {
        if (container == null) {
            return
        }
        val holder = CameraLayoutHolder.create(container)
        val containerWidth = container.width
        val containerHeight = container.height
        // Width is integer-divided before multiplying: 1080 gives 1920 for 16:9 and 1440 for 4:3,
        // while 1000 gives 1776 for 16:9.
        sixteenNineHeight = (containerWidth / 9 * 16).toFloat().roundToInt()
        fourThreeHeight = (containerWidth / 3 * 4).toFloat().roundToInt()
        val sixteenNineTop = containerHeight - sixteenNineHeight
        val fourThreeTop = containerHeight - fourThreeHeight
        // 预览可以显示的最高位置
        var previewRealTop = 0
        // 1 先把预览的高度调整合适
        if (sixteenNineTop < holder.statusBar.bottom) {
            previewRealTop = 0
        } else if (sixteenNineTop < holder.headerView.bottom) {
            previewRealTop = holder.statusBar.bottom
        } else {
            previewRealTop = holder.headerView.bottom
        }
        // 非16：9时按4：3的高度重新调整预览的位置
        if (previewRealTop < holder.headerView.bottom && displayRatio != ProportionEnum.SIXTEEN_NINE) {
            if (fourThreeTop < holder.statusBar.bottom) {
                previewRealTop = 0
            } else {
                previewRealTop =
                        if (fourThreeTop < holder.headerView.bottom) holder.statusBar.bottom else holder.headerView.bottom
            }
        }
        // 2 对所有调整后剩余的位置，进行适当的微调
        // 2-1 对于预览布局的基础微调
        if (displayRatio == ProportionEnum.ONE_ONE) {
            // 预览下方除去操作区和滤镜区之后剩余的高度
            val restHeight = containerHeight - previewRealTop - (holder.modeView.height + holder.menuView.height)
            // 在可用高度内将预览居中
            val rawPreviewChildTop = previewRealTop + (min(fourThreeHeight, restHeight) - holder.previewView.height) * 0.5
            // 取整之后，吸附到顶部栏或预览布局的底部
            var previewChildReTop = rawPreviewChildTop.roundToInt()
            // A centred top above the status bar bottom snaps to it. A top inside the header snaps
            // to the header bottom when within half a header height of it, otherwise to the status
            // bar bottom.
            if (previewChildReTop < holder.statusBar.bottom) {
                previewChildReTop = holder.statusBar.bottom
            } else if (previewChildReTop < holder.headerView.bottom){
                previewChildReTop = if (abs(previewChildReTop - holder.headerView.bottom) <
                        holder.headerView.height / 2) {
                    holder.headerView.bottom
                } else {
                    holder.statusBar.bottom
                }
            }
            holder.previewView.layoutView(0,previewChildReTop)
        } else {
            holder.previewView.layoutView(0,previewRealTop)
        }
        // 2-2 对布局中，除了预览区域的剩余两个区域的微调
        var previewRealBottom = min(sixteenNineHeight + previewRealTop, containerHeight - holder.modeView.height)
        val maxBottomTop = containerHeight - holder.modeView.height
        val minBottomTop = maxBottomTop - dp2px(App.context, 50)
        if (previewRealBottom < minBottomTop) {
            previewRealBottom = minBottomTop
        }
        holder.modeView.layoutView(0,previewRealBottom)
        // 16：9时滤镜区贴在预览底部，其它比例需要特殊处理
        if (displayRatio == ProportionEnum.SIXTEEN_NINE) {
            val maxHeight = containerHeight - holder.modeView.height - holder.menuView.height
            holder.menuView.layoutView(0,
                    min(holder.previewView.bottom - holder.menuView.height,maxHeight))
        } else {
            // Spare space below the 4:3 area is shared with the menu at two thirds. Mode top 1800,
            // preview top 200, 4:3 height 1440 and menu height 100 leave 60, so secure is 40; the
            // menu then grows by secure and ends at containerHeight minus the mode height.
            val secure = max(((holder.modeView.top - previewRealTop - fourThreeHeight - holder.menuView.height) / 1.5f)
                .roundToInt(), 0)
            holder.menuView.layoutView(0,
                    containerHeight - holder.modeView.height - holder.menuView.height - secure,
                    holder.menuView.height + secure)
            // Reached when the menu bottom sits less than 0.6 menu heights below the preview
            // bottom.
            if (holder.menuView.bottom - holder.previewView.bottom < holder.menuView.height * 0.6) {
                // 判断预览下方剩余的空间是否足够放下顶部栏的高度
                if ((holder.modeView.top - holder.previewView.bottom) >= holder.statusBar.height && holder.previewView.top == 0) {
                    // 预览区移到顶部栏下方
                    holder.previewView.layoutView(0,holder.statusBar.bottom)
                    val filterBottom = min(holder.previewView.bottom - holder.menuView.height,containerHeight - holder.modeView.height - holder.menuView.height)
                    holder.menuView.layoutView(0,filterBottom)
                } else {
                    // 说明底部已经挤没了
                    holder.menuView.layoutView(0,min(holder.previewView.bottom - holder.menuView.height,
                                containerHeight - holder.modeView.height - holder.menuView.height))
                    holder.modeView.layoutView(0,
                            min(holder.menuView.bottom, containerHeight - holder.modeView.height))
                }
            }
        }

        // 2-3 处理不同diff状态下，背景应该是啥状态
        val opForeColor = Color.parseColor("#ff333333")
        val opBackColor = Color.argb(51,0,0,0)
        // 如果预览控件有被遮盖的时候，才开始改变颜色
        holder.statusBar.setBackgroundColor(if (holder.previewView.top < holder.statusBar.bottom) Color.TRANSPARENT else Color.WHITE)
        holder.headerView.setBackgroundColor(if (holder.previewView.top < holder.headerView.bottom) Color.TRANSPARENT else Color.WHITE)
        holder.headerView.tintViewColor(
                if (holder.previewView.top < holder.headerView.bottom) Color.WHITE else opForeColor)
        // 预览底部区编辑区
        if (holder.menuView.top < holder.previewView.bottom - dp2px(App.context,15)) {
			if (VideoRecorder.isActive()) {
				holder.menuView.setBackgroundColor(Color.TRANSPARENT)
			} else {
				holder.menuView.setBackgroundColor(opBackColor)
			}	
            
            holder.menuView.tintViewColor(Color.WHITE)
        } else {
            holder.menuView.tintViewColor(opForeColor)
            holder.menuView.setBackgroundColor(Color.TRANSPARENT)
        }

        if (holder.modeView.top < holder.previewView.bottom) {
            holder.modeView.setBackgroundColor(Color.argb(127,0,0,0))
            // The activated state lets the mode view's state-based resources react to the overlap.
            holder.modeView.isActivated = true
        } else {
            holder.modeView.isActivated = false
            holder.modeView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun updatePreLayout(container: ConstraintLayout?) {
        super.updatePreLayout(container)
        if (container == null) {
            return
        }
        val holder = CameraLayoutHolder.create(container)
        (holder.previewView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                displayRatio.ratioString
		holder.menuView.run {
			if (displayRatio == ProportionEnum.SIXTEEN_NINE) {
				this.setPadding(
						this.paddingLeft, dp2px(App.context, 30f), this.paddingRight, dp2px(App.context, 70f)
				)
			} else {
				this.setPadding(
						this.paddingLeft, dp2px(App.context, 10f), this.paddingRight, dp2px(App.context,10f)
				)
			}
		}
    }
}

/**
 * Places the view at (left, top), using its current size unless one is given; layout params are
 * untouched, so the next layout pass repositions it.
 */
fun View.layoutView(left: Int, top: Int, height: Int = getHeight(), width: Int = getWidth()) {
    layout(left, top, left + width, top + height)
}

@SuppressLint("RestrictedApi")
fun View.tintViewColor(color: Int) {
    val views = arrayListOf<View>()
    // Matches the view and descendants whose content description contains "bottom", compared
    // case-insensitively by the platform. Text views get a text colour and drawable tint, image
    // views a colour filter, and other types are skipped.
    findViewsWithText(views, "bottom", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    for (view in views) {
        if (view is AppCompatTextView) {
            view.setTextColor(color)
            view.supportCompoundDrawablesTintList = ColorStateList.valueOf(color)
        } else if (view is AppCompatImageView) {
            view.setColorFilter(color)
        }
    }
}
