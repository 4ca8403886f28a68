/*
 * Runs the phone-number and verification-code screen, used both to log in and to bind a phone. Two
 * text watchers keep phoneValid and codeFilled current and restyle the complete button from them.
 * Sending a code asks LogInModel, whose sendCodeResult starts a one-minute countdown. The complete
 * button calls sendLogIn or verifyCode depending on the shared mode, and a true loginResult closes
 * the screen.
 */
package com.melvenix.camera.page.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ActivityLogInBinding
import com.melvenix.camera.utils.ViewModelProviderUtils
import com.melvenix.camera.utils.singleClick
import com.gd.baselib.base.BaseActivity
import java.util.regex.Pattern

/**
 * Phone and verification-code screen. The mode chooses between logging in and binding, and start
 * sets it before launching the screen.
 */
class LogInActivity :BaseActivity(){
    companion object{
        val MODE_LOGIN = 0
        val MODE_MODIFY = 1

        /**
         * This lives in the companion, so it outlives any one activity and is shared by every
         * instance. start overwrites it on each launch.
         */
        var mode = MODE_LOGIN

        /**
         * Setting the shared mode before startActivity means the new instance reads it in
         * initView, since mode is not passed in the Intent.
         */
        fun start(context: Context,mode: Int){
            Companion.mode = mode
            context.startActivity(Intent(context,LogInActivity::class.java))
        }
    }

    lateinit var mBinding: ActivityLogInBinding

    lateinit var mModel: LogInModel

    var countDownTimer: CountDownTimer? = null
    override fun bindingRoot(): View {
        mBinding = ActivityLogInBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Hides the send link and shows the countdown text until onFinish swaps them back. This stops
     * repeated code requests for the duration.
     */
    private fun startCountdown() {
        mBinding.tvCountDown.visibility = View.VISIBLE
        mBinding.tvSendConfirm.visibility = View.GONE
        val countDownInSeconds = 60 * 1000 // 60秒倒计时
        val intervalInSeconds = 1 * 1000 // 每秒更新一次
        // Runs for 60000 ms with 1000 ms ticks. A tick at 59999 ms shows 59 because of integer
        // division, so the label counts down from 59 rather than 60.
        countDownTimer = object : CountDownTimer(countDownInSeconds.toLong(), intervalInSeconds.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                runOnUiThread {
                    val secondsRemaining = millisUntilFinished / 1000
                    mBinding.tvCountDown.setText("${secondsRemaining} 秒")
                }

            }

            // The timer is cancelled in onDestroy, so this does not touch the views of a destroyed
            // screen.
            override fun onFinish() {
                 mBinding.tvCountDown.visibility = View.GONE
                 mBinding.tvSendConfirm.visibility = View.VISIBLE
            }
        }.start()
    }

    /**
     * initData reads mModel, so it relies on initView having assigned it first.
     */
    override fun initData() {
        mModel.sendCodeResult.observe(this){
            if (it){
                startCountdown()
            }else{
                ToastUtils.showShort("发送验证码请求失败，请检查网络是否正常！")
            }
        }
        // Only success is handled here; failures are already reported by the model's toasts.
        mModel.loginResult.observe(this){
            if (it){
                finish()
            }
        }
    }

    override fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        if (Companion.mode == MODE_MODIFY){
            mBinding.tvTitle.text = "好修改水印相机"
            mBinding.btComplete.text = "绑定"
        }

        // The phone is trimmed before it is checked and sent.
        mBinding.tvSendConfirm.singleClick {
            if (isValidPhone(mBinding.etPhone.text.toString().trim())){
                mModel.sendCode(mBinding.etPhone.text.toString().trim())
            }else{
                ToastUtils.showShort("号码输入有误，请重新输入！")
            }
        }
        // If either field is empty, a tap does nothing. If both hold text but phoneValid is false,
        // a toast is shown. Unlike the send link, the phone text here is not trimmed.
        mBinding.btComplete.singleClick {
            val phone = mBinding.etPhone.text.toString()
            val code = mBinding.etConfirmCode.text.toString()
            if (phoneValid && codeFilled){
                if (Companion.mode == MODE_LOGIN){
                    mModel.sendLogIn(phone,code)
                }else{
                    mModel.verifyCode(phone,code)
                }
            }else if (phone.count() > 0 && code.count() > 0){
                ToastUtils.showShort("号码或验证码输入有误，请重新输入！")
            }
        }
        // Clearing the field fires the phone watcher, which resets phoneValid to false and dims
        // the button.
        mBinding.ivClose.singleClick {
            mBinding.etPhone.text.clear()
        }
        // Listeners above only read mModel when tapped, so assigning it here is early enough.
        mModel = ViewModelProviderUtils.getViewModel(this, LogInModel::class.java)

        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                phoneValid = isValidPhone(s.toString())
                updateLoginButton()
            }
        })

        mBinding.etConfirmCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                codeFilled = s.toString().count() > 0
                updateLoginButton()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * Both flags start false, so the button starts in its dimmed style.
     */
    var phoneValid = false
    var codeFilled = false
    /**
     * Changes only the background; the button stays clickable and btComplete re-checks the flags
     * itself.
     */
    fun updateLoginButton() {
        if (phoneValid && codeFilled) {
            mBinding.btComplete.setBackgroundResource(R.drawable.shape_color_fbca00_6)
        } else {
            mBinding.btComplete.setBackgroundResource(R.drawable.shape_color_fbca00_6_88)
        }
    }

    /**
     * Requires exactly 11 ISO digits and then a prefix pattern. For example, 13812345678 passes:
     * it has 11 digits, 138 matches 13[^4,\D], and eight digits follow. A 10-digit input fails at
     * the length check.
     */
    fun isValidPhone(phoneNo: String): Boolean {
        if (TextUtils.isEmpty(phoneNo)) {
            return false
        }
        if (phoneNo.length != 11) {
            return false
        } else {
            for (i in 0..10) {
                if(!PhoneNumberUtils.isISODigit(phoneNo.get(i))){
                    return false
                }
            }
            val regex = "^((13[^4,\\D])|(134[^9,\\D])|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}\$"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(phoneNo)
            return matcher.matches()
        }
    }
}
