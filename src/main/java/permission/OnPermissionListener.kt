package permission

/**
 * Answer to PermissionUtil.requestPermission. onGranted: [all] tells whether every requested
 * permission was granted. onDenied: [never] tells whether one was denied for good ("don't ask again").
 */
interface OnPermissionListener {
    fun onGranted(permissions: List<String>, all: Boolean)
    fun onDenied(permissions: List<String>, never: Boolean)
}
