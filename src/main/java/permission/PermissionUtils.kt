package permission

/** The name AmapLocationManager uses for [PermissionUtil]. */
typealias PermissionUtils = PermissionUtil
