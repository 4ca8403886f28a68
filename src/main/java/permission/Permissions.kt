package permission

import android.content.Context
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import com.hjq.permissions.XXPermissions

/**
 * The app's entry to runtime permissions, over XXPermissions:
 * Permissions.with(context).permission(..).request(PermissionCallback).
 */
object Permissions {

    fun with(context: Context): XXPermissions = XXPermissions.with(context)

    fun isGranted(context: Context, permission: String): Boolean = XXPermissions.isGranted(context, permission)

    /** Opens the app's permission settings, for permissions the user has denied for good. */
    fun startPermissionActivity(context: Context) = XXPermissions.startPermissionActivity(context)
}

/** Whether [permission] is granted to the app right now. */
fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
