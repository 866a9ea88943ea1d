/*
 * Lazy-list item that passes only the image component's model to DetailImageContent with a plain,
 * empty Modifier.
 */
package ds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.main.GoodsInfoComponent
import app.delivery.ui3.DetailImageContent

@Composable
fun LazyItemScope.DetailImageItem(
    content: GoodsInfoComponent.DetailImage,
) {
    DetailImageContent(content.model, Modifier)
}
