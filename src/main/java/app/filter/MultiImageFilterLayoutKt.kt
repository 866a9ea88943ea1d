/*
 * Shows a multi-select filter as a two-column grid of image options, with a "more" button below
 * it. The options come from the holder's entity. Each one is mapped to a FilterImageViewEntity,
 * taking its id from the option's query value, and drawn by FilterImageContainer, which also
 * receives the holder. While the holder is not expanded, only a preview slice is shown and the
 * button calls expand. After that the full list appears and the button is removed.
 */
package app.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.Grid
import app.ui.component.FilterMoreButton
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity
import io.sentry.compose.SentryModifier.sentryTag
import screen.filter.MultiFilterHolder

@Composable
fun MultiImageAtomicFilterLayout(
    state: MultiFilterHolder,
    modifier: Modifier,
) {
    // This is read on every composition, but the remember below is rebuilt only when a different
    // entity object arrives.
    val data: ScreenFilterEntity.Multi = state.entity

    // Keyed on the filter object, so a new filter rebuilds the list. derivedStateOf re-runs only
    // when snapshot state read inside it changes, so selection changes reach the grid only through
    // such reads; while collapsed only the first previewItemCount options show.
    val entities by remember(data) {
        derivedStateOf {
            (if (state.expanded) data.possibleItems else data.possibleItems.take(data.previewItemCount)).map {
                FilterImageViewEntity(
                    id = it.queryValue,
                    filterImage = it.image,
                    filterLabel = it.text,
                    selected = it.isSelected,
                )
            }
        }
    }

    Column(
        modifier = Modifier
            .sentryTag("MultiImageAtomicFilterLayout")
            .then(modifier.fillMaxWidth(1f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The index is ignored, and each cell gets the holder together with its mapped entity.
        Grid(
            items = entities,
            modifier = Modifier
                .sentryTag("MultiImageAtomicFilterLayout")
                .then(Modifier.fillMaxWidth(1f)),
            horizontalSpacing = 12.dp,
            verticalSpacing = 12.dp,
            columns = 2,
        ) { _, item ->
            FilterImageContainer(
                state = state,
                item = item,
            )
        }
        // Nothing in this layout collapses the list again, so once expanded the button stays
        // hidden.
        if (!state.expanded) {
            FilterMoreButton(
                modifier = Modifier
                    .sentryTag("MultiImageAtomicFilterLayout")
                    .then(Modifier.padding(top = 24.dp)),
                onClick = state::expand,
            )
        }
    }
}
