package com.gd.baselib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: the view is bindingRoot(), then initView(view) and
 * initData(context) run once it is created.
 */
abstract class BaseFragment : Fragment() {

    abstract fun bindingRoot(): View

    abstract fun initView(view: View?)

    abstract fun initData(context: Context?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = bindingRoot()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData(context)
    }
}
