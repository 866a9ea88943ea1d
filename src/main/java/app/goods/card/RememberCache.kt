/*
 * Keeps one RenderCache for this composition position across recompositions.
 */
package app.goods.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberCache(): RenderCache = remember { RenderCache() }
