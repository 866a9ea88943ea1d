/*
 * Lays out a goods card as a column: the image, then padded name and price content with an
 * optional tap box in the top-end corner, then a weighted spacer that pushes the ad badge and any
 * caller-supplied content to the bottom. Clicks reach the presenter only through small wrapper
 * classes. When clickable is false, the card itself gets no click handling.
 */
package app.goods.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import click.rippleClickable
import app.ui.suspendClickable
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoActions
import commerce.goods.GoodsItemPresenter

@Composable
fun GoodsCardContent(
    clickable: Boolean,
    viewModel: GoodsItemPresenter,
    onCardClick: (() -> Unit)?,
    isEnabled: Boolean,
    layoutPadding: PaddingValues,
    compact: Boolean,
    showPrice: Boolean,
    extraContent: (@Composable ColumnScope.() -> Unit)?
) {
    val modifier = Modifier.fillMaxWidth()

    // A tap first calls setPosition(null) on the presenter and then runs onCardClick if one was
    // given. A long press calls onBadgeClick.
    val cardModifier = if (clickable) {
        val onClick = OnDismissSuspendAction(viewModel, onCardClick)
        val onLongClick = LongClickAction(viewModel)
        modifier.rippleClickable(
            // Long click is only offered when the card has the "more" action
            onLongClick = if (viewModel.render.data.actions.contains(SelreNoActions.MORE)) onLongClick else null,
            onClick = onClick
        )
    } else {
        modifier
    }

    Column(modifier = cardModifier) {
        // This predicate and the check passed to renderGoodsContent run the same test on render
        // contents.
        renderGoodsImage(viewModel, isEnabled, ContentMembershipPredicate(viewModel))

        Box(modifier = Modifier.padding(layoutPadding)) {
            val data = viewModel.render.data
            val size = viewModel.render.size

            renderGoodsContent(data, size, compact, showPrice, ContentMembershipCheck(viewModel))

            // The 40dp box overlaps the top-end corner of the content drawn above it, and a tap on
            // it calls the presenter's onItemClick.
            if (viewModel.render.data.actions.contains(SelreNoActions.MORE)) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(40.dp)
                        .suspendClickable(false, MoreClickSuspendAction(viewModel))
                )
            }
        }

        // The weight only has an effect when the card is given more height than its children need.
        // Any extra height goes here, so the bottom column sits at the card's bottom edge.
        Spacer(modifier = Modifier.weight(1f, fill = true))

        Column(modifier = Modifier.padding(layoutPadding).fillMaxWidth()) {
            renderAdIcon(
                viewModel.render.data.hasAdBadge,
                Modifier.align(Alignment.End).padding(bottom = 4.dp).height(12.dp)
            )
            // Runs in the inner column's scope, so extra content stacks below the ad icon with the
            // same padding.
            extraContent?.invoke(this)
        }
    }
}
