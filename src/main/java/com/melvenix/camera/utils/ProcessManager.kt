/*
 * Resolves and caches the current process name, then tests whether code runs in the main process
 * or a named sub-process. getProgressName tries the kernel's cmdline entry for this pid and falls
 * back to ActivityManager. It stores the result in the shared companion field, which isProcess
 * reads through it.
 */
package com.melvenix.camera.utils

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import com.melvenix.camera.App
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class ProcessManager {
    companion object {
        /**
         * Shared cache. An empty string counts as unresolved, so a failed lookup is retried on the
         * next call.
         */
        var processName: String? = null
        fun getProgressName(context: Context): String? {
            if (!TextUtils.isEmpty(processName)) {
                return processName
            }
            try {
                val file = File("/proc/" + android.os.Process.myPid() + "/" + "cmdline")
                val mBufferedReader = BufferedReader(FileReader(file))
                // This local shadows the cached field, hence this.processName below. The trim also
                // strips the trailing NUL characters of cmdline.
                val processName = mBufferedReader.readLine().trim { it <= ' ' }
                mBufferedReader.close()
                return if (TextUtils.isEmpty(processName)) {
                    getProgressNameOther(context).also { this.processName = it }
                } else {
                    processName.also { this.processName = it }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return getProgressNameOther(context).also { processName = it }
        }

        private fun getProgressNameOther(context: Context): String {
            try {
                val pid = android.os.Process.myPid()
                val mActivityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Returns an empty string when the list is null or no running process matches this
                // pid.
                for (appProcess in mActivityManager.runningAppProcesses ?: return "") {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            } catch (_: Throwable) {
            }
            return ""
        }

        fun isProcess(subProcess: String?): Boolean {
            val progressName = getProgressName(App.context) ?: return true
            // Null means the main process, whose name has no colon. For example, com.app:push ends
            // with :push but fails the null check.
            return if (subProcess == null) !progressName.contains(":") else progressName.endsWith(
                subProcess
            )
        }
    }
}
