/*
 * Adds one clickable text row per subcategory to a lazy list, all sharing the caller's
 * containerModifier. Selection is read through the selectedSubCategory lambda and compared by sno,
 * so no SubCategory object needs to be passed in for highlighting. The selected row uses subtitle3
 * in textPrimary, and the other rows use body3 in textSecondary. A tap on a row hands that row's
 * SubCategory to onSubCategoryClick.
 */
package app.cart.upsell

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui.clickableThrottle
import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters
import androidx.compose.material.Text

internal fun LazyListScope.SubCategoryItemContent(
    containerModifier: Modifier,
    subCategories: List<RankingGoodsFilters.SubCategory>,
    selectedSubCategory: () -> RankingGoodsFilters.SubCategory?,
    onSubCategoryClick: (RankingGoodsFilters.SubCategory) -> Unit
) {
    // selectedSubCategory() is called once for each item as it composes. Any rows whose sno equals
    // the selected one's are highlighted together.
    items(subCategories) { sub ->
        val isSelected = selectedSubCategory()?.sno == sub.sno
        // IntrinsicSize.Min sizes the box height to its text, and the 10dp horizontal padding sits
        // inside the clickable area.
        Box(
            modifier = containerModifier
                .height(IntrinsicSize.Min)
                .clickableThrottle(true) { onSubCategoryClick(sub) }
                .padding(horizontal = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = sub.name,
                modifier = Modifier.padding(top = 2.dp),
                style = if (isSelected) AppTypography.subtitle3 else AppTypography.body3,
                color = if (isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary
            )
        }
    }
}
