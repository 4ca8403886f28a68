/*
 * Checks the app's custom views and small helper functions one at a time under Robolectric, using
 * a plain Application with the app theme wrapped around it. The view tests share two private
 * helpers. layoutAt measures a view and lays it out at an exact pixel size, so touch coordinates
 * fall on known rows or areas. touch feeds a single MotionEvent straight to onTouchEvent. The
 * number-picker tests build on picker and drag, which set up a 5-row wheel 500 px high, so each
 * row is 100 px. The other tests call a helper directly and compare its result or side effect with
 * worked figures.
 */
package com.melvenix.camera

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.span.FixedLineHeightSpan
import callback.PopupCallback
import channel.ChannelManager
import channel.ChannelUtils
import collect.AddressCollectManager
import com.lxj.xpopup.core.BasePopupView
import com.melvenix.camera.utils.int2Hex2
import com.melvenix.camera.watermark.model.AddressModel
import com.melvenix.camera.widget.FontTextView
import com.melvenix.camera.widget.StatusBarLayout
import com.melvenix.wms.paint.PaintView
import com.melvenix.wms.utils.dayOfMonth
import com.melvenix.wms.utils.maxDayInMonth
import com.melvenix.wms.utils.month
import com.melvenix.wms.utils.year
import com.melvenix.wms.views.numberpicker.NumberPicker
import com.tencent.mmkv.MMKV
import imaging.BitmapUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import permission.hasPermission
import share.ShareHelper
import share.UMHelper
import time.TimeFormatter
import java.io.File
import java.util.Calendar

