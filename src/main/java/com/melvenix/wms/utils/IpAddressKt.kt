/*
 * String checks for dotted IPv4 and full-form IPv6 addresses.
 */
package com.melvenix.wms.utils

fun String.isIpv4(): Boolean{
    val parts = this.split(".")
    if (parts.size != 4) return false

    return parts.all { part ->
        part.toIntOrNull()?.let { it in 0..255 } ?: false
    }
}

fun isIpv6(ipAddress: String) = ipAddress.matchesIpv6()

private fun String.matchesIpv6(): Boolean {
    // Only matches all eight groups, so compressed forms containing "::" fail.
    val ipv6Regex = Regex("""^([0-9a-fA-F]{1,4}:){7}[0-9a-fA-F]{1,4}$""")
    return ipv6Regex.matches(this)
}
