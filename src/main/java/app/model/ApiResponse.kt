/*
 * Wraps each API reply in a payload, a return code and an error message, and counts a reply as
 * successful only when the code is exactly SUCCESS.
 */
package app.model

import app.json.JsonName

/**
 * api 接口的返回都使用了一个类包起来
 */
abstract class ApiResponse<T> {
    @field:JsonName("data")
    var data: T? = null

    @field:JsonName("returncode")
    var returnCode: String = ""

    @field:JsonName("errormsg")
    var errorMsg: String = ""
    fun hasData(): Boolean =
        data != null && isSuccess

    /**
     * data 为空时抛出异常
     */
    fun requireData(): T {
        // Throws NullPointerException when data is null, even if the reply reported success.
        return data!!
    }

    val isSuccess: Boolean
        get() = returnCode == "SUCCESS"
}
