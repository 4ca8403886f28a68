package com.melvenix.camera.lowerright.drawable

/**
 * The check-in badge with its text (the check-in item's value), as MarkView102 builds it. It is
 * [LRCheckInImageDrawable].
 */
typealias CheckInIconDrawable = LRCheckInImageDrawable
