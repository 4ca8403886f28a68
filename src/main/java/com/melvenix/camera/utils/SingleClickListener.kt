/*
 * A click listener that runs block at most once per interval milliseconds for each view, storing
 * the last accepted click time in the view's tag.
 */
package com.melvenix.camera.utils

import android.view.View

class SingleClickListener(
    private var interval: Int,
    private var block: (View) -> Unit
) : View.OnClickListener {

    private var mTag: Int = -11

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()  //获取当前的系统时间戳
        val lastTime = v.getTag(mTag)  //获取上次的时间戳

        if (lastTime == null) {   //首次单击某个View时
            v.setTag(mTag, currentTime)
            block(v)
        } else {   //非首次时
            // Skipped clicks leave the stored time unchanged. With interval 500, clicks at 0, 400
            // and 600 run at 0 and 600.
            if ((currentTime - (lastTime as Long)) > interval) {  //如果单击的时间差大于设定的值
                block(v)
                v.setTag(mTag, currentTime) //存储当前时间为上一次的时间
            }
        }
    }
}
