/*
 * Keeps the camera app's preferences in one MMKV instance named camera_water, opened in
 * multi-process mode. Each setting is a key constant with a get/set pair over that shared store.
 * Every getter supplies its own default, so an unset key returns that default instead of failing.
 * Two values, the device token and the channel name, are built on first read and then cached in
 * the store. removeValue and clearAll delete keys, so the next read falls back to the default or
 * builds the value again.
 */
package com.melvenix.camera.config

import channel.ChannelUtils
import com.blankj.utilcode.util.EncryptUtils
import com.melvenix.camera.App
import com.tencent.mmkv.MMKV
import share.ShareHelper
import java.util.UUID

/**
 * 基于 MMKV（camera_water 实例）的应用偏好统一入口。
 */
object AppSettings {
    @JvmField
    val store: MMKV = MMKV.mmkvWithID("camera_water", MMKV.MULTI_PROCESS_MODE)

    const val KEY_WATER_MARK = "tag_water_mark"

    /**
     * Unlike most string getters here, this one defaults to null, so callers must handle null when
     * no watermark was ever saved.
     */
    @JvmStatic fun getWaterMark(): String? = store.getString(KEY_WATER_MARK, null)
    @JvmStatic fun setWaterMark(value: String?) = store.putString(KEY_WATER_MARK, value).apply()

    const val KEY_IS_FIRST_START = "tag_is_first_start"

    @JvmStatic fun setTagIsFirstStart(value: Boolean) = store.putBoolean(KEY_IS_FIRST_START, value).apply()
    /**
     * Defaults to true, so a fresh install counts as a first start until something writes false.
     */
    @JvmStatic fun isTagIsFirstStart(): Boolean = store.getBoolean(KEY_IS_FIRST_START, true)

    const val KEY_MODIFY_TIME_AND_LOC_DATE = "TAG_MODIFY_TIME_AND_LOCDATE"

    @JvmStatic fun setModifyTimeAndLocDate(value: Long) = store.putLong(KEY_MODIFY_TIME_AND_LOC_DATE, value).apply()
    @JvmStatic fun getModifyTimeAndLocDate(): Long = store.getLong(KEY_MODIFY_TIME_AND_LOC_DATE, 0L)

    const val KEY_SHOW_LOCATION_LEVEL = "TAG_showLocationLevel"

    @JvmStatic fun setShowLocationLevel(value: String?) = store.putString(KEY_SHOW_LOCATION_LEVEL, value).apply()
    /**
     * An unset key reads as "", but the return type stays nullable because MMKV's getString is
     * declared nullable.
     */
    @JvmStatic fun getShowLocationLevel(): String? = store.getString(KEY_SHOW_LOCATION_LEVEL, "")

    const val KEY_CUSTOM_LOCATIONS = "TAG_CustomLocationsKey"

    @JvmStatic fun setCustomLocationsKey(value: String?) = store.putString(KEY_CUSTOM_LOCATIONS, value).apply()
    @JvmStatic fun getCustomLocationsKey(): String? = store.getString(KEY_CUSTOM_LOCATIONS, "")

    const val KEY_SEARCH_HISTORY = "TAG_SEARCH_HISTORY_KEY"

    @JvmStatic fun getSearchHistory(): String? = store.getString(KEY_SEARCH_HISTORY, "")
    @JvmStatic fun setSearchHistory(value: String?) = store.putString(KEY_SEARCH_HISTORY, value).apply()

    const val KEY_LOWER_RIGHT_MARK = "lower_right_mark"

    @JvmStatic fun getLowerRightMark(): String? = store.getString(KEY_LOWER_RIGHT_MARK, "")
    @JvmStatic fun setLowerRightMark(value: String?) = store.putString(KEY_LOWER_RIGHT_MARK, value).apply()

    const val KEY_SELF_LOWER_MARK = "self_lower_mark"

    @JvmStatic fun getSelfLowerMark(): String? = store.getString(KEY_SELF_LOWER_MARK, "")
    @JvmStatic fun setSelfLowerMark(value: String?) = store.putString(KEY_SELF_LOWER_MARK, value).apply()

    const val KEY_LAST_LOWER_RIGHT_ID = "last_lower_right_id"

