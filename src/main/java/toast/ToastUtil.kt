package toast

import android.content.Context
import android.widget.Toast

/** Short toasts of the brand-image pages. */
object ToastUtil {
    fun show(context: Context, message: CharSequence) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/** Same as [ToastUtil.show]. */
fun Context.toastShort(message: CharSequence) = ToastUtil.show(this, message)
