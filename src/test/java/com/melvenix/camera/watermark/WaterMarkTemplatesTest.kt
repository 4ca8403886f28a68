package com.melvenix.camera.watermark

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.melvenix.camera.App
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.AppTestSupport.find
import com.melvenix.camera.R
import com.melvenix.camera.beans.WaterMarkResponse
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.MainActivity
import com.melvenix.camera.page.edit.EditMarkActivity
import com.melvenix.camera.pop.wms.MarkerMarketPop
import com.melvenix.camera.pop.wms.WmsFeedbackPopup
import com.melvenix.camera.pop.wms.views.CollectAdapter
import com.melvenix.camera.pop.wms.views.WaterMarkListFragment
import com.melvenix.camera.utils.LoginHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Jobs 7, 8, 9: the templates — default mark on the main screen, market, choosing, collecting, reporting. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class WaterMarkTemplatesTest {
    @Before
    fun start() {
        AppTestSupport.backend()
        AppSettings.setPrivacyAgree(true)
        AppSettings.setTagIsFirstStart(false)
        // A new process starts with no selected model (the registry object outlives a test here).
        WaterMarkManager.currentLiveData.value = null
    }

    private val opened = ArrayList<ActivityController<out android.app.Activity>>()

    /** Closes what a test left open (the market's state and the login live on in this process). */
    @After
    fun close() {
        for (controller in opened.filter { !it.get().isDestroyed }) {
            controller.get().window.decorView.find(MarkerMarketPop::class.java)?.dismiss()
            AppTestSupport.runFor(500)
            runCatching { controller.pause().stop() }
            controller.destroy()
            AppTestSupport.runFor(500)
        }
        UserManager.putUser(null)
    }

    /** The app's start: App.onCreate loads the templates once consent is given, then the main screen opens. */
    private fun launchMain(): ActivityController<MainActivity> {
        WaterMarkManager.loadInitialData(App.context)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }
        AppTestSupport.runFor(3000) { WaterMarkManager.responseFlow.value.size > 1 }
        return controller
    }

    private fun MainActivity.openMarket(): MarkerMarketPop {
        binding.tvWaterMark.performClick()
        AppTestSupport.runFor(2000) { window.decorView.find(MarkerMarketPop::class.java) != null }
        AppTestSupport.runFor(500)
        return window.decorView.find(MarkerMarketPop::class.java)!!
    }

    private fun MainActivity.markModuleId() = binding.dragView.markerView?.getTag(R.id.DATA_MODULE_ID)

    /** The list page of the market tab [title] (the tab is selected first). */
    private fun MarkerMarketPop.marketPage(title: String): RecyclerView {
        val tabs = find(TabLayout::class.java) { t -> (0 until t.tabCount).any { t.getTabAt(it)?.text == title } }!!
        (0 until tabs.tabCount).first { tabs.getTabAt(it)?.text == title }.let { tabs.getTabAt(it)!!.select() }
        AppTestSupport.runFor(800)
        val fragment = (context as MainActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<WaterMarkListFragment>()
            .first { it.arguments?.getString("title") == title }
        return fragment.requireView().find(RecyclerView::class.java)!!
    }

    private fun RecyclerView.marks() = (adapter as WaterMarkListFragment.MarkAdapter).data

    @Test
    fun mainScreenDrawsTheDefaultTemplate() {
        val activity = launchMain().get()
        // A new user gets template 102 ("打卡"), drawn by MarkView102.
        assertEquals("102", AppSettings.getLastUseMarkNew())
        assertEquals("102", activity.markModuleId())
        val mark = activity.binding.dragView.markerView!!
        val texts = AppTestSupport.visibleTexts(mark)
        assertTrue(texts.toString(), texts.isNotEmpty())
        // One header: its check-in icon and its clock once (the header for a brand image inside stays hidden).
        assertEquals(texts.toString(), 1, texts.count { it.matches(Regex("\\d\\d:\\d\\d")) })
        assertEquals(1, listOf(R.id.checkInIcon, R.id.aivCheckInIcon).count { mark.findViewById<View>(it).isShown })
    }

    @Test
    fun marketListsTemplatesByLabelAndChoosingOneRedrawsThePreview() {
        val activity = launchMain().get()
        val pop = activity.openMarket()

        // "全部": every served template that has a MarkView, "无水印" first, with name, user and date.
        val all = pop.marketPage("全部")
        assertEquals("116", all.marks().first().clientId)
        assertEquals(71, all.marks().size)
        val shown = AppTestSupport.visibleTexts(pop)
        assertTrue(shown.toString(), shown.containsAll(listOf("考勤打卡0", "官方", "2024.03.01")))

        // A label tab lists only the templates of that label.
        val patrol = pop.marketPage("巡检记录").marks()
        assertEquals(23, patrol.size)
        assertTrue(patrol.all { it.flagType == "巡检记录" })

        // Choosing one: the preview is redrawn with its MarkView and it becomes the last used template.
        val list = pop.marketPage("全部")
        val position = list.marks().indexOfFirst { it.clientId == "3" }
        list.scrollToPosition(position)
        AppTestSupport.runFor(300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iconArea).performClick()
        AppTestSupport.runFor(500)
        assertEquals("3", activity.markModuleId())
        assertEquals("3", AppSettings.getLastUseMarkNew())
    }

    @Test
    fun collectedTemplateShowsInTheCollectTabAfterARestart() {
        val main = launchMain()
        // Collecting needs a login: the tourist login (LoginHelper type 0, as the person centre's login popup).
        LoginHelper.login(main.get(), 0)
        AppTestSupport.runFor(5000) { UserManager.isLogIn }
        assertTrue(UserManager.isLogIn)

        // Edit screen → 收藏: the template is kept and the market opens on the collect tab.
        main.pause().stop()
        val edit = Robolectric.buildActivity(EditMarkActivity::class.java).setup()
        edit.get().findViewById<View>(R.id.bt_collect).performClick()
        AppTestSupport.runFor(1000) { edit.get().isFinishing }
        edit.pause().stop().destroy()
        main.start().resume()
        AppTestSupport.runFor(1500)
        val collectTab = main.get().window.decorView.find(MarkerMarketPop::class.java)!!
        assertEquals(1, collectTab.find(ViewPager2::class.java)!!.currentItem)
        // a finger on the market's close word
        AppTestSupport.tap(collectTab, "关闭")
        AppTestSupport.runFor(500)
        assertNull(main.get().window.decorView.find(MarkerMarketPop::class.java))
        main.pause().stop().destroy()

        // Restart: the main screen again, market, collect tab.
        WaterMarkManager.currentLiveData.value = null
        val again = launchMain().get()
        val pop = again.openMarket()
        pop.find(TabLayout::class.java)!!.getTabAt(1)!!.select()
        AppTestSupport.runFor(1500)
        val collects = pop.find(RecyclerView::class.java) { it.adapter is CollectAdapter }!!
        val data = (collects.adapter as CollectAdapter).data
        assertEquals(1, data.count { it.like && it.data.moduleId == 102 && it.user == UserManager.userIdentifier })
        assertTrue(AppTestSupport.visibleTexts(collects).contains("取消收藏"))
        // unnamed, it shows the template's name and its number
        assertTrue(AppTestSupport.visibleTexts(collects).contains("打卡-${data.first { it.data.moduleId == 102 }.id}"))
    }

    @Test
    fun reportReachesTheBackend() {
        val activity = launchMain().get()
        val pop = activity.openMarket()
        AppTestSupport.tap(pop, "举报")
        AppTestSupport.runFor(500)
        AppTestSupport.tap(activity.window.decorView, "举报水印")
        AppTestSupport.runFor(800)

        val feedback = activity.window.decorView.find(WmsFeedbackPopup::class.java)!!
        feedback.findViewById<EditText>(R.id.wmName).setText("考勤打卡0")
        AppTestSupport.tap(feedback, "抄袭")
        AppTestSupport.runFor(300)
        feedback.findViewById<View>(R.id.commitBtn).performClick()
        AppTestSupport.runFor(5000) { AppTestSupport.backend().markReports().any { it["name"] == "考勤打卡0" } }

        val report = AppTestSupport.backend().markReports().last()
        assertEquals("考勤打卡0", report["name"])
        assertEquals("抄袭", report["reason"])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    fun marks15And8DrawEveryRowTheyKeep() {
        val activity = launchMain().get()
        for (id in listOf("15", "8")) {
            val model = WaterMarkManager.resolveModelWithOld(id, false, null)!!
            model.items!!.first { it.key == "拍摄人" }.apply { isSwitch = true; value = "张三" }
            // a short imprint, narrower than the rows
            model.items!!.firstOrNull { it.type == 9 }?.value = "印"
            val view = WaterMarkFactory.createWaterMarkView(activity, activity.binding.dragView, model)!!
            activity.binding.dragView.applyMarkToView(view)
            AppTestSupport.runFor(300)
            val list = view.find(RecyclerView::class.java)!!
            assertEquals(id, list.adapter!!.itemCount, list.childCount)
            // each row whole: inside the list and not squeezed onto more lines
            assertTrue(id, (0 until list.childCount).all { list.getChildAt(it).bottom <= list.height })
            val lines = ArrayList<Int>()
            fun walk(v: View) {
                if (v is TextView) lines += v.lineCount
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(list)
            assertTrue("$id: $lines", lines.all { it == 1 })
            assertTrue(id, AppTestSupport.visibleTexts(view).any { "张三" in it })
        }
    }

    private fun server(vararg ids: String) = ids.map { WaterMarkResponse().apply { clientId = it } }

    @Test
    fun combineKeepsKnownTemplatesWithNoMarkFirstAndResetsAVanishedLastUsedId() {
        // 999 has no MarkView, 16 neither (and no module.json entry): dropped; "无水印" (116) first.
        AppSettings.setLastUseMarkNew("16")
        CombineServerTask(server("999", "3", "16", "102")).run()
        assertEquals(listOf("116", "3", "102"), WaterMarkManager.responseFlow.value.map { it.clientId })
        // The last used id no longer exists: reset to the first entry.
        assertEquals("116", AppSettings.getLastUseMarkNew())

        // A last used id still offered, or a collected one, stays.
        AppSettings.setLastUseMarkNew("3")
        CombineServerTask(server("3")).run()
        assertEquals("3", AppSettings.getLastUseMarkNew())
        AppSettings.setLastUseMarkNew("collect_4_102")
        CombineServerTask(server()).run()
        assertEquals(listOf("116"), WaterMarkManager.responseFlow.value.map { it.clientId })
        assertEquals("collect_4_102", AppSettings.getLastUseMarkNew())
    }

    @Test
    fun everyTemplateOfModuleJsonIsCreatedAndBound() {
        val activity = launchMain().get()
        val failures = ArrayList<String>()
        for (template in WaterMarkManager.templateModels) {
            val id = template.moduleId.toString()
            try {
                val model = WaterMarkManager.resolveModelWithOld(id, false, null)!!
                val view = WaterMarkFactory.createWaterMarkView(activity, activity.binding.dragView, model)
                if (view == null) failures += "$id: no view"
                else activity.binding.dragView.applyMarkToView(view)
                AppTestSupport.runFor(100)
            } catch (e: Throwable) {
                failures += "$id: $e @ ${e.stackTrace.firstOrNull { it.className.startsWith("com.melvenix") }}"
            }
        }
        assertEquals(71, WaterMarkManager.templateModels.size)
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
