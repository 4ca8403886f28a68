/*
 * Shows the user's collected watermarks in a list. It collects the cache store's collect flow,
 * drops entries whose module is blocked, and passes the rest to CollectAdapter. The adapter's
 * callback reports an action type per row: 0 saves the changed collect and redraws that row, 1
 * redraws the whole list, and 2 opens the watermark editor.
 */
package com.melvenix.camera.pop.wms.views

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.net.AppServices
import com.melvenix.camera.databinding.EmptyViewBinding
import com.melvenix.camera.databinding.PopWaterMarkSelectCollectBinding
import com.melvenix.camera.page.edit.EditMarkActivity
import com.melvenix.camera.watermark.WaterMarkFactory
import com.melvenix.wms.core.VBFragment
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class SelectCollectFragment :
    VBFragment<PopWaterMarkSelectCollectBinding>(PopWaterMarkSelectCollectBinding::inflate) {
    /**
     * Built lazily on first use in onViewCreated. The callback gets the watermark, its row index
     * and an action type; runCatching swallows any exception thrown while handling it.
     */
    private val collectAdapter by lazy {
        CollectAdapter { waterMark, index, type ->
            runCatching {
                when (type) {
                    0 -> {
                        // The change is written to the cache store before only the row at index is
                        // redrawn.
                        AppServices.cacheStore.updateCollect(waterMark)
                        viewBinding.dataRv.adapter?.notifyItemChanged(index)
                    }

                    1 -> {
                        viewBinding.dataRv.adapter?.notifyDataSetChanged()
                    }

                    2 -> {
                        startActivity(Intent(activity, EditMarkActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * The store's flow is gated by the fragment lifecycle, so it emits only while that lifecycle
     * is at least CREATED.
     */
    private val collectFlow =
        AppServices.cacheStore.getCollects().flowWithLifecycle(
            lifecycle,
            Lifecycle.State.CREATED
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle scope, so it ends when the view is destroyed; each
        // emission replaces the adapter's whole list.
        viewLifecycleOwner.lifecycleScope.launch {
            collectFlow.collect { it ->
                collectAdapter.setList(it.filter {
                    // For example, if three collects arrive and needBlock returns true for one
                    // module id, the list shows two rows.
                    !WaterMarkFactory.needBlock(it.data.moduleId.toString())
                })
            }
        }
        viewBinding.dataRv.adapter = collectAdapter
        // Inflated without a parent; the adapter shows this view whenever its list is empty.
        val emptyViewBinding =
            EmptyViewBinding.inflate(LayoutInflater.from(context), null, false)
        emptyViewBinding.settingText.text = "暂无收藏数据"
        collectAdapter.setEmptyView(emptyViewBinding.root)
    }
}
