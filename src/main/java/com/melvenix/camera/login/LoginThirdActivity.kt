/*
 * Runs a sign-in on behalf of another app. It accepts the request only when the package named in
 * the from_package extra is signed with the same certificate as this app. The user then picks
 * WeChat or QQ through ShareHelper's authorization, and the resulting profile goes back to that
 * package as an explicit intent. sendResult and the overridden finish call each other, and the
 * resultSent flag lets at most one reply out per activity, either the profile or a cancellation.
 */
package com.melvenix.camera.login

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import share.ShareHelper
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.ActivityLoginThirdLayoutBinding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.wms.utils.ActivityHelper
import com.google.gson.JsonObject
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class LoginThirdActivity : AppCompatActivity() {

    val binding by lazy { ActivityLoginThirdLayoutBinding.inflate(layoutInflater) }
    /**
     * Set by the first sendResult call, so later calls return without sending, including the one
     * made from finish.
     */
    var resultSent = false
    /**
     * Read once from the launching intent and used both for the signature check and as the reply's
     * target package.
     */
    val fromPackage: String? by lazy { intent?.getStringExtra("from_package") }

    /**
     * Close paths that call finish, such as the close button and failed checks, reach sendResult
     * here, so the caller gets a cancellation unless a profile was already sent.
     */
    override fun finish() {
        sendResult(null, "用户取消")
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to Umeng so that the listener given in startLogin receives its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHelper.setup(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A request without a caller package is rejected, and finish still sends the cancellation
        // message.
        if (fromPackage.isNullOrEmpty()) {
            ToastUtils.showLong("认证失败")
            finish()
            return
        }
        // 调用方必须与本应用使用相同签名
        if (!signaturesMatch(this@LoginThirdActivity, fromPackage, packageName)){
            ToastUtils.showLong("认证失败")
            finish()
            return
        }

        binding.qqLogin.setOnClickListener { startLogin(2) }
        binding.wechatLogin.setOnClickListener { startLogin(1) }
        // The noBind view is shown only for a signed-in user whose account UserManager reports as
        // not bound.
        if (UserManager.isLogIn && !UserManager.isBind){
            binding.noBind.visible()
        }else{
            binding.noBind.gone()
        }
        binding.close.setOnClickListener { finish() }
    }

    /**
     * Returns the lowercase hex SHA-1 of the package's first signing certificate, or null when the
     * package is not found or lists no signatures.
     */
    fun getSignatureHash(context: Context, packageName: String?): String? {
        try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(packageName!!, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            if (signatures.isNullOrEmpty()) return null
            val signature = signatures[0]
            val md = MessageDigest.getInstance("SHA-1")
            val publicKey = md.digest(signature.toByteArray())
            val sb = StringBuilder()
            // Each of the 20 digest bytes becomes two hex digits, negative ones included, so a
            // byte of -1 gives ff and the result is 40 characters long.
            for (b in publicKey) {
                sb.append(String.format("%02x", b))
            }
            return sb.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    fun sendResult(data: JsonObject?, message: String? = null) {
        if (resultSent) return
        resultSent = true

        // The reply is started as an activity limited to the caller's package, and its data and
        // message keys match the ones LoginResultActivity reads.
        val intent = Intent("water.hcn.login.result")
        intent.setPackage(fromPackage)
        // A null profile is sent as an empty string, which a reader that checks isNullOrEmpty
        // treats as no login data.
        intent.putExtra("data", data?.toString() ?: "")
        intent.putExtra("message", message ?: "")
        startActivity(intent)
        // finish re-enters sendResult, which returns at once because resultSent is already true.
        finish()
    }

    fun signaturesMatch(context: Context, packageName1: String?, packageName2: String?): Boolean {
        val hash1 = getSignatureHash(context, packageName1)
        val hash2 = getSignatureHash(context, packageName2)
        // Requiring hash1 to be non-null keeps two unreadable packages, both null, from counting
        // as a match.
        return hash1 != null && hash1 == hash2
    }

    fun startLogin(type: Int = -1) {
        // Type 1 picks WeChat, and 2 or any other value, including the default -1, picks QQ.
        ShareHelper.authorize(if (type == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.QQ, this@LoginThirdActivity, object : com.umeng.socialize.UMAuthListener {
            // Cancelling sends nothing, so the user stays on this screen and can retry or close
            // it.
            override fun onCancel(media: SHARE_MEDIA?, action: Int) {

            }

            override fun onComplete(media: SHARE_MEDIA?, action: Int, ps: Map<String?, String>?) {
                // A null map sends nothing and leaves the screen open.
                ps?.let {
                    val json = JsonObject().apply {
                        addProperty("nickName", it["name"])
                        addProperty("headPic", it["iconurl"])
                        // userId comes from the openid on both platforms, and for WeChat the same
                        // openid also fills wxAppOpenId.
                        addProperty("userId", it["openid"])
                        addProperty("wxUid", it["uid"])
                        // loginType follows the platform that answered, not the requested type: QQ
                        // gives 2, WeChat gives 1 and any other platform gives 0.
                        var loginType = 0
                        when (media) {
                            SHARE_MEDIA.QQ -> {
                                loginType = 2
                                addProperty("qqOpenId", it["openid"])
                            }
                            SHARE_MEDIA.WEIXIN -> {
                                loginType = 1
                                addProperty("wxUnionId", it["unionid"])
                                addProperty("wxAppOpenId", it["openid"])
                            }
                            else -> {}
                        }
                        addProperty("loginType", loginType)// 1、微信 2、QQ，其它为0
                    }

                    sendResult(json)
                }
            }

            override fun onError(media: SHARE_MEDIA?, action: Int, ps: Throwable?) {
                // Errors only show a toast, and no reply is sent.
                ToastUtils.showShort("登录失败，请稍后再试")
            }

            override fun onStart(media: SHARE_MEDIA?) {

            }

        })
    }

}
