/*
 * Suspend lambda invoking `onAction`, doing nothing when it is null.
 */
package app.ui.component2

class OptionalActionLambda(
    val onAction: (() -> Unit)?
) {
    val lambda: suspend () -> Unit = { onAction?.invoke() }
}
