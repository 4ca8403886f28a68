/*
 * Takes a login result from the launching intent's data and message extras, hands it to
 * LoginHolder with a default failure text for a missing message, and closes at once without a
 * layout.
 */
package com.melvenix.camera.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class LoginResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val loginData = intent?.getStringExtra("data")
        val message = intent?.getStringExtra("message")

        // Missing and empty data are both forwarded as null, so the holder sees a single failure
        // value for either case.
        if (loginData.isNullOrEmpty()) {
            LoginHolder.instance.onLoginResult(null, message ?: "登录失败")
            finish()
            return
        }

        LoginHolder.instance.onLoginResult(loginData, message ?: "登录失败")
        finish()
    }
}
