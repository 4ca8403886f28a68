/*
 * Relays each launch to one of two payment result screens, chosen by the shared usePluginPay flag
 * read once in onCreate, then finishes.
 */
package com.melvenix.camera.wxapi

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melvenix.camera.wxapi.own.WXPayEntryActivity
import com.ipaynow.plugin.inner_plugin.wechatpg.activity.WXPayActivity

/**
 * 微信通用跳板：若用插件拉起则转交 WXPayActivity 处理回调，否则走自有 OpenSDK 入口
 */
class WXOwnPayEntryActivity : FragmentActivity() {
    companion object {
        /** true 表示插件方式拉起支付，需转交 WXPayActivity 处理回调 */
        var usePluginPay = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val redirect = if (usePluginPay) {
            Intent(this, WXPayActivity::class.java)
        } else {
            Intent(this, WXPayEntryActivity::class.java)
        }
        // Copies the extras so the target sees the original payload; finishing keeps this relay
        // out of the back stack.
        intent?.extras?.let { redirect.putExtras(it) }
        startActivity(redirect)
        finish()
    }
}
