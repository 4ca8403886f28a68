/*
 * Exposes an optional TreeNode root, which implementers may leave null.
 */
package app.tree

interface Node {
    val root: TreeNode?
}
