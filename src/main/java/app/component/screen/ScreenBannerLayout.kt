/*
 * Fills the banner slot of a component screen from the screen's meta and the today-delivery
 * actions. Taps on the timer and on the screen banner go back through the two callbacks. The
 * notice bar takes no tap. The screen comes from a provider, so it is read only on the path that
 * needs it.
 */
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
 * The flag alone picks the timer path, and the ComponentScreen provider is then never called.
 */
@Composable
fun ScreenBannerLayout(
    getComponentScreen: () -> ComponentScreen?,
    syroLixBanner: Boolean,
    syroLixInfoState: SyroLixActions,
    onClickBanner: () -> Unit,
    onClickTodayBanner: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Priority is the today-delivery timer first, then the screen banner, then the bottom notice
    // bar. Nothing is shown when none applies.
    if (syroLixBanner) {
        // 오늘도착 배너 사용
        val departure by syroLixInfoState.departureStateFlow.collectAsState()
        // Loads the departure for the code set on the state each time the timer is shown.
        LaunchedEffect(syroLixInfoState) { syroLixInfoState.loadDeparture() }
        // The timer redraws on each departure value and is tagged "today_timer" for tests.
        TodayDepartureTimer(
            departure,
            { onClickTodayBanner() },
            modifier.testTag("today_timer")
        )
    } else {
        // A null screen skips both lookups below, so the slot stays empty.
        val screen = getComponentScreen()
        val banner = screen?.banner
        if (banner != null) {
            renderScreenBanner(
                title = banner.title,
                backgroundColor = parseColor(banner.backgroundColor),
                modifier = modifier,
                rightImage = banner.image,
                onClick = onClickBanner
            )
        } else {
            val bar = screen?.bottomNoticeBar
            if (bar != null) {
                // The notice bar has a white background, secondary text and a left icon sized from
                // the icon's own width and height. It uses 4dp spacing and a height of 44, and has
                // no click handler.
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
