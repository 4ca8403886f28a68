/*
 * Extension that gives a view the highlight drawable when its model supports and enables the
 * highlight feature, and clears its background otherwise, including for a null model. A null view
 * is ignored.
 */
@file:JvmName("MarkView15Kt")

package com.melvenix.camera.watermark.modelview

import android.view.View
import com.melvenix.camera.R
import com.melvenix.camera.watermark.model.MarkItemModel

fun View?.lightWithModel(model: MarkItemModel?) {
    if (this == null) {
        return
    }
    // Both checks must pass. A model that supports highlight but has it turned off, or has a
    // non-true value, falls to the cleared background.
    if (model?.isSupportFeature("highlight") == true && model.getFeatureValue(
            "highlight"
        ) == true
    ) {
        this.setBackgroundResource(R.drawable.mark_8_highlight)
    } else {
        this.background = null
    }
}
