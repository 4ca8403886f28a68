/*
 * Drives the album, the single-photo editor, the batch editor, photo selection, the interval
 * picker and the video player through their real screens under Robolectric. It checks the JPEGs
 * written into DCIM, the backend's count of free saves and the last toast. setUp must leave a
 * selected template and a device with five free uses before any test runs. Each test then makes
 * media with DeviceMedia, builds a screen, and follows each launched intent with started() or
 * start(). Those calls consume the queued intents, so they must be read in the order the screens
 * were opened. saved() and marked() then inspect what was written, by comparing pixels against
 * photoColor.
 */
package com.melvenix.camera.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaFormat
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.AppTestSupport.find
import com.melvenix.camera.AppTestSupport.lastToast
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.lowerright.LRRepository
import com.melvenix.camera.page.EditPhotoActivity
import com.melvenix.camera.page.edit.EditMarkActivity
import com.melvenix.camera.page.edit.ItemAdapter
import com.melvenix.camera.page.lowerright.EditLowerRightActivity
import com.melvenix.camera.pop.wms.MarkerMarketPop
import com.melvenix.camera.page.video.edit.PlayVideoCustom
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.widget.VipPurchaseDialog
import com.melvenix.wms.pop.CenterConfirmPop
import com.melvenix.wms.views.VDHLayout
import com.melvenix.wms.views.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import com.luck.picture.lib.adapter.PictureImageGridAdapter
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import java.io.File
import java.util.Calendar
import kotlin.math.abs

