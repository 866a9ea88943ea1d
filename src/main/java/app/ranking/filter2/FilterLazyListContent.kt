package app.ranking.filter2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.counter.MarketStandardItem
import app.paging.PagingState
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle

/**
 * 필터 헤더와 상품 리스트를 표시하는 콘텐츠다
 * 주어진 상태와 콜백을 기반으로 필터바를 고정하고, 선택된 연령·카테고리·스타일 정보를 전달하며
 * 로딩 상태에 따라 로딩 아이템을 표시하거나 실제 상품 목록과 페이징 푸터를 추가한다
 */

// 필터 헤더 및 리스트 콘텐츠
class FilterLazyListContent(
    // 로딩 여부
    private val isLoading: Boolean,
    // 상품 목록 제공 람다
    private val items: () -> List<MarketStandardItem>,
    // 나이 필터 가시성 여부
    private val ageFilterVisible: () -> Boolean,
    // 선택된 나이 태그
    private val selectedAgeTag: () -> AgeTag,
    // 선택된 카테고리
    private val selectedCategory: () -> CategoryFilterItem,
    // 선택된 스타일 목록
    private val selectedStyles: () -> List<FilterStyle>,
    // 전체 스타일 목록
    private val allStyles: () -> List<FilterStyle>,
    // 필터 초기화 콜백
    private val onReset: () -> Unit,
    // 나이 태그 클릭 콜백
    private val onAgeTagClick: (AgeTag) -> Unit,
    // 카테고리 클릭 콜백
    private val onCategoryClick: (Int) -> Unit,
    // 스타일 클릭 콜백
    private val onStyleClick: (Int) -> Unit,
    // 편집 가능 여부
    private val isEditable: Boolean,
    // 페이징 상태 표시용 상태
    private val visibilityState: State<PagingState>
) : (LazyListScope) -> Unit {
    /**
     * 필터 헤더를 항상 고정 헤더로 등록하고
     * 로딩 상태일 때는 로딩 아이템을 표시
     * 로드 완료 후엔 상품 아이템과 푸터를 추가
     */
    override fun invoke(scope: LazyListScope) {
        // 필터 헤더 (고정)
        val headerContent = StickyHeaderContent(
            ageFilterVisible = ageFilterVisible,
            selectedAgeTag = selectedAgeTag,
            selectedCategory = selectedCategory,
            selectedStyles = selectedStyles,
            allStyles = allStyles,
            onReset = onReset,
            onAgeTagClick = onAgeTagClick,
            onCategoryClick = onCategoryClick,
            onStyleClick = onStyleClick
        )
        // The sticky header is registered first in both branches, so it stays pinned above the
        // loading item and above the product list.
        scope.stickyHeader(
            content = { index -> headerContent(this, index) }
        )
        // isLoading is a fixed constructor value, so a change in loading state needs a new
        // instance. While loading, neither products nor the footer are added.
        if (isLoading) {
            // 로딩 아이템
            scope.item(
                content = FilterItemLambdas.itemLambda
            )
        } else {
            // 아이템, 푸터
            val itemList = items()
            // item 리스트 아이템을 하나씩 렌더링할 함수
            val itemRenderer = ItemContentRenderer(
                items = itemList,
                selectable = isEditable
            )
            // items() is read once into itemList, so count, keys and rendering all index the same
            // list. sno keys must be unique within it, because lazy lists reject duplicate keys.
            // contentType is always null, so every row has the same type.
            scope.items(
                // item 로딩이 완료된 아이템 갯수
                count = itemList.size,
                // key: 아이템별 고유 키(sno)
                key = KeyLookupLambda(
                        keyExtractor = SnoKeyExtractor(),
                        items = itemList
                ),
                // contentType null
                contentType = ItemLookupLambda(
                    items = itemList,
                    mapper = NullLambda
                ),
                itemContent = { index -> itemRenderer(this, index) }
            )
            // The footer goes after the last product. It reads visibilityState itself, so paging
            // changes update it without rebuilding the list.
            val footerContent = FooterVisibilityContent(visibilityState)
            scope.item(
                content = { footerContent(this) }
            )
        }
    }
}
