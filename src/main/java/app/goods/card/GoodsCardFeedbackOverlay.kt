/*
 * Shows a goods card and, when the presenter's events report feedback, blurs it and covers it with
 * a dimmed panel that explains the feedback and offers undo. The host picks the path by layout
 * mode. Grid draws only the bare card. List routes every argument through the overlay composable.
 * That composable collects the presenter's events, reduces them to a Boolean through
 * FeedbackPresentChecker, and uses that Boolean to choose the blur, whether the overlay layer
 * exists and whether the panel is shown. Undo hands control back to the presenter.
 */
package app.goods.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garlatec.android.R
import app.ui2.AppTheme
import app.ui2.AppTypography
import commerce.goods.GoodsItemPresenter
import app.ui.clickableThrottle

/**
 * The outer Box passes its minimum constraints on to the card, so the card fills at least the size
 * the caller enforces. The test tag comes from the presenter so each card can be found by its own
 * tag.
 */
@Composable
fun GoodsCardFeedbackOverlay(
    presenter: GoodsItemPresenter,
    modifier: Modifier,
    isSelected: Boolean,
    isDisabled: Boolean,
    isAd: Boolean,
    hasBadge: Boolean,
    showFeedback: Boolean,
    affiliateClick: ListStateHolder?,
    onClick: (() -> Unit)?,
    overlayContent: (@Composable BoxScope.() -> Unit)?,
    footerContent: (@Composable ColumnScope.() -> Unit)?,
) {
    Box(modifier = modifier.testTag(presenter.tag), propagateMinConstraints = true) {
        // Collection follows the lifecycle, so no event values are gathered while the screen is
        // not active.
        val events = presenter.events.collectAsStateWithLifecycle()
        // derivedStateOf recomposes readers only when the checker's Boolean flips, not on every
        // new events value; the remember keeps one derived state for as long as this Box stays in
        // composition.
        val isUnlikeState = remember {
            derivedStateOf(FeedbackPresentChecker(events))
        }.value

        // The card is blurred while the feedback overlay covers it.
        renderGoodsCard(
            presenter,
            if (isUnlikeState) Modifier.blur(10.dp) else Modifier,
            isSelected,
            isDisabled,
            hasBadge,
            isAd,
            showFeedback,
            affiliateClick,
            onClick,
            footerContent,
        )

        // The extra layer exists only when it has something to draw; matchParentSize sizes it to
        // the card without changing the Box's own measured size.
        if (overlayContent != null || isUnlikeState) {
            Box(modifier = Modifier.matchParentSize()) {
                // The caller's overlay is drawn first, so the feedback panel below covers it.
                overlayContent?.invoke(this)
                if (isUnlikeState) {
                    // Keyed on the presenter, so the lambda is rebuilt only when a different
                    // presenter arrives.
                    val cancelFeedbackAction = remember(presenter) {
                        { presenter.onDetached() }
                    }
                    // The no-op click keeps taps from reaching the card underneath.
                    Column(
                        modifier = Modifier
                            .matchParentSize()
                            .clickableThrottle(false) {}
                            .background(Color.Black.copy(alpha = 0.6f)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(R.string.feedback_information),
                            modifier = Modifier.fillMaxWidth().padding(12.dp),
                            color = AppTheme.colors.onOverlay,
                            style = AppTypography.body,
                        )
                        Text(
                            text = stringResource(R.string.feedback_undo),
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .clip(CircleShape)
                                .background(AppTheme.colors.overlayButton)
                                .clickableThrottle(true) {
                                    // The panel stays visible until the checker stops reporting
                                    // feedback, because its presence depends only on
                                    // isUnlikeState.
                                    cancelFeedbackAction()
                                }
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            color = AppTheme.colors.onOverlay,
                            style = AppTypography.label,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Most arguments have defaults, so a caller can pass only the presenter to get a Grid card.
 */
@Composable
fun GoodsCardFeedbackOverlayHost(
    presenter: GoodsItemPresenter,
    modifier: Modifier = Modifier,
    layoutMode: GoodsCardLayoutMode = GoodsCardLayoutMode.Grid,
    isSelected: Boolean = false,
    isDisabled: Boolean = false,
    isAd: Boolean = false,
    hasBadge: Boolean = false,
    showFeedback: Boolean = true,
    affiliateClick: ListStateHolder? = null,
    onClick: (() -> Unit)? = null,
    overlayContent: (@Composable BoxScope.() -> Unit)? = null,
    footerContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    when (layoutMode) {
        // Grid ignores the caller's selection, disabled, ad, badge, click, affiliate and slot
        // arguments. Only presenter and modifier reach the card, and showFeedback is fixed to
        // true.
        GoodsCardLayoutMode.Grid -> renderGoodsCard(presenter, modifier, false, false, false, false, true, null, null, null)
        GoodsCardLayoutMode.List -> {
            GoodsCardFeedbackOverlay(
                presenter,
                modifier,
                isSelected,
                isDisabled,
                isAd,
                hasBadge,
                showFeedback,
                affiliateClick,
                onClick,
                overlayContent,
                footerContent,
            )
        }
    }
}
