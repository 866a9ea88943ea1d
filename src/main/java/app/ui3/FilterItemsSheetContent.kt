/*
 * Draws one single-select row per filter item in a column, and each row's throttled click runs the
 * select action for that item.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui.input.SingleSelectItem
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem

class FilterItemsSheetContent(
	private val items: State<List<FilterSingleItem>>,
	private val query: State<String?>,
	private val owner: ComposeSheetFragment,
) {
	@Composable
	operator fun androidx.compose.foundation.layout.ColumnScope.invoke() {
		items.value.forEach { item ->
			val text = item.text
			val description = item.description
			// Selection is given as a lambda, so the query is read where the row evaluates it, not
			// when this loop runs.
			SingleSelectItem(
				modifier = Modifier.clickableThrottle(true, onClick = FilterItemSelectAction(owner, item)).padding(16.dp),
				text = text,
				subtitle = description,
				isSelected = { item.queryValue == query.value },
			)
		}
	}
}
