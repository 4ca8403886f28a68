package com.melvenix.wms.core

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType is returned unchanged; data may be null.
 */
class TypedItem<T>(override val itemType: Int, val data: T?) : MultiItemEntity
