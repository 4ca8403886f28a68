/*
 * Supplies a NewInstanceFactory, which builds ViewModels through their no-argument constructors.
 */
package com.melvenix.camera.page

import androidx.lifecycle.ViewModelProvider

object ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
}
