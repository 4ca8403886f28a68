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
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding class of the build inflates its layout and finds each view it binds (issue 3). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // layouts only: no need to start the app
class BindingInflateTest {
    @Test
    fun everyBindingInflatesAndBinds() {
        val dir = File("target/classes/com/melvenix/camera/databinding")
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        assertTrue("bindings in the build: ${names.size}", names.size > 100)
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = ArrayList<String>()
        for (name in names) {
            val cls = Class.forName("com.melvenix.camera.databinding.$name")
            try {
                // <merge> layouts have inflate(inflater, parent) only
                runCatching { cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType) }
                    .map { it.invoke(null, inflater, FrameLayout(context), false) }
                    .getOrElse { cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context)) }
            } catch (e: InvocationTargetException) {
                failures += "$name: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
