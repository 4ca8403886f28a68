/*
 * Serializable holder for the user card's field values, each paired with a visibility flag that
 * defaults to true. Its getters supply fixed fallback text for display when a field is null or
 * empty.
 */
package com.melvenix.camera.page.edit.user

import android.os.Build
import java.io.Serializable

class UserCard : Serializable {

    //head
    var head: String? = null
    var headEnable: Boolean = true

    //name
    var name: String? = null
    var nameEnable: Boolean = true

    //team
    var team: String? = null
    var teamEnable: Boolean = true

    //phone
    var phone: String? = null
    var phoneEnable: Boolean = true

    //phoneMobile
    var phoneMobile: String? = null
    var phoneMobileEnable: Boolean = true

    val phoneMobileString: String get() {
        return if (phoneMobile.isNullOrEmpty()) {
            // With no phone model entered, the device's brand and model from Build are shown
            // instead.
            Build.BRAND + " " + Build.MODEL
        } else {
            phoneMobile ?: ""
        }
    }

    val showName: String get() {
        // A null or empty name shows fixed text. It is never written back into name.
        return if (name.isNullOrEmpty()) "昵称" else name ?: ""
    }

    val showPhone: String get() {
        return if (phone.isNullOrEmpty()) {
            "18888888888"
        } else {
            phone ?: ""
        }
    }

}
