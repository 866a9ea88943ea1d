/*
 * Draws the delivery-arrival section. DeliveryArrivalInfoRow puts the info label beside a column
 * that holds one DeliveryArrivalCard per (card, state) pair. Each card shows a badge colored from
 * strings in the state, a title and delivery message, an optional caption with a tooltip icon, and
 * an optional gray button. The row remembers one display tracker and gives it to every card's
 * modifier, so each card reports being displayed through onDisplayCard. Button and tooltip taps go
 * straight to the caller's callbacks.
 */
package app.delivery.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults
import app.insets.annotatedStringOf
import app.insets.parseColorOrDefault
import app.ui.clickableThrottle
import app.ui.badge.buildDeliveryMessageText as deliveryMessageText
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui.button.ButtonColor
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.garlatec.android.R
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Lays out the badge, the text column and the button from left to right in one Row. The text
 * column has weight 1, so the badge and button keep their natural widths and the text takes the
 * rest. The caller's modifier is applied after the Sentry tag and before full width, the grey
 * 8dp-rounded background and the 12dp inner padding.
 */
@Composable
internal fun DeliveryArrivalCard(
    state: GoodsDetail.DeliveryArrivalInfo.State,
    onButtonClick: (GoodsDetail.DeliveryArrivalInfo.Button) -> Unit,
    onTooltipClick: (String) -> Unit,
    modifier: Modifier
) {
    val badgeText: String = state.badge.text
    val badgeColor: String = state.badge.textColor
    // Each color string is parsed with a theme color alongside it. The border color further down
    // pairs with Orange700 instead, and it is parsed only when the badge defines one.
    val c = parseColorOrDefault(AppTheme.semanticColor.badgeText, badgeColor)
    val bgColor: String = state.badge.bgColor
    val bg = parseColorOrDefault(AppTheme.semanticColor.badgeBackground, bgColor)
    Row(
        modifier = Modifier.sentryTag("DeliveryArrivalCard")
            .then(
                modifier.fillMaxWidth(1.0f)
                    .background(
                        AppColors.Grey50,
                        RoundedCornerShape(8.dp)
                    ).padding(12.dp)
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = {
            val borderColor = state.badge.borderColor
            val badgeBackground = Modifier.background(bg, RoundedCornerShape(4.dp))
            // The border is only drawn when the badge defines a border color
            val borderMod: Modifier =
                if (borderColor != null) badgeBackground.border(
                    width = 1.dp,
                    color = parseColorOrDefault(AppColors.Orange700, borderColor),
                    shape = RoundedCornerShape(4.dp)
                )
                else badgeBackground
            Text(
                text = badgeText,
                modifier = Modifier.sentryTag("DeliveryArrivalCard")
                    .then(borderMod.padding(horizontal = 6.dp, vertical = 4.dp)),
                color = c,
                style = AppTypography.caption2
            )
            val title = remember(state.title) { annotatedStringOf(state.title) }
            val text = remember(state.caption) { state.caption?.let { annotatedStringOf(it) } }
            Column(
                modifier = Modifier.sentryTag("DeliveryArrivalCard").then(Modifier.weight(1.0f)),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        content = {
                            Text(
                                text = title,
                                modifier = Modifier.sentryTag("DeliveryArrivalCard"),
                                color = AppTheme.semanticColor.textPrimary,
                                style = AppTypography.body1
                            )
                            Text(
                                text = deliveryMessageText(state.deliveryMessage),
                                modifier = Modifier.sentryTag("DeliveryArrivalCard"),
                                color = AppTheme.semanticColor.textSecondary,
                                style = AppTypography.body2
                            )
                        }
                    )
                    val tooltipUrl = state.freeDeliveryTooltipUrl
                    if (text != null) {
                        // The caption row appears only when state.caption is non-null. text is its
                        // annotated form, and remember rebuilds it only when the caption changes.
                        // The tooltip icon sits inside this row, so a tooltip URL with no caption
                        // shows no icon.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            content = {
                                Text(
                                    text = text,
                                    modifier = Modifier.sentryTag("DeliveryArrivalCard"),
                                    color = AppTheme.semanticColor.textTertiary,
                                    style = AppTypography.caption3
                                )
                                if (tooltipUrl != null) {
                                    // The null check above is on the local tooltipUrl, so it still
                                    // holds inside the click lambda, and the URL reaches
                                    // onTooltipClick as a non-null String.
                                    val tooltipPainter = painterResource(R.drawable.icon_tooltip)
                                    // This 16dp icon is the only tappable part of the caption, and
                                    // its taps go through clickableThrottle.
                                    Image(
                                        painter = tooltipPainter,
                                        contentDescription = "툴팁",
                                        modifier = Modifier.sentryTag("DeliveryArrivalCard")
                                            .then(Modifier.size(16.dp)
                                                .clickableThrottle(false) {
                                                    onTooltipClick(
                                                        tooltipUrl
                                                    )
                                                })
                                    )
                                }
                            }
                        )
                    }
                }
            )
            val button = state.button
            if (button != null) {
                // The button is shown only when state.button is non-null. isDone sets three things
                // together. When isDone is true, the button shows doneText, is disabled and
                // carries the check icon. When it is false, the button shows text, is enabled and
                // has no icon. onClick passes the whole Button to onButtonClick.
                PrimaryButton(
                    text = if (button.isDone) {
                        button.doneText
                    } else {
                        button.text
                    },
                    style = PrimaryButtonStyle.Medium,
                    color = ButtonColor.GRAY,
                    onClick = { onButtonClick(button) },
                    modifier = Modifier.sentryTag("DeliveryArrivalCard"),
                    enabled = !button.isDone,
                    icon = if (button.isDone) {
                        painterResource(R.drawable.icon_check)
                    } else null
                )
            }
        }
    )
}

/**
 * Cards are drawn in list order, each with the state paired to it, and an empty list leaves only
 * the label title. The Card half of each pair is used only for display tracking, and the State
 * half only for drawing.
 */
@Composable
internal fun DeliveryArrivalInfoRow(
    info: GoodsDetail.DeliveryArrivalInfo,
    cards: List<Pair<GoodsDetail.DeliveryArrivalInfo.Card, GoodsDetail.DeliveryArrivalInfo.State>>,
    onDisplayCard: (GoodsDetail.DeliveryArrivalInfo.Card) -> Unit,
    onClickButton: (GoodsDetail.DeliveryArrivalInfo.Button) -> Unit,
    onClickTooltip: (String) -> Unit,
    modifier: Modifier?
) {
    // The tracker is remembered once per row and shared by every card. Each card passes its type
    // and a callback that hands the card to onDisplayCard.
    val displayTracker = rememberDisplayTracker()
    // The label title sits on the left. The card column takes the remaining width, starts 3dp
    // lower and puts 8dp between cards.
    Row(
        modifier = Modifier.sentryTag("DeliveryArrivalInfoRow").then(modifier!!),
        content = {
            DeliveryInfoTitle(info.label, Modifier.sentryTag("DeliveryArrivalInfoRow"))
            Column(
                modifier = Modifier.sentryTag("DeliveryArrivalInfoRow")
                    .then(Modifier.weight(1.0f).padding(top = 3.dp)),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = {
                    cards.forEach { cardWithState ->
                        DeliveryArrivalCard(
                            state = cardWithState.second,
                            onButtonClick = onClickButton,
                            onTooltipClick = onClickTooltip,
                            modifier = Modifier.trackDisplayDefaults(
                                cardWithState.first.type,
                                displayTracker
                            ) { onDisplayCard(cardWithState.first) }
                        )
                    }
                }
            )
        }
    )
}
