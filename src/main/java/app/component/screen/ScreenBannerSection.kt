package app.component.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.banner.TodayDepartureTimer
import app.banner.renderScreenBanner
import app.insets.parseColor
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.ImageInfo
import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen
import pelnevio.SyroLixActions

/**
 * The banner under a component list. The today-delivery timer comes first, then the screen banner,
 * then the bottom notice bar; nothing is shown when none applies.
 */
@Composable
fun ScreenBannerSection(
    homeFragmentScreenState: () -> ComponentScreen?,
    syroLixBanner: Boolean,
    syroLixInfoState: SyroLixActions,
    onBannerClick: () -> Unit,
    onTodayBannerClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (syroLixBanner) {
        val departure by syroLixInfoState.departureStateFlow.collectAsState()
        // Loads the departure for the code set on the state each time the timer is shown.
        LaunchedEffect(syroLixInfoState) { syroLixInfoState.loadDeparture() }
        TodayDepartureTimer(departure, onTodayBannerClick, modifier.testTag("today_timer"))
    } else {
        val screen = homeFragmentScreenState()
        val banner = screen?.banner
        if (banner != null) {
            renderScreenBanner(
                title = banner.title,
                backgroundColor = parseColor(banner.backgroundColor),
                modifier = modifier,
                rightImage = banner.image,
                onClick = onBannerClick
            )
        } else {
            val bar = screen?.bottomNoticeBar
            if (bar != null) {
                renderScreenBanner(
                    title = bar.text,
                    backgroundColor = AppTheme.palette.White,
                    modifier = modifier,
                    textColor = AppTheme.colors.textSecondary,
                    leftImage = ImageInfo(bar.icon.imageUrl, bar.icon.width.toDouble(), bar.icon.height.toDouble()),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    height = 44f
                )
            }
        }
    }
}