/** The app's own widgets and small helpers (issue 9). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsAndHelpersTest {

    /**
     * Views are built with AppTheme so that the theme attributes they read resolve as they do in
     * the app.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Both specs are EXACTLY, so the view takes exactly width x height whatever it asks for.
     * Laying it out at the origin makes event coordinates equal to view coordinates.
     */
    private fun View.layoutAt(width: Int, height: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    /**
     * Down time and event time are the same and meta state is 0. The event goes straight to
     * onTouchEvent, so dispatch and any parent interception are skipped. It is recycled afterwards
     * because obtain takes it from a pool.
     */
    private fun View.touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        onTouchEvent(event)
        event.recycle()
    }

    /** A 5-row wheel 500 px high: every row is 100 px. */
    private fun picker(min: Int, max: Int, value: Int) = NumberPicker(context).apply {
        setWheelItemCount(5)
        minValue = min
        maxValue = max
        // The value is set after min and max, so it is checked against the range given here.
        this.value = value
        // 200 x 500 px with 5 rows gives 100 px per row, and the middle row is centred at y = 250.
        layoutAt(200, 500)
    }

    /** Presses the middle, passes the touch slop, then drags by [dy] px (negative is up). */
    private fun NumberPicker.drag(dy: Float) {
        // The press starts at the centre (100, 250) of the 200 x 500 layout.
        touch(MotionEvent.ACTION_DOWN, 100f, 250f)
        // This first 50 px move is spent crossing the slop, so only the next move's dy is
        // measured, starting from y = 200.
        touch(MotionEvent.ACTION_MOVE, 100f, 200f)
        touch(MotionEvent.ACTION_MOVE, 100f, 200f + dy)
    }

    @Test
    fun numberPickerTurnsAndTellsEachStep() {
        val picker = picker(1, 12, 6)
        val changes = ArrayList<Pair<Int, Int>>()
        picker.setOnValueChangedListener { _, old, new -> changes += old to new }
        // 1.6 rows up: the rows below come to the middle
        picker.drag(-160f)
        // -160 px is 1.6 rows of 100 px. The value lands on 8, two steps from 6, so the 0.6-row
        // remainder goes to the nearer row.
        assertEquals(8, picker.value)
        // The listener fires once for each row crossed, with that step's old and new value, not
        // once for the whole drag.
        assertEquals(listOf(6 to 7, 7 to 8), changes)
    }

    @Test
    fun numberPickerWrapsWhenTheRangeFillsTheWheel() {
        // Twelve values fill the 5-row wheel, so it wraps: one row up from 12 gives 1.
        val picker = picker(1, 12, 12)
        picker.drag(-100f)
        assertEquals(1, picker.value)
        // Assigning a value past either end wraps too: 13 becomes 1 and 0 becomes 12.
        picker.value = 13
        assertEquals(1, picker.value)
        picker.value = 0
        assertEquals(12, picker.value)
    }

    @Test
    fun numberPickerStopsAtItsBoundsWhenTheRangeIsShort() {
        // Three values (0..2) are fewer than the 5 rows, so this wheel does not wrap.
        val picker = picker(0, 2, 2)
        var called = false
        picker.setOnValueChangedListener { _, _, _ -> called = true }
        // Dragging three rows up from the maximum moves nothing, and no change is reported.
        picker.drag(-300f)
        assertEquals(2, picker.value)
        assertFalse(called)
        // Out-of-range assignments clamp here instead of wrapping: 7 gives 2 and -3 gives 0.
        picker.value = 7
        assertEquals(2, picker.value)
        picker.value = -3
        assertEquals(0, picker.value)
    }

    @Test
    fun numberPickerClampsWhenTheRangeShrinks() {
        val picker = picker(1, 31, 31)
        // Lowering the maximum below the current value pulls the value down with it, from 31 to
        // 29.
        picker.maxValue = 29
        assertEquals(29, picker.value)
        // A minimum above the current maximum of 29 raises the maximum to match, leaving the
        // single value 30.
        picker.setMinValue(30)
        assertEquals(30, picker.minValue)
        assertEquals(30, picker.maxValue)
        assertEquals(30, picker.value)
    }

    @Test
    fun paintViewGivesBackTheDrawnSignature() {
        val paint = PaintView(context)
        paint.layoutAt(400, 400)
        assertTrue(paint.isEmpty())
        // One stroke from (100, 100) to (300, 200), so its bounding box is 200 x 100 px.
        paint.touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        paint.touch(MotionEvent.ACTION_MOVE, 200f, 150f)
        paint.touch(MotionEvent.ACTION_UP, 300f, 200f)
        assertFalse(paint.isEmpty())
        val bitmap = paint.bitmap
        // cut to the stroke (200 x 100) plus half a stroke width on each side
        assertTrue("width ${bitmap.width}", bitmap.width in 200..230)
        assertTrue("height ${bitmap.height}", bitmap.height in 100..130)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The crop must hold both painted pixels and transparent ones beside the diagonal line.
        assertTrue(pixels.any { Color.alpha(it) > 0 })
        assertTrue(pixels.any { Color.alpha(it) == 0 })
        // clear makes isEmpty true again, so the view can take a new signature.
        paint.clear()
        assertTrue(paint.isEmpty())
    }

    @Test
    fun bitmapUtilsScaleDownAndSaveIntoTheAppFiles() {
        // 600 x 300 scaled to 300 keeps the 2:1 ratio, giving 300 x 150.
        val bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)
        val scaled = BitmapUtils.scaleBitmap(bitmap, 300)
        assertEquals(300, scaled.width)
        assertEquals(150, scaled.height)
        val small = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
        // A bitmap already within the limit is returned as the same instance, not a copy.
        assertTrue(BitmapUtils.scaleBitmap(small, 300) === small)
        // Saved as PNG at quality 100 under the app's filesDir; the returned path ends in .png.
        val path = BitmapUtils.saveBitmap(context, scaled, 100, "PNG")
        assertTrue(path.endsWith(".png"))
        assertTrue(path.startsWith(context.filesDir.absolutePath))
        assertTrue(File(path).length() > 0)
    }

    @Test
    fun colourTextKeepsAlphaOnlyWhenNotOpaque() {
        // Opaque colours drop the alpha byte (#RRGGBB) and others keep it (#AARRGGBB). The result
        // parses back to the same int with Color.parseColor.
        assertEquals("#1A2B3C", int2Hex2(0xFF1A2B3C.toInt()))
        assertEquals("#801A2B3C", int2Hex2(0x801A2B3C.toInt()))
        assertEquals(0x801A2B3C.toInt(), Color.parseColor(int2Hex2(0x801A2B3C.toInt())))
    }

    @Test
    fun timeFormatterJoinsDatePartsWithTheLinkMark() {
        // 5 March 2024 at 09:07:00 in the default time zone. Calendar months count from zero, so
        // MARCH is 2.
        val time = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 9, 7, 0) }.timeInMillis
        // Type 0 gives dots in the date and no seconds, type 1 with LINK_LINE gives dashes and
        // seconds, and type 2 gives the date alone.
        assertEquals("2024.03.05 09:07", TimeFormatter.instance.getTime(time, 0, 0))
        assertEquals("2024-03-05 09:07:00", TimeFormatter.instance.getTime(time, 1, TimeFormatter.LINK_LINE))
        assertEquals("2024-03-05", TimeFormatter.instance.getTime(time, 2, 1))
        // an unknown type is type 0
        assertEquals("2024-03-05 09:07", TimeFormatter.instance.getTime(time, 9, 1))
        assertFalse(TimeFormatter.instance.isTaiChiModel(null))
    }

    @Test
    fun calendarPartsAreOneBasedLikeTheDatePicker() {
        // Calendar.FEBRUARY is 1, while the month extension reports 2, counting months from 1.
        val date = Calendar.getInstance().apply { set(2024, Calendar.FEBRUARY, 10) }
        assertEquals(2024, date.year)
        assertEquals(2, date.month)
        assertEquals(10, date.dayOfMonth)
        // 2024 is a leap year, so February has 29 days.
        assertEquals(29, date.maxDayInMonth)
    }

    @Test
    fun fixedLineHeightSpanCentresTheText() {
        // The natural line height here is 4 - (-10) = 14 px.
        val fm = Paint.FontMetricsInt().apply {
            ascent = -10
            descent = 4
        }
        // A target of 20 adds 6 px, split evenly between the two ends: ascent goes from -10 to -13
        // and descent from 4 to 7.
        FixedLineHeightSpan(20, FixedLineHeightSpan.ALIGN_CENTER).chooseHeight("a", 0, 1, 0, 14, fm)
        assertEquals(-13, fm.ascent)
        assertEquals(7, fm.descent)
        assertEquals(20, fm.descent - fm.ascent)
    }

    @Test
    fun anApkWithoutWalleChannelIsOnTheDefaultChannel() {
        // With no channel found, the lookup falls back to DEFAULT_CHANNEL. The two-argument form
        // returns the fallback it is given instead.
        assertEquals(ChannelUtils.DEFAULT_CHANNEL, ChannelUtils.getChannel(context))
        assertEquals("beta", ChannelUtils.getChannel(context, "beta"))
        // The channel manager and the share helpers report the same default as ChannelUtils.
        assertEquals(ChannelUtils.DEFAULT_CHANNEL, ChannelManager.getChannel())
        assertEquals(ChannelUtils.DEFAULT_CHANNEL, ShareHelper.channel)
        assertEquals(ShareHelper.getChannel(), ShareHelper.channel)
        assertEquals(ShareHelper.defaultChannel, UMHelper.CHANNEL_TAG)
    }

    @Test
    fun statusBarLayoutPadsItselfByTheStatusBar() {
        // The expected value is read from the framework's own status_bar_height dimen.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val expected = context.resources.getDimensionPixelSize(id)
        assertTrue(expected > 0)
        // The padding is already set right after construction, before any layout pass.
        val bar = StatusBarLayout(context)
        assertEquals(expected, bar.paddingTop)
    }

    @Test
    fun fontTextViewKeepsItsTypefaceWhenTheFontIsMissing() {
        // A path with no font behind it is still stored, but the earlier typeface object stays in
        // place.
        val view = FontTextView(context)
        val before = view.typeface
        view.fontPath = "fonts/not-there.ttf"
        assertEquals("fonts/not-there.ttf", view.fontPath)
        assertTrue(view.typeface === before)
    }

    @Test
    fun hasPermissionFollowsTheGrants() {
        // Only CAMERA is granted, so RECORD_AUDIO must read as not held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(hasPermission(context, Manifest.permission.CAMERA))
        assertFalse(hasPermission(context, Manifest.permission.RECORD_AUDIO))
    }

    @Test
    fun popupCallbackReportsTheDismissal() {
        var events = 0
        val callback = object : PopupCallback() {
            override fun onPopupEvent(popupView: BasePopupView?) {
                events++
            }
        }
        // onShow does not reach onPopupEvent; onDismiss reaches it once.
        callback.onShow(null)
        assertEquals(0, events)
        callback.onDismiss(null)
        assertEquals(1, events)
    }

    @Test
    fun collectedPlacesAreKeptNewestFirst() {
        // MMKV is initialised before the manager reads its store.
        MMKV.initialize(context)
        val manager = AddressCollectManager.instance
        // The store is emptied first, so only the places added here are listed.
        manager.loadAll().forEach { manager.remove(it) }
        val home = AddressModel(30.0, 120.0, "西湖区", "家")
        val work = AddressModel(31.0, 121.0, "滨江区", "公司")
        manager.add(home)
        manager.add(work)
        // The later addition is listed first.
        assertEquals(listOf("公司", "家"), manager.loadAll().map { it.title })
        // Adding a place that is already stored moves it to the front instead of listing it twice.
        manager.add(home)
        assertEquals(listOf("家", "公司"), manager.loadAll().map { it.title })
        manager.remove(work)
        assertEquals(listOf("家"), manager.loadAll().map { it.title })
        // The stored latitude comes back unchanged.
        assertEquals(30.0, manager.loadAll()[0].lat, 0.0)
    }
}
