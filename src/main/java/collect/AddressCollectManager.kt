package collect

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvenix.camera.watermark.model.AddressModel
import com.tencent.mmkv.MMKV

/**
 * The places the user has collected (starred) in the map's place picker, newest first, kept in MMKV
 * as a JSON list. Two places are the same when their title and address are (AddressModel.equals).
 */
class AddressCollectManager private constructor() {

    companion object {
        private const val STORE_ID = "address_collect_store"
        private const val KEY_LIST = "collect_list"

        val instance: AddressCollectManager by lazy { AddressCollectManager() }
    }

    private val store: MMKV by lazy { MMKV.mmkvWithID(STORE_ID) }
    private val gson = Gson()
    private val listType = object : TypeToken<MutableList<AddressModel>>() {}.type

    /** Every collected place, newest first; an empty list when none (or the stored list is unreadable). */
    @Synchronized
    fun loadAll(): MutableList<AddressModel> {
        val json = store.decodeString(KEY_LIST, null) ?: return mutableListOf()
        return runCatching { gson.fromJson<MutableList<AddressModel>>(json, listType) }.getOrNull()
            ?: mutableListOf()
    }

    /** Collects [model] as the newest place; an equal place collected before moves to the front. */
    @Synchronized
    fun add(model: AddressModel) {
        val list = loadAll()
        list.remove(model)
        list.add(0, model)
        save(list)
    }

    @Synchronized
    fun remove(model: AddressModel) {
        val list = loadAll()
        if (list.remove(model)) save(list)
    }

    private fun save(list: List<AddressModel>) {
        store.encode(KEY_LIST, gson.toJson(list))
    }
}
