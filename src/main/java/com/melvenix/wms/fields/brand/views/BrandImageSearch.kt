/*
 * Shows a full-screen brand search popup that returns a chosen image address to whoever awaits its
 * result. Pressing search, or the keyboard's search action, sends the typed keyword to two brand
 * searches at once and fills a horizontal list and a grid from the replies. The empty-state view
 * appears only when both lists end up hidden. Tapping an item sends a "useBrandImage" command from
 * either adapter into handleCommand, which resumes the waiting caller once and then dismisses the
 * popup after a delay.
 */
package com.melvenix.wms.fields.brand.views

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.model.BrandNetworkImage
import app.model.BrandSearchItem
import app.net.AppServices
import com.melvenix.camera.App
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.databinding.WmsBrandImageSearchBinding
import com.melvenix.camera.page.user.WeChatCustomerService
import com.melvenix.camera.utils.GridSpaceItemDecoration
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.widget.LinearSpaceHorizontalItemDecoration
import com.melvenix.wms.core.BrandViewType
import com.melvenix.wms.core.CommonData
import com.melvenix.wms.core.CommonDataAdapter
import com.melvenix.wms.core.VBFullScreenPop
import com.melvenix.wms.fields.latlng.focusAndSelect
import com.kaopiz.kprogresshud.KProgressHUD
import toast.ToastUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import com.lxj.xpopup.animator.EmptyAnimator

/**
 * 品牌搜索页面
 */
