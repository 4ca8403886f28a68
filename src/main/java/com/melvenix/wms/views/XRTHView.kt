package com.melvenix.wms.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.WmsWidgetXrthBinding
import com.melvenix.camera.utils.showVipPage
import com.melvenix.camera.utils.singleClick
import com.melvenix.wms.utils.Disposable
import com.melvenix.wms.utils.observeWithLifecycle
import java.util.Locale

/**
 * The new-user offer (新人特惠) on the main screen, for users who are not VIP:
 * - before the offer has started (the VIP page starts it, see WebActivity "getUserData") the
 *   new-user badge is shown;
 * - while the offer runs (one hour from AppSettings.firstStartAppTime, the same window the VIP page
 *   is told through vipAdLastTime) the discount with its hours/minutes/seconds countdown;
 * - after it, the free uses left (UserManager.remainCount), if known.
 * A tap opens the VIP page; the close button hides the view until the app starts again. VIP users
 * never see it. It follows user changes while attached to a lifecycle owner.
 */
class XRTHView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        /** Length of the new-user offer, as WebActivity computes vipAdLastTime. */
        const val OFFER_DURATION = 3600000L

        /** Set by the close button; lasts until the process ends. */
        private var closed = false
    }

    private val binding = WmsWidgetXrthBinding.inflate(LayoutInflater.from(context), this, true)
    private var userObserver: Disposable? = null
    private val ticker = Runnable { refresh() }

    init {
        binding.close.singleClick {
            closed = true
            refresh()
        }
        binding.content.singleClick { context.showVipPage() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewTreeLifecycleOwner.get(this)?.let { owner ->
            userObserver?.dispose()
            userObserver = UserManager.userLiveData.observeWithLifecycle(owner, Observer { refresh() })
        }
        refresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(ticker)
        userObserver?.dispose()
        userObserver = null
    }

    /** Shows the state that fits the user now; while the offer runs it refreshes every second. */
    fun refresh() {
        removeCallbacks(ticker)
        if (closed || UserManager.isVip) {
            visibility = View.GONE
            return
        }
        val start = AppSettings.getFirstStartAppTime()
        val left = start + OFFER_DURATION - System.currentTimeMillis()
        binding.newUserGroup.visibility = View.GONE
        binding.newDiscountGroup.visibility = View.GONE
        binding.vipLastGroup.visibility = View.GONE
        when {
            start == 0L -> binding.newUserGroup.visibility = View.VISIBLE
            left > 0 -> {
                binding.newDiscountGroup.visibility = View.VISIBLE
                val seconds = left / 1000
                binding.dHourTv.text = twoDigits(seconds / 3600)
                binding.dMinuteTv.text = twoDigits(seconds / 60 % 60)
                binding.dSecondTv.text = twoDigits(seconds % 60)
                postDelayed(ticker, left % 1000 + 1)
            }
            UserManager.remainCount >= 0 -> {
                binding.vipLastGroup.visibility = View.VISIBLE
                binding.lastCountTv.text = "剩余${UserManager.remainCount}次"
            }
            else -> {
                visibility = View.GONE
                return
            }
        }
        visibility = View.VISIBLE
    }

    private fun twoDigits(value: Long) = String.format(Locale.ROOT, "%02d", value)
}
