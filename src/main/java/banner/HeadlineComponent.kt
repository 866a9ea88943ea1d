/*
 * Draws a banner headline whose layout is chosen by the banner type. Each header composable is
 * filled from the TitleTooltipHeader's item data, and view-all clicks go to its onClick. The
 * one-line small variants also show a tooltip whose visibility comes from the header's tooltip
 * state. Closing that tooltip sets _tooltipVisible and stores a closed flag in data-store
 * preferences from a coroutine on the screen context. The large two-line type uses its own
 * centered layout, and unsupported types are logged as errors instead of drawn.
 */
package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.launch
import app.headertoggle.TitleTooltipHeader
import app.assembly.BannerType
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.insets.htmlToAnnotatedString
import storage.datastore.DataStorePreferences
import logging.ErrorLogger
import app.ui.components.Header
import app.ui.components.showSectionHeader
import app.ui.components.TitleDateHeader
import app.ui.components.TitleSubtitleRow
import app.ui.components.showTitle
@Composable
fun HeadlineComponent(item: TitleTooltipHeader, type: BannerType) {
    val headlineModifier = Modifier.sentryTag("HeadlineAtomicLayout")

    // The view-all action appears only when the item has a deeplink, and each Compact type sets
    // the compact flag on the same layout its plain twin uses. Any other type draws nothing and
    // sends an IllegalAccessException to ErrorLogger.
    when (type) {
        BannerType.HeadlineXSmall1Line,
        BannerType.HeadlineXSmall1LineCompact -> {
            Header(
                title = item.item.title,
                onClickAll = item::onClick,
                modifier = headlineModifier,
                viewAllText = item.item.buttonTitle,
                icon = item.item.icon,
                backgroundColor = item.item.backgroundColor,
                showViewAll = item.item.deeplink != null,
                isCompact = type == BannerType.HeadlineXSmall1LineCompact
            )
        }

        BannerType.HeadlineSmall1Line,
        BannerType.HeadlineSmall1LineCompact,
        BannerType.HeadlineSmall1LineWithTimer -> {
            // The timer's finish time is passed only for HeadlineSmall1LineWithTimer; for
            // HeadlineSmall1Line with a timer set, takeIf yields null, so no date shows. Here the
            // button title is used as the subtitle.
            showSectionHeader(
                title = item.item.title,
                onClickAll = item::onClick,
                modifier = headlineModifier,
                showViewAll = item.item.deeplink != null,
                date = item.item.timer?.finishedAt.takeIf { type == BannerType.HeadlineSmall1LineWithTimer },
                subtitle = item.item.buttonTitle,
                compact = type == BannerType.HeadlineSmall1LineCompact,
                popupText = item.tooltipText,
                showPopup = item.tooltipState.collectAsState().value,
                onPopupAction = {
                    item.tooltipText?.let {
                        // 툴팁 닫기 버튼 누르면, 바로 닫힌다.
                        item._tooltipVisible.value = true

                        // Saving runs in a coroutine launched on the screen context because the
                        // callback cannot suspend; with tooltip text "New" the flag is stored
                        // under HEADER_TOOLTIP_CLOSED_New. A plain dismiss only sets the value and
                        // saves nothing.
                        item.screenContext.launch {
                            item.preferenceProvider.saveTooltipClosed(it)
                        }
                    }
                },
                onPopupDismiss = {
                    item._tooltipVisible.value = true
                }
            )
        }

        // A missing subtitle becomes an empty string, and the date follows the same rule as above,
        // given only for HeadlineSmall2LineWithTimer.
        BannerType.HeadlineSmall2Line,
        BannerType.HeadlineSmall2LineWithTimer -> {
            TitleDateHeader(
                title = item.item.title,
                subTitle = item.item.subTitle.orEmpty(),
                date = item.item.timer?.finishedAt.takeIf { type == BannerType.HeadlineSmall2LineWithTimer },
                onClickAll = item::onClick,
                modifier = headlineModifier,
                showViewAll = item.item.deeplink != null,
                viewAllText = item.item.buttonTitle
            )
        }

        BannerType.HeadlineLarge2Line -> {
            HugeHeadlineBold(
                title = item.item.title,
                subTitle = item.item.subTitle.orEmpty(),
                modifier = headlineModifier
            )
        }

        // The item's text field is shown as the subtitle, and no click or view-all action is wired
        // here.
        BannerType.HeadlineSmall1LineWithText,
        BannerType.HeadlineSmall1LineWithTextCompact -> {
            TitleSubtitleRow(
                title = item.item.title,
                subtitle = item.item.text,
                modifier = headlineModifier,
                compact = type == BannerType.HeadlineSmall1LineWithTextCompact
            )
        }

        BannerType.HeadlineOnlyText -> {
            showTitle(title = item.item.title, modifier = headlineModifier)
        }

        else -> ErrorLogger.e(IllegalAccessException("비정상적인 접근 type: $type"))
    }
}

/**
 * Centers the HTML-converted title and subtitle, cutting the title to one line with an ellipsis
 * while the subtitle may wrap.
 */
@Composable
private fun HugeHeadlineBold(title: String, subTitle: String, modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title.htmlToAnnotatedString(),
            color = AppTheme.colors.titleText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.titleStyle
        )
        Text(
            text = subTitle.htmlToAnnotatedString(),
            color = AppTheme.colors.subTitleText,
            textAlign = TextAlign.Center,
            style = AppTypography.subTitleStyle
        )
    }
}

/** Remembers that the tooltip with [text] was closed, under the key TitleTooltipHeader reads. */
private suspend fun DataStorePreferences.saveTooltipClosed(text: String) {
    // The key joins the prefix with the full text, so each distinct tooltip text keeps its own
    // flag.
    edit { putBoolean("HEADER_TOOLTIP_CLOSED_".plus(text), true) }
}
