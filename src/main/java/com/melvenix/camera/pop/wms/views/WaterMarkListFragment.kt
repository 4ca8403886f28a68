/*
 * Shows the watermark catalogue as a two-column grid and lets the user pick one, either for the
 * photo-editing activity or for the shared last-used setting. Each emission of the manager's
 * response flow is filtered, sorted when the tab is the default one, and handed to MarkAdapter,
 * which also scrolls to the current mark. A second observer on the manager's current LiveData only
 * refreshes which item is highlighted. MarkAdapter renders each response and routes taps to the
 * host activity or the manager, and MarkViewHolder resolves each icon by resource name.
 */
package com.melvenix.camera.pop.wms.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.beans.WaterMarkResponse
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.FragmentWaterMarkListBinding
import com.melvenix.camera.databinding.ItemListMarkBinding
import com.melvenix.camera.page.edit.EditMarkActivity
import com.melvenix.camera.photo.EditPhotoListActivity
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.WaterMarkFactory
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.wms.pop.CenterConfirmPop
import com.gd.baselib.base.BaseFragment
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hosts one tab of the watermark list; the tab is chosen by the "title" argument, which is matched
 * against each response's flagType.
 */
class WaterMarkListFragment : BaseFragment() {

    /**
     * Set in onViewCreated before collection starts; equal to defaultTitle only when the fragment
     * has no arguments bundle, since a bundle without the key yields an empty string.
     */
    private var title: String = ""

    /**
     * Sentinel tab title that disables flagType filtering and turns on recency sorting and
     * scroll-to-current.
     */
    private val defaultTitle = "全部"

    /**
     * Emissions are collected only while the fragment's own lifecycle is at least STARTED;
     * collection stops below that and resumes above it.
     */
    private val markFlow by lazy {
        WaterMarkManager.responseFlow.flowWithLifecycle(lifecycle)
    }

    /**
     * Inflated once and returned from bindingRoot, so every later view access goes through this
     * single binding.
     */
    private val binding by lazy { FragmentWaterMarkListBinding.inflate(layoutInflater) }

    /**
     * Starts empty; the list is filled only by the flow collector in onViewCreated.
     */
    private val adapter by lazy { MarkAdapter(emptyList()) }

    override fun initView(view: View?) {
    }

    override fun initData(context: Context?) {
    }

