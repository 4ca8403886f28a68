/*
 * Shows a bottom popup with two watermark tabs and routes app-wide integer events to it through a
 * shared flow. Activities call observerTrigger, and while resumed they open a popup for events 0
 * or 1. While no activity is resumed, one background collector keeps the latest event on a stack
 * so the next resume can show it. isShowing is set by onShow and cleared on dismiss or detach, and
 * it stops a second popup from opening. An open popup switches tabs or closes on the same events,
 * and it publishes its content scroll offset through scrollLiveData.
 */
package com.melvenix.camera.pop.wms

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.net.AppServices
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.PopWaterMarkSelectBinding
import com.melvenix.camera.utils.PopUtils
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.singleClick
import com.melvenix.wms.core.VBBottomPopup
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import java.util.Stack

@SuppressLint("ViewConstructor")
class MarkerMarketPop(private val fragmentActivity: FragmentActivity, initIndex: Int = 0) :
    VBBottomPopup<PopWaterMarkSelectBinding, Void>(
        fragmentActivity, PopWaterMarkSelectBinding::inflate
    ) {


    companion object {
        /**
         * The flow has no replay buffer, so an event emitted while nothing collects is dropped;
         * the collector started by active() exists to catch those events.
         */
        val activeFlow by lazy {
            MutableSharedFlow<Int>()
        }
        val scrollLiveData by lazy {
            MutableLiveData<Int>(0)
        }
        /**
         * Holds at most one pending event, because every collector clears the stack before it
         * pushes.
         */
        private val stack by lazy {
            Stack<Int>()
        }
        /**
         * Counts observerTrigger scopes that are still alive; the shared collector is cancelled
         * only when this drops to zero or below.
         */
        private var count = 0
        private var isObserving = false
        private var isShowing = false
        private fun clearStack() {
            stack.clear()
        }

        private var observerJob: Job? = null

        // 弹窗未显示时缓存最近一次事件，待页面恢复后再展示
        private fun active() {
            count++
            if (isObserving) {
                return
            }
            isObserving = true
            // Runs on MainScope rather than on an activity scope, so it keeps collecting while
            // every registered activity is paused or stopped.
            observerJob = MainScope().launch {
                activeFlow.collectLatest { value ->
                    clearStack()
                    if (!isShowing) {
                        stack.push(value)
                    }
                }
            }
            // Clears any pending event once the collector ends, so a later active() cannot replay
            // a stale value.
            observerJob?.invokeOnCompletion {
                println("我退出了")
                clearStack()
            }
        }

        private fun release() {
            count--
            if (count <= 0) {
                observerJob?.cancel()
                isObserving = false
            }
        }


        // 启动观察（在 Activity 的协程作用域执行）
        fun observerTrigger(activity: AppCompatActivity) {
            activity.lifecycleScope.launch {
                active()
                // The block restarts on each resume and is cancelled on pause, so popups are only
                // opened from a resumed activity.
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // Shows the event cached while the activity was not resumed; a cached value
                    // other than 0 or 1 is popped and discarded.
                    if (stack.isNotEmpty()) {
                        val value = stack.pop()
                        if (value == 0 || value == 1) {
                            PopUtils.showPopupNoBg(MarkerMarketPop(activity, value), true, true)
                        }
                    }
                    // A live event supersedes any cached one, so the stack is cleared before the
                    // popup is considered.
                    activeFlow.collectLatest { value ->
                        clearStack()
                        if (!isShowing && (value == 0 || value == 1)) {
                            PopUtils.showPopupNoBg(MarkerMarketPop(activity, value), true, true)
                        }
                    }
                }
            }.invokeOnCompletion {
                // Runs when the activity's lifecycleScope ends on destroy and balances the count++
                // done in active().
                release()
            }
        }

    }

    private var tabIndex = initIndex

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
            // -1 calls dismiss(); 0 or 1 switch tabs without animation; other values are ignored.
            activeFlow.collectLatest { value ->
                if (value == -1) {
                    dismiss()
                } else if (value == 0 || value == 1) {
                    viewBinding.vp.setCurrentItem(value, false)
                }
            }
        }
        // Sets up the adapter, close button, tab titles and report menu; the tab selection happens
        // only after the mediator is attached.
        lifecycleScope.launch {
            AppServices.cacheStore.clearCollects()
            viewBinding.vp.adapter = VpAdapter(fragmentActivity)
            viewBinding.close.singleClick {
                ReporterUtil.reportEvent("shuiyin.guanbi.CK")
                dismiss()
            }
            TabLayoutMediator(viewBinding.tab, viewBinding.vp) { tab, position ->
                tab.text = if (position == 0) {
                    "他人上传"
                } else {
                    "收藏"
                }
            }.attach()
            // A last-used mark whose value starts with "collect" overrides initIndex and opens the
            // second tab.
            if (AppSettings.getLastUseMarkNew().startsWith("collect")) {
                tabIndex = 1
            }
            viewBinding.vp.setCurrentItem(tabIndex, false)
            // Opens a one-item menu anchored to the button; choosing that item opens
            // WmsFeedbackPopup.
            viewBinding.jbBtn.setOnClickListener {
                XPopup.Builder(it.context).hasShadowBg(false)
                    .watchView(it).isDarkTheme(true).atView(it).asAttachList(
                        arrayOf("举报水印"), null,
                        { index, text ->
                            showFeedbackPopup(it.context)
                        }, 0, R.layout.popup_attach_menu_item
                    )
                    .show()
            }
        }
    }

    override fun getMaxHeight(): Int {
        // 60% of XPopupUtils.getScreenHeight(context); for example, 2000 gives 1200.
        return (XPopupUtils.getScreenHeight(context) * 0.6f).toInt()
    }

    override fun onDismiss() {
        // The listener is removed from the saved observer and from the view's current one, because
        // the observer can be replaced after attach; runCatching absorbs the exception that a dead
        // observer throws.
        runCatching {
            vts?.removeOnScrollChangedListener(scrollListener)
            vts = null
        }
        runCatching {
            popupContentView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
        super.onDismiss()
        // Allows the next 0 or 1 event to open a new popup.
        isShowing = false
    }

    override fun onShow() {
        super.onShow()
        isShowing = true
        // Drops an event that the shared collector may have cached before isShowing became true.
        clearStack()
    }

    private fun showFeedbackPopup(context: Context) {
        XPopup.Builder(context).autoOpenSoftInput(false)
            .asCustom(WmsFeedbackPopup(context))
            .show()
    }

    /**
     * Observer that the scroll listener was added to, kept so that the same instance can be
     * unregistered.
     */
    var vts: ViewTreeObserver? = null

    private val scrollListener: ViewTreeObserver.OnScrollChangedListener =
        ViewTreeObserver.OnScrollChangedListener { updateScrollPosition() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runCatching {
            vts = popupContentView.viewTreeObserver
            vts?.addOnScrollChangedListener(scrollListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            vts?.removeOnScrollChangedListener(scrollListener)
            vts = null
        }
        runCatching {
            popupContentView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
        // Resets the published offset, so observers do not keep the last value of a closed popup.
        scrollLiveData.value = 0
        // A popup removed with its screen gets no onDismiss, and the next event must open a new one.
        isShowing = false
    }

    private fun updateScrollPosition() {
        // The listener may fire during teardown; a detached view publishes 0 instead of its stale
        // scrollY.
        if (!popupContentView.isAttachedToWindow) {
            scrollLiveData.value = 0
        } else {
            scrollLiveData.value = popupContentView.scrollY
        }
    }
}
