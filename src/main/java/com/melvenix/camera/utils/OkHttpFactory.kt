/*
 * Builds OkHttp clients and downloads files to disk, one path of which saves an APK and hands it
 * to the system installer. The suspend downLoad streams a URL into a given cache file and returns
 * that file or null, keeping the target path in downLoading while it runs. The listener-based
 * downLoad launches its own IO coroutine and writes to a timestamped file under filesDir/download.
 * It reports progress and the result on the main dispatcher and calls installApk before onFinish.
 * Both download paths take a fresh client from newPurgeClient per request, and a shared instance
 * comes from the lazy companion singleton.
 */
package com.melvenix.camera.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import com.melvenix.camera.App
import com.google.gson.FieldNamingPolicy
import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpFactory {

    private var gson: Gson? = null
    /**
     * Absolute paths of cache files the suspend downLoad is writing; a path is added only if
     * absent, and removed when the file is returned or an exception is caught.
     */
    val downLoading = arrayListOf<String>()

    /**
     * Built once and cached in gson: nulls are written as explicit JSON nulls, HTML characters are
     * not escaped, and field names go through AnnotateNaming.
     */
    private fun getGson(): Gson {
        if (gson == null) {
            val builder = GsonBuilder()
            builder.serializeNulls()
            builder.setFieldNamingStrategy(AnnotateNaming())
            builder.disableHtmlEscaping()
            gson = builder.create()
        }
        return gson!!
    }

    /**
     * Returns an unbuilt builder so callers can add more settings; it sets 90-second connect, read
     * and write timeouts and logs full request and response bodies.
     */
    fun createOkHttp(sslVerifier: Boolean = true): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            connectTimeout(90, TimeUnit.SECONDS)
            readTimeout(90, TimeUnit.SECONDS)
            writeTimeout(90, TimeUnit.SECONDS)
            addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        }
    }

    suspend fun downLoad(url: String, cacheFile: File): File? {
        if (!downLoading.contains(cacheFile.absolutePath)) {
            downLoading.add(cacheFile.absolutePath)
        }
        try {
            val request = Request.Builder().url(url).build()
            val response = newPurgeClient().newCall(request).execute()
            // An earlier file at this path is removed so the append-mode stream below starts from
            // an empty file instead of adding to old bytes.
            if (cacheFile.exists()) {
                cacheFile.delete()
            }
            cacheFile.also { f ->
                f.parentFile?.takeUnless { it.exists() }?.mkdirs()
                f.createNewFile()
            }
            val inputStream = response.body?.byteStream()
            val maxLen = response.body?.contentLength() ?: 0
            if (inputStream == null) {
                cacheFile.delete()
                return null
            }
            response.use {
                FileOutputStream(cacheFile, true).use { fileOutputStream ->
                    val byteArr = ByteArray(2048)
                    var len = -1
                    // Copies in 2048-byte chunks until read returns -1 at end of stream;
                    // response.use closes the body afterwards.
                    while (inputStream.read(byteArr).also { len = it } != -1) {
                        fileOutputStream.write(byteArr, 0, len)
                    }
                    fileOutputStream.flush()
                }
            }
        } catch (e: Throwable) {
            // The partial file is deleted and any failure of that delete is ignored, so the caller
            // only ever sees null.
            try {
                cacheFile.delete()
            } catch (e: Throwable) {
            }
            downLoading.remove(cacheFile.absolutePath)
            return null
        }
        downLoading.remove(cacheFile.absolutePath)
        return cacheFile
    }

    fun installApk(file: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Needed because the activity is started from the application context rather than from
            // an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (!file.exists()) return
            // From Android N on, a content URI from the FileProvider with authority packageName
            // plus .fileprovider is used, with read permission granted to the installer; older
            // versions get a plain file URI.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(App.context, App.context.packageName + ".fileprovider", file).apply {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            } else {
                Uri.fromFile(file)
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            App.context.startActivity(intent)
        } catch (e: Throwable) {
            Log.e("dlutil", e.message ?: e.toString())
        }
    }

    /**
     * A new client per call, with a 30-second read timeout and retry on connection failure.
     */
    fun newPurgeClient() = OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * Returns at once; a null or empty URL does nothing and the listener is never called.
     */
    fun downLoad(s: String?, listener: DownLoadListener? = null) {
        if (!s.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                // The millisecond timestamp gives each download its own file, so repeated
                // downloads do not overwrite each other unless started in the same millisecond.
                val apkPath = "${App.context.filesDir.absolutePath}/download/${System.currentTimeMillis()}.apk"
                try {
                    val request = Request.Builder().url(s).build()
                    val response = newPurgeClient().newCall(request).execute()
                    if (!response.isSuccessful) {
                        response.close()
                        withContext(Dispatchers.Main) { listener?.onFailed() }
                        return@launch
                    }
                    val file = File(apkPath)
                    file.parentFile?.takeUnless { p -> p.exists() }?.mkdirs()
                    file.createNewFile()
                    val inputStream = response.body?.byteStream()
                    // OkHttp reports -1 when the server sends no length, so onProgress can receive
                    // -1 as total; 0 only appears when the body is missing.
                    val maxLen = response.body?.contentLength() ?: 0
                    if (inputStream == null) {
                        file.delete()
                        withContext(Dispatchers.Main) { listener?.onFailed() }
                        return@launch
                    }
                    response.use {
                        FileOutputStream(apkPath, true).use { fileOutputStream ->
                            val byteArr = ByteArray(2048)
                            var len = -1
                            var dLen: Long = 0
                            while (inputStream.read(byteArr).also { len = it } != -1) {
                                fileOutputStream.write(byteArr, 0, len)
                                dLen += len
                                // The loop waits for each post to the main thread; a 5000-byte
                                // body read in full 2048-byte chunks reports 2048, 4096, then
                                // 5000.
                                withContext(Dispatchers.Main) {
                                    listener?.onProgress(dLen, maxLen)
                                }
                            }
                            fileOutputStream.flush()
                        }
                    }
                    // The installer is launched before onFinish, both on the main thread.
                    withContext(Dispatchers.Main) {
                        installApk(file)
                        listener?.onFinish(file.absolutePath)
                    }
                } catch (e: Throwable) {
                    // failures during the download are reported to the listener
                    File(apkPath).delete()
                    withContext(Dispatchers.Main) { listener?.onFailed() }
                }
            }
        }
    }

    class AnnotateNaming : FieldNamingStrategy {
        override fun translateName(field: Field): String {
            val param = field.getAnnotation(ParamNames::class.java)
            return param?.value ?: FieldNamingPolicy.IDENTITY.translateName(field)
        }

    }

    companion object {
        /**
         * Single shared instance, created on first access under a lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OkHttpFactory() }
    }
}