class BrandImageSearch(context: Context) :
    VBFullScreenPop<WmsBrandImageSearchBinding, String>(context, WmsBrandImageSearchBinding::inflate) {

    /**
     * Created lazily on first use in onCreate. Every command from its rows goes to handleCommand,
     * just like marketBrandAdapter.
     */
    private val selfBrandAdapter by lazy {
        CommonDataAdapter(
            handler = { t, c, a ->
                handleCommand(t, c, a)
            }
        )
    }

    private val marketBrandAdapter by lazy {
        CommonDataAdapter(
            handler = { t, c, a ->
                handleCommand(t, c, a)
            }
        )
    }

    /**
     * The customer-service button and the back button are wired first. Then both lists get this
     * popup as their view-tree lifecycle owner, so views inside them can find it. The result
     * layers and the empty layout start hidden until a search finishes.
     */
    override fun onCreate() {
        super.onCreate()

        viewBinding.ivBack.setOnClickListener {
            dismiss()
        }
        viewBinding.btComplete.setOnClickListener {
            WeChatCustomerService.openCustomerService(it.context)
        }
        viewBinding.callService2.setOnClickListener {
            WeChatCustomerService.openCustomerService(it.context)
        }

        ViewTreeLifecycleOwner.set(viewBinding.selfBrandRv, this)
        viewBinding.selfBrandRv.adapter = selfBrandAdapter
        viewBinding.selfBrandRv.addItemDecoration(LinearSpaceHorizontalItemDecoration(22.dp2px, 0))

        ViewTreeLifecycleOwner.set(viewBinding.marketBrandRv, this)
        viewBinding.marketBrandRv.adapter = marketBrandAdapter
        viewBinding.marketBrandRv.addItemDecoration(
            GridSpaceItemDecoration(2, 15.dp2px, 22.dp2px, 0, false)
        )
        viewBinding.recommendLayer.gone()
        viewBinding.searchLayer.gone()
        viewBinding.emptyLayout.gone()

        viewBinding.etSearch.focusAndSelect()

        // Only the search IME action is consumed. It reuses the button's click path, so both ways
        // of starting a search behave the same.
        viewBinding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewBinding.searchBtn.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // The button stays unclickable until the coroutine completes. invokeOnCompletion runs even
        // on the early return for blank text, so a new search cannot start while one is running.
        viewBinding.searchBtn.setOnClickListener { btn ->
            btn.isClickable = false
            lifecycleScope.launch {
                // A blank keyword toasts a prompt and returns before the loading dialog exists. No
                // dialog is left open in that case.
                if (viewBinding.etSearch.text.isNullOrBlank()) {
                    ToastUtil.show(context, "请输入您要搜索的关键字")
                    viewBinding.etSearch.focusAndSelect()
                    return@launch
                }
                val loadingDialog = KProgressHUD.create(context)
                loadingDialog.show()

                val keyword = viewBinding.etSearch.text.toString()
                // Both searches run concurrently and are awaited afterwards
                val l1 = async {
                    // When the online config flag isBlocked is set and the keyword contains this
                    // character, the list is cleared without a request. Its layer is then hidden.
                    if (AppOnlineConfig.isBlocked && keyword.contains("今")) {
                        selfBrandAdapter.setList(emptyList())
                        viewBinding.recommendLayer.visibility = if (selfBrandAdapter.itemCount > 0) View.VISIBLE else View.GONE
                        return@async
                    }

                    // runCatching turns any failure into null. A failed request therefore shows
                    // the same empty list as a reply without data.
                    val response = runCatching {
                        AppServices.hcnApi.searchImageBrands(keyword)
                    }.getOrNull()
                    if (response?.hasData() == true) {
                        selfBrandAdapter.setList(
                            response.data?.map {
                                CommonData(BrandViewType.BRAND_SEARCH_IMAGE.viewType, it)
                            }
                        )
                    } else {
                        selfBrandAdapter.setList(emptyList())
                    }
                    viewBinding.recommendLayer.visibility = if (selfBrandAdapter.itemCount > 0) View.VISIBLE else View.GONE

                }

                val l2 = async {
                    if (AppOnlineConfig.isBlocked && keyword.contains("今")) {
                        marketBrandAdapter.setList(emptyList())
                        viewBinding.searchLayer.visibility = if (marketBrandAdapter.itemCount > 0) View.VISIBLE else View.GONE
                        return@async
                    }
                    val response = runCatching {
                        AppServices.hcnApi.searchItemBrands(keyword)
                    }.getOrNull()
                    if (response?.hasData() == true) {
                        marketBrandAdapter.setList(
                            response.data?.map {
                                CommonData(BrandViewType.BRAND_SEARCH_ITEM.viewType, it)
                            }
                        )
                    } else {
                        marketBrandAdapter.setList(emptyList())
                    }
                    viewBinding.searchLayer.visibility = if (marketBrandAdapter.itemCount > 0) View.VISIBLE else View.GONE
                }

                // Both lists must be final before the empty-state decision reads their layers'
                // visibility.
                l1.await()
                l2.await()

                // The empty layout shows only when both layers are hidden. For example, 3 image
                // results and 0 item results leave recommendLayer visible, so emptyLayout stays
                // gone.
                if (viewBinding.searchLayer.visibility != View.VISIBLE) {
                    if (viewBinding.recommendLayer.visibility != View.VISIBLE) {
                        viewBinding.emptyLayout.visible()
                    } else {
                        viewBinding.emptyLayout.gone()
                    }
                } else {
                    viewBinding.emptyLayout.gone()
                }
                loadingDialog.dismiss()
            }.invokeOnCompletion {
                btn.isClickable = true
            }
        }

    }

    /**
     * When the keyboard is taller than 50dp, bottom padding is dropped to 0. Otherwise it is
     * 150dp, which lifts the empty view when no keyboard covers the screen.
     */
    override fun onImeHeightChanged(imeHeight: Int) {
        if (imeHeight > 50f.dp2px) {
            viewBinding.emptyLayout.setPaddingRelative(
                viewBinding.emptyLayout.paddingStart,
                viewBinding.emptyLayout.paddingTop,
                viewBinding.emptyLayout.paddingEnd,
                0
            )
        } else {
            viewBinding.emptyLayout.setPaddingRelative(
                viewBinding.emptyLayout.paddingStart,
                viewBinding.emptyLayout.paddingTop,
                viewBinding.emptyLayout.paddingEnd,
                150f.dp2px.toInt()
            )
        }
    }

    /**
     * Uses XPopup's EmptyAnimator with 0, so the popup opens and closes without a transition.
     */
    override fun getPopupAnimator() = EmptyAnimator(fullPopupContainer, 0)

    /**
     * Only "useBrandImage" is handled. A BrandNetworkImage yields its image and a BrandSearchItem
     * yields its url. Any other data or command is ignored.
     */
    private suspend fun handleCommand(item: CommonData<*>, cmd: String, arg: Any?) {
        if (cmd == "useBrandImage") {
            (item.data as? BrandNetworkImage)?.let {
                finishWithResult(it.image)
            } ?: (item.data as? BrandSearchItem)?.let {
                finishWithResult(it.url)
            }
        }
    }

    /**
     * Hides the soft keyboard before the popup closes, so it does not stay on screen afterwards.
     */
    override fun dismiss() {
        KeyboardHelper.hideSoftInput(viewBinding.etSearch.context, viewBinding.etSearch)
        super.dismiss()
    }

    /**
     * Clearing resultWaiter after resuming means a second tap resumes nothing. The popup then
     * closes after a 500 delay.
     */
    override fun finishWithResult(data: String?) {
        resultWaiter?.resumeWith(Result.success(data))
        resultWaiter = null
        delayDismiss(500L)
    }
}
