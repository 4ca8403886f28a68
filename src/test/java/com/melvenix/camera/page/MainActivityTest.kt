/*
 * Runs MainActivity end to end under Robolectric. setUp gives every test a consenting, returning
 * user with all permissions granted, the backend replacement and five free saves. It also adds two
 * camera2 devices that CameraX binds to, and the photos come from the bitmap put into
 * CameraFrames. Tests launch the activity and wait with AppTestSupport.runFor until a condition
 * holds. They then press the screen's buttons and check the views, CameraManager, the backend's
 * counters and the JPEGs written under DCIM. CameraManager, AppSettings, OptionView and
 * CameraFrames keep state between tests. setUp resets what tests rely on, and tearDown or a
 * finally block undoes what single tests change.
 */
package com.melvenix.camera.page

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.camera2.CameraCharacteristics
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Environment
import android.os.SystemClock
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.TorchState
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.AppTestSupport.find
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.guide.GuideIntroView
import com.melvenix.camera.page.splash.SplashActivity
import com.melvenix.camera.page.user.PersonCenterActivity
import com.melvenix.camera.page.user.UseCourseActivity
import com.melvenix.camera.photo.DeviceMedia
import com.melvenix.camera.photo.PhotoActivity
import com.melvenix.camera.pop.wms.MarkerMarketPop
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.utils.ProportionEnum
import com.melvenix.camera.widget.OptionView
import com.melvenix.camera.widget.VipPurchaseDialog
import com.melvenix.wms.fields.dayTakeCount.TakeCountBar
import com.melvenix.wms.fields.latlng.LocationManager as LocationManager2
import com.melvenix.wms.paint.SignView
import device.CameraFrames
import java.util.concurrent.TimeUnit
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.File
import kotlin.math.abs

