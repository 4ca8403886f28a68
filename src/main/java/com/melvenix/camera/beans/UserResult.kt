/*
 * Holds a login result: an access token plus user info.
 */
package com.melvenix.camera.beans

data class UserResult(
    var accessToken: String?,
    var userInfo: UserInfo?
)
