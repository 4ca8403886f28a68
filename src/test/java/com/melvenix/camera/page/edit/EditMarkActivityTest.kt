/*
 * Drives the watermark editor through Robolectric. Each test picks a template by id, makes it the
 * manager's current model and launches EditMarkActivity. It then taps a row in the editor's list,
 * fills in the popup that opens, and checks three things: the row item's stored value, the row's
 * shown text, and the texts of a fresh watermark view built from the editor's model. Almost every
 * interaction is followed by AppTestSupport.runFor, so popups can appear and asynchronous work can
 * land before the next step reads the views. setUp prepares the shared backend, location and
 * weather state; tearDown destroys every controller recorded in opened.
 */
package com.melvenix.camera.page.edit

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.BasePopupView
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.AppTestSupport.find
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.edit.common.AzimuthEditPop
import com.melvenix.camera.page.edit.common.EditAlphaPop
import com.melvenix.camera.page.edit.common.EditBackgroundPop
import com.melvenix.camera.page.edit.common.EditBianHaoPop
import com.melvenix.camera.page.edit.common.EditColorPickerPop
import com.melvenix.camera.page.edit.common.EditColorPop
import com.melvenix.camera.page.edit.common.EditCustomAddPop
import com.melvenix.camera.page.edit.common.EditImprintPop
import com.melvenix.camera.page.edit.common.EditInputPop
import com.melvenix.camera.page.edit.common.EditQrCodeStylePop
import com.melvenix.camera.page.edit.common.EditRemarkPop
import com.melvenix.camera.page.edit.common.EditWeatherPop
import com.melvenix.camera.page.edit.common.HaibaEditPop
import com.melvenix.camera.page.edit.common.SpeedEditPop
import com.melvenix.camera.page.edit.time.TimePickerPopup
import com.melvenix.camera.page.edit.user.UserCardActivity
import com.melvenix.camera.page.edit.user.UserCardManager
import com.melvenix.camera.page.edit.user.UserCardStore
import com.melvenix.camera.page.map.AddressSelectChooser
import com.melvenix.camera.page.map.MapChooser
import com.melvenix.camera.page.map.PhotoLineChooser
import com.melvenix.camera.page.map.PhotoLineView
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.MarkConstants
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import data.store.AddressUsed
import com.melvenix.camera.watermark.WaterMarkFactory
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.camera.widget.AlignmentTextView
import com.melvenix.camera.widget.WaterMarkBgView
import com.melvenix.wms.fields.address.AddressChooser
import com.melvenix.wms.fields.brand.views.BrandImageChooser
import com.melvenix.wms.fields.brand.views.EditBrandStyle
import com.melvenix.wms.fields.date.EditDatePopup
import com.melvenix.wms.fields.latlng.EditLatLngPopup
import com.melvenix.wms.fields.latlng.LocationManager
import com.melvenix.wms.fields.latlng.SimpleLocation
import com.melvenix.wms.fields.plate.PlatEditPop
import com.melvenix.wms.fields.plate.PlateData
import com.melvenix.wms.fields.plate.PlateStore
import com.melvenix.wms.fields.tag.TagEditPop
import com.melvenix.wms.paint.PaintActivity
import com.melvenix.wms.qrmap.QrCodeMapStore
import com.melvenix.wms.views.VDHLayout
import androidx.core.view.isVisible
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import top.defaults.colorpicker.ColorPickerView

