/*
 * Subclasses TextView without adding any behaviour of its own.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class FontWeightTextView(ctx: Context, attr: AttributeSet?) : TextView(ctx, attr)
