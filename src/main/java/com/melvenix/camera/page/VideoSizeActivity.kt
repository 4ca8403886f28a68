/*
 * Lets the user pick a video size of 1080, 720 or 540, saved through AppSettings, and shows a
 * check image on the chosen row. Each row click saves its value and then calls refreshSelection,
 * which reads the setting back, so the checks reflect what was stored.
 */
package com.melvenix.camera.page

import android.view.View
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.ActivityVideoSizeLayoutBinding
import com.gd.baselib.base.BaseActivity

class VideoSizeActivity : BaseActivity() {
    private var binding: ActivityVideoSizeLayoutBinding? = null


    override fun bindingRoot(): View {
        binding = ActivityVideoSizeLayoutBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * A stored value other than 1080, 720 or 540 hides all three checks.
     */
    fun refreshSelection(){
        val w0 = AppSettings.getResolutionRatioNew()
        binding?.select1080Image?.visibility = if(w0 == 1080) View.VISIBLE else View.GONE
        binding?.select720Image?.visibility = if(w0 == 720) View.VISIBLE else View.GONE
        binding?.select540Image?.visibility = if(w0 == 540) View.VISIBLE else View.GONE
    }



    override fun initView() {
        binding?.let {binding->
            binding.backImage.setOnClickListener{
                finish()
            }
            binding.item1080Layout.setOnClickListener{
                AppSettings.setResolutionRatioNew(1080)
                refreshSelection()
            }
            binding.item720Layout.setOnClickListener{
                AppSettings.setResolutionRatioNew(720)
                refreshSelection()
            }
            binding.item540Layout.setOnClickListener{
                AppSettings.setResolutionRatioNew(540)
                refreshSelection()
            }
        }

        // This runs outside the let so that the saved choice is shown on open; if binding is null,
        // it changes nothing.
        refreshSelection()
    }

    override fun initData() {
        // no-op
    }

}
