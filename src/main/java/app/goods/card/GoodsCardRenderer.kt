/*
 * Draws a goods card in Compose from presenter data: an image box with layered overlays, a text
 * and price column, chips, and an optional call-to-action button pinned to the card bottom.
 * renderGoodsCard is the entry point. It puts GoodsCardContent in the item slot of renderCardSlot
 * and, when the data has a CTA button, puts renderCtaButton in the content slot. A ListStateHolder
 * shared between cards carries a maximum pixel height: each card raises it to its own measured
 * height and reads it back as its minimum height. renderGoodsContent and renderGoodsImage take a
 * predicate over SelreNoContent that decides which sections appear.
 */
@file:JvmName("GoodsCardRenderer")
@file:OptIn(ExperimentalLayoutApi::class)
@file:Suppress("LongParameterList", "LongMethod", "MagicNumber")

package app.goods.card

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCardSize
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoActions
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoChip
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoContent
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoCtaButton
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoData
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoEmblem
import com.garlatec.android.R
import commerce.goods.GoodsItemPresenter
import app.goods.render2.LocalCustoms
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.labelButton
import app.ui.scaledTextStyle
import app.insets.htmlToAnnotatedString
import app.insets.toColorRGBA
import app.callbacks2.AsyncImage

/**
 * Wraps chips onto as many lines as needed, with 2 dp between chips and 4 dp between lines. The
 * row content comes from SelreNoChipRow(chips), which is invoked with the FlowRow scope as
 * receiver.
 */
@Composable
fun renderChips(
    modifier: Modifier,
    chips: List<SelreNoChip>,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        content = { SelreNoChipRow(chips)(this) },
    )
}

@Composable
fun renderEmblems(
    modifier: Modifier,
    emblems: List<SelreNoEmblem>,
) {
    // Only the first three emblems are emitted, each loaded without animation and cropped to its
    // measured box.
    Layout(
        content = {
            emblems.take(3).forEach { emblem ->
                AsyncImage(
                    model = emblem.imageUrl,
                    contentScale = ContentScale.Crop,
                    animation = false,
                )
            }
        },
        modifier = modifier,
        measurePolicy = remember {
            // Emblems are laid out side by side from the top start of the parent.
            MeasurePolicy { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
                // Reports the full maximum size, so the layout covers whatever area the parent
                // allows. Each emblem is measured with zero minimums and keeps its own size up to
                // that maximum.
                layout(constraints.maxWidth, constraints.maxHeight) {
                    var x = 0
                    placeables.forEach { placeable ->
                        placeable.placeRelative(x, 0)
                        // Emblems are placed edge to edge. For example, widths of 20, 30 and 20 px
                        // put them at x = 0, 20 and 50.
                        x += placeable.width
                    }
                }
            }
        },
    )
}

@Composable
fun renderAdIcon(isAdvertisement: Boolean, modifier: Modifier) {
    // The Row is emitted even for non-advertisements, so the modifier still applies. With at most
    // one child, the 12 dp spacing never shows.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        if (isAdvertisement) {
            Image(
                painter = painterResource(R.drawable.icon_goods_card_ad),
                contentDescription = null,
                modifier = Modifier.width(16.dp).height(10.dp),
            )
        }
    }
}

/**
 * Renders the text sections in a fixed top-to-bottom order: store and name, price and top nudging,
 * chips, cutoff, and nudging. A section appears only when contentFilter accepts its SelreNoContent
 * key and its data is non-null.
 */
