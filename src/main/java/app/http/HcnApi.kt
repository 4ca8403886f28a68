package app.http

import app.model.BrandNetworkImageResponse
import app.model.BrandSearchItemResponse
import app.model.QRCodeUploadSignResponse
import app.model.StringMapResponse
import app.model.StringResponse
import com.melvenix.camera.beans.WaterMarkLabel
import com.melvenix.camera.beans.WaterMarkResponseData
import com.gd.baselib.base.BaseWebApiBean
import com.google.gson.JsonObject
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app's Retrofit service, created by AppServices.hcnApi against AppServices.apiUrl, so every
 * relative path below sits under "<baseUrl>/api/". Answers use the ApiResponse envelope
 * ({"returncode": "SUCCESS", "errormsg": "", "data": ...}) unless the method returns a raw body.
 */
interface HcnApi {

    /** Online config: every key/value pair is stored as-is by AppOnlineConfig. */
    @GET("config/online")
    suspend fun fetchConfig(): StringMapResponse

    /** Redeems an activation code; the user's VIP state is refreshed by the caller afterwards. */
    @FormUrlEncoded
    @POST("vip/activateCode")
    suspend fun activateCode(@Field("code") code: String): StringResponse

    /** Brand images offered by the market. */
    @GET("brand/images")
    suspend fun getBrandImages(): BrandNetworkImageResponse

    /** Brand images whose name matches the keyword. */
    @GET("brand/searchImages")
    suspend fun searchImageBrands(@Query("keyword") keyword: String): BrandNetworkImageResponse

    /** Brand logos found for the keyword. */
    @GET("brand/searchItems")
    suspend fun searchItemBrands(@Query("keyword") keyword: String): BrandSearchItemResponse

    /** Asks for an upload address; data is the URL the file is then PUT to. */
    @POST("upload/token")
    suspend fun getUploadToken(@Body params: JsonObject): StringResponse

    /** Puts the file to the address answered by getUploadToken. */
    @PUT
    suspend fun uploadImage(@Url url: String, @Body body: RequestBody): ResponseBody

    /** Removes the background of an uploaded image; data is the URL of the result. */
    @GET("brand/cleanDs")
    suspend fun cleanDs(@Query("url") imageUrl: String): StringResponse

    /** Shortens a share link; data is the short URL. */
    @GET("share/shortUrl")
    suspend fun getShortUrl(@Query("url") url: String): StringResponse

    /** Upload addresses for the QR report of one share id. */
    @GET("share/uploadSign")
    suspend fun getUploadSign(@Query("id") id: String): QRCodeUploadSignResponse

    /** Puts a report part (JSON meta or PNG image) to an address from getUploadSign. */
    @PUT
    suspend fun upload(@Url url: String, @Body body: RequestBody?): ResponseBody

    /** Reports that a template was used (taken, saved, shared). */
    @POST("template/use")
    suspend fun reportTemplateUse(@Body params: JsonObject): BaseWebApiBean

    /** Reports a watermark (name and reason). */
    @POST("mark/feedback")
    suspend fun postFeedback(@Body params: Map<String, String>): StringResponse

    /** Watermark market: the templates offered, each naming its MarkView id as clientId. */
    @GET("mark/market")
    suspend fun marketList(): WaterMarkResponseData

    /** Tab labels of the watermark market; a template's flagType is one of them. */
    @GET("mark/labels")
    suspend fun markLabels(): WaterMarkLabel
}
