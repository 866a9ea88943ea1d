/*
 * Builds an item renderer that looks up each ViewItem's type in the map and draws nothing when no
 * renderer matches.
 */
package ds

import androidx.compose.runtime.Composable
import viewitem.ViewItem
import app.assembly.BannerType
import app.assembly.ContentRenderer
import app.component.screen.RenderContent

fun ContentHolderItem(
    renderers: Map<BannerType, ContentRenderer<*>>,
): @Composable (ViewItem) -> Unit = { item ->
    renderers[item.type]?.let { renderer -> RenderContent(renderer, item.item) }
}
