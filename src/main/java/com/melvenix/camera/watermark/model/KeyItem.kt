/*
 * Holds a nullable key and sig string pair, both unset until assigned.
 */
package com.melvenix.camera.watermark.model

class KeyItem {
    var key: String? = null
    var sig: String? = null
}
