/*
 * Reads a count-prefixed version header from the stream and parses the metadata message only when
 * that version is compatible; the stream is closed in both cases.
 */
package app.metadata2

import app.proto.MetadataProtos
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/**
 * 读取版本号, 版本兼容时再读取元数据, 读取后关闭流
 */
internal fun InputStream.readFrom(): Pair<MetadataProtos.Metadata?, BinaryVersion> {
    return use {
        val version = BinaryVersion.read(it)
        (if (version.isCompatible) {
            val registry: ExtensionRegistryLite =
                ExtensionRegistryLite.newInstance()
            MetadataExtensions.registerAllExtensions(registry)

            // `this` and `it` are the same stream, so parsing starts right after the version
            // integers.
            MetadataProtos.Metadata.parseFrom(this, registry)
        } else {
            null
        } to version)
    }
}
