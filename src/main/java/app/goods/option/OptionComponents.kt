/*
 * Compose UI for the rows of a goods option list: an empty-state row, two variants of an option
 * row, and the shared pieces they are built from. Both option rows use one layout: a bordered Row
 * with clickableThrottle, OptionImageAndColor on the left, a weighted Column with OptionName and a
 * delivery or sold-out line, and RightInfoComponent on the right. A sold-out flag, derived from
 * optionComponent.goodsOption, sets the name colour, hides the delivery text and switches the
 * right side from a price to a restock-notification action. RightInfoComponent hands a formatted
 * price, a stock count and a high-demand flag to PriceWithStock. User actions leave through the
 * callback parameters only.
 */
package app.goods.option

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.text.toSpanned
import app.callbacks2.AsyncImage
import app.insets.HtmlSpanConverter
import app.insets.parseColor
import app.ui.badge.DeliveryBadgeImage
import app.ui.badge.buildDeliveryMessageText
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.LabelColor
import app.ui2.LabelSize
import app.ui2.LabelStyle
import app.ui2.styledLabel
import androidx.compose.foundation.Image
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import java.text.SimpleDateFormat
import java.util.Locale
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.garlatec.android.R
import syrolix.SyroLixViewModel

// ------------------------------------
// Option Component
// ------------------------------------
@Composable
fun EmptyGoodsOptionComponent(
    modifier: Modifier = Modifier,
    onClickOption: () -> Unit
) {
    // Row shown when there is nothing to pick; it always passes true to LeadingRoundedShape, so it
    // gets the same border shape as a leading option row, and it stays clickable so the caller can
    // still react to a tap.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = AppColors.Grey300,
                shape = LeadingRoundedShape(true)
            ).clickableThrottle {
                onClickOption()
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // A fixed, hardcoded message rather than a string resource, inset 16dp from the top,
        // bottom and start to line up with the content padding of the option rows.
        Text(
            text = "선택 가능한 다른 옵션이 없어요",
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .padding(start = 16.dp),
            color = AppColors.Grey500,
            style = AppTypography.description
        )
    }
}

/**
 * Option row used when the standard delivery message is the delivery line. The caller decides
 * through showStandardDelivery whether that message may appear at all, and through isLeading which
 * border shape the row gets.
 */
@Composable
fun GoodsOptionComponent(
    optionComponent: OptionComponent,
    isRestockSubscribed: Boolean,
    showStandardDelivery: Boolean,
    isLeading: Boolean,
    isLargeImage: Boolean,
    onClickOptionComponent: () -> Unit,
    onClickRestockNotification: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on optionComponent, so the flag is recomputed only when a different OptionComponent is
    // passed in. A null goodsOption counts as not sold out, because null == true is false.
    val isSoldOut by remember(optionComponent) {
        derivedStateOf {
            optionComponent.goodsOption?.isSoldout == true
        }
    }
    // Padding is applied after clickableThrottle, so the whole bordered area, padding included,
    // takes the tap. Only the start gets horizontal padding; RightInfoComponent supplies its own
    // end padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = AppColors.Grey300,
                shape = LeadingRoundedShape(isLeading),
            )
            .clickableThrottle {
                onClickOptionComponent()
            }
            .padding(vertical = 16.dp)
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Emits nothing when the option has no image, no colour and isLargeImage is false, so the
        // name then starts right at the 16dp inset.
        OptionImageAndColor(optionComponent, isLargeImage)
        // weight(1f) lets the name and delivery line take all space left between the image and the
        // right-hand info, which keeps the price pinned to the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OptionName(
                text = optionComponent.name,
                isSoldOut = isSoldOut,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This check and the one below never both pass, so the row holds either the
                // delivery message, the sold-out label, or nothing. Nothing is shown when the
                // option is available but showStandardDelivery is false or the message is null.
                if (isSoldOut.not() && showStandardDelivery) {
                    optionComponent.standardDeliveryMessage?.let {
                        // The message is wrapped as a Spanned and converted by HtmlSpanConverter
                        // into an AnnotatedString, so Compose Text can render any styling spans it
                        // carries.
                        val string = HtmlSpanConverter.spannedToAnnotatedString(it.toSpanned())
                        Text(
                            text = string,
                            modifier = Modifier.padding(
                                top = 4.dp
                            ),
                            color = AppColors.Indigo700,
                            style = AppTypography.caption
                        )
                    }
                }
                if (isSoldOut) {
                    SoldOut(
                        modifier = Modifier.padding(
                            top = 4.dp
                        )
                    )
                }
            }
        }
        // The right side gets the same optionComponent and restock state. Sold-out decisions there
        // read goodsOption directly instead of the remembered flag.
        RightInfoComponent(
            optionComponent,
            isRestockSubscribed,
            onClickRestockNotification
        )
    }
}

