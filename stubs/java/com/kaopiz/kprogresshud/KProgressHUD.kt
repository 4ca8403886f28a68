// Stand-in for KProgressHUD (not served): com.kaopiz.kprogresshud.KProgressHUD, a small modal loading dialog (a spinner,
// or a ring/bar/pie style filled by setProgress, and an optional label) over a dimmed screen.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class KProgressHUD private constructor(private val context: Context) {

    enum class Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    private var style = Style.SPIN_INDETERMINATE
    private var label: String? = null
    private var maxProgress = 100
    private var progress = 0
    private var cancellable = false
    private var dialog: Dialog? = null
    private var progressBar: ProgressBar? = null

    /**
     * Once show() has built the dialog, which happens only once, changing the style has no effect
     * here; KProgressHUD puts the new style's view into its dialog straight away.
     */
    fun setStyle(style: Style): KProgressHUD = apply { this.style = style }

    fun setLabel(label: String?): KProgressHUD = apply {
        this.label = label
        dialog?.window?.decorView?.findViewWithTag<TextView>(LABEL_TAG)?.let {
            it.text = label
            it.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun setMaxProgress(maxProgress: Int): KProgressHUD = apply {
        this.maxProgress = maxProgress
        progressBar?.max = maxProgress
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        progressBar?.progress = progress
    }

    fun setCancellable(isCancellable: Boolean): KProgressHUD = apply {
        cancellable = isCancellable
        dialog?.setCancelable(isCancellable)
    }

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun show(): KProgressHUD = apply {
        if (!isShowing) (dialog ?: build().also { dialog = it }).show()
    }

    fun dismiss() {
        // Any exception from dismissing is swallowed here, whereas KProgressHUD calls dismiss on
        // its dialog without catching.
        if (isShowing) runCatching { dialog?.dismiss() }
    }

    private fun build(): Dialog {
        val dp = { v: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.resources.displayMetrics).toInt() }
        val determinate = style != Style.SPIN_INDETERMINATE
        // PIE_DETERMINATE and ANNULAR_DETERMINATE get the platform's default circular ProgressBar
        // here, unlike KProgressHUD, which draws its own pie and ring views.
        val bar = if (style == Style.BAR_DETERMINATE)
            ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        else ProgressBar(context)
        bar.isIndeterminate = !determinate
        if (determinate) {
            bar.max = maxProgress
            bar.progress = progress
        }
        progressBar = bar
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumWidth = dp(100f)
            minimumHeight = dp(100f)
            setPadding(dp(16f), dp(16f), dp(16f), dp(16f))
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#B0000000"))
                cornerRadius = dp(10f).toFloat()
            }
            addView(bar, LinearLayout.LayoutParams(
                if (style == Style.BAR_DETERMINATE) dp(120f) else ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(TextView(context).apply {
                tag = LABEL_TAG
                text = label
                setTextColor(Color.WHITE)
                setPadding(0, dp(8f), 0, 0)
                visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
            })
        }
        return Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(box)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0f)
            setCancelable(cancellable)
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        private const val LABEL_TAG = "kprogresshud_label"

        @JvmStatic
        fun create(context: Context): KProgressHUD = KProgressHUD(context)
    }
}
