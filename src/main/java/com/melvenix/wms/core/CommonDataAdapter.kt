/*
 * Drives a multi-type list. Each view type is looked up in a table built from every BrandViewType
 * entry, which gives the layout to inflate and the holder class to build by reflection. Each new
 * holder gets the shared suspend command handler once, and each bind passes the item to the
 * holder.
 */
package com.melvenix.wms.core

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.util.getItemView

class CommonDataAdapter(
    data: MutableList<TypedItem<*>>? = mutableListOf(),
    private val handler: suspend (
        item: TypedItem<*>,
        command: String,
        args: Any?
    ) -> Unit
): BaseMultiItemQuickAdapter<TypedItem<*>, CommonDataHolder<*>>(data) {
    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: CommonDataHolder<*>, item: TypedItem<*>) {
        holder.bindData(item)
    }

    /**
     * Keyed by viewType, so if two entries share a viewType, only the later one is kept.
     */
    private val viewTypes by lazy(LazyThreadSafetyMode.NONE) { SparseArray<BrandViewType>() }

    init {
        BrandViewType.values().forEach { v ->
            viewTypes.put(v.viewType, v)
        }
    }
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CommonDataHolder<*> {
        // A viewType with no registered entry gives null here, and the next line fails.
        val v = viewTypes[viewType]
        val view = parent.getItemView(v.layoutRes)
        // Each holder class needs a public constructor that takes a single View, or getConstructor
        // throws.
        return v.clz.getConstructor(View::class.java).newInstance(view) as CommonDataHolder<*>
    }

    override fun onItemViewHolderCreated(viewHolder: CommonDataHolder<*>, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.bindListener(handler)
    }
}
