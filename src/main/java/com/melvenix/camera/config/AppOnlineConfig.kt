/*
 * Keeps server-delivered settings in a dedicated MMKV store and exposes getters that read and
 * parse the stored strings again on every access, falling back to defaults when a key is missing
 * or its JSON fails to parse. refreshInfo fetches a key/value map, writes each entry into the
 * store with a special rule for "block", and then starts a background download of splash images
 * listed in splash_config. pickConfigItem picks one entry from a splash_config array whose time
 * window contains now, either in order or at random by weight.
 */
package com.melvenix.camera.config

import app.net.AppServices
import com.blankj.utilcode.util.JsonUtils
import com.melvenix.camera.App
import com.melvenix.camera.utils.md5
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logger.AppLogger
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import share.ShareHelper

/**
 * 在线配置：从服务端拉取后缓存到 MMKV，并提供各配置项的读取。
 */
object AppOnlineConfig {

    private const val STORE_ID = "online_config_store"

    private val onlineStore: MMKV = MMKV.mmkvWithID(STORE_ID)

    val amapKey: String? get() = onlineStore.decodeString("amap_key", null)
    /**
     * When the server has never sent WLimited, the default is true only for the "huawei" channel,
     * compared case-insensitively.
     */
    val isWLimited: Boolean get() = onlineStore.decodeBool("WLimited", "huawei".equals(ShareHelper.channel, true))
    val appUpgradeBeta: String? get() = onlineStore.decodeString("app_upgrade_beta", null)
    val adTimeout: Long
        get() = runCatching {
            // ad_timeout is in seconds: 5 gives 5000 ms, while a missing config or key (optLong
            // yields 0) gives 3000 ms.
            val timeout = splashConfig?.optLong("ad_timeout") ?: 3L
            if (timeout <= 0L) 3000L else timeout * 1000
        }.getOrDefault(3000L)
    val lrBlockList: ArrayList<String>?
        get() {
            return runCatching {
                val raw = onlineStore.decodeString("lr_block", null) ?: ""
                // This return leaves the getter itself because runCatching is inline, so a missing
                // or empty value gives null, and malformed JSON also ends as null through
                // getOrNull.
                if (raw.isEmpty()) return null
                val array = JSONArray(raw)
                if (array.length() <= 0) return null
                val list = ArrayList<String>()
                for (i in 0 until array.length()) list.add(array.optString(i))
                list
            }.getOrNull()
        }
    /**
     * "block" is matched by substring, so a value such as "12" turns on both this flag and
     * isHardBlocked.
     */
    val isBlocked: Boolean get() = (onlineStore.decodeString("block", null) ?: "").contains("1")
    val isHardBlocked: Boolean get() = (onlineStore.decodeString("block", null) ?: "").contains("2")
    /**
     * True only while the store holds no keys at all, that is, before the first successful fetch
     * has written anything.
     */
    val isFirstLaunch: Boolean get() = onlineStore.count() < 1L
    val isCourseEnabled: Boolean
        get() {
            val raw = onlineStore.decodeString("app_config", null)
            if (raw.isNullOrEmpty()) return false
            val json = runCatching { JSONObject(raw) }.getOrNull() ?: return false
            return runCatching { json.optBoolean("course", false) }.getOrDefault(false)
        }
    val isSaleEnabled: Boolean
        get() {
            val raw = onlineStore.decodeString("sale_config", null)
            return runCatching {
                if (!raw.isNullOrEmpty()) JsonUtils.getBoolean(raw, "enable", false) else false
            }.getOrDefault(false)
        }
    val markFilterIds: String? get() = onlineStore.decodeString("mark_filter_ids", null)
    /**
     * With no stored mode, defaultMFD applies: "2" for the huawei channel, otherwise "0".
     */
    val markFilterMode: String get() = onlineStore.decodeString("mark_filter_mode", null) ?: defaultMFD
    val isMarkFilterModeOne: Boolean get() = markFilterMode == "1"
    val isMarkFilterModeTwo: Boolean get() = markFilterMode == "2"
    fun isMarkFilterIdListed(id: String): Boolean {
        val ids = markFilterIds ?: return false
        // The id list is expected to be '#'-delimited, so "#12#34#" matches id "34" but not "3".
        return ids.contains("#$id#")
    }
    val isOpenIdLoginEnabled: Boolean
        get() {
            val raw = onlineStore.decodeString("publish_config", null)
            return runCatching {
                if (!raw.isNullOrEmpty()) JsonUtils.getBoolean(raw, "openid_login", false) else false
            }.getOrDefault(false)
        }
    val firstFullAdConfig: JSONObject?
        get() = onlineStore.decodeString("first_fullad", null)?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { JSONObject(it) }.getOrNull() }
    val mainTopAdConfig: JSONObject?
        get() = onlineStore.decodeString("main_top_ad", null)?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { JSONObject(it) }.getOrNull() }
    val isPayTipsEnabled: Boolean get() = (onlineStore.decodeString("pay_tips", null) ?: "").equals("1", ignoreCase = true)

    private val defaultMFD: String = if ("huawei".equals(ShareHelper.channel, true)) "2" else "0"

    /**
     * Runs on the IO dispatcher after a successful fetch, and skips any image whose file, named by
     * the MD5 of its URL under filesDir/image_splash, already exists.
     */
    private fun cacheSplashImages() {
        val config = splashConfig ?: return
        val images = config.optJSONArray("sp_images")?.takeIf { it.length() > 0 } ?: return
        for (i in 0 until images.length()) {
            val item = images.getJSONObject(i) ?: continue
            val imageData = item.optJSONObject("image") ?: continue
            val imageUrl = imageData.optString("image").takeIf { it.isNotEmpty() } ?: continue
            val cacheFile = File("${App.context.filesDir.absolutePath}/image_splash", imageUrl.md5())
            if (!cacheFile.exists()) {
                downloadImage(cacheFile, imageUrl)
            }
        }
    }

    /**
     * The body goes to a ".tmp" sibling and is renamed only after a complete copy, so an
     * interrupted download never leaves a partial file at the name cacheSplashImages checks.
     * Failures are only printed, and the image is tried again on the next refresh.
     */
    private fun downloadImage(target: File, url: String) {
        try {
            println("测试数据   开始下载图 $url")
            if (target.parentFile?.exists() != true) target.parentFile?.mkdirs()
            AppServices.client.newCall(Request.Builder().url(url).build()).execute().use { resp ->
                val body = resp.body
                if (resp.isSuccessful && body != null) {
                    val tmpFile = File(target.absolutePath + ".tmp")
                    tmpFile.outputStream().use { out ->
                        body.byteStream().use { input ->
                            val buf = ByteArray(4096)
                            var n: Int
                            // Copies in 4096-byte chunks until read returns -1 at end of stream.
                            while (input.read(buf).also { n = it } != -1) out.write(buf, 0, n)
                            out.flush()
                        }
                    }
                    println("测试数据   完成下载图 $url")
                    tmpFile.renameTo(target)
                } else {
                    println("测试数据   失败下载图 $url")
                }
            }
        } catch (e: Throwable) {
            println("测试数据   失败下载图1 $url  ${e.message}")
        }
    }

    suspend fun refreshInfo(): Boolean = fetchInfo()
    private suspend fun fetchInfo(): Boolean {
        AppLogger.log("APP", "更新开始")
        // Any exception from the call becomes null and is treated as a failure, leaving the stored
        // values unchanged.
        val resp = runCatching { AppServices.hcnApi.fetchConfig() }.getOrNull()
        AppLogger.log("APP", "更新成功")
        if (resp == null || !resp.isSuccess) {
            AppLogger.log("APP", "更新失败")
            return false
        }
        resp.data?.forEach { (key, value) ->
            // 以 "!" 开头的 block 值可覆盖已放开的 "0"
            if (key == "block" && !value.startsWith("!") && onlineStore.decodeString("block") == "0") return@forEach
            // The leading "!" is stripped from every key's value, not only from "block".
            onlineStore.encode(key, value.removePrefix("!"))
            // Pushes the new block state to listeners right after it is stored.
            if (key == "block") AppConstants.limitedState.value = isBlocked
        }
        AppLogger.log("APP", "更新完成")
        // Fire-and-forget: true is returned before any image has downloaded.
        GlobalScope.launch(Dispatchers.IO) { cacheSplashImages() }
        return true
    }

    private fun readSplashField(key: String): String? =
        onlineStore.decodeString(key, null)?.takeIf { it.isNotEmpty() }

    val splashConfig: JSONObject?
        get() = readSplashField("splash_config")?.let { runCatching { JSONObject(it) }.getOrNull() }

    /**
     * Each array key has its own mode field: ad_configs uses ad_mode, fv_ad_config uses fv_mode,
     * and any other key uses sp_mode.
     */
    fun pickConfigItem(key: String): JSONObject? {
        val config = splashConfig ?: return null
        val items = config.optJSONArray(key) ?: return null
        if (items.length() <= 0) return null
        val mode = config.optString(
            when (key) {
                "ad_configs" -> "ad_mode"
                "fv_ad_config" -> "fv_mode"
                else -> "sp_mode"
            }
        )
        // In "seq" mode the first item whose window contains now wins; a missing begin or end
        // leaves that side of the window open.
        if ("seq".equals(mode, ignoreCase = true)) {
            val now = System.currentTimeMillis()
            for (i in 0 until items.length()) {
                val item = items.getJSONObject(i)
                val begin = item.optString("begin").let { if (it.isEmpty()) Long.MIN_VALUE else it.parseTimeMillis() }
                val end = item.optString("end").let { if (it.isEmpty()) Long.MAX_VALUE else it.parseTimeMillis() }
                if (now in begin..end) return item
            }
            return null
        }
        // 按权重 "p" 在当前生效的配置中随机挑选
        val now = System.currentTimeMillis()
        val arr = JSONArray()
        var totalP = 0
        for (i in 0 until items.length()) {
            val item = items.getJSONObject(i)
            val begin = item.optString("begin").let { if (it.isEmpty()) Long.MIN_VALUE else it.parseTimeMillis() }
            val end = item.optString("end").let { if (it.isEmpty()) Long.MAX_VALUE else it.parseTimeMillis() }
            if (now in begin..end) {
                totalP += item.optInt("p")
                arr.put(item)
            }
        }
        if (arr.length() <= 0) return null
        // roll lies in [1, totalP+1) and is compared with the running sum of weights. With p
        // values 2 and 3, totalP is 5, so a roll of 3.4 passes 2 and stops at 5 on the second
        // item.
        val roll = Math.random() * totalP + 1
        var cp = 0
        for (i in 0 until arr.length()) {
            val item = arr.getJSONObject(i)
            cp += item.optInt("p")
            if (cp >= roll) return item
        }
        // Reached when totalP is 0 (the roll of 1 exceeds every sum of 0) or the roll lands above
        // the last whole-number sum, so the first active item is used.
        return arr.getJSONObject(0)
    }

}

/**
 * Parses "yyyy-MM-dd HH:mm" in the device's default time zone, and any string that fails to parse
 * yields the current time instead.
 */
fun String.parseTimeMillis(): Long = runCatching {
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(this)?.time ?: System.currentTimeMillis()
}.getOrDefault(System.currentTimeMillis())