    @JvmStatic fun setLastLowerRightId(value: Int) = store.putInt(KEY_LAST_LOWER_RIGHT_ID, value).apply()
    @JvmStatic fun getLastLowerRightId(): Int = store.getInt(KEY_LAST_LOWER_RIGHT_ID, 0)

    const val KEY_LAST_LOWER_RIGHT_SELECT_WAY = "last_lower_right_select_way"

    // 右下水印选择方式的取值，-1 为未选择
    const val LOWER_RIGHT_SELECT_NONE = -1
    const val LOWER_RIGHT_SELECT_FIRST = 0
    const val LOWER_RIGHT_SELECT_SECOND = 1
    const val LOWER_RIGHT_SELECT_THIRD = 2

    @JvmStatic fun setLastLowerRightSelectWay(value: Int) = store.putInt(KEY_LAST_LOWER_RIGHT_SELECT_WAY, value).apply()
    /**
     * An unset key reads as -1, which equals LOWER_RIGHT_SELECT_NONE; the store accepts any Int,
     * not only the four constants.
     */
    @JvmStatic fun getLastLowerRightSelectWay(): Int = store.getInt(KEY_LAST_LOWER_RIGHT_SELECT_WAY, -1)

    const val KEY_DEVICE_IP = "tag_device_ip"

    @JvmStatic fun setDeviceIp(value: String?) = store.putString(KEY_DEVICE_IP, value).apply()
    @JvmStatic fun getDeviceIp(): String? = store.getString(KEY_DEVICE_IP, "")

    const val KEY_DEVICE_IMEI_MD5 = "tag_device_imei_md5"

    @JvmStatic fun setDeviceImeiMd5(value: String?) = store.putString(KEY_DEVICE_IMEI_MD5, value).apply()
    @JvmStatic fun getDeviceImeiMd5(): String? = store.getString(KEY_DEVICE_IMEI_MD5, "")

    const val KEY_DEVICE_OAID = "tag_device_oaid"

    @JvmStatic fun setDeviceOaid(value: String) = store.putString(KEY_DEVICE_OAID, value).apply()
    /**
     * The elvis fallback makes the result a non-null String even if MMKV returns null.
     */
    @JvmStatic fun getDeviceOaid(): String = store.getString(KEY_DEVICE_OAID, "") ?: ""

    const val KEY_DEVICE_ANDROID_ID_MD5 = "tag_device_android_id_md5"

    @JvmStatic fun setDeviceAndroidIdMd5(value: String?) = store.putString(KEY_DEVICE_ANDROID_ID_MD5, value).apply()
    @JvmStatic fun getDeviceAndroidIdMd5(): String? = store.getString(KEY_DEVICE_ANDROID_ID_MD5, "")

    const val KEY_DEVICE_EQUIPMENT = "tag_device_equipment"

    @JvmStatic fun setDeviceEquipment(value: String?) = store.putString(KEY_DEVICE_EQUIPMENT, value).apply()
    @JvmStatic fun getDeviceEquipment(): String? = store.getString(KEY_DEVICE_EQUIPMENT, "")

    const val KEY_USER_INFO = "tag_user_info"

    @JvmStatic fun setUserInfo(value: String?) = store.putString(KEY_USER_INFO, value).apply()
    @JvmStatic fun getUserInfo(): String? = store.getString(KEY_USER_INFO, "")

    const val KEY_USER_INFO_TOKEN = "tag_user_info_token"

    @JvmStatic fun setUserInfoToken(value: String?) = store.putString(KEY_USER_INFO_TOKEN, value).apply()
    @JvmStatic fun getUserInfoToken(): String? = store.getString(KEY_USER_INFO_TOKEN, "")

    const val KEY_PRIVACY_AGREE = "tag_privacy_agree"

    @JvmStatic fun setPrivacyAgree(value: Boolean) = store.putBoolean(KEY_PRIVACY_AGREE, value).apply()
    /**
     * Defaults to false, so consent is only true after an explicit setPrivacyAgree(true).
     */
    @JvmStatic fun isPrivacyAgree(): Boolean = store.getBoolean(KEY_PRIVACY_AGREE, false)

    const val KEY_TAKE_NO_MARK = "take_no_mark"

    @JvmStatic fun setTakeNoMark(value: Boolean) = store.putBoolean(KEY_TAKE_NO_MARK, value).apply()
    @JvmStatic fun isTakeNoMark(): Boolean = store.getBoolean(KEY_TAKE_NO_MARK, false)

