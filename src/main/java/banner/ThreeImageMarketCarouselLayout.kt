/*
 * Shows a list as a horizontal lazy row with 12 dp side padding, 20 dp bottom padding and 12 dp
 * gaps, handing the row's items to a content builder made from the list and a retained holder.
 */
package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyRow
import app.compose.state.RetainedHolderProvider
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

object ThreeImageMarketCarouselLayout {
@Composable
fun ThreeImageMarketCarousel(
    modifier: Modifier? = null,
    list: List<Any?>
) {
    val holder = RetainedHolderProvider.retainedHolder()
    // The builder is remembered on the list and the holder, so it is rebuilt only when either one
    // compares unequal to its previous value.
    LazyRow(
        modifier = Modifier.sentryTag("ThreeImageMarketCarouselAtomicLayout").then(Modifier),
        contentPadding = PaddingValues(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = remember(list, holder) { CardListLazyRowContent(list, holder) }
    )
}
}
