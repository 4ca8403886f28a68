package permission

/**
 * Answer to Permissions.with(..).permission(..).request(..): onGranted(permissions, all) and
 * onDenied(permissions, never). It is XXPermissions' OnPermissionCallback.
 */
typealias PermissionCallback = com.hjq.permissions.OnPermissionCallback
