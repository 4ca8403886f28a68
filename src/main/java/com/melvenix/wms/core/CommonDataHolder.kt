/*
 * Base holder that keeps the bound item. If the item's payload is null it calls the empty-state
 * hook; otherwise it passes the payload to the subclass's typed binder.
 */
package com.melvenix.wms.core

import android.view.View
import androidx.annotation.Keep
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@Keep
abstract class CommonDataHolder<T>(view: View) : BaseViewHolder(view) {
    var data: TypedItem<*>? = null
    fun bindData(data: TypedItem<*>) {
        this.data = data
        // The cast to T is unchecked because of erasure, so a payload of the wrong type only fails
        // where the subclass uses it.
        @Suppress("UNCHECKED_CAST")
        if (data.data == null) {
            bindEmptyState()
        } else bindViewData(data.data as T)
    }

    abstract fun bindViewData(bindData: T)

    open fun bindEmptyState() {
        // empty area
    }

    /**
     * The adapter calls this once, when the holder is created; subclasses override it to connect
     * their views to the command handler.
     */
    open fun bindListener(
        commandHandler: suspend (
            item: TypedItem<*>,
            command: String,
            args: Any?
        ) -> Unit
    ) {
        // empty area
    }
}
