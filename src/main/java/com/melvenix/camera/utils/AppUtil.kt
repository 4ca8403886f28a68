/*
 * Device, date and free-usage helpers. The screen-size and keyboard helpers read system services
 * from the given context, and the date helpers map Calendar fields and format patterns through
 * settings. haveFreeCount and checkIfCanSaveMedia share one free-use counter in AppSettings and
 * ask the same server endpoint. Both only lower the stored count to the server's value, or set it
 * when it holds -1, and allow use only while it exceeds 1. VIP users skip the check in both.
 */
package com.melvenix.camera.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import api.ApiUrls
import callback.WebApiCallback
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.beans.FreeCount
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.google.gson.Gson
import app.http.HttpUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppUtil {
    fun getScreenHeight(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        display.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    fun getWeek(date: Date): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so i - 1 indexes a seven-entry
        // table that starts at Sunday. For example, a Monday gives index 1.
        val i = calendar.get(Calendar.DAY_OF_WEEK)
        return AppConstants.WEEKDAYS_SUN_FIRST[i - 1]
    }

    fun getWeekTian(date: Date): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date)
        val i = calendar.get(Calendar.DAY_OF_WEEK)
        // Uses the same Sunday-first indexing as getWeek, reading from the other weekday table.
        return AppConstants.WEEKDAYS_SUN_DAY[i - 1]
    }

    fun date2String(date: Date, format: String?): String {
        // A null or empty format falls back to "yyyy-MM-dd HH:mm" and skips the week-mode
        // replacement below.
        if (format.isNullOrEmpty()) return TimeUtils.date2String(date, "yyyy-MM-dd HH:mm")
        var formatStr = TimeUtils.date2String(date, format)
        // Week mode 1 swaps one Chinese spelling of Sunday for the other in the formatted text.
        if (AppSettings.getWeekModeKey() == 1) {
            formatStr = formatStr.replace("星期日", "星期天")
        }
        return formatStr
    }

    /**
     * Runs the blocking request on the IO dispatcher, so a caller can suspend here from the main
     * thread.
     */
    suspend fun haveFreeCount(): Boolean = withContext(Dispatchers.IO) {
        if(UserManager.isVip) return@withContext true
        val url = ApiUrls.getUrl("/userInfo/reduceDay") +
                "?equipmentCode=" + UserManager.equipmentCode
        return@withContext runCatching {
            val response = HttpUtils.getSync(url).body
            val body = response?.string()
            val resp: FreeCount? =
                if (body == null) null else Gson().fromJson(body, FreeCount::class.java)
            if (resp == null) false
            else {
                // The stored count only moves down, or is set when it holds -1. For example,
                // stored 5 with server 3 becomes 3 and returns true. Stored 2 with server 4 stays
                // 2 and returns true. A stored 1 returns false.
                if (resp.data < AppSettings.getFreeCount() || AppSettings.getFreeCount() == -1) {
                    AppSettings.setFreeCount(resp.data)
                }
                AppSettings.getFreeCount() > 1
            }
        }.getOrDefault(AppSettings.getFreeCount() > 1)
    }

    fun checkIfCanSaveMedia(onSuccess: () -> Unit, onFailed: (() -> Unit)? = null) {
        if (UserManager.isVip) onSuccess() else {
            // One use is taken locally before the request, so it counts even if the request fails.
            // For example, a stored 3 becomes 2, and a server reply of 5 keeps it at 2, which
            // passes the > 1 check.
            AppSettings.setFreeCount(AppSettings.getFreeCount() - 1)
            HttpUtils.getJson(
                ApiUrls.getUrl("/userInfo/reduceDay") +
                        "?equipmentCode=" + UserManager.equipmentCode,
                null,
                object : WebApiCallback<FreeCount?> {
                    override fun onError(t: String?) {
                        // onFailed is skipped when the device is offline, so only the toast shows
                        // and neither callback runs.
                        if (onFailed != null && NetworkUtils.isConnected()) {
                            onFailed()
                        }
                        ToastUtils.showShort(t)
                    }

                    override fun onSucceed(t: FreeCount?) {
                        if (t == null || !t.isSucceed) {
                            ToastUtils.showShort(t?.errormsg)
                            if (onFailed != null && NetworkUtils.isConnected()) {
                                onFailed()
                            }
                        } else {
                            if (t.data < AppSettings.getFreeCount() || AppSettings.getFreeCount() == -1) {
                                AppSettings.setFreeCount(t.data)
                            }
                            if (AppSettings.getFreeCount() > 1) onSuccess() else onFailed?.invoke()
                        }
                    }
                })
        }
    }

    fun openKeyBoard(ctx: Context,et: EditText){
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        // The soft keyboard is shown only for a view that has focus, so focus is forced first.
        et.requestFocus()
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, 0)
    }

    fun hideEditInput(ctx: Context,edt: EditText){
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the edit text's window token, so the keyboard is hidden for the window that holds
        // that view.
        imm.hideSoftInputFromWindow(edt.windowToken, 0)
    }
}
