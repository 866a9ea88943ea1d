package app.flipcard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.compose.state.rememberRetainedHolder
import app.compose.state.trackDisplayDefaults
import app.goods.card.GoodsCardFeedbackOverlay

import commerce.goods.GoodsItemPresenter

/**
 * 상품 카드 2개를 한 줄에 표시하는 컴포저블
 * - 카드 2개를 가로로 배치
 * - 2개 카드의 최대 높이를 행의 높이로 사용
 * - 노출 추적 구현
 * - 공통 GoodsCardFeedbackOverlay 사용
 */
object FlipCardListContent {

    /**
     * 상품 카드 2개를 한 줄에 표시
     *
     * @param selected 각 카드에 전달되는 선택 상태
     * @param stateList 표시할 Goods 아이템 프레젠터 목록 (앞의 2개가 카드에 표시됨)
     */
    @Composable
    fun renderCardList(stateList: List<GoodsItemPresenter>, selected: Boolean = false) {
        val displayTracker = rememberRetainedHolder()
        // The lambda is keyed on stateList, so a new list gets a new lambda that covers exactly
        // that list's presenters.
        val onDisplay = remember(stateList) { RunAllActionsLambda(stateList) }

        // IntrinsicSize.Max makes the row as tall as the taller card, and fillMaxHeight in
        // renderCard stretches the shorter card to match.
        Row(
            modifier =
                Modifier.height(IntrinsicSize.Max)
                    .padding(horizontal = 0.dp)
                    .trackDisplayDefaults(stateList, displayTracker, onDisplay),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top
        ) {
            // getOrNull means a list with fewer than two items leaves empty slots. Items after the
            // second are never drawn, but display tracking and onDisplay still receive the whole
            // list.
            val firstItem = stateList.getOrNull(0)
            renderCard(firstItem, selected)

            val secondItem = stateList.getOrNull(1)
            renderCard(secondItem, selected)
        }
    }

    /**
     * 개별 상품 카드 렌더링 (아이템이 없으면 빈 자리만 차지)
     */
    @Composable
    fun RowScope.renderCard(
        cardItem: GoodsItemPresenter?,
        selected: Boolean
    ) {
        // Both branches use weight 1f, so a lone card keeps half the width instead of filling the
        // row.
        if (cardItem != null) {
            GoodsCardFeedbackOverlay(
                presenter = cardItem,
                modifier = Modifier.weight(1f).fillMaxHeight(),
                isSelected = selected,
                isDisabled = false,
                isAd = false,
                hasBadge = false,
                showFeedback = true,
                affiliateClick = null,
                onClick = null,
                overlayContent = null,
                footerContent = null,
            )
        } else {
            // 아이템이 없음
            Box(
                modifier = Modifier.weight(1f)
            )
        }
    }
}
