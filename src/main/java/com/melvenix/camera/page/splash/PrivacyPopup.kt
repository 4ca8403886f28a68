/*
 * Shows a centered consent dialog with links to the user agreement and privacy policy. Tapping
 * agree saves consent, starts the sharing, app and push SDKs, tells the delegate and closes the
 * dialog. Tapping disagree only tells the delegate and closes it. One lazily inflated binding is
 * shared by getBindingRoot and onCreate. The message text is built from link spans, each of which
 * opens a web page.
 */
package com.melvenix.camera.page.splash

import com.melvenix.camera.R
import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import com.melvenix.camera.App
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.config.AppInitializer
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.PrivacyPopupBinding
import com.melvenix.camera.page.web.WebActivity
import com.melvenix.camera.pop.base.BaseCenterPopup
import com.melvenix.camera.utils.singleClick
import com.lxj.xpopup.util.XPopupUtils
import push.PushHelper
import share.ShareHelper

class PrivacyPopup(context: Context, val delegate: Delegate) : BaseCenterPopup(context) {

    /**
     * Lazy, so the layout is inflated on first use, whichever of getBindingRoot or onCreate comes
     * first, and both then get the same views. The container is passed only as the parent for
     * layout params; attachToRoot is false.
     */
    private val bindingLazy = lazy {
        PrivacyPopupBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
    }
    private val binding: PrivacyPopupBinding
        get() = bindingLazy.value

    interface Delegate {
        fun onAgree()
        fun onDisagree()
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun getMaxWidth(): Int {
        // Caps the dialog at 80% of the app width, truncated to whole pixels; for example, 1080 px
        // gives 864.
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        setupAgreementText()
        binding.agree.singleClick {
            // Consent is saved before any SDK starts, so the SDKs are set up only after the user
            // agrees. The delegate runs before dismiss.
            AppSettings.setPrivacyAgree(true)
            ShareHelper.initSdks(context)
            AppInitializer.init(App.app)
            PushHelper.initPush(App.app)
            delegate.onAgree()
            dismiss()
        }

        binding.disagree.singleClick {
            // No consent flag is written here; the delegate alone decides what follows a refusal.
            delegate.onDisagree()
            dismiss()
        }
    }

    private fun generateText(): Spannable {
        val spannableStringBuilder = SpannableStringBuilder("")

        val span1 = SpannableString("《用户协议》")
        // The click opens the user agreement page in WebActivity, with an empty title argument.
        span1.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, AppConstants.USER_AGREEMENT_URL, "")
            }

            // Turns off the underline that the ClickableSpan superclass adds to link text; the
            // colour comes from the ForegroundColorSpan below.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 0, span1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span1.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)),
            0,
            span1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span1.setSpan(UnderlineSpan(), 0, span1.length, 0)
        spannableStringBuilder.append(span1)
        spannableStringBuilder.append("")

        val span = SpannableString("")
        // Same link setup as above, but it opens the privacy policy page.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, AppConstants.PRIVACY_POLICY_URL, "")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)),
            0,
            span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(UnderlineSpan(), 0, span.length, 0)
        spannableStringBuilder.append(span)
        spannableStringBuilder.append("")

        return spannableStringBuilder
    }

    // Shows the agreement text with clickable links to the user agreement and privacy policy.
    fun setupAgreementText() {
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans, so the
        // links would not open.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.content.text = generateText()
    }
}
