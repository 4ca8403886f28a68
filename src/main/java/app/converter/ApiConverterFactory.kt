/*
 * Turns Retrofit request values into JSON and JSON answers into model objects with one Gson, which
 * create builds with the naming and date rules. Each converter method looks up the Gson type
 * adapter for the declared type once, and the returned converter reuses it for every body.
 */
package app.converter

import app.json.JsonName
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Gson converter of the app's API: fields carrying @JsonName use that key, other fields keep
 * their own name. Dates are written as "yyyy-MM-dd HH:mm:ss". OkHttp bodies pass through.
 */
class ApiConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Returning null lets Retrofit move on to the next factory, such as its built-in one for a
        // raw ResponseBody, so such answers come back unparsed.
        if (type == ResponseBody::class.java) return null
        val adapter = gson.getAdapter(TypeToken.get(type))
        // use closes the body after parsing, and also when Gson throws.
        return Converter<ResponseBody, Any?> { body ->
            body.use { adapter.fromJson(it.charStream()) }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // A RequestBody parameter is handled the same way: null hands it to Retrofit's built-in
        // converter, so a prebuilt body is sent as it is.
        if (type == RequestBody::class.java) return null
        val adapter = gson.getAdapter(TypeToken.get(type))
        @Suppress("UNCHECKED_CAST")
        return Converter<Any?, RequestBody> { value ->
            (adapter as com.google.gson.TypeAdapter<Any?>).toJson(value).toRequestBody(JSON)
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun create(): ApiConverterFactory = ApiConverterFactory(
            GsonBuilder()
                .setFieldNamingStrategy { field ->
                    field.getAnnotation(JsonName::class.java)?.value
                        ?: FieldNamingPolicy.IDENTITY.translateName(field)
                }
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create()
        )
    }
}