/** Jobs 30, 31, 32, 46 (issue 15): the album, a watermark on one photo, batch editing, the video player. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoJobsTest {
    /**
     * Every test photo is filled with this colour, and marked() compares against its components
     * 40, 120 and 200, so the two must change together.
     */
    private val photoColor = Color.rgb(40, 120, 200)

    @Before
    fun setUp() {
        // The backend is started or reused before any step below talks to it, and it keeps its
        // store between tests.
        AppTestSupport.backend()
        val app = RuntimeEnvironment.getApplication()
        // utilcode keeps the Application it first saw; each test has a new one (its top activity is found there)
        com.blankj.utilcode.util.Utils.init(app)
        // The album reads and writes shared storage; one test later denies the write permission
        // again on purpose.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Consent comes first, since the app's start loads the templates only once it is given.
        AppSettings.setPrivacyAgree(true)
        DeviceMedia.install()
        // What the start does before these screens: the templates, and the device's free saves from the backend.
        WaterMarkManager.loadInitialData(app)
        // This call comes before the next line reads equipmentCode.
        UserManager.getDeviceId(app)
        // a device the backend has not counted yet (the backend lives as long as the test JVM)
        AppTestSupport.backend().store().setFreeLeft(UserManager.equipmentCode, 5)
        UserManager.upLoadEquipment()
        // Waits for both the free count and a selected template; the assertion below fails setUp
        // if the template never arrives.
        AppTestSupport.runFor(5000) { AppSettings.getFreeCount() >= 0 && WaterMarkManager.getSelectedModel() != null }
        assertNotNull(WaterMarkManager.getSelectedModel())
        // Loads the lower-right data that the editor draws in the photo's corner.
        LRRepository.loadData(true)
    }

    private fun confirm(activity: Activity) {
        // The !! throws if no CenterConfirmPop is in the window, so the caller must open the pop
        // and let it appear first.
        activity.window.decorView.find(CenterConfirmPop::class.java)!!.findViewById<View>(R.id.commitBtn).performClick()
        AppTestSupport.runFor(300)
    }

    /** Photos saved by the app: JPEGs written straight into DCIM (the camera's own are in DCIM/Camera). */
    private fun saved(): List<File> =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles { f -> f.isFile }.orEmpty().sorted()

    /** Share of pixels that are no longer the photo's colour, in the part right of [fromX] and below [fromY] (0..1). */
    private fun marked(file: File, fromX: Double = 0.0, fromY: Double = 0.0): Double {
        // The file must decode as an image; a null bitmap would throw on b.height.
        val b = BitmapFactory.decodeFile(file.path)
        var n = 0
        var all = 0
        // Samples every fourth pixel in both directions, starting at the given fractions. On a
        // 1000x800 photo with fromX 0.75 and fromY 0.85, x runs from 750 and y from 680, which is
        // the bottom-right corner.
        for (y in (b.height * fromY).toInt() until b.height step 4) for (x in (b.width * fromX).toInt() until b.width step 4) {
            val p = b.getPixel(x, y)
            // A pixel counts as marked when its summed channel distance from (40, 120, 200) is
            // over 60. White gives 215+135+55 = 405 and counts; JPEG noise such as (45, 118, 205)
            // gives 12 and does not.
            if (abs(Color.red(p) - 40) + abs(Color.green(p) - 120) + abs(Color.blue(p) - 200) > 60) n++
            all++
        }
        // An empty region, with fromX or fromY at 1.0, gives 0/0.0 = NaN, and every threshold
        // comparison on that is false.
        return n / all.toDouble()
    }

    /** The screen started last (through the activity or, as ActivityUtils does, through the app). */
    private fun started(from: Activity? = null) =
        from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** A second later, as a user would: SingleClickListener lets one click a second through. */
    private fun later() = AppTestSupport.runFor(1100)

    private fun <T : Activity> start(type: Class<T>): T {
        // Only the application's queue is read here, so the screen being followed must have been
        // launched through the app.
        val intent = started()
        assertEquals(type.name, intent.component!!.className)
        // The activity is built from the launched intent itself, so its extras reach it; the 1500
        // ms that follow let it load.
        return Robolectric.buildActivity(type, intent).setup().get().also { AppTestSupport.runFor(1500) }
    }

    private fun editPhoto(path: String): EditPhotoActivity {
        // The photo's path goes in as the "photoInfo" extra.
        val activity = Robolectric.buildActivity(EditPhotoActivity::class.java, Intent().putExtra("photoInfo", path)).setup().get()
        // The editor is ready once the drag view's mark container holds a child, meaning the
        // template has been drawn over the photo.
        AppTestSupport.runFor(3000) { activity.findViewById<VDHLayout>(R.id.drag_view).markerViewContainer.childView != null }
        return activity
    }

    @Test
    fun albumShowsTakenPhotosNewestFirstAndDeletesOne() {
        // The age gives a.jpg an older time than b.jpg, so the album's newest-first order puts
        // b.jpg first.
        val older = DeviceMedia.takePhoto("a.jpg", photoColor, age = 60)
        val newer = DeviceMedia.takePhoto("b.jpg", photoColor)
        val album = Robolectric.buildActivity(PhotoActivity::class.java).setup().get()
        AppTestSupport.runFor(2000) { album.adapter.count == 2 }
        assertEquals(listOf(newer.path, older.path), album.adapter.allFiles.map { it.path })

        // its one-photo entry takes the shown photo to the editor
        AppTestSupport.tap(album.window.decorView, "添加水印")
        // The entry launches through the application's queue, hence started() with no activity.
        val edit = started()
        assertEquals(EditPhotoListActivity::class.java.name, edit.component!!.className)
        // Only the photo on show, the newest, is passed under "path_list".
        assertEquals(listOf(newer.path), edit.getStringArrayListExtra("path_list"))

        AppTestSupport.tap(album.window.decorView, "删除")
        AppTestSupport.runFor(300)
        // Deleting needs the confirm pop's commit; the file and the adapter entry go only after
        // it.
        confirm(album)
        assertEquals("删除成功", lastToast())
        assertFalse(newer.exists())
        assertEquals(listOf(older.path), album.adapter.allFiles.map { it.path })
    }

    @Test
    fun onePhotoGetsTheMarkAndTheSavedFileCarriesIt() {
        // Android 13 and later never grant the old write permission; the album is written without it
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = DeviceMedia.takePhoto("p.jpg", photoColor)
        // Template 2 with this text puts a lower-right mark on the photo, which is checked in the
        // saved file's bottom-right corner below.
        LRRepository.saveData(LRData("好改相机", "", template = 2))
        val code = UserManager.equipmentCode
        // The free count before the save, so the assertion after it can check that exactly one use
        // was taken.
        val left = AppTestSupport.backend().freeLeft(code)
        val edit = editPhoto(photo.path)
        assertNotNull("the current template is over the photo", edit.findViewById<VDHLayout>(R.id.drag_view).markerViewContainer.childView)

        // its edit, market and lower-right buttons
        edit.findViewById<View>(R.id.tv_location).performClick()
        // These buttons launch from the editor itself, so started(edit) reads the editor's own
        // queue.
        assertEquals(EditMarkActivity::class.java.name, started(edit).component!!.className)
        edit.findViewById<View>(R.id.tv_bottom_right).performClick()
        assertEquals(EditLowerRightActivity::class.java.name, started(edit).component!!.className)
        edit.findViewById<View>(R.id.tv_water_mark).performClick()
        AppTestSupport.runFor(1000) { edit.window.decorView.find(MarkerMarketPop::class.java) != null }
        assertNotNull(edit.window.decorView.find(MarkerMarketPop::class.java))

        edit.findViewById<View>(R.id.tv_save).performClick()
        AppTestSupport.runFor(5000) { edit.isFinishing }
        assertTrue(edit.isFinishing)
        assertEquals(left - 1, AppTestSupport.backend().freeLeft(code))
        // single() fails unless exactly one file was written directly in DCIM; the original is not
        // there.
        val out = saved().single()
        // More than 1% of sampled pixels must differ overall, and also within the right quarter
        // and lowest 15% for the lower-right mark. The original must stay under 0.1%, so the mark
        // is not written into the source file.
        assertTrue("the mark is in the saved file: ${marked(out)}", marked(out) > 0.01)
        assertTrue("and the lower-right mark: ${marked(out, 0.75, 0.85)}", marked(out, 0.75, 0.85) > 0.01)
        assertTrue("and not in the original", marked(photo) < 0.001)
    }

    @Test
    fun quotaGateStopsAtTheVipDialogWhenNoFreeUsesAreLeft() {
        val photo = DeviceMedia.takePhoto("p.jpg", photoColor)
        val store = AppTestSupport.backend().store()
        val code = UserManager.equipmentCode
        // the app keeps one use in hand: a save passes only while more than one is left after it
        var passed: Boolean? = null
        // Following the rule above with 3 left: the first save would leave 2, which is more than
        // one, so it passes. The next would leave 1, so it is refused, which means the first check
        // already took its use.
        store.setFreeLeft(code, 3)
        AppUtil.checkIfCanSaveMedia({ passed = true }, { passed = false })
        AppTestSupport.runFor(3000) { passed != null }
        assertEquals(true, passed)
        passed = null
        AppUtil.checkIfCanSaveMedia({ passed = true }, { passed = false })
        AppTestSupport.runFor(3000) { passed != null }
        assertEquals(false, passed)

        // With nothing left, the save stops at the VIP dialog. The editor stays open, nothing is
        // written, and the count stays at 0 rather than going below it.
        store.setFreeLeft(code, 0)
        val edit = editPhoto(photo.path)
        edit.findViewById<View>(R.id.tv_save).performClick()
        AppTestSupport.runFor(3000) { ShadowDialog.getLatestDialog() is VipPurchaseDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is VipPurchaseDialog && dialog.isShowing)
        assertFalse(edit.isFinishing)
        assertTrue(saved().isEmpty())
        assertEquals(0, store.freeLeft(code))
    }

    @Test
    fun threePhotosGetTimesAtAnIntervalAndAreSavedInOneBatch() {
        // template 3, whose date and time texts follow each photo's time
        WaterMarkManager.resolveModel("3", false)
        // Ages 10, 20 and 30 make s1 the newest; the batch keeps the order s1, s2, s3, as asserted
        // below.
        val photos = (1..3).map { DeviceMedia.takePhoto("s$it.jpg", photoColor, age = it * 10L) }
        // the album's batch entry
        val album = Robolectric.buildActivity(PhotoActivity::class.java).setup().get()
        AppTestSupport.tap(album.window.decorView, "批量加水印")
        val select = start(PhotoSelectActivity::class.java)
        AppTestSupport.runFor(2000) { select.photoAdapter.itemCount == 3 }
        val grid = select.findViewById<RecyclerView>(R.id.photo_recycler_view)
        // The three cells are tapped in grid order, which is the order the batch editor receives
        // them.
        for (i in 0 until 3) grid.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.item_image).performClick()
        select.findViewById<View>(R.id.complete).performClick()
        AppTestSupport.runFor(300)
        val batch = start(EditPhotoListActivity::class.java)
        // Every holder must have its bitmap before any edit button is pressed.
        AppTestSupport.runFor(3000) { batch.holders.all { it.binding.editLayout.imageBitmap != null } }
        assertEquals(photos.map { it.path }, batch.holders.map { it.currentPath })

        // crop the first photo to 1:1
        batch.findViewById<View>(R.id.ucrop_ic).performClick()
        AppTestSupport.runFor(500)
        val crop = batch.window.decorView.find(PhotoCrop::class.java)!!
        crop.findViewById<View>(R.id.rect_type_1_1).performClick()
        crop.findViewById<View>(R.id.complete).performClick()
        AppTestSupport.runFor(500)
        val cropped = batch.holders[0].binding.editLayout.imageBitmap!!
        // A tolerance of one pixel allows for rounding in the 1:1 crop.
        assertEquals(cropped.width.toFloat(), cropped.height.toFloat(), 1f)

        // turn it
        batch.findViewById<View>(R.id.photo_rotation).performClick()
        // A single tap sets the first holder's ratio to 90.
        assertEquals(90, batch.holders[0].binding.editLayout.ratio)

        // times: the first photo's (another day), then each later one a random interval after the one before
        batch.findViewById<View>(R.id.photo_time_edit).performClick()
        val dates = start(DateSelectActivity::class.java)
        // The first time is set on the activity directly, instead of through its pickers.
        dates.firstTime = Calendar.getInstance().apply { set(2024, Calendar.DECEMBER, 16, 1, 49) }
        // Without this pause, the click below would fall inside the one-second window and be
        // dropped.
        later()
        dates.findViewById<View>(R.id.create_time).performClick()
        dates.findViewById<View>(R.id.complete).performClick()
        val result = shadowOf(dates)
        // Robolectric does not deliver results between activities, so the test passes the date
        // screen's result code and intent back to the batch editor. It pairs them with the intent
        // the editor started for a result.
        shadowOf(batch).receiveResult(shadowOf(batch).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)
        AppTestSupport.runFor(500)
        val times = batch.holders.map { it.ownerTime!! }
        // Each gap must lie within the picker's bounds, both ends included.
        for (i in 1 until 3) assertTrue(times[i] - times[i - 1] in dates.minInterval..dates.maxInterval)
        val shown = AppTestSupport.visibleTexts(batch.holders[0].binding.dragView)
        // The first photo's mark shows the chosen date as "2024.12.16" and the time as "01:49".
        assertTrue(shown.toString(), shown.containsAll(listOf("2024.12.16", "01:49")))

        val code = UserManager.equipmentCode
        val left = AppTestSupport.backend().freeLeft(code)
        batch.findViewById<View>(R.id.complete).performClick()
        AppTestSupport.runFor(20000) { batch.isFinishing }
        assertTrue(batch.isFinishing)
        assertEquals(3, saved().size)
        assertTrue(saved().all { marked(it) > 0.01 })
        // Three photos saved together still take a single use from the backend.
        assertEquals("one batch counts one use", left - 1, AppTestSupport.backend().freeLeft(code))
    }

    @Test
    fun shareAndTheLibrariesAlbumWorkOverTheMediaStore() {
        // 分享: utilcode puts the marked photo in the album (pending while written), then the share sheet opens
        val photo = DeviceMedia.takePhoto("p.jpg", photoColor, age = 60)
        val edit = editPhoto(photo.path)
        edit.findViewById<View>(R.id.tv_share).performClick()
        // peekNextStartedActivity leaves the intent queued, so started(edit) can still take it.
        AppTestSupport.runFor(5000) { shadowOf(edit).peekNextStartedActivity() != null }
        val share = started(edit)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM))
        // walk() goes into subfolders. With the original excluded, single() asserts that the share
        // wrote exactly one other image.
        val album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).walk().filter { it.isFile && it != photo }
        assertTrue(marked(album.single()) > 0.01)

        // PictureSelector's album (template 103's 图片 row) lists the photos and hands back the one tapped
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        WaterMarkManager.resolveModel("103", false)
        val editor = Robolectric.buildActivity(EditMarkActivity::class.java).setup().get()
        val rows = editor.findViewById<RecyclerView>(R.id.item_rl)
        val position = (rows.adapter as ItemAdapter).data.indexOfFirst { it.key == "图片" }
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the row is
        // scrolled into view first.
        rows.scrollToPosition(position)
        AppTestSupport.runFor(100)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppTestSupport.runFor(500)
        // The picker is built from the intent the editor launched, so it gets the editor's
        // request.
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, started(editor)).setup().get()
        val grid = picker.window.decorView.find(RecyclerView::class.java)!!
        fun listed() = (grid.adapter as PictureImageGridAdapter).data.map { it.realPath }
        AppTestSupport.runFor(3000) { photo.path in listed() }
        // Both the original and the shared copy must be listed.
        assertTrue(listed().toString(), listed().containsAll(listOf(photo.path, album.single().path)))
        val at = listed().indexOf(photo.path)
        grid.scrollToPosition(at)
        AppTestSupport.runFor(100)
        grid.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        val row = (rows.adapter as ItemAdapter).data.first { it.key == "图片" }
        AppTestSupport.runFor(3000) { row.value != null }
        // The row's value names a file with the same byte length as the tapped photo.
        assertEquals(photo.length(), File(row.value.toString()).length())
    }

    @Test
    fun selectionStopsAtFiftyAndFollowsTheFolder() {
        // These 51 small 8x8 photos land in the default folder, which the folder list shows as
        // "Camera(51)"; their ages 0 to 50 keep their times distinct.
        repeat(51) { DeviceMedia.takePhoto("c$it.jpg", photoColor, age = it.toLong(), w = 8, h = 8) }
        DeviceMedia.takePhoto("shot.jpg", photoColor, folder = "Screenshots", age = 100, w = 8, h = 8)
        val select = Robolectric.buildActivity(PhotoSelectActivity::class.java).setup().get()
        // 52 = the 51 camera photos plus the one screenshot.
        AppTestSupport.runFor(3000) { select.photoAdapter.itemCount == 52 }

        // the folder list: all photos, then one row a folder; pick the camera's
        val folders = select.findViewById<PhotoFolderView>(R.id.photo_folder_view)
        select.findViewById<View>(R.id.title).performClick()
        val rows = folders.binding.folderList
        AppTestSupport.runFor(500)
        // Row names carry the folder's count, so the match is on "Camera(51)"; first() throws if
        // no row has it.
        val camera = (0 until rows.adapter!!.itemCount).first {
            rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.item_name).text == "Camera(51)"
        }
        rows.findViewHolderForAdapterPosition(camera)!!.itemView.findViewById<View>(R.id.item_root).performClick()
        AppTestSupport.runFor(300)
        assertEquals(51, select.photoAdapter.itemCount)

        val grid = select.findViewById<RecyclerView>(R.id.photo_recycler_view)
        for (i in 0 until 51) {
            // Each cell is scrolled in before its tap, because off-screen positions have no
            // holder.
            grid.scrollToPosition(i)
            AppTestSupport.runFor(30)
            grid.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.item_image).performClick()
        }
        // Of 51 taps, the 51st is refused with the toast; the selection holds 50 and the button
        // shows the count.
        assertEquals(50, select.selectList.size)
        assertEquals("最多可选择50张图片", lastToast())
        assertEquals("完成(50)", select.findViewById<android.widget.TextView>(R.id.complete).text)
    }

    @Test
    fun intervalsAreSetWithinTheirBoundsAndTheTimesFollowThem() {
        // "item_count" of 4 asks for four times in the result.
        val dates = Robolectric.buildActivity(
            DateSelectActivity::class.java, Intent().putExtra("item_count", 4)
        ).setup().get()
        AppTestSupport.runFor(300)
        // the least interval: 5 minutes
        later()
        dates.findViewById<View>(R.id.min_group).performClick()
        AppTestSupport.runFor(300)
        var pop = dates.window.decorView.find(IntervalPickerPop::class.java)!!
        // The three pickers are hours, minutes and seconds: 0:05:00 is 300_000 ms.
        pop.findViewById<NumberPicker>(R.id.select_hou).value = 0
        pop.findViewById<NumberPicker>(R.id.select_min).value = 5
        pop.findViewById<NumberPicker>(R.id.select_sec).value = 0
        pop.findViewById<View>(R.id.okay).performClick()
        AppTestSupport.runFor(300)
        assertEquals(300_000L, dates.minInterval)
        // a most interval under the least is refused
        later()
        dates.findViewById<View>(R.id.max_group).performClick()
        AppTestSupport.runFor(300)
        pop = dates.window.decorView.find(IntervalPickerPop::class.java)!!
        pop.findViewById<NumberPicker>(R.id.select_hou).value = 0
        // Four minutes is below the five-minute minimum, so it is refused and the pop stays open;
        // the same pop is then set to 10 minutes, which is 600_000 ms.
        pop.findViewById<NumberPicker>(R.id.select_min).value = 4
        pop.findViewById<NumberPicker>(R.id.select_sec).value = 0
        pop.findViewById<View>(R.id.okay).performClick()
        assertEquals("最多间隔需要比最少间隔大", lastToast())
        pop.findViewById<NumberPicker>(R.id.select_min).value = 10
        pop.findViewById<View>(R.id.okay).performClick()
        AppTestSupport.runFor(300)
        assertEquals(600_000L, dates.maxInterval)

        dates.findViewById<View>(R.id.complete).performClick()
        val result = shadowOf(dates)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // "time_list" carries the times as a JSON list of millisecond Longs.
        val times: List<Long> = GsonUtils.fromJson(result.resultIntent.getStringExtra("time_list"), GsonUtils.getListType(java.lang.Long::class.java))
        assertEquals(4, times.size)
        assertEquals(dates.firstTime.timeInMillis, times[0])
        // Every gap lies between the chosen 5 and 10 minutes, bounds included.
        for (i in 1 until 4) assertTrue(times[i] - times[i - 1] in 300_000L..600_000L)
        // kept for the next time
        assertEquals(300_000L, AppSettings.getLong("date_select_min_value", 0))
    }

    @Test
    fun aVideoOpensInThePlayer() {
        val video = DeviceMedia.takeVideo("v.mp4")
        val album = Robolectric.buildActivity(PhotoActivity::class.java).setup().get()
        AppTestSupport.runFor(2000) { album.adapter.count == 1 }
        // The first ImageView in the pager is the shown page, and the video flag marks it as a
        // clip.
        val page = album.findViewById<View>(R.id.view_pager).find(android.widget.ImageView::class.java)!!
        assertTrue(album.findViewById<View>(R.id.video_flag).isShown)
        page.performClick()
        val player = start(VideoPlayActivity::class.java)
        val viewer = player.findViewById<PlayVideoCustom>(R.id.video_viewer)
        // The player's data source points at the clip's own path.
        assertEquals(video.path, viewer.jzDataSource.currentUrl.toString())
        viewer.startButton.performClick()
        AppTestSupport.runFor(500)
        // a finger on the back button's word
        AppTestSupport.tap(player.window.decorView, "返回")
        assertTrue(player.isFinishing)
        // a clip over five minutes is not opened for editing
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 360, 640)
        // KEY_DURATION is in microseconds: 6 * 60 * 1_000_000 = 360,000,000 µs, which is 360 s and
        // over the five-minute limit.
        format.setLong(MediaFormat.KEY_DURATION, 6 * 60 * 1_000_000L)
        // Registers that format for the clip's path, so the media extractor reports the long
        // duration for this file.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.path), format, ByteArray(512))
        album.findViewById<View>(R.id.add_mark).performClick()
        assertEquals("最多加载5分钟内视频，超过则无法加载！", lastToast())
        // Apart from the toast, nothing is launched from the album.
        assertNull(shadowOf(album).nextStartedActivity)
    }
}
