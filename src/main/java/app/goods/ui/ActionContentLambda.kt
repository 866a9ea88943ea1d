/*
 * Renders ActionButton with 0, null and the dismiss callback passed through.
 */
package app.goods.ui

import androidx.compose.runtime.Composable

@Composable
fun ActionContentLambda(onDismiss: () -> Unit) {
    ActionButton(0, null, onDismiss)
}
