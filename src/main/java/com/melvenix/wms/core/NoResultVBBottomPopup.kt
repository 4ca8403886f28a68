/*
 * Bottom popup with result type Any?, for popups that are used only through their view binding and
 * return no meaningful value.
 */
package com.melvenix.wms.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

open class NoResultVBBottomPopup<VB: ViewBinding>(
    context: Context,
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : VBBottomPopup<VB, Any?>(context, inflate)
