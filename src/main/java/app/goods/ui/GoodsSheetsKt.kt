package app.goods.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.button.ButtonColors2
import app.channel2.AnalyticsTracker
import app.ui.button.ButtonColor
import app.filter.sync.GoodsAction
import app.filter.sync.TaggedGoodsItem
import app.search.SearchGoodsState
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.clickableThrottle
import app.ui2.AppTheme
import commerce.goods.GoodsItemPresenter

/**
 * 태그 상품 시트를 보여주는 함수
 * 단계에 따라 다른 UI를 보여줌: 상품 선택 화면 또는 태그 상품 목록 화면
 * 각각 다른 버튼과 컨텐츠로 구성됨.
 *
 * @param step 현재 진행 중인 작업 단계
 * @param taggedGoods 이미 태그된 상품 목록
 * @param searchState 검색 상태
 * @param getGoods 상품을 불러오기 위한 함수
 * @param listStateDelegator 리스트 상태를 관리하는 객체
 * @param selectedGoodsSnos 선택된 상품 번호들
 * @param onToggleSearchBar 검색바 토글
 * @param onSelectFilter 필터 선택
 * @param onUpdateQuery 검색어 업데이트
 * @param onSearch 검색 실행
 * @param onToggleGoods 상품 선택/해제
 * @param onConfirmSelection 선택한 상품을 확인
 * @param onClickAdd 상품 추가
 * @param onClickDelete 상품 삭제
 * @param onRemoveGoods 상품 제거
 * @param onClickRemoveAll 모든 상품 제거
 * @param onBack 뒤로 가기
 * @param onClose 닫기
 * @param modifier 수정자
 *
 */
