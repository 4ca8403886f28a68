/*
 * Shows a swipeable batch of photos, one ImageEditItemHolder per path from the launching intent,
 * and lets the user change, date, crop and save the watermark on each. initData builds the holders
 * list, which is the single source for the pager adapter, the title counter and every button
 * handler; currentHolder resolves the pager's current item against that list. Watermark edits pass
 * through WaterMarkHolder.instance: a handler stores the current model before starting an editor,
 * and onResume takes the returned model and applies it to one or all holders. Saving goes through
 * generaBitmap, which renders each holder in turn on an IO coroutine and then finishes the
 * activity.
 */
package com.melvenix.camera.photo

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.ActivityEditPhotoListLayoutBinding
import com.melvenix.camera.page.EditPhotoActivity
import com.melvenix.camera.page.edit.EditMarkNoSaveActivity
import com.melvenix.camera.page.lowerright.EditLowerRightActivity
import com.melvenix.camera.page.user.AccountHelper
import com.melvenix.camera.page.user.PersonCenterActivity
import com.melvenix.camera.page.web.WebPayActivity
import com.melvenix.camera.pop.wms.MarkerMarketPop
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.widget.VipPurchaseDialog
import com.melvenix.wms.pop.CenterConfirmPop
import com.melvenix.wms.qrmap.QRCodeManager
import com.melvenix.wms.utils.observeWithLifecycle
import com.gd.baselib.base.BaseActivity
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class EditPhotoListActivity : BaseActivity(),CoroutineScope {
    lateinit var binding: ActivityEditPhotoListLayoutBinding

    /**
     * Index i matches both pathList[i] and pager position i; the adapter uses the holder itself as
     * the page key.
     */
    val holders = ArrayList<ImageEditItemHolder>()

    /**
     * Used only by onBatchSaveClick and as this class's coroutineContext; cancelled in onDestroy,
     * separately from lifecycleScope.
     */
    private val scope: CoroutineScope = MainScope()

    val rootAdapter = PhotoEditAdapter()

    /**
     * Result of DateSelectActivity; "time_list" is a JSON array of longs applied by position. With
     * 3 holders and [a, b], holders 0 and 1 get new times and holder 2 keeps its own; extra
     * entries past the holder count are dropped because getHolderAt returns null.
     */
    private val timeListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK && it.data != null) {
            val timeList = it.data?.getStringExtra("time_list")
            if (timeList.isNullOrEmpty()) {
                return@registerForActivityResult
            }

            // TypeToken keeps the List<Long> element type, which erasure would otherwise lose for
            // Gson.
            val type = object : TypeToken<List<Long>>() {}.type
            val list: List<Long> = GsonUtils.fromJson(timeList, type)
            for (index in list.indices) {
                val holder = getHolderAt(index)
                holder?.setOwnerTimeAndRefresh(list[index])
            }
            ToastUtils.showLong("水印时间已更新，请浏览查看")

        }
    }

    override fun bindingRoot(): View {
        binding = ActivityEditPhotoListLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        val pathList = intent?.getStringArrayListExtra("path_list")
        // With no paths there is nothing to page through, so the screen closes and the return
        // stops setup on an empty list.
        if (pathList.isNullOrEmpty()) {
            finish()
            return
        }
        // Clearing first keeps holders matched one to one with pathList if initData runs again.
        holders.clear()
        pathList.forEachIndexed { _, path ->
            val item = ImageEditItemHolder(binding.viewPager, this)
            item.loadImage(path)
            holders.add(item)
        }

        // Set after holders is filled, so getCount reports the final size on the first layout.
        binding.viewPager.adapter = rootAdapter
        // Counter starts at 1 of N; onPageSelected later rewrites it as position + 1.
        binding.title.text = "批量加水印(1/${holders.size})"
        // Per-photo time editing is offered only for batches of two or more.
        binding.photoTimeEdit.visibility = if (holders.size > 1) View.VISIBLE else View.GONE

        //展示引导提示
        if (AppSettings.shouldShowEditTips() && holders.size > 1) {
            ToastUtils.showLong("左右滑动可查看其他图片")
            AppSettings.markEditTipsShown()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100321 is the request code onLowerRightClick uses; the returned "code" extra, possibly
        // null, goes to the current holder's updateMarkText.
        if(requestCode == 100321 && resultCode == RESULT_OK){
            val code = data?.getStringExtra("code")
            currentHolder?.updateMarkText(code)
        }
    }
    override fun initView() {

        // Pages within 100 positions of the current one stay instantiated, so their holder views
        // remain in the container while swiping.
        binding.viewPager.offscreenPageLimit = 100

        binding.ivBack.setOnClickListener { finishOnClick(it) }
        // complete saves through onTemplateClick, and photoMark opens the marker market through
        // onBatchSaveClick.
        binding.complete.setOnClickListener { onTemplateClick(it) }
        binding.photoEdit.setOnClickListener { onMarkClick(it) }
        binding.ucropIc.setOnClickListener { onRemoveClick(it) }
        binding.photoMark.setOnClickListener { onBatchSaveClick(it) }
        binding.photoRotation.setOnClickListener { onEditClick(it) }
        binding.photoTimeEdit.setOnClickListener { onDateSelectClick(it) }
        binding.photoRightBottom.setOnClickListener { onLowerRightClick(it) }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

                binding.title.text = "批量加水印(${(position + 1)}/${holders.size})"

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 在 Activity 中观察 MarkerMarketPop 的触发事件
        MarkerMarketPop.observerTrigger(this)

        // 观察滚动值变化
        MarkerMarketPop.scrollLiveData.observeWithLifecycle(
            owner = this
        ) { scrollAmount ->
            // 将滚动值传递给当前图片进行处理
            currentHolder?.let { holder ->
                holder.adjustDragViewPadding(scrollAmount, binding.root.height)
            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // Discards any watermark model still pending in the shared holder and stops coroutines
        // started on scope.
        WaterMarkHolder.instance.clear()
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()
        if(UserManager.isVip){
            invisible(binding.ivVip)
        }else{
            visible(binding.ivVip)
        }
        // keepWatermark is read before takeWatermark and passed on as the isEditTime flag.
        val isEditTime = WaterMarkHolder.instance.keepWatermark
        val resultMode = WaterMarkHolder.instance.takeWatermark()
        // Null means no editor returned a model since the last clear.
        if(resultMode != null){
            if(holders.size <= 1){
                currentHolder?.setWaterMarkModelWithOwner(resultMode, isEditTime)
                return
            } else {
                // 多张图 → 询问"应用全部"还是"只改当前"
                lifecycleScope.launch {
                    val ret = CenterConfirmPop(
                        context, "切换水印",
                        "本次修改的水印是否应用到全部图片上的水印？",
                        "只改当前", "应用全部"
                    ).showWithResult()
                    // ret != true treats both "only current" (false) and a null result the same
                    // way.
                    if(ret != true) {
                        // 只改当前图 → 除当前外，其余各图只同步换水印项
                        val newSwitchItem = resultMode.items?.firstOrNull { it.type == 9 && it.isSwitch }
                        val curHolder = currentHolder
                        curHolder?.setWaterMarkModelWithOwner(resultMode, isEditTime)
                        if(newSwitchItem != null){
                            holders.forEach { h ->
                                if(h != curHolder) h.updateSwitchItem(newSwitchItem)
                            }
                        }
                    } else {
                        holders.forEach { it.setWaterMarkModelWithOwner(resultMode, isEditTime) }
                    }
                }
            }
        }
        // The dialog coroutine keeps resultMode in a local, so clearing here does not affect the
        // pending choice.
        WaterMarkHolder.instance.clear()
    }

    fun openMarkEditor() {
        // Hands the current model to the editor through WaterMarkHolder; the edited model comes
        // back in onResume.
        WaterMarkHolder.instance.replaceWatermark(currentHolder?.waterMarkModel)
        startActivity(Intent(context, EditMarkNoSaveActivity::class.java))
    }


    fun finishOnClick(view : View){
        finish()
    }

    fun onLowerRightClick(view : View){
        // Same handoff as openMarkEditor, but this editor's result returns through
        // onActivityResult with request code 100321.
        WaterMarkHolder.instance.replaceWatermark(currentHolder?.waterMarkModel)
        ReporterUtil.clickEditPhotoLowerRight()
        val intent = Intent(this, EditLowerRightActivity::class.java)
        intent.putExtra("from_edit_photo", true)
        startActivityForResult(intent,100321)
    }

    fun onTemplateClick(view: View){
        // EditPhotoActivity.saveType also makes the VIP path in generaBitmap pick "xiangce.save".
        generaBitmap(EditPhotoActivity.saveType)
    }


    fun onMarkClick(view : View){
        WaterMarkHolder.instance.replaceWatermark(currentHolder?.waterMarkModel)
        startActivity(Intent(context, EditMarkNoSaveActivity::class.java))
    }

    fun onRemoveClick(view : View){
        currentHolder?.cropImage()
    }

    fun onBatchSaveClick(view : View){
        // Blocks repeat taps until the emit finishes; invokeOnCompletion re-enables the view even
        // if scope is cancelled.
        view.isClickable = false
        scope.launch {
            ReporterUtil.clickEditPhotoWaterMark()
            // Emits 0 to activeFlow, which MarkerMarketPop.observerTrigger, registered in
            // onCreate, listens to.
            MarkerMarketPop.activeFlow.emit(0)
        }.invokeOnCompletion {
            view.isClickable = true
        }
    }

    fun onEditClick(view : View){
        val holder = holders.get(binding.viewPager.currentItem)
        holder.syncScale()
    }

    fun onDateSelectClick(view : View){
        val intent = Intent(this, DateSelectActivity::class.java)
        // Tells DateSelectActivity how many photos need a time, matching the list timeListLauncher
        // reads back.
        intent.putExtra("item_count", getHolderCount())
        timeListLauncher.launch(intent)
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    fun getHolderCount(): Int{
        return holders.size
    }

    /**
     * Resolves moduleId into a model, passing the current holder's model as the old one. With 4
     * photos and currentOnly false, all 4 holders get it; with one photo or currentOnly true, only
     * the current one does. Null or empty ids are ignored.
     */
    fun applyWaterMark(moduleId: String?, currentOnly: Boolean = false) {
        if(moduleId.isNullOrEmpty()) return
        val waterMarkModel = WaterMarkManager.resolveModelWithOld(
            moduleId, true, currentHolder?.waterMarkModel
        )
        if(holders.size > 1 && !currentOnly) {
            holders.forEach { item ->
                item.setWaterMarkModelWithOwner(waterMarkModel)
            }
            return
        }
        currentHolder?.setWaterMarkModelWithOwner(waterMarkModel)
    }

    fun generaBitmap(type: Int) {
        // The first callback saves; the second opens VipPurchaseDialog instead.
        AppUtil.checkIfCanSaveMedia({
            runOnUiThread { showLoading(true) }
            lifecycleScope.launch(Dispatchers.IO) {
                // Ids of the saved images are joined with "#", e.g. "12#15#20"; a holder whose
                // createMediaBitmap throws adds no id and raises failed.
                val ids = StringBuffer()
                var failed = 0
                if (holders.isNotEmpty()) {
                    for (i in 0 until holders.size) {
                        val itemHolder = holders[i]
                        kotlin.runCatching {
                            val id = itemHolder.createMediaBitmap(type)
                            if (ids.isNotEmpty()) ids.append("#")
                            ids.append(id.toString())
                        }.onFailure { failed++ }
                        // resetRequestId runs on the main thread after each photo, whether or not
                        // it saved.
                        withContext(Dispatchers.Main) {
                            QRCodeManager.resetRequestId()
                        }
                        // A 100 ms pause separates photos; none follows the last one.
                        if (i < holders.size - 1) {
                            delay(100)
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    showLoading(false)
                    // With 2 failures out of 5, the toast reports 2 and the 3 ids are still
                    // reported below.
                    if (failed == 0) ToastUtils.showShort("保存到相册成功", null)
                    else ToastUtils.showShort("有${failed}张图片保存失败", null)
                    if(ids.isNotEmpty()){
                        AccountHelper.reportTemplateUse(ids.toString(), 2)
                    }

                    MediaFlags.enabled = true

                    // The activity closes after the loop whatever the failure count.
                    finish()
                }
            }
        }, {
            lifecycleScope.launch {
                try {
                    VipPurchaseDialog(this@EditPhotoListActivity) {
                        // Logged-in users go to the pay page with a source key chosen by save
                        // type; others go to PersonCenterActivity with the "thirdLoginBuyVIP"
                        // extra.
                        if(UserManager.isLogIn){
                            WebPayActivity.start(
                                this@EditPhotoListActivity, if (type == EditPhotoActivity.saveType) "xiangce.save" else "xiangce.share"
                            )
                        }else{
                            startActivity(
                                Intent(this@EditPhotoListActivity, PersonCenterActivity::class.java).also {
                                    it.putExtra("extra", "thirdLoginBuyVIP")
                                }
                            )
                        }
                    }.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Null when the pager index is outside holders, e.g. an empty list, so callers use ?. on it.
     */
    val currentHolder: ImageEditItemHolder?
        get() {
            val index = binding.viewPager.currentItem
            if(index >= 0 && index < holders.size){
                return holders.get(index)
            }else{
                return null
            }
        }

    fun getCurrentMarkId(): String? {
        return currentHolder?.waterMarkModel?.moduleId?.toString()
    }

    /**
     * Bounds-checked lookup; timeListLauncher relies on null to skip indexes past the last holder.
     */
    fun getHolderAt(index: Int): ImageEditItemHolder? {
        if(index >= 0 && index < holders.size){
            return holders.get(index)
        }else{
            return null
        }
    }

    /**
     * Pages are the prebuilt holder views: instantiateItem attaches the holder's itemView and
     * returns the holder as key, destroyItem detaches that view, so each holder and its edits
     * outlive its page.
     */
    inner class PhotoEditAdapter: PagerAdapter(){

        override fun getCount(): Int {
            return holders.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Matches a page view to its key by comparing it with the holder's own itemView.
            return (`object` as ImageEditItemHolder).itemView == view
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(holders.get(position).itemView, null)
            return holders.get(position)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView((`object` as ImageEditItemHolder).itemView)
        }

    }

}
