/*
 * Wraps a function as a LiveData observer that forwards each value to it, with equality and
 * hashing based on that function, so two wrappers of one function count as the same observer.
 */
package com.melvenix.camera.page.edit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards changes to a function and compares equal by that function.
class FunctionObserver(
    private val function: (t: Any?) -> Unit
) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any other object, including an Observer that is not a FunctionAdapter, is unequal.
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