@Composable
fun renderGoodsContent(
    goodsContent: SelreNoData,
    size: GoodsCardSize,
    enablePointStyle: Boolean,
    activeRed: Boolean,
    contentFilter: (SelreNoContent) -> Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(top = 4.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.padding(top = 2.dp)) {
            // Taking weight 1 lets the text column fill the row while the MORE icon keeps its 8 by
            // 12 dp size at the end.
            Column(modifier = Modifier.weight(1f)) {
                if (contentFilter(SelreNoContent.STORE)) {
                    // Store text is parsed as HTML and limited to one ellipsized line, using a
                    // smaller style on SMALL cards.
                    goodsContent.storeText?.let {
                        Text(
                            text = it.htmlToAnnotatedString(),
                            color = AppColors.Grey600,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = if (size == GoodsCardSize.SMALL) AppTypography.caption1 else AppTypography.body1,
                        )
                    }
                }
                if (contentFilter(SelreNoContent.NAME)) {
                    goodsContent.name?.let { name ->
                        val lineCount = goodsContent.nameLines?.takeIf { it > 0 }?.coerceAtLeast(1) ?: 1
                        Text(
                            text = name,
                            color = if (enablePointStyle) AppTheme.semanticColor.emphasisText else AppColors.Grey600,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = lineCount,
                            style = AppTypography.headline4
                        )
                    }
                }
            }
            // The icon appears only when the actions list contains MORE. It is drawn as a plain
            // tinted icon.
            if (goodsContent.actions.contains(SelreNoActions.MORE)) {
                Icon(
                    painter = painterResource(R.drawable.icon_home_hamburg),
                    contentDescription = null,
                    modifier = Modifier.size(width = 8.dp, height = 12.dp),
                    tint = AppColors.Grey500
                )
            }
        }
        // Either filter key enables the whole block, so the price and the nudging line are both
        // eligible when only one of the two keys passes.
        if (contentFilter(SelreNoContent.TOP_NUDGING) || contentFilter(SelreNoContent.PRICE)) {
            Column(
                modifier = Modifier.padding(top = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                goodsContent.price?.let { price ->
                    val discountRate = goodsContent.discountRate
                    // As an expression, this when must cover every GoodsCardSize value, so a new
                    // size needs a style here.
                    val priceStyle = when (size) {
                        GoodsCardSize.LARGE -> AppTypography.headline5
                        GoodsCardSize.MEDIUM -> AppTypography.subtitle2
                        GoodsCardSize.SMALL -> AppTypography.subtitle3
                    }
                    renderPrice(
                        discountRate = discountRate,
                        price = price,
                        textStyle = priceStyle,
                        enablePointStyle = enablePointStyle,
                        activeRed = activeRed,
                    )
                }
                // topNudgingText takes precedence. The price description text is used only when it
                // is null, and nothing renders when both are null.
                val nudgingText =
                    goodsContent.topNudgingText ?: goodsContent.priceDescription?.text
                if (nudgingText != null) {
                    Text(
                        text = nudgingText.htmlToAnnotatedString(),
                        modifier = Modifier.padding(top = 2.dp),
                        color = AppTheme.semanticColor.nudgingText,
                        style = AppTypography.caption1,
                    )
                }
            }
        }
        // The elvis only supplies a non-null type, since isNullOrEmpty has already excluded null.
        if (contentFilter(SelreNoContent.CHIPS) && !goodsContent.chips.isNullOrEmpty()) {
            renderChips(
                modifier = Modifier.padding(top = 8.dp),
                chips = goodsContent.chips ?: emptyList()
            )
        }
        if (contentFilter(SelreNoContent.CUTOFF)) {
            goodsContent.cutoff?.let { cutoff ->
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val image = cutoff.image
                    // The icon is drawn only when it has a URL. Width and height each default to
                    // 14 dp independently, so width 20 with no height gives 20 by 14 dp.
                    if (image?.url != null) {
                        AsyncImage(
                            model = image.url,
                            modifier = Modifier.size(
                                width = image.width?.toFloat()?.dp ?: 14.dp,
                                height = image.height?.toFloat()?.dp ?: 14.dp
                            ),
                            contentScale = ContentScale.Fit,
                            animation = false,
                        )
                    }
                    // The cutoff message uses the scaled caption style on a single ellipsized
                    // line.
                    cutoff.message?.let { text ->
                        Text(
                            text = text,
                            color = AppColors.CutoffText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.caption1.scaledTextStyle()
                        )
                    }
                }
            }
        }
        if (contentFilter(SelreNoContent.NUDGING)) {
            // Unlike the store text, this nudging string is shown as plain text across the full
            // width.
            goodsContent.nudgingText?.let { nudgingText ->
                Text(
                    text = nudgingText,
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth(),
                    color = AppTheme.semanticColor.emphasisText,
                    style = AppTypography.body2
                )
            }
        }
    }
}

