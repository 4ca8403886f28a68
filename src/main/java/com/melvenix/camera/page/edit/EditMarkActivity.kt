/*
 * Edits a deep copy of the selected watermark. initData posts the copy into waterMarkLiveData, and
 * the observer registered in initView rebinds the name, the scale and the rows from it. A tapped
 * row runs editItem on lifecycleScope. editItem suspends on the editor popup for the row's type,
 * the popup changes the item in place, and itemEdited then re-posts the same model object.
 * Complete passes the model to applyWaterMark, which first writes any pending time to GlobalData.
 * EditUtil.init in initView is paired with EditUtil.dispose on both complete and back.
 */
package com.melvenix.camera.page.edit

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.ActivityEditBinding
import com.melvenix.camera.databinding.ItemAddCutomItemBinding
import com.melvenix.camera.page.edit.common.AzimuthEditPop
import com.melvenix.camera.page.edit.common.EditAlphaPop
import com.melvenix.camera.page.edit.common.EditBackgroundPop
import com.melvenix.camera.page.edit.common.EditBianHaoPop
import com.melvenix.camera.page.edit.common.EditColorPop
import com.melvenix.camera.page.edit.common.EditCustomAddPop
import com.melvenix.camera.page.edit.common.EditImprintPop
import com.melvenix.camera.page.edit.common.EditInputPop
import com.melvenix.camera.page.edit.common.EditQrCodeStylePop
import com.melvenix.camera.page.edit.common.EditRemarkPop
import com.melvenix.camera.page.edit.common.EditTimeStylePop
import com.melvenix.camera.page.edit.common.EditWeatherPop
import com.melvenix.camera.page.edit.common.EditWeatherWithIconPop
import com.melvenix.camera.page.edit.common.HaibaEditPop
import com.melvenix.camera.page.edit.common.SpeedEditPop
import com.melvenix.camera.page.edit.time.TimePickerPopup
import com.melvenix.camera.page.edit.user.UserCardActivity
import com.melvenix.camera.page.map.MapChooser
import com.melvenix.camera.page.map.PhotoLineChooser
import com.melvenix.camera.utils.PictureSelector.PictureSelectorHelper
import com.melvenix.camera.utils.PopUtils
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.model.MarkItemType
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.wms.fields.address.AddressChooser
import com.melvenix.wms.fields.brand.views.BrandImageChooser
import com.melvenix.wms.fields.brand.views.BrandImageCropper
import com.melvenix.wms.fields.date.EditDatePopup
import com.melvenix.wms.fields.dayTakeCount.TakeNumModel
import com.melvenix.wms.fields.latlng.EditLatLngPopup
import com.melvenix.wms.fields.plate.PlatEditPop
import com.melvenix.wms.fields.tag.TagEditPop
import com.melvenix.wms.paint.PaintActivity
import com.melvenix.wms.pop.CenterConfirmPop
import com.gd.baselib.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timepicker.OnTimeSelectListener
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * 编辑水印：the rows of the current watermark with their switches, custom rows, the style, collect
 * and complete. The screen edits a copy (getDefaultWaterMark); every change is posted to
 * waterMarkLiveData, and complete hands the copy to applyWaterMark.
 */
open class EditMarkActivity : BaseActivity() {

    private val binding by lazy { ActivityEditBinding.inflate(layoutInflater) }

    /** The watermark being edited; rows and editors change its items in place and re-post it. */
    val waterMarkLiveData = MutableLiveData<WaterMarkModel?>()

    /** Refreshes the moving altitude, speed, azimuth and lat/lng rows while the screen shows. */
    private val trendsHelper by lazy(ViewModelFactory)

    /**
     * The adapter reports switch changes through ItemCheckedChangeHandler and delete taps through
     * onItemDeleteClicked. Both hand back positions or items of the list that bindWaterMark sets.
     */
    private val itemAdapter by lazy {
        ItemAdapter(ItemCheckedChangeHandler(this), ::onItemDeleteClicked)
    }

    /**
     * It is invoked with the tapped row's MarkItemModel from the adapter click listener set in
     * initView.
     */
    private val itemClickHandler = ItemClickHandler(this)

    private val addItemClickListener by lazy { AddItemClickListener(this) }

    // Registered while the activity is created, as PaintActivity.Request requires.
    private val paintRequest = PaintActivity.Request(this)

