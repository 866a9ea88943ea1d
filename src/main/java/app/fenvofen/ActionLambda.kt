/*
 * Implements two (Any?) -> Any actions chosen by key. Key 0 turns label and unit into a status bar
 * change on an InsetState. Any other key adds one lazy list row per entry of label, built from
 * unit's content function.
 */
package app.fenvofen

import androidx.compose.foundation.lazy.LazyListScope
import app.filter.ui.ListIndexGetter
import app.filter.ui.RelatedQueryItem
import app.insets.InsetState
import androidx.compose.runtime.internal.ComposableLambdaImpl

class ActionLambda(
    private val key: Int,
    private val label: Any?,
    private val unit: Any?,
) : (Any?) -> Any {
    override fun invoke(
        arg: Any?,
    ): Any =
        when (key) {
            // Status bar update, unset values keep the previous ones
            0 -> {
                val color = label as Int?
                val isLight = unit as Boolean?
                val prev = arg as InsetState
                // Only the status bar entry is replaced; copy keeps every other InsetState field.
                prev.copy(
                    statusBar = prev.statusBar.copy(
                        color = color ?: prev.statusBar.color,
                        isLight = isLight ?: prev.statusBar.isLight,
                    ),
                )
            }
            // Row content: one item per list entry
            else -> {
                val items = label as List<*>
                val content = unit as Function2<*, *, *>
                val scope = arg as LazyListScope
                // The arguments are count, key, contentType and item content; with a null key,
                // rows are keyed by their position.
                scope.items(
                    items.size,
                    null,
                    ListIndexGetter(items),
                    ComposableLambdaImpl(-1091073711, true, RelatedQueryItem(items, content)),
                )
                // The lambda must return Any, so this branch returns Unit after adding the rows.
                Unit
            }
        }
}