/**
 * Variant of the option row that always shows a delivery badge plus delivery text instead of the
 * optional standard delivery message. fastDeliveryDeparture is a lambda, so the departure is read
 * only on the branch that needs it.
 */
@Composable
fun GoodsOptionComponentSyroLix(
    optionComponent: OptionComponent,
    fastDeliveryDeparture: () -> FastDeliveryDeparture,
    syroLixViewModel: SyroLixViewModel?,
    isRestockSubscribed: Boolean,
    isLeading: Boolean,
    isLargeImage: Boolean,
    onClickOptionComponent: () -> Unit,
    onClickRestockNotification: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val deliveryMessage = optionComponent.deliveryMessage
    // Branch order sets priority. A delivery message from the component always wins; the third-PL
    // label is used only when the option is third-PL and a view model is present; every other
    // case, including a third-PL option with a null view model, falls to syroLixLabel.
    val deliveryMessageSpanned = when {
        deliveryMessage != null ->
            buildDeliveryMessageText(deliveryMessage)

        optionComponent.isThirdPlDelivery && syroLixViewModel != null ->
            AnnotatedString(
                thirdPlDeliveryLabel(
                    fastDeliveryDeparture,
                    syroLixViewModel
                )
            )

        else ->
            AnnotatedString(
                syroLixLabel {
                    // The departure with its day difference and the departure weekday.
                    val departure = fastDeliveryDeparture()
                    // Only a NotToday departure has a day difference and a departure date. For any
                    // other departure both the second and third Triple values are null.
                    val notToday = departure as? FastDeliveryDeparture.NotToday
                    // Pattern "E" with Locale.KOREA formats departureDate as its short Korean
                    // weekday name.
                    Triple(departure, notToday?.departureDiffToday, notToday?.let { SimpleDateFormat("E", Locale.KOREA).format(it.departureDate) })
                }
            )
    }
    val isSoldOut by remember(optionComponent) {
        derivedStateOf {
            optionComponent.goodsOption?.isSoldout == true
        }
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = AppColors.Grey300,
                shape = LeadingRoundedShape(isLeading),
            )
            .clickableThrottle {
                onClickOptionComponent()
            }
            .padding(vertical = 16.dp)
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        OptionImageAndColor(optionComponent, isLargeImage)
        // spacedBy(4dp) gives the 4dp gap between name and delivery row that the other variant
        // gets from explicit top padding.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            OptionName(
                text = optionComponent.name,
                isSoldOut = isSoldOut,
            )
            val deliveryBadge = optionComponent.deliveryBadge
            // The same content description goes to both the drawable icon and the server badge, so
            // accessibility text depends only on isThirdPlDelivery.
            val contentDescription =
                if (optionComponent.isThirdPlDelivery) "도착보장" else "오늘출발"
            // Sold-out options keep their badge visible but at half opacity, so the delivery type
            // still shows while looking inactive.
            val alpha = if (isSoldOut) 0.5f else 1.0f
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Without a server-provided badge, a bundled 12dp icon is chosen by
                // isThirdPlDelivery; otherwise the badge's text-compact image is drawn.
                if (deliveryBadge == null) {
                    val imageRes = if (optionComponent.isThirdPlDelivery) {
                        R.drawable.icon_third_pl_text_compact
                    } else {
                        R.drawable.icon_today_text_compact
                    }
                    Image(
                        painter = painterResource(id = imageRes),
                        contentDescription = contentDescription,
                        modifier = Modifier.size(12.dp),
                        alpha = alpha,
                    )
                } else {
                    DeliveryBadgeImage(
                        image = deliveryBadge.getTextCompactImage(),
                        contentDescription = contentDescription,
                        modifier = Modifier.alpha(alpha),
                    )
                }
                // Unlike the standard-delivery variant, this row always shows either the delivery
                // text or the sold-out label, never neither.
                if (isSoldOut.not()) {
                    Text(
                        text = deliveryMessageSpanned,
                        modifier = Modifier,
                        color = AppTheme.getSemanticColor().textDisabled,
                        style = AppTypography.caption
                    )
                } else {
                    SoldOut(
                        modifier = Modifier,
                    )
                }
            }
        }
        RightInfoComponent(
            optionComponent,
            isRestockSubscribed,
            onClickRestockNotification
        )
    }
}

