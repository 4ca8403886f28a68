/*
 * Holds lazily built networking and storage singletons. The HcnApi Retrofit service runs on
 * hcnClient and apiUrl. hcnClient's network interceptor stamps device, user and channel headers on
 * each request, and apiUrl is derived from baseUrl. Three repositories each wrap one DAO from
 * MarkDatabase, so App.context must be ready when any of them is first read.
 */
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

object AppServices {
    /**
     * Plain client with no interceptors, so requests made through it carry none of the headers
     * added below.
     */
    val client by lazy {
        OkHttpClient.Builder()
        .build()
    }

    val hcnClient by lazy {
        OkHttpClient.Builder().apply {

            // If the URL carries the query parameter --APP-IGNORE, the request goes out unchanged.
            // Otherwise its headers are rebuilt here.
            addNetworkInterceptor { chain ->
                var request = chain.request()
                if (request.url.queryParameter("--APP-IGNORE") == null) {
                    val builder = request.newBuilder()
                    val headersBuilder = request.headers.newBuilder()

                    // Extra headers go in first so the fixed headers below can replace entries
                    // with the same name. The addHeader called here is the top-level helper, which
                    // removes every entry of that name before adding the new one.
                    ExtraHeaders.get()?.headers()?.forEach {
                        addHeader(headersBuilder, it.key, it.value)
                    }

                    // A null id or IP becomes an empty header value rather than dropping the
                    // header.
                    addHeader(headersBuilder, "uid", UserManager.uniId ?: "")
                    addHeader(headersBuilder, "user_id", UserManager.userIdentifier)
                    addHeader(headersBuilder, "ip", DeviceHelper.getPublicIp() ?: "")
                    addHeader(headersBuilder, "equipmentCode", UserManager.equipmentCode)
                    addHeader(headersBuilder, "brand", android.os.Build.BRAND)
                    addHeader(headersBuilder, "model", android.os.Build.MODEL)
                    addHeader(headersBuilder, "os", "android")
                    addHeader(headersBuilder, "osv", "${android.os.Build.VERSION.SDK_INT}")
                    addHeader(headersBuilder, "imei_md5", UserManager.imeiMd5)
                    addHeader(headersBuilder, "oaid", UserManager.oaid)
                    addHeader(headersBuilder, "android_id_md5", UserManager.getAndroidIdMd5())
                    addHeader(headersBuilder, "channelName", ShareHelper.getChannel())
                    addHeader(headersBuilder, "deviceToken", AppSettings.getDeviceUniToken())
                    addHeader(headersBuilder, "installChannel", AppSettings.getAppChannel())
                    request =
                        builder.headers(headersBuilder.build()).apply {
                            ExtraHeaders.get()?.headers()?.forEach {
                                val key = it.key
                                val value = it.value
                                if (key.isNullOrEmpty() || value.isNullOrEmpty()) {
                                    return@forEach
                                }
                                removeHeader(key)
                                addHeader(key, value)
                            }
                        }.build()
                }
                // proceed passes the rewritten request down the chain, and the response is
                // returned untouched.
                val response = chain.proceed(request)
                response
            }
        }.build()
    }

    val baseUrl by lazy {
        if (AppSettings.isFeatureDisabled()) {
        }

        // The system property camera.baseUrl points the app at another server (tests, local runs).
        System.getProperty("camera.baseUrl") ?: "https://api.example"
    }

    val apiUrl by lazy {
         "$baseUrl/api"
    }

    val cacheStore by lazy {
        CollectRepo(
            MarkDatabase.getDatabase(App.context)
                .extraDao(),
        )
    }

    val markStore by lazy {
        AddressRepo(
            MarkDatabase.getDatabase(App.context)
                .markDao(),
        )
    }

    val markDao by lazy {
        BrandImageRepo(
            MarkDatabase.getDatabase(App.context)
                .brandImageDao(),
        )
    }



    val hcnApi by lazy {
        // Retrofit requires a base URL that ends in a slash. A baseUrl of X gives an apiUrl of
        // X/api, which becomes the base X/api/.
        Retrofit.Builder()
            .baseUrl(if (!apiUrl.endsWith("/")) "$apiUrl/" else apiUrl)
            .client(hcnClient)
            .addConverterFactory(ApiConverterFactory.create())
            .build()
            .create(HcnApi::class.java)
    }

}
