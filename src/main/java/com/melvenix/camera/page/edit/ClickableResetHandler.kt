package com.melvenix.camera.page.edit

import android.view.View

// Makes the view clickable again when invoked.
class ClickableResetHandler(private val view: View) : Function1<Throwable?, Unit> {
    /**
     * The throwable is ignored, so the view is re-enabled on normal completion and on failure
     * alike.
     */
    override fun invoke(it: Throwable?) {
        view.isClickable = true
    }
}