/**
 * Draws a 38dp rounded image when imageUrl is set, otherwise a colour swatch from colorCode, and
 * gives the image priority when both exist. With isLargeImage true and no image or colour, an
 * empty 38dp box still takes space, so names stay aligned across rows.
 */
@Composable
fun OptionImageAndColor(
    component: OptionComponent,
    isLargeImage: Boolean,
    modifier: Modifier = Modifier,
) {
    val imageUrl = component.imageUrl
    val colorCode = component.colorCode
    // Example: imageUrl null, colorCode null, isLargeImage false gives an early return and no 12dp
    // end gap; the same inputs with isLargeImage true still draw an empty box.
    if (imageUrl == null && colorCode == null && isLargeImage.not()) return
    Box(
        modifier = Modifier
            .then(
                if (isLargeImage) Modifier.size(38.dp)
                else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        if (imageUrl != null) {
            AsyncImage(
                model = imageUrl,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(38.dp)
                    .clip(RoundedCornerShape(4.dp))
            )
        } else if (colorCode != null) {
            // The swatch is a 20dp circle in small mode and a 38dp rounded square in large mode.
            // Its colour comes from colorCode through parseColor.
            Spacer(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(
                        if (isLargeImage) 38.dp else 20.dp
                    )
                    .background(
                        color = colorCode.parseColor(),
                        shape = if (isLargeImage) RoundedCornerShape(4.dp) else CircleShape
                    )
            )
        }
    }
}

@Composable
fun OptionName(
    modifier: Modifier = Modifier,
    text: String,
    isSoldOut: Boolean
) {
    // The name colour changes with sold-out state, so the name text itself shows that state
    // alongside the SoldOut label.
    val nameColor = if (isSoldOut) AppTheme.getSemanticColor().textSecondary
    else AppTheme.getSemanticColor().textTertiary
    Text(
        text = text,
        modifier = modifier,
        color = nameColor,
        style = AppTypography.subtitle3
    )
}

@Composable
fun SoldOut(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.soldout),
        modifier = modifier,
        color = AppTheme.getSemanticColor().textSecondary,
        style = AppTypography.body2,
    )
}

/**
 * Right-aligned column with an optional price line and, beneath it, a row for the high-demand
 * label and a low-stock notice. The row is left out entirely when it would be empty.
 */
