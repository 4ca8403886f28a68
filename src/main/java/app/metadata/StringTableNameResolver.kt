/*
 * Builds a name resolver from a proto string table by turning local names into a set and records
 * into a record table.
 */
package app.metadata

import app.metadata.proto.MetadataProto

class StringTableNameResolver(
    private val typeTable: MetadataProto.StringTableTypes,
    strings: Array<String>
) : NameResolverBase(
    strings,
    typeTable.localNameList.run { if (isEmpty()) emptySet() else toSet() },
    recordTableOf(typeTable.recordList)
)
