/*
 * Lays out a badge list as a horizontal lazy row, registering an item event effect for the list
 * and building the row content from the list and a retained holder.
 */
package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier.sentryTag
import app.compose.state.RetainedHolderProvider
import app.effect.ItemEventEffect
import app.itemevent.ItemEventHandler
import app.liveprofile.LiveProfileBadgeList

@Composable
fun LiveProfileBadgeListLayout(
    item: LiveProfileBadgeList,
    modifier: Modifier? = null
) {
    val holder = RetainedHolderProvider.retainedHolder()
    // The handler is remembered per item, so a new one is created only when a different list is
    // passed.
    ItemEventEffect(item, null, remember(item) { ItemEventHandler(item) })
    // Content is remembered on both the item and the holder, so the builder is rebuilt whenever
    // either of them changes.
    LazyRow(
        modifier = Modifier.sentryTag("LiveProfileBadgeListAtomicLayout").then(Modifier.padding(bottom = 12.dp)),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(item, holder) { LiveProfileBadgeListContent(item, holder) }
    )
}
