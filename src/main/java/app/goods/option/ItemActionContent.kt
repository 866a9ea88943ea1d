/*
 * Wraps ItemActionButton as a lazy-list item, passing the click handler through unchanged.
 */
package app.goods.option

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
public fun LazyItemScope.ItemActionContent(
    onClick: () -> Unit,
) {
    ItemActionButton(onClick = onClick)
}
