/*
 * Sends the app's HTTP requests through OkHttp and loads images into views with Glide. Every
 * request gets the shared headers from ExtraHeaders, and all requests go through httpClient except
 * uploadPng, which uses AppServices' other client. The asynchronous methods enqueue a
 * ResponseCallback. It reads the body, converts it with a JsonHandler when one is given, or else
 * with the type argument that findResponseType reads from the callback's class, and then calls
 * onSucceed or onError. The synchronous methods return the raw Response for the caller to read and
 * close.
 */
package app.http;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.WebApiCallback;
import app.headers.ExtraHeaders;
import app.net.AppServices;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.gd.baselib.base.BaseWebApiBean;
import com.gd.baselib.base.CancelableCall;
import com.gd.baselib.base.UploadBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bumptech.glide.load.Transformation;

public class HttpUtils {
    public static final String TAG = "b";
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Public and mutable, so replacing it changes the client for every later request sent by these
     * methods.
     */
    public static OkHttpClient httpClient = AppServices.INSTANCE.getHcnClient();
    /**
     * 字符串类型，用于判断回调是否直接需要字符串
     */
    public static final Type STRING_TYPE = new com.google.gson.reflect.TypeToken<String>() {
    }.getType();

    /**
     * ResponseCallback calls this on every response that has no JsonHandler, so reflection runs
     * once per response.
     */
    public static Type resolveType(WebApiCallback<?> callback) {
        return findResponseType(callback);
    }

    /**
     * ResponseCallback compares the resolved type with this so that a String callback gets the raw
     * body text without going through Gson.
     */
    public static Type getStringType() {
        return STRING_TYPE;
    }

    /**
     * 加载图片，url 为空时显示占位图
     */
    public static void loadImage(@NonNull ImageView iv, @Nullable String url, @DrawableRes int placeHolder) {
        // A null transformation means the image is only loaded, with no bitmap change.
        loadTransformedImage(iv, url, placeHolder, null);
    }

    /**
     * 加载图片，可选占位图和变换
     */
    public static void loadTransformedImage(@NonNull ImageView iv, @Nullable String url, @DrawableRes int placeHolder,
            @Nullable Transformation<Bitmap> transformation) {
        // TextUtils.isEmpty treats both null and "" as empty, so both take the placeholder branch.
        boolean empty = TextUtils.isEmpty(url);
        if (iv != null) {
            if (empty) {
                // A placeholder of 0 counts as "no placeholder", so the view is cleared with a
                // null bitmap rather than left showing its previous image.
                if (placeHolder != 0) {
                    iv.setImageResource(placeHolder);
                } else {
                    iv.setImageBitmap(null);
                }
            } else {
                com.bumptech.glide.request.BaseRequestOptions options = new RequestOptions();
                if (placeHolder != 0) {
                    // The cast works because options was created as a RequestOptions and
                    // placeholder is called on that object.
                    options = (RequestOptions) options.placeholder(placeHolder);
                }
                com.bumptech.glide.request.BaseRequestOptions finalOptions = transformation != null ? (RequestOptions) options.transform(transformation) : options;
                // Glide.with(iv) ties the load to the view's lifecycle, and into(iv) replaces any
                // earlier load still pending on the same view.
                Glide.with(iv).load(url).apply(finalOptions).into(iv);
            }
        }
    }

    /**
     * 异步异步调用API。统一的请求头设置，后续需要什么自己配置。OK
     *
     * @param url         请求路径
     * @param okcallback   回调
     */
    public static CancelableCall getAsync(String url, Callback okcallback) {
        //①创建一个Request
        Request request = new Request.Builder().url(url).get()
                .headers(Headers.of(ExtraHeaders.getInstance().getHeaders()))
                .build();
        //②得到Call
        Call call = httpClient.newCall(request);
        //③非阻塞调用API
        call.enqueue(okcallback);
        // Returns at once, before the response arrives; okcallback runs later on an OkHttp
        // dispatcher thread, not the main thread.
        return new CancelableCall(call);
    }

    /**
     * With a null jsonHandler, the body is converted to the type argument that findResponseType
     * reads from callback's class.
     */
    public static <T> CancelableCall getJson(String url, @Nullable final JsonHandler<T> jsonHandler, final WebApiCallback<T> callback) {
        //①创建一个Request
        Request request = new Request.Builder().url(url).get()
                .headers(Headers.of(ExtraHeaders.getInstance().getHeaders()))
                .build();
        //②创建一个Call对象
        Call call = httpClient.newCall(request);
        //③非阻塞调用API
        call.enqueue(new ResponseCallback<T>(callback, jsonHandler));
        return new CancelableCall(call);
    }

