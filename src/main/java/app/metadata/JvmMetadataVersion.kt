/*
 * A metadata version that judges its compatibility against 1.8. The array is copied before it
 * reaches BaseVersion, so later edits to the caller's array don't change the version.
 */
package app.metadata

import app.metadata.base.BaseVersion

/** Versions describing how JVM runtime metadata was produced. */

class JvmMetadataVersion(versionArray: IntArray, private val isStrict: Boolean) :
    BaseVersion(versionArray.copyOf()) {

    companion object {
        @JvmField
        val VERSION_1_8 = JvmMetadataVersion(1, 8, 0)

        @JvmField
        val EMPTY = JvmMetadataVersion()
    }

    /**
     * Versions built from plain numbers are lenient.
     */
    constructor(vararg numbers: Int) : this(numbers, false)

    override fun isCompatible(): Boolean {
        // 1.0 is always rejected. Strict versions defer to isCompatibleTo(1.8). Lenient ones need
        // major 1 and minor at most 9, so 1.9 passes while 1.10 and 2.0 fail.
        return if (getMajor() == 1 && minor == 0) {
            false
        } else if (isStrict) {
            isCompatibleTo(VERSION_1_8)
        } else {
            getMajor() == VERSION_1_8.getMajor() && getMinor() <= VERSION_1_8.minor + 1
        }
    }
}
