/*
 * Draws the sort chip in a lazy list: a bordered button with the sort's name and a down chevron.
 * Unlike the category chip, its highlight is fixed by the selected flag given at construction.
 */
package app.folder.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.Sort
import app.ui.clickableThrottle
import app.ui2.BorderedButton

class SortItemContent(
    private val sort: Sort,
    private val onClick: () -> Unit,
    private val selected: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val name = sort.name
        val padding = PaddingValues(12.dp, 9.dp)
        // Wrapped once for each distinct callback, so the throttled click keeps the same action
        // object across recompositions.
        val clickRef = remember(onClick) { ClickReceiverFunction(onClick) }
        BorderedButton(
            text = name,
            selected = selected,
            modifier = Modifier.clickableThrottle(onClick = clickRef),
            padding = padding,
            trailingIcon = IconComposables.chevronDownIcon
        )
    }
}