    const val KEY_WEEK_MODE = "week_mode_key"

    @JvmStatic fun setWeekModeKey(value: Int) = store.putInt(KEY_WEEK_MODE, value).apply()
    @JvmStatic fun getWeekModeKey(): Int = store.getInt(KEY_WEEK_MODE, 0)

    const val KEY_RESOLUTION_RATIO = "resolution_ratio"

    @JvmStatic fun setResolutionRatio(value: Int) = store.putInt(KEY_RESOLUTION_RATIO, value).apply()
    @JvmStatic fun getResolutionRatio(): Int = store.getInt(KEY_RESOLUTION_RATIO, 0)

    const val KEY_LAST_MARK_ID = "last_mark_id"

    fun getLastMarkId(): Int = store.getInt(KEY_LAST_MARK_ID, 102)

    // 免费次数，写入时不小于 0
    const val KEY_FREE_COUNT = "FREE_COUNT"

    /**
     * Returns -1 only when the key was never written, because the setter never stores a negative
     * value; this keeps "never set" apart from "used up" (0).
     */
    @JvmStatic fun getFreeCount(): Int = store.getInt(KEY_FREE_COUNT, -1)
    /**
     * Negative input is clamped; for example, setFreeCount(-3) stores 0.
     */
    @JvmStatic fun setFreeCount(value: Int) = store.putInt(KEY_FREE_COUNT, value.coerceAtLeast(0)).apply()

    // 地图的拖动提示是否已显示过（存储键名仍为 first_map_open）
    const val KEY_MAP_HINT_SHOWN = "first_map_open"

    @JvmStatic fun setMapHintShown(value: Boolean) = store.putBoolean(KEY_MAP_HINT_SHOWN, value).apply()
    @JvmStatic fun isMapHintShown(): Boolean = store.getBoolean(KEY_MAP_HINT_SHOWN, false)

    // 右下水印的用户数据与水印上的用户名；用户名默认"你的名字"。
    const val KEY_LOWER_RIGHT_USER_DATA = "lower_right_user_data"
    const val KEY_LOWER_MARK_USER_NAME = "lower_mark_user_name"

    @JvmStatic fun getLowerRightUserData(): String = store.getString(KEY_LOWER_RIGHT_USER_DATA, "") ?: ""
    @JvmStatic fun setLowerRightUserData(value: String) = store.putString(KEY_LOWER_RIGHT_USER_DATA, value).apply()

    @JvmStatic fun getLowerMarkUserName(): String = store.getString(KEY_LOWER_MARK_USER_NAME, "你的名字") ?: "你的名字"
    @JvmStatic fun setLowerMarkUserName(value: String) = store.putString(KEY_LOWER_MARK_USER_NAME, value).apply()

    // 首次启动 App 的时间
    const val KEY_FIRST_START_APP_TIME = "first_start_app_time"
    const val KEY_FINISH_START_LEAD = "finish_start_lead"

    @JvmStatic fun setFirstStartAppTime(value: Long) = store.putLong(KEY_FIRST_START_APP_TIME, value).apply()
    @JvmStatic fun getFirstStartAppTime(): Long = store.getLong(KEY_FIRST_START_APP_TIME, 0L)

    private const val KEY_FIRST_OPEN_IN_USE_FOR_UPGRADE = "isFirstOpenInUseForUpgrade"

    @JvmStatic fun setFirstOpenInUseForUpgrade(value: Boolean) = store.putBoolean(KEY_FIRST_OPEN_IN_USE_FOR_UPGRADE, value).apply()
    @JvmStatic fun isFirstOpenInUseForUpgrade(): Boolean = store.getBoolean(KEY_FIRST_OPEN_IN_USE_FOR_UPGRADE, true)

    // 上次使用的水印 id，缺省取 last_mark_id。
    private const val KEY_LAST_USE_MARK_NEW = "last_use_mark_new"

    /**
     * When last_use_mark_new is absent, the default is getLastMarkId() as text, for example "102"
     * if last_mark_id is also unset, or "57" if it holds 57. The elvis branch builds the same
     * string if the read returns null.
     */
    fun getLastUseMarkNew(): String {
        return store.getString(KEY_LAST_USE_MARK_NEW, getLastMarkId().toString()) ?: getLastMarkId().toString()
    }

