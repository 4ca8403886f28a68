package com.melvenix.wms.core

/**
 * A typed row of CommonDataAdapter: the view type and the row's data. The brand choosers name it
 * CommonData; it is [TypedItem].
 */
typealias CommonData<T> = TypedItem<T>