@Composable
fun showTaggedGoodsSheet(
    step: GoodsAction,
    taggedGoods: List<TaggedGoodsItem>,
    searchState: SearchGoodsState,
    getGoods: () -> List<GoodsItemPresenter>,
    listStateDelegator: AnalyticsTracker<*>,
    selectedGoodsSnos: Set<Long>,
    onToggleSearchBar: () -> Unit,
    onSelectFilter: (Long) -> Unit,
    onUpdateQuery: (String) -> Unit,
    onSearch: () -> Unit,
    onToggleGoods: (Long) -> Unit,
    onConfirmSelection: (List<Long>) -> Unit,
    onClickAdd: () -> Unit,
    onClickDelete: () -> Unit,
    onRemoveGoods: (Long) -> Unit,
    onClickRemoveAll: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier? = Modifier
) {
    // Both steps share this height: the sheet fills 80% of the maximum height its parent allows.
    val effectiveModifier = (modifier ?: Modifier).fillMaxHeight(0.8f)

    // 이미 태그된 상품 번호를 제외하고 새로 선택된 상품 수를 계산
    val existingGoodsSnos = remember(taggedGoods) {
        // Keys are goodsSno values, so tagged items with the same number count once. The set is
        // rebuilt only when taggedGoods changes.
        taggedGoods.map { it.tagged.goods.item.goodsSno }.toSet()
    }
    // Counts only selections not already tagged. For example, selected {1, 2, 3} with tagged {2}
    // gives 2. Zero hides the add button in the ADD step.
    val checkinCount = remember(selectedGoodsSnos, existingGoodsSnos) {
        (selectedGoodsSnos - existingGoodsSnos).size
    }

    // 각 단계에 따라 다른 UI를 보여주기 위해 `when`문 사용
    when (step) {
        // "추가" 단계에서는 상품을 선택해 추가하는 UI
        GoodsAction.ADD -> {
            // 상품이 비어있으면 "상품 추가하기", 있으면 "태그 상품 추가하기"를 텍스트로 설정
            val titleText =
                if (taggedGoods.isEmpty()) "상품 추가하기" else "태그 상품 추가하기"

            // 상품이 있을 경우에만 `onBack` 함수를 넘기고, 없으면 null
            val backProvider = onBack.takeIf { taggedGoods.isNotEmpty() }
            // 상품이 없을 경우에만 `onClose` 함수를 넘기고, 있으면 null
            val closeProvider = onClose.takeIf { taggedGoods.isEmpty() }

            // 상품이 선택되지 않았으면 버튼을 안 보여주고, 있으면 "추가하기" 버튼을 보여줌
            val actionProvider: (@Composable () -> Unit)? = if (checkinCount == 0) null
            else ({
                // The label uses the new-only count, but the confirm callback receives the whole
                // selection. With the example above the button reads "2개 추가하기" and sends three
                // numbers.
                AddCountButtonContent(checkinCount, onConfirmSelection, selectedGoodsSnos)
            })

            // 상품을 담고 있는 시트를 보여주는 부분
            SheetWithTitle(
                title = titleText,  // 시트 제목
                modifier = effectiveModifier,  // 시트의 크기나 모양을 변경하는 옵션
                onBackClick = backProvider,  // 뒤로 가는 버튼
                onDismissClick = closeProvider,  // 닫는 버튼
                bottomContent = actionProvider,  // 추가하기 버튼
                transparentHeader = true
            ) {
                // 선택할 수 있는 상품 목록을 보여줌
                StorySheetScaffoldContent(
                    searchState = searchState,
                    getGoods = getGoods,
                    listStateDelegator = listStateDelegator,
                    selectedGoodsSnos = selectedGoodsSnos,
                    taggedGoodsSnos = existingGoodsSnos,
                    onToggleSearchBar = onToggleSearchBar,
                    onSelectFilter = onSelectFilter,
                    onUpdateQuery = onUpdateQuery,
                    onSearch = onSearch,
                    onToggleGoods = onToggleGoods,
                    extraCount = checkinCount
                )
            }
        }

        // 그 외 단계에서는 이미 태그된 상품들을 보여주고, 추가/삭제할 수 있는 UI
        GoodsAction.LIST, GoodsAction.SELECT, GoodsAction.DELETE -> {
            // Counts every tagged item, in both SELECT and DELETE, so the title changes only when
            // taggedGoods changes.
            val titleText = "태그 상품 ${taggedGoods.size}개"  // 태그된 상품의 개수를 보여줌

            // 단계에 맞는 버튼을 보여주는 부분
            val actionProvider: @Composable () -> Unit = {
                DeleteModeContent(
                    step = step,
                    onClickRemoveAll = onClickRemoveAll,  // 모든 상품 삭제 버튼
                    onConfirmRemove = onBack,  // 삭제 확인 버튼
                    onClickAdd = onClickAdd,  // 상품 추가 버튼
                    onClickDelete = onClickDelete  // 상품 삭제 버튼
                )
            }

            // 상품을 담고 있는 시트를 보여주는 부분
            SheetWithTitle(
                title = titleText,  // 제목
                modifier = effectiveModifier,  // 시트의 크기나 모양을 변경
                titleStyle = AppTheme.typography.body1,  // 시트 헤더 스타일
                bottomContent = actionProvider  // 단계별 버튼
            ) {
                // 상품 목록을 보여주는 부분
                StorySheetContent(
                    items = taggedGoods,  // 현재 태그된 상품 리스트
                    action = step,  // 현재 작업 단계
                    onSeek = onRemoveGoods  // 상품 삭제 기능
                )(this)
            }
        }
    }
}

/**
 * Buttons for the DELETE step. In the sheet, onConfirmRemove is wired to onBack, so "확인" leaves
 * delete mode rather than running a separate removal.
 */
@Composable
fun DeleteModeActions(
    onClickRemoveAll: () -> Unit,
    onConfirmRemove: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes after clickableThrottle, so the 12 by 8 dp padding is part of the tap
            // area around the underlined text.
            Text(
                text = "전체 삭제",
                modifier = Modifier
                    .clickableThrottle(false, onClickRemoveAll)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = AppTheme.colors.subText,
                textDecoration = TextDecoration.Underline,
                style = AppTheme.typography.caption
            )
        }

        // Uses the large style across the full width, unlike the medium buttons shown in the
        // SELECT step.
        PrimaryButton(
            text = "확인",
            style = PrimaryButtonStyle.Large,
            color = ButtonColor.GRAY,
            onClick = onConfirmRemove,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Buttons for the SELECT step. Each button has weight 1f, so the two always split the row width
 * equally, with 8 dp between them.
 */
@Composable
fun showProductSelectionButtons(
    onClickDelete: () -> Unit,
    onClickAdd: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        PrimaryButton(
            text = "상품 삭제",
            style = PrimaryButtonStyle.Medium,
            color = ButtonColor.GRAY,
            onClick = onClickDelete,
            modifier = Modifier.weight(1f)
        )
        PrimaryButton(
            text = "상품 추가",
            style = PrimaryButtonStyle.Medium,
            color = ButtonColors2.GRAY,
            onClick = onClickAdd,
            modifier = Modifier.weight(1f)
        )
    }
}