/** Jobs 10–29: the watermark editor, its rows and their editors, from the current template. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class EditMarkActivityTest {
    /**
     * Assigned only by launch; rows, adapter, item, holder and popup all read it, so calling any
     * of them before open or launch throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: EditMarkActivity
    /**
     * Holds every controller that tearDown must take down. The PaintActivity controller in the
     * signature test is not added here, so that test destroys it itself.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun tearDown() {
        // Follows Android's own shutdown order for each activity: pause, then stop, then destroy.
        opened.forEach { it.pause().stop().destroy() }
        // GlobalData is static and outlives the test instance, so this time is reset to keep one
        // test's value from leaking into the next.
        GlobalData.myWatermarkTime = 0L
    }

    @Before
    fun setUp() {
        AppTestSupport.backend()
        AppSettings.setPrivacyAgree(true)
        val app = RuntimeEnvironment.getApplication()
        // A fresh process: the utilities' start-up provider binds them to this application.
        Utils.init(app)
        // Granted up front so the location paths run without a permission prompt in any test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // As the main screen does on start: register the device, which gives the free uses.
        UserManager.getDeviceId(app)
        UserManager.upLoadEquipment()
        // Registration completes asynchronously, so the wait only ends once the free count has
        // risen above 1.
        AppTestSupport.runFor(3000) { AppSettings.getFreeCount() > 1 }
        LocationManager.updateWeather("北京市")
        // Weather rows and marks in later tests read myWatermarkWeather, so setUp waits until it
        // is non-null.
        AppTestSupport.runFor(3000) { GlobalData.myWatermarkWeather != null }
        // The last fix the AMap host gave, as the app keeps it.
        LocationManager.saveLocation(SimpleLocation(39.9087, 116.3975, 50.0, 90f, 1f, "中国", "北京市", "北京市",
            "东城区", "东长安街", "北京市东城区东长安街1号", "天安门", "天安门"))
    }

    /** Selects template [id] and opens the editor. */
    private fun open(id: String): EditMarkActivity {
        // The order matters: launch opens the editor on whatever select made current.
        select(id)
        return launch()
    }

    private fun select(id: String) {
        // first throws NoSuchElementException for an id no template carries. Default data is
        // applied before the newest data, and the result is what the editor will edit.
        val model = WaterMarkManager.templateModels.first { it.moduleId.toString() == id }.deepCopy(false)
            .applyDefaultData().applyNewestData(true)
        // Records the id as last used. The restart checks later read it back through
        // AppSettings.getLastUseMarkNew.
        WaterMarkManager.markLastUsed(id)
        WaterMarkManager.updateCurrent(model)
    }

    /** Opens the editor on the selected watermark, as a tap on it does. */
    private fun launch(): EditMarkActivity {
        // setup takes the activity through create, start and resume, and the controller goes into
        // opened so tearDown destroys it.
        activity = Robolectric.buildActivity(EditMarkActivity::class.java).setup().also { opened += it }.get()
        // Lets work posted after resume run, so the row list is bound before any holder lookup.
        AppTestSupport.runFor(200)
        return activity
    }

    /**
     * Looked up on each use, so it always refers to the current activity's list.
     */
    private val rows get() = activity.findViewById<RecyclerView>(R.id.item_rl)
    private val adapter get() = rows.adapter as ItemAdapter
    /**
     * Throws NoSuchElementException when no row has the key.
     */
    private fun item(key: String) = adapter.data.first { it.key == key }

    /**
     * The key must exist. RecyclerView only holds view holders for attached positions, so the list
     * is scrolled to the row and the looper is run before the holder is fetched.
     */
    private fun holder(key: String): ItemViewHolder {
        val i = adapter.data.indexOfFirst { it.key == key }
        rows.scrollToPosition(i)
        AppTestSupport.runFor(100)
        return rows.findViewHolderForAdapterPosition(i) as ItemViewHolder
    }

    /** Taps the row [key] and returns the popup it opens. */
    private inline fun <reified T : BasePopupView> tapRow(key: String): T {
        // Clicks the row itself. The 600 ms wait lets the popup finish appearing before popup
        // looks for it among the content view's children.
        holder(key).itemView.performClick()
        AppTestSupport.runFor(600)
        return popup()
    }

    /**
     * Popups are added as children of android.R.id.content. last picks the most recently added one
     * of type T, so the newer of two open popups wins. None of that type throws
     * NoSuchElementException.
     */
    private inline fun <reified T : BasePopupView> popup(): T {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<T>().last()
    }

    private fun click(v: View) {
        // The same 600 ms settle as tapRow, so a popup that opens or closes on this click is in
        // place before the next read.
        v.performClick()
        AppTestSupport.runFor(600)
    }

    private fun switchOn(key: String) {
        // The switch toggles, so it is clicked only when the item is off. Calling this on a row
        // that is already on leaves it on.
        if (!item(key).isSwitch) click(holder(key).itemBinding.switchLanguage)
    }

    /**
     * Reads the bound holder's value text, which can differ from the item's stored value (see the
     * plate row).
     */
    private fun rowText(key: String) = holder(key).itemBinding.tvValue.text.toString()

    /** The texts [view] shows. */
    private fun texts(view: View): String {
        // Depth-first walk. A view that isn't VISIBLE is skipped along with its whole subtree.
        // Each TextView adds its text plus a newline, so a test can match "text\n" as a whole
        // line.
        val out = StringBuilder()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) out.append(v.text).append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out.toString()
    }

    /** The watermark drawn from [model], laid out. */
    private fun mark(model: WaterMarkModel? = activity.currentWaterMark()): View {
        // Builds a new view rather than reading the editor's preview. The default model is the
        // editor's own copy, which stays apart from the manager's current model until completion.
        // The !! fails if the factory gives null.
        val view = WaterMarkFactory.createWaterMarkView(activity, null, model)!!
        // AT_MOST lets the mark take its wrap size, capped at 1080 by 1920 px. Laying it out at
        // the origin then gives every child a position and size, which the layout and drawing
        // checks need.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    /** The texts the watermark drawn from [model] shows. */
    private fun markTexts(model: WaterMarkModel? = activity.currentWaterMark()) = texts(mark(model))

    /**
     * A tap on a mark hosted in a VDHLayout starts EditMarkActivity; only the started class is
     * checked, and the editor is then launched directly. An edit stays in the editor's model until
     * completion. After completion it is in the manager's current model and survives resolving the
     * last-used template, as a restart would.
     */
    @Test
    fun tapOnWatermarkOpensEditorAndCompleteKeepsEditAfterRestart() {
        select("8")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened += it }.get()
        val vdh = VDHLayout(host)
        host.setContentView(vdh)
        val mark = WaterMarkFactory.createWaterMarkView(host, vdh, WaterMarkManager.getCurrent())!!
        vdh.applyMarkToView(mark)
        mark.performClick()
        AppTestSupport.runFor(300)
        assertEquals(EditMarkActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        launch()
        val input = tapRow<EditInputPop>("拍摄人")
        input.binding.et.setText("张三")
        click(input.binding.tvComplete)
        switchOn("拍摄人")
        assertEquals("张三", rowText("拍摄人"))
        assertTrue(markTexts().contains("张三"))
        // Before completion the manager's current model holds no item with the typed value; only
        // the editor's copy does.
        assertFalse(WaterMarkManager.getCurrent()!!.items!!.any { it.value == "张三" })

        click(activity.findViewById(R.id.bt_complete))
        assertTrue(activity.isFinishing)
        assertEquals("张三", WaterMarkManager.getCurrent()!!.items!!.first { it.key == "拍摄人" }.value)
        // a restart selects the last used template from what was kept
        val restarted = WaterMarkManager.resolveModelWithOld(AppSettings.getLastUseMarkNew(), false, null)!!
        assertEquals("张三", restarted.items!!.first { it.key == "拍摄人" }.value)
    }

    /**
     * Input of only spaces counts as empty. The editor shows a toast, leaves the row's value
     * unchanged, and keeps the popup open for another try.
     */
    @Test
    fun emptyInputIsRefusedAndLeavesTheRow() {
        open("8")
        val before = item("备注").value
        val input = tapRow<EditInputPop>("备注")
        input.binding.etBig.setText("   ")
        click(input.binding.tvComplete)
        assertEquals("请输入内容", AppTestSupport.lastToast())
        assertEquals(before, item("备注").value)
        assertTrue(input.isShown)
    }

    /**
     * Template 42's mark shows its hint as a whole line and never the text "null". Its hours,
     * minutes and seconds sit on one row in reading order.
     */
    @Test
    fun template42ShowsItsHintUntilTheContentIsSetAndReadsItsTimeOnOneLine() {
        open("42")
        val hint = markTexts()
        assertTrue(hint, hint.contains("请输入内容…\n"))
        assertFalse(hint, hint.contains("null"))
        // hour, colon, minute, colon, second: side by side, left to right
        val mark = mark()
        // Each position is the sum of left and top over the view and its ancestors, stopping
        // before mark, which gives coordinates relative to the mark. For example, a view at left
        // 10 inside a child at left 100 gives x 110. An id with no view yields (0, 0).
        val time = listOf(R.id.tv_hours, R.id.tv_mil, R.id.tv_seconds).map { id ->
            generateSequence(mark.findViewById<View>(id)) { it.parent as? View }.takeWhile { it !== mark }
                .fold(0 to 0) { (x, y), v -> x + v.left to y + v.top }
        }
        // One distinct y means all three fields share a row.
        assertEquals(1, time.map { it.second }.distinct().size)
        // Strictly increasing x means hours come before minutes, and minutes before seconds.
        assertTrue(time.toString(), time.zipWithNext().all { (a, b) -> a.first < b.first })

        val input = tapRow<EditInputPop>("内容")
        input.binding.et.setText("设备巡检")
        click(input.binding.tvComplete)
        val content = markTexts()
        // The trailing newline makes the content a whole TextView's text, not part of one.
        assertTrue(content, content.contains("设备巡检\n"))
    }

    /**
     * The footer's add button opens EditCustomAddPop. A title and content add one row keyed by the
     * title. Tapping that row reopens the same popup with a delete button, which brings the count
     * back.
     */
    @Test
    fun customRowIsAddedAndRemoved() {
        open("8")
        val count = adapter.data.size
        click(adapter.footerLayout!!.findViewById(R.id.add_tv))
        val add = popup<EditCustomAddPop>()
        add.binding.etTitle.setText("班组")
        add.binding.etContent.setText("一班")
        click(add.binding.tvComplete)
        assertEquals(count + 1, adapter.data.size)
        assertEquals("一班", rowText("班组"))
        assertTrue(markTexts().contains("一班"))

        val edit = tapRow<EditCustomAddPop>("班组")
        click(edit.binding.tvDelete)
        assertEquals(count, adapter.data.size)
        assertFalse(markTexts().contains("一班"))
    }

    /**
     * With nothing installed on the test device to hand the chat to, the editor answers the
     * customer-service tap with its upgrade toast.
     */
    @Test
    fun customerServiceSaysWhenWeChatIsMissing() {
        open("8")
        AppTestSupport.tap(activity.window.decorView, "联系客服")
        assertEquals("您的微信版本过低，请升级微信后重试", AppTestSupport.lastToast())
    }

    /** Opens the style popup at the tab [tab] and taps the colour at [position] in its list [colours]. */
    private fun pickStyleColour(tab: (EditMarkStylePop) -> View, colours: (EditMarkStylePop) -> RecyclerView, position: Int): EditMarkStylePop {
        // Opens the style popup from the subtitle and switches to the given tab. The list is then
        // scrolled so the holder at position exists, and the popup is returned still open so the
        // caller can set more before completing.
        click(activity.findViewById(R.id.tv_sub_title))
        val style = popup<EditMarkStylePop>()
        click(tab(style))
        val list = colours(style)
        list.scrollToPosition(position)
        AppTestSupport.runFor(100)
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
        return style
    }

    /**
     * Items of type 16 hold the theme colour and type 26 the alpha. The colour list is expected to
     * follow MarkConstants.defaultColor, so position 2 maps to defaultColor[2]. The alpha bar's
     * progress of 40 is stored as the string "40".
     */
    @Test
    fun stylePopupChangesThemeColourAndAlpha() {
        open("103")
        val before = activity.currentWaterMark()!!.items!!.first { it.type == 16 }.value
        val style = pickStyleColour({ it.viewBinding.rbThemeColor }, { it.viewBinding.recyclerThemeColor }, 2)
        click(style.viewBinding.rbAlpha)
        style.viewBinding.alphaSb.progress = 40
        click(style.viewBinding.btComplete)
        val items = activity.currentWaterMark()!!.items!!
        // Without this, a template already on that colour would pass even if the pick did nothing.
        assertTrue(before != MarkConstants.defaultColor[2].colorValue)
        assertEquals(MarkConstants.defaultColor[2].colorValue, items.first { it.type == 16 }.value)
        assertEquals("40", items.first { it.type == 26 }.value)
    }

    /**
     * The width bar at its maximum is stored as three quarters of the app screen width. If that
     * width were 411 px, scaleW would be (411 × 0.75).toInt() = 308. Opening the occlusion view
     * twice, 1500 ms apart, must leave a single mark in it, not two.
     */
    @Test
    fun stylePopupWidthStopsAtItsMaximumAndOcclusionShowsOneMark() {
        open("9")
        click(activity.findViewById(R.id.tv_sub_title))
        val style = popup<EditMarkStylePop>()
        // the width bar dragged to its right end gives three quarters of the screen
        style.viewBinding.sbW.progress = style.viewBinding.sbW.max
        click(style.viewBinding.rbAlpha)
        click(style.viewBinding.llAlphaOcc)
        AppTestSupport.runFor(1500)
        click(style.viewBinding.llAlphaOcc)
        assertEquals(1, style.viewBinding.occWaterView.childCount)
        click(style.viewBinding.btComplete)
        assertEquals((ScreenUtils.getAppScreenWidth() * 0.75).toInt(), activity.currentWaterMark()!!.scaleW)
    }

    /**
     * The colour picked from the list replaces the stored type-16 value, even when the template
     * starts without a real colour.
     */
    @Test
    fun stylePopupTakesAColourOnATemplateWhoseThemeColourIsNoColour() {
        // template 101 keeps "default" as its theme colour until one is picked
        open("101")
        click(pickStyleColour({ it.viewBinding.rbThemeColor }, { it.viewBinding.recyclerThemeColor }, 2).viewBinding.btComplete)
        assertEquals(MarkConstants.defaultColor[2].colorValue, activity.currentWaterMark()!!.items!!.first { it.type == 16 }.value)
    }

    @Test
    fun theDateLineLeavesTheWeatherOutWhenItIsSwitchedOff() {
        // Both templates are checked in turn. Each open replaces activity, and both controllers
        // stay in opened for teardown.
        for (id in listOf("44", "101")) {
            open(id)
            click(holder("天气").itemBinding.switchLanguage)
            assertFalse(item("天气").isSwitch)
            val texts = markTexts()
            // With the weather off, the date line must not show the literal text "null" where the
            // weather would be.
            assertFalse(texts, texts.contains("null"))
        }
    }

    /**
     * NATIVE graphics mode is needed so draw really renders text pixels into the bitmap. The
     * picked text colour is stored in the item of type 17 and parsed with Color.parseColor.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the key as drawn
    fun template49RowKeysTakeThePickedTextColour() {
        open("49")
        click(pickStyleColour({ it.viewBinding.rbTextColor }, { it.viewBinding.recyclerTextColor }, 3).viewBinding.btComplete)
        val picked = Color.parseColor(activity.currentWaterMark()!!.items!!.first { it.type == 17 }.value as String)
        // the most opaque pixel of the first key, as the mark draws it
        val key = mark().find(AlignmentTextView::class.java)!!
        val drawn = Bitmap.createBitmap(key.width, key.height, Bitmap.Config.ARGB_8888).also { key.draw(Canvas(it)) }
        val ink = IntArray(key.width * key.height).also { drawn.getPixels(it, 0, key.width, 0, 0, key.width, key.height) }
            .maxBy { Color.alpha(it) }
        // The key must be drawn more than half opaque. Each channel must lie within 24 of the
        // picked colour, so a picked red of 200 accepts anything from 177 to 223.
        assertTrue(Integer.toHexString(ink), Color.alpha(ink) > 128 &&
            listOf(Color::red, Color::green, Color::blue).all { c -> Math.abs(c(ink) - c(picked)) < 24 })
    }

    /** Drags a wheel down by one row, as a user turns it back by one value. */
    private fun turnBack(wheel: View) {
        // Gestures start at the wheel's centre. The first move exceeds the touch slop by one
        // pixel, so the wheel treats the gesture as a scroll, not a tap.
        val x = wheel.width / 2f
        val y = wheel.height / 2f
        val slop = ViewConfiguration.get(wheel.context).scaledTouchSlop + 1f
        var t = 0L
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to slop,
            MotionEvent.ACTION_MOVE to slop + wheel.height / 5f, MotionEvent.ACTION_UP to slop + wheel.height / 5f)) {
            // The down time is 0 and each event is 1000 ms after the last. This keeps the speed
            // far too low for a fling, so the wheel moves by the drag alone.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, t, action, x, y + dy, 0))
            t += 1000
        }
        AppTestSupport.runFor(300)
    }

    /**
     * Opens the format step, scrolls so the holder at position exists, clicks it, then confirms
     * the format list. The date popup itself stays open.
     */
    private fun pickDateFormat(date: EditDatePopup, position: Int) {
        click(date.viewBinding.fmtPickAction)
        date.viewBinding.formatRv.scrollToPosition(position)
        AppTestSupport.runFor(100)
        click(date.viewBinding.formatRv.findViewHolderForAdapterPosition(position)!!.itemView)
        click(date.viewBinding.formatOk)
    }

    /**
     * Turning the day wheel back once and taking format position 0 gives "yyyy-MM-dd". In the
     * work-start picker, turning its first wheel back gives the stored "08:00,0" and a longer row
     * text. The edited day then appears in the manager's model once the edit is completed.
     */
    @Test
    fun timeRowsTakePickedDayFormatAndWorkStart() {
        open("8")
        val date = tapRow<EditDatePopup>("时间")
        turnBack(date.viewBinding.datePicker.findViewById(R.id.dayWheel))
        pickDateFormat(date, 0)
        click(date.viewBinding.confirmBtn)
        assertEquals("yyyy-MM-dd", item("时间").dateFormat)

        val work = tapRow<TimePickerPopup>("今日拍照")
        turnBack(work.binding.timePicker.findViewById(R.id.yearWheel))
        click(work.binding.tvConfirm)
        assertEquals("08:00,0", item("今日拍照").value)
        assertEquals("08:00上班,还没有拍照", rowText("今日拍照"))

        // the picked day runs on in the camera's marks once the edit is completed
        click(activity.findViewById(R.id.bt_complete))
        // Only the day of the month changes. From the 1st it goes to the last day of the same
        // month: 1 March becomes 31 March, not 28 February.
        val day = Calendar.getInstance().apply {
            val d = get(Calendar.DAY_OF_MONTH)
            set(Calendar.DAY_OF_MONTH, if (d == 1) getActualMaximum(Calendar.DAY_OF_MONTH) else d - 1)
        }
        assertTrue(markTexts(WaterMarkManager.getCurrent()).contains(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.time)))
    }

    /**
     * Format position 3 is stored as "yyyy-MM-dd EEEE". It comes back from the kept model after
     * completion, a relaunched editor shows the same row text, and the reopened popup titles the
     * date in that pattern.
     */
    @Test
    fun dateStyleRoundTripsThroughTheKeptWatermark() {
        open("8")
        val date = tapRow<EditDatePopup>("时间")
        pickDateFormat(date, 3)
        click(date.viewBinding.confirmBtn)
        val shown = rowText("时间")
        click(activity.findViewById(R.id.bt_complete))

        // after a restart the kept watermark comes back with the style and shows the same text
        val kept = WaterMarkManager.resolveModel(AppSettings.getLastUseMarkNew(), false)!!
        assertEquals("yyyy-MM-dd EEEE", kept.items!!.first { it.key == "时间" }.dateFormat)
        launch()
        assertEquals(shown, rowText("时间"))
        val again = tapRow<EditDatePopup>("时间")
        assertEquals(SimpleDateFormat("yyyy-MM-dd EEEE", Locale.getDefault()).format(Date(GlobalData.myMarkTimeStamp)),
            again.viewBinding.dTitle.text.toString())
    }

    /**
     * isShown is false for a view that is hidden or whose ancestors are, so the format step must
     * hide the pickers and the date confirm button.
     */
    @Test
    fun dateFormatStepHidesTheDateStep() {
        open("8")
        val date = tapRow<EditDatePopup>("时间")
        click(date.viewBinding.fmtPickAction)
        assertTrue(date.viewBinding.formatRv.isShown)
        assertFalse(date.viewBinding.datePicker.isShown || date.viewBinding.timePicker.isShown || date.viewBinding.confirmBtn.isShown)
    }

    /**
     * Each group is zero-padded to a fixed width: 4, 3 and 4 digits. So "7" becomes "0007", "12"
     * becomes "012" and "345" becomes "0345". The row joins the list with hyphens, and the joined
     * form becomes the first history entry.
     */
    @Test
    fun serialNumberKeepsThreePaddedGroups() {
        open("8")
        val num = tapRow<EditBianHaoPop>("编号")
        num.binding.et1.setText("7")
        num.binding.et2.setText("12")
        num.binding.et3.setText("345")
        click(num.binding.tvComplete)
        assertEquals(listOf("0007", "012", "0345"), item("编号").value)
        assertEquals("0007-012-0345", rowText("编号"))
        // the history offers the number again
        val again = tapRow<EditBianHaoPop>("编号")
        assertEquals("0007-012-0345", again.binding.hsRl.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_history).text)
    }

    /**
     * Format position 2 sets the stored jwdFormat. The typed coordinates, hemisphere letters
     * included, are kept as typed and joined with a comma in both the row and the mark.
     */
    @Test
    fun latLngRowTakesFormatAndTypedCoordinates() {
        open("8")
        val pop = tapRow<EditLatLngPopup>("经纬度")
        val formats = pop.viewBinding.formatRv
        click(formats.findViewHolderForAdapterPosition(2)!!.itemView)
        click(pop.viewBinding.confirmBtn)
        pop.viewBinding.latEt.setText("30.123456°N")
        pop.viewBinding.lngEt.setText("120.654321°E")
        click(pop.viewBinding.tvComplete)
        assertEquals("dddddd°L,dddddd°L", item("经纬度").jwdFormat)
        assertEquals("30.123456°N,120.654321°E", rowText("经纬度"))
        assertTrue(markTexts().contains("30.123456°N,120.654321°E"))
    }

    /**
     * Each editor appends its unit: metres after the altitude, the unit chosen by item1 after the
     * speed, and a degree sign after the azimuth. The rows are switched on afterwards so the mark
     * draws them.
     */
    @Test
    fun altitudeSpeedAndAzimuthTakeTheirUnits() {
        open("8")
        val alt = tapRow<HaibaEditPop>("海拔")
        alt.binding.et.setText("120")
        click(alt.binding.tvComplete)
        val speed = tapRow<SpeedEditPop>("速度")
        speed.binding.editText.setText("36")
        click(speed.binding.item1)
        click(speed.binding.tvComplete)
        val az = tapRow<AzimuthEditPop>("方位角")
        az.binding.editText.setText("西南45")
        click(az.binding.completeText)
        listOf("海拔", "速度", "方位角").forEach(::switchOn)
        assertEquals(listOf("120米", "36公里/小时", "西南45°"), listOf("海拔", "速度", "方位角").map { rowText(it) })
        val mark = markTexts()
        assertTrue(mark, mark.contains("120米") && mark.contains("36公里/小时") && mark.contains("西南45°"))
    }

    /**
     * Choosing item1 in the imprint popup makes its text the row's value and prints it on the
     * mark.
     */
    @Test
    fun imprintTakesTheSecondText() {
        open("8")
        val pop = tapRow<EditImprintPop>("水印印记")
        click(pop.binding.item1)
        click(pop.binding.tvComplete)
        assertEquals("好修改水印相机已验证考勤信息真实性", rowText("水印印记"))
        assertTrue(markTexts().contains("好修改水印相机已验证考勤信息真实性"))
    }

    /**
     * A typed address is stored as the row's value. On the next opening it is the one entry in the
     * history list, while the favourites list stays empty.
     */
    @Test
    fun addressRowTakesTypedAddress() {
        open("8")
        val pop = tapRow<AddressChooser>("地点")
        pop.viewBinding.address.setText("北京市东城区王府井大街1号")
        click(pop.viewBinding.saveText)
        assertEquals("北京市东城区王府井大街1号", item("地点").value)
        assertTrue(markTexts().contains("北京市东城区王府井大街1号"))
        // the next opening lists it under 历史, and 收藏 stays empty
        val again = tapRow<AddressChooser>("地点")
        // The cast to AddressUsed throws if either list holds any other type.
        fun listed(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as AddressUsed).data }
        assertEquals(listOf("北京市东城区王府井大街1号"), listed(again.viewBinding.historyList))
        assertEquals(listOf<String>(), listed(again.viewBinding.collectList))
    }

    /**
     * Template 104 drops the place row from the mark once it is switched off, but keeps the
     * weather row.
     */
    @Test
    fun template104DropsTheRowSwitchedOff() {
        open("104")
        click(holder("地点").itemBinding.switchLanguage)
        assertFalse(item("地点").isSwitch)
        // the watermark on a window: the place's row is gone, the weather's stays
        val mark = mark().also { activity.addContentView(it, ViewGroup.LayoutParams(-2, -2)) }
        assertFalse(mark.findViewById<View>(R.id.tv_address).isShown)
        assertTrue(mark.findViewById<View>(R.id.tv_weather).isShown)
    }

    /**
     * The font chosen in the address popup's font tab is stored as the row's addressFont. After
     * completion the manager's mark gives the address text exactly one TypefaceSpan.
     */
    @Test
    fun addressFontTabOfTemplate51SetsTheFontOfTheMarksAddress() {
        open("51")
        val pop = tapRow<AddressChooser>("地点")
        val tabs = pop.viewBinding.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "字体" }.select()
        AppTestSupport.runFor(300)
        // Position 2 in the font list maps to "fonts/akshar.ttf".
        click(pop.viewBinding.fontList.findViewHolderForAdapterPosition(2)!!.itemView)
        pop.viewBinding.address.setText("北京市·天安门")
        click(pop.viewBinding.saveText)
        assertEquals("fonts/akshar.ttf", item("地点").addressFont)
        click(activity.findViewById(R.id.bt_complete))

        // the camera screen's watermark draws the address's separator in that font
        val address = mark(WaterMarkManager.getCurrent()).find(TextView::class.java) { it.text.toString() == "北京市·天安门" }!!.text as Spanned
        assertEquals(1, address.getSpans(0, address.length, TypefaceSpan::class.java).size)
    }

    /**
     * A rebuilt weather list is fetched. Its second entry becomes a one-element list value.
     * Template 31's icon popup takes up to three fields; an empty one is left out, and the kept
     * two are joined by a space on the mark.
     */
    @Test
    fun weatherRowsTakeFetchedAndTypedWeather() {
        open("8")
        val pop = tapRow<EditWeatherPop>("天气")
        click(pop.binding.tvRebuild)
        // Waits for more than one entry, since the entry at index 1 is the one clicked.
        AppTestSupport.runFor(3000) { pop.binding.hsRl.adapter!!.itemCount > 1 }
        pop.binding.hsRl.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        click(pop.binding.tvComplete)
        assertEquals(listOf("晴 22℃ 北风3级"), item("天气").value)
        assertTrue(markTexts().contains("晴 22℃ 北风3级"))

        open("31")
        val icon = tapRow<BasePopupView>("天气")
        icon.findViewById<TextView>(R.id.tianqi_et_1).text = "18℃"
        icon.findViewById<TextView>(R.id.tianqi_et_2).text = "多云"
        // The emptied third field is absent from the stored list.
        icon.findViewById<TextView>(R.id.tianqi_et_3).text = ""
        click(icon.findViewById(R.id.tv_complete))
        assertEquals(listOf("18℃", "多云"), item("天气").value)
        switchOn("天气")
        assertTrue(markTexts().contains("18℃ 多云"))
    }

    /**
     * A remark typed into the large field on template 8, and a quick tag on template 111, each
     * appear in their row and on the mark once the row is on.
     */
    @Test
    fun remarkAndQuickTagsTakeTheirText() {
        open("8")
        val remark = tapRow<EditInputPop>("备注")
        remark.binding.etBig.setText("材料已验收")
        click(remark.binding.tvComplete)
        switchOn("备注")
        assertEquals("材料已验收", rowText("备注"))
        assertTrue(markTexts().contains("材料已验收"))

        open("111")
        val tag = tapRow<EditRemarkPop>("快捷备注")
        tag.binding.etTitle.setText("已完成")
        click(tag.binding.tvComplete)
        switchOn("快捷备注")
        assertEquals("已完成", rowText("快捷备注"))
        assertTrue(markTexts().contains("已完成"))
    }

    /** Drags [view] by (dx, dy), as a finger does. */
    private fun drag(view: View, dx: Float, dy: Float) {
        // Sends eleven events 100 ms apart: a down at the centre, nine moves at tenths of the
        // offset, and an up at the full offset. With dx 150, x runs centre, +15, +30 and so on up
        // to +150. With no offset it is a press and release in place.
        val x = view.width / 2f
        val y = view.height / 2f
        var t = 0L
        for (i in 0..10) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(0, t, action, x + dx * i / 10, y + dy * i / 10, 0))
            t += 100
        }
        AppTestSupport.runFor(300)
    }

    /**
     * Picking the first market image waits for the brand style popup. Completing it stores a
     * non-empty image file, switches the row on, and shows the row's pqtAdd view.
     */
    @Test
    fun brandRowTakesMarketImageWithItsStyle() {
        open("8")
        val chooser = tapRow<BrandImageChooser>("品牌图")
        AppTestSupport.runFor(3000) { chooser.viewBinding.marketBrandRv.adapter!!.itemCount > 0 }
        chooser.viewBinding.marketBrandRv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image).performClick()
        // The style popup is added asynchronously after the image click, so the test waits for it
        // before reading it.
        AppTestSupport.runFor(3000) { activity.findViewById<ViewGroup>(android.R.id.content).children.any { it is EditBrandStyle } }
        val style = popup<EditBrandStyle>()
        click(style.viewBinding.btComplete)
        val brand = item("品牌图").brandValue!!
        assertTrue(File(brand.brandImage!!).length() > 0)
        assertTrue(item("品牌图").isSwitch)
        assertTrue(holder("品牌图").itemBinding.pqtAdd.isShown)
    }

    /**
     * Dragging the map content 200 px down brings the area above into the centre. The confirmed
     * latitude is then north of the saved 39.9087, while the longitude stays within 1e-4 of
     * 116.3975.
     */
    @Test
    fun mapRowTakesTheDraggedCentre() {
        open("8")
        val map = tapRow<MapChooser>("地图")
        drag(map.viewBinding.mapView, 0f, 200f)
        click(map.viewBinding.mapView.findViewById(R.id.tv_map_confirm))
        val point = item("地图").latLngValue!!
        assertTrue(point.latitude > 39.9087)
        assertEquals(116.3975, point.longitude, 1e-4)
    }

    /**
     * Both rows start off. QR style position 1 is stored as defaultValue 1. The plate row shows a
     * text other than the typed title, and the stored value parses back to that title.
     */
    @Test
    fun qrStylePlateAndTagTakeTheirChoice() {
        // template 8 carries the QR code and plate rows, off until switched on
        open("8")
        assertFalse(item("二维码").isSwitch || item("车牌").isSwitch)
        switchOn("二维码")
        switchOn("车牌")
        val qr = tapRow<EditQrCodeStylePop>("二维码")
        click(qr.viewBinding.resListView.findViewHolderForAdapterPosition(1)!!.itemView)
        click(qr.viewBinding.save)
        assertEquals(1, item("二维码").defaultValue)

        val plate = tapRow<PlatEditPop>("车牌")
        plate.viewBinding.jgTitle.setText("一期竣工")
        click(plate.viewBinding.tvComplete)
        assertEquals("一期竣工", PlateData.parse(item("车牌").value).title)
        assertEquals("就在今天", rowText("车牌"))
        // the camera screen shows the plate over the watermark
        val vdh = VDHLayout(activity)
        PlateStore().updatePlate(vdh, activity.currentWaterMark())
        assertTrue(texts(vdh.plateView!!).contains("一期竣工"))
        // and the QR code beside it
        QrCodeMapStore().refreshMap(vdh, activity.currentWaterMark())
        assertTrue(vdh.findViewById<ImageView>(R.id.qrImage) != null)

        val tag = tapRow<TagEditPop>("标签")
        tag.viewBinding.tagValue.setText("巡查点")
        click(tag.viewBinding.tvComplete)
        // The tag stored is shorter than what was typed: "巡查点" becomes "巡查".
        assertEquals("巡查", item("标签").value)
        assertTrue(markTexts().contains("巡查"))
    }

    /**
     * The signature row starts PaintActivity for a result. The test builds it from the captured
     * intent, draws a stroke and completes. It then feeds that result code and intent back to the
     * editor, whose row value becomes the path of a non-empty file.
     */
    @Test
    fun signatureRowTakesTheDrawing() {
        open("107")
        holder("签名").itemView.performClick()
        AppTestSupport.runFor(300)
        val request = shadowOf(activity).nextStartedActivityForResult
        val paintController = Robolectric.buildActivity(PaintActivity::class.java, request.intent).setup()
        val paint = paintController.get()
        drag(paint.findViewById(R.id.paint), 150f, 80f)
        click(paint.findViewById(R.id.tv_complete))
        val painted = shadowOf(paint)
        shadowOf(activity).receiveResult(request.intent, painted.resultCode, painted.resultIntent)
        AppTestSupport.runFor(600)
        assertTrue(File(item("签名").value.toString()).length() > 0)
        // This controller is not in opened, so it is destroyed here.
        paintController.destroy()
    }

    /**
     * The route popup's add button opens a point chooser. A drag with no offset presses the map in
     * place before saving, which adds one point. The typed count is stored as the Int 12, while
     * the distance stays the string "3.5".
     */
    @Test
    fun photoRouteRowTakesCountAndDistance() {
        open("8")
        switchOn("拍照路线")
        val route = tapRow<PhotoLineChooser>("拍照路线")
        click(route.viewBinding.add)
        val point = popup<AddressSelectChooser>()
        drag(point.viewBinding.mapView, 0f, 0f)
        click(point.viewBinding.save)
        assertEquals(1, route.viewBinding.photoView.pointCount())
        route.viewBinding.count.setText("12")
        route.viewBinding.distance.setText("3.5")
        click(route.viewBinding.save)
        val line = item("拍照路线").photoLineValue!!
        assertEquals(12, line.count)
        assertEquals("3.5", line.distance)
        // the camera screen's route view shows it
        val shown = PhotoLineView(activity).apply { init(activity.currentWaterMark()!!.getItemWithType(24)?.photoLineValue) }
        assertTrue(shown.isVisible && texts(shown).contains("12"))
    }

    /**
     * The card row starts UserCardActivity. Saving finishes it and persists the name through
     * UserCardManager. A fresh VDHLayout refreshed by UserCardStore then shows that name.
     */
    @Test
    fun userCardRowOpensTheCardAndKeepsItsSave() {
        open("8")
        switchOn("用户卡片")
        holder("用户卡片").itemView.performClick()
        AppTestSupport.runFor(300)
        val intent = shadowOf(activity).nextStartedActivity
        val card = Robolectric.buildActivity(UserCardActivity::class.java, intent).setup().also { opened += it }.get()
        card.findViewById<TextView>(R.id.name).text = "李四"
        card.findViewById<TextView>(R.id.phone).text = "13800138000"
        click(card.findViewById(R.id.tv_save))
        assertTrue(card.isFinishing)
        assertEquals("李四", UserCardManager.loadUserData().name)
        // the camera screen shows the card over the watermark
        val vdh = VDHLayout(activity)
        UserCardStore().refreshUserCard(vdh, activity.currentWaterMark())
        assertTrue(texts(vdh).contains("李四"))
    }

    /**
     * The row opens the media picker. The test writes a 40 × 30 JPEG into the cache dir and calls
     * the listener registered on the selector config, as a pick would.
     */
    @Test
    fun imageRowTakesThePickedPhoto() {
        open("103")
        holder("图片").itemView.performClick()
        AppTestSupport.runFor(300)
        val photo = File(activity.cacheDir, "picked.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The picker hands back what the user picked.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.generateLocalMedia(activity, photo.absolutePath)))
        // The copy happens asynchronously; the wait ends once the row has a value.
        AppTestSupport.runFor(1000) { item("图片").value != null }
        val copy = File(item("图片").value.toString())
        // The stored path is a copy under filesDir with the same byte length as the picked file.
        assertEquals(photo.length(), copy.length())
        assertTrue(copy.absolutePath.startsWith(activity.filesDir.absolutePath))
    }

    /**
     * Background position 2 is stored as R.mipmap.mark_52_bg_new. A WaterMarkBgView updated from
     * the kept template 12 loads that resource into its first child. On template 53, the alpha
     * applies as soon as the bar moves, with no completion, and the colour does the same.
     */
    @Test
    fun backgroundAlphaAndColourApplyAtOnce() {
        open("12")
        val bg = tapRow<EditBackgroundPop>("背景")
        click(bg.viewBinding.resListView.findViewHolderForAdapterPosition(2)!!.itemView)
        click(bg.viewBinding.save)
        assertEquals(R.mipmap.mark_52_bg_new, item("背景").defaultValue)
        // after a restart the kept watermark still draws the chosen background
        switchOn("背景")
        click(activity.findViewById(R.id.bt_complete))
        // An empty attribute set is enough to build the view outside a layout file.
        val bgView = WaterMarkBgView(activity, Robolectric.buildAttributeSet().build())
        val kept = WaterMarkManager.resolveModel("12", false)
        bgView.updateWatermark(kept)
        // The shadow records the resource id the drawable was created from.
        assertEquals(R.mipmap.mark_52_bg_new, shadowOf((bgView.getChildAt(0) as ImageView).drawable).createdFromResId)

        open("53")
        val alpha = tapRow<EditAlphaPop>("透明度")
        alpha.binding.seekBarX.progress = 35
        // Progress 35 becomes an alpha of 0.35 and the row text "35%".
        assertEquals(0.35, item("透明度").alpha, 1e-9)
        assertEquals("35%", rowText("透明度"))
        // The alpha popup is dismissed and allowed to leave, so that the next popup lookup finds
        // the colour popup.
        alpha.dismiss()
        AppTestSupport.runFor(600)
        val colour = tapRow<EditColorPop>("颜色")
        click(colour.binding.viewRed)
        assertEquals("红色", rowText("颜色"))
    }

    /**
     * Tapping "自定义" in the colour popup opens EditColorPickerPop. A touch at a third of the
     * field's width and half its height must store a colour with green at 255. Red and blue are
     * allowed up to 15, so a touch slightly off that point still passes.
     */
    @Test
    fun colourPickerKeepsTheTouchedColour() {
        open("53")
        tapRow<EditColorPop>("颜色")
        AppTestSupport.tap(activity.window.decorView, "自定义")
        AppTestSupport.runFor(600)
        // a finger on the field a third of the way across, halfway down: the pure hue there, green
        AppTestSupport.touch(popup<EditColorPickerPop>().find(ColorPickerView::class.java)!!, 1 / 3f, 0.5f)
        AppTestSupport.tap(activity.window.decorView, "完成")
        val colour = Color.parseColor(item("颜色").value.toString())
        assertTrue(item("颜色").value.toString(), Color.green(colour) == 255 && Color.red(colour) < 16 && Color.blue(colour) < 16)
    }

    /**
     * On template 107, choosing "地址" from the add list adds a row keyed "地址" whose item type is 3.
     */
    @Test
    fun template107PicksTheRowToAdd() {
        open("107")
        click(adapter.footerLayout!!.findViewById(R.id.add_tv))
        AppTestSupport.tap(activity.window.decorView, "地址")
        assertEquals(3, item("地址").type)
    }
}
