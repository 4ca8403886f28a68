/*
 * Lets a coroutine launch an Intent and suspend until the started activity returns. The
 * constructor registers a StartActivityForResult launcher, so the object must be created before
 * the activity is started. request stores the continuation and launches, then the callback runs
 * handleResult and resumes with its data, or with a failure that request turns into null.
 */
package com.melvenix.wms.core

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class ActivityRequest<T>(source: AppCompatActivity, private val handleResult: (ActivityResult) -> ActivityResponse<T>) {
    private var launcher: ActivityResultLauncher<Intent> =
        source.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val response = handleResult(it);
            if (response.success) {
                continuation?.resumeWith(Result.success(response.data));
            } else {
                continuation?.resumeWith(Result.failure(RuntimeException("user failed")))
            }
            // Clearing the continuation makes a later callback resume nothing, since resuming it
            // twice would throw.
            continuation = null;
        };
    private var continuation: Continuation<T?>? = null;

    // Yields null when the activity reports failure.
    suspend fun request(intent: Intent): T? = runCatching {
        suspendCoroutine<T?> { continuation ->
            this.continuation = continuation;
            launcher.launch(intent);
        }
    }.getOrNull()
}
