/*
 * Shows two text links side by side, one for finding an email or ID and one for finding a
 * password, split by a thin vertical divider. Each link runs its own callback when tapped. Both
 * halves take equal width, and each text is pushed against the divider, so the pair sits centred
 * around it.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun SignFindIdPasswordButtons(
    onClickFindId: () -> Unit,
    onClickFindPassword: () -> Unit,
    modifier: Modifier,
) {
    // The tag comes first and the caller's modifier is chained after it, so any size or padding
    // passed in applies to the whole row.
    Row(
        modifier = Modifier.sentryTag("SignFindIdPasswordButtons").then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) on both boxes splits the spare width evenly, and the 22 dp end padding keeps
        // the text off the divider.
        Box(
            modifier = Modifier
                .sentryTag("SignFindIdPasswordButtons")
                .weight(1f)
                .padding(end = 22.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Aligning to CenterEnd puts the text right beside the divider. The clip comes before
            // the click modifier, so the pressed area has 4 dp rounded corners. The trailing 8 dp
            // padding falls inside the clickable bounds and enlarges the touch target.
            Text(
                text = "이메일 · 아이디찾기",
                color = AppTheme.semanticColor.subText,
                style = AppTheme.typography.subLabel,
                modifier = Modifier
                    .sentryTag("SignFindIdPasswordButtons")
                    .align(Alignment.CenterEnd)
                    .clip(RoundedCornerShape(4.dp))
                    .clickableThrottle(true, onClickFindId)
                    .padding(8.dp),
            )
        }
        // A 1 dp by 14 dp line, centred vertically by the row's alignment.
        Divider(
            modifier = Modifier
                .sentryTag("SignFindIdPasswordButtons")
                .width(1.dp)
                .height(14.dp),
            color = AppTheme.semanticColor.divider,
            thickness = 1.dp,
        )
        Box(
            modifier = Modifier
                .sentryTag("SignFindIdPasswordButtons")
                .weight(1f)
                .padding(start = 22.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Mirrors the left link: it aligns to CenterStart of its box and calls
            // onClickFindPassword.
            Text(
                text = "비밀번호찾기",
                color = AppTheme.semanticColor.subText,
                style = AppTheme.typography.subLabel,
                modifier = Modifier
                    .sentryTag("SignFindIdPasswordButtons")
                    .align(Alignment.CenterStart)
                    .clip(RoundedCornerShape(4.dp))
                    .clickableThrottle(true, onClickFindPassword)
                    .padding(8.dp),
            )
        }
    }
}