/** Jobs 2, 5, 6, 43 (mirror, auto capture), 53, 58 and the main screen's entries: the camera screen as a new user meets it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    /**
     * The solid colour of the frame in front of the lens. Photo checks look for it where the
     * watermark is transparent.
     */
    private val frameColor = Color.rgb(40, 120, 200)
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestSupport.backend()
        DeviceMedia.install()
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // The activity starts past consent and without the first-start guide; the guide test turns
        // first start back on.
        AppSettings.setPrivacyAgree(true)
        AppSettings.setTagIsFirstStart(false)
        // As the splash does once consent is given: the templates and the current watermark.
        WaterMarkManager.loadInitialData(app)
        // This device (the code the app registers it under) has 5 free saves left at the backend.
        AppTestSupport.backend().store().setFreeLeft(UserManager.getAndroidIdMd5(), 5)
        // As in a new process: no camera bound yet, the back one to start with.
        CameraManager.camera = null
        CameraManager.backCamera = true
        // A back and a front camera for CameraX through Robolectric's camera2 shadows: CameraX binds
        // to them but gets no frames, so the capture takes the still in front of the lens below.
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK)
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT)
        // A 1200 x 1600 (3:4) frame of frameColor is what captures take, unless a test puts
        // another.
        CameraFrames.put(Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).apply { eraseColor(frameColor) })
    }

    @After
    fun tearDown() {
        // CameraFrames outlives a single test, so it is cleared here.
        CameraFrames.put(null)
        // The two settings that single tests turn on are turned back off.
        AppSettings.setRevertCamera(false)
        AppSettings.setAutoCapture(false)
    }

    private fun addCamera(id: String, facing: Int) {
        // Facing, sensor orientation, flash, a 4x digital zoom limit, the LIMITED level and
        // backward compatibility. The 4x limit is the range the zoom-tap test relies on.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, facing)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE)
            )
            // Formats: 0x21 BLOB (JPEG), 0x22 IMPLEMENTATION_DEFINED (preview), 0x23 YUV_420_888.
            val map = StreamConfigurationMapBuilder.newBuilder()
            // Each of the three formats offers the same four sizes, from 1920 x 1440 down to 176 x
            // 144.
            for (format in listOf(0x21, 0x22, 0x23)) {
                for (size in listOf(Size(1920, 1440), Size(640, 480), Size(320, 240), Size(176, 144))) {
                    map.addOutputSize(format, size)
                }
            }
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build())
        }
        // Registers the camera under its id with Robolectric's camera2 service.
        shadowOf(app.getSystemService(android.hardware.camera2.CameraManager::class.java)).addCamera(id, characteristics)
    }

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ready once a camera is bound and the device has the equipment code that the backend's
        // free-use count is kept under. Waits up to 6000 ms.
        AppTestSupport.runFor(6000) { CameraManager.camera != null && UserManager.equipmentCode.isNotEmpty() }
        return activity
    }

    private fun shoot(activity: MainActivity) {
        // The capture runs after the click returns; it is done when the marked preview panel
        // shows, or after 15000 ms.
        activity.binding.ivTakeCamera.performClick()
        AppTestSupport.runFor(15000) { activity.binding.clBitmapPreview.isVisible }
    }

    /**
     * Walks the public DCIM tree recursively, so photos in subfolders are counted too.
     */
    private fun dcimPhotos(): List<File> =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).walk().filter { it.isFile }.toList()

    /** Template [id] chosen in the market, with its row [key] switched on in the editor (holding [value]). */
    private fun choose(id: String, key: String, value: Any? = null) {
        // Finds the row by key in template id's model and switches it on, with an optional value.
        // saveCurrent then keeps it, so calling this before launch opens the activity with that
        // row.
        WaterMarkManager.resolveModel(id, false)!!.items!!.first { it.key == key }.apply {
            isSwitch = true
            if (value != null) this.value = value
        }
        WaterMarkManager.saveCurrent()
    }

    private fun save(activity: MainActivity) {
        // Confirms the shot; done when the preview panel closes.
        activity.binding.ivSure.performClick()
        AppTestSupport.runFor(15000) { !activity.binding.clBitmapPreview.isVisible }
    }

    @Test
    fun aDrawnSignatureShowsOnTheMarkAndInTheSavedPhoto() {
        // the PNG PaintActivity leaves for the signature row of template 107
        val drawing = File(app.filesDir, "sign.png")
        // A solid red 300 x 120 PNG, so red at the sign's centre in the photo can only come from
        // the drawing.
        drawing.outputStream().use {
            Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        choose("107", "签名", drawing.path)
        val activity = launch()
        val b = activity.binding
        val sign = b.dragView.find(SignView::class.java)!!
        // The drawable is loaded from the PNG after launch, so the test waits for it.
        AppTestSupport.runFor(3000) { sign.drawable != null }
        assertTrue(sign.isShown && sign.width > 0 && sign.drawable != null)
        // Window positions taken before the shot; at minus base is the sign's offset inside
        // dragView.
        val at = IntArray(2).also { sign.getLocationInWindow(it) }
        val base = IntArray(2).also { b.dragView.getLocationInWindow(it) }
        shoot(activity)
        save(activity)
        val photo = BitmapFactory.decodeFile(dcimPhotos().single().path)
        // The photo is dragView scaled up, so one factor maps view pixels to photo pixels. For
        // example, a 720 px wide view and a 1440 px photo give 2.
        val scale = photo.width / b.dragView.width.toFloat()
        // The sign's centre, offset from dragView's origin, then scaled into the photo.
        val pixel = photo.getPixel(((at[0] - base[0] + sign.width / 2f) * scale).toInt(), ((at[1] - base[1] + sign.height / 2f) * scale).toInt())
        // Strong red with low green and blue, allowing for JPEG error.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60)
    }

    @Test
    fun aRememberedStorageDenialOnlyWarnsAndTheShutterStaysUsable() {
        // Both the system grant and the app's remembered flag say storage was denied.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppSettings.setDenyWriteStorage(true)
        val activity = launch()
        activity.binding.ivTakeCamera.performClick()
        // The click only shows a toast, and the shutter stays clickable for another try.
        assertEquals("请授予存储权限！", AppTestSupport.lastToast())
        assertTrue(activity.binding.ivTakeCamera.isClickable)
    }

    @Test
    fun todaysPhotoCountRisesWithEachSavedPhoto() {
        // five taken on an earlier day
        choose("8", "今日拍照", "09:00,5")
        // The type 19 row has its value2 set to 2000-01-01, which places the stored five on an
        // earlier day.
        WaterMarkManager.getCurrent()!!.items!!.first { it.type == 19 }.value2 = "2000-01-01"
        WaterMarkManager.saveCurrent()
        val activity = launch()
        // A local function, so each call reads the view now in dragView rather than one cached at
        // launch.
        fun bar() = activity.binding.dragView.takeNumView as TakeCountBar
        AppTestSupport.runFor(2000) { bar().isVisible }
        // With no photo today, the bar reports that none has been taken.
        assertEquals("今日还未上班拍照", bar().viewBinding.timeTxt.text.toString())
        repeat(2) {
            shoot(activity)
            save(activity)
        }
        AppTestSupport.runFor(1000)
        // The count started over from 0 instead of 5, so two saves give 2.
        assertEquals("已拍2张", bar().viewBinding.numTxt.text.toString())
        // After today's first shot, the time line shows the work time since then.
        assertTrue(bar().viewBinding.timeTxt.text.toString(), bar().viewBinding.timeTxt.text.startsWith("已工作"))
        // kept with the watermark
        assertEquals("09:00,2", WaterMarkManager.resolveModelWithOld("8", false, null)!!.items!!.first { it.type == 19 }.value)
    }

    @Test
    fun startGoesFromTheSplashToTheMainScreenWithTheWatermarkOverThePreview() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash hands over by starting MainActivity, and that intent is replayed into a new
        // MainActivity.
        AppTestSupport.runFor(8000) { shadowOf(splash).peekNextStartedActivity() != null }
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        AppTestSupport.runFor(1500)
        val b = activity.binding
        // markerView is null when no watermark is placed.
        val mark = b.dragView.markerView
        assertNotNull("the current watermark is on the screen", mark)
        assertTrue(mark!!.isShown && mark.width > 0)
        assertNotNull(WaterMarkManager.getCurrentLiveData().value)
        // It lies over the camera preview.
        val preview = IntArray(2).also { b.viewFinder.getLocationInWindow(it) }
        val at = IntArray(2).also { mark.getLocationInWindow(it) }
        // The mark's top-left corner is inside the preview, and its bottom edge is no lower than
        // the preview's.
        assertTrue(at[0] >= preview[0] && at[1] >= preview[1])
        assertTrue(at[1] + mark.height <= preview[1] + b.viewFinder.height)
        // Photo mode is the starting mode.
        assertTrue("photo mode first", CameraManager.isPortrait && b.tvTakePhoto.isSelected)
    }

    @Test
    fun shutterTakesAndSavesTheWatermarkedPhoto() {
        val activity = launch()
        val b = activity.binding
        shoot(activity)
        assertTrue("the marked photo is previewed", b.clBitmapPreview.isVisible && b.ivPreview.isVisible)
        assertTrue(b.ivSure.isVisible && b.tvRephotograph.isVisible && b.tvShare.isVisible)
        assertTrue("shutter usable again", b.ivTakeCamera.isClickable)
        // The watermark as the screen shows it, where it lies over the preview.
        val mark = b.dragView.markerView!!
        // Draws the mark alone into a transparent bitmap, so its alpha separates solid pixels from
        // clear ones.
        val markPixels = Bitmap.createBitmap(mark.width, mark.height, Bitmap.Config.ARGB_8888).also { mark.draw(Canvas(it)) }
        val at = IntArray(2).also { mark.getLocationInWindow(it) }
        val base = IntArray(2).also { b.dragView.getLocationInWindow(it) }

        save(activity)
        assertFalse("back to the camera", b.clBitmapPreview.isVisible)
        // setUp started the count at 5, and one save takes one.
        assertEquals("one free use counted", 4, AppTestSupport.backend().freeLeft(UserManager.equipmentCode))
        // The temporary marked image is deleted after saving.
        assertFalse("temporary files gone", activity.imageFile.exists())
        val photo = BitmapFactory.decodeFile(dcimPhotos().single().path)
        // The photo has dragView's shape, within 0.02.
        assertEquals(b.dragView.width / b.dragView.height.toFloat(), photo.width / photo.height.toFloat(), 0.02f)
        // The saved JPEG has the frame where the mark is clear and the mark's own pixels where it is solid.
        val scale = photo.width / b.dragView.width.toFloat()
        // Adding 0.5 takes the pixel's centre before scaling.
        fun photoAt(x: Int, y: Int) = photo.getPixel(((at[0] - base[0] + x + 0.5f) * scale).toInt(), ((at[1] - base[1] + y + 0.5f) * scale).toInt())
        // A sum of channel differences under 60 counts as the same colour, which leaves room for
        // JPEG loss.
        fun near(a: Int, b: Int) = abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b)) < 60
        // A point counts only if all 9 pixels around it have the given alpha, and for opaque
        // points the same colour, so edges and antialiasing are left out.
        fun solid(x: Int, y: Int, alpha: Int) = (-1..1).all { dx -> (-1..1).all { dy ->
            markPixels.getPixel(x + dx, y + dy).let { Color.alpha(it) == alpha && (alpha == 0 || it == markPixels.getPixel(x, y)) } } }
        // Inner points only, so the 3 x 3 neighbourhood stays inside the bitmap.
        val points = (1 until mark.width - 1).flatMap { x -> (1 until mark.height - 1).map { y -> x to y } }
        // Opaque mark pixels close to frameColor are dropped, because in the photo they look the
        // same whether or not the mark was drawn.
        val solidPoints = points.filter { (x, y) -> solid(x, y, 255) && !near(markPixels.getPixel(x, y), frameColor) }
        val clearPoints = points.filter { (x, y) -> solid(x, y, 0) }
        // More than 20 of each are needed, so the 80 percent checks below are not decided by a
        // handful of points.
        assertTrue(solidPoints.size > 20 && clearPoints.size > 20)
        // 80 percent rather than every point, to allow for JPEG and scaling error.
        assertTrue(solidPoints.count { (x, y) -> near(photoAt(x, y), markPixels.getPixel(x, y)) } > solidPoints.size * 0.8)
        assertTrue(clearPoints.count { (x, y) -> near(photoAt(x, y), frameColor) } > clearPoints.size * 0.8)
    }

    @Test
    fun mirrorSavesTheFrontCameraPhotoAsThePreviewShowsIt() {
        // Mirroring is turned on for the front camera.
        AppSettings.setRevertCamera(true)
        // Red on the left half of what is in front of the lens.
        CameraFrames.put(Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).apply {
            eraseColor(frameColor)
            Canvas(this).drawRect(0f, 0f, 600f, 1600f, Paint().apply { color = Color.RED })
        })
        val activity = launch()
        // Switches to the front camera before shooting.
        activity.binding.ivSwitch.performClick()
        AppTestSupport.runFor(1000)
        shoot(activity)
        save(activity)
        val photo = BitmapFactory.decodeFile(dcimPhotos().single().path)
        fun red(x: Int) = photo.getPixel(x, photo.height / 10).let { Color.red(it) > Color.blue(it) }
        // The frame's red left half ends up on the right. Checked at 1/10 and 9/10 of the width,
        // 1/10 of the way down.
        assertTrue("red on the right", !red(photo.width / 10) && red(photo.width * 9 / 10))
    }

    @Test
    fun autoCaptureSavesThePhotoWithoutWaitingForConfirmation() {
        // Auto capture saves without the preview confirmation.
        AppSettings.setAutoCapture(true)
        val activity = launch()
        val b = activity.binding
        b.ivTakeCamera.performClick()
        // Done once a photo is in DCIM and the preview is gone.
        AppTestSupport.runFor(15000) { dcimPhotos().isNotEmpty() && !b.clBitmapPreview.isVisible }
        assertEquals(1, dcimPhotos().size)
        assertFalse("back to the camera", b.clBitmapPreview.isVisible || activity.isFinishing)
        assertEquals("one free use counted", 4, AppTestSupport.backend().freeLeft(UserManager.equipmentCode))
    }

    @Test
    fun previewRetakesOrSharesThePhoto() {
        val activity = launch()
        val b = activity.binding
        shoot(activity)
        // Retaking deletes the temporary file and saves nothing.
        b.tvRephotograph.performClick()
        AppTestSupport.runFor(300)
        assertFalse(b.clBitmapPreview.isVisible)
        assertFalse(activity.imageFile.exists())
        assertTrue(b.clCameraMore.isVisible)
        assertTrue(dcimPhotos().isEmpty())

        shoot(activity)
        // Sharing saves the photo, leaving one DCIM file, and starts ACTION_SEND with it as the
        // stream.
        b.tvShare.performClick()
        AppTestSupport.runFor(15000) { shadowOf(activity).peekNextStartedActivity() != null }
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM))
        assertEquals(1, dcimPhotos().size)
    }

    @Test
    fun saveWithNoFreeUseLeftOpensTheVipDialog() {
        // No free saves are left for this device.
        AppTestSupport.backend().store().setFreeLeft(UserManager.getAndroidIdMd5(), 0)
        val activity = launch()
        shoot(activity)
        activity.binding.ivSure.performClick()
        AppTestSupport.runFor(10000) { ShadowDialog.getLatestDialog() is VipPurchaseDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is VipPurchaseDialog && dialog.isShowing)
        assertTrue("nothing saved", dcimPhotos().isEmpty())
        // Nothing is saved and the preview stays up.
        assertTrue(activity.binding.clBitmapPreview.isVisible)
        // Buying leads a logged-out user to the person centre to log in first.
        dialog!!.findViewById<View>(R.id.tv_sure).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PersonCenterActivity::class.java.name, next.component?.className)
        assertEquals("thirdLoginBuyVIP", next.getStringExtra("extra"))
    }

    @Test
    fun photoAndVideoTabsSwitchModes() {
        val activity = launch()
        val b = activity.binding
        // Video mode switches to landscape and shows the texture surface instead of viewFinder.
        b.tvTakeVideo.performClick()
        AppTestSupport.runFor(5000) { CameraManager.isLandscape }
        assertTrue(CameraManager.isLandscape && b.tvTakeVideo.isSelected && !b.tvTakePhoto.isSelected)
        assertTrue(b.cameraOnTextureSurfaceView.isVisible && !b.viewFinder.isVisible)

        b.tvTakePhoto.performClick()
        AppTestSupport.runFor(1500)
        assertTrue(CameraManager.isPortrait && b.tvTakePhoto.isSelected && !b.tvTakeVideo.isSelected)
        assertTrue(b.viewFinder.isVisible && !b.cameraOnTextureSurfaceView.isVisible)
    }

    /** The contrast of two colours as WCAG measures it: 1 (the same) to 21 (black on white). */
    private fun contrast(a: Int, b: Int): Double {
        // Each channel is linearised around the 0.03928 threshold, then weighted 0.2126, 0.7152
        // and 0.0722 for relative luminance.
        fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { (r, g, bl) -> 0.2126 * r + 0.7152 * g + 0.0722 * bl }
        val (light, dark) = listOf(luminance(a), luminance(b)).sortedDescending()
        // White (1.0) on black (0) gives 1.05 / 0.05 = 21.
        return (light + 0.05) / (dark + 0.05)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun everyWordOfTheMainScreenReadsAgainstWhatLiesBehindItInEachRatioAndMode() {
        val activity = launch()
        val b = activity.binding
        val root = activity.window.decorView
        // Looks up words that have no bound id by their visible text; !! fails the test if one is
        // missing.
        fun word(text: String) = root.find(TextView::class.java) { it.text == text && it.isShown }!!
        fun check(case: String) {
            AppTestSupport.runFor(1000)
            // Renders the whole window, so the test can read what each text sits on.
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            val words = listOf(b.tvHowto, b.tvLocation, b.tvPhoto, b.tvWaterMark, b.tvMy, b.tvTakePhoto, b.tvTakeVideo) +
                listOf("闪光灯", "设置", "邀请", "会员", "翻转", "定位", "刷新").map(::word)
            for (w in words) {
                // What lies behind the text (below a compound picture): the colour most of its box shows.
                val at = IntArray(2).also { w.getLocationInWindow(it) }
                // Only the box inside the compound padding is read, so an icon above the word is
                // not counted as background.
                val box = (at[0] + w.totalPaddingLeft until at[0] + w.width - w.totalPaddingRight).flatMap { x ->
                    (at[1] + w.totalPaddingTop until at[1] + w.height - w.totalPaddingBottom).map { y -> shot.getPixel(x, y) }
                }
                // Takes the most frequent colour in the box. An empty box falls back to the text
                // colour, which gives a ratio of 1 and fails.
                val behind = box.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: w.currentTextColor
                val ratio = contrast(w.currentTextColor, behind)
                val what = "$case: ${w.text} #${Integer.toHexString(w.currentTextColor)} on #${Integer.toHexString(behind)}"
                // Each word must reach a ratio of at least 3.
                assertTrue("$what reads at $ratio", w.isShown && ratio >= 3)
            }
        }
        // The frame ratios in the order the option cycles them, then video (its frames are 9:16 whatever the ratio).
        for (ratio in listOf("3:4", "9:16", "1:1")) {
            // 3:4 is the starting ratio. Each later pass picks row 0 of the options list, which
            // moves on to the next ratio.
            if (ratio != "3:4") {
                b.ivOption.performClick()
                AppTestSupport.runFor(500)
                clickRow(b.optionView.findViewById(R.id.rv_options), 0)
            }
            check("photo $ratio")
        }
        b.tvTakeVideo.performClick()
        AppTestSupport.runFor(5000) { CameraManager.isLandscape }
        check("video")
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // The row must already be bound, or !! fails. Afterwards it waits 500 ms for the change to
        // apply.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppTestSupport.runFor(500)
    }

    @Test
    fun flipFlashZoomAndRatioDriveTheCamera() {
        val activity = launch()
        val b = activity.binding
        assertEquals(CameraSelector.LENS_FACING_BACK, CameraManager.camera!!.cameraInfo.lensFacing)
        // Flipping changes the lens facing of the bound camera.
        b.ivSwitch.performClick()
        AppTestSupport.runFor(1000)
        assertEquals(CameraSelector.LENS_FACING_FRONT, CameraManager.camera!!.cameraInfo.lensFacing)

        b.ivLight.performClick()
        AppTestSupport.runFor(500)
        // Row 2 of the light list sets the flash on and row 3 turns on the torch.
        clickRow(b.optionView.findViewById(R.id.rv_light), 2)
        assertEquals(ImageCapture.FLASH_MODE_ON, CameraManager.imageCapture!!.flashMode)

        clickRow(b.optionView.findViewById(R.id.rv_light), 3)
        assertEquals(TorchState.ON, CameraManager.camera!!.cameraInfo.torchState.value)

        // A tap on the zoom scale's 2x stop: the camera's 1-4x range takes it as 1.33x.
        val scale = b.cameraScale
        // x is at the scale's right end, less half the knob and 5 dp; y is the middle of the
        // progress bar, measured up from the bottom.
        val x = scale.width - scale.circleWidth / 2f - 5 * scale.resources.displayMetrics.density
        val y = scale.height - scale.progressHeight - scale.circleWidth / 2f - 2 * scale.resources.displayMetrics.density +
            scale.progressHeight / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same point make a tap.
            scale.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        AppTestSupport.runFor(500)
        // The scale reads 2 while the camera's zoom ratio is 1.33.
        assertEquals(2f, scale.getScaleValue())
        assertEquals(1.33f, CameraManager.camera!!.cameraInfo.zoomState.value!!.zoomRatio, 0.01f)

        // The frame ratio 3:4 -> 9:16: the preview and the photo take the new shape.
        assertEquals(3 / 4f, b.dragView.width / b.dragView.height.toFloat(), 0.02f)
        b.ivOption.performClick()
        AppTestSupport.runFor(500)
        clickRow(b.optionView.findViewById(R.id.rv_options), 0)
        // Row 0, picked at 3:4, selects SIXTEEN_NINE, and dragView takes the 9:16 shape.
        assertEquals(ProportionEnum.SIXTEEN_NINE, activity.proportion)
        assertEquals(9 / 16f, b.dragView.width / b.dragView.height.toFloat(), 0.02f)
        shoot(activity)
        // The temporary marked file has the new shape before saving.
        val marked = BitmapFactory.decodeFile(activity.imageFile.path)
        assertEquals(9 / 16f, marked.width / marked.height.toFloat(), 0.02f)
    }

    @Test
    fun delayShotCountsDownBeforeTheShot() {
        val activity = launch()
        val b = activity.binding
        b.ivOption.performClick()
        AppTestSupport.runFor(500)
        clickRow(b.optionView.findViewById(R.id.rv_options), 1)
        // Row 1 of the options turns on the delay, stored as lightOn with lightMode 5 in
        // OptionView's static fields.
        assertTrue(OptionView.lightOn && OptionView.lightMode == 5)
        // The fields are static, so finally turns the delay off for later tests whatever the
        // outcome.
        try {
            // The numbers the countdown shows, one a second, before the shot.
            val counted = mutableListOf<String>()
            val number = b.viewCountdown.findViewById<TextView>(R.id.tv_countDown)
            val clicked = SystemClock.uptimeMillis()
            b.ivTakeCamera.performClick()
            // The condition runs as time advances, so it also records each new number shown.
            AppTestSupport.runFor(15000) {
                if (b.viewCountdown.isVisible && number.text.isNotEmpty() && counted.lastOrNull() != number.text.toString()) {
                    counted += number.text.toString()
                }
                b.clBitmapPreview.isVisible
            }
            assertEquals(listOf("5", "4", "3", "2", "1"), counted)
            // At least 5000 ms of clock time passed between the click and the preview.
            assertTrue("shot after the count", b.clBitmapPreview.isVisible && SystemClock.uptimeMillis() - clicked >= 5000)
            assertFalse(b.viewCountdown.isVisible)
            assertEquals("delay kept for the next shot", 5, OptionView.lightMode)
        } finally {
            OptionView.lightOn = false
            OptionView.lightMode = 0
        }
    }

    @Test
    @Config(shadows = [PlaceGeocoder::class])
    fun locationRefreshShowsTheNewAddress() {
        val manager = app.getSystemService(LocationManager::class.java)
        val shadow = shadowOf(manager)
        // Both providers are enabled for the app's location request.
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        fun fix(lat: Double, lng: Double, street: String) {
            PlaceGeocoder.addresses = listOf(Address(java.util.Locale.CHINA).apply {
                latitude = lat; longitude = lng
                adminArea = "浙江省"; locality = "杭州市"; subLocality = "西湖区"; thoroughfare = street
                setAddressLine(0, "浙江省杭州市西湖区$street")
                featureName = street
            })
            // The fix is stamped with the current wall time and elapsed time.
            shadow.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = lng
                time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }
        fix(30.25, 120.15, "文三路")
        val activity = launch()
        val shown = activity.binding.tvLocation
        AppTestSupport.runFor(15000) { shown.text.contains("文三路") }
        // City and district are joined, with the street after a middle dot.
        assertEquals("杭州市西湖区·文三路", shown.text.toString())
        assertEquals(30.25, LocationManager2.lastLocation!!.latitudeValue, 1e-6)

        // The phone moves; a refresh (at most one per 10 s) shows the new place.
        fix(30.28, 120.11, "文一西路")
        // Moves the clock 10 s on, so the refresh is not held back by the one-per-10 s limit.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        activity.binding.locationButton.performClick()
        AppTestSupport.runFor(15000) { shown.text.contains("文一西路") }
        assertEquals("杭州市西湖区·文一西路", shown.text.toString())
        assertEquals(30.28, LocationManager2.lastLocation!!.latitudeValue, 1e-6)
    }

    @Test
    fun entriesOpenAlbumMarketPersonCentreAndTutorial() {
        val activity = launch()
        val b = activity.binding
        // Clicks, then returns the class of the next started activity. Taking it off the queue
        // means each check sees only its own.
        fun opened(view: View): String? {
            view.performClick()
            AppTestSupport.runFor(5000) { shadowOf(activity).peekNextStartedActivity() != null }
            return shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertEquals(PhotoActivity::class.java.name, opened(b.tvPhoto))
        assertEquals(PersonCenterActivity::class.java.name, opened(b.tvMy))
        assertEquals(UseCourseActivity::class.java.name, opened(b.tvHowto))
        b.tvWaterMark.performClick()
        // The template market opens as a view in the window, not as an activity.
        AppTestSupport.runFor(5000) { activity.window.decorView.find(MarkerMarketPop::class.java) != null }
        assertNotNull("the template market", activity.window.decorView.find(MarkerMarketPop::class.java))
    }

    @Test
    fun firstStartShowsTheGuideThenTheDragHint() {
        // First start is turned back on for this test only.
        AppSettings.setTagIsFirstStart(true)
        val activity = launch()
        AppTestSupport.runFor(500)
        val guide = activity.window.decorView.find(GuideIntroView::class.java)!!
        // Sorted, so the check does not depend on the order of the view tree.
        assertEquals(listOf("1/2  下一步", "点击这里切换水印", "跳过"), AppTestSupport.visibleTexts(guide).sorted())
        // actionView moves the guide from step 1 to step 2, and a second press ends it.
        guide.findViewById<View>(R.id.actionView).performClick()
        AppTestSupport.runFor(300)
        assertEquals(listOf("完成", "点击拍照"), AppTestSupport.visibleTexts(guide).sorted())
        guide.findViewById<View>(R.id.actionView).performClick()
        AppTestSupport.runFor(300)
        assertNull(activity.window.decorView.find(GuideIntroView::class.java))
        // The flag is cleared once the guide ends.
        assertFalse("shown once", AppSettings.isTagIsFirstStart())
        // Then the hint on the watermark, which goes by itself.
        assertTrue("点击修改,按住拖动" in AppTestSupport.visibleTexts(activity.window.decorView))
        // The hint goes away by itself within 6000 ms.
        AppTestSupport.runFor(6000) { "点击修改,按住拖动" !in AppTestSupport.visibleTexts(activity.window.decorView) }
        assertFalse("点击修改,按住拖动" in AppTestSupport.visibleTexts(activity.window.decorView))
    }

    @Test
    fun newUserOfferShowsAndOpensTheVipPage() {
        val activity = launch()
        val xrth = activity.binding.xrthView
        assertTrue("a new user sees the offer badge", xrth.isShown && xrth.findViewById<View>(R.id.newUserGroup).isShown)
        AppTestSupport.tap(xrth, "新人特惠")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PersonCenterActivity::class.java.name, next.component?.className)
        assertEquals("thirdLoginBuyVIP", next.getStringExtra("extra"))
        // Closing hides the badge.
        xrth.findViewById<View>(R.id.close).performClick()
        assertFalse(xrth.isShown)
    }

    @Test
    fun aDeniedCameraShowsTheNoPermissionViewAndATapAsksAgain() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // Built directly rather than through launch, whose wait expects a bound camera.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Checks that CAMERA alone was requested, hands the given result to the activity, then
        // waits up to 3000 ms for a camera.
        fun answer(result: Int) = shadowOf(activity).lastRequestedPermission.let {
            assertEquals(listOf(Manifest.permission.CAMERA), it.requestedPermissions.toList())
            activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(result))
            AppTestSupport.runFor(3000) { CameraManager.camera != null }
        }
        answer(PackageManager.PERMISSION_DENIED)
        assertTrue(activity.binding.noPermission.isVisible)
        // The denial is remembered in AppSettings.
        assertTrue(AppSettings.isDeniyCamera())
        assertNull(CameraManager.camera)

        activity.binding.noPermission.performClick() // asks again
        // Granted before answering, so the grant and the result agree.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        answer(PackageManager.PERMISSION_GRANTED)
        assertNotNull(CameraManager.camera)
        assertFalse(activity.binding.noPermission.isVisible)
        assertFalse(AppSettings.isDeniyCamera())
    }
}

/** The place names the device's geocoder gives for a fix (Robolectric's own geocoder holds them per instance). */
@Implements(Geocoder::class)
class PlaceGeocoder {
    /**
     * Kept in the companion, so tests can set the list before any Geocoder is built; every
     * instance returns the same list.
     */
    companion object {
        var addresses: List<Address> = emptyList()

        /**
         * JvmStatic because isPresent is static on Geocoder; true reports a geocoder as available.
         */
        @JvmStatic
        @Implementation
        fun isPresent() = true
    }

    /**
     * Ignores the coordinates and returns the preset list cut to maxResults.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = addresses.take(maxResults)
}
