package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.coupon.state2.BrandingVideoItem
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography

/**
 * A market's branding ad (MARKET_BRANDING_ADS): its overline and title, the cover, its tags and description and its
 * button. The title, the tags and the button open the ad's link; the cover asks for the full video when the ad has one
 * (VideoPlaybackSuspend). The video itself is not played here: the cover stands for it.
 */
@Composable
fun renderBrandingAds(state: BrandingVideoItem, modifier: Modifier = Modifier) {
    val ads = state.brandingAds
    val onClickCover = remember(state) { VideoPlaybackSuspend(state, state.playerHandle) }
    Column(modifier.fillMaxWidth().padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Column(Modifier.fillMaxWidth().clickableThrottle { state.onClickAds() }.padding(horizontal = 16.dp)) {
            Text(ads.overline, style = AppTypography.caption1, color = AppTheme.semanticColor.textSecondary)
            Text(ads.title, style = AppTypography.display5, color = AppTheme.semanticColor.text)
        }
        BrandingAdsComposables.renderImage(ads.coverImageUrl, Modifier.clickableThrottle { onClickCover() }, ads.title)
        Column(Modifier.fillMaxWidth().clickableThrottle { state.onClickAds() }.padding(horizontal = 16.dp)) {
            Text(ads.informations.tags, style = AppTypography.body2, color = AppTheme.semanticColor.textAccent)
            ads.informations.description?.let { Text(it, style = AppTypography.body2, color = AppTheme.semanticColor.textSecondary) }
        }
        ads.ctaButton?.let { button ->
            Text(button.title, Modifier.padding(horizontal = 16.dp).clickableThrottle { state.onClickAds() }.padding(vertical = 8.dp),
                style = AppTypography.label1, color = AppTheme.semanticColor.text)
        }
    }
}

object BrandingAdsComposables {
    /** The ad's cover, square across the width; nothing while [imageUrl] is null. */
    @Composable
    fun renderImage(imageUrl: String?, modifier: Modifier = Modifier, contentDescription: String? = null) {
        if (imageUrl == null) return
        AsyncImage(model = imageUrl, modifier = modifier.fillMaxWidth().aspectRatio(1f), contentDescription = contentDescription,
            contentScale = ContentScale.Crop)
    }
}
