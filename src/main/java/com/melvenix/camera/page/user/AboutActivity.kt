/*
 * Shows the About screen: it lazily inflates the binding, sends the back icon through the back
 * dispatcher, and sets a fixed version label.
 */
package com.melvenix.camera.page.user

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melvenix.camera.databinding.ActivityAboutBinding
import com.melvenix.camera.utils.singleClick

/**
 * About screen with back navigation and version info.
 */
class AboutActivity : FragmentActivity() {
    /**
     * The binding is inflated lazily on first access, which happens in setContentView during
     * onCreate.
     */
    private val viewBinding: ActivityAboutBinding by lazy {
        ActivityAboutBinding.inflate(layoutInflater)
    }

    /**
     * Bind layout and configure static about content.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.ivBack.singleClick {
            onBackPressedDispatcher.onBackPressed()
        }
        // The version text is a hard-coded literal, not read from package info.
        viewBinding.tvVersion.text = "版本号：3.5.4(20276849533502)"
    }
}
