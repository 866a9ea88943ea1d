/*
 * Renders one option-group row in a lazy list as an EmptyGoodsOptionComponent. Its click forwards
 * the group to onGroupSelected through an OptionGroupClickAction.
 */
package app.goods.option

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.meltatec.feature.ably.domain.dto.OptionGroup
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

class OptionGroupItem(
    private val onGroupSelected: (OptionGroup) -> Unit,
    private val group: OptionGroup
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Keyed on both the callback and the group, so the click action is rebuilt only when
        // either changes.
        val onGroupClick = remember(onGroupSelected, group) {
            OptionGroupClickAction(onGroupSelected, group)
        }
        EmptyGoodsOptionComponent(
            modifier = Modifier.sentryTag("<anonymous>"),
            onClickOption = { onGroupClick.invoke() }
        )
    }
}
