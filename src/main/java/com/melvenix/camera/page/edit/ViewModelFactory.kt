package com.melvenix.camera.page.edit

// Creates a new TrendsHelper on each call.
object ViewModelFactory : Function0<TrendsHelper> {
    /**
     * Returns a fresh instance on every call; nothing is cached.
     */
    override fun invoke(): TrendsHelper {
        return TrendsHelper()
    }
}
