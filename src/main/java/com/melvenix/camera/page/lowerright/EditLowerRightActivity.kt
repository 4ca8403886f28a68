package com.melvenix.camera.page.lowerright

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gd.baselib.base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.melvenix.camera.databinding.ActivityEiditLowerRightBinding
import com.melvenix.camera.lowerright.LRRepository
import com.melvenix.camera.lowerright.LRView
import com.melvenix.camera.page.model.EditLowerRightModel

/**
 * Edits the lower-right mark: template, text, anti-fake code, padding, scale and alpha, one tab
 * each. The tabs share [EditLowerRightModel]; the preview follows its state and the repository
 * only takes it on complete, so back discards the edits.
 */
class EditLowerRightActivity : BaseActivity() {
    private val binding by lazy { ActivityEiditLowerRightBinding.inflate(layoutInflater) }

    // Created here with the default factory (an AndroidViewModel), so the fragments'
    // activityViewModels find this instance.
    private val viewModel: EditLowerRightModel by viewModels()

    // Set by EditPhotoListActivity, which reads the code back from the result.
    private val fromEditPhoto by lazy { intent.getBooleanExtra("from_edit_photo", false) }

    private val titles = listOf("样式", "文字", "防伪码", "边距", "大小", "透明度")

    override fun bindingRoot(): View = binding.root

    override fun initView() {
        binding.tvTitle.text = "右下角水印"
        // The preview shows the state being edited instead of the saved data.
        (binding.vdh.lowerRightContainer.childView as? LRView)?.dataSource = viewModel.lowerRightState
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> EditLowerRightMarkFragment()
                1 -> EditLowerRightTextFragment()
                2 -> EditLowerRightCodeFragment()
                3 -> EditLowerRightPaddingFragment()
                4 -> EditLowerRightScaleFragment()
                else -> EditLowerRightAlphaFragment()
            }
        }
        // Tabs switch the pages; swiping would fight the seek bars and the template list.
        binding.viewpager.isUserInputEnabled = false
        TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        binding.ivBack.setOnClickListener { finish() }
        binding.btComplete.setOnClickListener {
            val data = viewModel.lowerRightState.value
            LRRepository.saveData(data)
            if (fromEditPhoto) {
                setResult(RESULT_OK, Intent().putExtra("code", data.secure.secureCode))
            }
            finish()
        }
    }

    override fun initData() {
    }
}
