/*
 * Declares two operations: a plain dispose and a composable compose step.
 */
package component.presentation

import androidx.compose.runtime.Composable

interface Slot {
    fun dispose()

    @Composable
    fun compose()
}
