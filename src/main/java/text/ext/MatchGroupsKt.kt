/*
 * Looks up a regex match group by name, throwing where named groups are unsupported.
 */
package text.ext

@SinceKotlin("1.2")
public fun MatchGroupCollection.getNamedGroup(name: String): MatchGroup? {
    val self = (this as? MatchNamedGroupCollection)
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return self.get(name)
}
