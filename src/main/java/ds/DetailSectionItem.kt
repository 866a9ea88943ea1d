/*
 * Lazy-list item that passes only the section component's model to DetailSectionContent with a
 * plain, empty Modifier.
 */
package ds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.main.GoodsInfoComponent
import app.delivery.ui3.DetailSectionContent

@Composable
fun LazyItemScope.DetailSectionItem(
    content: GoodsInfoComponent.DetailSection,
) {
    DetailSectionContent(content.model, Modifier)
}
