package com.melvenix.camera.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Holds the answer of a login done on this app's behalf by the sister app: LoginResultActivity hands it in,
 * and the login popup that asked for it observes the event and reads the code or the message.
 */
class LoginHolder private constructor() {
    // 0 = no answer yet, 1 = an answer has arrived
    private var status = 0
    private var code: String? = null
    private var message: String? = null

    // false once an answer has arrived (the login is no longer loading)
    private val loginEvent = MutableLiveData<Boolean>()

    fun getLoginEvent(): LiveData<Boolean> = loginEvent

    fun getStatus(): Int = status

    fun getCode(): String? = code

    fun getMessage(): String? = message

    fun reset() {
        status = 0
        code = null
        message = null
    }

    /**
     * data is the login code from the sister app, or null when the login failed with message.
     */
    fun onLoginResult(data: String?, message: String) {
        code = data
        this.message = message
        status = 1
        loginEvent.postValue(false)
    }

    companion object {
        val instance: LoginHolder by lazy { LoginHolder() }
    }
}
