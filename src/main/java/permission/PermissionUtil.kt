package permission

import android.content.Context
import com.hjq.permissions.OnPermissionCallback

/**
 * Asks for one permission at a time, over XXPermissions.
 */
object PermissionUtil {

    fun isGranted(context: Context, permission: String): Boolean = Permissions.isGranted(context, permission)

    /**
     * Asks for [permission] and tells [listener]. Without a listener, a permission the user has denied
     * for good sends him to the app's permission settings, the only place left to grant it.
     */
    fun requestPermission(context: Context, permission: String, listener: OnPermissionListener? = null) {
        Permissions.with(context).permission(permission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                listener?.onGranted(permissions, all)
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                if (listener != null) {
                    listener.onDenied(permissions, never)
                } else if (never) {
                    openSettings(context)
                }
            }
        })
    }

    /** Opens the app's permission settings. */
    fun openSettings(context: Context) = Permissions.startPermissionActivity(context)
}
