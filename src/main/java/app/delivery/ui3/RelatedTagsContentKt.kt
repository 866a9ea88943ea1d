/*
 * Lays out a tag list as a wrapping row of chips. When more tags exist, a full-width button
 * follows that toggles between showing all tags and the collapsed subset. The button's presence
 * and label come from flows on the same TagList that ExpandTagsAction updates.
 */
package app.delivery.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garlatec.android.R
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButtonStyle
import app.ui.button.PrimaryButton
import app.coupon.state2.TagList

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RelatedTagsContent(
    state: TagList,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                TagRowContent(host = state)(this)
            }
        )

        // Collected with lifecycle awareness, so collection pauses while the lifecycle is below
        // started.
        if (state.hasMoreTagsState.collectAsStateWithLifecycle().value) {
            val expandedTagState = state.expandedState.collectAsStateWithLifecycle().value
            PrimaryButton(
                text = if (expandedTagState) {
                    stringResource(R.string.collapse_hash_tag)
                } else {
                    stringResource(R.string.expand_hash_tag)
                },
                style = PrimaryButtonStyle.Medium,
                color = ButtonColor.GRAY,
                onClick = remember(state) {
                    ExpandTagsAction(state)
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