@Composable
fun PriceWithStock(
    text: String?,
    stock: Int?,
    isHighDemand: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.End,
    ) {
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier,
                color = AppTheme.getSemanticColor().textLink,
                style = AppTypography.price,
            )
        }
        // Stock is shown only in the range 1 to 9. For example, 5 prints through stock_format,
        // while null, 0 or 12 show nothing.
        val displayStock = stock
            ?.takeIf { it in 1..9 }
        if (isHighDemand || displayStock != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (isHighDemand) {
                    styledLabel(
                        text = stringResource(R.string.lots_of_orders),
                        size = LabelSize.Medium,
                        color = LabelColor.Pink,
                        style = LabelStyle.Secondary,
                        modifier = Modifier,
                    )
                }
                if (displayStock != null) {
                    Text(
                        text = stringResource(R.string.stock_format, displayStock),
                        modifier = Modifier,
                        color = AppTheme.getSemanticColor().textAccent,
                        style = AppTypography.caption,
                    )
                }
            }
        }
    }
}

/**
 * Right side of an option row, chosen by goodsOption. Available options show price and stock;
 * sold-out options that allow restock notifications show a subscribe or subscribed label. Sold-out
 * options that do not allow them show nothing. Without a goodsOption, only the minimum additional
 * price and demand tag are shown.
 */
@Composable
fun RightInfoComponent(
    component: OptionComponent,
    isRestockSubscribed: Boolean,
    onClickRestockNotification: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The ?: run branch fires only when goodsOption is null. The let block returns Unit even
        // when it draws nothing, so a sold-out option never reaches the fallback.
        component.goodsOption?.let { goodsOption ->
            if (goodsOption.isSoldout.not()) {
                val optionMinimumAdditionalPrice = component.optionMinimumAdditionalPrice
                // A zero additional price shows no price at all; only a missing one falls back to the option price
                val price = if (optionMinimumAdditionalPrice != null) {
                    if (optionMinimumAdditionalPrice != 0L) {
                        stringResource(R.string.price_format_with_sign, optionMinimumAdditionalPrice)
                    } else {
                        null
                    }
                } else {
                    // Example: an additional price of 3000 uses price_format_with_sign, 0 yields
                    // no price, and null falls back to goodsOption.price through price_format.
                    stringResource(R.string.price_format, goodsOption.price)
                }
                val stock = goodsOption.stock
                // A null hasHighDemandTag is treated as no tag.
                val isHighDemand = component.hasHighDemandTag ?: false
                PriceWithStock(
                    text = price,
                    stock = stock,
                    isHighDemand = isHighDemand,
                    modifier = Modifier.padding(end = 16.dp),
                )
            } else if (goodsOption.isPossibleApplyingRestockNoti) {
                // 8dp outer padding plus the 8dp inner padding below gives a larger tap area while
                // still ending 16dp from the edge, matching the price column.
                var rightInfoModifier = Modifier.padding(end = 8.dp)
                val rightInfoRes = if (isRestockSubscribed) {
                    R.string.option_subscribed_restock_notification
                } else {
                    R.string.option_subscribing_restock_notification
                }
                val rightInfoColor = if (isRestockSubscribed) {
                    AppTheme.getSemanticColor().textSecondary
                } else {
                    AppTheme.getSemanticColor().textMuted
                }
                // Clickable only while not subscribed, so tapping the subscribed label does
                // nothing and onClickRestockNotification fires only to subscribe.
                if (isRestockSubscribed.not()) {
                    val callback = onClickRestockNotification
                    rightInfoModifier = rightInfoModifier.clickableThrottle {
                        callback()
                    }
                }
                val text = stringResource(rightInfoRes)
                Text(
                    text = text,
                    modifier = rightInfoModifier.padding(8.dp),
                    color = rightInfoColor,
                    style = AppTypography.description
                )
            }
        } ?: run {
            // Without a goodsOption there is no option price to fall back to, so a null or zero
            // additional price both give no price line.
            val price = component.optionMinimumAdditionalPrice?.let { price ->
                if (price != 0L) {
                    stringResource(R.string.price_format_with_sign, price)
                } else {
                    null
                }
            }
            val isHighDemand = component.hasHighDemandTag ?: false
            // Stock is passed as null here, so this path can show at most a price and the
            // high-demand label.
            PriceWithStock(
                text = price,
                stock = null,
                isHighDemand = isHighDemand,
                modifier = Modifier.padding(end = 16.dp),
            )
        }
    }
}
