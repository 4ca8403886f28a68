/*
 * Loads every generated binding class found in the compiled classes folder and calls its static
 * inflate under the app theme. Failures are collected, so a single run reports every failing
 * layout. A binding's inflate throws when a view it binds is missing, so a clean run means each
 * layout holds every view its binding expects.
 */
package com.melvenix.camera.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.melvenix.camera.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding class of the build inflates its layout and finds each view it binds (issue 3). */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun everyBindingInflatesAndBinds() {
        val dir = File("target/classes/com/melvenix/camera/databinding")
        // Sorted, so failures are listed in a stable order.
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        // Over 100 bindings are expected, so an empty or wrong folder cannot let the test pass
        // with nothing checked.
        assertTrue("bindings in the build: ${names.size}", names.size > 100)
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = ArrayList<String>()
        for (name in names) {
            val cls = Class.forName("com.melvenix.camera.databinding.$name")
            try {
                // inflate(inflater, parent, attach); <merge> layouts: inflate(inflater, parent); a few: inflate(inflater)
                val methods = cls.methods.filter { it.name == "inflate" }
                val m3 = methods.firstOrNull { it.parameterTypes.size == 3 }
                val m2 = methods.firstOrNull { it.parameterTypes.size == 2 }
                when {
                    // A fresh FrameLayout parent lets the layout params resolve, and false leaves
                    // the view unattached.
                    m3 != null -> m3.invoke(null, inflater, FrameLayout(context), false)
                    m2 != null -> m2.invoke(null, inflater, FrameLayout(context))
                    else -> methods.first { it.parameterTypes.size == 1 }.invoke(null, inflater)
                }
            } catch (e: InvocationTargetException) {
                // Reflection wraps what inflate throws; targetException is the exception inflate
                // itself raised.
                failures += "$name: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
