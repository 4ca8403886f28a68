/*
 * Drives the lower-right mark editor under Robolectric, one test per tab: mark template, text,
 * code, position, scale and opacity, plus the repository's defaults and the option-row switch.
 * Each test opens the editor on a saved mark through openTab, which must run first because it sets
 * the activity every other helper reads. The test then edits through touches, seek-bar drags or
 * the editor's text popups and checks the live preview. completeAndCheck presses complete, parses
 * the mark stored in AppSettings and opens a photo editor on a freshly taken photo, so each change
 * is seen both in storage and drawn on a photo.
 */
package com.melvenix.camera.page.lowerright

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.AppTestSupport.find
import com.melvenix.camera.AppTestSupport.lastToast
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.lowerright.LRRepository
import com.melvenix.camera.lowerright.LRView
import com.melvenix.camera.lowerright.drawable.LR12Drawable
import com.melvenix.camera.lowerright.drawable.LRWatermarkDrawable
import com.melvenix.camera.lowerright.drawable.TodayCameraDrawable
import com.melvenix.camera.page.EditPhotoActivity
import com.melvenix.camera.photo.DeviceMedia
import com.melvenix.camera.widget.OptionView
import com.melvenix.wms.views.RotateLayout
import com.melvenix.wms.views.VDHLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Job 33 (issue 14): the lower-right mark, one tab at a time; what is completed shows on a photo being edited and is kept. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditLowerRightActivityTest {
    /**
     * Set only by openTab; popupEdit, preview and completeAndCheck read it and fail if no tab was
     * opened.
     */
    private lateinit var activity: EditLowerRightActivity

    @Before
    fun setUp() {
        AppTestSupport.backend()
        AppSettings.setPrivacyAgree(true)
        // The repository lives as long as the process (the sandbox): start each test from this sandbox's empty store.
        LRRepository.loadData(true)
    }

    /** Opens the editor on a mark saved earlier (template 12) and shows tab [index]; returns the tab's view. */
    private fun openTab(index: Int, saved: LRData? = LRData("好改水印", "", template = 12)): View {
        // Storing before the activity is built makes the editor open on this mark; passing null
        // skips the save and leaves the repository's defaults.
        saved?.let { LRRepository.saveData(it) }
        activity = Robolectric.buildActivity(EditLowerRightActivity::class.java).setup().get()
        AppTestSupport.runFor(300)
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tablayout).getTabAt(index)!!.select()
        AppTestSupport.runFor(300)
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which by
        // default is the position, so "f3" is the fourth tab.
        return activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    /**
     * Each repetition sends one down and one up event at 0,0, so press(view, 3) gives three taps.
     */
    private fun press(view: View, times: Int = 1) = repeat(times) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /**
     * ProgressBar's hidden setProgressInternal(progress, fromUser = true, animate = false) makes
     * listeners see a user change, which plain setProgress reports as not from the user.
     */
    private fun drag(seekBar: SeekBar, progress: Int) = ReflectionHelpers.callInstanceMethod<Any>(
        seekBar, "setProgressInternal", ClassParameter.from(Int::class.java, progress),
        ClassParameter.from(Boolean::class.java, true), ClassParameter.from(Boolean::class.java, false)
    )

    private fun popupEdit(text: String): EditText {
        // The popup is a view in the window's decor tree, so it is found there rather than in the
        // tab.
        val edit = activity.window.decorView.find(EditLowerRightTextPop::class.java)!!.findViewById<EditText>(R.id.et_title)
        edit.setText(text)
        return edit
    }

    private fun preview(): LRView = activity.findViewById<VDHLayout>(R.id.vdh).find(LRView::class.java)!!

    /** Completes the editor, then checks the stored mark (what a restart reads) and the mark on a photo being edited. */
    private fun completeAndCheck(check: (LRView, LRData) -> Unit) {
        activity.findViewById<View>(R.id.bt_complete).performClick()
        assertTrue(activity.isFinishing)
        // This is the JSON a restart reads; comparing it with the flow's current value shows that
        // what was stored is what the editor ended with.
        val stored = GsonUtils.fromJson(AppSettings.getLRData(), LRData::class.java)
        assertEquals(LRRepository.getDataFlow().value, stored)
        DeviceMedia.install()
        // The photo gets a plain colour, so the mark is the only thing the photo editor draws from
        // settings.
        val photo = DeviceMedia.takePhoto("lr.jpg", 0xff336699.toInt())
        val edit = Robolectric.buildActivity(
            EditPhotoActivity::class.java,
            android.content.Intent().putExtra("photoInfo", photo.path)
        ).setup().get()
        AppTestSupport.runFor(500)
        check(edit.findViewById<VDHLayout>(R.id.drag_view).find(LRView::class.java)!!, stored)
    }

    @Test
    fun markTabPicksATemplate() {
        val tab = openTab(0)
        val list = tab.findViewById<RecyclerView>(R.id.rv)
        // first throws if the adapter has no template 2, failing the test before any click.
        val position = (0 until list.adapter!!.itemCount).first {
            (list.adapter as com.melvenix.camera.adapter.LowerRightAdapter).getItem(it).template == 2
        }
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled first.
        list.scrollToPosition(position)
        AppTestSupport.runFor(200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppTestSupport.runFor(200)
        assertTrue(preview().findViewById<ImageView>(R.id.ivImage).drawable is TodayCameraDrawable)
        completeAndCheck { lr, stored ->
            assertEquals(2, stored.template)
            assertTrue(lr.findViewById<ImageView>(R.id.ivImage).drawable is TodayCameraDrawable)
        }
        // and on the main screen (past its first-start guide)
        AppSettings.setTagIsFirstStart(false)
        val main = Robolectric.buildActivity(com.melvenix.camera.page.MainActivity::class.java).setup().get()
        AppTestSupport.runFor(1000)
        // Reading the mark from the main screen checks the stored template there too, not only in
        // the photo editor.
        val lr = main.binding.dragView.find(LRView::class.java)!!
        assertTrue(lr.findViewById<ImageView>(R.id.ivImage).drawable is TodayCameraDrawable)
    }

    @Test
    fun textTabChangesTheWords() {
        val tab = openTab(1)
        tab.findViewById<View>(R.id.et_title).performClick()
        AppTestSupport.runFor(300)
        popupEdit("我的相机")
        activity.window.decorView.find(EditLowerRightTextPop::class.java)!!.findViewById<View>(R.id.tv_complete).performClick()
        AppTestSupport.runFor(300)
        assertEquals("我的相机", tab.findViewById<EditText>(R.id.et_title).text.toString())
        completeAndCheck { lr, stored ->
            assertEquals("我的相机", stored.title)
            assertEquals("我的相机", (lr.findViewById<ImageView>(R.id.ivImage).drawable as LR12Drawable).lrData.title)
        }
    }

    @Test
    fun anEmptyTextIsRefusedAndAnEmptySavedTextShowsTheTemplatesWords() {
        val tab = openTab(1)
        tab.findViewById<View>(R.id.et_title).performClick()
        AppTestSupport.runFor(300)
        // An empty text goes in, and the expected toast asks for longer words.
        popupEdit("")
        val pop = activity.window.decorView.find(EditLowerRightTextPop::class.java)!!
        pop.findViewById<View>(R.id.tv_complete).performClick()
        AppTestSupport.runFor(300)
        assertEquals("文案不能不于4字", lastToast())
        assertNotNull("popup stays open", activity.window.decorView.find(EditLowerRightTextPop::class.java))
        // The refused edit leaves the preview on the saved title.
        assertEquals("好改水印", (preview().findViewById<ImageView>(R.id.ivImage).drawable as LRWatermarkDrawable).lrData.title)

        // a mark stored with no words draws the template's own
        LRRepository.saveData(LRData("", "", template = 12))
        AppTestSupport.runFor(200)
        completeAndCheck { lr, _ ->
            assertEquals("好改水印", (lr.findViewById<ImageView>(R.id.ivImage).drawable as LRWatermarkDrawable).lrData.title)
        }
    }

    @Test
    fun codeTabTurnsTheCodeOnWithItsOwnText() {
        // The saved mark starts with its code off, so the hidden code view below shows the switch
        // is what turns it on.
        val tab = openTab(2, LRData("好改水印", "", template = 12, secure = com.melvenix.camera.lowerright.LRSecure(enabled = false)))
        assertFalse(preview().findViewById<View>(R.id.secureView).isShown)
        tab.findViewById<SwitchCompat>(R.id.code_switch).performClick()
        tab.findViewById<View>(R.id.et_code).performClick()
        AppTestSupport.runFor(300)
        val pop = activity.window.decorView.find(EditLowerRightSecurityCodePop::class.java)!!
        // The code is typed into the code popup's own field, separate from the mark's title.
        pop.findViewById<EditText>(R.id.et_title).setText("AB12CD34EF56GH")
        pop.findViewById<View>(R.id.tv_complete).performClick()
        AppTestSupport.runFor(300)
        completeAndCheck { lr, stored ->
            assertTrue(stored.secure.enabled)
            assertEquals("AB12CD34EF56GH", stored.secure.secureCode)
            val secure = lr.findViewById<View>(R.id.secureView)
            assertTrue(secure.isShown)
            assertTrue("AB12CD34EF56GH" in AppTestSupport.visibleTexts(secure))
        }
    }

    @Test
    fun paddingTabMovesTheMark() {
        val tab = openTab(3)
        // The start offset is read, not assumed, so the sums hold for any default. With a start of
        // 0,0, three right presses and two up presses give x 3 and y -2.
        val start = LRRepository.getDataFlow().value.offset
        press(tab.findViewById(R.id.iv_right), 3)
        press(tab.findViewById(R.id.iv_up), 2)
        assertEquals("${start.xOffset + 3}", tab.findViewById<android.widget.TextView>(R.id.xValue).text)
        completeAndCheck { lr, stored ->
            assertEquals(start.xOffset + 3, stored.offset.xOffset)
            assertEquals(start.yOffset - 2, stored.offset.yOffset)
            val params = (lr.parent as RotateLayout).layoutParams as VDHLayout.LayoutParams
            // The layout stores the negated offsets, so x 3 and y -2 become storedRight -3 and
            // storedBottom 2.
            assertEquals(-(start.xOffset + 3), params.storedRight)
            assertEquals(-(start.yOffset - 2), params.storedBottom)
        }
    }

    @Test
    fun scaleTabResizesTheMark() {
        val tab = openTab(4)
        // Dragging to 100 and then one press of tv_big are expected to read 151%, stored and drawn
        // as scale 1.51.
        drag(tab.findViewById(R.id.sb_x), 100)
        press(tab.findViewById(R.id.tv_big))
        assertEquals("151%", tab.findViewById<android.widget.TextView>(R.id.tabP).text)
        assertEquals(1.51f, (preview().parent as RotateLayout).scaleValue, 0.001f)
        completeAndCheck { lr, stored ->
            assertEquals(1.51f, stored.scale, 0.001f)
            assertEquals(1.51f, (lr.parent as RotateLayout).scaleValue, 0.001f)
        }
    }

    @Test
    fun alphaTabFadesTheMark() {
        val tab = openTab(5)
        // Progress 50 is expected to read 60%, stored as alpha 0.6 and set on the mark's first
        // child view.
        drag(tab.findViewById(R.id.sb_x), 50)
        assertEquals("60%", tab.findViewById<android.widget.TextView>(R.id.tabP).text)
        completeAndCheck { lr, stored ->
            assertEquals(0.6f, stored.alpha, 0.001f)
            assertEquals(0.6f, lr.getChildAt(0).alpha, 0.001f)
        }
    }

    @Test
    fun repositoryDefaultsAndTheOptionSwitch() {
        // nothing saved: the placeholder template -2 with its code off, at full size and opacity, counted as on
        val data = LRRepository.getDataFlow().value
        assertEquals(-2, data.template)
        assertFalse(data.secure.enabled)
        assertEquals(1f, data.scale)
        assertEquals(1f, data.alpha)
        assertTrue(LRRepository.isSecureEnabled())

        // the main screen's option row switch turns the mark off and on again
        val options = OptionView(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get())
        options.showLayout(OptionView.LAYOUT_OPTION)
        val lrSwitch = options.findViewById<SwitchCompat>(R.id.lrSwitch)
        assertTrue(lrSwitch.isChecked)
        // Switching off also rewrites the flow's template to 0 and makes isSecureEnabled false.
        lrSwitch.performClick()
        assertFalse(AppSettings.isLrEnabled())
        assertEquals(0, LRRepository.getDataFlow().value.template)
        assertFalse(LRRepository.isSecureEnabled())
        // while off, edits are not stored
        LRRepository.saveData(LRData("好改水印", "", template = 12))
        // The stored JSON still holds the placeholder -2, not the 12 just saved.
        assertEquals(-2, GsonUtils.fromJson(AppSettings.getLRData(), LRData::class.java).template)
        lrSwitch.performClick()
        assertTrue(LRRepository.isSecureEnabled())
        // Switching back on brings back the stored -2 rather than the 12 offered while off.
        assertEquals(-2, LRRepository.getDataFlow().value.template)
    }
}
