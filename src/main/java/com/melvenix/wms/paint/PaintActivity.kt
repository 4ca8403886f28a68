/*
 * Hosts a drawing screen and hands the drawing back to a caller through a suspend API.
 * PaintActivity returns result code 1 on Complete and attaches the saved image string only when
 * something was drawn. Cancel returns RESULT_CANCELED. Request registers a result launcher, parks
 * the calling coroutine in a continuation and resumes it from the result callback, so cancellation
 * becomes null.
 */
package com.melvenix.wms.paint

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import com.melvenix.camera.databinding.ActivityPaintBinding
import com.melvenix.camera.utils.singleClick
import com.melvenix.wms.utils.immerseStatusBar
import imaging.BitmapUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@StabilityInferred(parameters = 0)
class PaintActivity : AppCompatActivity() {

    private val binding by lazy { ActivityPaintBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        immerseStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.cancelText.singleClick {
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.completeText.singleClick {
            // Result code 1 tells Request that drawing finished
            if (binding.paintView.isEmpty()) {
                // Nothing was drawn, so no extra is attached and Request resumes with an empty
                // string rather than null.
                setResult(1)
                finish()
                return@singleClick
            }

            val intent = Intent()
            intent.putExtra("image", BitmapUtils.saveBitmap(
                this, BitmapUtils.scaleBitmap(binding.paintView.bitmap, 300), 100, "PNG"
            ))
            setResult(1, intent)
            finish()

        }
        binding.clearText.singleClick {
            binding.paintView.clear()
        }
    }

    @StabilityInferred(parameters = 0)
    class Request(private val activity: AppCompatActivity) {

        /**
         * This is registered while Request is constructed, so Request must be created before its
         * activity is started, as AndroidX requires for result registrations.
         */
        private var launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 1) {
                continuation?.resume(it.data?.getStringExtra("image") ?: "")
            } else {
                // Any code other than 1, including RESULT_CANCELED from Cancel or back, throws
                // into request(), which catches it and returns null.
                continuation?.resumeWithException(RuntimeException("user cancel"))
            }
            // Cleared so the same continuation is never resumed twice.
            continuation = null
        }
        private var continuation: Continuation<String>? = null
        suspend fun request(): String? {
            return try {
                suspendCoroutine {
                    continuation = it
                    launcher.launch(Intent(activity, PaintActivity::class.java))
                }
            } catch (e: Throwable) {
                null
            }
        }
    }


}
