/*
 * Exposes the placeholder composable through an internal object inside the module.
 */
package app.attachphoto

import androidx.compose.runtime.Composable

internal object PlaceholderIcons {

    internal val PlaceholderComposable: @Composable () -> Unit = PlaceholderContent
}
