/*
 * Fills a FlowRow with one bordered button per tag in the host's visible tags. The tags are
 * collected as lifecycle-aware state, so the row recomposes when the list changes. Each button
 * uses the screen background whether enabled or disabled. Each runs a throttled click that opens a
 * search for its own tag.
 */
package app.delivery.ui3

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.coupon.state2.TagList
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.BorderedButton
import app.ui2.ThemeColors

internal class TagRowContent(private val host: TagList) : @Composable ((FlowRowScope) -> Unit) {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        scope.run {
            // By default, updates are collected only while the lifecycle is at least STARTED; an
            // empty list leaves the row with no buttons.
            host.visibleTagsState.collectAsStateWithLifecycle().value.forEach { tag ->
                val contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 10.dp,
                )
                // The background is the screen's in either state; the chip colours have no pressed
                // background, so pressing shows no background change.
                val colors = ThemeColors.colorsOf(
                    enabledBackground = AppTheme.getSemanticColor().background,
                    disabledBackground = AppTheme.getSemanticColor().background,
                )
                // Remembered with host and tag as keys, so a chip keeps the same handler across
                // recompositions and gets a new one when its tag or host changes.
                val onClick = remember(host, tag) { SearchIntentLambda(host, tag) }
                BorderedButton(
                    false,
                    Modifier.clickableThrottle(true, onClick),
                    tag,
                    padding = contentPadding,
                    colors = colors,
                )
            }
        }
    }
}
