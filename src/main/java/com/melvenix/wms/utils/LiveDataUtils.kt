/*
 * Extension functions register an observer on a LiveData and return a Disposable whose dispose
 * removes that observer.
 */
package com.melvenix.wms.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeForeverDisposable(observer: Observer<T>): Disposable {
    observeForever(observer)
    return LiveDataSubscription(this, observer)
}

fun <T> LiveData<T>.observeWithLifecycle(
    owner: LifecycleOwner,
    observer: Observer<T>
): Disposable {
    // Calling dispose can detach this observer before the owner's lifecycle is destroyed.
    observe(owner, observer)
    return LiveDataSubscription(this, observer)
}
