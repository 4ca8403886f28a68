package app.net

import app.converter.ApiConverterFactory
import app.headers.ExtraHeaders
import app.http.HcnApi
import com.melvenix.camera.App
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.wms.service.datastore.AddressRepo
import com.melvenix.wms.service.datastore.BrandImageRepo
import com.melvenix.wms.service.datastore.CollectRepo
import com.melvenix.wms.service.datastore.database.MarkDatabase
import com.melvenix.wms.utils.DeviceHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import share.ShareHelper

/**
 * Every member is built lazily on first access; Kotlin's default lazy is synchronized, so
 * concurrent first calls share one instance.
 */
object AppServices {
    /**
     * Bare client without the header interceptor; requests through it carry none of the hcnClient
     * headers.
     */
    val client by lazy {
        OkHttpClient.Builder()
        .build()
    }

    val hcnClient by lazy {
        OkHttpClient.Builder().apply {

            // As a network interceptor this runs on every network attempt, including redirects and
            // retries, but not for cache hits.
            addNetworkInterceptor { chain ->
                var request = chain.request()
                // Requests whose lookup finds "--APP-IGNORE" pass through untouched.
                if (request.k().d("--APP-IGNORE") == null) {
                    val builder = request.newBuilder()
                    val headersBuilder = request.q().H()

                    // Extra headers go in before the fixed ones, so a fixed header with the same
                    // name takes its place.
                    ExtraHeaders.get()?.headers()?.forEach {
                        addHeader(headersBuilder, it.key, it.value)
                    }

                    addHeader(headersBuilder, "uid", UserManager.getUniId())
                    addHeader(headersBuilder, "user_id", UserManager.getUserIdentifier())
                    addHeader(headersBuilder, "ip", DeviceHelper.instance.getPublicIp())
                    addHeader(headersBuilder, "equipmentCode", UserManager.getEquipmentCode())
                    addHeader(headersBuilder, "brand", android.os.Build.BRAND)
                    addHeader(headersBuilder, "model", android.os.Build.MODEL)
                    addHeader(headersBuilder, "os", "android")
                    addHeader(headersBuilder, "osv", "${android.os.Build.VERSION.SDK_INT}")
                    addHeader(headersBuilder, "imei_md5", UserManager.getImeiMd5())
                    addHeader(headersBuilder, "oaid", UserManager.getOaid())
                    addHeader(headersBuilder, "android_id_md5", UserManager.getAndroidIdMd5())
                    addHeader(headersBuilder, "channelName", ShareHelper.getChannel())
                    addHeader(headersBuilder, "deviceToken", AppSettings.getDeviceUniToken())
                    addHeader(headersBuilder, "installChannel", AppSettings.getAppChannel())
                    request =
                        builder.D(headersBuilder.h()).apply {
                            // This second pass runs after the fixed headers and skips null or
                            // empty keys or values.
                            ExtraHeaders.get()?.headers()?.forEach {
                                val key = it.key
                                val value = it.value
                                if (key.isNullOrEmpty() || value.isNullOrEmpty()) {
                                    return@forEach
                                }
                                t(key)
                                a(key, value)
                            }
                        }.build()
                }
                val response = chain.proceed(request)
                response
            }
        }.build()
    }

    val baseUrl by lazy {
        if (AppSettings.isFeatureDisabled()) {
        }

        "https://api.example"
    }

    val apiUrl by lazy {
         "$baseUrl/api"
    }

    val cacheStore by lazy {
        CollectRepo(
            MarkDatabase.getInstance(App.appContext)
                .extraDao(),
        )
    }

    val markStore by lazy {
        AddressRepo(
            MarkDatabase.getInstance(App.appContext)
                .markDao(),
        )
    }

    val markDao by lazy {
        BrandImageRepo(
            MarkDatabase.getInstance(App.appContext)
                .brandImageDao(),
        )
    }



    val hcnApi by lazy {
        Retrofit.Builder()
            .baseUrl(if (!apiUrl.endsWith("/")) "$apiUrl/" else apiUrl)
            .j(hcnClient)
            .b(ApiConverterFactory.create())
            .build()
            .create(HcnApi::class.java)
    }

}