    fun setLastUseMarkNew(value: String) = store.putString(KEY_LAST_USE_MARK_NEW, value).apply()

    // LR 开关，默认开启。
    private const val KEY_LR_ENABLED = "lr_enabled"

    fun isLrEnabled(): Boolean = store.getBoolean(KEY_LR_ENABLED, true)
    fun setLrEnabled(value: Boolean) = store.putBoolean(KEY_LR_ENABLED, value).apply()

    // 经纬度格式
    private const val KEY_LATLNG_FORMAT = "latlng.format"

    /**
     * An unset key gives "d,d", and the result is never null.
     */
    fun getLatLngFormat(): String = store.getString(KEY_LATLNG_FORMAT, "d,d") ?: "d,d"
    fun setLatLngFormat(value: String) = store.putString(KEY_LATLNG_FORMAT, value).apply()

    private const val KEY_LR_DATA = "LRData"
    private const val KEY_LR_IMAGE = "LRImage"

    fun setLRData(value: String?) = store.putString(KEY_LR_DATA, value).apply()
    /**
     * The LR getters default to null, so a caller can tell "never saved" apart from a saved empty
     * string.
     */
    fun getLRData(): String? = store.getString(KEY_LR_DATA, null)
    fun setLRImage(value: String?) = store.putString(KEY_LR_IMAGE, value).apply()
    fun getLRImage(): String? = store.getString(KEY_LR_IMAGE, null)

    // 上次定位的路径
    private const val KEY_LAST_LOCATION_PATH = "lastLocationPath"

    @JvmStatic fun getLastLocationPath(): String? = store.getString(KEY_LAST_LOCATION_PATH, "")
    @JvmStatic fun setLastLocationPath(value: String?) = store.putString(KEY_LAST_LOCATION_PATH, value).apply()

    // 天气是否带图标
    const val KEY_WEATHER_WITH_ICON = "weather_with_icon"

    @JvmStatic fun setWeatherWithIcon(value: Int) = store.putInt(KEY_WEATHER_WITH_ICON, value).apply()
    @JvmStatic fun getWeatherWithIcon(): Int = store.getInt(KEY_WEATHER_WITH_ICON, 0)

    private const val KEY_FIRST_IN_RIGHT_WATER_MARK = "firstInRightWaterMark"
    /**
     * Defaults to true until it is set to false.
     */
    @JvmStatic fun isFirstInRightWaterMark(): Boolean = store.getBoolean(KEY_FIRST_IN_RIGHT_WATER_MARK, true)
    @JvmStatic fun setFirstInRightWaterMark(value: Boolean) = store.putBoolean(KEY_FIRST_IN_RIGHT_WATER_MARK, value).apply()

    const val KEY_USED_ADDRESS_INFO = "used_address_info"
    @JvmStatic fun getUsedAddressInfo(): String? = store.getString(KEY_USED_ADDRESS_INFO, "")
    @JvmStatic fun setUsedAddressInfo(value: String?) = store.putString(KEY_USED_ADDRESS_INFO, value).apply()

    private const val KEY_SECURITY_CODE = "SecurityCode"
    @JvmStatic fun getSecurityCode(): String? = store.getString(KEY_SECURITY_CODE, "")
    @JvmStatic fun setSecurityCode(value: String?) = store.putString(KEY_SECURITY_CODE, value).apply()

    const val KEY_LAST_CHANGE_LATITUDE = "last_change_latitude"
    /**
     * Only the key names are defined here; no typed accessor in this object reads or writes them.
     */
    const val KEY_LAST_CHANGE_LONGITUDE = "last_change_longtitude"

    // ====== 权限拒绝 / 同意状态 ======

    const val KEY_IS_DENY_CAMERA = "isDeniyCamera"
    const val KEY_IS_DENY_LOCATION = "isDeniyLocation"
    const val KEY_IS_DENY_WRITE_STORAGE = "isDenyWriteStorage"
    const val KEY_IS_DENY_AUDIO = "isDenyAudio"
    const val KEY_IS_DENY_PHONE_STATE = "isDenyPhoneState"
    private const val KEY_IS_AGREE_READ_WRITE_PERMISSION = "isAgreeReadWritePermission"

