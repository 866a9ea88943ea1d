/*
 * Draws the price block of a goods detail screen in two variants, a plain one and a tinted "nudge"
 * one, each showing the original and sale price, the discount rate and a share button whose label
 * grows into a reward amount when the shared count is above zero. GoodsDetailPriceNudgeLayout
 * watches its own window bounds and the lifecycle, and the first time the block is fully on screen
 * while resumed and shared, it flips an animation flag once. It passes that flag down as isShared
 * to either GoodsDetailPriceNudgeCondition, inside the tinted area, or
 * GoodsDetailPriceNudgeBanner, below it. Which of the two is drawn depends on isPrimary. Both
 * share buttons read a count from GoodsShareViewModel.state and call refresh() on click.
 */
package app.delivery.ui3

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPriceDescription
import com.garlatec.android.R
import app.insets.htmlToAnnotatedString
import app.insets.parseColorOrDefault
import app.insets.toColor
import app.ui.suspendClickable
import app.callbacks2.AsyncImage
import app.delivery.ui.PriceDescriptionContent
import affiliate.viewmodel.GoodsShareViewModel
import app.ui2.AppTheme

/**
 * Plain variant, with no background or animation: a description-and-strikethrough row above a
 * price row that has the share button at its far end.
 */
@Composable
fun GoodsDetailPriceLayout(
    discountRate: Int,
    salePrice: Long?,
    originalPrice: Long?,
    description: SelreNoPriceDescription?,
    shareState: GoodsShareViewModel,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            description?.let {
                PriceDescriptionContent(
                    description = it,
                    isOverlayComponent = false
                )
            }
            // The struck-through original price is hidden only when it equals salePrice, so a null
            // salePrice with a non-null originalPrice still shows it.
            originalPrice?.takeIf { it != salePrice }?.let { priceValue ->
                Text(
                    text = stringResource(R.string.cancel_price_format, priceValue).htmlToAnnotatedString(),
                    color = AppTheme.colors.strikeColor,
                    textDecoration = TextDecoration.LineThrough,
                    style = AppTheme.typography.body2
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A rate of zero or below draws no percent text, leaving the price alone in the
                // row.
                if (discountRate > 0) {
                    Text(
                        text = stringResource(R.string.percent_format, discountRate),
                        color = AppTheme.colors.discountColor,
                        style = AppTheme.typography.headline4
                    )
                }
                salePrice?.let {
                    // A negative sale price draws nothing here, while zero is still shown as a
                    // price.
                    if (it >= 0) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(1.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.number_format, it),
                                color = AppTheme.colors.priceColor,
                                style = AppTheme.typography.headline4
                            )
                            Text(
                                text = "원",
                                color = AppTheme.colors.priceColor,
                                style = AppTheme.typography.body1
                            )
                        }
                    }
                }
            }

            // The state is collected only while the lifecycle is at least STARTED and is converted
            // with toInt(), so the button always receives an Int count.
            val shareCount = shareState.state.collectAsStateWithLifecycle().value.toInt()

            ShareButtonLayout(
                count = shareCount,
                onClick = { shareState.refresh() }
            )
        }
    }
}

/**
 * Draws a full-width gradient strip with an optional icon, the nudge text and the condition text,
 * and is used below the tinted area when the nudge layout is primary.
 */