    override fun bindingRoot(): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = arguments?.getString("title", "") ?: defaultTitle
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels any unfinished handling of an older list when a newer one
            // arrives.
            markFlow.collectLatest {
                val filtered = mutableListOf<WaterMarkResponse>()
                //不需要屏蔽的水印 && 符合title要求的水印 才加入集合
                it.forEach { r ->
                    if (!WaterMarkFactory.needBlock(r.clientId) && (title == defaultTitle || r.flagType == title)
                    ) {
                        filtered.add(r)
                    }
                }
                if (title == defaultTitle) {
                    // Descending by last-used time, with id "116" given Long.MAX_VALUE so it comes
                    // first; for example, times 900 and 500 order as 900, then 500.
                    adapter.setList(filtered.sortedWith { o1, o2 ->
                        val t2 =
                            if ("116".equals(o2.clientId, true)) Long.MAX_VALUE else WaterMarkManager.getLastUsedTime(
                                o2.clientId.toString()
                            )
                        val t1 =
                            if ("116".equals(o1.clientId, true)) Long.MAX_VALUE else WaterMarkManager.getLastUsedTime(
                                o1.clientId.toString()
                            )
                        compareValues(t2, t1)
                    })
                } else adapter.setList(filtered)

                if (title == defaultTitle) {
                    // The current mark comes from the editing activity when hosted there,
                    // otherwise from the saved last-used id.
                    val index = adapter.data.indexOfFirst {
                        val context = context
                        (if (context is EditPhotoListActivity) context.getCurrentMarkId() else AppSettings.getLastUseMarkNew()) == it.clientId
                    }
                    if (index != -1) {
                        //延迟定位
                        binding.recyclerView.postDelayed({
                            binding.recyclerView.scrollToPosition(index)
                        }, 150)
                    }
                }
            }
        }
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@WaterMarkListFragment.adapter
        }

        // The emitted value is ignored; each change re-reads the selected id from the same source
        // used for scrolling and rebinds every item.
        WaterMarkManager.currentLiveData.observe(viewLifecycleOwner) {
            val context = context
            if (context is EditPhotoListActivity) {
                adapter.selectedClientId = context.getCurrentMarkId()
            } else {
                adapter.selectedClientId = AppSettings.getLastUseMarkNew()
            }
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    /**
     * The constructor list is not passed to the base adapter; data arrives only through setList.
     */
    class MarkAdapter(var list: List<WaterMarkResponse>) :
        BaseQuickAdapter<WaterMarkResponse, MarkViewHolder>(
            R.layout.item_list_mark
        ) {

        /**
         * Compared with each item's clientId by equals during binding; a change takes effect only
         * after the items are rebound.
         */
        var selectedClientId: String? = ""

        @SuppressLint("SimpleDateFormat")
        override fun convert(holder: MarkViewHolder, item: WaterMarkResponse) {
            holder.setIcon(context, item)
            holder.binding.iconArea.singleClick {
                // If the factory returns null for the parsed id, a toast is shown and the click
                // ends; any exception, such as a non-numeric id, is swallowed and the click goes
                // on.
                try {
                    item.clientId?.apply {
                        val waterMark = WaterMarkFactory.createWaterMarkById(this.toInt())
                        if (waterMark == null) {
                            ToastUtils.showShort("水印还在开发中，暂不支持！")
                            return@singleClick
                        }
                    }
                } catch (e: Throwable) {
                }
                val context = context
                if (item.clientId != null) {
                    if (context is EditPhotoListActivity) {
                        val holderCount = context.getHolderCount()
                        // With more than one photo, the change is applied only after the user
                        // confirms the popup, with false as the second argument; with one photo it
                        // is applied at once with true.
                        if (holderCount > 1) {
                            context.lifecycleScope.launch {
                                val pop =
                                    CenterConfirmPop(context, "切换水印", "本次切换水印将应用到全部图片上", "取消", "确认")
                                val confirm = pop.showWithResult()
                                if (confirm != true) return@launch
                                context.applyWaterMark(item.clientId!!, false)
                                // The selection is read back from the activity, not taken from the
                                // tapped item, so the highlight matches what the activity reports.
                                selectedClientId = context.getCurrentMarkId()
                                notifyItemRangeChanged(0, itemCount)
                            }
                        } else {
                            context.applyWaterMark(item.clientId!!, true)
                            selectedClientId = context.getCurrentMarkId()
                            notifyItemRangeChanged(0, itemCount)
                        }
                    } else {
                        // Outside the editing activity, the choice goes to the manager; this
                        // branch does not touch selectedClientId itself.
                        WaterMarkManager.resolveModel(item.clientId!!, true)
                    }
                }
            }
            // Id "116" is drawn with only its icon and selection state: the edit area and all text
            // and user views are hidden, and the early return skips the remaining binding.
            if ("116".equals(item.clientId, true)) {
                holder.binding.editLl.visibility = View.GONE
                if (item.clientId.equals(selectedClientId)) {
                    holder.binding.iconArea.background =
                        AppCompatResources.getDrawable(context, R.drawable.shape_color_fbca00)
                    holder.binding.viewCover.visibility = View.VISIBLE
                } else {
                    holder.binding.iconArea.background =
                        AppCompatResources.getDrawable(context, R.drawable.shape_color_3c3c40)
                    holder.binding.viewCover.visibility = View.GONE
                }
                holder.binding.wmName.text = ""
                holder.binding.itemTagNum.invisible()
                holder.binding.wmUserName.invisible()
                holder.binding.wmUserAvatar.invisible()
                return
            }
            // Re-shown for every other item because recycled holders may come from a "116" row
            // that hid them.
            holder.binding.itemTagNum.visible()
            holder.binding.wmUserName.visible()
            holder.binding.wmUserAvatar.visible()
            //选中水印
            if (item.clientId.equals(selectedClientId)) {
                holder.binding.iconArea.background =
                    AppCompatResources.getDrawable(context, R.drawable.shape_color_fbca00)
                holder.binding.viewCover.visibility = View.VISIBLE
                holder.binding.editLl.visibility = View.VISIBLE
                // The edit listener is attached only while the item is selected, opening the
                // activity's editor or a standalone EditMarkActivity.
                holder.binding.editLl.singleClick {
                    ReporterUtil.reportEvent("shuiyin.bianji.CK")
                    val context = context
                    if (context is EditPhotoListActivity) {
                        context.openMarkEditor()
                    } else {
                        context.startActivity(Intent(context, EditMarkActivity::class.java))
                    }
                }
            } else {
                holder.binding.iconArea.background =
                    AppCompatResources.getDrawable(context, R.drawable.shape_color_3c3c40)
                holder.binding.viewCover.visibility = View.GONE
                holder.binding.editLl.visibility = View.GONE
            }
            holder.binding.wmName.text = item.watermarkName
            holder.binding.itemTagNum.text = item.showId.toString()
            // Avatar is cropped to a circle and loaded into the same view that Glide is scoped to.
            Glide.with(holder.binding.wmUserAvatar)
                .load(item.userHeadUrl)
                .transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.binding.wmUserAvatar)
            holder.binding.wmUserName.text = item.userNickname
            val createDate = item.createDate
            // A null date clears the text so a recycled holder does not show the previous item's
            // date.
            if (createDate == null) {
                holder.binding.wmDate.text = ""
            } else {
                holder.binding.wmDate.text =
                    SimpleDateFormat("yyyy.MM.dd").format(createDate).toString()
            }
        }
    }

    class MarkViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Bound on first use and then reused for every later bind of this holder.
         */
        val binding by lazy { ItemListMarkBinding.bind(itemView) }

        /**
         * Looks up a mipmap by name built from clientId; with isWLimited set, "hw_module_<id>" is
         * tried first, then "module_<id>". getIdentifier returns 0 when nothing matches, which
         * falls back to xc_img. With a null context the image view is left unchanged.
         */
        fun setIcon(context: Context?, item: WaterMarkResponse) {
            if (context != null) {
                val module =
                    if (AppOnlineConfig.isWLimited) {
                        var icon = context.resources.getIdentifier(
                            "hw_module_" + item.clientId,
                            "mipmap",
                            context.packageName
                        )
                        if (icon == 0) {
                            icon = context.resources.getIdentifier(
                                "module_" + item.clientId,
                                "mipmap",
                                context.packageName
                            )
                        }
                        icon
                    } else context.resources.getIdentifier(
                        "module_" + item.clientId,
                        "mipmap",
                        context.packageName
                    )
                if (module == 0) {
                    binding.ivMark.setImageResource(R.mipmap.xc_img)
                } else binding.ivMark.setImageResource(module)
            }
        }
    }
}
