/*
 * Draws a 52dp sort header row with the title on the left and a tappable chip at the end. The
 * title is rendered from markup through toSpanned and HtmlSpanConverter and fills the free width.
 * The chip shows the selected sort text with a down chevron. Taps on the chip go through the
 * throttled click modifier to onClick.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui.clickableThrottleLegacy
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.insets.HtmlSpanConverter
import app.text.toSpanned

@Composable
internal fun SortingGoodsList(title: String, selectedItemText: String, onClick: () -> Unit, modifier: Modifier) {
    // The caller's modifier comes first, so anything it adds sits outside the 16dp start padding
    // and the fixed height.
    Row(
        modifier =
            modifier
                .padding(start = 16.dp)
                .fillMaxWidth()
                .height(52.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the chip does not take, which pushes the chip
        // to the end.
        Text(
            text = HtmlSpanConverter.toAnnotatedString(title.toSpanned()),
            modifier = Modifier.weight(1f),
            style = AppTypography.subtitle1,
            color = AppTheme.semanticColor.textColor,
        )
        // Modifier order matters here. The 4dp and 8dp outer padding stays outside the clickable
        // area, and fillMaxHeight then makes the chip 52 - 8 - 8 = 36dp tall. The 12dp inner
        // padding lies inside the tappable background.
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    .fillMaxHeight()
                    .clip(RectangleShape)
                    .background(AppColors.Background, RectangleShape)
                    .clickableThrottleLegacy(true) { onClick() }
                    .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = selectedItemText,
                style = AppTypography.caption1,
                color = AppTheme.semanticColor.textColor,
            )
            // The chevron is decorative, so its contentDescription is null and accessibility
            // services read only the selected text.
            Icon(
                painter = painterResource(R.drawable.icon_chevron_down),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),
                tint = AppTheme.semanticColor.iconColor,
            )
        }
    }
}
