/*
 * Hosts the watermark category pager. It builds one WaterMarkListFragment per title, passing the
 * title under the "title" argument, and pages through them in a ViewPager2 via VpAdapter.
 * TabLayoutMediator labels the tabs from the same titles list, so fragments and tab labels share
 * positions. Titles come from WaterMarkManager.idList when it is non-empty, otherwise from four
 * fixed categories. Selecting a tab reports an analytics event, and a separate button opens
 * customer service.
 */
package com.melvenix.camera.pop.wms.views

import android.os.Bundle
import android.view.View
import com.melvenix.camera.databinding.PopWaterMarkSelectMainBinding
import com.melvenix.camera.page.user.WeChatCustomerService
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.wms.core.VBFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SelectMainFragment :
    VBFragment<PopWaterMarkSelectMainBinding>(PopWaterMarkSelectMainBinding::inflate) {

    /**
     * Computed once per fragment instance. When idList is non-empty, that shared list itself is
     * used and "全部" is inserted at index 0 if absent, so [A, B] becomes [全部, A, B] inside
     * WaterMarkManager too.
     */
    private val titles by lazy {
        if (WaterMarkManager.idList.isNotEmpty()) WaterMarkManager.idList.also {
            if (!it.contains("全部")) it.add(0, "全部")
        } else mutableListOf("全部", "考勤打卡", "巡检记录", "工程记录")
    }

    private var fragments = arrayListOf<WaterMarkListFragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 按标题创建Fragment
        fragments.clear()
        // The list is cleared first so a recreated view does not append duplicates; fragment i
        // gets titles[i].
        titles.forEach {
            val waterMarkListFragment = WaterMarkListFragment()
            val bundle = Bundle()
            bundle.putString("title", it)
            waterMarkListFragment.arguments = bundle
            fragments.add(waterMarkListFragment)
        }

        // The click is reported before customer service is opened with the clicked view's context.
        viewBinding.callService.singleClick {
            ReporterUtil.clickCustomerService()
            WeChatCustomerService.openCustomerService(it.context)
        }

        viewBinding.apply {
            // 去掉Tab点击波纹
            tab.setTabRippleColor(null)
            vp.adapter = VpAdapter(fragments, this@SelectMainFragment)
            // Keeps up to four pages on each side alive, so with the four default tabs every page
            // stays created.
            vp.offscreenPageLimit = 4
            // Each tab's text is taken from titles by position; attach requires vp.adapter to be
            // set first.
            TabLayoutMediator(tab, vp){
                tab,position->
                tab.text = titles[position]
            }.attach()

            val listener = object: TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Matching is on the displayed text, so titles outside these four report
                    // nothing.
                    when(tab?.text){
                        "全部"->{
                            ReporterUtil.reportEvent("shuiyin.quanbu.CK")
                        }
                        "考勤打卡"->{
                            ReporterUtil.reportEvent("shuiyin.daka.CK")
                        }
                        "巡检记录"->{
                            ReporterUtil.reportEvent("shuiyin.xunjian.CK")
                        }
                        "工程记录"->{
                            ReporterUtil.reportEvent("shuiyin.gongcheng.CK")
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            }
            tab.addOnTabSelectedListener(listener)
        }


    }
}
