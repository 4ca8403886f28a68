package com.gd.baselib.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Base of the app's view models. toast(msg) and loading(show) may be called from any thread; a
 * bound IBaseView (startBind, then toast() and hud()) shows them.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    constructor(context: Context) : this(context.applicationContext as Application)

    private val toastLive = MutableLiveData<String?>()
    private val loadingLive = MutableLiveData<Boolean>()
    private var view: IBaseView? = null

    fun startBind(view: IBaseView): BaseViewModel {
        this.view = view
        return this
    }

    /** Shows every later toast(msg) on the bound view. */
    fun toast(): BaseViewModel {
        val owner = view as? LifecycleOwner ?: return this
        toastLive.observe(owner) { msg -> view?.showToast(msg) }
        return this
    }

    /** Shows every later loading(show) on the bound view. */
    fun hud(): BaseViewModel {
        val owner = view as? LifecycleOwner ?: return this
        loadingLive.observe(owner) { show -> view?.showLoading(show) }
        return this
    }

    fun toast(msg: String?) {
        toastLive.postValue(msg)
    }

    fun loading(show: Boolean) {
        loadingLive.postValue(show)
    }

    /** The url with the map as query parameters: "a" with {k=1, m=2} gives "a?k=1&m=2" (values as they are). */
    fun appendParams(model: BaseViewModel, url: String, map: Map<String, Any?>): String {
        val builder = StringBuilder(url).append("?")
        for ((key, value) in map) {
            builder.append("&").append(key).append("=").append(value)
        }
        return builder.toString().replace("?&", "?")
    }

    override fun onCleared() {
        view = null
        super.onCleared()
    }
}