@Composable
fun GoodsDetailPriceNudgeBanner(
    description: SelreNoPriceDescription?,
    backgroundColor: Color,
    isShared: Boolean,
    isPrimary: Boolean,
    modifier: Modifier = Modifier
) {
    // Either text being null makes the banner emit nothing at all, not an empty strip.
    val nudgeConditionText = description?.nudgeConditionText ?: return
    val nudgeText = description.nudgeText ?: return

    // Falls back to the theme's secondary color when the description carries no text color; the
    // same color tints the icon.
    val textColor = description.nudgeTextColor?.let { it.toColor() }
        ?: AppTheme.colors.secondary

    // Remembered per backgroundColor, so the brush is rebuilt only when the color changes. It
    // fades the same color from alpha 0.16 at the start edge to 0.08 at the end.
    val gradientBrush = remember(backgroundColor) {
        Brush.horizontalGradient(
            listOf(
                backgroundColor.copy(alpha = 0.16f),
                backgroundColor.copy(alpha = 0.08f)
            )
        )
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(gradientBrush)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null or empty URL skips the icon, so no 16dp gap is left in front of the label.
        description.nudgeIcon?.url?.takeIf { it.isNotEmpty() }?.let { iconUrl ->
            AsyncImage(
                iconUrl,
                Modifier.size(16.dp),
                colorFilter = if (isPrimary) ColorFilter.tint(textColor) else null
            )
        }
        PriceDescriptionLabel(
            text = nudgeText.htmlToAnnotatedString(),
            isShared = isShared,
            nudgeTextColor = textColor,
            typographyStyle = AppTheme.typography.caption2,
        )

        Text(
            modifier = Modifier
                .padding(start = 2.dp),
            text = nudgeConditionText.htmlToAnnotatedString(),
            style = AppTheme.typography.caption1,
            color = AppTheme.palette.textBase.copy(alpha = 0.8f),
        )

        // The weighted spacer takes the leftover width, which keeps the icon and texts packed at
        // the start of the strip.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Inline form of the nudge: a divider, then the condition text followed by a rounded chip that
 * holds the nudge label and an optional sized icon.
 */
@Composable
fun GoodsDetailPriceNudgeCondition(
    description: SelreNoPriceDescription?,
    isShared: Boolean,
    isPrimary: Boolean,
) {
    // As in the banner, a missing condition text or nudge text makes this emit nothing, including
    // the divider.
    val nudgeConditionText = description?.nudgeConditionText ?: return
    val nudgeText = description.nudgeText ?: return

    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Divider(
            modifier = Modifier.padding(top = 12.dp),
            color = AppTheme.colors.divider
        )
        Row(
            modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = nudgeConditionText.htmlToAnnotatedString(),
                color = AppTheme.palette.textBase.copy(alpha = 0.5f),
                style = AppTheme.typography.caption3,
            )

            val textColor = description.nudgeTextColor?.let { it.toColor() }
                ?: AppTheme.colors.secondary
            val nudgeBackgroundColorHex = description.nudgeBackgroundColor
            // A server-given background hex is used as is through toColor(); only a null value
            // falls back to the theme's nudgeBackground.
            val nudgeBackgroundColor = if (nudgeBackgroundColorHex != null) {
                nudgeBackgroundColorHex.toColor()
            } else {
                AppTheme.palette.nudgeBackground
            }
            val nudgeIcon = description.nudgeIcon
            val iconUrl = nudgeIcon?.url
            val iconWidth = nudgeIcon?.width
            val iconHeight = nudgeIcon?.height

            Row(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .background(nudgeBackgroundColor, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PriceDescriptionLabel(
                    text = nudgeText.htmlToAnnotatedString(),
                    isShared = isShared,
                    nudgeTextColor = textColor,
                    typographyStyle = AppTheme.typography.caption3,
                )
                // The icon keeps its own aspect ratio at the given height
                if (iconUrl != null && iconWidth != null && iconHeight != null && iconHeight != 0.0) {
                    AsyncImage(
                        iconUrl,
                        Modifier
                            .height(iconHeight.toFloat().dp)
                            .aspectRatio((iconWidth / iconHeight).toFloat()),
                        colorFilter = if (isPrimary) ColorFilter.tint(textColor) else null
                    )
                }
            }
        }
    }
}

/**
 * Tinted nudge variant of the price block. It tracks visibility so that it can pass a one-time
 * "animated" flag to the nudge label, and chooses between the inline condition and the bottom
 * banner by isPrimary.
 */
@Composable
fun GoodsDetailPriceNudgeLayout(
    discountRate: Int,
    salePrice: Long?,
    originalPrice: Long?,
    description: SelreNoPriceDescription?,
    shareState: GoodsShareViewModel,
    areaShape: Shape,
    isShared: Boolean,
    viewportBottomInWindow: () -> Float,
    modifier: Modifier = Modifier,
    displayPrice: Long?,
    isPrimary: Boolean = false,
    isSecondary: Boolean = false
) {
    // The theme's nudgeAreaBackground is handed to parseColorOrDefault as its default, and is also
    // used directly when the description has no background value.
    val nudgeAreaBackgroundColor = description?.nudgeAreaBackgroundColor?.let { colorHex ->
        parseColorOrDefault(AppTheme.palette.nudgeAreaBackground, colorHex)
    } ?: AppTheme.palette.nudgeAreaBackground

    val density = LocalDensity.current.density
    // Screen height in pixels, for example 800dp at density 2.75 gives 2200px. The visibility
    // check compares window-space bottoms against it.
    val screenHeightPx = LocalConfiguration.current.screenHeightDp * density

    // True between resume and pause. onPauseOrDispose resets it, so a paused or removed screen
    // never starts the animation.
    val isResumed = remember { mutableStateOf(false) }
    LifecycleResumeEffect(Unit) {
        isResumed.value = true
        onPauseOrDispose { isResumed.value = false }
    }
    val isAnimated = remember { mutableStateOf(false) }
    // Once set, this stays true for as long as the composable remains in composition. It stops
    // both the bounds tracking and any further animation starts, so the nudge animates at most
    // once per composition.
    val hasShownAnimation = remember { mutableStateOf(false) }
    // Null until the first global positioning pass, and the effect below does nothing until a
    // bottom is known.
    val layoutBottom = remember { mutableStateOf<Float?>(null) }
    // This value is one of the effect keys, so flipping hasShownAnimation restarts the effect. The
    // restarted effect finds canShowAnimation false and exits.
    val canShowAnimation = !hasShownAnimation.value

    // Starts the nudge animation once the layout lies inside the visible area
    LaunchedEffect(layoutBottom.value, isResumed.value, isShared, canShowAnimation) {
        val bottom = layoutBottom.value ?: return@LaunchedEffect
        if (canShowAnimation && isShared && isResumed.value) {
            // The block counts as visible when its bottom is at or above both the screen bottom
            // and the caller's viewport bottom. For example, with a screen of 2200px and a
            // viewport of 2000px, a bottom of 1950 starts the animation and 2050 does not.
            if (bottom <= minOf(screenHeightPx, viewportBottomInWindow())) {
                isAnimated.value = true
                hasShownAnimation.value = true
            }
        }
    }

    // The clip applies areaShape to both the tinted area and the banner below it, so the two read
    // as one shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(areaShape)
            .onGloballyPositioned { coordinates ->
                if (!hasShownAnimation.value) {
                    // Bounds are recorded only until the animation has run, which stops further
                    // state writes and effect restarts after that.
                    layoutBottom.value = coordinates.boundsInWindow().bottom
                }
            }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(nudgeAreaBackgroundColor)
                .padding(
                    start = 12.dp,
                    top = 12.dp,
                    end = 12.dp,
                    bottom = if (isPrimary) 10.dp else 12.dp
                ),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                description?.let {
                    PriceDescriptionContent(
                        description = it,
                        isOverlayComponent = true
                    )
                }
                originalPrice?.takeIf { it != salePrice }?.let { priceValue ->
                    Text(
                        text = stringResource(R.string.cancel_price_format, priceValue).htmlToAnnotatedString(),
                        color = AppTheme.palette.textBase.copy(alpha = 0.2f),
                        textDecoration = TextDecoration.LineThrough,
                        style = AppTheme.typography.body2
                    )
                }
            }

            // An extra formatted price line, with grouping separators per the default locale and
            // the won suffix. For example, 12000 is shown as "12,000원" in a comma-grouping locale.
            if (displayPrice != null) {
                Text(
                    text = String.format("%,d원", displayPrice),
                    modifier = Modifier.padding(top = 2.dp),
                    color = AppTheme.palette.textBase.copy(alpha = 0.5f),
                    style = AppTheme.typography.body3
                )
            }

            // Server text color, or the discount color when absent. It colors the discount rate
            // here and the reward amount in the share button.
            val priceTextColor = description?.nudgeTextColor?.let { it.toColor() }
                ?: AppTheme.colors.discountColor

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (discountRate > 0) {
                        Text(
                            text = stringResource(R.string.percent_format, discountRate),
                            color = priceTextColor,
                            style = AppTheme.typography.headline4
                        )
                    }
                    salePrice?.let {
                        if (it >= 0) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(1.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(R.string.number_format, it),
                                    color = AppTheme.colors.priceColor,
                                    style = AppTheme.typography.headline4
                                )
                                Text(
                                    text = "원",
                                    color = AppTheme.colors.priceColor,
                                    style = AppTheme.typography.body1
                                )
                            }
                        }
                    }
                }

                // The state is collected with lifecycle awareness and converted to Int, the same
                // way as in the plain layout.
                val shareCount = shareState.state.collectAsStateWithLifecycle().value.toInt()

                ShareButtonNudgeLayout(
                    count = shareCount,
                    highlightColor = priceTextColor,
                    onClick = { shareState.refresh() }
                )
            }

            // Non-primary layouts show the inline condition inside the tinted area. isAnimated is
            // passed as its isShared and isSecondary as its isPrimary, so isSecondary decides the
            // icon tint there.
            if (isPrimary.not()) {
                GoodsDetailPriceNudgeCondition(description, isAnimated.value, isSecondary)
            }
        }
        // Primary layouts draw the banner outside the padded column, still inside the clip. It
        // receives the same isAnimated and isSecondary values, and the resolved area color as its
        // gradient base.
        if (isPrimary) {
            GoodsDetailPriceNudgeBanner(
                description = description,
                backgroundColor = nudgeAreaBackgroundColor,
                isShared = isAnimated.value,
                isPrimary = isSecondary,
            )
        }
    }
}

