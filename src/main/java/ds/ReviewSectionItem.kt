/*
 * Lazy-list item that passes only the review component's model to ReviewSectionContent with a
 * plain, empty Modifier.
 */
package ds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.main.GoodsInfoComponent
import app.delivery.ui3.ReviewSectionContent

@Composable
fun LazyItemScope.ReviewSectionItem(
    content: GoodsInfoComponent.ReviewSection,
) {
    ReviewSectionContent(content.model, Modifier)
}
