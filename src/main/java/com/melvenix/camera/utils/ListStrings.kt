package com.melvenix.camera.utils

/*
 * Call forms of the list joiners in AppExt.kt for callers that pass the list as an argument,
 * e.g. listToStringByHenXian(numbers).
 */

/** [list].listToString(): the items run together, [a, b] gives "ab". */
fun listToString(list: List<*>): String = list.listToString()

/** [list].listToStringByHenXian(): [a, b] gives "a-b". */
fun listToStringByHenXian(list: List<*>): String = list.listToStringByHenXian()
