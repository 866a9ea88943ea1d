/*
 * Shows description cards in a horizontally scrolling row with 12dp side padding and 4dp gaps,
 * building the cards through descriptionCardItems with a holder retained for this composition.
 */
package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier.sentryTag
import app.compose.state.RetainedHolderProvider.retainedHolder
import app.coupon.state2.DescriptionItem

object DescriptionCarousel {
@Composable
fun DescriptionCardCarousel(modifier: Modifier? = null, item: List<DescriptionItem>) {
    val the = retainedHolder()

    // The content lambda is remembered with the list and holder as keys, so it stays the same
    // across recompositions until either one changes; a null modifier falls back to a plain
    // Modifier.
    LazyRow(
        modifier = Modifier.sentryTag("DescriptionCardCarouselAtomicLayout")
            .then(modifier ?: Modifier),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        content = remember<LazyListScope.() -> Unit>(item, the) { { descriptionCardItems(item, the) } }
    )
}
}
