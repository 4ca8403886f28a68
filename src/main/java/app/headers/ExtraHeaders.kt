package app.headers

/**
 * Headers every API request carries besides the fixed device ones: the login token and the app
 * version. Read from OkHttp's threads, so each read takes a snapshot.
 */
class ExtraHeaders private constructor() {

    @Volatile
    var token: String? = null

    @Volatile
    private var versionCode: Long = 0

    @Volatile
    private var versionName: String? = null

    fun setAppVersion(code: Long, name: String?) {
        versionCode = code
        versionName = name
    }

    /** Name to value; entries without a value are left out. */
    fun headers(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        token?.let { map["token"] = it }
        if (versionCode > 0) map["versionCode"] = versionCode.toString()
        versionName?.let { map["versionName"] = it }
        return map
    }

    fun getHeaders(): Map<String, String> = headers()

    companion object {
        private val instance = ExtraHeaders()

        @JvmStatic
        fun getInstance(): ExtraHeaders = instance

        @JvmStatic
        fun get(): ExtraHeaders = instance
    }
}
