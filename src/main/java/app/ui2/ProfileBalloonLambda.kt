/*
 * Invokes the dismiss callback if one is given; a null callback does nothing.
 */
package app.ui2

fun ProfileBalloonLambda(
	onDismiss: (() -> Unit)?,
) {
	onDismiss?.invoke()
}
