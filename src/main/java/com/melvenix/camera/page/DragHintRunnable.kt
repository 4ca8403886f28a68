/*
 * Runnable that, when run, shows the mark operation intro on the view, with a tap-to-edit,
 * hold-to-drag hint.
 */
package com.melvenix.camera.page

import android.view.View

import com.melvenix.camera.page.guide.createMarkOperationIntro

class DragHintRunnable(private val view: View, private val activity: MainActivity) : Runnable {
    override fun run() {
        view.createMarkOperationIntro(activity, "点击修改,按住拖动")
    }
}
