/*
 * Predicate that is true when a given item has the same mergeKey as the held item.
 */
package com.melvenix.camera.watermark

import com.melvenix.camera.watermark.model.MarkItemModel

class MarkItemMergeKeyMatcher(val item: MarkItemModel) : (MarkItemModel) -> Boolean {
    override fun invoke(v: MarkItemModel) : Boolean {
        return v.mergeKey == item.mergeKey
    }
}
