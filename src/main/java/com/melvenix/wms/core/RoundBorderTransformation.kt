package com.melvenix.wms.core

/**
 * Glide transformation of brand images: rounded corners and an optional white border,
 * RoundBorderTransformation(drawBorder, rounded). It is [StrokeTransformation].
 */
typealias RoundBorderTransformation = StrokeTransformation
