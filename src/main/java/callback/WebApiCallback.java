package callback;

/**
 * Answer of an HttpUtils request. Called on OkHttp's worker thread. The type argument tells
 * HttpUtils what to parse the body into (String gets the raw body).
 */
public interface WebApiCallback<T> {
    void onSucceed(T t);

    void onError(String msg);
}
