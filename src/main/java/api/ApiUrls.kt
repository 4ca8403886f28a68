package api

import app.net.AppServices

/**
 * Addresses of the app's web API: a path such as "/userInfo/sendMsg" joined to AppServices.apiUrl.
 */
object ApiUrls {
    @JvmStatic
    fun buildUrl(path: String): String = AppServices.apiUrl + path

    @JvmStatic
    fun url(path: String): String = buildUrl(path)

    @JvmStatic
    fun getUrl(path: String): String = buildUrl(path)

    @JvmStatic
    fun resolve(path: String): String = buildUrl(path)
}
