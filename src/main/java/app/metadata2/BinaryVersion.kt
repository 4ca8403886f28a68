package app.metadata2

import app.metadata.BinaryVersionBase
import java.io.DataInputStream
import java.io.InputStream

internal class BinaryVersion(vararg numbers: Int) : BinaryVersionBase(*numbers) {
    /**
     * Whether this version is compatible with [ExpectedVersion].
     */
    val isCompatible: Boolean get() = isCompatibleWith(ExpectedVersion)

    companion object Companion {
        /**
         * Version expected by this reader.
         */
        @JvmField
        val ExpectedVersion: BinaryVersion = BinaryVersion(1, 0, 7)

        /**
         * An empty version with no numbers.
         */
        @JvmField
        val EmptyVersion: BinaryVersion = BinaryVersion()

        /**
         * 读取并获取流中的版本号
         */
        internal fun read(stream: InputStream): BinaryVersion {
            val dataStream = DataInputStream(stream)

            // The stream starts with a count, then that many big-endian ints: 3,1,0,7 yields
            // version 1.0.7. A count of zero or below yields no numbers.
            val version = IntRange(1, dataStream.readInt()).map { dataStream.readInt() }

            return BinaryVersion(*version.toIntArray())
        }
    }
}
