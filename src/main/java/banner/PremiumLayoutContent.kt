/*
 * Draws a branding ad box whose content depends on the playback controller's prepared state. While
 * the player is not prepared the cover image URL is passed to renderImage, and once it is prepared
 * renderImage receives null instead. A round, semi-transparent play button sits over the centre
 * only when the ad has a video, the player is not prepared and progress is at least 1. Tapping the
 * button calls the item's onClickFullVideo through a throttled click.
 */
package banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.coupon.state2.BrandingVideoItem
import app.playback.PlaybackController
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R

internal class PremiumLayoutContent(
  private val premiumChecker: PlaybackController,
  private val contentState: BrandingVideoItem,
) {
  @Composable
  operator fun invoke() {
    Box(
      contentAlignment = Alignment.TopStart,
    ) {
      val layoutPlayerPremium = premiumChecker.isPrepared()

      BrandingAdsComposables.renderImage(
        imageUrl = if (!layoutPlayerPremium) {
          contentState.brandingAds.coverImageUrl
        } else {
          null
        },
      )

      // Centered button that opens the full video
      if (contentState.brandingAds.video != null && !premiumChecker.isPrepared() && premiumChecker.progress >= 1) {
        // For example, a video, an unprepared player and progress 1 show this button, while
        // progress below 1 or a prepared player hides it. Clip comes before background so the dark
        // fill is circular, and padding comes after the click handler so the padded area is
        // clickable too.
        Row(
          modifier = Modifier
            .align(Alignment.Center)
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.4f))
            .clickableThrottle(
              showRipple = true,
              onClick = contentState::onClickFullVideo,
            )
            .padding(12.dp),
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Icon(
            painter = painterResource(R.drawable.icon_playarrow_filled),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = AppTheme.semanticColor.onDimmed,
          )
          // The label is a fixed string next to the icon, and both use the onDimmed colour.
          Text(
            text = "풀영상 보기",
            modifier = Modifier.padding(start = 2.dp),
            style = AppTypography.overlayLabel,
            color = AppTheme.semanticColor.onDimmed,
          )
        }
      }
    }
  }
}