@Composable
fun renderCtaButton(
    ctaButton: SelreNoCtaButton,
    action: () -> Unit,
    modifier: Modifier = Modifier
) {
    val defaultBackgroundColor = AppColors.White
    // When backgroundColor is null, the white default is used directly without calling
    // toColorRGBA.
    val backgroundColor =
        ctaButton.backgroundColor?.let { defaultBackgroundColor.toColorRGBA(it) } ?: defaultBackgroundColor
    // The border color is always passed through toColorRGBA on the theme border color, even when
    // ctaButton.borderColor is null.
    val borderColor = AppTheme.semanticColor.border.toColorRGBA(ctaButton.borderColor)
    // borderColor goes to both backgroundNormal and border, and backgroundColor goes to both
    // colorNormal and colorPressed. The button is 28 dp tall inside its padding, has a 4 dp corner
    // radius unless the data gives one, and follows ctaButton.enable.
    labelButton(
        text = ctaButton.text,
        onClick = action,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 16.dp)
            .height(28.dp),
        backgroundNormal = borderColor,
        colorNormal = backgroundColor,
        colorBorderNormal = AppTheme.semanticColor.ctaContent,
        textStyle = AppTypography.body1,
        shape = RoundedCornerShape(ctaButton.roundedCornerRadius?.dp ?: 4.dp),
        contentPadding = PaddingValues(0.dp),
        enabled = ctaButton.enable,
        border = borderColor,
        colorPressed = backgroundColor,
        backgroundDisabled = AppTheme.semanticColor.ctaDisabled,
    )
}

/**
 * Stacks overlays on the image in emission order, with later children drawn on top: image, badges
 * or discount-end strip, closed dim, ranking, emblems, then the like entry.
 */
@Composable
fun renderGoodsImage(
    cardPresenter: GoodsItemPresenter,
    enablePointStyle: Boolean,
    filterContent: (SelreNoContent) -> Boolean
) {
    // Compose aspectRatio is width over height, so image.ratio is treated as height over width.
    // For example, a ratio of 1.25 gives 0.8, which makes a 160 dp wide box 200 dp tall.
    val aspectRatio = 1.0f / cardPresenter.render.data.image.ratio
    Box(
        modifier = Modifier
            .aspectRatio(aspectRatio)
            .background(AppColors.Grey400),
        contentAlignment = Alignment.TopStart
    ) {
        // The events flow is collected with lifecycle awareness. On API 31 and below, any non-null
        // value blurs the image with radius 20.
        val value = cardPresenter.events.collectAsStateWithLifecycle()
        // The image animates only when the data asks for it and LocalCustoms allows GIF animation.
        AsyncImage(
            model = cardPresenter.render.data.image.url,
            modifier = Modifier.fillMaxSize(),
            animation = cardPresenter.render.data.image.useAnimation && LocalCustoms.current.useGifAnimation(),
            blurRadius = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S && value.value != null) 20f else null
        )
        cardPresenter.render.data.imageBadgeList?.let { badgeList ->
            if (cardPresenter.render.data.discountEndText == null || filterContent(SelreNoContent.TOP_NUDGING)) {
                // With maxLines 1, badges that do not fit stay off the image instead of wrapping
                // upward.
                FlowRow(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 6.dp, end = 6.dp, bottom = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    maxLines = 1,
                    content = { ImageBadgeList(badgeList, cardPresenter.render.size) }
                )
            }
        }
        if (!filterContent(SelreNoContent.TOP_NUDGING)) {
            cardPresenter.render.data.discountEndText?.let { discountEndText ->
                val small = cardPresenter.render.size == GoodsCardSize.SMALL
                // The strip height follows its width through the fixed ratio. For example, a 170
                // dp wide image gets a strip about 28.9 dp tall at the bottom.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .aspectRatio(5.882353f)
                        .background(AppColors.DiscountEndBackground),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        Text(
                            text = discountEndText,
                            modifier = Modifier.align(Alignment.Center),
                            color = AppTheme.semanticColor.nudgingText,
                            style = if (small) AppTypography.caption2 else AppTypography.caption1,
                        )
                    }
                )
            }
        }
        // A closed reason dims the whole image with the Dim color at 40 percent and centers white
        // text over it.
        cardPresenter.render.data.closedReason?.let { closedReason ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.Dim.copy(alpha = 0.4f)),
                contentAlignment = Alignment.TopStart,
                content = {
                    Text(
                        text = closedReason,
                        modifier = Modifier.align(Alignment.Center),
                        color = AppColors.White,
                        textAlign = TextAlign.Center,
                        style = AppTypography.body1,
                    )
                }
            )
        }
        // The ranking is converted with toInt and shown in a 24 dp square inset 6 dp from the top
        // start.
        cardPresenter.render.data.ranking?.toInt()?.let { ranking ->
            val rankingModifier = Modifier.padding(6.dp).size(24.dp)
            // The faint border is added only outside point style, and it sits inside the padding
            // because padding comes first.
            val bordered = if (!enablePointStyle) {
                rankingModifier.border(1.dp, AppColors.Dim.copy(alpha = 0.08f), RoundedCornerShape(4.dp))
            } else {
                rankingModifier
            }
            // Background and text colors swap with enablePointStyle. Point style uses the
            // highlight background with default text, and the reverse applies otherwise.
            val color = if (enablePointStyle) {
                AppTheme.semanticColor.rankingHighlight
            } else {
                AppTheme.semanticColor.rankingDefault
            }
            Box(
                modifier = bordered
                    .clip(RoundedCornerShape(4.dp))
                    .background(color),
                contentAlignment = Alignment.TopStart,
                content = {
                    Text(
                        text = ranking.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        color = if (enablePointStyle) {
                            AppTheme.semanticColor.rankingDefault
                        } else {
                            AppTheme.semanticColor.rankingHighlight
                        },
                        style = AppTypography.body1,
                    )
                }
            )
        }
        // Read without effect on the layout.
        cardPresenter.isAdvertisement
        // matchParentSize lets the emblem layout cover the image box without affecting the Box's
        // own size. An empty list is skipped like null.
        cardPresenter.render.data.emblems?.takeIf { it.isNotEmpty() }?.let { emblems ->
            renderEmblems(Modifier.matchParentSize(), emblems)
        }
        // The like entry requires both that LocalCustoms does not hide actions and that the data
        // lists LIKE. Its test tag is the goods serial number as a string.
        if (!LocalCustoms.current.getActionInvisible()) {
            if (cardPresenter.render.data.actions.contains(SelreNoActions.LIKE)) {
                GoodsFeedbackEntry(
                    cardPresenter,
                    Modifier
                        .testTag(cardPresenter.goodsSno.toString())
                        .align(Alignment.TopEnd)
                )
            }
        }
    }
}

