/*
 * Renders one overview category as a header row above a two-column grid of its subcategories, and
 * passes taps back to the caller with the same LoggableItem wrappers it was given. The header
 * shows the optional image, the name and a chevron. The single arrowVisible flag decides both
 * whether the chevron is drawn and whether the header is tappable. Each subcategory cell is a
 * ShortcutItem.
 */
package overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.ui.clickableThrottle
import app.ui.ChunkedGrid
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.callbacks2.AsyncImage

import com.meltatec.feature.ably.domain.dto.overview.OverviewCategory
import com.meltatec.feature.ably.domain.dto.overview.OverviewSubCategory
import com.meltatec.util.entity.logging.LoggableItem
import com.garlatec.android.R

/**
 * The caller's modifier goes only to the outer Column, while the header and grid start from a
 * fresh Modifier. Size or padding passed in therefore frames the whole item.
 */
@Composable
internal fun CategoryItem(
    category: LoggableItem<OverviewCategory>,
    onClickCategory: (LoggableItem<OverviewCategory>) -> Unit,
    onClickSubCategory: (LoggableItem<OverviewSubCategory>) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on the image and subcategory list, so a new category rebuilds the flag. For
        // example, a null image with three subcategories gives true, an image URL with three gives
        // false, and a null image with an empty list gives false.
        val arrowVisible by remember(category.item.image, category.item.subCategoryList) {
            derivedStateOf {
                category.item.image == null && category.item.subCategoryList.isNotEmpty()
            }
        }

        // The click modifier is chained before padding, so the tappable area includes the padding.
        Row(
            modifier = Modifier
                .testTag("대카테고리")
                .fillMaxWidth()
                .let {
                    // Only clickable when the arrow is shown
                    if (arrowVisible) {
                        it.clickableThrottle(true) { onClickCategory(category) }
                    } else {
                        it
                    }
                }
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A thumbnail is drawn only for a non-null image URL, so a category with an image
            // never shows the arrow and its header never takes taps.
            category.item.image?.let { imageUrl ->
                AsyncImage(modifier = Modifier
                    .padding(end = 4.dp)
                    .size(32.dp)
                    .clip(RoundedCornerShape(12)), model = imageUrl)
            }

            Text(
                modifier = Modifier
                    .weight(weight = 1f),
                text = category.item.name,
                color = AppTheme.colors.text,
                style = AppTypography.subtitle1
            )

            if (arrowVisible) {
                Icon(
                    modifier = Modifier
                        .size(16.dp),
                    painter = painterResource(R.drawable.icon_chevron_right),
                    tint = AppTheme.colors.icon,
                    contentDescription = null
                )
            }
        }

        // Subcategories flow two per row with 12dp between columns. Each cell's tap hands the
        // whole wrapped item to onClickSubCategory.
        ChunkedGrid(
            items = category.item.subCategoryList,
            modifier = Modifier
                .testTag("소카테고리")
                .padding(horizontal = 16.dp),
            horizontalSpacing = 12.dp,
            verticalSpacing = 0.dp,
            columns = 2,
        ) { _, subCategory ->
            ShortcutItem(
                name = subCategory.item.name,
                onClick = { onClickSubCategory(subCategory) }
            )
        }
    }
}
