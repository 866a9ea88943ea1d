/*
 * Contract exposing one modifier and a way to wrap a given parent.
 */
package ui

import androidx.compose.ui.Modifier

interface ModifierProvider {
    val modifier: Modifier

    fun wrap(parent: Modifier): Modifier
}
