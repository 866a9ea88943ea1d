/*
 * Declares a composable factory that takes a navigable flag and returns a MutableState.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

interface ContentFactory {

    object Defaults

    @Composable
    fun create(navigable: Boolean): MutableState<*>
}
