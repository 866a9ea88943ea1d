/*
 * Returns a lazy-list item that shows the total market count as a full-width header, formatted
 * through the market_total string resource and styled from the app theme.
 */
package app.favorite.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * The count is read from the State while the item composes, so the header recomposes when it
 * changes; a value that is not an Int throws on the cast.
 */
fun TotalCountHeader(countState: Any): @Composable LazyItemScope.() -> Unit = {
    val count = (countState as State<*>).value as Int

    Text(
        text = stringResource(R.string.market_total, count),
        modifier = Modifier.sentryTag("<anonymous>").then(
            Modifier.fillMaxWidth().padding(
                top = 12.dp,
                bottom = 12.dp,
                start = 16.dp,
                end = 16.dp
            )
        ),
        color = AppTheme.getSemanticColor().textColor,
        style = AppTypography.headerStyle
    )
}