    /**
     * Camera denial defaults to true, while the other deny flags below default to false, so an
     * unset camera key reads as denied.
     */
    @JvmStatic fun isDeniyCamera(): Boolean = store.getBoolean(KEY_IS_DENY_CAMERA, true)
    @JvmStatic fun isDeniyLocation(): Boolean = store.getBoolean(KEY_IS_DENY_LOCATION, false)
    @JvmStatic fun isDenyWriteStorage(): Boolean = store.getBoolean(KEY_IS_DENY_WRITE_STORAGE, false)
    @JvmStatic fun isDenyAudio(): Boolean = store.getBoolean(KEY_IS_DENY_AUDIO, false)
    @JvmStatic fun isDenyPhoneState(): Boolean = store.getBoolean(KEY_IS_DENY_PHONE_STATE, false)
    @JvmStatic fun isAgreeReadWritePermission(): Boolean = store.getBoolean(KEY_IS_AGREE_READ_WRITE_PERMISSION, false)

    @JvmStatic fun setDeniyCamera(value: Boolean) = store.putBoolean(KEY_IS_DENY_CAMERA, value).apply()
    @JvmStatic fun setDeniyLocation(value: Boolean) = store.putBoolean(KEY_IS_DENY_LOCATION, value).apply()
    @JvmStatic fun setDenyWriteStorage(value: Boolean) = store.putBoolean(KEY_IS_DENY_WRITE_STORAGE, value).apply()
    @JvmStatic fun setDenyAudio(value: Boolean) = store.putBoolean(KEY_IS_DENY_AUDIO, value).apply()
    @JvmStatic fun setDenyPhoneState(value: Boolean) = store.putBoolean(KEY_IS_DENY_PHONE_STATE, value).apply()
    @JvmStatic fun setAgreeReadWritePermission(value: Boolean) = store.putBoolean(KEY_IS_AGREE_READ_WRITE_PERMISSION, value).apply()

    // 前后摄像头翻转标记
    private const val KEY_REVERT_CAMERA = "revertCamera"
    @JvmStatic fun isRevertCamera(): Boolean = store.getBoolean(KEY_REVERT_CAMERA, false)
    @JvmStatic fun setRevertCamera(value: Boolean) = store.putBoolean(KEY_REVERT_CAMERA, value).apply()

    fun setTestMode(value: Boolean) = store.putBoolean("is_test_mode", value).apply()

    // 功能屏蔽开关，固定为 false。
    fun isFeatureDisabled(): Boolean = false

    // 当前渠道是否为 oppo 或 samsung。
    fun isOppoOrSamsung(): Boolean {
        val channel = getAppChannel()
        // The comparison ignores case, so "OPPO" or "Samsung" also match. The first call also
        // resolves the channel and caches it.
        return channel.equals("oppo", ignoreCase = true) || channel.equals("samsung", ignoreCase = true)
    }

    /**
     * The video size, kept apart from the photo resolution (KEY_RESOLUTION_RATIO).
     * getResolutionRatioOrDefault returns 1080 when unset, 0 or negative; for example, a stored -5 reads as 1080.
     */
    private const val KEY_RESOLUTION_RATIO_NEW = "resolution_ratio_new"
    private const val DEFAULT_RESOLUTION_RATIO = 1080
    /**
     * Stores the raw value, including 0 or a negative number; the fallback to 1080 happens only
     * when the value is read.
     */
    fun setResolutionRatioNew(value: Int) = store.putInt(KEY_RESOLUTION_RATIO_NEW, value).apply()
    fun getResolutionRatioNew(): Int = getResolutionRatioOrDefault()
    fun getResolutionRatioOrDefault(): Int = store.getInt(KEY_RESOLUTION_RATIO_NEW, DEFAULT_RESOLUTION_RATIO).let { if (it > 0) it else DEFAULT_RESOLUTION_RATIO }

    private const val KEY_DEVICE_UNI_TOKEN = "device_uni_token"
    /** 设备 token；首次读取时以随机 UUID 的 MD5 生成并保存。 */
    fun getDeviceUniToken(): String {
        // Both an absent key and a null result become "", and "" triggers token creation.
        val stored = store.getString(KEY_DEVICE_UNI_TOKEN, "") ?: ""
        if (stored.isEmpty()) {
            // The MD5 of a random UUID gives a 32-character hex token. It stays the same on later
            // reads until removeValue or clearAll deletes the key; after that, a new and different
            // token is made.
            val token = EncryptUtils.encryptMD5ToString(UUID.randomUUID().toString())
            store.encode(KEY_DEVICE_UNI_TOKEN, token)
            return token
        }
        return stored
    }

