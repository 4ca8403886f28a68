/*
 * Top popup with result type Any?, for popups that are used only through their view binding and
 * return no meaningful value.
 */
package com.melvenix.wms.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

open class NoResultVBTopPopup<VB: ViewBinding>(
    context: Context,
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : VBTopPopup<VB, Any?>(context, inflate)