@Composable
fun renderCardSlot(
    content: (@Composable () -> Unit)?,
    modifier: Modifier,
    itemSlot: @Composable () -> Unit
) {
    // A null content slot becomes an empty lambda, so the contents list always has two entries,
    // matching the destructuring in the measure policy.
    Layout(
        contents = listOf(
            itemSlot,
            content ?: {}
        ),
        modifier = modifier,
        measurePolicy = remember {
            // The item is placed at the top and the optional content is pinned to the bottom.
            MultiContentMeasurePolicy { (itemMeasurables, contentMeasurables), constraints ->
                val looseConstraints = constraints.copy(minHeight = 0)
                // Dropping the minimum height lets children measure shorter than the card, so
                // leftover height ends up between the item and the bottom content.
                val itemPlaceables = itemMeasurables.map { it.measure(looseConstraints) }
                val contentPlaceables = contentMeasurables.map { it.measure(looseConstraints) }
                // The width is the widest child, clamped to the constraints. With no children it
                // is 0, raised to minWidth.
                val width = ((itemPlaceables + contentPlaceables).maxOfOrNull { it.width } ?: 0)
                    .coerceIn(constraints.minWidth, constraints.maxWidth)
                // For example, an item 300 px tall, a CTA 52 px tall and a minHeight of 400 give
                // height 400, with a 48 px gap above the CTA. If maxHeight were 320, the CTA would
                // start at 268 and overlap the item.
                val height = (itemPlaceables.sumOf { it.height } + contentPlaceables.sumOf { it.height })
                    .coerceIn(constraints.minHeight, constraints.maxHeight)
                layout(width, height) {
                    var top = 0
                    // Item children stack downward from the top in order.
                    itemPlaceables.forEach { placeable ->
                        placeable.placeRelative(0, top)
                        top += placeable.height
                    }
                    var bottom = height
                    // Iterating in reverse keeps the last content child flush with the bottom edge
                    // and stacks earlier ones above it.
                    contentPlaceables.asReversed().forEach { placeable ->
                        bottom -= placeable.height
                        placeable.placeRelative(0, bottom)
                    }
                }
            }
        },
    )
}

