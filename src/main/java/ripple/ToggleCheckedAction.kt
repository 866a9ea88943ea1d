/*
 * Flips the node's pressed state on every call, so LegacyRippleNode.a, which reads it, draws
 * again.
 */
package ripple

class ToggleCheckedAction(val node: LegacyRippleNode) : () -> Unit {
    override fun invoke() {
        node.pressed.value = !node.pressed.value
    }
}
