/*
 * Full-screen composable that shows an ad creative above a fixed message band. The image area
 * takes the height left over and reports display progress to onDisplay: LayoutAppear comes from
 * the display tracker, and ImageLoad or ImageError comes from the image load. onClose has one
 * enabled route, the close icon's throttled click. The outer column's click is wired to onClose
 * and the image box's click to onClickAd, but both are passed enabled = false.
 */
package app.melmevia

import ads.AdDisplayStep
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.meltatec.arch.ad.dto.CalbeTorDisplayInfo
import com.garlatec.android.R
import app.callbacks2.AsyncImage
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplay
import io.sentry.compose.SentryModifier.sentryTag
import app.ui2.AppColors
import app.ui2.AppTypography
import app.ui.clickableThrottle

@Composable
internal fun MelmeViaScreen(
    displayInfo: CalbeTorDisplayInfo,
    onDisplay: (AdDisplayStep) -> Unit,
    onClickAd: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The column fills the screen inside the system-bar padding; its throttled click to onClose is
    // passed enabled = false.
    Column(
        modifier = modifier
            .sentryTag("MelmeViaScreen")
            .systemBarsPadding()
            .fillMaxSize()
            .clickableThrottle(
                enabled = false,
                onClick = { onClose() },
            ),
    ) {
        // Weight 1f gives this box all the height left once the bottom message column is measured.
        // trackDisplay receives the display info, the retained holder, 10L and 0.1F, and its
        // lambda sends LayoutAppear.
        Box(
            modifier = Modifier
                .sentryTag("MelmeViaScreen")
                .weight(1f)
                .clickableThrottle(
                    enabled = false,
                    onClick = onClickAd,
                )
                .trackDisplay(displayInfo, RetainedHolderProvider.retainedHolder(), 10L, 0.1F) {
                    onDisplay(AdDisplayStep.LayoutAppear)
                },
        ) {
            // The creative is loaded from creativeMediaLink without crossfade. Success maps to
            // ImageLoad and failure to ImageError, so a failed load still reports a step.
            AsyncImage(
                model = displayInfo.creativeMediaLink,
                modifier = Modifier
                    .sentryTag("MelmeViaScreen")
                    .fillMaxSize(),
                onSuccess = { onDisplay(AdDisplayStep.ImageLoad) },
                onError = { onDisplay(AdDisplayStep.ImageError) },
                crossfade = false,
            )
            // The icon is declared after the image in the Box, so it draws on top at the top-end
            // corner. Padding comes before the click and size modifiers, so the 20dp margins sit
            // outside the 32dp tap area.
            Image(
                painter = painterResource(id = R.drawable.icon_clear_back_ad),
                contentDescription = null,
                modifier = Modifier
                    .sentryTag("MelmeViaScreen")
                    .align(Alignment.TopEnd)
                    .padding(top = 20.dp, end = 20.dp)
                    .clickableThrottle(
                        enabled = true,
                        onClick = onClose,
                    )
                    .size(32.dp),
            )
        }
        // The bottom band runs from opaque white at the top to white at 0.8 alpha at the bottom.
        Column(
            modifier = Modifier
                .sentryTag("MelmeViaScreen")
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.White, Color.White.copy(alpha = 0.8f)))),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The message string is fixed. Its 54dp top and 32dp bottom padding set the band's
            // height, which in turn sets how much room the image box gets.
            Text(
                text = "\ub4a4\ub85c\uac00\uae30\ub97c \ud55c \ubc88 \ub354 \ub204\ub974\uba74 \uc571\uc774 \uc885\ub8cc\ub3fc\uc694",
                modifier = Modifier
                    .sentryTag("MelmeViaScreen")
                    .padding(top = 54.dp, bottom = 32.dp),
                color = AppColors.Grey800,
                style = AppTypography.body,
            )
        }
    }
}
