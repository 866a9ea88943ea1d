/*
 * Builds a sheet-style prompt with a title, a warning banner and a tappable row that shows the
 * given email next to a chevron. OccupyingMobileScreen stacks these from top to bottom and owns
 * the click wiring. It hands EmailComponent a modifier carrying the click handler, and
 * EmailComponent places that modifier before its own padding. Each composable and child here is
 * tagged for Sentry with the name of its enclosing function.
 */
package app.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import bellarex.WarningBanner
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Row of two stacked texts, the email and a fixed prompt string, followed by a right chevron. The
 * caller's modifier comes before the 16dp padding, so a click modifier passed in also covers the
 * padded area.
 */
@Composable
fun EmailComponent(email: String, modifier: Modifier) {
    val row = Modifier.sentryTag("EmailComponent")
    Row(
        modifier = row.then(modifier.padding(16.dp)),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width left after the 12dp gap and the 12dp icon,
        // which pushes the chevron to the end.
        Column(
            modifier = Modifier.sentryTag("EmailComponent")
                .then(Modifier.weight(1f)),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = email,
                modifier = Modifier.sentryTag("EmailComponent"),
                color = AppTheme.getSemanticColor().primary,
                style = AppTypography.caption1
            )
            Text(
                text = stringResource(R.string.occupying_mobile_link_mobile),
                modifier = Modifier.sentryTag("EmailComponent"),
                color = AppTheme.getSemanticColor().secondary,
                style = AppTypography.body2
            )
        }
        // A null content description marks the chevron as decorative for accessibility services.
        Icon(
            painter = painterResource(R.drawable.icon_chevron_right),
            contentDescription = null,
            modifier = Modifier.sentryTag("EmailComponent")
                .then(Modifier.size(12.dp)),
            tint = AppColors.Grey400
        )
    }
}

@Composable
fun OccupyingMobileScreen(
    email: String,
    onClickRegisterMobile: () -> Unit,
    modifier: Modifier = Modifier
) {
    val column = Modifier.sentryTag("OccupyingMobileScreen")
    // Clip comes before background, so the rectangular fill is cut to rounded top corners. Padding
    // follows background, so the fill also spans the 10dp top and 16dp bottom insets.
    Column(
        modifier = column.then(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(
                    color = AppTheme.getSemanticColor().surface,
                    shape = RectangleShape
                )
                .padding(
                    start = 0.dp,
                    top = 10.dp,
                    end = 0.dp,
                    bottom = 16.dp
                )
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val d1 = Modifier.sentryTag("OccupyingMobileScreen")
        val d2 = Modifier
        // Centered title with its own 16dp side and 14dp vertical inset.
        Box(
            modifier = d1.then(d2.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.register_mobile_continue),
                modifier = Modifier.sentryTag("OccupyingMobileScreen"),
                color = AppTheme.getSemanticColor().primary,
                style = AppTypography.subtitle1
            )
        }

        WarningBanner(
            text = stringResource(R.string.occupying_mobile_description),
            modifier = Modifier.sentryTag("OccupyingMobileScreen").then(
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
        )

        // Click handling is attached here rather than inside EmailComponent, through
        // clickableThrottle with true, and a tap calls onClickRegisterMobile.
        EmailComponent(email, modifier = Modifier.sentryTag("OccupyingMobileScreen").then(Modifier.fillMaxWidth().clickableThrottle(true) { onClickRegisterMobile() }))
    }
}
