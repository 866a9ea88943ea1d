/*
 * Compose building blocks for a goods feedback sheet. A goods row shows a thumbnail beside the
 * market name and the goods name. A feedback row shows an optional icon and the feedback message.
 * GoodsFeedbackLayout passes its data and callbacks into a GoodsFeedbackSheetContent and shows it
 * in a ContentBlock with no app bar. LongPressGuide is a banner that calls onClose only when its
 * right-hand strip is tapped. No state is kept here; every value and callback comes from the
 * caller.
 */
package app.cart.upsell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.insets.htmlSpannedAnnotatedString
import app.ui.clickableThrottle
import app.ui2.AppBarState
import app.ui2.AppTheme
import app.ui2.ContentBlock
import com.meltatec.feature.ably.domain.dto.feedback.Feedback
import com.meltatec.feature.ably.domain.dto.feedback.FeedbackMessage
import com.meltatec.feature.commerce.domain.dto.feedback.FeedbackGoods
import com.garlatec.android.R

/**
 * 피드백 굿즈 레이아웃
 */
@Composable
fun FeedbackGoodsLayout(
    goods: FeedbackGoods,
    modifier: Modifier,
) {
    // The 12dp spacing sits between the thumbnail and the text column, and both are centred on the
    // row's vertical axis.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail is fixed at 60dp and clipped to 4dp corners before the background is
        // drawn, so the backgroundLine colour fills the same rounded square under the image.
        AsyncImage(
            goods.imageUrl,
            Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(AppTheme.palette.backgroundLine),
        )

        // weight(1f) gives the column all width left after the 60dp image and 12dp gap, so long
        // names are cut to fit instead of widening the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // With maxLines 1 and Ellipsis, a market name wider than the column ends in "…".
            Text(
                text = goods.marketName,
                style = AppTheme.typography.subtitle3,
                color = AppTheme.semanticColor.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The goods name follows the same one-line, ellipsized rule as the market name, 6dp
            // below it.
            Text(
                style = AppTheme.typography.body2,
                color = AppTheme.semanticColor.textPrimary,
                text = goods.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * 피드백 리스트 아이템
 */
@Composable
fun FeedbackItem(
    feedback: Feedback,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is drawn only when iconUrl is non-null; without it the message starts at the
        // row's start edge, since spacedBy adds gaps only between children that exist.
        feedback.iconUrl?.let { 
            AsyncImage(
                it,
                Modifier.size(24.dp),
            )
        }

        // The message passes through htmlSpannedAnnotatedString before display and has no line
        // limit, so long feedback wraps.
        Text(
            text = feedback.message.htmlSpannedAnnotatedString,
            style = AppTheme.typography.body3,
            color = AppTheme.semanticColor.textPrimary,
        )
    }
}

/**
 * 상품 피드백 화면 레이아웃
 */
@Composable
fun GoodsFeedbackLayout(
    goods: FeedbackMessage?,
    showBottomLabelCount: Boolean,
    onClickFeedback: (Feedback) -> Unit,
    onDeleteGuide: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // GoodsFeedbackSheetContent takes the arguments in a different order from this function's
    // parameters (goods, onClose, showBottomLabelCount, onDeleteGuide, onClickFeedback); keep that
    // order when changing either signature. A null goods is passed on unchanged.
    ContentBlock(
        modifier = modifier,
        appBarState = AppBarState.None,
        content = GoodsFeedbackSheetContent(goods, onClose, showBottomLabelCount, onDeleteGuide, onClickFeedback)
    )
}

/**
 * 롱 프레스 안내 레이아웃
 */
@Composable
fun LongPressGuide(
    onClose: () -> Unit,
    modifier: Modifier,
) {
    // IntrinsicSize.Min gives the Box a fixed height equal to the banner row's, so the overlay's
    // fillMaxHeight covers exactly the banner and not unbounded space.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min),
    ) {
        // The padding is applied after clip and background, so the rounded background covers the
        // 14dp/12dp padding as well as the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(AppTheme.palette.backgroundLine)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the guide text wrap within the space left of the icon, which keeps
            // the icon pinned to the end.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = "상품 카드를 길게 누르면 똑같은 기능을 사용할 수 있어요!",
                style = AppTheme.typography.body2,
                color = AppTheme.semanticColor.textPrimary,
            )

            // The icon has no click handler and no content description; taps are taken by the
            // 48dp-wide overlay Box drawn after this row at the end edge, which calls onClose
            // through clickableThrottle.
            Icon(
                modifier = Modifier
                    .size(16.dp),
                painter = painterResource(R.drawable.icon_close),
                contentDescription = null,
                tint = AppTheme.semanticColor.textPrimary,
            )
        }

        // 오른쪽 끝의 닫기 터치 영역
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(48.dp)
                .align(Alignment.CenterEnd)
                .clickableThrottle(false, onClose),
        )
    }
}
