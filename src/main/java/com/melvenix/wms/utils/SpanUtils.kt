package com.melvenix.wms.utils

/**
 * The app's span builder is utilcode's: SpanUtils.with(textView).append(..).setClickSpan(..).create().
 */
typealias SpanUtils = com.blankj.utilcode.util.SpanUtils