    /** True once the time was edited here; EditMarkNoSaveActivity passes it on with the model. */
    private var markData = false

    /** A time picked for the camera's marks (event time when first), applied on complete. */
    private var pendingTime: Pair<Boolean, Long>? = null

    override fun bindingRoot(): View = binding.root

    override fun initView() {
        // Called before the list and the observer are set up, so the session that EditUtil.dispose
        // ends on complete or back starts here.
        EditUtil.init()
        binding.itemRl.layoutManager = LinearLayoutManager(this)
        binding.itemRl.adapter = itemAdapter
        // The safe cast skips positions that hold no MarkItemModel, so a click there does nothing.
        itemAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItemOrNull(position) as? MarkItemModel)?.let(itemClickHandler)
        }
        // Footer: add a custom row, contact customer service.
        val footer = ItemAddCutomItemBinding.inflate(layoutInflater, binding.itemRl, false)
        // The click is reported first, then the add-row handler gets the tapped view.
        footer.addTv.singleClick {
            ReporterUtil.clickEditPhotoCustom()
            addItemClickListener(it)
        }
        // The same customer-service handler is shared with ivQuestion below.
        footer.callService.singleClick(block = CustomerServiceClickListener)
        itemAdapter.addFooterView(footer.root)

        binding.ivClose.singleClick { onBackPressed() }
        binding.ivQuestion.singleClick(block = CustomerServiceClickListener)
        binding.tvSubTitle.text = "样式"
        binding.tvSubTitle.singleClick {
            // The style pop is a suspend call, so it runs in a coroutine tied to the activity's
            // lifecycle.
            lifecycleScope.launch { ShowStylePopCoroutine(this@EditMarkActivity)() }
        }
        binding.btCollect.text = "收藏"
        // The button stays unclickable at least until the job ends. invokeOnCompletion runs
        // ClickableResetHandler once the job finishes, fails or is cancelled.
        binding.btCollect.setOnClickListener { view ->
            view.isClickable = false
            lifecycleScope.launch {
                // MarketEmitFinishCoroutine is reached only after the collect call returns, and
                // only for a logged-in user.
                CollectMarkCoroutine(this@EditMarkActivity)()
                // Collected: show the market's collect tab in place of this screen.
                if (UserManager.isLogIn) MarketEmitFinishCoroutine(this@EditMarkActivity)()
            }.invokeOnCompletion(ClickableResetHandler(view))
        }
        binding.btComplete.setOnClickListener { view ->
            view.isClickable = false
            // Same click guard as collect, so a second tap cannot run completeEdit twice while the
            // first is still working.
            lifecycleScope.launch { completeEdit() }.invokeOnCompletion(ClickableResetHandler(view))
        }
        // Every post, including the in-place re-posts of the same object, rebuilds the whole list
        // through bindWaterMark.
        waterMarkLiveData.observe(this, FunctionObserver { bindWaterMark(it as WaterMarkModel?) })
    }

    override fun initData() {
        // A subclass can override getDefaultWaterMark to start from another model. Null means
        // there is nothing to edit.
        val model = getDefaultWaterMark()
        if (model == null) {
            ToastUtils.showShort("当前水印不可编辑")
            finish()
            return
        }
        // Posting here starts the first bind through the observer registered in initView.
        waterMarkLiveData.value = model
    }

    /** Whether the time of the watermark was changed on this screen. */
    fun getMarkData(): Boolean = markData

    /**
     * Returns the same object each time, so editors that change its items in place are seen by
     * every later read.
     */
    fun currentWaterMark(): WaterMarkModel? = waterMarkLiveData.value

    /** The model this screen starts from: a copy of the selected watermark. */
    open fun getDefaultWaterMark(): WaterMarkModel? = WaterMarkManager.getSelectedModel()?.deepCopy()

    /** Makes the edited model the selected watermark and keeps it, with the edited time and place. */
    open fun applyWaterMark(mode: WaterMarkModel) {
        // The first value of the pair chooses the target. For example, (true, t) sets
        // GlobalData.mark39EventTime to t, and (false, t) sets GlobalData.myWatermarkTime.
        pendingTime?.let { (event, time) ->
            if (event) GlobalData.mark39EventTime = time else GlobalData.myWatermarkTime = time
        }
        // The model is made current before EditUtil.saveToGlobal runs.
        WaterMarkManager.updateCurrent(mode)
        EditUtil.saveToGlobal()
    }

    private suspend fun completeEdit() {
        ReporterUtil.clickEditPhotoSave()
        val model = currentWaterMark()
        // With no model left, the current watermark is saved as it is.
        if (model == null) {
            WaterMarkManager.saveCurrent()
        } else {
            applyWaterMark(model)
        }
        // dispose runs only after applyWaterMark and its EditUtil.saveToGlobal call.
        EditUtil.dispose()
        finish()
    }

    override fun onBackPressed() {
        // Leaving without complete drops the edits.
        EditUtil.dispose()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The callback is set again on every resume. It redraws only a row whose index is still
        // inside the list and ignores null items.
        trendsHelper.trendsCallback = { item, index ->
            if (item != null && index < itemAdapter.data.size) itemAdapter.notifyItemChanged(index)
        }
        // trendsHelper is enabled on resume and disabled in onPause, so the moving rows refresh
        // only while the screen is in front.
        trendsHelper.applyModel(currentWaterMark(), true)
        trendsHelper.enable()
        // The user card and other screens may have changed what the rows show.
        itemAdapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        trendsHelper.disable()
    }

    @Deprecated("uCrop answers through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is passed on. BrandImageCropper decides whether the result is its
        // own.
        BrandImageCropper.onCropResult(requestCode)
    }

    /** The rows: every item but the style items (edited in the style pop), as TrendsHelper counts them. */
    private fun rowsOf(model: WaterMarkModel?): MutableList<MarkItemModel> =
        model?.items.orEmpty()
            .filter { !MarkItemType.isStyleItem(it.type) }
            .filterNot { AppConstants.limitedState.value == true && it.type == 9 }
            .toMutableList()

    private fun bindWaterMark(model: WaterMarkModel?) {
        binding.tvMarkName.text = model?.name ?: ""
        // For example, scaleX 0.85 shows "85%". A null model shows "100%" and an empty name.
        binding.tvSize.text = "${((model?.scaleX ?: 1f) * 100).roundToInt()}%"
        itemAdapter.waterMarkModel = model
        // The list is rebuilt from the model's own item objects, so a row's item and the model's
        // item are the same instance.
        itemAdapter.setList(rowsOf(model))
        trendsHelper.applyModel(model, true)
    }

    /** Re-posts the watermark once the editor that changed [item] has written its values. */
    private fun itemEdited(item: MarkItemModel, userSet: Boolean = true) {
        // Deferred with post so that it runs after the editor has written its values. The
        // isUserSet flag is set in the same deferred step.
        binding.itemRl.post {
            if (userSet) item.isUserSet = true
            waterMarkLiveData.value = currentWaterMark()
        }
    }

    fun onItemCheckedChanged(checked: Boolean, position: Int) {
        // A position with no item, such as the footer, is ignored.
        val item = itemAdapter.getItemOrNull(position) ?: return
        item.isSwitch = checked
        // Deferred like itemEdited, so the list is rebuilt outside the switch's own callback.
        binding.itemRl.post { waterMarkLiveData.value = currentWaterMark() }
    }

    private fun onItemDeleteClicked(item: MarkItemModel) {
        val position = itemAdapter.getItemPosition(item)
        // A negative position means the item is no longer in the list.
        if (position < 0) return
        lifecycleScope.launch { handleItemPosition(position) }
    }

    /**
     * The step before a row is removed: a row that cannot be switched off stays (true); any
     * other row may go (false).
     */
    suspend fun confirmEdit(position: Int, ask: Boolean): Boolean {
        // With no item at that position, the answer is "stays".
        val item = itemAdapter.getItemOrNull(position) ?: return true
        if (item.disableSwitch) {
            // The toast is shown only when asking. A silent check just reports that the row stays.
            if (ask) ToastUtils.showShort("该项不可删除")
            return true
        }
        return false
    }

    /** Removes the row at [position] from the watermark, after asking when [ask] is set. */
    suspend fun confirmRemove(position: Int, ask: Boolean) {
        val item = itemAdapter.getItemOrNull(position) ?: return
        // Anything other than an explicit true from the pop, whether cancel or dismiss, keeps the
        // row. A null key shows empty quotes.
        if (ask && CenterConfirmPop(this, "", "确定删除“${item.key ?: ""}”？", "取消", "删除").showWithResult() != true) {
            return
        }
        removeItem(item)
    }

    private fun removeItem(item: MarkItemModel) {
        val model = currentWaterMark() ?: return
        // Uses identity, not equality, so only this exact object is removed even when another item
        // is equal to it. Null items stay null.
        model.items = model.items?.filter { it !== item }
        // The re-post rebuilds the rows without the removed item.
        waterMarkLiveData.value = model
    }

    fun onItemClicked(item: MarkItemModel) {
        lifecycleScope.launch { editItem(item) }
    }

    /** Shows [popup] and waits until it closes; [listener] turns the close into the resume. */
    private suspend fun showAndWait(
        popup: BasePopupView,
        listener: (Continuation<Boolean>) -> XPopupCallback
    ): Boolean = suspendCoroutine { PopUtils.showPopup(popup, listener(it)) }

    /** Opens the editor of the row's type; the editor changes [item] in place or returns its value. */
    private suspend fun editItem(item: MarkItemModel) {
        // With no model, a tap does nothing.
        val model = currentWaterMark() ?: return
        // A branch that returns skips the re-post at the end. Every other branch falls through to
        // itemEdited, which marks the item as user-set.
        when (item.type) {
            // For these input-like types the editor is chosen by flags, checked in order: haiba,
            // then speed, then azimuth, otherwise plain input.
            MarkItemType.Input, MarkItemType.TitleTheme, MarkItemType.PHONE_MODEL, MarkItemType.MATH_NUM,
            MarkItemType.USER_NAME, MarkItemType.KEY_VALUE_EDIT -> when {
                item.isHaiba -> showAndWait(HaibaEditPop(item, this), ::ResumeTruePopupListener)
                item.isSpeed -> showAndWait(SpeedEditPop(item, this), ::ResumeTruePopupListener)
                item.isAzimuth -> showAndWait(AzimuthEditPop(item, this), ::ResumeTruePopupListener)
                else -> showAndWait(EditInputPop(item, this), ::ResumeTruePopupListener)
            }
            // The Boolean from showAndWait is not used here, so the branch reaches itemEdited as
            // soon as the wait ends.
            MarkItemType.Remark -> showAndWait(EditInputPop(item, this), ::ResumeTruePopupListener)
            // Only a true result continues to the re-post.
            MarkItemType.REMAEK_QUIKLY -> if (EditRemarkPop(this, item).showWithResult() != true) return
            // Rows the user added get the custom-row pop, whose delete removes the item from the
            // model. Other AddCustom rows are edited as plain input.
            MarkItemType.AddCustom -> if (item.isUserSet == true) {
                // A row the user added: edit its key and text, or delete it.
                val once = Ref.BooleanRef()
                val listener = object : EditCustomAddPop.CustomActionListener {
                    override fun onDelete(model: MarkItemModel) = removeItem(model)
                    override fun onEdit(model: MarkItemModel) {}
                    override fun onAdd(model: MarkItemModel) {}
                }
                showAndWait(EditCustomAddPop(item, listener, this, model)) { OncePopupConfirmListener(once, it) }
            } else {
                showAndWait(EditInputPop(item, this), ::ResumeTruePopupListener)
            }
            MarkItemType.Background -> {
                // Only the full-screen background templates have a choice of pictures.
                if (!model.isEditBackground()) return
                // Reached only when isEditBackground holds. Otherwise the tap does nothing.
                showAndWait(EditBackgroundPop(this, item), ::ResumeTruePopupListener)
            }
            // A false result from editDate, meaning the picker was cancelled, skips the re-post.
            MarkItemType.Date -> if (!editDate(model, item)) return
            MarkItemType.Address -> {
                // The item's font is used when it is non-empty; null or empty falls back to
                // "default". A null result from the chooser leaves the item unchanged.
                val res = AddressChooser(this, item.value?.toString() ?: "", model.addressFont,
                    item.addressFont?.takeIf { it.isNotEmpty() } ?: "default").showWithResult() ?: return
                item.value = res.address
                // extra is created on first use so that the chosen font index can be stored.
                if (item.extra == null) item.extra = JSONObject()
                item.extra?.put("fontIndex", res.font)
            }
            MarkItemType.Image -> {
                val res = BrandImageChooser(this, item.brandValue, false, model).showWithResult() ?: return
                item.setObjectValue(res)
                // The switch is turned on so that the newly chosen image shows.
                item.isSwitch = true
            }
            MarkItemType.Num -> showAndWait(EditBianHaoPop(item, this), ::ResumeTruePopupListener)
            MarkItemType.Jwd -> {
                // null tells the popup that the item has no highlight feature. Otherwise it
                // carries the current on/off value.
                val highLight = if (item.isSupportFeature("highlight")) item.getFeatureValue("highlight") == true else null
                val res = EditLatLngPopup(
                    this, item.jwdFormat, highLight, true, item.useCustomJwd,
                    item.isUserSet == true, item.jwdTrendsTime, item.jwdTrendsCount, item.isTrends,
                    (item.value as? List<*>)?.map { it.toString() }?.toMutableList() ?: mutableListOf()
                ).showWithResult() ?: return
                // The value is kept as a three-element list in the order latitude, longitude,
                // value.
                item.value = listOf(res.latitude, res.longitude, res.value)
                item.jwdFormat = res.format
                item.useCustomJwd = res.isCustom
                item.jwdTrendsTime = res.jwdTrendsTime
                item.jwdTrendsCount = res.jwdTrendsCount
                item.isTrends = res.jwdTrendsSwitch
                res.highLight?.let { item.setFeatureValue("highlight", it) }
                // isUserSet is marked only when the coordinates changed. The return prevents a
                // second re-post at the end.
                itemEdited(item, !res.isCoordinateUnchanged)
                return
            }
            MarkItemType.Weather -> showAndWait(EditWeatherPop(item, model.moduleId, this), ::ResumeTruePopupListener)
            MarkItemType.WeatherWithIcon -> showAndWait(EditWeatherWithIconPop(item, this), ::ResumeTruePopupListener)
            MarkItemType.Imprint -> showAndWait(EditImprintPop(item, this), ::ResumeTruePopupListener)
            MarkItemType.Map -> {
                val res = MapChooser(this, item.latLngValue).showWithResult() ?: return
                // If serialization fails, the old value stays, but the row is still re-posted.
                runCatching { item.value = GsonUtils.toJson(res) }
            }
            // Alpha and colour pass refreshRow as a live callback, so the row and the preview
            // follow the editor while it is open. The wait ends on the event that the given
            // continuation class listens for.
            MarkItemType.Alpha -> showAndWait(EditAlphaPop(item, this) { refreshRow(item) }, ::PopupDismissContinuation)
            MarkItemType.Color -> showAndWait(EditColorPop(item, this) { refreshRow(item) }, ::PopupShowContinuation)
            MarkItemType.QrCode -> showAndWait(EditQrCodeStylePop(this, item), ::PopupConfirmContinuation)
            MarkItemType.WorkPhotoNum -> if (!editWorkStart(item)) return
            // A null result returns before the value is touched.
            MarkItemType.Plate -> item.value = PlatEditPop(this, item).showWithResult() ?: return
            // The pop's result is not checked, so this branch always reaches the re-post.
            MarkItemType.TagImage -> TagEditPop(this, item).showWithResult()
            MarkItemType.Signature -> {
                // A null result from the paint screen leaves the signature as it was.
                val image = paintRequest.request() ?: return
                // An empty drawing clears the signature.
                item.value = image.ifEmpty { null }
            }
            MarkItemType.PHOTO_LINE -> {
                val res = PhotoLineChooser(this, item.photoLineValue).showWithResult() ?: return
                item.setObjectValue(res)
            }
            MarkItemType.USER_CARD -> {
                // The card is kept by UserCardManager; onResume redraws the rows.
                startActivity(Intent(this, UserCardActivity::class.java))
                // Returns without a re-post. onResume's notifyDataSetChanged redraws the rows
                // after the card screen closes.
                return
            }
            MarkItemType.SELECT_IMAGE -> {
                // Suspends until the gallery callback resumes with a path. A null path ends the
                // edit.
                val path = suspendCoroutine<String?> {
                    PictureSelectorHelper.instance().openGalleryResult(this, PictureSelectCallback(it))
                } ?: return
                // The copy runs on the IO dispatcher. A failed Result returns without a re-post.
                withContext(Dispatchers.IO) { copySelectedImage(path, item) }.getOrNull() ?: return
            }
            else -> {
                // Style items open the style pop. Any other unhandled type does nothing.
                if (MarkItemType.isStyleItem(item.type)) ShowStylePopCoroutine(this)()
                return
            }
        }
        itemEdited(item)
    }

    /** Time row: date, format and highlight; a template with time styles asks for the style too. */
    private suspend fun editDate(model: WaterMarkModel, item: MarkItemModel): Boolean {
        val start = Calendar.getInstance().apply {
            // The start time comes from the photo's ownerTime, then a time already picked on this
            // screen, then the matching GlobalData time, where 0 counts as unset. For example,
            // with no ownerTime, no pending time, an "event" item and mark39EventTime 0, the
            // picker starts at the current time.
            timeInMillis = model.ownerTime ?: pendingTime?.second ?: if (item.className == "event") {
                GlobalData.mark39EventTime.takeIf { it != 0L } ?: System.currentTimeMillis()
            } else {
                GlobalData.myWatermarkTime.takeIf { it != 0L } ?: System.currentTimeMillis()
            }
        }
        val highLight = if (item.isSupportFeature("highlight")) item.getFeatureValue("highlight") == true else null
        // The format falls back from the item to the model to "yyyy-MM-dd HH:mm". A null result
        // means cancel and returns false.
        val res = EditDatePopup(
            this, start, item.dateFormat ?: model.dateFormat ?: "yyyy-MM-dd HH:mm", highLight,
            model.allowCustomDateFmt
        ).showWithResult() ?: return false
        // The returned format is stored only when the template allows custom formats.
        if (model.allowCustomDateFmt) item.dateFormat = res.format
        res.highLight?.let { item.setFeatureValue("highlight", it) }
        val time = res.date.timeInMillis
        // A photo being edited carries its own time; the camera's marks run on from GlobalData.
        if (model.ownerTime != null) model.ownerTime = time else pendingTime = (item.className == "event") to time
        markData = true
        // The style pop opens only after the date is stored, and only for items that support
        // timeStyle.
        if (item.isSupportFeature("timeStyle")) {
            showAndWait(EditTimeStylePop(this, item, model.moduleId), ::PopupOkContinuation)
        }
        return true
    }

    /** 今日拍照: the time work started ("HH:mm,count"); the count is kept. */
    private suspend fun editWorkStart(item: MarkItemModel): Boolean {
        // For example, "08:30,5" gives the time 08:30 and the count 5. After picking 09:05, the
        // value becomes "09:05,5".
        val old = TakeNumModel.parse(item.value?.toString() ?: "")
        val calendar = Calendar.getInstance().apply {
            // If the old time cannot be parsed, for example from an empty value, the picker keeps
            // the current time.
            runCatching {
                val parts = old.time.split(":")
                set(Calendar.HOUR_OF_DAY, parts[0].toInt())
                set(Calendar.MINUTE, parts[1].toInt())
            }
        }
        // Set only by onConfirm. A dismissal without confirm leaves it null, and editWorkStart
        // returns false.
        var picked: Calendar? = null
        val popup = TimePickerPopup(this).setCalendar(calendar).apply {
            listener = object : OnTimeSelectListener {
                override fun onTimeChanged(time: Calendar) {}
                override fun onConfirm(time: Calendar) {
                    picked = time
                }
            }
        }
        showAndWait(popup, ::PopupDismissContinuation)
        val time = picked ?: return false
        // Locale.US keeps the digits ASCII, and %02d pads values such as 9 to "09".
        item.value = String.format(
            Locale.US, "%02d:%02d,%d",
            time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), old.count
        )
        return true
    }

    /** Redraws the row of [item] and the watermark while an editor changes it live. */
    private fun refreshRow(item: MarkItemModel) {
        // A negative position means the row is not shown, so only the watermark is re-posted.
        val position = itemAdapter.getItemPosition(item)
        if (position >= 0) itemAdapter.notifyItemChanged(position)
        waterMarkLiveData.value = currentWaterMark()
    }

    /**
     * Gives the same model and live data to callers that hold an EditMarkActivity.
     */
    companion object {
        fun currentWaterMark(activity: EditMarkActivity): WaterMarkModel? = activity.currentWaterMark()

        fun waterMarkLiveData(activity: EditMarkActivity): MutableLiveData<WaterMarkModel?> =
            activity.waterMarkLiveData
    }
}