@Composable
fun renderGoodsCard(
    state: GoodsItemPresenter,
    modifier: Modifier,
    enablePointStyle: Boolean,
    activeRed: Boolean,
    compactPadding: Boolean,
    openBottomSheet: Boolean,
    enabled: Boolean,
    margin: ListStateHolder?,
    clickAction: (() -> Unit)?,
    clickFunction: (@Composable ColumnScope.() -> Unit)?
) {
    // maxHeight is held in pixels and converted to dp here. Without a holder the minimum is 0 dp,
    // which leaves the height unconstrained.
    val minHeight = margin?.let { with(LocalDensity.current) { it.maxHeight.intValue.toDp() } }
    val offsetMargin = minHeight ?: 0.dp
    // Compact padding keeps only a 4 dp start inset. Otherwise the card gets 2 dp horizontal and 8
    // dp vertical padding.
    val contentPadding = if (compactPadding) {
        PaddingValues(start = 4.dp)
    } else {
        PaddingValues(horizontal = 2.dp, vertical = 8.dp)
    }
    val ctaButton = state.render.data.ctaButton
    var cardModifier = modifier.heightIn(min = offsetMargin)
    if (margin != null) {
        // Keyed on the holder so the callback follows a new holder. The stored height only grows:
        // a card measuring 340 px against a stored 300 raises it to 340, and every card reading
        // this holder then has that as its minimum.
        val onSizeChanged = remember(margin) {
            { size: IntSize ->
                if (size.height > margin.maxHeight.intValue) {
                    margin.maxHeight.intValue = size.height
                }
            }
        }
        // This modifier comes after heightIn, so the reported size already includes the current
        // minimum height.
        cardModifier = cardModifier.onSizeChanged(onSizeChanged)
    }
    // The CTA slot exists only when the data has a CTA button. Its click action comes from
    // CtaClickAction(state).
    val ctaContent: (@Composable () -> Unit)? = if (ctaButton != null) {
        { renderCtaButton(ctaButton, action = CtaClickAction(state)) }
    } else {
        null
    }

    // enablePointStyle feeds both isEnabled and compact, and activeRed feeds showPrice.
    renderCardSlot(
        content = ctaContent,
        modifier = cardModifier,
        itemSlot = {
            GoodsCardContent(
                clickable = enabled,
                viewModel = state,
                onCardClick = clickAction,
                isEnabled = enablePointStyle,
                layoutPadding = contentPadding,
                compact = enablePointStyle,
                showPrice = activeRed,
                extraContent = clickFunction
            )
        }
    )
}

@Composable
fun renderPrice(
    discountRate: String?,
    price: String,
    textStyle: TextStyle,
    enablePointStyle: Boolean,
    activeRed: Boolean,
    priceTextModifier: Modifier = Modifier
) {
    // The result is remembered per activeRed value. On API 31 and above the price is blurred by 8
    // dp. Below that, the grey rounded background sits outside the zero-alpha layer, so a grey
    // block stays visible while the text is fully transparent.
    val finalTextModifier = remember(activeRed) {
        if (activeRed) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Modifier.blur(8.dp, BlurredEdgeTreatment.Unbounded)
            } else {
                Modifier
                    .background(AppColors.Grey400, RoundedCornerShape(4.dp))
                    .alpha(0f)
            }
        } else {
            Modifier
        }
    }

    Row(
        modifier = priceTextModifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FlowRow lets the discount rate and price wrap onto a second line when the weighted width
        // is too narrow, and the masking modifier covers both.
        FlowRow(
            modifier = Modifier.weight(1f).then(finalTextModifier),
        ) {
            // The discount rate comes before the price and takes the emphasis color only in point
            // style.
            discountRate?.let {
                Text(
                    text = it,
                    style = if (enablePointStyle) {
                        textStyle.copy(color = AppTheme.semanticColor.emphasisText)
                    } else {
                        textStyle
                    },
                )
            }
            // The price always uses the base style, whatever the point style.
            Text(text = price, style = textStyle)
        }
    }
}
