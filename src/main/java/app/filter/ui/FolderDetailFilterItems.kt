package app.filter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.clickableThrottle
import app.ui2.BorderedButton
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.Sort
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem

/**
 * The folder detail's sort button (FolderDetailFilter): the selected sort's name with a chevron,
 * highlighted by [isSelected] (the sort sheet is open), not by the sort itself.
 */
@Composable
fun FilterButton(selectedSort: Sort?, isSelected: Boolean, onClick: () -> Unit) {
    BorderedButton(
        selected = isSelected,
        modifier = Modifier.clickableThrottle { onClick() },
        text = selectedSort?.name,
        trailingIcon = ChevronIconLambdas.chevronIconSmall,
    )
}

/**
 * One category chip of the folder detail's filter row (FolderDetailFilter): the category's name,
 * "all" for the default item without one.
 */
@Composable
fun CategoryItem(onClick: () -> Unit, isSelected: Boolean, item: CategoryFilterItem) {
    BorderedButton(
        selected = isSelected,
        modifier = Modifier.clickableThrottle { onClick() },
        text = item.name ?: stringResource(R.string.all),
        trailingIcon = { color -> CategoryFilterChipContent(item)(color) },
    )
}
