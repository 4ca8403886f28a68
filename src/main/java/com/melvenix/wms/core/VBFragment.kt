/*
 * Base fragment that creates its view from the ViewBinding inflate function passed to its
 * constructor and keeps the binding in viewBinding.
 */
package com.melvenix.wms.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class VBFragment<VB : ViewBinding>(
    private val vbInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> VB
) : Fragment() {
    
    lateinit var viewBinding: VB
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the framework adds it to
        // the container.
        viewBinding = vbInflater(inflater, container, false)
        return viewBinding.root
    }
}
