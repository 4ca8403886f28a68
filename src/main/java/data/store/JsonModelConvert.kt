/*
 * Generic Room converter base that turns a model of the given class into a JSON string column and
 * back through GsonUtils.
 */
package data.store

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils

abstract class JsonModelConvert<T : Any>(val type: Class<T>) {

    @TypeConverter
    fun fromJson(value: String): T? {
        // A parse that throws yields null rather than failing the read.
        return kotlin.runCatching {
            GsonUtils.fromJson(value, type)
        }.getOrNull()
    }

    @TypeConverter
    fun toJson(data: T?): String {
        // A failed serialization stores an empty string.
        return kotlin.runCatching {
            GsonUtils.toJson(data)
        }.getOrDefault("")
    }
}