/**
 * Share button on a filled rounded background. It shows a plain share label, or a reward text
 * built from count once count is above zero.
 */
@Composable
fun ShareButtonLayout(
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts false and is updated only in the effect, after the first composition. So even a
    // positive count first shows the short label, and then the switch to the reward text is
    // animated by animateContentSize.
    val isRewardVisible = remember { mutableStateOf(false) }
    LaunchedEffect(count) {
        // A count of zero or below keeps the plain label, and any later change of count re-runs
        // this check.
        isRewardVisible.value = count > 0
    }

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.buttonBackground)
            .suspendClickable(true, onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp)
            .animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_goods_share),
            contentDescription = "공유하기",
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.secondary
        )
        if (isRewardVisible.value) {
            Text(
                text = buildAnnotatedString {
                    append("최대 ")
                    withStyle(SpanStyle(color = AppTheme.colors.highlight)) {
                        // The amount is formatted with the default locale's grouping separators,
                        // for example 3000 as "3,000", and only this part takes the highlight
                        // color.
                        append(String.format("%,d", count) + "원 ")
                    }
                    append("받기")
                },
                style = AppTheme.typography.caption2
            )
        } else {
            Text(
                text = "공유하기",
                style = AppTheme.typography.caption2
            )
        }
    }
}

/**
 * Same behavior as ShareButtonLayout, but drawn with a 1dp divider-colored border instead of a
 * fill, and with the reward amount in the caller's highlightColor.
 */
@Composable
fun ShareButtonNudgeLayout(
    count: Int,
    highlightColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Follows the same delayed-flag pattern as ShareButtonLayout, so the switch to the reward text
    // is animated by animateContentSize.
    val isRewardVisible = remember { mutableStateOf(false) }
    LaunchedEffect(count) {
        isRewardVisible.value = count > 0
    }

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, AppTheme.colors.divider, RoundedCornerShape(8.dp))
            .suspendClickable(true, onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp)
            .animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_goods_share),
            contentDescription = "공유하기",
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.secondary
        )
        if (isRewardVisible.value) {
            Text(
                text = buildAnnotatedString {
                    append("최대 ")
                    // highlightColor comes from the nudge text color, so the amount matches the
                    // discount rate drawn beside it.
                    withStyle(SpanStyle(color = highlightColor)) {
                        append(String.format("%,d", count) + "원 ")
                    }
                    append("받기")
                },
                style = AppTheme.typography.caption2
            )
        } else {
            Text(
                text = "공유하기",
                style = AppTheme.typography.caption2
            )
        }
    }
}
