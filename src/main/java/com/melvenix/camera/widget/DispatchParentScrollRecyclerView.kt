/*
 * Lets a nested list scroll inside a scrollable parent. On touch down it stops the parent from
 * intercepting. On each move it hands the gesture back to the parent once this list can no longer
 * scroll along the dominant direction.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class DispatchParentScrollRecyclerView(ctx: Context, attributeSet: AttributeSet) : RecyclerView(ctx, attributeSet) {
    /**
     * Holds the down position; it is not updated on move, so every move is measured from where the
     * finger first went down.
     */
    private var lastX: Int = 0
    private var lastY: Int = 0

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x.toInt()
                lastY = ev.y.toInt()
                // 按下时先请求父容器不要拦截事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val currX = ev.x.toInt()
                val currY = ev.y.toInt()
                // 横向位移更大时按水平方向判断，否则按垂直方向判断
                if (Math.abs(currX - lastX) > Math.abs(currY - lastY)) {
                    // canScrollHorizontally为true，表示可以继续水平滑动
                    parent.requestDisallowInterceptTouchEvent(
                        canScrollHorizontally(lastX - currX)
                    )
                } else {
                    parent.requestDisallowInterceptTouchEvent(
                        canScrollVertically(  // 同上
                            lastY - currY
                        )
                    )
                }
            }
            // 抬起或取消时允许父容器重新拦截事件
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
