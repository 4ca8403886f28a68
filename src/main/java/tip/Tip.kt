package tip

import android.content.Context
import android.widget.Toast

/** A one-off hint for the user, e.g. how to use a page the first time it opens. Shown long. */
fun Context.showTip(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
