/*
 * Returns lazy-grid item content that shows items[index] as a button. The text is read once per
 * composition, and a click passes that same string to onSelect.
 */
package app.attachphoto

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

fun ItemButtonContent(
    items: List<String>,
    onSelect: (String) -> Unit
): @Composable LazyGridItemScope.(Int) -> Unit {
    return { index ->
        val text = items[index]

        Button(onClick = { onSelect(text) }) {
            Text(text = text)
        }
    }
}
