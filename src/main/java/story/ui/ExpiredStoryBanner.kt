/*
 * Draws a dark full-width box with a centered title and, only when a click handler is given, a
 * button whose label includes the profile name when one is present.
 */
package story.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonColors
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography

@Composable
fun ExpiredStoryBanner(
    modifier: Modifier,
    profileName: String,
    subtitle: String?,
    onClick: (() -> Unit)?
) {
    // A blank subtitle falls back to the default expiry message
    val titleText = subtitle?.takeIf { it.isNotBlank() } ?: "이 스토리는 만료되었어요"
    // Content alignment applies only to children without their own align; the column below
    // overrides it with center.
    Box(
        modifier = modifier
            .background(
                color = AppColors.Grey800,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Horizontal padding of 40dp per side keeps the title and button off the edges, and 16dp
        // spacing separates them.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = titleText,
                color = AppColors.White,
                textAlign = TextAlign.Center,
                style = AppTypography.display5
            )
            // A null onClick hides the button entirely rather than showing a disabled one.
            if (onClick != null) {
                // A blank name such as "  " drops the name prefix, so the label does not start
                // with spaces.
                val buttonLabel = if (profileName.isBlank()) {
                    "프로필 바로가기"
                } else {
                    "$profileName 프로필 바로가기"
                }
                // Only the pressed color is taken from the theme's semantic colors; the resting
                // color is forced to black.
                val originalColors = AppTheme.getSemanticColor()
                PrimaryButton(
                    text = buttonLabel,
                    style = PrimaryButtonStyle.Medium,
                    color = ButtonColors(
                        buttonColor = AppColors.Black,
                        pressedColor = originalColors.pressed
                    ),
                    onClick = onClick
                )
            }
        }
    }
}
