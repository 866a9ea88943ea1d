/*
 * Builds the ranking filter panel from stateless composables that only draw what they are given
 * and report taps through callbacks. RankingFilterPanel wraps a MarketRankingFilterSheet in a
 * ContentBlock. It hands the sheet getter lambdas for the category and style lists and the current
 * selection, so those values are read when the sheet calls them, not when the panel is composed.
 * FilterHeader, FilterSection and ButtonRow provide the title bar with a close icon, a titled area
 * of wrapping chips, and the reset and apply buttons. All filter state stays with the caller.
 */
package app.ranking.filter2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.ContentBlock
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle

/**
 * 랭킹 필터 UI 컴포넌트 파일
 * 초기화 및 제출 버튼을 제공하는 ButtonRow,
 * 카테고리/스타일 선택 섹션을 위한 FilterSection
 * 제목과 닫기 버튼이 있는 FilterHeader
 * 그리고 필터 전체 레이아웃을 담당하는 RankingFilterPanel을 포함한다.
 * 각 컴포저블은 전달받은 콜백과 상태를 기반으로 동작한다.
 */

// 초기화 및 제출 버튼 UI
@Composable
fun ButtonRow(
    onFirst: () -> Unit,  // 초기화 버튼 클릭 콜백
    onSecond: () -> Unit, // 바로보기 버튼 클릭 콜백
    modifier: Modifier = Modifier
) {
    // Full width and 12dp padding are applied before the caller's modifier through then, so a
    // caller can add to the row but cannot remove that padding; FilterSection applies its modifier
    // first instead.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The weights split the width left after the 8dp gap. With 351dp of row content, 343dp
        // remains: the reset button gets 112dp and the apply button 231dp, about one third to two
        // thirds.
        PrimaryButton(
            text = "초기화",
            style = PrimaryButtonStyle.Large,
            color = ButtonColors2.GRAY,
            onClick = onFirst,
            modifier = Modifier.weight(112f)
        )
        PrimaryButton(
            text = "바로보기",
            style = PrimaryButtonStyle.Large,
            color = ButtonColors2.GRAY,
            onClick = onSecond,
            modifier = Modifier.weight(231f)
        )
    }
}

// 카테고리/스타일 선택 섹션 UI
@Composable
fun FilterSection(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Chips passed as content wrap onto new lines when the width runs out, with 8dp between chips
    // in both directions and 16dp between the title and the chips.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // 섹션 제목
        Text(
            text = title,
            style = AppTypography.display5,
            color = AppTheme.semanticColor.textPrimary
        )
        // 칩 영역
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            content()
        }
    }
}

// 제목과 닫기 버튼이 있는 상단 헤더 UI
@Composable
fun FilterHeader(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 18.dp, end = 12.dp, bottom = 16.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "필터",
            style = AppTypography.display4,
            color = AppTheme.semanticColor.textPrimary
        )
        // The click modifier comes before size, so the tappable area is the 24dp icon itself.
        Icon(
            painter = painterResource(R.drawable.icon_delete),
            contentDescription = null,
            tint = AppTheme.semanticColor.textPrimary,
            modifier = Modifier
                .clickableThrottle(onClick = onClick)
                .size(24.dp)
        )
    }
}

// 필터 패널 레이아웃
@Composable
fun RankingFilterPanel(
    /** 외부에서 받아올 콜백 및 데이터 */
    getAllCategories: () -> List<CategoryFilterItem>,
    getAllStyles: () -> List<FilterStyle>,
    getSelectedCategory: () -> CategoryFilterItem?,
    getSelectedStyles: () -> Set<FilterStyle>,
    onClickCategory: (CategoryFilterItem) -> Unit,
    onClickStyle: (FilterStyle) -> Unit,
    onClose: () -> Unit,
    onReset: () -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier
) {
    ContentBlock(
        modifier
    ) {
        // The sheet is constructed again on each recomposition of this block and invoked right
        // away. Panel parameters are mapped onto the sheet's names, for example onClose to
        // onDismiss and onSubmit to onApply.
        with(MarketRankingFilterSheet(
            onDismiss = onClose,
            categoriesProvider = getAllCategories,
            stylesProvider = getAllStyles,
            onReset = onReset,
            onApply = onSubmit,
            selectedCategoryProvider = getSelectedCategory,
            onCategorySelected = onClickCategory,
            selectedStylesProvider = getSelectedStyles,
            onStyleSelected = onClickStyle
        )) { invoke() }
    }
}
