package com.melvenix.camera.utils

import android.view.View

// The same as View.visible()/gone()/invisible(), for callers that pass the view as the argument.

fun visible(view: View) = view.visible()

fun gone(view: View) = view.gone()

fun invisible(view: View) = view.invisible()
