/*
 * Ties a LiveData observer to a Disposable, so that calling dispose detaches that observer from
 * its LiveData.
 */
package com.melvenix.wms.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LiveDataSubscription<T>(
    private val liveData: LiveData<T>,
    private val observer: Observer<T>
) : Disposable {

    private var disposed = false

    override fun dispose() {
        // Repeated calls return early and skip removal.
        if (disposed) {
            return
        }
        liveData.removeObserver(observer)
        disposed = true
    }
}
