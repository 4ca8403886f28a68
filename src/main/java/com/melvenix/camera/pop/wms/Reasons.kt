/*
 * Report reason labels shown as choices; the last one allows free text.
 */
package com.melvenix.camera.pop.wms

val reasons = arrayOf(
    "侵权",
    "色情",
    "抄袭",
    "政治",
    "其它"
)
