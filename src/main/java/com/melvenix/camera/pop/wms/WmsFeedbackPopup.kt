/*
 * A centered popup for reporting a watermark: the user enters the watermark's name, picks a reason
 * from a grid list or types a custom one, and submits. onCreate binds the inflated layout and
 * wires the reason adapter, two live character counters and the cancel and submit buttons. On
 * submit it validates the input on the main thread, then posts uid, reason and name through
 * AppServices.hcnApi.postFeedback on the IO dispatcher behind a progress HUD. The popup closes
 * only when the server reports success.
 */
package com.melvenix.camera.pop.wms

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.R
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.WmsPopFeedbackBinding
import com.melvenix.camera.utils.GridSpaceItemDecoration
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.net.AppServices

class WmsFeedbackPopup(context: Context) : CenterPopupView(context) {

    var binding: WmsPopFeedbackBinding? = null

    /**
     * Lazy, so it is built on first access in onCreate, after the binding field is set; its
     * callback reads that field to show or hide the custom reason input.
     */
    private val reasonAdapter by lazy {
        MenuItemAdapter(reasons.toMutableList()) {
            // The last reason lets the user type a custom one.
            if (it == reasons[4]) {
                binding?.reasonLayout?.visible()
            } else {
                binding?.reasonLayout?.gone()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Binds to the view already inflated from getImplLayoutId rather than inflating a new one.
        val binding = WmsPopFeedbackBinding.bind(popupImplView)
        this.binding = binding
        binding.reasonList.adapter = reasonAdapter
        binding.reasonList.addItemDecoration(GridSpaceItemDecoration(3, 10.dp2px, 10.dp2px))
        binding.cancelBtn.singleClick {
            dismiss()
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color on the required marker only, not on text later
        // inserted at its edges.
        binding.wmNameLabel.text = SpannableStringBuilder.valueOf("水印名称")
            .append("*必填", ForegroundColorSpan(Color.parseColor("#FFEBBF42")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.wmName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Shows the current length against 15, e.g. "4/15"; a null editable counts as 0.
                // The limit is only displayed, not enforced here.
                binding.nameCount.text = "${editable?.length ?: 0}/15"
            }

        })
        binding.reason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                binding.reasonCount.text = "${editable?.length ?: 0}/100"
            }

        })
        // Disabling the view blocks repeat submits while a request runs; invokeOnCompletion
        // re-enables it on every exit, including the early validation returns.
        binding.commitBtn.singleClick { view ->
            MainScope().launch {
                view.isClickable = false
                if (binding.wmName.text.isBlank()) {
                    ToastUtils.showShort("请填写水印名称")
                    binding.wmName.requestFocus()
                    return@launch
                }
                // When the last reason is chosen, the typed text replaces it, so an empty custom
                // reason fails the check below.
                var reason = reasonAdapter.selectedItem
                if (reason == reasons[4]) {
                    reason = binding.reason.text.toString()
                }
                if (reason.isEmpty()) {
                    ToastUtils.showShort("请填写举报原因")
                    binding.reason.requestFocus()
                    return@launch
                }
                // Shown only after validation, so the early returns never leave a HUD open.
                val progress = KProgressHUD.create(context).apply { show() }

                // Any exception from the request becomes a null response and is handled as a
                // failure.
                runCatching {
                    withContext(Dispatchers.IO) {
                        val params = mapOf(
                            "uid" to (UserManager.uniId ?: ""),
                            "reason" to reason,
                            "name" to binding.wmName.text.toString()
                        )
                        AppServices.hcnApi.postFeedback(params)
                    }
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull().let { resp ->
                    if (resp?.isSuccess == true) {
                        ToastUtils.showShort("提交成功")
                        dismiss()
                    } else {
                        ToastUtils.showShort("提交失败,请稍后重试")
                    }
                }
                progress.dismiss()
            }.invokeOnCompletion {
                view.isClickable = true
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.wms_pop_feedback
    }
}
