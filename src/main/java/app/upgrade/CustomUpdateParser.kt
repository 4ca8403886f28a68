/*
 * Performs XUpdate's HTTP requests on the app's shared OkHttp client. asyncGet adds each param to
 * the URL's query, and asyncPost sends the params as a form body. Both hand the built request to
 * enqueue, which reports the reply text or an error to XUpdate's callback on OkHttp's thread.
 */
package app.upgrade

import app.net.AppServices
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The update check's network access: XUpdate hands it the check URL and the global params
 * (versionCode, os, channel, appKey), and it answers with the server's reply text.
 */
open class CustomUpdateParser : IUpdateHttpService {

    override fun asyncGet(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        // toHttpUrl throws IllegalArgumentException for a malformed URL, before any request
        // starts.
        val httpUrl = url.toHttpUrl().newBuilder().apply {
            params.forEach { (key, value) -> addQueryParameter(key, value.toString()) }
        }.build()
        enqueue(Request.Builder().url(httpUrl).get().build(), callBack)
    }

    override fun asyncPost(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val body = FormBody.Builder().apply {
            params.forEach { (key, value) -> add(key, value.toString()) }
        }.build()
        enqueue(Request.Builder().url(url).post(body).build(), callBack)
    }

    private fun enqueue(request: Request, callBack: IUpdateHttpService.Callback) {
        AppServices.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callBack.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val text = it.body?.string()
                    // A non-2xx status or a missing body becomes an error carrying the status
                    // code, e.g. "HTTP 404", and the response is closed either way.
                    if (it.isSuccessful && text != null) callBack.onSuccess(text)
                    else callBack.onError(IOException("HTTP ${it.code}"))
                }
            }
        })
    }
}
