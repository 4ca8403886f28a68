/*
 * Keeps key-value data in the private SharedPreferences file today_cache, valid only for the
 * current local calendar day. Every read and write goes through getPrefs, which compares the date
 * of the stored last_update stamp with today and clears the whole file when they differ. Each put
 * also refreshes last_update. One lazy instance is shared across the process.
 */
package com.melvenix.camera.config

import android.content.Context
import android.content.SharedPreferences
import com.melvenix.camera.App
import java.util.Calendar

/**
 * 同一自然天内有效的缓存工具：每次写入时记录"更新时间"，
 * 读取时比较当前日期与更新时间的日期，不一致则清空全部键值。
 */
class TodayCache {
    fun getPrefs(): SharedPreferences {
        val p = App.context.getSharedPreferences("today_cache", Context.MODE_PRIVATE)
        // 跨天检测
        val lastUpdate = p.getLong("last_update", System.currentTimeMillis())
        val lastCal = Calendar.getInstance().apply { timeInMillis = lastUpdate }
        val curCal = Calendar.getInstance()
        val sameDay = lastCal.get(Calendar.YEAR) == curCal.get(Calendar.YEAR) &&
                      lastCal.get(Calendar.MONTH) == curCal.get(Calendar.MONTH) &&
                      lastCal.get(Calendar.DAY_OF_MONTH) == curCal.get(Calendar.DAY_OF_MONTH)
        if (!sameDay) {
            p.edit().clear().apply()
        }
        return p
    }

    fun getString(key: String): String? {
        return getPrefs().getString(key, "")
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return getPrefs().getBoolean(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return getPrefs().getInt(key, defaultValue)
    }

    fun putString(key: String, value: String?) {
        getPrefs().edit().putString(key, value).putLong("last_update", System.currentTimeMillis()).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        getPrefs().edit().putBoolean(key, value).putLong("last_update", System.currentTimeMillis()).apply()
    }

    fun putInt(key: String, value: Int) {
        getPrefs().edit().putInt(key, value).putLong("last_update", System.currentTimeMillis()).apply()
    }

    companion object {
        /** 进程级单例 */
        val instance: TodayCache by lazy { TodayCache() }
    }
}
