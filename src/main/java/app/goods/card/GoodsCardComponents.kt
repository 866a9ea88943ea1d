/*
 * Draws a goods list card in Compose: a fixed-width image with an optional closed overlay, then a
 * text column of store, name, nudge or price description, price label and chips, and then an
 * optional heart toggle. GoodsItem reads all of this from the presenter's render data and hands
 * pieces to GoodsLabel, GoodsChips and GoodsFavorite. A tap on the row goes to the presenter
 * through a throttled click. The heart's liked state comes from the presenter's loading flow, and
 * its clicks call clear(). Each optional field is drawn only when it is non-null, so a missing
 * field simply drops its row.
 */
package app.goods.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.AppTheme
import app.ui2.AppColors
import app.ui2.favoriteToggle
import app.ui2.AppTypography
import app.ui.clickableThrottle
import app.insets.HtmlSpanConverter
import app.callbacks2.AsyncImage
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoActions
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoChip
import com.garlatec.android.R
import commerce.goods.GoodsItemPresenter
import commerce.goods.Loadable

/**
 * Lays chips out left to right and wraps them onto new lines, 2dp apart within a line and 4dp
 * between lines; the chip visuals come from GoodsChipsContent.
 */
@Composable
fun GoodsChips(
    modifier: Modifier,
    chips: List<SelreNoChip>
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        content = { GoodsChipsContent(chips = chips) }
    )
}

/**
 * Builds one card row from presenter.render.data. The modifier is nullable, so a caller may pass
 * none and get a plain Modifier; click throttling and the presenter tag are always appended after
 * it.
 */
@Composable
fun GoodsItem(
    presenter: GoodsItemPresenter,
    modifier: Modifier? = null,
) {
    val data = presenter.render.data

    Row(
        modifier = (modifier ?: Modifier).clickableThrottle(
            onClick = presenter::onItemClick
        ).testTag(presenter.tag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image box is 85dp wide and its height follows the image ratio. aspectRatio takes
        // width over height, so a ratio of 1.2 gives 1/1.2 ≈ 0.83 and a height of about 102dp.
        Box(
            modifier = Modifier
                .padding(end = 12.dp)
                .width(85.dp)
                .aspectRatio(1f / presenter.render.data.image.ratio)
                .background(AppColors.Background, RectangleShape)
                .clip(RoundedCornerShape(4.dp))
                .border(0.5.dp, AppColors.Border, RoundedCornerShape(4.dp))
        ) {
            app.callbacks2.AsyncImage(
                model = presenter.render.data.image.url,
                modifier = Modifier.fillMaxWidth()
            )
            // When a closed reason is present, a 40% dim layer covers the image width with the
            // reason text centered on it.
            presenter.render.data.closedReason?.let {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.Dim.copy(alpha = 0.4f), RectangleShape)
                ) {
                    Text(
                        text = it,
                        modifier = Modifier.align(Alignment.Center),
                        color = AppColors.OnDim,
                        textAlign = TextAlign.Center,
                        style = AppTypography.caption
                    )
                }
            }
            if (presenter.isAdvertisement) {
                // nothing is drawn over the image for advertisements
            }
        }
        // weight(1f) lets the text column take all the width left after the image box and the
        // optional heart.
        Column(modifier = Modifier.weight(1f)) {
            // Store text may carry HTML markup, so it is converted to an AnnotatedString and cut
            // to one ellipsized line.
            data.storeText?.let {
                Text(
                    text = HtmlSpanConverter.htmlToAnnotatedString(it),
                    modifier = Modifier,
                    color = AppColors.SubText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.caption
                )
            }
            data.name?.let {
                // The line limit comes from nameLines but never drops below one: null or 0 gives
                // 1, and 3 gives 3.
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 3.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = data.nameLines?.coerceAtLeast(1) ?: 1,
                    style = AppTypography.body
                )
            }
            // Price description text wins over the top nudging text. Only one of them is shown,
            // rendered from HTML, above the price.
            Column(modifier = Modifier.padding(top = 4.dp)) {
                (data.priceDescription?.text ?: data.topNudgingText)?.let {
                    Text(
                        text = HtmlSpanConverter.htmlToAnnotatedString(it),
                        modifier = Modifier.padding(bottom = 1.dp),
                        color = AppTheme.colors.accent,
                        style = AppTypography.label
                    )
                }
                data.price?.let {
                    // Recomputed only when the badge list instance changes. It is true when any
                    // badge has type TODAY_DELIVERY, and false for a null or empty list.
                    val syroLix = remember(data.imageBadgeList) {
                        data.imageBadgeList?.any { badge ->
                            badge.type == "TODAY_DELIVERY"
                        } ?: false
                    }
                    // The label needs a price, so without one neither the discount nor the
                    // delivery icon is drawn.
                    GoodsLabel(
                        discount = data.discountRate,
                        price = it,
                        syroLix = syroLix
                    )
                }
            }
            // Chips are drawn only for a non-null, non-empty list.
            data.chips?.takeIf { it.isNotEmpty() }?.let {
                GoodsChips(
                    modifier = Modifier.padding(top = 5.dp),
                    chips = data.chips.orEmpty()
                )
            }
        }
        // The heart appears only when the render actions include LIKE; its test tag is the goods
        // number as text.
        if (presenter.render.data.actions.contains(SelreNoActions.LIKE)) {
            GoodsFavorite(
                presenter = presenter,
                modifier = Modifier.padding(start = 8.dp).testTag(presenter.goodsSno.toString())
            )
        }
    }
}

/**
 * Takes the Loadable side of the presenter, which lets GoodsItem pass its GoodsItemPresenter here
 * directly.
 */
@Composable
fun GoodsFavorite(
    presenter: Loadable,
    modifier: Modifier
) {
    // Collection follows the lifecycle, so the liked value stops updating while the screen is
    // below STARTED. The isFavorite lambda reads the state on each call instead of capturing one
    // value.
    val liked = presenter.loading.collectAsStateWithLifecycle()
    // The presenter's clear() toggles the like.
    favoriteToggle(
        isFavorite = { liked.value },
        onFavoriteClick = { presenter.clear() },
        modifier = modifier,
        iconModifier = Modifier.padding(7.dp),
        iconIdFalse = R.drawable.icon_heart_regular,
        iconColorFalse = AppTheme.colors.inactive,
        iconIdTrue = R.drawable.icon_heart_fill,
        iconColorTrue = AppTheme.colors.accent
    )
}

/**
 * Wraps GoodsLabelContent in a FlowRow that fills the row's remaining width, so a long discount
 * and price wrap onto a second line instead of overflowing.
 */
@Composable
fun GoodsLabel(
    discount: String?,
    price: String,
    syroLix: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(vertical = 1.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FlowRow(modifier = Modifier.weight(1f)) {
            GoodsLabelContent(
                label = discount,
                text = price,
                showIcon = syroLix,
            )
        }
    }
}