    /**
     * 找响应的类型
     */
    public static <T> Type findResponseType(WebApiCallback<T> callback) {
        // A null callback yields a null type rather than an exception.
        if (callback == null) {
            return null;
        }
        Type resolveType = null;
        //接口中的泛型
        Type[] types = callback.getClass().getGenericInterfaces();
        //说明是采用了泛型模式
        if (types.length != 0) {
            //从泛型接口中找
            for (int i = 0; i < types.length; i++) {
                Type type = types[i];
                // Interfaces that are not parameterized are skipped; if none is parameterized, the
                // result stays null.
                if (type instanceof ParameterizedType) {
                    //type这里返回的就是 `WebApiCallback<String>` 这种类型，
                    //然后我们再取第一个泛型就是我们需要的
                    Type[] genericTypes = ((ParameterizedType) type).getActualTypeArguments();/*这里代表的就是 String */
                    // Example: for an anonymous new WebApiCallback<UploadBean>(){}, the generic
                    // interface is WebApiCallback<UploadBean>, so its first argument, UploadBean,
                    // becomes the target type.
                    resolveType = genericTypes[0];
                    break;
                }
            }
        } else {
            // Reached only when the callback's class implements no interface directly, for example
            // a subclass of a generic abstract callback. That superclass must be parameterized, or
            // the cast below throws ClassCastException.
            LogUtils.vTag(TAG, "没有找到泛型接口，使用泛型父类");
            //没找到，说明是采用泛型类
            resolveType = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        LogUtils.vTag(TAG, "回掉类型：" + resolveType);
        return resolveType;
    }

    /**
     * 同步GET调用API
     *
     * @param url 请求路径
     */
    public static Response getSync(String url) throws IOException {
        //①创建一个Request
        Request request = new Request.Builder().url(url).get()
                .headers(Headers.of(ExtraHeaders.getInstance().getHeaders()))
                .build();
        //② 得到Call对象
        Call call = httpClient.newCall(request);
        //③阻塞调用API
        return call.execute();
    }

    /**
     * Class.newInstance needs an accessible no-argument constructor; its exceptions are passed on
     * to the caller.
     */
    public static <T> T newInstance(Class<T> aClass) throws InstantiationException, IllegalAccessException {
        return aClass.newInstance();
    }

    /**
     * POST对象直接传递到服务器。
     */
    public static <T> CancelableCall postJson(String url, Object o, final WebApiCallback<T> callback) {
        // The object is serialized to JSON with GsonUtils; with no handler, the response type
        // comes from callback's type argument.
        return enqueueRequest(url, RequestBody.create(JSON_MEDIA_TYPE, GsonUtils.toJson(o)), null,
                callback);
    }

    /**
     * 把请求和回掉放这里，统一管理
     * @param callback 不允许为空，请自己写一个空的实现
     * @return 取消Task, 完成时不处理任何数据，只会回调callback；地址非法时返回 null
     */
    @Nullable
    public static <T> CancelableCall enqueueRequest(String url, RequestBody formBody, @Nullable final JsonHandler<T> jsonHandler, final WebApiCallback<T> callback) {
        //②create请求
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for a malformed URL. Then callback.onError runs on the
        // caller's thread, no request is sent and null is returned, so callers must check the
        // result. callback must be non-null here.
        if (httpUrl == null) {
            callback.onError("非法请求地址：" + url);
            return null;
        }
        //③create请求
        Request.Builder b = new
                Request.Builder()
                .post(formBody)
                .url(httpUrl)
                .headers(Headers.of(ExtraHeaders.getInstance().getHeaders()));
        //③调用 CALL
        Call call = httpClient.newCall(b.build());
        //④非阻塞调用API
        call.enqueue(new ResponseCallback<T>(callback, jsonHandler));
        // The CancelableCall wraps the enqueued call; the outcome still reaches callback only
        // through ResponseCallback.
        return new CancelableCall(call);
    }

    /**
     * POST JSONArray
     */
    public static <T> CancelableCall postJsonArray(String url, JSONArray jsonArray, final WebApiCallback<T> callback) {
        // Passes a null handler, so the response type is inferred from callback.
        return postJsonArrayWithHandler(url, jsonArray, null, callback);
    }

    @Deprecated
    public static <T> CancelableCall postJsonArrayWithHandler(String url, JSONArray jsonArray, @Nullable final JsonHandler<T> jsonHandler, final WebApiCallback<T> callback) {
        // A null array is sent as the empty JSON array "[]" instead of failing.
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        return enqueueRequest(url, RequestBody.create(JSON_MEDIA_TYPE, jsonArray.toString()), jsonHandler, callback);
    }

    public static <T> CancelableCall postJsonObject(String url, JSONObject jsonObject, final WebApiCallback<T> callback) {
        return postJsonObjectWithHandler(url, jsonObject, null, callback);
    }

    public static <T> CancelableCall postJsonObjectWithHandler(String url, JSONObject jsonObject, @Nullable final JsonHandler<T> jsonHandler, final WebApiCallback<T> callback) {
        // A null object is sent as "{}"; example: postJsonObject(url, null, cb) posts the two
        // characters {}.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        return enqueueRequest(url, RequestBody.create(JSON_MEDIA_TYPE, jsonObject.toString()), jsonHandler, callback);
    }

    /**
     * POST FORM 表单。
     * map 不为空
     */
    public static <T> CancelableCall postForm(String url, Map<String, String> map, final WebApiCallback<T> callback) {
        //请求体
        FormBody.Builder builder = new FormBody.Builder(Charset.forName("utf-8"));
        // map must be non-null; keys and values are form-encoded as UTF-8 in iteration order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        // Form posts take the same path as JSON posts: URL check, shared headers and
        // ResponseCallback.
        return enqueueRequest(url, builder.build(), null, callback);
    }

    /**
     * The caller owns the returned Response and must close it. jsonObject must be non-null here,
     * since unlike postJsonObjectWithHandler it is not replaced with an empty object.
     */
    @Nullable
    public static <T> Response postJsonSync(String url, JSONObject jsonObject) throws IOException {
        //②create请求
        HttpUrl httpUrl = HttpUrl.parse(url);
        //③create请求体对象
        RequestBody formBody = RequestBody.create(JSON_MEDIA_TYPE, jsonObject.toString());
        //④create请求
        Request.Builder b = new Request.Builder().post(formBody).url(httpUrl).headers(Headers.of(ExtraHeaders.getInstance().getHeaders()));
        //⑤调用API
        return httpClient.newCall(b.build()).execute();
    }

    /**
     * 上传图片文件
     */
    public static void uploadImage(@NonNull String url, @NonNull File f, @NonNull WebApiCallback<UploadBean> callback) {
        f.getAbsoluteFile().getPath();
        //form 表单模式上传
        MultipartBody mbody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse("image/*"), f))
                .build();
        //②请求
        Request request = new Request.Builder().post(mbody).url(url)
                .headers(Headers.of(ExtraHeaders.getInstance().getHeaders()))
                .build();
        //③请求设置回掉
        Call call = httpClient.newCall(request);
        call.enqueue(new ResponseCallback<UploadBean>(callback, null));
    }

    /**
     * 以原始请求体上传 PNG 图片
     */
    public static void uploadPng(@NonNull String url, @NonNull File f, @NonNull WebApiCallback<JsonObject> callback) {
        //②请求
        Request request = new Request.Builder()
                .header("Content-Type", "image/png")
                .post(RequestBody.create(MediaType.parse("image/png"), f))
                .url(url)
                //添加公共请求头
                .headers(Headers.of(ExtraHeaders.getInstance().getHeaders()))
                .build();
        //③请求设置回掉
        AppServices.INSTANCE.getClient().newCall(request).enqueue(new ResponseCallback<JsonObject>(callback, null));
    }

    /**
     * Same flow as uploadImage, but the part is named "files" and typed application/octet-stream;
     * the result is parsed into UploadBean.
     */
    public static void uploadVideo(@NonNull String url, @NonNull File f, @NonNull WebApiCallback<UploadBean> callback) {
        //form 表单模式上传文件
        MultipartBody mbody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files", f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f))
                .build();
        // 代表请求
        Request request = new Request.Builder().post(mbody).url(url)
                .headers(Headers.of(ExtraHeaders.getInstance().getHeaders()))
                .build();
        Call call = httpClient.newCall(request);
        // The call is not returned, so callers can't cancel it.
        call.enqueue(new ResponseCallback<UploadBean>(callback, null));
    }

    /**
     * Adapts OkHttp's Callback to WebApiCallback and turns every outcome into exactly one
     * onSucceed or onError, except when a non-JSON exception escapes during conversion.
     */
    public static class ResponseCallback<T> implements Callback {
        public WebApiCallback<T> callback;
        public JsonHandler<T> jsonHandler;

        public ResponseCallback(WebApiCallback<T> callback, JsonHandler<T> jsonHandler) {
            this.callback = callback;
            this.jsonHandler = jsonHandler;
        }

        /**
         * OkHttp routes network errors, timeouts and cancelled calls here, and they all get the
         * same message.
         */
        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            if (callback != null) {
                callback.onError("网络连接失败，请稍后再试");
            }
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // With no listener the response is closed at once, so its connection is released
            // without the body being read.
            if (callback == null) {
                response.close();
                return;
            }
            // Any response that fails response.isSuccessful() gets the same generic message, whatever its
            // body.
            if (response.isSuccessful()) {
                String s = null;
                try {
                    // string() reads the whole body into memory and closes it. If reading fails, s
                    // stays null and the "not found" message is sent.
                    s = response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (s != null) {
                    // Only JsonSyntaxException is caught. Any other exception from parse, fromJson or onSucceed
                    // escapes onResponse.
                    try {
                        //采用了自定义的转换装置
                        if (jsonHandler != null) {
                            // The handler's result goes straight to onSucceed, even if it is null.
                            T t = jsonHandler.parse(s);
                            callback.onSucceed(t);
                        } else {
                            Type resolveType = resolveType(callback);
                            if (getStringType().equals(resolveType)) {
                                // An unchecked cast, valid because the resolved type was just
                                // confirmed to be String.
                                callback.onSucceed((T) s);
                            } else {
                                // A new Gson is built for each response; a body that doesn't match
                                // resolveType throws JsonSyntaxException and falls through to the
                                // recovery below.
                                T t = new Gson().fromJson(s, resolveType);
                                callback.onSucceed(t);
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        HttpUrl httpUrl = call.request().url();
                        LogUtils.eTag(TAG, "遇到json转换失败，请求接口：" + httpUrl.toString());
                        LogUtils.eTag(TAG, "错误信息：" + e.getMessage());
                        LogUtils.eTag(TAG, "错误堆栈：");
                        e.printStackTrace();
                        LogUtils.eTag(TAG, "错误的json：" + s);
                        LogUtils.eTag(TAG, "需要转换的对象：" + resolveType(callback));

                        try {
                            // Re-parses the body as the common BaseWebApiBean to report the
                            // server's error message. onError follows in both branches; isSucceed
                            // only changes which line is logged.
                            BaseWebApiBean bean = new Gson().fromJson(s, BaseWebApiBean.class);
                            if (bean.isSucceed()) {
                                LogUtils.vTag(TAG, "错误的json结果是成功！");
                            } else {
                                LogUtils.vTag(TAG, "错误的json结果是失败！，错误信息：" + bean.getErrorMessage());
                            }
                            callback.onError(bean.getErrorMessage());
                            LogUtils.vTag(TAG, "json转换失败修复成功！");
                        } catch (Exception e1) {
                            e.printStackTrace();
                            e1.printStackTrace();
                            // Reached when even BaseWebApiBean parsing fails. For example, an
                            // empty body makes Gson return null, and bean.isSucceed() then throws
                            // a NullPointerException that is caught here.
                            callback.onError("系统开小差了，请重试");
                            LogUtils.eTag(TAG, "json转换失败修复失败！！");
                        }
                    }
                } else {
                    // Only a body that could not be read lands here; an empty string is not null
                    // and goes through parsing.
                    callback.onError("很抱歉，没有找到相关内容");
                }
            } else {
                // Any status outside 200–299, for example 404 or 500, is closed unread and
                // reported with the same generic message.
                response.close();
                callback.onError("系统开小差了，请重试");
            }
        }
    }

    /**
     * A custom converter for the body text. Only JsonSyntaxException thrown from parse is caught
     * and recovered; other exceptions escape onResponse.
     */
    public interface JsonHandler<T> {
        /**
         * 将响应字符串转换为目标对象
         */
        T parse(String result);
    }
}