    private const val KEY_APP_CHANNEL = "app_channel"
    /**
     * 当前 APK 的发版渠道名；首次读取后缓存到 MMKV。
     */
    fun getAppChannel(): String {
        // decodeString returns null when the key is absent, which sends control to the lookup
        // below.
        val cached = store.decodeString(KEY_APP_CHANNEL)
        if (!cached.isNullOrEmpty()) return cached
        // ChannelUtils gets the default channel as its fallback; if it still returns null, the
        // default is used directly, so resolved is never null.
        val fromChannel = ChannelUtils.getChannel(
            App.context, ShareHelper.getDefaultChannel()
        )
        val resolved = fromChannel ?: ShareHelper.getDefaultChannel()
        // Once cached, this value is returned on every later call, even if the installed channel
        // changes, until the app_channel key is removed.
        store.encode(KEY_APP_CHANNEL, resolved)
        return resolved
    }

    /**
     * Generic accessors for a caller-supplied key; getLong returns 0 unless the caller passes
     * another default.
     */
    fun getLong(key: String, defaultValue: Long = 0L): Long = store.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) { store.putLong(key, value).apply() }

    /** 写入新值并返回旧值。 */
    fun swapBoolean(key: String, value: Boolean, def: Boolean = true): Boolean {
        // The default applies only when the key is absent. For example, with def = true,
        // swapBoolean(k, false) returns true on the first call and false on every later call,
        // which makes a one-time check.
        val old = store.getBoolean(key, def)
        store.encode(key, value)
        return old
    }

    @JvmStatic
    fun removeValue(tag: String) { store.removeValueForKey(tag) }

    /**
     * Deletes every key, including the device token and the cached channel, so both are rebuilt on
     * the next read; the token comes back as a new value.
     */
    fun clearAll() { store.clearAll() }

    // VIP 无账号提示时间
    private const val KEY_VIP_NO_ACCOUNT_TIPS_TIME = "vip_no_account_tips_time"

    fun getVipNoAccountTipsTime(): Long = store.getLong(KEY_VIP_NO_ACCOUNT_TIPS_TIME, 0L)
    fun setVipNoAccountTipsTime(value: Long) { store.putLong(KEY_VIP_NO_ACCOUNT_TIPS_TIME, value).apply() }

    // 自动拍摄相关开关
    private const val KEY_AUTO_CAPTURE = "auto-capture"
    private const val KEY_AUTO_CC = "auto-cc"
    fun setAutoCapture(value: Boolean) { store.putBoolean(KEY_AUTO_CAPTURE, value).apply() }
    fun isAutoCapture(): Boolean = store.getBoolean(KEY_AUTO_CAPTURE, false)
    fun setAutoCc(value: Boolean) { store.putBoolean(KEY_AUTO_CC, value).apply() }
    fun isAutoCc(): Boolean = store.getBoolean(KEY_AUTO_CC, false)

    // 服务器版本号
    private const val KEY_SERVER_VERSION = "server_version"
    fun setServerVersion(value: Long) = store.putLong(KEY_SERVER_VERSION, value).apply()
    /**
     * decodeLong is called with no default, so an unset key reads as 0.
     */
    fun getServerVersion(): Long = store.decodeLong(KEY_SERVER_VERSION)

    // ====== 编辑提示：每个提示版本只显示一次 ======
    private const val KEY_EDIT_SHOW_TIPS_VERSION = "edit_show_tips_version"
    private const val EDIT_TIPS_VERSION = 305040

    fun shouldShowEditTips(): Boolean {
        // The -1 default never equals 305040, so the tips show on a fresh install. They stop once
        // markEditTipsShown stores 305040. Changing EDIT_TIPS_VERSION makes them show once more.
        return store.getInt(KEY_EDIT_SHOW_TIPS_VERSION, -1) != EDIT_TIPS_VERSION
    }

    fun markEditTipsShown() {
        // Stores the current tips version, so shouldShowEditTips returns false until
        // EDIT_TIPS_VERSION changes.
        store.putInt(KEY_EDIT_SHOW_TIPS_VERSION, EDIT_TIPS_VERSION)
    }
}
