/*
 * A contract for objects that release held resources through dispose().
 */
package com.melvenix.wms.utils

interface Disposable {
    fun dispose()
}
