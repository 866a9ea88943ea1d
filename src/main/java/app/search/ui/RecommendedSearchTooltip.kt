/*
 * Builds the title row of the recommended-search balloon: a label and a small tooltip icon.
 * Clicking anywhere on the row notifies the caller and then closes the balloon. The balloon's
 * listener is passed in when the returned composable is invoked.
 */
package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.BalloonDismissListener
import com.garlatec.android.R

/**
 * 추천 검색어 도움말 툴팁
 */
fun recommendedSearchTooltipTitle(
    modifier: Modifier,
    onDismiss: () -> Unit
): @Composable (BalloonDismissListener) -> Unit = { state ->
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.clickableThrottle(false) {
            // The caller's onDismiss runs before the balloon itself is dismissed.
            onDismiss()
            state.dismiss()
        }
    ) {
        Text(
            text = stringResource(R.string.search_suggestion),
            style = AppTypography.headline5,
            color = AppTheme.getSemanticColor().primary
        )
        // The icon is decorative, so a null description lets screen readers skip it. Because
        // padding follows clip, the image paints at 20dp inside the 24dp circle.
        Image(
            painter = painterResource(R.drawable.icon_tooltip),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .padding(2.dp)
        )
    }
}
