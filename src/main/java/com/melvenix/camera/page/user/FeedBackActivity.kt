/*
 * Shows a feedback form and submits it through PersonCenterViewModel. BaseActivity obtains the
 * content view from bindingRoot and calls initView, which wires the back button, a live character
 * counter and the submit button. Submission requires non-empty content, while the contact field
 * may be blank. The activity closes whenever feedbackResult emits a value.
 */
package com.melvenix.camera.page.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import channel.ChannelUtils
import com.blankj.utilcode.util.BarUtils
import com.melvenix.camera.databinding.ActivityFeedBackBinding
import com.melvenix.camera.utils.ViewModelProviderUtils
import com.gd.baselib.base.BaseActivity
import share.ShareHelper

class FeedBackActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    /**
     * The layout is inflated lazily on first access, which happens through bindingRoot.
     */
    val binding by lazy {
        ActivityFeedBackBinding.inflate(layoutInflater)
    }

    val viewModel by lazy {
        // The view model is created lazily through the helper, scoped to this activity.
        ViewModelProviderUtils.getViewModel(this, PersonCenterViewModel::class.java)
    }

    override fun initData() {
    }

    override fun bindingRoot(): View {
        return binding.root
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        BarUtils.setStatusBarLightMode(this, true)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current length out of 200; for example, 37 typed
                // characters show "37/200".
                binding.inputCount.text = "${s?.length}/200"
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.btComplete.setOnClickListener {
            val content = binding.etInput.text.toString()
            val contact = binding.etNum.text.toString()
            // Only the feedback text is required; an empty contact field is still submitted.
            if (content.isEmpty()) {
                showToast("请填写反馈内容！")
                return@setOnClickListener
            }
            // The content and contact go to the view model together with the channel resolved by
            // ChannelUtils, which is given ShareHelper.defaultChannel.
            viewModel.submitFeedback(
                content,
                contact,
                ChannelUtils.getChannel(this.context, ShareHelper.defaultChannel)
            )
        }
        // The observer is tied to this activity's lifecycle, and any emitted value closes the
        // screen without inspecting the result.
        viewModel.feedbackResult.observe(this) {
            finish()
        }
    }
}
