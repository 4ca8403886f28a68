package com.melvenix.wms.core

import x2.b_2

/**
 * a() returns itemType unchanged; data may be null.
 */
class TypedItem<T>(private val itemType: Int, private val data: T?) : b_2 {
    override fun a() = itemType;

    fun getData(): T? = data
}
